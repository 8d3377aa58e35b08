/*
 * Package-private class holding no state; its one constructor takes no arguments.
 */
package com.sun.star.wizards.ui;

class ControlScroller$1 {
    ControlScroller$1() {
    }
}
