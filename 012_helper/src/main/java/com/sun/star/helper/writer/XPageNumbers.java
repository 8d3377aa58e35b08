package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface to handle the PageNumbers object 
 * for the OpenOffice.org writer document.
 *
 */
public interface XPageNumbers extends XHelperInterface {

    /**
     * Indices run from 0 to 12 in list order, and all flags are 0. After getParent, each property
     * has its getter at the odd index and its setter at the next even one: getStartingNumber 1 and
     * setStartingNumber 2, through getNumberStyle 11 and setNumberStyle 12. Every method except
     * getParent declares BasicErrorException. StartingNumber, ChapterPageSeparator,
     * HeadingLevelForChapter and NumberStyle are plain ints, so their type does not limit which
     * values are passed. For NumberStyle, the method comments point to PageNumberStyle for the
     * supported values. A new property would take indices 13 and 14, because inserting one earlier
     * renumbers every later entry and breaks the pairing of names and positions.
     */
    TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("getStartingNumber", 1, 0),
        new MethodTypeInfo("setStartingNumber", 2, 0),
        new MethodTypeInfo("getRestartNumberingAtSection", 3, 0),
        new MethodTypeInfo("setRestartNumberingAtSection", 4, 0),
        new MethodTypeInfo("getIncludeChapterNumber", 5, 0),
        new MethodTypeInfo("setIncludeChapterNumber", 6, 0),
        new MethodTypeInfo("getChapterPageSeparator", 7, 0),
        new MethodTypeInfo("setChapterPageSeparator", 8, 0),
        new MethodTypeInfo("getHeadingLevelForChapter", 9, 0),
        new MethodTypeInfo("setHeadingLevelForChapter", 10, 0),
        new MethodTypeInfo("getNumberStyle", 11, 0),
        new MethodTypeInfo("setNumberStyle", 12, 0)
    };

    /**
     * Gets the parent object (XHeaderFooter)
     *
     * @return  parent object
     */
    public XHeaderFooter getParent();

    /**
     * Gets page number at which the section starts.
     *
     * @return  starting page number
     */
    public int getStartingNumber()
            throws BasicErrorException;

    /**
     * Sets new page number at which the section starts.
     *
     * @param pageNumber new page number
     */
    public void setStartingNumber(int pageNumber)
            throws BasicErrorException;

    /**
     * Gets value that indicates whether page numbering is restarted at 
     * this section.
     *
     * @return  page numbering is restarted at this section
     */
    public boolean getRestartNumberingAtSection()
            throws BasicErrorException;

    /**
     * Sets value that indicates whether page numbering is restarted at 
     * this section.
     *
     * @param value  page numbering is restarted at this section
     */
    public void setRestartNumberingAtSection(boolean value)
            throws BasicErrorException;

    /**
     * Gets value that indicates whether page numbers include the chapter 
     * (section) number.
     *
     * @return  page numbers include the chapter 
     */
    public boolean getIncludeChapterNumber()
            throws BasicErrorException;

    /**
     * Sets value that indicates whether page numbers include the chapter 
     * (section) number.
     *
     * @param value  page numbers include the chapter 
     */
    public void setIncludeChapterNumber(boolean value)
            throws BasicErrorException;

    /**
     * Gets the delimiter between the section number and the page number.
     *
     * @return  the delimiter between the section number and the page number
     */
    public int getChapterPageSeparator()
            throws BasicErrorException;

    /**
     * Sets the delimiter between the section number and the page number.
     *
     * @param sepPosition the delimiter between the section number and
     * the page number
     */
    public void setChapterPageSeparator(int sepPosition)
            throws BasicErrorException;

    /**
     * Gets the list level of a paragraph that defines the chapter.
     *
     * @return  list level of a paragraph that defines the chapter
     */
    public int getHeadingLevelForChapter()
            throws BasicErrorException;

    /**
     * Sets the list level of a paragraph that defines the chapter.
     *
     * @param level list level of a paragraph that defines the chapter
     */
    public void setHeadingLevelForChapter(int level)
            throws BasicErrorException;

    /**
     * Gets the page numbering style.
     * See PageNumberStyle for further information about values that are
     * supported by OOo.
     *
     * @return  page numbering style
     */
    public int getNumberStyle()
            throws BasicErrorException;

    /**
     * Sets the page numbering style.
     * See PageNumberStyle for further information about values that are
     * supported by OOo.
     *
     * @param style page numbering style
     */
    public void setNumberStyle(int style)
            throws BasicErrorException;
}
