/*
 * Declares a UNO-visible interface of paired getters and setters for a sheet's page setup: print
 * area, margins, orientation, fit-to-pages and zoom, header and footer texts, paper size, page
 * order, first page number, centering, and what gets printed (headings, title rows and columns,
 * gridlines, draft). UNOTYPEINFO lists every method with a consecutive index for the Java UNO
 * runtime, so the array and the method declarations must be edited together. Most members may
 * throw BasicErrorException to report a failure to the calling script.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XPageSetup extends XHelperInterface {
	/**
	 * Each entry pairs a method name with a zero-based index, running 0 to 53 in declaration
	 * order. The Java UNO binding reads this static array to describe the interface, so adding,
	 * removing or reordering a method without the matching entry and renumbering leaves that
	 * description out of step with the Java type. The third argument is 0 except for the five
	 * getters whose Java return type is Object.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("getPrintArea", 0, 0),
			new MethodTypeInfo("setPrintArea", 1, 0),
			new MethodTypeInfo("setTopMargin", 2, 0),
			new MethodTypeInfo("getTopMargin", 3, 0),
			new MethodTypeInfo("setBottomMargin", 4, 0),
			new MethodTypeInfo("getBottomMargin", 5, 0),
			new MethodTypeInfo("setRightMargin", 6, 0),
			new MethodTypeInfo("getRightMargin", 7, 0),
			new MethodTypeInfo("setLeftMargin", 8, 0),
			new MethodTypeInfo("getLeftMargin", 9, 0),
			new MethodTypeInfo("setHeaderMargin", 10, 0),
			new MethodTypeInfo("getHeaderMargin", 11, 0),
			new MethodTypeInfo("setFooterMargin", 12, 0),
			new MethodTypeInfo("getFooterMargin", 13, 0),
			new MethodTypeInfo("setOrientation", 14, 0),
			new MethodTypeInfo("getOrientation", 15, 0),
			new MethodTypeInfo("getFitToPagesTall", 16, 64),
			new MethodTypeInfo("setFitToPagesTall", 17, 0),
			new MethodTypeInfo("getFitToPagesWide", 18, 64),
			new MethodTypeInfo("setFitToPagesWide", 19, 0),
			new MethodTypeInfo("getZoom", 20, 64),
			new MethodTypeInfo("setZoom", 21, 0),
			new MethodTypeInfo("setLeftHeader", 22, 0),
			new MethodTypeInfo("getLeftHeader", 23, 0),
			new MethodTypeInfo("setCenterHeader", 24, 0),
			new MethodTypeInfo("getCenterHeader", 25, 0),
			new MethodTypeInfo("setRightHeader", 26, 0),
			new MethodTypeInfo("getRightHeader", 27, 0),
			new MethodTypeInfo("setLeftFooter", 28, 0),
			new MethodTypeInfo("getLeftFooter", 29, 0),
			new MethodTypeInfo("setCenterFooter", 30, 0),
			new MethodTypeInfo("getCenterFooter", 31, 0),
			new MethodTypeInfo("setRightFooter", 32, 0),
			new MethodTypeInfo("getRightFooter", 33, 0),
			new MethodTypeInfo("setPaperSize", 34, 0),
			new MethodTypeInfo("getPaperSize", 35, 0),
			new MethodTypeInfo("setOrder", 36, 0),
			new MethodTypeInfo("getOrder", 37, 0),
			new MethodTypeInfo("setFirstPageNumber", 38, 0),
			new MethodTypeInfo("getFirstPageNumber", 39, 0),
			new MethodTypeInfo("setCenterVertically", 40, 0),
			new MethodTypeInfo("getCenterVertically", 41, 0),
			new MethodTypeInfo("setCenterHorizontally", 42, 0),
			new MethodTypeInfo("getCenterHorizontally", 43, 0),
			new MethodTypeInfo("setPrintHeadings", 44, 0),
			new MethodTypeInfo("getPrintHeadings", 45, 0),
			new MethodTypeInfo("setPrintTitleRows", 46, 0),
			new MethodTypeInfo("getPrintTitleRows", 47, 64),
			new MethodTypeInfo("setPrintTitleColumns", 48, 0),
			new MethodTypeInfo("getPrintTitleColumns", 49, 64),
			new MethodTypeInfo("setPrintGridlines", 50, 0),
			new MethodTypeInfo("getPrintGridlines", 51, 0),
			new MethodTypeInfo("setPrintDraft", 52, 0),
			new MethodTypeInfo("getPrintDraft", 53, 0)
	};

	/**
	 * Unlike the setter below it, this getter declares no checked exception, so an implementation
	 * can only signal trouble through its return value or an unchecked exception.
	 */
	String getPrintArea();
	void setPrintArea(String s) throws BasicErrorException;
	/**
	 * The margins are get/set pairs of doubles, and the interface fixes neither unit nor range.
	 * Validation is left to the implementation, which can reject a value with BasicErrorException.
	 */
	void setTopMargin(double n) throws BasicErrorException;
	double getTopMargin()throws BasicErrorException;
	void setBottomMargin(double n)throws BasicErrorException;
	double getBottomMargin()throws BasicErrorException;
	void setRightMargin(double n)throws BasicErrorException;
	double getRightMargin()throws BasicErrorException;
	void setLeftMargin(double n) throws BasicErrorException;
	double getLeftMargin() throws BasicErrorException;
	void setHeaderMargin(double n) throws BasicErrorException;
	double getHeaderMargin() throws BasicErrorException;
	void setFooterMargin(double n) throws BasicErrorException;
	double getFooterMargin() throws BasicErrorException;
	/**
	 * Orientation, paper size, page order and first page number all travel as plain ints, and no
	 * range is set here.
	 */
	void setOrientation(int i) throws BasicErrorException;
	int getOrientation()throws BasicErrorException;
	/**
	 * Fit-to-pages and zoom are typed Object rather than a number, which leaves the kinds of value
	 * accepted to the implementation. The getters of these three are among the entries flagged 64
	 * in UNOTYPEINFO.
	 */
	Object getFitToPagesTall()throws BasicErrorException;
	void setFitToPagesTall(Object vValue)throws BasicErrorException;
	Object getFitToPagesWide()throws BasicErrorException;
	void setFitToPagesWide(Object vWide)throws BasicErrorException;
	Object getZoom()throws BasicErrorException;
	void setZoom(Object vZoom)throws BasicErrorException;
	/**
	 * Header and footer texts are split into left, center and right parts, each with its own
	 * String get/set pair.
	 */
	void setLeftHeader(String s)throws BasicErrorException;
	String getLeftHeader()throws BasicErrorException;
	void setCenterHeader(String s)throws BasicErrorException;
	String getCenterHeader()throws BasicErrorException;
	void setRightHeader(String s)throws BasicErrorException;
	String getRightHeader()throws BasicErrorException;
	void setLeftFooter(String s)throws BasicErrorException;
	String getLeftFooter()throws BasicErrorException;
	void setCenterFooter(String s)throws BasicErrorException;
	String getCenterFooter()throws BasicErrorException;
	void setRightFooter(String s)throws BasicErrorException;
	String getRightFooter()throws BasicErrorException;
	void setPaperSize(int i)throws BasicErrorException;
	int getPaperSize()throws BasicErrorException;
	void setOrder(int i)throws BasicErrorException;
	int getOrder()throws BasicErrorException;
	void setFirstPageNumber(int n)throws BasicErrorException;
	int getFirstPageNumber()throws BasicErrorException;
	/**
	 * The centering and heading options are simple boolean pairs.
	 */
	void setCenterVertically(boolean b)throws BasicErrorException;
	boolean getCenterVertically()throws BasicErrorException;
	void setCenterHorizontally(boolean b)throws BasicErrorException;
	boolean getCenterHorizontally()throws BasicErrorException;
	void setPrintHeadings(boolean b)throws BasicErrorException;
	boolean getPrintHeadings()throws BasicErrorException;
	/**
	 * Title rows and columns are Object in both directions, so a caller may need to check the type
	 * of a getter result before using it.
	 */
	void setPrintTitleRows(Object vTitleRows)throws BasicErrorException;
	Object getPrintTitleRows()throws BasicErrorException;
	void setPrintTitleColumns(Object vTitleColumns)throws BasicErrorException;
	Object getPrintTitleColumns()throws BasicErrorException;
	/**
	 * These four gridline and draft accessors declare no checked exception, unlike the setters
	 * before them, so implementations cannot throw BasicErrorException from them.
	 */
	void setPrintGridlines(boolean b);
	boolean getPrintGridlines();
	void setPrintDraft(boolean b);
	boolean getPrintDraft();

}
