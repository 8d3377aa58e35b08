/*
 * Presents a text document's document indexes as a collection of tables of contents only, meaning
 * indexes that support the ContentIndex service. The constructor resolves the text document and
 * its index supplier from the model once. Count(), Add() and Item() then ask the supplier for the
 * current indexes on each call, so they follow later edits. Add() builds a new table of contents,
 * derives its name from Count(), and inserts it at a range. Item() walks the indexes in document
 * order, counts only tables of contents, and wraps the match in a new object.
 */
package com.sun.star.helper.writer;

import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNamed;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XDocumentIndex;
import com.sun.star.text.XDocumentIndexesSupplier;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class TablesOfContentsImpl extends HelperInterfaceAdaptor 
    implements XTablesOfContents, XUnoAccess {

    private XTextDocument m_xTextDoc = null;
    private XDocumentIndexesSupplier m_xDocumentIndexSupplier = null;


    public TablesOfContentsImpl(HelperInterfaceAdaptor parent) 
        throws BasicErrorException {
        super("com.sun.star.helper.writer.TablesOfContentsImpl", parent); 

        XModel xModel = getXModel();
        m_xTextDoc = (XTextDocument)
                    UnoRuntime.queryInterface(XTextDocument.class, xModel );

        // The object needs a model that is a text document and also supplies document indexes;
        // each missing interface is reported through DebugHelper.exception.
        if ( m_xTextDoc == null )
            DebugHelper.exception( new com.sun.star.lang.IllegalArgumentException("works only in textdocuments") );

        m_xDocumentIndexSupplier = (XDocumentIndexesSupplier)
                    UnoRuntime.queryInterface( XDocumentIndexesSupplier.class, xModel );

        if (m_xDocumentIndexSupplier == null )
            DebugHelper.exception( new com.sun.star.lang.IllegalArgumentException("couldn't gain DocumentIndexSupplier") );
    }
    
    // returns the number of tables of contents
    public int Count() 
    {
        // Counts only tables of contents, and Add() derives new names
        // from this count.
        XIndexAccess xIndexes = m_xDocumentIndexSupplier.getDocumentIndexes();
        int nCount = 0;
        // Other index kinds are skipped, so one table of contents next to one alphabetical index
        // gives 1. An index that cannot be read is logged and left out of the count instead of
        // ending the loop.
        for ( int i = 0; i < xIndexes.getCount(); i++ )
        {
            try
            {
                if ( isContentIndex( xIndexes.getByIndex( i ) ) )
                    nCount++;
            }
            catch ( com.sun.star.uno.Exception e )
            {
                DebugHelper.writeInfo("TablesOfContentsImpl.Count() can't access an index.");
            }
        }
        return nCount;
    }


    /**
    This method creates a new, empty table of contents at the specified position. 
    */  
    public XTableOfContents Add(
        Object range, Object Level,
        Object MakePage, Object LowerLevel,
        Object UseHeadingStyles, Object AdditionalStyle, Object
        FromOutlineLevel, Object ToOutlineLevel,
        Object TabLeader, Object FromCharacterAndTabStops, Object 
        UseFields, Object UseOutlineLevels
        ) throws BasicErrorException 
    {
        // A missing range only raises a warning and execution goes on; the conversion below then
        // decides whether anything is inserted.
        if ( AnyConverter.isVoid( range ) )
        {
            DebugHelper.warning(
                new com.sun.star.lang.IllegalArgumentException("Parameter Range must set.") );
        }

    
        XRange rootNode = null;
        try
        {
            rootNode = (XRange) OptionalParamUtility.getObject( XRange.class, range );
        }
        catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception( e );
        }

        // Outline levels are used unless UseOutlineLevels is passed. LowerLevel defaults to 9, and
        // a given value is narrowed to short.
        boolean UseOL = true;
        if( !AnyConverter.isVoid( UseOutlineLevels ) )
            UseOL = OptionalParamUtility.getBoolean( "UseOutlineLevels", UseOutlineLevels, false, false );

        short LHL = 9;
        if( !AnyConverter.isVoid( LowerLevel ) )
            LHL = (short) OptionalParamUtility.getInt( "LowerHeadingLevel", 
                LowerLevel, 9, false );

        TableOfContentsImpl toc = null;
        // If no range could be obtained, toc stays null and is returned without anything being
        // inserted.
        if (rootNode != null) 
        {
            // The range must be a RangeImpl, because its text range is read through that class.
            XTextRange xTR = ((RangeImpl)rootNode).getXTextRange();

            XMultiServiceFactory xmsf = (XMultiServiceFactory) UnoRuntime.queryInterface
            ( com.sun.star.lang.XMultiServiceFactory.class, m_xTextDoc );

            try {
                // The index is created through the document's service factory but only becomes
                // part of the text at insertTextContent below.
                toc = new TableOfContentsImpl(this, xmsf);

                XTextContent xTC = (XTextContent) UnoRuntime.queryInterface 
                    (XTextContent.class, toc.getObject());

                if (xTC != null) 
                {
                    toc.setUseOutlineLevels(UseOL);
                    toc.setLowerHeadingLevel(LHL);

                    // With two tables of contents already in the document, the new one is named "Name 3",
                    // or the next number not yet in use. getItemByIndex() finds it by position, not by
                    // this naming pattern.
                    XNameAccess xNames = (XNameAccess) UnoRuntime.queryInterface(
                        XNameAccess.class, m_xDocumentIndexSupplier.getDocumentIndexes() );
                    // Count() runs before the insertion, so the new table of contents is not yet
                    // counted. The loop then skips any name already taken by an index of any kind.
                    int nNumber = Count() + 1;
                    while ( xNames != null && xNames.hasByName( "Name " + String.valueOf( nNumber ) ) )
                        nNumber++;
                    String sName = "Name " + 
                        String.valueOf( nNumber );
                    toc.setName(sName);
                    toc.setUseFields(false);

                    DebugHelper.writeInfo("Create a new TableOfContents object");
                    DebugHelper.writeInfo("Name is :'" + sName + "'");

                    // The argument false inserts at the range without absorbing its contents. Page
                    // numbers are updated only after the index belongs to the document.
                    m_xTextDoc.getText().insertTextContent (xTR, xTC, false);
                    toc.UpdatePageNumbers();
                }
                else
                { DebugHelper.writeInfo("TablesOfContentsImpl.Add() can't get XTextContent."); }
            }
            catch (com.sun.star.uno.Exception e) 
            {   DebugHelper.exception(e); }

        }        
        return toc;
    }
    
    // Get the tables of contentes down by index.
    public XTableOfContents Item(Object Index) throws BasicErrorException 
    {
        XTableOfContents aTOC = null;
        try
        { aTOC = getItemByIndex( NumericalHelper.toInt(Index) ); }
        catch (com.sun.star.lang.IllegalArgumentException e) 
        { DebugHelper.exception(964, Index.getClass().getName() ); }
        
        if ( aTOC == null )
        {  DebugHelper.exception( 5, ""); }
            
        return aTOC;

    }


    private XTableOfContents getItemByIndex( int index ) throws BasicErrorException
    {
        Object unoObject = null;

        XIndexAccess xIndexAccess = m_xDocumentIndexSupplier.getDocumentIndexes();

        // Indexes are looked up by the name of the table of contents at the given position
        XNameAccess xNameAccess = (XNameAccess) UnoRuntime.queryInterface(XNameAccess.class, xIndexAccess);

        if (xNameAccess != null) 
        {
            try 
            {
                // index is 1-based and counts only tables of contents, in document order.
                String sName = "";
                int nFound = 0;
                // Example: with indexes [alphabetical, content A, content B] and index 2, A raises
                // nFound to 1 and B to 2, so sName becomes B's name. An index of 0 or below never
                // matches, because nFound is at least 1 when compared.
                for ( int i = 0; i < xIndexAccess.getCount(); i++ )
                {
                    Object aIndex = xIndexAccess.getByIndex( i );
                    XNamed xNamed = (XNamed) UnoRuntime.queryInterface( XNamed.class, aIndex );
                    if ( xNamed != null && isContentIndex( aIndex ) && ++nFound == index )
                    {
                        sName = xNamed.getName();
                        break;
                    }
                }
            
                // When the loop finds no match, sName keeps its initial value, and this check
                // reports error 9.
                if ( !xNameAccess.hasByName( sName) )
                {
                    DebugHelper.exception( 9, "");
                    return null;
                }

                unoObject = xNameAccess.getByName( sName );
                
                XDocumentIndex xDocumentIndex =
                    (XDocumentIndex)UnoRuntime.queryInterface( XDocumentIndex.class, unoObject);


                // An entry that is not an XDocumentIndex yields null, which Item() reports as
                // error 5.
                if (xDocumentIndex == null)
                    return null;

                // Each call builds a new wrapper, so two calls with the same index return distinct
                // objects over the same index.
                return new TableOfContentsImpl( this, xDocumentIndex );
            }
            catch (NoSuchElementException e)
            {
                DebugHelper.exception( 9, "" );
                return null;
            }
            catch (com.sun.star.lang.IndexOutOfBoundsException e)
            {
                DebugHelper.exception( 9, "" );
                return null;
            }
            catch (WrappedTargetException e)
            {
                DebugHelper.exception(e);
                return null;
            }
        }
        return null;
    }

    private boolean isContentIndex( Object aIndex )
    {
        XServiceInfo xInfo = (XServiceInfo) UnoRuntime.queryInterface( XServiceInfo.class, aIndex );
        // An object without XServiceInfo counts as not a table of contents.
        return xInfo != null && xInfo.supportsService( "com.sun.star.text.ContentIndex" );
    }

    public Object getUnoObject() throws BasicErrorException
    {
        // The underlying UNO object is the index supplier, not the document model.
        return m_xDocumentIndexSupplier;
    }
}
