/*
 * Declares the base of every helper object. It exposes a creator code, a parent helper for walking
 * up the object tree, and two ways to reach the application: one typed as Object and one as
 * XApplication. UNOTYPEINFO indexes the four methods from 0 to 3.
 */
package com.sun.star.helper;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.XInterface;

public interface XHelperInterface extends XInterface {

    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getCreator", 0, 0 ),
        new MethodTypeInfo( "getParent", 1, 0 ),
        new MethodTypeInfo( "Application", 2, 64 ),
        new MethodTypeInfo( "CommonApplication", 3, 0)};
    public int getCreator() throws BasicErrorException;
    public XHelperInterface getParent() throws BasicErrorException;
    public Object Application() throws BasicErrorException;
    public XApplication CommonApplication() throws BasicErrorException;
}
