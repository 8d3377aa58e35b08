/*
 * Declares a UNO helper interface for a Writer fill format offering solid and two-colour gradient
 * fills, back and fore colour objects, and a visible flag with getter and setter; every call may
 * fail with BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.XColorFormat;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XFillFormat extends XHelperInterface
{
    /**
     * Six entries with indices 0 to 5, in the same order as the methods declared below, all with
     * flags 0; these must stay aligned with the declarations.
     */
    static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "Solid", 0, 0 ),
        new MethodTypeInfo( "TwoColorGradient", 1, 0 ),
        new MethodTypeInfo( "BackColor", 2, 0 ),
        new MethodTypeInfo( "ForeColor", 3, 0 ),
        new MethodTypeInfo( "setVisible", 4, 0 ),
        new MethodTypeInfo( "getVisible", 5, 0 ),
    };

    void Solid() throws BasicErrorException;
    /**
     * Style and variant are plain ints, and the interface sets no range for either.
     */
    void TwoColorGradient(int style, int variant) throws BasicErrorException;
    /**
     * Returns an XColorFormat object rather than a colour value, so callers read or change the
     * colour through that object.
     */
    XColorFormat BackColor() throws BasicErrorException;
    XColorFormat ForeColor() throws BasicErrorException;
    void setVisible(boolean data) throws BasicErrorException;
    boolean getVisible() throws BasicErrorException;
}
