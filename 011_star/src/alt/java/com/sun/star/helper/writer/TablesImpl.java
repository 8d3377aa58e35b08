package com.sun.star.helper.writer;

import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNamed;
import com.sun.star.frame.XModel;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.IndexAccessInterfaceAdaptor;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextTable;
import com.sun.star.text.XTextTablesSupplier;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * Emulates Tables interface in Word
 */
public class TablesImpl extends IndexAccessInterfaceAdaptor
    implements XTables {

        protected static final String __serviceName =
            "com.sun.star.helper.writer.Tables";

        private java.util.Map documentTableCache =
            new java.util.LinkedHashMap();


        /**
         * constructor for the tables of a document
         */
        public TablesImpl( DocumentImpl document ) {
            super( __serviceName, document );
        }


        /**
         * constructor for the tables of a range
         */
        public TablesImpl( RangeImpl range ) {
            super( __serviceName, range );
        }


        /**
         * Number of tables
         */
        public int Count() throws BasicErrorException {
            return getNumTables();
        }


        /**
         * Get a table by its 1-based index or by its name.
         */
        public Object Item( Object item ) throws BasicErrorException {
            TableImpl result = null;
            int indexAt = -1;
            String nameAt = "";

            try {
                // check if param is missing
                if((item == null) || (AnyConverter.isVoid(item))) {
                    // With no argument the lookup goes to index 0, which is the first cached
                    // table.
                    indexAt = 0;
                }
                else {
                    // strings are names, anything else is a number
                    if( AnyConverter.isString(item) ) {
                        nameAt = AnyConverter.toString( item );
                    }
                    else {
                        // The caller's index is 1-based. For example, Item(2) reads cached entry
                        // 1.
                        indexAt = AnyConverter.toInt(item) - 1;
                    }
                }
            } catch ( Exception e ) {
                DebugHelper.exception( 9, e.getMessage() );
            }

            try {
                // The value -1 means no index was set, so the lookup goes by name instead.
                if( indexAt != -1 ) {
                    result = getTableAtIndex(indexAt);
                }
                else {
                    result = getTableByName(nameAt);
                }
            } catch (com.sun.star.lang.IndexOutOfBoundsException outOf) {
                DebugHelper.exception(outOf);
            } catch (com.sun.star.container.NoSuchElementException noSuch) {
                DebugHelper.exception(noSuch);
            }

            // This is null when the lookup failed and the exception handler returned normally.
            return result;

        }


        /**
         * Add a table to the document with space needed for
         * rows and columns.
         */
        public XTable Add (
            XRange start,
            Object columns,
            Object rows,
            Object defaultTableBehavior,
            Object autoFitBehavior) throws BasicErrorException {

            TableImpl result = null;
            int row = 0;
            int col = 0;
            try {
                row = AnyConverter.toInt(columns);
                col = AnyConverter.toInt(rows);
                // The variable row holds the columns argument and col holds rows. They are passed
                // to createTable in that order, so there they arrive as cols and rows. A count of
                // zero or less is reported as error 9 before any table is created.
                if( (row <= 0) || (col <= 0) ) {
                    DebugHelper.exception
                        ( 9, "Rows or columns" );
                }
                result = createTable(
                    start, row, col, defaultTableBehavior, autoFitBehavior);
            } catch( com.sun.star.uno.Exception e ) {
                DebugHelper.exception( e );
            }
            return result;
        }

        /**
         * Delete a table because the name is gone.
         */
        protected void deleteTableByName(String name) {
            try {
                // get required interface
                TableImpl table = (TableImpl) Item(name);
                XTable xTable = (XTable)table;
                // The table is removed by deleting its rows. Only UNO exceptions are caught here,
                // and they are only logged as warnings.
                xTable.Rows().Delete();
            } catch(com.sun.star.uno.Exception e) {
                DebugHelper.warning(e);
            }
        }

        /**
         * Refresh the table cache.
         */
        protected void refreshTableCache() throws BasicErrorException {
            //  Get the table names and put them in the list.
            String elementNames[] = null;
            XHelperInterface thisObject = getParent();

            XModel xModel = getXModel();

            // get text tables supplier
            XTextTablesSupplier elementSupplier = null;
            try {
                elementSupplier = (XTextTablesSupplier)
                    OptionalParamUtility.getObject
                    ( XTextTablesSupplier.class, xModel );
            } catch( com.sun.star.lang.IllegalArgumentException e ) {
                DebugHelper.warning( e );
            }
            XTextTable oTables = null;
            XNameAccess elementAccess = null;

            // only if supplier was found
            if( elementSupplier != null ) {
                // get text tables
                elementAccess = elementSupplier.getTextTables();

                // if the parent is a range, then get the tables
                // in this range only (XTextRange)
                if(thisObject instanceof RangeImpl) {

                    // gain a text cursor to the range
                    XTextCursor cursor =
                        ((RangeImpl)thisObject).getXTextCursor();

                    // collect the document tables, use only tables
                    // that are in the range
                    java.util.Vector foundList = new java.util.Vector();
                    try
                    {

                        XEnumeration enumContent = null;
                        enumContent = (XEnumeration) OptionalParamUtility
                            .getObject( XEnumeration.class, cursor.getText() );
                        if (enumContent != null)
                        {
                            while (enumContent.hasMoreElements())
                            {
                                Object obj = enumContent.nextElement();
                                if (obj instanceof Any )
                                {
                                    Any any = (Any)obj;
                                    obj = any.getObject();
                                }
                            }
                        }

                        XEnumerationAccess enumAccess = null;
                        enumAccess = (XEnumerationAccess) OptionalParamUtility
                            .getObject
                            ( XEnumerationAccess.class, cursor );

                        // The enumeration walks the paragraphs covered by the cursor. If
                        // enumAccess is null, the NullPointerException is caught below and
                        // elementNames stays null, so nothing is cached.
                        XEnumeration enumeration = enumAccess.createEnumeration();
                        Object obj = null;

                        // traverse the enumeration and queryinterface
                        while(enumeration.hasMoreElements()) {
                            obj = enumeration.nextElement();


                            // handle anys which wrap objects
                            if(obj instanceof Any) {
                                Any xTable = ((Any)obj);
                                obj = xTable.getObject();
                            }

                            // Elements that are not tables themselves
                            //   may hold one in their "TextTable"
                            //   property.
                            if (!(obj instanceof XTextTable))
                            {
                                XPropertySet xPropertySet = (XPropertySet)
                                    OptionalParamUtility.getObject
                                    ( XPropertySet.class, obj );
                                if (xPropertySet != null)
                                {
                                    try
                                    {
                                        // A paragraph inside a table cell names its enclosing
                                        // table in the TextTable property. A null or void value
                                        // means the element is not in a table, and obj is then
                                        // left as it was.
                                        Object obj2 =
                                            xPropertySet.getPropertyValue(
                                                "TextTable");

                                        if (obj2 != null)
                                        {
                                            if (!AnyConverter.isVoid(obj2))
                                            {
                                                obj = (XTextTable)
                                                    OptionalParamUtility
                                                    .getObject(
                                                        XTextTable.class,
                                                        obj2 );
                                            }
                                        }
                                    }
                                    catch(UnknownPropertyException e)
                                    {
                                        DebugHelper.warning( e );
                                    }
                                }
                            }

                            if (obj instanceof XTextTable)
                            {
                                XNamed namedObj =
                                    (XNamed) OptionalParamUtility.getObject(
                                        XNamed.class, obj );
                                if( namedObj != null ) {
                                    // Every paragraph of the same table adds its name again, so
                                    // this list can hold duplicates. The cache is keyed by name,
                                    // so duplicates collapse into one entry.
                                    foundList.add( namedObj.getName() );
                                }
                            }
                        }
                        elementNames = new String[foundList.size()];
                        elementNames = (String[]) foundList.toArray
                            (elementNames);
                    } catch ( NullPointerException e ) {
                        DebugHelper.writeInfo( e.getMessage() );
                    } catch ( ClassCastException e ) {
                        DebugHelper.writeInfo( e.getMessage() );
                    } catch (com.sun.star.container.NoSuchElementException e) {
                        DebugHelper.exception(e);
                    } catch (com.sun.star.lang.IllegalArgumentException e) {
                        DebugHelper.exception(e);
                    } catch ( WrappedTargetException e ) {
                        DebugHelper.exception(e);
                    }
                } // parent is Document or Table
                else {
                    // When the document has no tables, elementNames stays null and the cache
                    // stays empty.
                    if( elementAccess.hasElements() ) {
                        // The office lists its tables in the order they were made: the tables
                        // of the body text go first, in the order they stand there, then any
                        // others.
                        java.util.Set names = new java.util.LinkedHashSet();
                        try {
                            XEnumeration tables = ((XEnumerationAccess) OptionalParamUtility
                                .getObject( XEnumerationAccess.class, ((XTextDocument)
                                OptionalParamUtility.getObject( XTextDocument.class, xModel ))
                                .getText() )).createEnumeration();
                            while( tables.hasMoreElements() ) {
                                Object obj = tables.nextElement();
                                if( UnoRuntime.queryInterface( XTextTable.class, obj ) != null )
                                    names.add( ((XNamed) UnoRuntime.queryInterface(
                                        XNamed.class, obj )).getName() );
                            }
                        } catch ( com.sun.star.uno.Exception e ) {
                            DebugHelper.warning( e );
                        }
                        names.addAll( java.util.Arrays.asList(
                            elementAccess.getElementNames() ) );
                        elementNames = (String[]) names.toArray( new String[names.size()] );
                    }
                }
            } // end supplier != null

            // start from an empty cache so that only current tables remain
            documentTableCache.clear();

            // add to cache
            if( elementNames != null ) {
                for( int i=0; i<elementNames.length; i++ ) {

                    try {
                        // Each name is resolved against the document-wide table collection, even
                        // in the range case. A failure for one name is logged and skipped, and the
                        // other names are still cached.
                        Object elementAny = elementAccess.getByName (
                            elementNames[i] );

                        oTables = (XTextTable) OptionalParamUtility.getObject
                            ( XTextTable.class, elementAny );



                        // The cache is cleared above on every refresh, so a name whose table
                        // has left the document is dropped.
                        documentTableCache.put(elementNames[i],
                            new TableImpl(this, oTables, elementNames[i]));
                    } catch ( Exception e ) {
                        DebugHelper.writeInfo( e.getMessage() );
                    }
                }
            }
        }


        /**
         * Remove a table from the cache.
         */
        protected void removeFromTableCache(String value) {
            if(value != null) {
                // A null name is ignored instead of being passed to the cache.
                documentTableCache.remove(value);
            }
        }


        /**
         * Add a table at the given range.
         */
        private TableImpl createTable(
            XRange start,
            int cols,
            int rows,
            Object defaultTableBehavior,
            Object autoFitBehavior) throws com.sun.star.uno.Exception {

            // The cache is refreshed first so that it already holds the existing tables when the
            // new one is added.
            refreshTableCache();

            // get the model from the range
            RangeImpl r = (RangeImpl)start;
            // The start argument must be a RangeImpl. Any other XRange fails this cast with a
            // ClassCastException.
            XModel xModel = r.getXModel();
            XTextRange xTextRange = start.getXTextRange();

            // instance a new table
            Object oTables = null;
            oTables = ((XMultiServiceFactory)OptionalParamUtility.getObject
                ( XMultiServiceFactory.class, xModel ) ).createInstance
                ("com.sun.star.text.TextTable");
            XTextTable xTable = (XTextTable)OptionalParamUtility.getObject
                (XTextTable.class, oTables );

            xTable.initialize(rows,cols);

            // Passing true for absorb makes the table replace the contents of the given range.
            xTextRange.getText().insertTextContent(
                xTextRange,
                (XTextContent) OptionalParamUtility
                .getObject(XTextContent.class, xTable ),
                true );

            Object oTable = null;

            // must get the Name, not an collection item
            XNamed xElementName = (XNamed) OptionalParamUtility.getObject(
                XNamed.class, xTable );

            // The name is read after insertion because the document assigns it then. The new table
            // is cached under that name, so a later name lookup finds it.
            TableImpl newTable = new TableImpl(this, xTable, xElementName.getName());

            documentTableCache.put(xElementName.getName(), newTable);

            return newTable;

        }


        /**
         * Get the table using the name.
         */
        protected TableImpl getTableByName(String name)
            throws com.sun.star.container.NoSuchElementException,
            BasicErrorException
        {
            refreshTableCache();

            TableImpl found =
                (TableImpl) documentTableCache.get(name);
            if(found != null) {
                return found;
            }
            else {
                throw new com.sun.star.container.NoSuchElementException(
                    "An element with name '" + name + "' was not found." );
            }
        }


        /**
         * Get the table from the cache.
         */
        private TableImpl getTableAtIndex(int index)
            throws com.sun.star.lang.IndexOutOfBoundsException,
            BasicErrorException
        {
            refreshTableCache();

            TableImpl result = null;
            try {
                TableImpl impls[] =
                    new TableImpl[documentTableCache.size()];
                TableImpl rangesCopy[] =
                    (TableImpl[]) documentTableCache.values()
                      .toArray(impls);
                    // Indexes follow the order the cache was filled in: that of the tables in
                    // the text. Any failure here, including an index past the end or below zero,
                    // is rethrown as IndexOutOfBoundsException.
                    result = rangesCopy[index];
            } catch(Exception e) {
                throw new com.sun.star.lang.IndexOutOfBoundsException(
                    "An element with index '" + index + "' was not found." );
            }
            return result;
        }


        /**
         * Get the number of tables in the document.
         */
        private int getNumTables() throws BasicErrorException {

            // Every count triggers a refresh, so it reflects the document at the time of the call.
            refreshTableCache();

            return documentTableCache.size();
        }
}
