package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * provides access to the <CODE>TextField</CODE>s attached to a <CODE>Text</CODE> document.
 */
public interface XTextFieldsSupplier extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * provides access to text fields.
     *
     * <p>The returned <CODE>EnumerationAccess</CODE> provides an enumeration of the
     * fields.</p>
     */
    public com.sun.star.container.XEnumerationAccess getTextFields() throws com.sun.star.uno.RuntimeException;
    /**
     * provides access to all text field prototypes of a text document.
     * 
     * <p>The field prototypes are named.</p>
     */
    public com.sun.star.container.XNameAccess getTextFieldMasters() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690380 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Indices follow declaration order: getTextFields is 0 and getTextFieldMasters is 1. Swapping
     * the two method declarations without swapping these indices breaks the match between index
     * and declaration order.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getTextFields", 0, (short)0xa0),
        new MethodTypeInfo( "getTextFieldMasters", 1, (short)0xa0)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextFieldsSupplier

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
