/*
 * Declares page and print settings as getter and setter pairs. The print area, headers and footers
 * are Strings; margins are doubles; orientation, paper size, order and first page number are ints;
 * centering and print switches are booleans; fit-to-pages, zoom and print titles are Object.
 * Whether the getter or the setter comes first varies from pair to pair, and UNOTYPEINFO follows
 * the declaration order exactly. Every method can fail with BasicErrorException.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XPageSetup
 */
public interface XPageSetup extends XHelperInterface{

    /**
     * Fifty-four entries, indices 0 to 53 in declaration order. Flag 64 appears only on the five
     * getters that return Object (FitToPagesTall, FitToPagesWide, Zoom, PrintTitleRows and
     * PrintTitleColumns), while their Object setters carry 0 like every other entry.
     */
    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("getPrintArea", 0,0),
	new MethodTypeInfo("setPrintArea", 1,0),
	new MethodTypeInfo("setTopMargin", 2,0),
	new MethodTypeInfo("getTopMargin", 3,0),
	new MethodTypeInfo("setBottomMargin", 4,0),
	new MethodTypeInfo("getBottomMargin", 5,0),
	new MethodTypeInfo("setRightMargin", 6,0),
	new MethodTypeInfo("getRightMargin", 7,0),
	new MethodTypeInfo("setLeftMargin", 8,0),
	new MethodTypeInfo("getLeftMargin", 9,0),
	new MethodTypeInfo("setHeaderMargin", 10,0),
	new MethodTypeInfo("getHeaderMargin", 11,0),
	new MethodTypeInfo("setFooterMargin", 12,0),
	new MethodTypeInfo("getFooterMargin", 13,0),
	new MethodTypeInfo("setOrientation", 14,0),
	new MethodTypeInfo("getOrientation", 15,0),
	new MethodTypeInfo("getFitToPagesTall", 16,64),
	new MethodTypeInfo("setFitToPagesTall", 17,0),
	new MethodTypeInfo("getFitToPagesWide", 18,64),
	new MethodTypeInfo("setFitToPagesWide", 19,0),
	new MethodTypeInfo("getZoom", 20,64),
	new MethodTypeInfo("setZoom", 21,0),
	new MethodTypeInfo("setLeftHeader", 22,0),
	new MethodTypeInfo("getLeftHeader", 23,0),
	new MethodTypeInfo("setCenterHeader", 24,0),
	new MethodTypeInfo("getCenterHeader", 25,0),
	new MethodTypeInfo("setRightHeader", 26,0),
	new MethodTypeInfo("getRightHeader", 27,0),
	new MethodTypeInfo("setLeftFooter", 28,0),
	new MethodTypeInfo("getLeftFooter", 29,0),
	new MethodTypeInfo("setCenterFooter", 30,0),
	new MethodTypeInfo("getCenterFooter", 31,0),
	new MethodTypeInfo("setRightFooter", 32,0),
	new MethodTypeInfo("getRightFooter", 33,0),
	new MethodTypeInfo("setPaperSize", 34,0),
	new MethodTypeInfo("getPaperSize", 35,0),
	new MethodTypeInfo("setOrder", 36,0),
	new MethodTypeInfo("getOrder", 37,0),
	new MethodTypeInfo("setFirstPageNumber", 38,0),
	new MethodTypeInfo("getFirstPageNumber", 39,0),
	new MethodTypeInfo("setCenterVertically", 40,0),
	new MethodTypeInfo("getCenterVertically", 41,0),
	new MethodTypeInfo("setCenterHorizontally", 42,0),
	new MethodTypeInfo("getCenterHorizontally", 43,0),
	new MethodTypeInfo("setPrintHeadings", 44,0),
	new MethodTypeInfo("getPrintHeadings", 45,0),
	new MethodTypeInfo("setPrintTitleRows", 46,0),
	new MethodTypeInfo("getPrintTitleRows", 47,64),
	new MethodTypeInfo("setPrintTitleColumns", 48,0),
	new MethodTypeInfo("getPrintTitleColumns", 49,64),
	new MethodTypeInfo("setPrintGridlines", 50,0),
	new MethodTypeInfo("getPrintGridlines", 51,0),
	new MethodTypeInfo("setPrintDraft", 52,0),
	new MethodTypeInfo("getPrintDraft", 53,0),

	};

    // Methods
    public String getPrintArea() throws BasicErrorException;
    /**
     * The print area is a String in both directions, while the print title rows and columns
     * further down use Object.
     */
    public void setPrintArea(String PrintArea) throws BasicErrorException;
    /**
     * All six margins, top, bottom, right, left, header and footer, are doubles, and this
     * interface fixes no unit or range for them.
     */
    public void setTopMargin(double TopMargin) throws BasicErrorException;
    public double getTopMargin() throws BasicErrorException;
    public void setBottomMargin(double BottomMargin) throws BasicErrorException;
    public double getBottomMargin() throws BasicErrorException;
    public void setRightMargin(double RightMargin) throws BasicErrorException;
    public double getRightMargin() throws BasicErrorException;
    public void setLeftMargin(double LeftMargin) throws BasicErrorException;
    public double getLeftMargin() throws BasicErrorException;
    public void setHeaderMargin(double HeaderMargin) throws BasicErrorException;
    public double getHeaderMargin() throws BasicErrorException;
    public void setFooterMargin(double FooterMargin) throws BasicErrorException;
    public double getFooterMargin() throws BasicErrorException;
    /**
     * Orientation is an int here, whereas XFormat.setOrientation takes an Object.
     */
    public void setOrientation(int pOrientation) throws BasicErrorException;
    public int getOrientation() throws BasicErrorException;
    /**
     * The getter comes before the setter here, the reverse of the margin pairs, and indices 16 and
     * 17 follow that order. Both use Object, so any boxed value can be passed.
     */
    public Object getFitToPagesTall() throws BasicErrorException;
    public void setFitToPagesTall(Object FitToPagesTall) throws BasicErrorException;
    public Object getFitToPagesWide() throws BasicErrorException;
    public void setFitToPagesWide(Object FitToPagesWide) throws BasicErrorException;
    /**
     * Zoom is Object in both directions, and its getter is one of the five entries flagged 64.
     */
    public Object getZoom() throws BasicErrorException;
    public void setZoom(Object Zoom) throws BasicErrorException;
    /**
     * Six String slots follow, left, center and right for the header and then the footer, each
     * declared setter first.
     */
    public void setLeftHeader(String LeftHeader) throws BasicErrorException;
    public String getLeftHeader() throws BasicErrorException;
    public void setCenterHeader(String CenterHeader) throws BasicErrorException;
    public String getCenterHeader() throws BasicErrorException;
    public void setRightHeader(String RightHeader) throws BasicErrorException;
    public String getRightHeader() throws BasicErrorException;
    public void setLeftFooter(String LeftFooter) throws BasicErrorException;
    public String getLeftFooter() throws BasicErrorException;
    public void setCenterFooter(String CenterFooter) throws BasicErrorException;
    public String getCenterFooter() throws BasicErrorException;
    public void setRightFooter(String RightFooter) throws BasicErrorException;
    public String getRightFooter() throws BasicErrorException;
    /**
     * Paper size, page order and first page number are ints, and no allowed values are listed
     * here.
     */
    public void setPaperSize(int PaperSize) throws BasicErrorException;
    public int getPaperSize() throws BasicErrorException;
    public void setOrder(int Order) throws BasicErrorException;
    public int getOrder() throws BasicErrorException;
    public void setFirstPageNumber(int FirstPageNumber) throws BasicErrorException;
    public int getFirstPageNumber() throws BasicErrorException;
    /**
     * Centering and the print switches below are booleans, unlike the Object-typed on/off
     * properties of XFormat.
     */
    public void setCenterVertically(boolean CenterVertically) throws BasicErrorException;
    public boolean getCenterVertically() throws BasicErrorException;
    public void setCenterHorizontally(boolean CenterHorizontally) throws BasicErrorException;
    public boolean getCenterHorizontally() throws BasicErrorException;
    public void setPrintHeadings(boolean PrintHeadings) throws BasicErrorException;
    public boolean getPrintHeadings() throws BasicErrorException;
    /**
     * Print title rows and columns take and return Object, and their getters are flagged 64 at
     * indices 47 and 49.
     */
    public void setPrintTitleRows(Object PrintTitleRows) throws BasicErrorException;
    public Object getPrintTitleRows() throws BasicErrorException;
    public void setPrintTitleColumns(Object PrintTitleColumns) throws BasicErrorException;
    public Object getPrintTitleColumns() throws BasicErrorException;
    public void setPrintGridlines(boolean PrintGridlines) throws BasicErrorException;
    public boolean getPrintGridlines() throws BasicErrorException;
    public void setPrintDraft(boolean PrintDraft) throws BasicErrorException;
    public boolean getPrintDraft() throws BasicErrorException;

}
