package com.sun.star.setup;

/**
 * the state of one module, as InstallEnvironment.seqModuleIDList lists them. It has no members of
 * its own: nothing that uses it reads or sets one.
 */
public class ModuleState {

    public ModuleState() {
    }

    public static Object UNORUNTIMEDATA = null;
}
