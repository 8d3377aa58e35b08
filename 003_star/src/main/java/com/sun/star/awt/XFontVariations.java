/*
 * UNO interface returning the variation axes for a font family name; UNOTYPEINFO lists its single
 * method at index 0.
 */
package com.sun.star.awt;

public interface XFontVariations extends com.sun.star.uno.XInterface
{
    //  Methods
    com.sun.star.awt.FontVariationAxis[]  getFontVariationAxes(String FamilyName) ;

    // the type information for UNO
    com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[] {
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFontVariationAxes", 0, 0),
    };
}
