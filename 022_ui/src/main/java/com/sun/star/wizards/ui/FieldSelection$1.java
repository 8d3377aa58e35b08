/*
 * Empty package-private class whose only member is a no-argument constructor with no body.
 */
package com.sun.star.wizards.ui;

class FieldSelection$1 {
    FieldSelection$1() {
    }
}
