/*
 * Maps page-setup calls for one spreadsheet onto the UNO page style that the sheet uses, and onto
 * the sheet's print-area interface. The constructor resolves the sheet's page style name to that
 * style's property set in xProps. Nearly every getter and setter then reads or writes one property
 * there, converting points to hundredths of a millimetre, xl order and orientation constants to
 * booleans, and zero values to Boolean.FALSE or xlAutomatic. Print areas and print titles go
 * through XPrintAreas on the parent sheet instead, translating between zero-based CellRangeAddress
 * values and "$A$1"-style text with getStringForNumber.
 */
package com.sun.star.helper.calc;

import com.sun.star.awt.Size;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNameAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.helper.constant.Constants;
import com.sun.star.helper.constant.XlOrder;
import com.sun.star.helper.constant.XlPageOrientation;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XCellRangeAddressable;
import com.sun.star.sheet.XHeaderFooterContent;
import com.sun.star.sheet.XPrintAreas;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.style.XStyleFamiliesSupplier;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.util.StringTokenizer;

/**
 * Backs the XPageSetup calls with a page style found once at construction; no accessor re-resolves
 * the style, so they all depend on xProps having been filled by the constructor.
 */
public class PageSetupImpl extends HelperInterfaceAdaptor implements XPageSetup, XUnoAccess  {
    
    /**
     * Service name passed to HelperInterfaceAdaptor by the constructor.
     */
    protected static final String __serviceName = "com.sun.star.helper.calc.PageSetup";
    
    /**
     * Used by getStringForNumber: column numbers 1 to 26 map to a single letter, and larger
     * numbers split into a quotient and remainder by this value.
     */
    private static final int LETTERS_IN_ALPHABET = 26;
    /**
     * Adding 64 turns column number 1 into 65, the ASCII code of 'A', so 1 to 26 land on 'A' to
     * 'Z'.
     */
    private static final int ASCII_OFFSET = 64;
    /**
     * Inclusive bounds that setZoom checks for a numeric zoom; the same numbers are spliced into
     * its error texts.
     */
    private static final int ZOOM_MIN = 10;
    private static final int ZOOM_MAX = 400;
        
    // The spreadsheet parent (if any)
    XSheet parent = null;

    /**
     * Property set of the page style named by the sheet's PageStyle property; the margin,
     * orientation, scaling, header/footer and print-flag accessors all work on it, and
     * getUnoObject hands it out.
     */
    XPropertySet xProps = null;
    /**
     * Name read from the sheet's PageStyle property and used as the key into the PageStyles
     * family.
     */
    String styleName = "";
    /**
     * Lookup chain used once in the constructor: document model, then style families, then the
     * PageStyles family.
     */
    XStyleFamiliesSupplier xStyleFamiliesSup = null;
	XNameAccess xStyleFamilies = null;
	XNameAccess xPagestyle = null;	
    
    /**
     * obj must be the XSheet wrapper and xSheet the UNO sheet behind it; anything else is reported
     * through DebugHelper before the page style lookup runs.
     */
    public PageSetupImpl(HelperInterfaceAdaptor obj, XSpreadsheet xSheet) throws BasicErrorException {
        super(__serviceName, obj);
        
        // Only an XSheet parent is accepted; print areas and print titles later query XPrintAreas
        // from parent.getXSpreadsheet().
        if (obj instanceof XSheet)
            parent = (XSheet)obj;
        else { 
        	DebugHelper.writeInfo("PageSetupImpl: Parent needs to be an XSheet");
            DebugHelper.exception(51, "");
        }
        // Both objects are needed: the wrapper for print areas and titles, the raw sheet to read
        // its PageStyle name; parent is still null here when obj was not an XSheet.
        if (parent == null || xSheet == null)
            DebugHelper.exception(new com.sun.star.uno.Exception("parent object or xSheet object in ctor is null."));
        
        XPropertySet xPropSet = 
            (XPropertySet)UnoRuntime.queryInterface(
            	    XPropertySet.class, xSheet); 
        // The sheet only names its page style; the style itself lives in the document and is
        // fetched below by that name.
        styleName = "";
        try {
            styleName = (String)xPropSet.getPropertyValue("PageStyle");
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        try {
        	// get a named Propertyset from the styleFamily
            xStyleFamiliesSup = (XStyleFamiliesSupplier)
            	UnoRuntime.queryInterface(XStyleFamiliesSupplier.class, getXModel());
            // The model from getXModel() supplies the style families; each failed step throws into
            // the single catch below, so one report covers the whole lookup chain.
            if (xStyleFamiliesSup == null) throw new com.sun.star.uno.Exception ("Couldn't get document XStyleFamiliesSupplier");
            xStyleFamilies = xStyleFamiliesSup.getStyleFamilies();
            if (xStyleFamilies == null) throw new com.sun.star.uno.Exception ("Couldn't get document XStyleFamiliesSupplier");
            // PageStyles is the family holding page styles; the sheet's style name then selects
            // one entry from it.
            xPagestyle = (XNameAccess)
            	UnoRuntime.queryInterface(XNameAccess.class, xStyleFamilies.getByName("PageStyles"));
            if (xStyleFamilies == null) throw new com.sun.star.uno.Exception ("Couldn't get document PageStyles");
            // The named style's property set becomes xProps, which all later property accessors
            // share.
            xProps = (XPropertySet)
            	UnoRuntime.queryInterface(XPropertySet.class, xPagestyle.getByName(styleName));
            if (xProps == null) throw new com.sun.star.uno.Exception ("Couldn't get document PageStyles");
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }      
    }
    
    /**
     * Builds an absolute A1-style list from the sheet's print areas, one range per area joined by
     * commas; when the sheet has no print areas the loop never runs and an empty string is
     * returned.
     */
    public String getPrintArea() throws BasicErrorException {
        
        //TODO: Test
        
        String printarea = "";
        // The spreadsheet
		XPrintAreas xPA = (XPrintAreas)
			UnoRuntime.queryInterface(XPrintAreas.class, parent.getXSpreadsheet());        
        // get the printareas
        CellRangeAddress[] addresses = null;
        int StartColumn = 0;
        int StartRow = 0;
        int EndColumn = 0;
        int EndRow = 0;
        boolean moreThanOne = false;
        // Addresses are zero-based, so each index is shifted by one before formatting.
        addresses = xPA.getPrintAreas();
        for (int i = 0; i < addresses.length; i++) {
        	StartColumn = addresses[i].StartColumn + 1;
        	StartRow = addresses[i].StartRow + 1;
        	EndColumn = addresses[i].EndColumn + 1;
        	EndRow = addresses[i].EndRow + 1;
        	// Column numbers become letters through getStringForNumber; for example, StartColumn 0
        	// and EndColumn 2 become 1 and 3 and then $A and $C.
        	String startColumn = "$"+getStringForNumber(StartColumn);
        	String endColumn = "$"+getStringForNumber(EndColumn);
        	// The comma is placed before every range except the first, so two areas give
        	// "$A$1:$C$10,$E$1:$E$5".
        	if (moreThanOne) printarea += ",";
        	// Rows are written as plain numbers: StartRow 0 and EndRow 9 with the columns above
        	// yield $A$1:$C$10.
        	printarea += startColumn + "$" + StartRow + ":" + endColumn + "$" + EndRow;
        	moreThanOne = true;
        }
        return printarea;
    }
    
    /**
     * Replaces all print areas of the sheet with the comma-separated ranges in printArea, each
     * parsed by the sheet's own range-name lookup.
     */
    public void setPrintArea(String printArea) throws BasicErrorException {
        //TODO: Test

        // The spreadsheet
        XPrintAreas xPA = (XPrintAreas)
			UnoRuntime.queryInterface(XPrintAreas.class, parent.getXSpreadsheet());
        // cellranges
        XCellRange xCR = (XCellRange)
    		UnoRuntime.queryInterface(XCellRange.class, parent.getXSpreadsheet());
        String strPrintArea = "";
        try {
			strPrintArea = AnyConverter.toString(printArea);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
        	DebugHelper.exception(e);
        }
        
        // try to get a rangeaddress array
		StringTokenizer tokener = new StringTokenizer(strPrintArea,",");
		// The array is sized from the token count before parsing, so the loop fills every slot; an
		// empty string gives a zero-length array, which is passed on as it is.
		CellRangeAddress[] addresses = new CellRangeAddress[tokener.countTokens()];
		int i = 0;
		while (tokener.hasMoreTokens()) {
			// Each token, such as "$A$1:$C$10" or "B2:D4", goes to getCellRangeByName, and its
			// CellRangeAddress is taken through XCellRangeAddressable.
			XCellRange range = xCR.getCellRangeByName(tokener.nextToken());
			addresses[i] = (CellRangeAddress)
				((XCellRangeAddressable)
				UnoRuntime.queryInterface(XCellRangeAddressable.class, range)).getRangeAddress();
			i++;
		}
        //setPrintAreas
        xPA.setPrintAreas(addresses);
    }
    
    /**
     * Takes the distance from the page edge to the body in points; when a header is shown, the
     * stored TopMargin excludes the header height, so that height is subtracted before writing.
     */
    public void setTopMargin(double topMargin) throws BasicErrorException {
    	int margin = CalcUtilities.pointsToHundredthsMillimeter(topMargin);
    	int header = 0;
    	int headerHeight = 0;
        try {
        	// Example in hundredths of a millimetre: a converted margin of 2540 with HeaderIsOn
        	// and HeaderHeight 500 stores TopMargin 2040; getTopMargin adds the 500 back and
        	// returns the points for 2540.
        	if (AnyConverter.toBoolean(xProps.getPropertyValue("HeaderIsOn"))) {
        		headerHeight = ((Integer)xProps.getPropertyValue("HeaderHeight")).intValue();
        		margin -= headerHeight;
        	}
        	xProps.setPropertyValue("TopMargin", new Integer(margin));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }
    
    /**
     * Inverse of setTopMargin: TopMargin plus HeaderHeight when the header is on, converted back
     * to points, so a value set there reads back unchanged while the header stays the same.
     */
    public double getTopMargin() throws BasicErrorException {
    	int margin = 0;
    	int header = 0;
    	int headerHeight = 0;
        try {
        	boolean hasHeader = AnyConverter.toBoolean(xProps.getPropertyValue("HeaderIsOn"));
        	margin = AnyConverter.toInt(xProps.getPropertyValue("TopMargin"));
        	if (hasHeader) {
        		headerHeight = ((Integer)xProps.getPropertyValue("HeaderHeight")).intValue();
        		margin += headerHeight;
        	}
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return CalcUtilities.hundredthsMillimeterToPoints(margin);
    }

    /**
     * Mirrors setTopMargin for the bottom edge: FooterHeight is subtracted when FooterIsOn,
     * because BottomMargin is stored without the footer.
     */
    public void setBottomMargin(double bottomMargin) throws BasicErrorException {
    	int margin = CalcUtilities.pointsToHundredthsMillimeter(bottomMargin);
    	int footerHeight = 0;
    	int footer = 0;
        try {
        	if (AnyConverter.toBoolean(xProps.getPropertyValue("FooterIsOn"))) {
        		footerHeight = AnyConverter.toInt(xProps.getPropertyValue("FooterHeight"));
        		margin -= footerHeight;
        	}
        	xProps.setPropertyValue("BottomMargin", new Integer(margin));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }     
    }
    
    /**
     * Adds FooterHeight back onto BottomMargin when the footer is on; for example, BottomMargin
     * 1500 with FooterHeight 400 gives the points for 1900.
     */
    public double getBottomMargin() throws BasicErrorException {
    	int margin = 0;
    	int footerHeight = 0;
        try {
        	boolean hasFooter = AnyConverter.toBoolean(xProps.getPropertyValue("FooterIsOn"));
        	margin = AnyConverter.toInt(xProps.getPropertyValue("BottomMargin"));
        	if (hasFooter) {
        		footerHeight = AnyConverter.toInt(xProps.getPropertyValue("FooterHeight"));
        		margin += footerHeight;
        	}
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return CalcUtilities.hundredthsMillimeterToPoints(margin);
    }

    /**
     * Writes the converted value straight into TopMargin with no header adjustment;
     * getHeaderMargin reads the same property raw, so these two round-trip with each other rather
     * than with the top-margin pair.
     */
    public void setHeaderMargin(double headerMargin) throws BasicErrorException {
    	int margin = CalcUtilities.pointsToHundredthsMillimeter(headerMargin);
        try {
        	xProps.setPropertyValue("TopMargin", new Integer(margin));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }
    
    /**
     * Raw TopMargin in points, with no header height added, matching setHeaderMargin.
     */
    public double getHeaderMargin() throws BasicErrorException {
    	int margin = 0;
        try {
        	margin = AnyConverter.toInt(xProps.getPropertyValue("TopMargin"));
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return CalcUtilities.hundredthsMillimeterToPoints(margin);
    }

    /**
     * Counterpart of setHeaderMargin on BottomMargin: the value goes in without any footer
     * adjustment.
     */
    public void setFooterMargin(double footerMargin) throws BasicErrorException {
    	int margin = CalcUtilities.pointsToHundredthsMillimeter(footerMargin);
        try {
        	xProps.setPropertyValue("BottomMargin", new Integer(margin));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }
    
    /**
     * Raw BottomMargin in points, with no footer height added, matching setFooterMargin.
     */
    public double getFooterMargin() throws BasicErrorException {
    	int margin = 0;
        try {
        	margin = AnyConverter.toInt(xProps.getPropertyValue("BottomMargin"));
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return CalcUtilities.hundredthsMillimeterToPoints(margin);
    }
    
    /**
     * Converts the point value to hundredths of a millimetre and writes RightMargin; no header or
     * footer term applies to side margins.
     */
    public void setRightMargin(double bottomMargin) throws BasicErrorException {
    	int margin = CalcUtilities.pointsToHundredthsMillimeter(bottomMargin);
        try {
        	xProps.setPropertyValue("RightMargin", new Integer(margin));
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }
    
    /**
     * Reads RightMargin and converts it from hundredths of a millimetre back to points.
     */
    public double getRightMargin() throws BasicErrorException {
    	int margin = 0;
        try {
        	margin = AnyConverter.toInt(xProps.getPropertyValue("RightMargin"));
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return CalcUtilities.hundredthsMillimeterToPoints(margin);
    }
    
    /**
     * Converts the point value and writes LeftMargin, in the same way as setRightMargin.
     */
    public void setLeftMargin(double bottomMargin) throws BasicErrorException {
    	int margin = CalcUtilities.pointsToHundredthsMillimeter(bottomMargin);
        try {
        	xProps.setPropertyValue("LeftMargin", new Integer(margin));
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }
    
    /**
     * Reads LeftMargin and converts it back to points.
     */
    public double getLeftMargin() throws BasicErrorException {
    	int margin = 0;
        try {
        	margin = AnyConverter.toInt(xProps.getPropertyValue("LeftMargin"));
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return CalcUtilities.hundredthsMillimeterToPoints(margin);
    }
    
    /**
     * Accepts only xlPortrait or xlLandscape; a real change flips IsLandscape and swaps Width and
     * Height so the page size follows the new orientation.
     */
    public void setOrientation(int orientation) throws BasicErrorException {
        if (orientation != XlPageOrientation.xlPortrait && orientation != XlPageOrientation.xlLandscape) {
            DebugHelper.exception(969, "Orientation: orientation must be one of: xlLandscape, xlPortrait.");
        }
    	boolean changeLanscape = false;
        try {
        	boolean landscape = AnyConverter.toBoolean(xProps.getPropertyValue("IsLandscape"));
            // A change is needed only when the stored flag disagrees with the request: IsLandscape
            // true with xlPortrait, or false with xlLandscape. Requesting the orientation already
            // in place leaves Width and Height untouched.
            if ((landscape && orientation != XlPageOrientation.xlLandscape) || 
            	(!landscape && orientation != XlPageOrientation.xlPortrait)) {
            	changeLanscape = true;
            }
        	if (changeLanscape) {
        		xProps.setPropertyValue("IsLandscape",  new Boolean(!landscape));
	            // swap Width and Height
		        Integer width = (Integer)xProps.getPropertyValue("Width");
		        Integer height = (Integer)xProps.getPropertyValue("Height");
		        // Width and Height are read after IsLandscape is written and then exchanged; for
		        // example, 21000 by 29700 becomes 29700 by 21000.
		        xProps.setPropertyValue("Width", height);
		        xProps.setPropertyValue("Height", width);
        	}
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }
    
    /**
     * Maps IsLandscape true to xlLandscape and false to xlPortrait; xlPortrait is also the
     * starting value before the property is read.
     */
    public int getOrientation() throws BasicErrorException {
    	int orientation = XlPageOrientation.xlPortrait;
        try { 
    		if (AnyConverter.toBoolean(xProps.getPropertyValue("IsLandscape")))
    			orientation = XlPageOrientation.xlLandscape;
    		else
    			orientation = XlPageOrientation.xlPortrait;    		
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return orientation;
    }
    
    /**
     * Reads ScaleToPagesY, the number of pages tall; 0 means no fit-to-pages height and is
     * returned as Boolean.FALSE, and any other count is returned as a Short.
     */
    public Object getFitToPagesTall() throws BasicErrorException {
		short value = 0;
		try {
			value = AnyConverter.toShort(xProps.getPropertyValue("ScaleToPagesY"));
	    } catch (com.sun.star.uno.Exception e) {
	    	DebugHelper.exception(e);
	    }
	    if (value == 0) return Boolean.FALSE;
	    return new Short(value);
    }

    /**
     * Accepts Boolean false, which clears the setting by storing 0, or a number converted with
     * AnyConverter.toShort; the resulting Short is written to ScaleToPagesY.
     */
    public void setFitToPagesTall(Object fitToPagesTall) throws BasicErrorException {
    	Short result = new Short((short)0);
        try {
        	if (AnyConverter.isBoolean(fitToPagesTall)) {
        		if (AnyConverter.toBoolean(fitToPagesTall))
					result = new Short(AnyConverter.toShort(fitToPagesTall));
        		else
        			result = new Short((short)0);
        	}
        	else {
        		// A numeric argument such as 2 stores ScaleToPagesY 2, which getFitToPagesTall
        		// then returns as Short 2.
        		result = new Short(AnyConverter.toShort(fitToPagesTall));
        	}
         } catch (com.sun.star.lang.IllegalArgumentException e) {
        	DebugHelper.exception(e);
        }
        try {
        	xProps.setPropertyValue("ScaleToPagesY", result);
	   	} catch (com.sun.star.uno.Exception e) {
	   		DebugHelper.exception(e);
	    }
    }
    
    /**
     * Same as getFitToPagesTall, but for ScaleToPagesX, the page count across; 0 reads as
     * Boolean.FALSE.
     */
    public Object getFitToPagesWide() throws BasicErrorException {
		short value = 0;
		try {
			value = AnyConverter.toShort(
				xProps.getPropertyValue("ScaleToPagesX"));
	    } catch (com.sun.star.uno.Exception e) {
	    	DebugHelper.exception(e);
	    }
	    if (value == 0) return Boolean.FALSE;
	    return new Short(value);
    }

    /**
     * Same conversion rules as setFitToPagesTall, writing ScaleToPagesX; false stores 0.
     */
    public void setFitToPagesWide(Object fitToPagesWide) throws BasicErrorException {
    	Short result = new Short((short)0);
        try {
        	if (AnyConverter.isBoolean(fitToPagesWide)) {
        		if (AnyConverter.toBoolean(fitToPagesWide))
					result = new Short(AnyConverter.toShort(fitToPagesWide));
        		else
        			result = new Short((short)0);
        	}
        	else {
        		result = new Short(AnyConverter.toShort(fitToPagesWide));
        	}
         } catch (com.sun.star.lang.IllegalArgumentException e) {
        	DebugHelper.exception(e);
        }
        try {
        	xProps.setPropertyValue("ScaleToPagesX", result);
	   	} catch (com.sun.star.uno.Exception e) {
	   		DebugHelper.exception(e);
	    }
    }    
    
    /**
     * Returns PageScale as a Short percentage, or Boolean.FALSE when it is 0, which is how a zoom
     * cleared by setZoom(false) reads back.
     */
    public Object getZoom() throws BasicErrorException {
		short scale = 0;
		try {
			scale = ((Short)xProps.getPropertyValue("PageScale")).shortValue();
	    } catch (com.sun.star.uno.Exception e) {
	    	DebugHelper.exception(e);
	    }
	    if (scale == 0) return Boolean.FALSE;
	    return new Short(scale);
    }

    /**
     * Accepts false, which leaves scale at 0, or a number from ZOOM_MIN to ZOOM_MAX. true,
     * non-numeric values and out-of-range numbers are reported with error 969.
     */
    public void setZoom(Object zoom) throws BasicErrorException {
    	Short scale = new Short((short)0);
    	// Boolean false takes this branch and keeps the initial 0; Boolean true is rejected
    	// because it carries no percentage.
    	if (AnyConverter.isBoolean(zoom)) {
    		try {
    			if (AnyConverter.toBoolean(zoom)) 
    				DebugHelper.exception(969, "Zoom(false,"+ZOOM_MIN+"-"+ZOOM_MAX+")");
    		} catch (com.sun.star.lang.IllegalArgumentException e) {
    			DebugHelper.exception(969, "Zoom(false,"+ZOOM_MIN+"-"+ZOOM_MAX+")");
    		}
    	} else {
			try {
				scale = new Short(AnyConverter.toShort(zoom));
			} catch (com.sun.star.lang.IllegalArgumentException e) {
    			DebugHelper.exception(969, "Zoom(false,"+ZOOM_MIN+"-"+ZOOM_MAX+")");
			}
			// The range check is inclusive: 10 and 400 pass, while 9 and 401 are reported.
			if (scale.shortValue() < ZOOM_MIN || scale.shortValue() > ZOOM_MAX) 
    			DebugHelper.exception(969, "Zoom("+ZOOM_MIN+"-"+ZOOM_MAX+")");
    	}
	    // Fit-to-pages scaling is cleared before PageScale is written; for example, setZoom(80)
	    // zeroes ScaleToPages, ScaleToPagesX and ScaleToPagesY, then stores PageScale 80.
	    try {
        	// reset the fit-to-pages scaling
        	xProps.setPropertyValue("ScaleToPages", new Short((short)0));
        	xProps.setPropertyValue("ScaleToPagesX", new Short((short)0));
        	xProps.setPropertyValue("ScaleToPagesY", new Short((short)0));
    	} catch (UnknownPropertyException e) {
    		// versions before StarOffice 8 have no ScaleToPages/ScaleToPagesX/ScaleToPagesY
            if (scale.intValue() == 0) DebugHelper.exception(e);
            else { 
            	// When a percentage was given, a missing property is only logged, and PageScale is
            	// still written below; when scale is 0, the missing property is reported as an
            	// error.
            	DebugHelper.writeInfo("Error when setting properties: ScaleToPages, ScaleToPagesX, ScaleToPagesY. These are only available in StarOffice 8 or later.");
            }
		} catch (com.sun.star.uno.Exception e) {
	    	// older versions may fail on these properties, so only log
	    	DebugHelper.writeInfo("Error when setting properties: ScaleToPages, ScaleToPagesX, ScaleToPagesY.");
	    }
	    // PageScale is written last on every path that reaches here, including 0 for
	    // setZoom(false).
	    try {
		    xProps.setPropertyValue("PageScale",  scale);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
    }
    
    /**
     * Returns the left part of the header from RightPageHeaderContent, the right-page header that
     * all six header getters and setters here use; an empty string comes back when no content
     * object is obtained.
     */
    public String getLeftHeader() throws BasicErrorException {
    	// TODO: handle AutoTexts	
        String Header = "";
        
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageHeaderContent"));
        	if (xcontent != null) 
        		Header = xcontent.getLeftText().getString();
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return Header;
    }

    /**
     * Edits the left text of the fetched content object, then sets the whole object back as
     * RightPageHeaderContent so the page style receives it; the center and right parts keep their
     * text.
     */
    public void setLeftHeader(String leftHeader) throws BasicErrorException {
    	// TODO: handle AutoTexts
    	
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageHeaderContent"));
        	if (xcontent != null) {
        		xcontent.getLeftText().setString(leftHeader);
        		xProps.setPropertyValue("RightPageHeaderContent", (Object)xcontent);
        	}
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }

    /**
     * Reads the center text of the right-page header content, or returns an empty string if no
     * content object is obtained.
     */
    public String getCenterHeader() throws BasicErrorException {
        // TODO: handle AutoTexts
        String Header = "";
        
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageHeaderContent"));
        	if (xcontent != null) 
        		Header = xcontent.getCenterText().getString();
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return Header;
    }

    /**
     * Same fetch, edit and write-back cycle as setLeftHeader, applied to the center text.
     */
    public void setCenterHeader(String centerHeader) throws BasicErrorException {
    	// TODO: handle AutoTexts
    	
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageHeaderContent"));
        	if (xcontent != null) {
        		xcontent.getCenterText().setString(centerHeader);
        		xProps.setPropertyValue("RightPageHeaderContent", (Object)xcontent);
        	}
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }

    /**
     * Reads the right text of the right-page header content, or returns an empty string if no
     * content object is obtained.
     */
    public String getRightHeader() throws BasicErrorException {
        // TODO: handle AutoTexts
        String Header = "";
        
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageHeaderContent"));
        	if (xcontent != null) 
        		Header = xcontent.getRightText().getString();
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return Header;
    }

    /**
     * Same fetch, edit and write-back cycle as setLeftHeader, applied to the right text.
     */
    public void setRightHeader(String rightHeader) throws BasicErrorException {
    	// TODO: handle AutoTexts
    	
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageHeaderContent"));
        	if (xcontent != null) {
        		xcontent.getRightText().setString(rightHeader);
        		xProps.setPropertyValue("RightPageHeaderContent", (Object)xcontent);
        	}
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }

    /**
     * Footer counterpart of getLeftHeader, reading RightPageFooterContent; all six footer
     * accessors use that property.
     */
    public String getLeftFooter() throws BasicErrorException {
        // TODO: handle AutoTexts
        String Footer = "";
        
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageFooterContent"));
        	if (xcontent != null) 
        		Footer = xcontent.getLeftText().getString();
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return Footer;
    }

    /**
     * Edits the left footer text and writes the content object back to RightPageFooterContent.
     */
    public void setLeftFooter(String leftFooter) throws BasicErrorException {
    	// TODO: handle AutoTexts
    	
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageFooterContent"));
        	if (xcontent != null) {
        		xcontent.getLeftText().setString(leftFooter);
        		xProps.setPropertyValue("RightPageFooterContent", (Object)xcontent);
        	}
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }

    /**
     * Reads the center footer text, or returns an empty string when no content object is obtained.
     */
    public String getCenterFooter() throws BasicErrorException {
        // TODO: handle AutoTexts
        String Footer = "";
        
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageFooterContent"));
        	if (xcontent != null) 
        		Footer = xcontent.getCenterText().getString();
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return Footer;
    }

    /**
     * Edits the center footer text and writes the content object back to RightPageFooterContent.
     */
    public void setCenterFooter(String centerFooter) throws BasicErrorException {
    	// TODO: handle AutoTexts
    	
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageFooterContent"));
        	if (xcontent != null) {
        		xcontent.getCenterText().setString(centerFooter);
        		xProps.setPropertyValue("RightPageFooterContent", (Object)xcontent);
        	}
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }

    /**
     * Reads the right footer text, or returns an empty string when no content object is obtained.
     */
    public String getRightFooter() throws BasicErrorException {
        // TODO: handle AutoTexts
        String Footer = "";
        
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageFooterContent"));
        	if (xcontent != null) 
        		Footer = xcontent.getRightText().getString();
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return Footer;
    }

    /**
     * Edits the right footer text and writes the content object back to RightPageFooterContent.
     */
    public void setRightFooter(String rightFooter) throws BasicErrorException {
    	// TODO: handle AutoTexts
    	
		XHeaderFooterContent xcontent = null;
        try {
        	xcontent = (XHeaderFooterContent)
	    		UnoRuntime.queryInterface(XHeaderFooterContent.class, xProps.getPropertyValue("RightPageFooterContent"));
        	if (xcontent != null) {
        		xcontent.getRightText().setString(rightFooter);
        		xProps.setPropertyValue("RightPageFooterContent", (Object)xcontent);
        	}
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }


    /**
     * Maps the format code to a Size through PaperFormat and writes it to the style's Size
     * property. Unknown or unsupported codes are reported with error 969, and a null size leads to
     * error 51 with no write.
     */
    public void setPaperSize(int paperSize) throws BasicErrorException {
        Size _size = null;
		try {
			_size = PaperFormat.getSizeForFormat(paperSize); 
        } catch (com.sun.star.lang.IllegalArgumentException e) {
        	DebugHelper.exception(969, "PaperSize unknown.");
        } catch (NoSupportException e) {
        	DebugHelper.exception(969, "PaperSize not supported.");
        }
        if (_size != null) {
            try {
            	xProps.setPropertyValue("Size", _size);
            } catch (com.sun.star.uno.Exception e) {
            	DebugHelper.exception(e);
            }
        } else {
        	DebugHelper.exception(51, "Error setting property: PaperSize. This paperformat is unknown or not available.");
        }  	
    }
    
    /**
     * Reverse of setPaperSize: reads the style's Size and asks PaperFormat.getFormatForSize for
     * the matching code.
     */
    public int getPaperSize() throws BasicErrorException {
        Size _size = null;
        try {
            _size = (Size)xProps.getPropertyValue("Size");
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return PaperFormat.getFormatForSize(_size);
    }

    
    
    /**
     * PrintDownFirst true is returned as xlDownThenOver and false as xlOverThenDown.
     */
    public int getOrder() throws BasicErrorException {
    	int order = XlOrder.xlDownThenOver;
        try { 
    		if (AnyConverter.toBoolean(xProps.getPropertyValue("PrintDownFirst")))
    			order = XlOrder.xlDownThenOver;
    		else
    			order = XlOrder.xlOverThenDown;    		
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return order;
    }
    
    /**
     * xlDownThenOver stores PrintDownFirst true and xlOverThenDown stores false; any other code is
     * reported with error 969.
     */
    public void setOrder(int order) throws BasicErrorException {
    	// Starts as true so that the xlDownThenOver case needs no assignment in the switch.
    	boolean value = true;
    	switch (order) {
    		case XlOrder.xlDownThenOver:
    			break;
    		case XlOrder.xlOverThenDown:
    			value = false;
    			break;
    		default:
    		    DebugHelper.exception(969, "Order. Must be one of xlDownThenOver, xlOverThenDown.");
    			break;
    	}
    	try {
    		xProps.setPropertyValue("PrintDownFirst", new Boolean(value));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }

    /**
     * A FirstPageNumber of 0 stands for automatic numbering and is returned as
     * Constants.xlAutomatic; other values come back unchanged.
     */
    public int getFirstPageNumber() throws BasicErrorException {
    	int firstPage = 0;
        try { 
    		firstPage = AnyConverter.toInt(xProps.getPropertyValue("FirstPageNumber"));
    		// xlAutomatic = Automatic page numbering, value -4105
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        if (firstPage == 0) firstPage = Constants.xlAutomatic;
        return firstPage;
    }
    
    /**
     * Non-negative numbers are stored as given, and xlAutomatic is stored as 0, the inverse of
     * getFirstPageNumber; other negative numbers are reported with error 969.
     */
    public void setFirstPageNumber(int value) throws BasicErrorException {
    	if (value < 0 && value != Constants.xlAutomatic) DebugHelper.exception(969, "FirstPageNumber.");
    	if (value == Constants.xlAutomatic) value = 0;	 // xlAutomatic = Automatic page numbering, value -4105
    	try {
    		// The property is written as a Short, so the int is narrowed with a cast.
    		xProps.setPropertyValue("FirstPageNumber", new Short((short)value));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
    }

    /**
     * Reads the style's CenterVertically flag.
     */
    public boolean getCenterVertically() throws BasicErrorException {
    	boolean result = false;
        try { 
    		result = AnyConverter.toBoolean(xProps.getPropertyValue("CenterVertically"));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return result;
    }
    
    /**
     * Writes the style's CenterVertically flag.
     */
    public void setCenterVertically(boolean value) throws BasicErrorException {
        try { 
    		xProps.setPropertyValue("CenterVertically", new Boolean(value));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }        
    }

    /**
     * Reads the style's CenterHorizontally flag.
     */
    public boolean getCenterHorizontally() throws BasicErrorException {
    	boolean result = false;
        try { 
    		result = AnyConverter.toBoolean(xProps.getPropertyValue("CenterHorizontally"));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return result;
    }
    
    /**
     * Writes the style's CenterHorizontally flag.
     */
    public void setCenterHorizontally(boolean value) throws BasicErrorException {
        try { 
    		xProps.setPropertyValue("CenterHorizontally", new Boolean(value));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }        
    }

    //Symbols that appear on a page when it is printed.
    
    public boolean getPrintHeadings() throws BasicErrorException {
    	// PrintHeadings is backed by the style's PrintHeaders property.
    	boolean result = false;
        try { 
    		result = AnyConverter.toBoolean(xProps.getPropertyValue("PrintHeaders"));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
        return result;
    }
    
    /**
     * Writes PrintHeaders, the same property that getPrintHeadings reads.
     */
    public void setPrintHeadings(boolean value) throws BasicErrorException {
        try { 
    		xProps.setPropertyValue("PrintHeaders", new Boolean(value));
        }
        catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }        
    }

    /**
     * Returns the repeated title rows as "$start:$end" with one-based row numbers; for example,
     * title rows 0 to 1 give "$1:$2". Returns an empty string when printing of title rows is off.
     */
    public Object getPrintTitleRows() throws BasicErrorException {
        String values = "";
		XPrintAreas xPA = (XPrintAreas)
			UnoRuntime.queryInterface(XPrintAreas.class, parent.getXSpreadsheet());
		if (xPA == null) DebugHelper.exception(new com.sun.star.uno.Exception("Cannot get XPrintAreas."));
		if (!xPA.getPrintTitleRows()) return values;
		CellRangeAddress address = xPA.getTitleRows();
		values = "$"+(address.StartRow+1)+":$"+(address.EndRow+1);		
		return values;
    }
    
    /**
     * Column counterpart of getPrintTitleRows: columns 0 to 2 give "$A:$C", with the letters
     * coming from getStringForNumber after the one-based shift.
     */
    public Object getPrintTitleColumns() throws BasicErrorException {
        String values = "";
		XPrintAreas xPA = (XPrintAreas)
			UnoRuntime.queryInterface(XPrintAreas.class, parent.getXSpreadsheet());
		if (xPA == null) DebugHelper.exception(new com.sun.star.uno.Exception("Cannot get XPrintAreas."));
		if (!xPA.getPrintTitleColumns()) return values;
		CellRangeAddress address = xPA.getTitleColumns();
		values = "$"+getStringForNumber(address.StartColumn+1)+":$"+getStringForNumber(address.EndColumn+1);		
		return values;
    }

    /**
     * Accepts false or an empty string, both of which turn title rows off, or a row range string
     * resolved through parent.Range; true and non-string values are reported with error 969.
     */
    public void setPrintTitleRows(Object printRows) throws BasicErrorException {
        String values = "";
        XPrintAreas xPA = (XPrintAreas)
			UnoRuntime.queryInterface(XPrintAreas.class, parent.getXSpreadsheet());
		if (xPA == null) DebugHelper.exception(new com.sun.star.uno.Exception("Cannot get XPrintAreas."));
		try {			
			if (AnyConverter.isBoolean(printRows)) {
				if (!AnyConverter.toBoolean(printRows)) {
					xPA.setPrintTitleRows(false);
					return;
				} else
					DebugHelper.exception(969, "PrintTitleRows");
			}
			if (!AnyConverter.isString(printRows)) {
				DebugHelper.exception(969, "PrintTitleRows");
			}
			values = AnyConverter.toString(printRows);
        } catch (com.sun.star.uno.Exception e) {
	    	DebugHelper.exception(e);
	    }
		// An empty string is treated like false and switches title rows off instead of being
		// parsed as a range.
		if (values.equals("")) {
			xPA.setPrintTitleRows(false);
			return;
		}
       	// The text, for example "$1:$2", is parsed by the sheet wrapper's Range, and the address
       	// of the resulting UNO range becomes the title rows.
       	xPA.setTitleRows(RangeHelperImpl.getRangeAddress(
			((RangeImpl)parent.Range(values,Any.VOID)).getUnoObject()));
    }

    /**
     * Same rules as setPrintTitleRows, applied to title columns such as "$A:$B"; false or an empty
     * string switches them off.
     */
    public void setPrintTitleColumns(Object printColumns) throws BasicErrorException {
        String values = "";
        XPrintAreas xPA = (XPrintAreas)
			UnoRuntime.queryInterface(XPrintAreas.class, parent.getXSpreadsheet());        
		if (xPA == null) DebugHelper.exception(new com.sun.star.uno.Exception("Cannot get XPrintAreas."));
		try {			
			if (AnyConverter.isBoolean(printColumns)) {
				if (!AnyConverter.toBoolean(printColumns)) {
					xPA.setPrintTitleColumns(false);
					return;
				} else
					DebugHelper.exception(969, "PrintTitleColumns");
			}
			if (!AnyConverter.isString(printColumns)) {
				DebugHelper.exception(969, "PrintTitleColumns");
			}
			values = AnyConverter.toString(printColumns);
        } catch (com.sun.star.uno.Exception e) {
	    	DebugHelper.exception(e);
	    }
		if (values.equals("")) {
			xPA.setPrintTitleColumns(false);
			return;
		}
		xPA.setTitleColumns(RangeHelperImpl.getRangeAddress(
			((RangeImpl)parent.Range(values,Any.VOID)).getUnoObject()));
    }
    
    /**
     * Writes PrintGrid; failures here are only printed with printStackTrace and not passed to
     * DebugHelper.
     */
    public void setPrintGridlines(boolean value) throws BasicErrorException {
        try {
            xProps.setPropertyValue("PrintGrid", new Boolean(value));
        } catch (com.sun.star.uno.Exception e) {
            e.printStackTrace();
        }        
    }
    
    /**
     * Returns PrintGrid, or false when the read fails and the stack trace is printed.
     */
    public boolean getPrintGridlines() throws BasicErrorException {
        boolean result = false;
        try {
            result = AnyConverter.toBoolean(xProps.getPropertyValue("PrintGrid"));
        } catch (com.sun.star.uno.Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    // PrintDraft is the negation of the PrintObjects property
    
    public void setPrintDraft(boolean value) throws BasicErrorException {
        // setPrintDraft(true) stores PrintObjects false, and setPrintDraft(false) stores true.
        try {
            xProps.setPropertyValue("PrintObjects", new Boolean(!value));
        } catch (com.sun.star.uno.Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Inverts PrintObjects back, so PrintObjects false reads as draft true; a failed read prints
     * the stack trace and returns false.
     */
    public boolean getPrintDraft() throws BasicErrorException {
        boolean result = false;
        try {
            result = !AnyConverter.toBoolean(xProps.getPropertyValue("PrintObjects"));
        } catch (com.sun.star.uno.Exception e) {
        	e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Turns a one-based column number into its letter name: 1 to 26 give one letter, and larger
     * numbers give two letters, the first from the quotient by 26 and the second from the
     * remainder.
     */
    private static String getStringForNumber(int nColumn) {
        String sColumn = "";
        
        int i = 0;
        
        // Example: column 3 plus 64 is 67, the code of 'C'.
        if (nColumn <= LETTERS_IN_ALPHABET) {
        	sColumn = new String(new char[] {(char)(nColumn + ASCII_OFFSET)});
        } else {
            // Example: for 28, rem is 1 and mod is 2, giving 'A' and 'B', so the result is "AB".
            int rem = nColumn / LETTERS_IN_ALPHABET;
            int mod = nColumn % LETTERS_IN_ALPHABET;
            // Example: for 52, rem is 2 and mod is 0; mod becomes 52 / 2 = 26 and rem becomes 1,
            // giving "AZ".
            if (mod == 0) {
            	// a multiple of 26 ends in 'Z' and borrows one from the first letter
            	mod = nColumn / rem;
            	rem--;
            }
            sColumn = new String(new char[] {(char)(rem + ASCII_OFFSET), (char)(mod + ASCII_OFFSET)});
        }
        return sColumn;        
    }

    /**
     * Exposes the page style property set found in the constructor, not the sheet itself.
     */
    public Object getUnoObject() throws BasicErrorException {
        return xProps;
    }    
}
