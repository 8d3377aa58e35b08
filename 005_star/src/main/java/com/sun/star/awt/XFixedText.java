/*
 * Defines a fixed text element with a string text and a short alignment value, each with a setter
 * and a getter.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XFixedText extends com.sun.star.uno.XInterface{
    static public final Uik UIK = new Uik(-500718573, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * The four entries follow declaration order, with the text methods at 0 and 1 and the
     * alignment methods at 2 and 3.
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("setText", 0, 16),
        new MethodTypeInfo("getText", 1, 0),
        new MethodTypeInfo("setAlignment", 2, 16),
        new MethodTypeInfo("getAlignment", 3, 0)
    };
    static public final Object UNORUNTIMEDATA = null;
    public void setText(String Text) throws com.sun.star.uno.RuntimeException;
    public String getText() throws com.sun.star.uno.RuntimeException;
    public void setAlignment(short n) throws com.sun.star.uno.RuntimeException;
    public short getAlignment() throws com.sun.star.uno.RuntimeException;
}
