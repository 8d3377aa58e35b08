package com.sun.star.setup;

/**
 * describes a module of the product, as XSetup.getRootModule returns the root one. It has no
 * members of its own: nothing that uses it reads or sets one.
 */
public class ModuleInfo {

    public ModuleInfo() {
    }

    public static Object UNORUNTIMEDATA = null;
}
