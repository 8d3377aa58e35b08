/*
 * Represents the columns of a sheet range. It counts them, reads and writes a width shared by all
 * of them, returns single columns by index, and groups or ungroups them in the sheet outline.
 * Widths are stored scaled by 194: setColumnWidth multiplies by this factor and each
 * RangeSingleColumnImpl.Width divides by it. getColumnWidth uses Item to wrap each column as a
 * single-column range built by RangeHelperImpl. Group and Ungroup share one lazily loaded
 * XSheetOutline class reference.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.calc.SheetImpl;
import com.sun.star.helper.calc.XRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSheetOutline;
import com.sun.star.table.TableOrientation;
import com.sun.star.uno.UnoRuntime;

public class RangeColumnsImpl extends RangeRowColumnImpl
{
    //---------------------------------------------------*
    public RangeColumnsImpl( SheetImpl parent, XPropertySet xPropertySet) 

    throws BasicErrorException
    {
        super( parent, xPropertySet);
    }

    //---------------------------------------------------*
    public int getCount()
    {
        // Counts the columns of the underlying column/row range, and getColumnWidth visits indices
        // 1 through this count.
        return getXColumnRowRange().getColumns().getCount();
    }
    //---------------------------------------------------*
    protected boolean isColumn()
    {
        // Returning true makes the inherited code use the columns collection, OptimalWidth, and
        // the shift-right and shift-left defaults.
        return true;
    }
    //---------------------------------------------------*
    /**
     * @return the common width of all columns, or null if the widths differ
     */
    public Object getColumnWidth() throws BasicErrorException
    {
		int nColumns     = getCount();
		int nWidth       = 0;
		int nColumnWidth = 0;

        // Indices are 1-based; with zero columns the loop is skipped and Integer 0 is returned.
        for ( int i = 1;  i <= nColumns; i++ ) {
			
			XRange xRange = (XRange) Item( new Integer(i), null);
			// The cast assumes Item yields a RangeSingleColumnImpl for every index.
			RangeSingleColumnImpl range_Item  = (RangeSingleColumnImpl)xRange;
			
			nColumnWidth = (int)range_Item.Width();
			
			if ( i == 1) nWidth = nColumnWidth;
			
			// The first column sets the reference value; widths 10, 10, 12 return null at i = 3,
			// while 10, 10, 10 return 10.
			if ( nColumnWidth != nWidth ) return null;
        }
		return new Integer(nWidth);
    }
    
    //---------------------------------------------------*
    /**
     * Sets the width. 
     */
    public void setColumnWidth( Object oWidth)
        throws BasicErrorException
    {
        try 
        {
            int nPixels  = NumericalHelper.toIntWithErrorMessage( oWidth );
            
            // Uses the same factor that Width divides by, so an input of 5 is stored as 970 and
            // reads back as 970 / 194 = 5.
            nPixels =  nPixels * 194;
            
            // The value is set on the whole columns collection, so every column in the range gets
            // the same width.
            getXRowColumnPropertySet().setPropertyValue("Width", new Integer( nPixels) );  
        }
        catch( com.sun.star.uno.Exception e)
        {
            DebugHelper.exception( 1004, "");
        }
    } // end setColumnWidth
    //---------------------------------------------------*
    
    public XRange Item( Object row, Object column )
    
    throws BasicErrorException
    {
        XRange xResult = null;
        
        try
        {
            // A new helper is built on each call from the parent sheet, the cell range and the
            // spreadsheet.
            RangeHelperImpl parent = new RangeHelperImpl( mParent, getXCellRange(), getXSpreadsheet());
            
            xResult = parent.getColumnsItem( row, column,false );
        }
        
        catch( com.sun.star.uno.Exception e)
        {
            DebugHelper.exception( 1004, "");
        }
        
       // If DebugHelper.exception returns after a UNO error, this returns null.
       return  xResult;
    }
    //--------------------------------------------------------------------------*
    static private Class xSheetOutlineClass = null;
    
    public void Group()
    {     
            // The outline interface comes from the whole spreadsheet, and the range address
            // chooses which columns are grouped.
            XSheetOutline xOutL = (XSheetOutline) 
            UnoRuntime.queryInterface( xSheetOutlineClass == null ? 
                    xSheetOutlineClass = 
                            classForName( "com.sun.star.sheet.XSheetOutline") : 
                        xSheetOutlineClass , getXSpreadsheet()); 
            
            // this is called on the column range, then the range address determine incidentally the
            // fact that column's group must be created. The range address height is useless but required
            // 
            xOutL.group( getXCellRangeAddressable().getRangeAddress(), TableOrientation.COLUMNS );       
    }
    //--------------------------------------------------------------------------*
    public void Ungroup()
    {
        XSheetOutline xOutL = (XSheetOutline) 
                        UnoRuntime.queryInterface( xSheetOutlineClass == null ? 
                        xSheetOutlineClass = 
                classForName( "com.sun.star.sheet.XSheetOutline"): 
                        xSheetOutlineClass , getXSpreadsheet());
        
        // this is called on the column range, then the range address determine incidentally the
        // fact that column's group must be deleted. The range address height is useless but required
        // 
        xOutL.ungroup( getXCellRangeAddressable().getRangeAddress(), TableOrientation.COLUMNS );
    }
	static Class classForName( String className )
    {
        Class class_ = null;
        try
        {
            class_ = Class.forName( className );

        }
        catch ( ClassNotFoundException e )
        {
            // Turns the checked exception into an unchecked error, keeping the cause, so callers
            // need no throws clause.
            throw (NoClassDefFoundError) new NoClassDefFoundError(). initCause( e );
        }
        return class_;
    }
}
