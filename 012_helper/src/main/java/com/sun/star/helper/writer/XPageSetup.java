package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface to handle the page setup for the OpenOffice.org writer document.
 */
public interface XPageSetup extends XHelperInterface {

    TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("getTextColumns", 1, 0),
        new MethodTypeInfo("getLineNumbering", 2, 0),
        new MethodTypeInfo("setTopMargin", 3, 0),
        new MethodTypeInfo("getTopMargin", 4, 0),
        new MethodTypeInfo("setBottomMargin", 5, 0),
        new MethodTypeInfo("getBottomMargin", 6, 0),
        new MethodTypeInfo("setRightMargin", 7, 0),
        new MethodTypeInfo("getRightMargin", 8, 0),
        new MethodTypeInfo("setLeftMargin", 9, 0),
        new MethodTypeInfo("getLeftMargin", 10, 0),
        new MethodTypeInfo("setHeaderDistance", 11, 0),
        new MethodTypeInfo("getHeaderDistance", 12, 0),
        new MethodTypeInfo("setFooterDistance", 13, 0),
        new MethodTypeInfo("getFooterDistance", 14, 0),
        new MethodTypeInfo("setPageHeight", 15, 0),
        new MethodTypeInfo("getPageHeight", 16, 0),
        new MethodTypeInfo("setPageWidth", 17, 0),
        new MethodTypeInfo("getPageWidth", 18, 0),
        new MethodTypeInfo("setDifferentFirstPageHeaderFooter", 19, 0),
        new MethodTypeInfo("getDifferentFirstPageHeaderFooter", 20, 0),
        new MethodTypeInfo("setOddAndEvenPagesHeaderFooter", 21, 0),
        new MethodTypeInfo("getOddAndEvenPagesHeaderFooter", 22, 0),
        new MethodTypeInfo("setOrientation", 23, 0),
        new MethodTypeInfo("getOrientation", 24, 0),
        new MethodTypeInfo("setMirrorMargins", 25, 0),
        new MethodTypeInfo("getMirrorMargins", 26, 0),
        new MethodTypeInfo("setGutter", 27, 0),
        new MethodTypeInfo("getGutter", 28, 0),
        new MethodTypeInfo("setGutterPos", 29, 0),
        new MethodTypeInfo("getGutterPos", 30, 0),
        new MethodTypeInfo("setPaperSize", 31, 0),
        new MethodTypeInfo("getPaperSize", 32, 0),
        new MethodTypeInfo("setFirstPageTray", 33, 0),
        new MethodTypeInfo("getFirstPageTray", 34, 0),
        new MethodTypeInfo("setOtherPagesTray", 35, 0),
        new MethodTypeInfo("getOtherPagesTray", 36, 0),
        new MethodTypeInfo("setTwoPagesOnOne", 37, 0),
        new MethodTypeInfo("getTwoPagesOnOne", 38, 0),
        new MethodTypeInfo("setSectionStart", 39, 0),
        new MethodTypeInfo("getSectionStart", 40, 0)
    };

    /**
     * Gets the parent object (XDocument)
     *
     * @return  parent object
     */
    public XDocument getParent();

    /**
     * Gets Columns object.
     *
     * @return  this Columns object.
     */
    public XColumns getTextColumns()
            throws BasicErrorException;

    /**
     * Gets this LineNumbering object.
     *
     * @return  this  LineNumbering object.
     */
    public XLineNumbering getLineNumbering()
            throws BasicErrorException;

    /**
     * Sets size (expressed in points) of the top margin.
     *
     * @param value new value
     */
    public void setTopMargin(float value)
            throws BasicErrorException;

    /**
     * Gets  size (expressed in points) of the top.
     *
     * @return  size of the top
     */
    public float getTopMargin()
            throws BasicErrorException;

    /**
     * Sets size (expressed in points) of the bottom margin.
     *
     * @param value new value
     */
    public void setBottomMargin(float value)
            throws BasicErrorException;

    /**
     * Gets  size (expressed in points) of the bottom
     *
     * @return  size of the bottom
     */
    public float getBottomMargin()
            throws BasicErrorException;

    /**
     * Sets size (expressed in points) of the right margin.
     *
     * @param value new value
     */
    public void setRightMargin(float value)
            throws BasicErrorException;

    /**
     * Gets  size (expressed in points) of the right
     *
     * @return  size of the right
     */
    public float getRightMargin()
            throws BasicErrorException;

    /**
     * Sets size (expressed in points) of the left margin.
     *
     * @param value new value
     */
    public void setLeftMargin(float value)
            throws BasicErrorException;

    /**
     * Gets  size (expressed in points) of the left.
     *
     * @return  size of the left
     */
    public float getLeftMargin()
            throws BasicErrorException;

    /**
     * Sets size (expressed in points) of the header distance.
     *
     * @param value new value
     */
    public void setHeaderDistance(float value)
            throws BasicErrorException;

    /**
     * Gets  size (expressed in points) of the header.
     *
     * @return  size of the header
     */
    public float getHeaderDistance()
            throws BasicErrorException;

    /**
     * Sets size (expressed in points) of the footer distance.
     *
     * @param value new value
     */
    public void setFooterDistance(float value)
            throws BasicErrorException;

    /**
     * Gets  size (expressed in points) of the footer.
     *
     * @return  size of the footer
     */
    public float getFooterDistance()
            throws BasicErrorException;

    /**
     * Sets size (expressed in points) of the pageheight.
     *
     * @param value new value
     */
    public void setPageHeight(float value)
            throws BasicErrorException;

    /**
     * Gets  size (expressed in points) of the pageheight.
     *
     * @return  size of the pageheight
     */
    public float getPageHeight()
            throws BasicErrorException;

    /**
     * Sets size (expressed in points) of the pagewidth.
     *
     * @param value new value
     */
    public void setPageWidth(float value)
            throws BasicErrorException;

    /**
     * Gets  size (expressed in points) pagewidth.
     *
     * @return  size of the pagewidth
     */
    public float getPageWidth()
            throws BasicErrorException;

    /**
     * Sets value that indicates whether the first page has a separate
     * header and footer.
     *
     * @param value new value
     */
    public void setDifferentFirstPageHeaderFooter(boolean value)
            throws BasicErrorException;

    /**
     * Gets value that indicates whether the first page has a separate
     * header and footer.
     *
     * @return  separate header and footer
     */
    public boolean getDifferentFirstPageHeaderFooter()
            throws BasicErrorException;

    /**
     * Sets value that indicates whether even and odd pages have
     * different headers and footers.
     *
     * @param value new value
     */
    public void setOddAndEvenPagesHeaderFooter(boolean value)
            throws BasicErrorException;

    /**
     * Gets value that indicates whether even and odd pages have
     * different headers and footers.
     *
     * @return  separate header and footer
     */
    public boolean getOddAndEvenPagesHeaderFooter()
            throws BasicErrorException;

    /**
     * Sets the orientation of the document.
     *
     * @param orientation new value
     */
    public void setOrientation(int orientation)
            throws BasicErrorException;

    /**
     * Gets the orientation of the document.
     *
     * @return  orientation of the document
     */
    public int getOrientation()
            throws BasicErrorException;

    /**
     * Sets value that indicates whether  margins are mirrored.
     *
     * @param mirrorMargins new value
     */
    public void setMirrorMargins(boolean mirrorMargins)
            throws BasicErrorException;

    /**
     * Gets value that indicates whether  margins are mirrored.
     *
     * @return  mirrored
     */
    public boolean getMirrorMargins()
            throws BasicErrorException;

    /**
     * Sets the width of margins for binding.
     *
     * @param gutter new value
     */
    public void setGutter(float gutter)
            throws BasicErrorException;

    /**
     * Gets the width of margins for binding.
     *
     * @return  width of margins for binding.
     */
    public float getGutter()
            throws BasicErrorException;

    /**
     * Sets margin position for binding.
     *
     * @param gutterPos new value
     */
    public void setGutterPos(int gutterPos)
            throws BasicErrorException;

    /**
     * Gets the margin position for binding.
     *
     * @return  margin position for binding.
     */
    public int getGutterPos()
            throws BasicErrorException;

    /**
     * Sets the paper size of the document.
     *
     * @param paperSize new value
     */
    public void setPaperSize(int paperSize)
            throws BasicErrorException;

    /**
     * Gets the paper size of the document.
     *
     * @return  paper size of the document.
     */
    public int getPaperSize()
            throws BasicErrorException;

    /**
     * Sets the paper tray to use for the first page.
     *
     * @param tray new value
     */
    public void setFirstPageTray(int tray)
            throws BasicErrorException;

    /**
     * Gets the paper tray to use for the first page.
     *
     * @return  paper tray
     */
    public int getFirstPageTray()
            throws BasicErrorException;

    /**
     * Sets the paper tray to use for pages other than the first page.
     *
     * @param tray new value
     */
    public void setOtherPagesTray(int tray)
            throws BasicErrorException;

    /**
     * Gets the paper tray to use for pages other than the first page.
     *
     * @return  paper tray
     */
    public int getOtherPagesTray()
            throws BasicErrorException;


    /**
     * Sets value that indicates whether the two page on one feature is on.
     *
     * @param value new value
     */
    public void setTwoPagesOnOne(boolean value)
            throws BasicErrorException;

    /**
     * Gets value that indicates whether the two page on one feature is on.
     *
     * @return  true if the two page on one feature is on
     */
    public boolean getTwoPagesOnOne()
            throws BasicErrorException;

    /**
     * Sets the location where the section begins.
     *
     * @param sectionStart new value
     */
    public void setSectionStart(int sectionStart)
            throws BasicErrorException;

    /**
     * Gets the location where the section begins.
     *
     * @return  location where the section begins.
     */
    public int getSectionStart()
            throws BasicErrorException;
}
