/*
 * Declares an empty package-private class that only inherits Object's members.
 */
package com.sun.star.wizards.ui;

class ButtonList$1 extends Object {
}
