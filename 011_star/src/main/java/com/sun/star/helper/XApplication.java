/*
 * Declares the top-level helper object that scripts reach as the application. From it they obtain
 * the Writer and Calc helpers, the XSystem helper, command bars and file search. It also exposes
 * visibility, version strings, exit, the desktop, and conversions between points and inches,
 * centimetres or millimetres. UNOTYPEINFO gives each method a UNO index; the indices run from 0 to
 * 21 in the same order as the declarations below, so adding or reordering a method means updating
 * both places.
 */
package com.sun.star.helper;

import com.sun.star.frame.XDesktop;
import com.sun.star.helper.calc.XCalc;
import com.sun.star.helper.writer.XFileSearch;
import com.sun.star.helper.common.ui.XCommandBars;
import com.sun.star.helper.writer.XWriter;
import com.sun.star.script.BasicErrorException;

public interface XApplication extends XHelperInterface {

    /**
     * The name strings must match the Java method names exactly, including capitalised ones such
     * as "Writer" and "XDesktop".
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Writer", 0, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Calc", 1, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getName", 2, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getVisible", 3, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getVersion", 4, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setVisible", 5, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getRuntimeVersion", 6, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Exit", 7, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "XDesktop", 8, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "InchesToPoints", 9, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "CentimetersToPoints", 10, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "MillimetersToPoints", 11, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "PointsToInches", 12, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "PointsToCentimeters", 13, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "PointsToMillimeters", 14, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "System", 15, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "SystemEnvironment", 16, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "TimeTest", 17, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "CommandBars", 18, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "FileSearch", 19, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setDisplayStatusBar", 20, 0 ),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getDisplayStatusBar", 21, 0 )};
    public XWriter Writer() throws BasicErrorException;
    public XCalc Calc() throws BasicErrorException;
    public String getName();
    public boolean getVisible() throws BasicErrorException;
    public String getVersion() throws BasicErrorException;
    public void setVisible( boolean bVisible) throws BasicErrorException;
    public String getRuntimeVersion() throws BasicErrorException;
    /**
     * All three arguments are typed Object, so callers may pass any UNO value, including an empty
     * one, for each option.
     */
    public void Exit( Object aSaveChanges, Object aOriginalFormat, Object aRouteDocument) throws BasicErrorException;
    public XDesktop XDesktop() throws BasicErrorException;
    public double InchesToPoints( double rInches) throws BasicErrorException;
    public double CentimetersToPoints( double rCentimeters) throws BasicErrorException;
    public double MillimetersToPoints( double rMillimeters) throws BasicErrorException;
    public double PointsToInches( double rPoints) throws BasicErrorException;
    public double PointsToCentimeters( double rPoints) throws BasicErrorException;
    public double PointsToMillimeters( double rPoints) throws BasicErrorException;
    /**
     * System and SystemEnvironment both return an XSystem; this interface does not say whether
     * they return the same object.
     */
    public XSystem System() throws BasicErrorException;
    public XSystem SystemEnvironment() throws BasicErrorException;
    public String TimeTest( int nType) throws BasicErrorException;
    public XCommandBars CommandBars() throws BasicErrorException;
    public XFileSearch FileSearch() throws BasicErrorException;
    /**
     * The status bar setting is read and written per frame, so each frame argument selects which
     * window is affected.
     */
    public void setDisplayStatusBar( boolean aVal, com.sun.star.frame.XFrame xFrame )
        throws BasicErrorException;
    public boolean getDisplayStatusBar( com.sun.star.frame.XFrame xFrame )
        throws BasicErrorException;
}
