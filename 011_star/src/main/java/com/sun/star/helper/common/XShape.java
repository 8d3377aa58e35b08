/*
 * Basic-facing interface for one shape, shared by the spreadsheet and word-processor helpers. It
 * pairs get and set methods for name, position, size, visibility, relative position and rotation.
 * It also has actions: delete, select, reordering in the z-order, scaling, and incremental moves
 * and turns. Line, Fill, WrapFormat, PictureFormat and TextFrame hand out further helper objects
 * for parts of the shape; these come from the calc, writer and common packages. UNOTYPEINFO gives
 * the UNO type description the method order.
 */
package com.sun.star.helper.common;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.calc.XLineFormat;
import com.sun.star.helper.writer.XFillFormat;
import com.sun.star.helper.writer.XPictureFormat;
import com.sun.star.helper.writer.XWrapFormat;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * A shape of a document, for the spreadsheet and the word-processor APIs alike.
 */
public interface XShape extends XHelperInterface {

    /**
     * Each entry names a method and its position, which must match the order of the declarations
     * below.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("TextFrame", 0, 0),
        new MethodTypeInfo("Delete", 1, 0),
        new MethodTypeInfo("getName", 2, 0),
        new MethodTypeInfo("setName", 3, 0),
        new MethodTypeInfo("setLeft", 4, 0),
        new MethodTypeInfo("getLeft", 5, 0),
        new MethodTypeInfo("setTop", 6, 0),
        new MethodTypeInfo("getTop", 7, 0),
        new MethodTypeInfo("setWidth", 8, 0),
        new MethodTypeInfo("getWidth", 9, 0),
        new MethodTypeInfo("setHeight", 10, 0),
        new MethodTypeInfo("getHeight", 11, 0),
        new MethodTypeInfo("getType", 12, 0),
        new MethodTypeInfo("getVisible", 13, 0),
        new MethodTypeInfo("setVisible", 14, 0),
        new MethodTypeInfo("Line", 15, 0),
        new MethodTypeInfo("Fill", 16, 0),
        new MethodTypeInfo("ZOrder", 17, 0),
        new MethodTypeInfo("ZOrderPosition", 18, 0),
        new MethodTypeInfo("ScaleHeight", 19, 0),
        new MethodTypeInfo("ScaleWidth", 20, 0),
        new MethodTypeInfo("WrapFormat", 21, 0),
        new MethodTypeInfo("PictureFormat", 22, 0),
        new MethodTypeInfo("setRelativeHorizontalPosition", 23, 0),
        new MethodTypeInfo("getRelativeHorizontalPosition", 24, 0),
        new MethodTypeInfo("setRelativeVerticalPosition", 25, 0),
        new MethodTypeInfo("getRelativeVerticalPosition", 26, 0),
        new MethodTypeInfo("IncrementLeft", 27, 0),
        new MethodTypeInfo("IncrementRotation", 28, 0),
        new MethodTypeInfo("IncrementTop", 29, 0),
        new MethodTypeInfo("setRotation", 30, 0),
        new MethodTypeInfo("getRotation", 31, 0),
        new MethodTypeInfo("Select", 32, 0),
    };

    /**
     * Returns a helper object for the shape's text frame, not a copy of its text.
     */
    public XTextFrame TextFrame() throws BasicErrorException;
    public void Delete() throws BasicErrorException;
    public String getName() throws BasicErrorException;
    public void setName(String sName) throws BasicErrorException;
    /**
     * Left, top, width and height are passed as doubles, each with its own getter and setter.
     */
    public void setLeft(double nLeft) throws BasicErrorException;
    public double getLeft() throws BasicErrorException;
    public void setTop(double nTop) throws BasicErrorException;
    public double getTop() throws BasicErrorException;
    public void setWidth(double nWidth) throws BasicErrorException;
    public double getWidth() throws BasicErrorException;
    public void setHeight(double nHeight) throws BasicErrorException;
    public double getHeight() throws BasicErrorException;
    /**
     * The type has no setter, so it is read-only through this interface.
     */
    public int getType() throws BasicErrorException;
    public boolean getVisible() throws BasicErrorException;
    public void setVisible(boolean bVisible) throws BasicErrorException;
    /**
     * Line, Fill, WrapFormat and PictureFormat each return a separate helper interface instead of
     * exposing those properties here.
     */
    public XLineFormat Line() throws BasicErrorException;
    public XFillFormat Fill() throws BasicErrorException;
    /**
     * ZOrder takes an int command, while ZOrderPosition reports the shape's current position as an
     * int.
     */
    public void ZOrder(int oProperty) throws BasicErrorException;
    public int ZOrderPosition() throws BasicErrorException;
    /**
     * ScaleHeight and ScaleWidth share one signature: a factor, a flag for the side that stays
     * fixed, and an int scale mode.
     */
    public void ScaleHeight(double oRelativeToOriginalSize, boolean oFromRightOrBottom, int oScale) throws BasicErrorException;
    public void ScaleWidth(double oRelativeToOriginalSize, boolean oFromRightOrBottom, int oScale) throws BasicErrorException;
    public XWrapFormat WrapFormat() throws BasicErrorException;
    public XPictureFormat PictureFormat() throws BasicErrorException;
    /**
     * The relative positions are exchanged as int constants, each with its own getter and setter.
     */
    public void setRelativeHorizontalPosition(int oProperty) throws BasicErrorException;
    public int getRelativeHorizontalPosition() throws BasicErrorException;
    public void setRelativeVerticalPosition(int oProperty) throws BasicErrorException;
    public int getRelativeVerticalPosition() throws BasicErrorException;
    /**
     * The Increment methods take amounts to add to the current left, top or rotation, while
     * setRotation sets an absolute value.
     */
    public void IncrementLeft(double nLeft) throws BasicErrorException;
    public void IncrementRotation(double nRotation) throws BasicErrorException;
    public void IncrementTop(double nTop) throws BasicErrorException;
    public void setRotation(double nRotation) throws BasicErrorException;
    public double getRotation() throws BasicErrorException;
    /**
     * Select takes one Object argument.
     */
    public void Select(java.lang.Object oReplace) throws BasicErrorException;
}
