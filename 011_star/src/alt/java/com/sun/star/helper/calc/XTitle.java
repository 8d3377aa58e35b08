/*
 * Declares the operations a title object offers to script callers: reaching its interior, font and
 * character objects, and getting or setting its text, position and orientation. Every method may
 * throw BasicErrorException. The static UNOTYPEINFO table lists each method with an index that
 * matches its declaration order.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XTitle extends XHelperInterface{
    public XInterior Interior() throws BasicErrorException;
    public XFont Font() throws BasicErrorException;
    public void setText(java.lang.String Text) throws BasicErrorException;
    public String getText() throws BasicErrorException;
    public XCharacters Characters() throws BasicErrorException;
    /**
     * Top and Left travel as doubles, while orientation is an int.
     */
    public void setTop(double Top) throws BasicErrorException;
    public double getTop() throws BasicErrorException;
    public void setLeft(double Left) throws BasicErrorException;
    public double getLeft() throws BasicErrorException;
    public void setOrientation(int Orientation) throws BasicErrorException;
    public int getOrientation() throws BasicErrorException;
    
    /**
     * Indexes 0 to 10 follow declaration order and every flag is 0, since no method here returns
     * Object; a new method needs an appended entry with the next index.
     */
    public static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("Interior", 0, 0),
        new MethodTypeInfo("Font", 1, 0),
        new MethodTypeInfo("setText", 2, 0),
        new MethodTypeInfo("getText", 3, 0),
        new MethodTypeInfo("Characters", 4, 0),
        new MethodTypeInfo("setTop", 5, 0),
        new MethodTypeInfo("getTop", 6, 0),
        new MethodTypeInfo("setLeft", 7, 0),
        new MethodTypeInfo("getLeft", 8, 0),
        new MethodTypeInfo("setOrientation", 9, 0),
        new MethodTypeInfo("getOrientation", 10, 0),        
    };
}
