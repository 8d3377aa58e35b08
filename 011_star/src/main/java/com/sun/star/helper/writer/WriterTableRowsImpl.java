/*
 * Exposes a contiguous, inclusive range of rows of a Writer text table through a Word-style rows
 * interface, with zero-based bounds iFirstRowIndex..iLastRowIndex into the table's XTableRows.
 * Item offsets one-based positions into that range and goes through getRowAtIndex, which caches
 * one WriterTableRowImpl per zero-based table row; delete() keeps that cache and the bounds in
 * step after rows are removed. Break and spacing settings loop over the range's rows or cells and
 * write UNO properties. Alignment and left indent act on the parent TableImpl or the table's own
 * property set, and are refused unless the range spans as many rows as the table holds. Caught UNO
 * exceptions are handed to DebugHelper.exception.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.table.XTableRows;
import com.sun.star.text.XTextTable;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Set;

/**
 * Several methods cast getParent() to TableImpl, so the parent passed to the constructors must
 * stay a TableImpl.
 */
public class WriterTableRowsImpl extends HelperInterfaceAdaptor implements XWriterTableRows, XUnoAccess
{
    protected static final String __serviceName = "com.sun.star.helper.writer.Rows";
    protected XTextTable xTable;
    protected XTableRows xRows;
    /**
     * Zero-based, inclusive indices into xRows; Count() and every per-row loop are derived from
     * them.
     */
    protected int iFirstRowIndex, iLastRowIndex;
    /**
     * Maps an Integer zero-based table row index to its WriterTableRowImpl wrapper, so repeated
     * lookups of one row return the same object.
     */
    protected Hashtable writerTableRowCache;

    /**
     * Covers the whole table by passing -1 bounds, which the main constructor turns into 0 and the
     * current row count minus one.
     */
    public WriterTableRowsImpl( TableImpl parent, XTextTable xTable ) throws BasicErrorException
    {
        this( parent, xTable, -1, -1 );
    }

    public WriterTableRowsImpl( TableImpl parent, XTextTable xTable, int iFirstRowIndex, int iLastRowIndex )
        throws BasicErrorException
    {
        super( __serviceName, parent );
        // A null table is reported here, before getRows() would be called on it.
        if( xTable == null )
            DebugHelper.exception(51,"Cannot instantiate with a null parameter");
        this.xTable = xTable;
        this.xRows = this.xTable.getRows();

        // Either bound being -1 selects the whole table, e.g. a 5-row table gives 0..4; any other
        // pair is stored as given.
        if( iFirstRowIndex == -1 || iLastRowIndex == -1 )
        {
            this.iFirstRowIndex = 0;
            this.iLastRowIndex = this.xRows.getCount()-1;
        }
        else
        {
            this.iFirstRowIndex = iFirstRowIndex;
            this.iLastRowIndex = iLastRowIndex;
        }

        this.writerTableRowCache = new Hashtable();
    }

    // Implement/overwrite interface
    // ----------------------------------------------------------------------
    public XWriterTableRow Item( Object rc ) throws BasicErrorException
    {
        XWriterTableRow row = null;
        int iLocalRow = -1;
        try
        {
            // Callers use one-based positions within the range, so rc=1 becomes the range's first row.
            iLocalRow = NumericalHelper.toInt( rc ) - 1 + this.iFirstRowIndex;
            row = getRowAtIndex( iLocalRow );

        } catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception(e);
        }
        return row;
    }

    public int getAlignment() throws BasicErrorException
    {
        // The value comes from the parent table, so every rows range of the same table reports the
        // same alignment whatever rows it covers.
        int iAlign = ((TableImpl)this.getParent()).getAlignment();
        int iReturn = 0;
        // table alignment 1 maps to row alignment 2 and vice versa, anything else to 0
        switch( iAlign )
        {
            case 1: iReturn = 2; break;
            case 2: iReturn = 1; break;
            default: iReturn = 0;
        }
        return iReturn;
    }

    public XRange ConvertToText( Object Separator, Object NestedTableLevel ) throws BasicErrorException
    {
        TableImpl table = (TableImpl)getParent();
        XWriterTableRows tableRows = table.Rows();
        int iRowCount = Count();
        // Converting is only allowed when this range has as many rows as the table's full Rows();
        // the whole table is then converted through the parent, not just these rows.
        if( tableRows.Count() != iRowCount )
        {
            DebugHelper.exception(73,"");
        }
        XRange range = table.ConvertToText( Separator, NestedTableLevel );
        return range;
    }

    public void setAlignment( int iAlignment ) throws BasicErrorException
    {
        int siHoriOrient = 0;
        // row alignment 0/1/2 maps to table alignment 3/2/1
        switch( iAlignment )
        {
            case 0: siHoriOrient = 3; break;
            case 1: siHoriOrient = 2; break;
            case 2: siHoriOrient = 1; break;
            default: DebugHelper.exception(51,"Invalid value for row alignment");
        }

        // The alignment is table-wide, so a partial range is rejected, e.g. rows 2..4 of a 10-row
        // table give a count of 3 against 10.
        if( iLastRowIndex-iFirstRowIndex+1 != this.xTable.getRows().getCount() )
            DebugHelper.exception(51,
                "No support of this method for the current rows object");

        TableImpl table = (TableImpl)getParent();
        table.setAlignment( siHoriOrient );
    }

    public void Add( Object aBeforeRow ) throws BasicErrorException
    {
        // The default position is the table's row count, i.e. after the table's last row rather
        // than after this range's last row.
        int iPosition = this.xRows.getCount();
        // With no row given, or a void Any, the new row is added at the end.
        if( aBeforeRow != null && !AnyConverter.isVoid( aBeforeRow ) )
        {
            try
            {
                XWriterTableRow row = (XWriterTableRow) OptionalParamUtility.getObject(
                    XWriterTableRow.class,
                     aBeforeRow );
                // Index() is one-based, so subtracting one yields the zero-based position of the
                // given row and the new row takes that position.
                iPosition = row.Index() - 1;
            } catch ( com.sun.star.lang.IllegalArgumentException e )
            {
                DebugHelper.exception(e);
            }
        }
        // Neither the bounds nor the row cache change here, so Count() is the same after the
        // insert.
        this.xRows.insertByIndex( iPosition, 1 );
    }

    public void setSpaceBetweenColumns( double fpSpaceBetweenColumns ) throws BasicErrorException
    {
        // Negative spacing is reported; zero is accepted.
        if( fpSpaceBetweenColumns < 0.0d )
            DebugHelper.exception(51,"This spaceing is not allowed.");

        // The point value is converted once, to hundredths of a millimetre, and that value is
        // written to every cell.
        int iSpace = WriterUtilities.pointsToHundredthsMillimeter((float) fpSpaceBetweenColumns);

        for( int iCurrentRow = this.iFirstRowIndex; iCurrentRow <= this.iLastRowIndex; ++iCurrentRow )
        {
            // Cells are reached through the cached row wrappers, so this fills the cache for every
            // row in the range.
            XWriterTableCells cells = getRowAtIndex( iCurrentRow ).Cells();
            // iRows holds the number of cells in this row, not a row count.
            int iRows = cells.Count();
            for( int iCurrentCell = 0; iCurrentCell < iRows; ++iCurrentCell )
            {
                try
                {
                    // The casts need Cells() to return WriterTableCellsImpl holding
                    // WriterTableCellImpl objects; the UNO cell underneath is what carries the
                    // border-distance properties.
                    XCell xCell = ((WriterTableCellImpl)((WriterTableCellsImpl)cells).getTableCell( iCurrentCell )).getTableCell();
                    XPropertySet xPropSet = (XPropertySet) OptionalParamUtility.getObject(
                        XPropertySet.class,
                        xCell);
                    // The same distance goes on both the left and the right side of each cell.
                    xPropSet.setPropertyValue("LeftBorderDistance", new Integer(iSpace) );
                    xPropSet.setPropertyValue("RightBorderDistance", new Integer(iSpace) );
                } catch ( com.sun.star.lang.IndexOutOfBoundsException e ) { DebugHelper.exception(e); }
                catch ( com.sun.star.lang.IllegalArgumentException e )
                {
                    DebugHelper.exception(e);
                } catch ( UnknownPropertyException e )
                {
                    DebugHelper.exception(e);
                } catch ( PropertyVetoException e )
                {
                    DebugHelper.exception(e);
                } catch (WrappedTargetException e )
                {
                    DebugHelper.exception(e);
                }
            }
        }
    }

    public double getSpaceBetweenColumns() throws BasicErrorException
    {
        // currently just get the value from the first cell.
        // This is the left margin of the first cell!
        double fpReturn = -1.f;
        // If a caught exception does not end the call, the -1 start value is what gets returned.
        try
        {
            // Only the first cell of the range's first row is read, even if other cells hold
            // different distances.
            XWriterTableCells cells = getRowAtIndex( this.iFirstRowIndex ).Cells();
            XCell xCell = ((WriterTableCellImpl)((WriterTableCellsImpl)cells).getTableCell( 0 )).getTableCell();
            XPropertySet xPropSet = (XPropertySet) OptionalParamUtility.getObject(
                                                                        XPropertySet.class,
                                                                        xCell);

            int iLeftDistance = WriterUtilities.getIntFromObject( xPropSet.getPropertyValue( "LeftBorderDistance" ) );
            // Converted back to points, the unit the setter takes.
            fpReturn = WriterUtilities.hundredthsMillimeterToPoints( iLeftDistance );
        } catch ( com.sun.star.lang.IndexOutOfBoundsException e ) { DebugHelper.exception(e); }
        catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception(e);
        } catch ( UnknownPropertyException e )
        {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e )
        {
            DebugHelper.exception(e);
        }
        return fpReturn;
    }

    public int Count() throws BasicErrorException
    {
        // The bounds are fixed at construction and shrunk by delete(), so rows inserted later are
        // not reflected here.
        return iLastRowIndex-iFirstRowIndex+1;
    }

    public void Delete() throws BasicErrorException
    {
        // Removes exactly this range's rows; when that is the whole table, delete() also drops the
        // table from its parent's table cache instead of adjusting the bounds.
        delete( this.iFirstRowIndex, Count() );
    }

    public void setAllowBreakAcrossPages( Object rc ) throws BasicErrorException
    {
        // i starts at 1, so an rc that fails to convert is only warned about and enables breaking
        // on every row.
        int i = 1;
        try
        {
            i = NumericalHelper.toInt( rc );
        } catch ( com.sun.star.lang.IllegalArgumentException e ) { DebugHelper.warning(e); }
        // 9999999 is wdUndefined
        if ( i == WordConstants.Undefined.wdUndefined )
            DebugHelper.writeInfo("'AllowBreakAcrossPages' set to wdUndefined is ignored");
        else
        {
            try
            {
                // Any nonzero value, e.g. 1, -1 or 2, sets IsSplitAllowed to true on each row of
                // the range; only 0 sets false.
                for( int iCurrentRow = this.iFirstRowIndex; iCurrentRow <= this.iLastRowIndex; ++iCurrentRow )
                {
                    XPropertySet xPropSet = (XPropertySet) OptionalParamUtility.getObject(
                        XPropertySet.class,
                        this.xRows.getByIndex( iCurrentRow ));
                    xPropSet.setPropertyValue("IsSplitAllowed", new Boolean( i != 0 ) );
                }
            } catch ( com.sun.star.uno.Exception e )
            {
                // A failure partway through leaves the earlier rows already changed.
                DebugHelper.exception(e);
            }
        }
    }

    public Object getAllowBreakAcrossPages() throws BasicErrorException
    {
        // bPropertyRowOne holds the first row's value; it stays false if the range has no rows.
        boolean bPropertyRowOne=false, bPropertyRowNext;

        try
        {
            for( int iCurrentRow = this.iFirstRowIndex; iCurrentRow <= this.iLastRowIndex; ++iCurrentRow )
            {
                XPropertySet xPropSet = (XPropertySet) OptionalParamUtility.getObject(
                    XPropertySet.class,
                    this.xRows.getByIndex( iCurrentRow ));
                bPropertyRowNext = NumericalHelper.toBoolean( xPropSet.getPropertyValue( "IsSplitAllowed" ) );
                // The loop returns wdUndefined as an Integer as soon as a row differs from the
                // first; if all agree, the shared value comes back as a Boolean, so callers get
                // one of two types.
                if( iCurrentRow == this.iFirstRowIndex )
                    bPropertyRowOne = bPropertyRowNext;
                else if( bPropertyRowNext != bPropertyRowOne )
                    return new Integer(WordConstants.Undefined.wdUndefined);
            }
        } catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception(e);
        }
        return new Boolean( bPropertyRowOne );
    }

    public void SetLeftIndent( Object leftIndent, Object rulerStyle ) throws BasicErrorException
    {
        // Both arguments are required; null for either is reported.
        if( leftIndent == null || rulerStyle == null )
            DebugHelper.exception(51,"Parameters are mandatory");

        // The indent moves the whole table, so it is refused for a range that does not span as
        // many rows as the table has.
        if( this.iLastRowIndex-this.iFirstRowIndex+1 != this.xTable.getRows().getCount() )
            DebugHelper.exception(51,
                "No support of this method for the current rows object");

        try
        {
            // The indent is taken as a whole number of points; the helpers convert it where they
            // write table properties.
            int iLeftIndent = NumericalHelper.toInt( leftIndent );
            int iRulerStyle = NumericalHelper.toInt( rulerStyle );
            // A fresh columns object over the whole table is built on each call and passed to the
            // helpers that resize columns.
            WriterTableColumnsImpl columns = new WriterTableColumnsImpl( (TableImpl)getParent(), this.xTable );
            // 0 = adjust none, 1 = proportional, 2 = first column, 3 = same width
            switch( iRulerStyle )
            {
                case 0:
                {
                    setIndentWithAdjustNone( iLeftIndent );
                }
                break;
                case 1:
                    setIndentWithAdjustProportional( columns, iLeftIndent );
                    break;
                case 2:
                    setIndentWithAdjustFirstColumn( columns, iLeftIndent );
                    break;
                case 3:
                    setIndentWithAdjustSameWidth( columns, iLeftIndent );
                    break;
                default: DebugHelper.exception(420,"Illegal Argument for WdRulerStyle");
            }
        } catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception(e);
        }
    }

    // ----------------------------------------------------------------------
    protected void delete( int from, int count ) throws BasicErrorException
    {
        // bAll is decided before removal, because the row count it compares against changes
        // afterwards.
        boolean bAll = false;
        if( from == 0 && count == this.xRows.getCount() )
            bAll = true;
        this.xRows.removeByIndex( from, count );
        if( bAll )
        {
            // the whole table is removed: drop it from the table cache
            TableImpl table = (TableImpl)getParent();
            ((TablesImpl)table.getParent()).removeFromTableCache( table.getName() );
        }
        else
        {
            // delete cache entries
            Set key = this.writerTableRowCache.keySet();
            // Keys are sorted ascending so that moving an entry down by count never overwrites one
            // not yet visited; e.g. deleting 2 rows at 1 with keys 1,2,3,4,5 removes 1 and 2, then
            // moves 3 to 1, 4 to 2 and 5 to 3.
            Integer[] oKeys = (Integer[]) key.toArray( new Integer[key.size()] );
            Arrays.sort( oKeys );

            for( int k = 0; k < oKeys.length; ++k )
            {
                int iKey = oKeys[k].intValue();
                if( (iKey >= from) && (iKey < from+count) )
                    this.writerTableRowCache.remove( oKeys[k] );
                else if( iKey >= from+count )
                { // move next entries to new position
                    Integer newKey = new Integer( iKey-count );
                    Object object = this.writerTableRowCache.remove( oKeys[k] );
                    ((WriterTableRowImpl) object).index = iKey-count;
                    this.writerTableRowCache.put( newKey, object );
                }
            }
            // Bounds shift by the rows removed before or inside the range. For range 3..6,
            // delete(1,2) gives 1..4; for range 2..5, delete(2,4) gives 2..1, so Count() is 0;
            // rows deleted after the range change nothing.
            if( from <= this.iFirstRowIndex )
                this.iFirstRowIndex -= Math.min( count, this.iFirstRowIndex - from );
            this.iLastRowIndex -= Math.max( 0, Math.min( count, this.iLastRowIndex - from + 1 ) );
        }
    }

    // ----------------------------------------------------------------------
    private XWriterTableRow getRowAtIndex( int iRow ) throws BasicErrorException
    {
        WriterTableRowImpl tableRow = (WriterTableRowImpl)this.writerTableRowCache.get(new Integer( iRow ));
        if( tableRow == null )
        {
            tableRow = new WriterTableRowImpl(this, this.xTable, this.xRows, iRow+1);
            this.writerTableRowCache.put(new Integer(iRow), tableRow );
        }
        return tableRow;
    }

    /**
     * Shrinks the first column by the indent as getWidth reports it, e.g. 100 with an indent of 20
     * becomes 80, then moves the margin by the same indent so the other columns keep their widths.
     */
    private void setIndentWithAdjustFirstColumn( WriterTableColumnsImpl columns, int iLeftIndent )
        throws BasicErrorException
    {
        try {
            WriterTableColumnImpl column = (WriterTableColumnImpl)columns.Item( new Integer(1) );
            int iWidth = NumericalHelper.toInt( column.getWidth() );
            iWidth -= iLeftIndent;
            column.setWidth( new Integer(iWidth) );
            setIndentWithAdjustNone( iLeftIndent );
        } catch ( com.sun.star.lang.IndexOutOfBoundsException e ) { DebugHelper.exception(e); }
        catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception(e);
        }
    }

    /**
     * Moves the table by changing only LeftMargin; column widths and the table Width stay as they
     * are. Each of the other modes calls this after its own width changes.
     */
    private void setIndentWithAdjustNone( int iLeftIndent ) throws BasicErrorException
    {
        try
        {
            XPropertySet xPropSet  = (XPropertySet)UnoRuntime.queryInterface(
                XPropertySet.class,
                xTable);

            // The indent, in points, is added to the current margin rather than replacing it, so a
            // margin of 1000 with an indent of 36 pt (1270) becomes 2270. A negative indent moves
            // the table left.
            int iAdjust = AnyConverter.toInt(xPropSet.getPropertyValue("LeftMargin"));
            iAdjust += WriterUtilities.pointsToHundredthsMillimeter(iLeftIndent);
            xPropSet.setPropertyValue("LeftMargin",new Integer(iAdjust));
        }
        catch(UnknownPropertyException e)
        {
            DebugHelper.exception(e);
        }
        catch(PropertyVetoException e)
        {
            DebugHelper.exception(e);
        }
        catch(com.sun.star.lang.IllegalArgumentException e)
        {
            DebugHelper.exception(e);
        }
        catch(WrappedTargetException e)
        {
            DebugHelper.exception(e);
        }
    }

    private void setIndentWithAdjustProportional( WriterTableColumnsImpl columns, int iLeftIndent )
        throws BasicErrorException
    {
        try
        {
            XPropertySet xPropSet  = (XPropertySet)UnoRuntime.queryInterface(
                XPropertySet.class,
                xTable);
            int iTableWidth = AnyConverter.toInt(xPropSet.getPropertyValue("Width"));
            // The new table width is the current Width minus the indent converted from points.
            int iNewTableWidth = iTableWidth - WriterUtilities.pointsToHundredthsMillimeter(iLeftIndent);
            // Every width is scaled by the new-to-old table ratio. For example, with a table width
            // of 10000 and an indent converted to 1000 the factor is 0.9, and a 2000-wide column
            // becomes 1800.
            double fpFactor = (double)iNewTableWidth / (double)iTableWidth;
            int iColumnCount = columns.Count();
            for( int iColumn = 1; iColumn <= iColumnCount; ++iColumn )
            {
                try
                {
                    WriterTableColumnImpl column = (WriterTableColumnImpl)columns.Item( new Integer(iColumn) );
                    int oldWidth = NumericalHelper.toInt( column.getWidth() );
                    double dNewWidth = (double)oldWidth * fpFactor;
                    // Each scaled width is truncated to an int, so the columns can add up to
                    // slightly less than the new width.
                    column.setWidth( new Integer((int)dNewWidth) );
                } catch ( com.sun.star.lang.IndexOutOfBoundsException e ) { DebugHelper.exception(e); }
                catch ( com.sun.star.lang.IllegalArgumentException e )
                {
                    DebugHelper.exception(e);
                }
            }
            // The margin and the table Width are written only after every column has been resized.
            setIndentWithAdjustNone( iLeftIndent );
            xPropSet.setPropertyValue("Width", new Integer(iNewTableWidth) );
        }
        catch(PropertyVetoException e)
        {
            DebugHelper.exception(e);
        }
        catch(UnknownPropertyException e)
        {
            DebugHelper.exception(e);
        }
        catch(com.sun.star.lang.IllegalArgumentException e)
        {
            DebugHelper.exception(e);
        }
        catch(WrappedTargetException e)
        {
            DebugHelper.exception(e);
        }
    }

    private void setIndentWithAdjustSameWidth( WriterTableColumnsImpl columns, int iLeftIndent )
        throws BasicErrorException
    {
        try
        {
            XPropertySet xPropSet  = (XPropertySet)UnoRuntime.queryInterface(
                XPropertySet.class,
                xTable);
            int iTableWidth = AnyConverter.toInt(xPropSet.getPropertyValue("Width"));
            // The reduced table width stays in hundredths of a millimetre and is written back as
            // Width at the end.
            iTableWidth -= WriterUtilities.pointsToHundredthsMillimeter(iLeftIndent);
            int iColumnCount = columns.Count();
            // The reduced width is split into one equal part per column, in points as setWidth
            // takes it, and truncated. For example, 9000 minus an indent converted to 900 is 8100
            // (229.6 pt), giving 57 pt each for 4 columns; the remainder is lost.
            double dWidth = WriterUtilities.hundredthsMillimeterToPoints(iTableWidth) / iColumnCount;
            int iSameWidth = (int)dWidth;
            for( int iColumn = 1; iColumn <= iColumnCount; iColumn++ )
            {
                WriterTableColumnImpl column = (WriterTableColumnImpl)columns.Item( new Integer(iColumn) );
                column.setWidth( new Integer(iSameWidth) );
            }
            // All columns are set before the margin moves and the table Width shrinks.
            setIndentWithAdjustNone( iLeftIndent );
            xPropSet.setPropertyValue("Width", new Integer(iTableWidth) );
        }
        catch(PropertyVetoException e)
        {
            DebugHelper.exception(e);
        }
        catch(UnknownPropertyException e)
        {
            DebugHelper.exception(e);
        }
        catch ( com.sun.star.lang.IndexOutOfBoundsException e ) { DebugHelper.exception(e); }
        catch(com.sun.star.lang.IllegalArgumentException e)
        {
            DebugHelper.exception(e);
        }
        catch(WrappedTargetException e)
        {
            DebugHelper.exception(e);
        }
    }

    /**
     * Returns the whole table's XTableRows, not a collection limited to this range.
     */
    public Object getUnoObject() throws com.sun.star.script.BasicErrorException
    {
        return this.xRows;
    }

}
