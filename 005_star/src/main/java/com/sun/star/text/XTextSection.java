package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * provides access to a section object that belongs to a text document.
 * 
 * <p>Sections can be nested: each one may have a parent section and child sections.</p>
 */
public interface XTextSection extends com.sun.star.text.XTextContent
{
    // methods
    /**
     * returns the parent section that contains this section.
     */
    public XTextSection getParentSection() throws com.sun.star.uno.RuntimeException;
    /**
     * provides access to the child nodes of this section.
     */
    public XTextSection[] getChildSections() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690430 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Indices 0 and 1 are counted within XTextSection only, not after the inherited XTextContent
     * methods. Neither method takes parameters, so only method entries appear.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getParentSection", 0, (short)0xa0),
        new MethodTypeInfo( "getChildSections", 1, (short)0xa0)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextSection

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
