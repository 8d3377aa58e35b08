package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.calc.SheetImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.CellDeleteMode;
import com.sun.star.table.XColumnRowRange;
import com.sun.star.uno.UnoRuntime;

/**
 * A range that covers a single column, with column specific behavior such as
 * the column width and deleting the whole column.
 */

public class RangeSingleColumnImpl extends RangeRowColumnImpl {
    public RangeSingleColumnImpl(SheetImpl parent, XPropertySet xPropertySet)
    		            throws BasicErrorException {
        super(parent, xPropertySet);
    }

    protected boolean isColumn() {
        return true;
    }

    /**
     * @return The default delete direction in which the cells are moved to the left.
     */
    public CellDeleteMode getCellDeleteMode() {
        return CellDeleteMode.LEFT;
    }
	
    static private Class xColumnRowRangeClass = null;
    
    /**
     * Deletes the entire sheet column at the range's start column through the sheet's column
     * collection, and oShift is not used. For a range in column C, StartColumn is 2, so
     * removeByIndex(2, 1) removes that one column.
     */
    public void Delete( Object oShift )
    throws BasicErrorException
    {
        int nTop = getXCellRangeAddressable().getRangeAddress().StartColumn;
        
        XColumnRowRange xColumnsRowRange = (XColumnRowRange) 
        UnoRuntime.queryInterface(xColumnRowRangeClass == null ?
                xColumnRowRangeClass = 
                    classForName(  "com.sun.star.table.XColumnRowRange") :
                        xColumnRowRangeClass, 
                		getXSpreadsheet());
        
        
        /*
         * Removes the column from the sheet's columns via its index
         */
        xColumnsRowRange.getColumns().removeByIndex( nTop, 1);
    }

    /**
     * @return the width of the column
     */
    
    public double Width()
    throws BasicErrorException
    {
        int nTwips = 0;
        
        try 
        {
            XPropertySet  xPropertySet = getXRowColumnPropertySet();
            
            Integer oTwips =  (Integer)(xPropertySet.getPropertyValue("Width")) ;
            nTwips = oTwips.intValue();
            // Integer division drops the remainder. A width set through setColumnWidth reads back
            // unchanged, for example 10 stored as 1940. Other stored widths are truncated, for
            // example 2000 reads as 10.
            nTwips /= 194;
        } 
        catch( com.sun.star.uno.Exception e)
        {
            DebugHelper.exception( 1004, "");
        }
        
        // If the read fails and the error report returns, 0 is returned.
        return nTwips;
    }
    /**
     * Returns the width of the column
     */
    
    public Object getColumnWidth() throws BasicErrorException {
        
        return new Integer((int)Width());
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
            // The width is scaled the same way as in the column collection, so 10 becomes 1940.
            // Inputs above 11,069,503 overflow int.
            nPixels =  nPixels * 194;
               
            XPropertySet xPropertySet = getXRowColumnPropertySet();
            
            xPropertySet.setPropertyValue("Width",new Integer( nPixels) );
        }
        catch( com.sun.star.uno.Exception e)
        {
            DebugHelper.exception( 1004, "");
        }
    } // end setColumnWidth
    /**
     * Returns the address of the column range.
     */
    public String Address( Object oRowAbsolute, Object oColumnAbsolute,
            Object oReferenceStyle, Object oExternal, Object oRelativeTo)
        throws BasicErrorException {
        
        return AddressImpl.getAddressforRange( this, oRowAbsolute, 
                oColumnAbsolute, oReferenceStyle, oExternal, oRelativeTo);
    }
    /**
     * Returns the number of cells with numerical values in a single column range.
     */
    protected int getSourceCount()
    throws BasicErrorException
    {
        int nCount = 0;
        try
        {
            // The value table holds one array per row. Only the first entry of each row is
            // examined, and it is counted only when it is valid and numerical.
            Object[][]oTable = (Object[][]) super.getValue();
            int nLimit = oTable.length;
            
            for ( int i=0; i < nLimit; i++ )
            {
                if (NumericalHelper.isValidAndNumerical(oTable[i][0])) nCount ++ ;
            }
        }
        catch( com.sun.star.uno.Exception e)
        {
            DebugHelper.exception( 1004, "");
        }
        
        return nCount;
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
			throw (NoClassDefFoundError) new NoClassDefFoundError(). initCause( e );
		}
		return class_;
	}
    
}
