/*
 * Declares the UNO interface an installer uses to query a setup component. Each call takes the
 * installer's VersionIdentifier. The component answers with languages, the root module, product
 * name, default path, size values, texts, a mirror list, and the list of actions to run.
 * UNOTYPEINFO names the eleven methods by index in declaration order, and UIK is the interface's
 * fixed identifier.
 */
package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

public interface XSetup extends XInterface {
    public boolean isVersionSupported(VersionIdentifier aInstallerVersion)
            throws com.sun.star.uno.RuntimeException;

    public short[] getAvailableLanguages(VersionIdentifier aInstallerVersion)
            throws com.sun.star.uno.RuntimeException;

    public ModuleInfo getRootModule(VersionIdentifier aInstallerVersion)
            throws com.sun.star.uno.RuntimeException;

    public String getProductname(VersionIdentifier aInstallerVersion)
            throws com.sun.star.uno.RuntimeException;

    public String getDefaultDestinationPath(VersionIdentifier aInstallerVersion)
            throws com.sun.star.uno.RuntimeException;

    public SizeInfo getStandardSizeValues(VersionIdentifier aInstallerVersion)
            throws com.sun.star.uno.RuntimeException;

    /**
     * Unlike the other text getters, this one takes a language string alongside the version.
     */
    public String getHelpText(VersionIdentifier aInstallerVersion, String aLanguage)
            throws com.sun.star.uno.RuntimeException;

    public String getReadmeText(VersionIdentifier aInstallerVersion)
            throws com.sun.star.uno.RuntimeException;

    public String getLicenseText(VersionIdentifier aInstallerVersion)
            throws com.sun.star.uno.RuntimeException;

    /**
     * Returns Object[], so elements reach callers untyped. UNOTYPEINFO gives this method and
     * getActionListForInstall a flag value different from the other nine.
     */
    public Object[] getMirrorList(VersionIdentifier aInstallerVersion)
            throws com.sun.star.uno.RuntimeException;

    /**
     * Takes the InstallEnvironment and an InstallResponse array; UNOTYPEINFO carries a separate
     * ParameterTypeInfo entry for aResponse. The returned Object[] is untyped, so callers must
     * cast its elements.
     */
    public Object[] getActionListForInstall(VersionIdentifier aInstallerVersion, InstallEnvironment aInstallEnvironment, InstallResponse[] aResponse)
            throws com.sun.star.uno.RuntimeException;

    public static final Uik UIK = new Uik(1587127792, (short) -14766, (short) 20255, -1760560544, -1683110622);

    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("isVersionSupported", 0, 0),
        new MethodTypeInfo("getAvailableLanguages", 1, 0),
        new MethodTypeInfo("getRootModule", 2, 0),
        new MethodTypeInfo("getProductname", 3, 0),
        new MethodTypeInfo("getDefaultDestinationPath", 4, 0),
        new MethodTypeInfo("getStandardSizeValues", 5, 0),
        new MethodTypeInfo("getHelpText", 6, 0),
        new MethodTypeInfo("getReadmeText", 7, 0),
        new MethodTypeInfo("getLicenseText", 8, 0),
        new MethodTypeInfo("getMirrorList", 9, 64),
        new MethodTypeInfo("getActionListForInstall", 10, 64),
        new ParameterTypeInfo("aResponse", "getActionListForInstall", 2, 2)
    };

    public static Object UNORUNTIMEDATA = null;
}
