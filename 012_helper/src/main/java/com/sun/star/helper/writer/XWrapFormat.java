/*
 * Declares a UNO-visible contract of fourteen setter and getter pairs for one object's wrap
 * settings: a type code, a side code, four distances and an overlap flag. Every accessor can throw
 * BasicErrorException, and implementations supply all the behaviour.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XWrapFormat extends XHelperInterface {
    /**
     * Each MethodTypeInfo pairs a method name with an index matching its declaration order below,
     * 0 to 13, with each setter just before its getter; a new or reordered method needs this table
     * changed to match.
     */
    TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("setType", 0, 0),
        new MethodTypeInfo("getType", 1, 0),
        new MethodTypeInfo("setSide", 2, 0),
        new MethodTypeInfo("getSide", 3, 0),
        new MethodTypeInfo("setDistanceTop", 4, 0),
        new MethodTypeInfo("getDistanceTop", 5, 0),
        new MethodTypeInfo("setDistanceBottom", 6, 0),
        new MethodTypeInfo("getDistanceBottom", 7, 0),
        new MethodTypeInfo("setDistanceLeft", 8, 0),
        new MethodTypeInfo("getDistanceLeft", 9, 0),
        new MethodTypeInfo("setDistanceRight", 10, 0),
        new MethodTypeInfo("getDistanceRight", 11, 0),
        new MethodTypeInfo("setAllowOverlap", 12, 0),
        new MethodTypeInfo("getAllowOverlap", 13, 0),
    };
    /**
     * Type and Side take plain int codes, and nothing here limits their range.
     */
    void  setType(int Type) throws BasicErrorException;
    int  getType() throws BasicErrorException;
    void  setSide(int Side) throws BasicErrorException;
    int  getSide() throws BasicErrorException;
    /**
     * The four distances are doubles, one per edge, each with its own setter and getter.
     */
    void  setDistanceTop(double DistanceTop) throws BasicErrorException;
    double  getDistanceTop() throws BasicErrorException;
    void  setDistanceBottom(double DistanceBottom) throws BasicErrorException;
    double  getDistanceBottom() throws BasicErrorException;
    void  setDistanceLeft(double DistanceLeft) throws BasicErrorException;
    double  getDistanceLeft() throws BasicErrorException;
    void  setDistanceRight(double DistanceRight) throws BasicErrorException;
    double  getDistanceRight() throws BasicErrorException;
    void  setAllowOverlap(boolean AllowOverlap) throws BasicErrorException;
    boolean  getAllowOverlap() throws BasicErrorException;
}
