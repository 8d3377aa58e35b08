/*
 * Represents the rows of a sheet range. It sets and reads a row height shared by the rows, returns
 * single rows by index, and applies the sheet's automatic outline to the range. Heights are
 * written scaled by 34 on the rows collection property set. getRowHeight compares, one by one, the
 * heights of the rows returned by Item. Because isColumn returns false, the inherited code works
 * on rows rather than columns.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.calc.SheetImpl;
import com.sun.star.helper.calc.XRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSheetOutline;
import com.sun.star.uno.UnoRuntime;

public class RangeRowsImpl extends RangeRowColumnImpl{
    //---------------------------------------------------*
    public RangeRowsImpl( SheetImpl parent, XPropertySet xPropertySet)
            throws BasicErrorException {
        super(parent, xPropertySet);
    }

    //---------------------------------------------------*
    /**
     * This property sets the height of the rows. <BR>
     * 
     * ALl rows in a range will receive the same height
     */
    public void setRowHeight(Object oHeight)
    throws BasicErrorException
    {
        try 
        {
            int nPixels  = NumericalHelper.toIntWithErrorMessage(oHeight);
            
            // An input of 15 is stored as 510; because the value goes to the rows collection, all
            // rows receive it.
            nPixels =  nPixels * 34;
            
            getXRowColumnPropertySet().setPropertyValue("Height", new Integer( nPixels) );
        }
        catch( com.sun.star.uno.Exception e)
        {
            DebugHelper.exception( 1004, "");
        }
    }
    //--------------------------------------------------------------------------*
    /**
     * @return the common height of all rows, or null if the heights differ
     */
    public Object getRowHeight()
    throws BasicErrorException
    {
        int nRows      = getCount();
        int nHeight    = 0;
        int nRowHeight = 0;
        
        // The loop is 1-based; with no rows it ends at once and Integer 0 is returned.
        for ( int i = 1;  i <= nRows; i++ ) 
        {
            XRange xRange = (XRange) Item( new Integer(i),null);
            
            RangeSingleRowImpl range_Item  = (RangeSingleRowImpl)xRange;
            
            nRowHeight = (int) range_Item.Height();
            
            if ( i == 1) nHeight = nRowHeight;
            
            // The first row sets the reference value, and any later row that differs returns null
            // at once.
            if ( nRowHeight != nHeight ) return null;
        }
        return new Integer(nHeight);
    }
    public XRange Item( Object row, Object column )
    
    throws BasicErrorException
    {
        // This version has no catch block, unlike RangeColumnsImpl.Item, so exceptions from
        // getRowsItem reach the caller.
        RangeHelperImpl parent = new RangeHelperImpl( mParent, getXCellRange(), getXSpreadsheet());
        
        return parent.getRowsItem( row, column, false );
    }
    
    //--------------------------------------------------------------------------*
    static private Class xSheetOutlineClass = null;
	
	public void AutoOutline()
    throws BasicErrorException
    {
        XSheetOutline xOutL = (XSheetOutline) 
                        UnoRuntime.queryInterface(xSheetOutlineClass == null ? 
                                xSheetOutlineClass = classForName("com.sun.star.sheet.XSheetOutline"):
                                    xSheetOutlineClass, getXSpreadsheet());

        
        // The outline is computed over this range's address on its spreadsheet.
        xOutL.autoOutline( getXCellRangeAddressable().getRangeAddress() );
    }
    
	//--------------------------------------------------------------------------*
    protected boolean isColumn() {
        // Makes the inherited code use the rows collection, OptimalHeight, and the shift-down and
        // shift-up defaults.
        return false;
    }
	//--------------------------------------------------------------------------*

	
    static Class classForName( String className )
	{
		Class class_ = null;
		try
		{
			class_ = Class.forName( className );

		}
		catch ( ClassNotFoundException e )
		{
			// Rethrows the failure as an unchecked error with the original cause attached.
			throw (NoClassDefFoundError) new NoClassDefFoundError(). initCause( e );
		}
		return class_;
	}
}
