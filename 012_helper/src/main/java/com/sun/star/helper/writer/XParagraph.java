package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface to handle paragraphs for the writer help.
 */
public interface XParagraph extends XHelperInterface {

    /**
     * Indices run from 0 to 8 in list order. getStyle at 4 is the only entry with a nonzero flag,
     * 64, and it is also the only method here that returns Object. Keep that flag with the entry
     * if the list is reordered. Next and Previous each take one optional Object, but each is a
     * single entry. getParent, getStyle and Borders declare no BasicErrorException, and all the
     * other methods do.
     */
    TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("Range", 1, 0),
        new MethodTypeInfo("Next", 2, 0),
        new MethodTypeInfo("Previous", 3, 0),
        new MethodTypeInfo("getStyle", 4, 64),
        new MethodTypeInfo("setStyle", 5, 0),
        new MethodTypeInfo("Borders", 6, 0),
        new MethodTypeInfo("getSpaceAfter", 7, 0),
        new MethodTypeInfo("setSpaceAfter", 8, 0)
    };

    /**
     * Gets the parent object (XDocument).
     *
     * @return  parent object
     */
    public XDocument getParent();

    /**
     * Gets the Location of this paragraph
     *
     * @return this Location
     */
    public XRange Range()
            throws BasicErrorException;

    /**
     * Gets the next paragraph.
     *
     * @return  next paragraph
     */
    public XParagraph Next(Object optional)
            throws BasicErrorException;

    /**
     * Gets the previous paragraph.
     *
     * @return  previous paragraph
     */
    public XParagraph Previous(Object optional)
            throws BasicErrorException;

    /**
     * Gets a string or long-integer WdBuiltInStyle constant corresponding to the specified constant
     *
     * @return a WdBuiltInStyle constant
     */
    public Object getStyle();

    /**
     * Sets the style of the paragraph as a string or long-integer WdBuiltInStyle constant
     *
     * @param style a WdBuiltInStyle constant
     */
    public void setStyle(Object style)
            throws BasicErrorException;

    /**
     * get the Borders of paragraph
     */
    public XBorders Borders();

    /**
     * Gets the spacing after the paragraph.
     *
     * @return  spacing after the paragraph
     */
    public float getSpaceAfter()
            throws BasicErrorException;

    /**
     * Sets the spacing after the paragraph.
     *
     * @param spaceAfter spacing after the paragraph
     */
    public void setSpaceAfter(float spaceAfter)
            throws BasicErrorException;

    public void setAlignment(int alignment)
        throws com.sun.star.script.BasicErrorException;

    public int getAlignment()
        throws com.sun.star.script.BasicErrorException;
}
