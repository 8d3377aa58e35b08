/*
 * Presents a text document's document indexes as a Word-style collection of tables of contents,
 * where only indexes supporting the ContentIndex service count. The constructor takes the text
 * document and its index supplier from the parent's model, and every other method reads these two
 * fields. Count and getItemByIndex walk the supplier's indexes in order with isContentIndex as the
 * filter, so a 1-based item number skips other kinds of index. Add builds a new
 * TableOfContentsImpl through the document's service factory, sets outline use and the lowest
 * level, names it with the first free "Name n", inserts it at the given range and then updates its
 * page numbers.
 */
package com.sun.star.helper.writer;

import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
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

/**
 * Emulates XTablesOfContents interface in Word
 */
public class TablesOfContentsImpl extends HelperInterfaceAdaptor
    implements XTablesOfContents, XUnoAccess {

        /**
         * Text document of the parent's model. Add uses it both as the service factory for the new
         * index and for the body text that receives it.
         */
        private XTextDocument m_xTextDoc = null;

        /**
         * Supplies the document's indexes of every kind. Count, item lookup and the free-name
         * search in Add read through it on each call, so they also see indexes added after
         * construction.
         */
        private XDocumentIndexesSupplier m_xDocumentIndexSupplier = null;

        /**
         * constructor
         */
        public TablesOfContentsImpl( HelperInterfaceAdaptor document )
            throws BasicErrorException
        {
            super( "com.sun.star.helper.writer.TablesOfContentsImpl",
                document );

            // The model comes from the parent adaptor passed to the super constructor.
            XModel xModel = getXModel();

            m_xTextDoc = ( XTextDocument ) UnoRuntime.queryInterface
                ( XTextDocument.class, xModel );
            // The query gives null when the model is not a text document, and that case is
            // reported through DebugHelper.
            if ( m_xTextDoc == null )
            {
                DebugHelper.exception
                    ( new com.sun.star.lang.IllegalArgumentException
                    ( "works only in textdocuments" ) );
            }

            m_xDocumentIndexSupplier =
                (XDocumentIndexesSupplier) UnoRuntime.queryInterface
                ( XDocumentIndexesSupplier.class, xModel );

            if( m_xDocumentIndexSupplier == null )
            {
               DebugHelper.exception
                    ( new com.sun.star.lang.IllegalArgumentException
                    ( "couldn't gain DocumentIndexSupplier" ) );
            }

        }

        /**
         * Number of Tocs
         */
        public int Count() throws BasicErrorException
        {
            // The collection holds every kind of document index, and only those passing
            // isContentIndex are counted; for indexes [content, alphabetical, content] the result
            // is 2.
            XIndexAccess xIndexes = m_xDocumentIndexSupplier.getDocumentIndexes();
            int nCount = 0;
            for( int i = 0; i < xIndexes.getCount(); i++ )
            {
                try
                {
                    // When one index cannot be fetched, the failure is reported through
                    // DebugHelper rather than counted.
                    if( isContentIndex( xIndexes.getByIndex( i ) ) )
                        nCount++;
                }
                catch ( com.sun.star.uno.Exception ex )
                {
                    DebugHelper.exception ( ex );
                }
            }
            return nCount;
        }

        /**
         * Add a Table of Contents to a document.
         */
        public XTableOfContents Add( Object range,
            Object useHeadingStyles, Object upperHeadingLevel,
            Object lowerHeadingLevel, Object useFields,
            Object tableID, Object rightAlignPageNumbers,
            Object useHyperlinks, Object hidePageNumbersInWeb,
            Object useOutlineLevels, Object bookMarkName,
            Object tabLeader) throws BasicErrorException
        {
            // A void range only raises a warning here; creation is skipped later when no XRange
            // could be obtained, and null is then returned.
            if( AnyConverter.isVoid( range ) )
            {
                DebugHelper.warning( new com.sun.star.lang.
                    IllegalArgumentException(
                    "Parameter Range must set." ) );
            }
            XRange oRange = null;
            try
            {
                oRange = ( XRange ) OptionalParamUtility.getObject
                    ( XRange.class, range );
            }
            catch ( com.sun.star.lang.IllegalArgumentException ex )
            {
                DebugHelper.exception( ex );
            }

            // Outline levels default to on when the parameter is void; otherwise getBoolean
            // supplies the value.
            boolean useoutline = true;
            if ( ! AnyConverter.isVoid( useOutlineLevels) )
            {
                useoutline = OptionalParamUtility.getBoolean
                    ( "UseOutlineLevels", useOutlineLevels, false, false );
            }

            // The lowest heading level defaults to 9 when omitted, and is narrowed to short before
            // it is passed to setLowerHeadingLevel.
            short llevel = 9;
            if ( ! AnyConverter.isVoid( lowerHeadingLevel ) )
            {
                llevel = ( short ) OptionalParamUtility.
                    getInt( "LowerHeadingLevel", lowerHeadingLevel, 9, false );
            }

            // parameter not available:
            //      UseHeadingStyles
            //      UpperHeadingLevel
            //      UseFields
            //      TableID
            //      RightAlignPageNumbers
            //      UseHyperlinks
            //      HidePageNumbersInWeb
            //      BookMarkName
            //      TabLeader

            TableOfContentsImpl newTOC = null;
            if( oRange != null )
            {
                // The range must be a RangeImpl; any other XRange implementation fails this cast
                // with a ClassCastException.
                XTextRange xTextRange = ( ( RangeImpl ) oRange )
                    .getXTextRange();

                XMultiServiceFactory xMSF = ( XMultiServiceFactory )
                    UnoRuntime.queryInterface
                    ( XMultiServiceFactory.class, m_xTextDoc );

                try
                {
                    // The new index is made through the document's own service factory, and
                    // getObject yields the underlying UNO object, which must offer XTextContent
                    // before it can be inserted.
                    newTOC = new TableOfContentsImpl( this, xMSF );
                    XTextContent xIndex = ( XTextContent )
                        UnoRuntime.queryInterface( XTextContent.class,
                        newTOC.getObject() );
                    if( xIndex != null )
                    {
                       // set useoutlinelevels
                       newTOC.setUseOutlineLevels( useoutline );

                       newTOC.setLowerHeadingLevel( llevel );

                       // each TOC created here gets a unique name,
                       // not one already in use
                       XNameAccess xNames = ( XNameAccess )
                           UnoRuntime.queryInterface( XNameAccess.class,
                           m_xDocumentIndexSupplier.getDocumentIndexes() );
                       // Takes the smallest free number: with "Name 1" and "Name 2" already
                       // present the new name is "Name 3". Without name access the loop is skipped
                       // and "Name 1" is used.
                       int tocNumber = 1;
                       while( xNames != null && xNames.hasByName(
                           "Name " + String.valueOf( tocNumber ) ) )
                       {
                           tocNumber++;
                       }
                       String tocName = "Name " + String.valueOf(
                           tocNumber );

                       newTOC.setName( tocName );

                       // Fields are switched off whatever the UseFields argument holds.
                       newTOC.setUseFields( false );

                       DebugHelper.writeInfo
                           ( "Create a new TableOfContents object" );
                       DebugHelper.writeInfo
                           ( "Name is :'" + tocName + "'" );

                       // The absorb flag is false, so the text of the range stays and the index is
                       // placed at it rather than replacing it.
                       m_xTextDoc.getText().insertTextContent
                           ( xTextRange, xIndex, false );

                       // Page numbers can only be updated once the index stands in the text, so
                       // this follows the insertion.
                       newTOC.UpdatePageNumbers( );
                    }
                    else
                    {
                        DebugHelper.writeInfo
                        ("TablesOfContentsImpl.Add() can't get XTextContent.");
                    }
                }
                catch( com.sun.star.uno.Exception e )
                {
                    DebugHelper.exception( e );
                }
            }
            return newTOC;
        }

        /**
         * Get a table of contents by its index.
         */
        public XTableOfContents Item( Object item )
            throws BasicErrorException
        {
            XTableOfContents oTOC = null;
            try
            {
                // NumericalHelper turns the argument into an int; an argument it cannot convert is
                // reported as error 964 along with its class name.
                oTOC = getItemByIndex
                    ( NumericalHelper.toInt( item ) );
            }
            catch ( com.sun.star.lang.IllegalArgumentException ex )
            {
                DebugHelper.exception
                ( 964, item.getClass().getName() );
            }
            // Any lookup that ended without a table of contents is reported as error 5.
            if( oTOC == null )
            {
                DebugHelper.exception( 5, "" );
            }
            return oTOC;
        }

        private XTableOfContents getItemByIndex( int oIndex )
            throws BasicErrorException
        {
            Object oTOC = null;

            XIndexAccess xIndexAccess =
                m_xDocumentIndexSupplier.getDocumentIndexes();

            // Name access serves only as a gate here; without it the lookup returns null.
            XNameAccess xNameAccess = (XNameAccess) UnoRuntime.queryInterface
                ( XNameAccess.class, xIndexAccess );

            if( xNameAccess != null)
            {
                try
                {
                    // The 1-based position counts only tables of contents, in the order of the
                    // document's indexes. A missing one raises error 9.
                    for( int i = 0, n = 0; oTOC == null && i < xIndexAccess.getCount(); i++ )
                    {
                        // Because of the short-circuit, n grows only for content indexes, and the
                        // loop stops once oTOC is set. For indexes [alphabetical, content,
                        // content] and oIndex 2, the index at i = 2 is picked; oIndex 0 or below
                        // never matches.
                        Object aIndex = xIndexAccess.getByIndex( i );
                        if( isContentIndex( aIndex ) && ++n == oIndex )
                            oTOC = aIndex;
                    }
                    if( oTOC != null )
                    {
                        // Only an index offering XDocumentIndex gets wrapped; otherwise null is
                        // returned.
                        XDocumentIndex xDocIndex =
                            ( XDocumentIndex ) UnoRuntime.queryInterface
                            ( XDocumentIndex.class, oTOC );
                        if( xDocIndex != null )
                        {
                            return new TableOfContentsImpl(this, xDocIndex);
                        }
                        else
                        {
                            return null;
                        }
                    }
                    else
                    {
                        DebugHelper.exception ( 9, "" );
                        return null;
                    }
                }
                catch ( com.sun.star.lang.IndexOutOfBoundsException ex )
                {
                    // A getByIndex out of range is reported as error 9, the same as a position
                    // with no match.
                    DebugHelper.exception ( 9, "" );
                    return null;
                }
                catch ( WrappedTargetException ex )
                {
                    DebugHelper.exception ( ex );
                    return null;
                }
            }
            else
            {
                return null;
            }
        }

        /**
         * True only for objects that offer XServiceInfo and support the ContentIndex service;
         * null, or an object without service info, gives false.
         */
        private boolean isContentIndex( Object aIndex )
        {
            XServiceInfo xInfo = ( XServiceInfo ) UnoRuntime.queryInterface
                ( XServiceInfo.class, aIndex );
            return xInfo != null && xInfo.supportsService( "com.sun.star.text.ContentIndex" );
        }

        /**
         * Returns the XDocumentIndexesSupplier of the document.
         */
        public Object getUnoObject()
            throws BasicErrorException
        {
            // Hands out the index supplier, not the text document.
            return m_xDocumentIndexSupplier;
        }


}
