package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/*** This class represents a collection of paragraph objects.
 */
public interface XParagraphs extends XHelperInterface {
    /**
     * This returns the paragraph at the given index of the collection.
     */
    XParagraph Item(int index) throws BasicErrorException;

    /**
     * This returns the number of paragraphs in a collection.
     */
    int Count() throws BasicErrorException;

    /**
     * This returns the first paragraph in the collection.
     */
    XParagraph First() throws BasicErrorException;

    /**
     * This returns the last paragraph in a collection.
     */
    XParagraph Last() throws BasicErrorException;

    /**
     * This adds a paragraph to the <code>Paragraphs</code> collection of a document or a
     * range.
     */
    XParagraph Add(Object range) throws BasicErrorException;

    /**
     * This is the style of Paragraphs.
     */
    Object getStyle() throws BasicErrorException;

    /**
     * This is the style of Paragraphs.
     */
    void setStyle(Object style) throws BasicErrorException;

    /**
     * This is the alignment style of Paragraphs.
     */
    int getAlignment() throws BasicErrorException;

    /**
     * This is the alignment style of Paragraphs.
     */
    void setAlignment(int alignment) throws BasicErrorException;

    /**
     * This is the TabStops object, which represents all the user-defined tabs for the
     * paragraphs.
     * @see #getTabStops
     */
    void setTabStops(XTabStops tabStops) throws BasicErrorException;

    /**
     * This is the TabStops object, which represents all the user-defined tabs for the
     * paragraphs.
     * @see #setTabStops
     */
    XTabStops getTabStops() throws BasicErrorException;

    /**
     * This gets/sets a value to define whether the paragraphs are kept on the same
     * page as the paragraph that follows them.
     */
    boolean getKeepWithNext() throws BasicErrorException;

    /**
     * This gets/sets a value to define whether the paragraphs are kept on the same
     * page as the paragraph that follows them.
     */
    void setKeepWithNext(boolean keepWithNext) throws BasicErrorException;

    /**
     * This gets/sets the spacing after a paragraph as float value.
     */
    float getSpaceAfter() throws BasicErrorException;

    /**
     * This gets/sets the spacing after a paragraph as float value.
     */
    void setSpaceAfter(float spaceAfter) throws BasicErrorException;

    /**
     * The UNO type info
     */
    TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Item", 0, 0),
        new MethodTypeInfo("Count", 1, 0),
        new MethodTypeInfo("First", 2, 0),
        new MethodTypeInfo("Last", 3, 0),
        new MethodTypeInfo("Add", 4, 0),
        new MethodTypeInfo("getStyle", 5, 64),
        new MethodTypeInfo("setTabStops", 6, 0),
        new MethodTypeInfo("getTabStops", 7, 0),
        new MethodTypeInfo("setKeepWithNext", 8, 0),
        new MethodTypeInfo("getKeepWithNext", 9, 0),
        new MethodTypeInfo("setAlignment", 10, 0),
        new MethodTypeInfo("getAlignment", 11, 0),
        new MethodTypeInfo("setStyle", 12, 0),
        new MethodTypeInfo("getSpaceAfter", 13, 0),
        new MethodTypeInfo("setSpaceAfter", 14, 0)
    };
}
