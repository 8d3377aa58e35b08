/*
 * Declares helper calls for VBA macros. They turn a macro name into a macro URL and back, resolve
 * a macro name against a document into an XVBAMacroResolvedInfo, and run a macro URL in a document
 * with arguments.
 */
package com.sun.star.script;

import com.sun.star.frame.XModel;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XVBAMacroHelper extends XInterface {
    String makeMacroURL(String macroname);
    String extractMacroNameFromURL(String url);
    XVBAMacroResolvedInfo resolveVBAMacro(XModel doccontext, String gms_macroName, boolean resolveImmediate);
    boolean executeMacro(XModel doccontext, String url, Object[][] aArgs, Object[] aRet, Object aOutParamIndex);
    /**
     * The two parameter entries single out executeMacro's parameters at zero-based positions 2 and
     * 3, aArgs and aRet, both passed as arrays.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("makeMacroURL", 0, 0),
        new MethodTypeInfo("extractMacroNameFromURL", 1, 0),
        new MethodTypeInfo("resolveVBAMacro", 2, 0),
        new MethodTypeInfo("executeMacro", 3, 0),
        new ParameterTypeInfo("aArgs", "executeMacro", 2, 0x43),
        new ParameterTypeInfo("aRet", "executeMacro", 3, 0x43)
    };
}

/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
