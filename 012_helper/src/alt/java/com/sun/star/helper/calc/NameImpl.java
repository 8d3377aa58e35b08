/*
 * Wraps one named range of a Calc document as a scriptable name object, translating between
 * spreadsheet-style references and the document's own content strings. Each instance holds the
 * named range and the collection that contains it. The constructor used decides whether the name
 * counts as document-level or sheet-level, which changes how getName reports it. Reading and
 * writing the reference go through getValue and setValue, which swap the "!" sheet separator for
 * "." and add or strip the leading "=" and "$". The sheet used for these swaps and for
 * RefersToRange is looked up again on every call from the range's reference position.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.common.ContainerUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XCellRangeReferrer;
import com.sun.star.sheet.XNamedRange;
import com.sun.star.sheet.XNamedRanges;
import com.sun.star.table.CellAddress;
import com.sun.star.uno.UnoRuntime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameImpl extends HelperInterfaceAdaptor
                      implements XName
{
    protected final static String __serviceName = "com.sun.star.helper.calc.Name";
    
    // members
    private XNamedRange mxNamedRange;
    private XNamedRanges mxNamedRanges;
    private SpreadsheetImpl moSpreadsheetImpl;
    private SheetImpl moSheetImpl;
    /**
     * True after the spreadsheet constructor, false after the sheet constructor; getName prefixes
     * the sheet name only when false, and RefersToRange passes the flag on to the range it
     * returns.
     */
    private boolean bParentIsDocument =true;

    public NameImpl(SpreadsheetImpl oSpreadsheet, XNamedRange oNamedRange, 
                    XNamedRanges oNamedRanges) throws BasicErrorException
    {
        super(__serviceName, oSpreadsheet);
        mxNamedRange = oNamedRange;
        mxNamedRanges = oNamedRanges;
        moSpreadsheetImpl = oSpreadsheet;
        bParentIsDocument = true;
    }
    
    public NameImpl(SheetImpl oSheet, XNamedRange oNamedRange, 
                    XNamedRanges oNamedRanges) throws BasicErrorException
    {
        super(__serviceName, oSheet);
        
        mxNamedRange = oNamedRange;
        mxNamedRanges = oNamedRanges;       
        moSheetImpl = oSheet;
        // The sheet constructor still needs the document, because getWorksheet looks sheets up
        // through moSpreadsheetImpl; the cast requires the sheet's parent to be a SpreadsheetImpl.
        moSpreadsheetImpl = (SpreadsheetImpl) moSheetImpl.getParent();
        bParentIsDocument = false;
    }
    
    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#Delete()
     */
    public void Delete() throws BasicErrorException
    {
        // Removes by the bare range name, not the sheet-prefixed form that getName may return.
        mxNamedRanges.removeByName(mxNamedRange.getName());
    }

    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#Index()
     */
    public int Index() throws BasicErrorException
    {
        String[] osNames = mxNamedRanges.getElementNames();
        int iIndex = ContainerUtilities.FieldInList(osNames, mxNamedRange.getName());
        
        // Adds one to the position found in the collection's name list, so a position of 0 is
        // reported as 1.
        return iIndex+1;
    }

    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#setName(String)
     */
    public void setName(String oName) throws BasicErrorException
    {
        mxNamedRange.setName(oName);
    }
    
    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#getName()
     */
    public String getName() throws BasicErrorException
    {
        String sName = "";
        if (bParentIsDocument)
        {
            sName = mxNamedRange.getName();
        }
        else
        {
            // For a sheet-level name the result takes the form sheet!name, for example
            // "Sheet1!Total" for range Total on sheet Sheet1.
            sName = getWorksheet().getName() ;
            sName = sName+"!"+mxNamedRange.getName();
        }
        
        return sName;
    }
    
    
    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#setRefersTo(String)
     */
    public void setRefersTo(String sRefersTo) throws BasicErrorException
    {
        setValue(sRefersTo);
    }
    
    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#getRefersTo()
     */
    public String getRefersTo() throws BasicErrorException
    {
        return getValue();
    }

    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#setRefersToR1C1(String)
     */
    public void setRefersToR1C1(String sRefersToR1C1) throws BasicErrorException
    {
        // R1C1 text goes through the same conversion as A1 text; no notation change is made here.
        setRefersTo(sRefersToR1C1);
    }
    
    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#getRefersToR1C1()
     */
    public String getRefersToR1C1() throws BasicErrorException
    {
        return getRefersTo();
    }
    
    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#setValue(String)
     */
    public void setValue(String sValue) throws BasicErrorException
    {        
        String sTo = getWorksheet().getName();
        String sFrom = sValue;
        
        // Worked example with sheet "Sheet1": "=Sheet1!A1:B2" loses its "=", gains "$" because it
        // starts with "Sheet1!", and the first "Sheet1!" becomes "Sheet1.", giving
        // "$Sheet1.A1:B2".
        if (sFrom.indexOf("=")==0)
        {
            sFrom = sFrom.substring(1);
        }
        
        // Only the sheet at the range's current reference position is converted; references naming
        // other sheets pass through with their "!" unchanged.
        if (sFrom.startsWith(sTo+"!"))
        {
            sFrom = "$"+sFrom;
        }
        
        String sTransformedDestination = sFrom.replaceFirst(sTo+"!", sTo+".");
        mxNamedRange.setContent(sTransformedDestination);
    }
    
    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#getValue()
     */
    public String getValue() throws BasicErrorException
    {
        String sValue = mxNamedRange.getContent();
        String sFrom = getWorksheet().getName();
        
        // Reverses setValue: "$Sheet1.A1:B2" becomes "Sheet1.A1:B2", then "Sheet1!A1:B2", then
        // "=Sheet1!A1:B2".
        if (sValue.startsWith("$"))
        {
            sValue = sValue.substring(1);
        }
        
        // Pattern.quote and Matcher.quoteReplacement make dots or other regex characters in the
        // sheet name match and insert literally.
        String sTo = sValue.replaceFirst(Pattern.quote(sFrom+"."), Matcher.quoteReplacement(sFrom+"!"));
        if (sTo.indexOf("=")!=0)
        {
            sTo = "="+sTo;
        }
        
        return sTo;
    }
    
    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#setNameLocal(String)
     */
    public void setNameLocal(String sName) throws BasicErrorException
    {
        // The local name is the same as the name; both setter and getter delegate.
        setName(sName);
    }
    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#getNameLocal()
     */
    public String getNameLocal() throws BasicErrorException
    {
        return getName();
    }

    private SheetImpl getWorksheet() throws BasicErrorException
    {
        // CellAddress.Sheet counts from zero while the sheet collection's Item is addressed from
        // one, hence the +1 below.
        CellAddress aAddress = mxNamedRange.getReferencePosition();
        // Conversion to Helper mechanism for getting sheet from index
        return (SheetImpl)moSpreadsheetImpl.getSheets().Item( new Integer( aAddress.Sheet +1 ) );
    }

    static Class cellRangeReferrerClass;

    /*
     * (non-Javadoc)
     * @see com.sun.star.helper.calc.XName#RefersToRange()
     */
    public XCalcRange RefersToRange() throws BasicErrorException
    {
        try
        {
            // The interface class is loaded on first use and cached in the static field
            // cellRangeReferrerClass for later calls.
            XCellRangeReferrer oReferrer =
                (XCellRangeReferrer) UnoRuntime.queryInterface(
                     cellRangeReferrerClass == null
                     ? (cellRangeReferrerClass =
            loadClass( "com.sun.star.sheet.XCellRangeReferrer" ) )
                     : cellRangeReferrerClass,
                     mxNamedRange );
            
            RangeHelperImpl aRangeHelperImpl = new RangeHelperImpl(getWorksheet());
            RangeImpl oTemp = (RangeImpl) aRangeHelperImpl.getRange(oReferrer.getReferredCells());
            // The returned range learns whether this name is document-level.
            oTemp.setNamedRangeParentToDocument(bParentIsDocument);
     
            return oTemp;
            
        }catch( com.sun.star.uno.Exception e )
        {
            // UNO failures are reported with code 1004; if that call returns, the method returns
            // null.
            DebugHelper.exception( 1004, "" );
        }
        
        return null;
    }
    
    
    /**
     * This function finds and loads a java class from any
     * calling java class.
     * @param s the name of the class to load. e.g
     *          "com.sun.star.uno.XInterface" instead of
     *          com.sun.star.uno.XInterface.class
     */
    static Class loadClass( String s )
    {
    try
    {
        return Class.forName( s );

    }
    catch( ClassNotFoundException classnotfoundexception )
    {
        // Rethrown as an Error, so callers of loadClass need not declare a checked exception.
        throw new NoClassDefFoundError( classnotfoundexception.getMessage() );
    }
    }

  
}
