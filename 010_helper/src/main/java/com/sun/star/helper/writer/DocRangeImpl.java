/*
 * Builds a Writer text range by placing a text cursor whose selection runs from a start range to
 * an end range, or to the end of the text when no end is given. Every non-copy constructor funnels
 * into the five-argument constructor, which resolves the text object and then collapses and
 * extends the cursor. The copy constructor builds a fresh cursor over the source's current range,
 * so the copy moves independently. Tables, rows and columns come from a new TablesImpl built on
 * the stored RangeImpl each time they are requested.
 */
package com.sun.star.helper.writer;

import com.sun.star.container.NoSuchElementException;
import com.sun.star.frame.XModel;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XText;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.UnoRuntime;

/**
 * Implements the XRange interface which represents a range of text in the document
 * The start / end of the range can be at the very beginning / end of the document.
 */
public class DocRangeImpl extends BaseRangeImpl
{
    protected static final String __serviceName = "com.sun.star.helper.writer.Range";


    public DocRangeImpl( RangeImpl rangeImpl, XTextRange xStartRange, XTextRange xEndRange, XText xText, boolean startAnchorAtEndOfDoc )
    {
        // The RangeImpl must be set first because its model supplies the document whose main text
        // is the fallback when xText is null.
        m_props.setRangeImpl( rangeImpl );
        
        // Get the document of this range
        XModel xModel = rangeImpl.getXModel();
        XTextDocument xDoc = (XTextDocument)
            UnoRuntime.queryInterface( XTextDocument.class, xModel );
        
        if ( xText == null )
            m_props.setXText( xDoc.getText() );
        else
            m_props.setXText( xText );
        
        // The cursor is created on the resolved text, so a null xText places the range in the
        // document's main text.
        m_props.setXTextCursor( RangeHelper.initCursor( xStartRange, m_props.getXText() ) );
        
        // collapse
        m_props.getXTextCursor().collapseToStart();
        if ( xEndRange == null )
            m_props.getXTextCursor().gotoEnd( true );
        else
            m_props.getXTextCursor().gotoRange( xEndRange, true );

        // Only the two-argument-with-flag constructor passes a caller value; every other overload
        // passes false.
        m_props.setMaySpanEndOfDocument( startAnchorAtEndOfDoc );
    }
    
    
    public DocRangeImpl( RangeImpl rangeImpl, XTextRange xStartRange )
    {
        this( rangeImpl, xStartRange, null, null, false );
    }
    
    public DocRangeImpl( RangeImpl rangeImpl, XTextRange xStartRange, boolean startAnchorAtEndOfDoc )
    {
        this( rangeImpl, xStartRange, null, null, startAnchorAtEndOfDoc );
    }
    
    
    public DocRangeImpl( RangeImpl rangeImpl, XTextRange xStartRange, XTextRange xEndRange )
    {
        this( rangeImpl, xStartRange, xEndRange, null, false );
    }
    
    
    public DocRangeImpl( RangeImpl rangeImpl, XRange xStartRange, XRange xEndRange )
    {
        // Both XRange arguments are unwrapped to their text ranges immediately, so neither may be
        // null here.
        this( rangeImpl, xStartRange.getXTextRange(), xEndRange.getXTextRange(), null, false );
    }
    
    
    public DocRangeImpl( DocRangeImpl oSource )
    {
        // A new cursor over the source's current range keeps later moves on this copy from
        // shifting the source's selection.
        m_props.setXTextCursor(oSource.getXText().createTextCursorByRange( oSource.getXTextRange() ));
        m_props.setXText( oSource.getXText() );
        m_props.setMaySpanEndOfDocument( oSource.getMaySpanEndOfDocument() );
        // The font and paragraph caches are assigned straight from the source rather than rebuilt.
        m_cacheFont = oSource.m_cacheFont;
        m_cacheParagraphs = oSource.m_cacheParagraphs;
        m_props.setRangeImpl(oSource.getRangeImpl());
    }
    
    
    /**
     * Returns an independent copy through the copy constructor.
     */
    public XRange Duplicate()
    {
        return new DocRangeImpl( this );
    }
    
    
    public XTables getTables()
    {
        return new TablesImpl( m_props.getRangeImpl() );
    }
    
    
    public XWriterTableCells Cells() throws BasicErrorException
    {
        DebugHelper.exception( 445, "" );
        return null;
    }
    
    
    /**
     * Takes the table from the range's TablesImpl; both lookup exceptions and a null result are
     * reported through DebugHelper before Rows is asked.
     */
    public XWriterTableRows getRows() throws BasicErrorException
    {
        XTables oTables = getTables();
        XTable oTable = null;
        
        // the current table of the cursor of the range
        try
        {
            oTable = oTables.Item(null);
        }
        catch (NoSuchElementException oNSEE)
        {
            DebugHelper.exception(oNSEE);
        }
        catch(com.sun.star.lang.IndexOutOfBoundsException oIOOBE )
        {
            DebugHelper.exception(oIOOBE);
        }
        
        if ( null == oTable)
        {
            DebugHelper.exception( 445, "No such element in the selection." );
        }

        return oTable.Rows();
    }
    
    
    /**
     * Same lookup as getRows, returning the table's columns instead.
     */
    public XWriterTableColumns getColumns() throws BasicErrorException
    {
        XTables oTables = getTables();
        XTable oTable = null;
        
        // the current table of the cursor of the range
        try
        {
            oTable = oTables.Item(null);
        }
        catch (NoSuchElementException oNSEE)
        {
            DebugHelper.exception(oNSEE);
        }
        catch(com.sun.star.lang.IndexOutOfBoundsException oIOOBE )
        {
            DebugHelper.exception(oIOOBE);
        }
        
        if ( null == oTable)
        {
            DebugHelper.exception( 445, "No such element in the selection." );
        }

        return oTable.Columns();
    }
    
    
    /********************************************************************************
    Framework methods
    ********************************************************************************/
}
