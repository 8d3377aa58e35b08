package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * provides access to an attached text field.
 *
 * @see com.sun.star.text.XTextDocument
 * @see com.sun.star.text.XTextContent
 */
public interface XTextField extends com.sun.star.text.XTextContent
{
    // methods
    /**
     * presentation of a text field in normal representation or as a command.
     *
     * <p>The format of the command depends on the type of text field.</p>
     *
     * @param bShowCommand TRUE, if the command(formats,...) has to be
     * shown.
     */
    public String getPresentation(boolean bShowCommand) throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690382 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * getPresentation is index 0, counted within this interface only, not after the inherited
     * XTextContent methods. Its bShowCommand parameter has no entry.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getPresentation", 0, (short)0x00)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextField
/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
