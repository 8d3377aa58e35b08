/*
 * Package-private class without fields or methods; its no-argument constructor does nothing.
 */
package com.sun.star.wizards.ui;

class FilterComponent$1 {
    FilterComponent$1() {
    }
}
