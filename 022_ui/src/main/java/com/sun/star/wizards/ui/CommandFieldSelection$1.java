/*
 * Empty package-private class with a single no-argument constructor that does nothing.
 */
package com.sun.star.wizards.ui;

class CommandFieldSelection$1 {
    CommandFieldSelection$1() {
    }
}
