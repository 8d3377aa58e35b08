package com.sun.star.setup;

/**
 * the response XSetup.getActionListForInstall hands back in aResponse[0]. It has no members of its
 * own: nothing that uses it reads or sets one.
 */
public class InstallResponse {

    public InstallResponse() {
    }

    public static Object UNORUNTIMEDATA = null;
}
