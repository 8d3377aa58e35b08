/*
 * Basic-facing interface for a shape's text frame. It offers the frame's text as a writer XRange
 * or as calc XCharacters, an auto-size switch, and four margins with their own getters and
 * setters. UNOTYPEINFO gives the UNO type description the method order.
 */
package com.sun.star.helper.common;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.calc.XCharacters;
import com.sun.star.helper.writer.XRange;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * The text frame of a shape.
 */
public interface XTextFrame extends XHelperInterface {

    /**
     * Positions in this table must follow the declaration order below.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("TextRange", 0, 0),
        new MethodTypeInfo("getAutoSize", 1, 0),
        new MethodTypeInfo("setAutoSize", 2, 0),
        new MethodTypeInfo("Characters", 3, 0),
        new MethodTypeInfo("getMarginBottom", 4, 0),
        new MethodTypeInfo("setMarginBottom", 5, 0),
        new MethodTypeInfo("getMarginTop", 6, 0),
        new MethodTypeInfo("setMarginTop", 7, 0),
        new MethodTypeInfo("getMarginLeft", 8, 0),
        new MethodTypeInfo("setMarginLeft", 9, 0),
        new MethodTypeInfo("getMarginRight", 10, 0),
        new MethodTypeInfo("setMarginRight", 11, 0),
    };

    public XRange TextRange() throws BasicErrorException;
    public boolean getAutoSize() throws BasicErrorException;
    public void setAutoSize(boolean value) throws BasicErrorException;
    public XCharacters Characters() throws BasicErrorException;
    /**
     * All four margins are exchanged as floats, with a getter and a setter for each side.
     */
    public float getMarginBottom() throws BasicErrorException;
    public void setMarginBottom(float m) throws BasicErrorException;
    public float getMarginTop() throws BasicErrorException;
    public void setMarginTop(float m) throws BasicErrorException;
    public float getMarginLeft() throws BasicErrorException;
    public void setMarginLeft(float m) throws BasicErrorException;
    public float getMarginRight() throws BasicErrorException;
    public void setMarginRight(float m) throws BasicErrorException;
}
