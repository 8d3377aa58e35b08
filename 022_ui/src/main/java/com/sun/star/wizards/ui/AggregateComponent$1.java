/*
 * Empty package-private class; its only constructor takes no arguments and does nothing.
 */
package com.sun.star.wizards.ui;

class AggregateComponent$1 {
    AggregateComponent$1() {
    }
}
