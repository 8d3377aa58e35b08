/*
 * Declares the system-information helper implemented by SystemImpl. It covers locale, screen
 * resolution, OS and processor names, the mouse cursor as an integer code, and ini-style string
 * storage: either in a named file or, through ProfileString and SetProfileString, in a fixed
 * default file. UNOTYPEINFO indexes the 14 methods from 0 to 13 in declaration order, so entries
 * and declarations must change together. The cursor code and the profile methods use the same
 * parameter order in their getter and setter pairs: file name, then section, then key, then value.
 */
package com.sun.star.helper;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XSystem extends XHelperInterface {

    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getCountry", 0, 0 ),
        new MethodTypeInfo( "getLanguageDesignation", 1, 0 ),
        new MethodTypeInfo( "getHorizontalResolution", 2, 0 ),
        new MethodTypeInfo( "getVerticalResolution", 3, 0 ),
        new MethodTypeInfo( "getVersion", 4, 0 ),
        new MethodTypeInfo( "getMathCoprocessorInstalled", 5, 0 ),
        new MethodTypeInfo( "getOperatingSystem", 6, 0 ),
        new MethodTypeInfo( "getProcessorType", 7, 0 ),
        new MethodTypeInfo( "getCursor", 8, 0 ),
        new MethodTypeInfo( "setCursor", 9, 0 ),
        new MethodTypeInfo( "PrivateProfileString", 10, 0 ),
        new MethodTypeInfo( "SetPrivateProfileString", 11, 0 ),
        new MethodTypeInfo( "ProfileString", 12, 0 ),
        new MethodTypeInfo( "SetProfileString", 13, 0)};
    public int getCountry() throws BasicErrorException;
    public String getLanguageDesignation() throws BasicErrorException;
    public int getHorizontalResolution() throws BasicErrorException;
    public int getVerticalResolution() throws BasicErrorException;
    public String getVersion() throws BasicErrorException;
    public boolean getMathCoprocessorInstalled() throws BasicErrorException;
    public String getOperatingSystem() throws BasicErrorException;
    public String getProcessorType() throws BasicErrorException;
    public int getCursor() throws BasicErrorException;
    public void setCursor( int iValue) throws BasicErrorException;
    public String PrivateProfileString( String sFilename, String sSection, String sKey)
        throws BasicErrorException;
    public void SetPrivateProfileString( String sFilename, String sSection, String sKey, String sValue)
        throws BasicErrorException;
    public String ProfileString( String sSection, String sKey) throws BasicErrorException;
    public void SetProfileString( String sSection, String sKey, String sValue) throws BasicErrorException;
}
