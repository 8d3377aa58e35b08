/*
 * Presents the text tables of a document, or of the text that holds a range, as a collection
 * addressed by name or by 1-based position. Count(), Item() and createTable() first rebuild
 * documentTableCache from the document, so names and positions match the current text; each
 * rebuild wraps every table in a new TableImpl. The parent decides the scope: with a RangeImpl
 * parent, only tables found in the text its cursor belongs to are listed. With any other parent,
 * every table of the document is listed, body tables first. Add() checks the sizes and inserts
 * through createTable().
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNamed;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextTable;
import com.sun.star.text.XTextTablesSupplier;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class TablesImpl extends HelperInterfaceAdaptor
    implements XTables
{
    protected static final String 
        __serviceName = "com.sun.star.helper.writer.Tables";

    /**
     * Maps table names to TableImpl objects, in the order they were first cached: that of the
     * tables in the text. A refresh empties it first, so a table that left the document is
     * dropped.
     */
    private java.util.Map documentTableCache = 
        new java.util.LinkedHashMap();


    /**
     * Both public constructors lead to the private one; refreshTableCache() later checks whether
     * the parent is a RangeImpl.
     */
    public TablesImpl(DocumentImpl _parent) 
    {
        this((HelperInterfaceAdaptor)_parent);
    }


    public TablesImpl(RangeImpl _parent) 
    {
        this((HelperInterfaceAdaptor)_parent);
    }

    private TablesImpl(HelperInterfaceAdaptor _parent) 
    {
        super(__serviceName, _parent); 
    }

    public XHelperInterface getParent()
        { return getParentHelper(); }

    public int Count()
        { return getNumTables(); }


    public XTable Item(Object var)  
        throws 
            com.sun.star.container.NoSuchElementException,
            com.sun.star.lang.IndexOutOfBoundsException
    {
        XTable _table = null;
        int _idx = -1;
        String _name = null;

        try
        {
            // A null or void argument picks the first table and a string is a table name. Anything
            // else is a 1-based position shifted to 0-based, so 1 becomes 0, and 0 becomes -1,
            // which getTableAtIndex reports as out of bounds.
            if (var == null || AnyConverter.isVoid(var) )
                _idx = 0;
            else if (AnyConverter.isString(var))
                _name = AnyConverter.toString(var);
            else
                _idx = AnyConverter.toInt(var)-1;
        }
        catch (Exception x)
        {
            // Any conversion failure, such as a value that is neither a string nor an integer,
            // surfaces as NoSuchElementException.
            throw new com.sun.star.container.NoSuchElementException
                ("Could not get an item.");
        }

        if (_name == null)
            _table = getTableAtIndex(_idx);
        else
            _table = getTableByName(_name);

        return _table;
    }


    public XTable Add(
        XRange aRange,
        java.lang.Object numRows,
        java.lang.Object numColumns,
        java.lang.Object defaultTableBehavior,
        java.lang.Object autoFitBehavior )
            throws com.sun.star.uno.Exception
    {
        int _rows = com.sun.star.uno.AnyConverter.toInt(numRows);
        int _cols = com.sun.star.uno.AnyConverter.toInt(numColumns);

        // Zero or negative row or column counts are rejected, so a table with 0 rows and 3 columns
        // is never created.
        if (  ( _rows <= 0 ) || (_cols <= 0)  )
            throw new com.sun.star.lang.IllegalArgumentException (
                "No rows or columns given.");

        return createTable (aRange, _rows, _cols, defaultTableBehavior, autoFitBehavior);
    }


    protected void deleteTableByName(String name)
    {
        try 
        {
             // Item() refreshes the cache before the name is looked up. Any failure, including an
             // unknown name, goes to HelperUtilities.exception instead of the caller.
             Item(name).Rows().Delete();
        }
        catch (Exception e) 
            { HelperUtilities.exception(e); }
    }


    protected void refreshTableCache() 
    {
        String _list[] = null;
        XHelperInterface _parent = getParent();

        XModel _xmodel = getXModel();
        XTextTablesSupplier _supplier = null;
        try      
        {
            // If the model offers no XTextTablesSupplier, only a warning is logged. _list then
            // stays null and the cache is neither cleared nor refilled, so it keeps its previous
            // entries.
            _supplier = (XTextTablesSupplier)
                OptionalParamUtility.getObject 
                    (XTextTablesSupplier.class, _xmodel);
        }
        catch (com.sun.star.lang.IllegalArgumentException e) { DebugHelper.warning(e); }

        XNameAccess _nameaccess = null;

        if (_supplier != null)
        {            
            _nameaccess = _supplier.getTextTables();
            // Clearing comes before any lookup, so a later failure leaves the cache empty rather
            // than stale.
            documentTableCache.clear();

            if (_parent instanceof RangeImpl) 
            {   
                // The cursor's getText() is the whole text containing the range, so the scan
                // covers that text and not only the range.
                XTextCursor _cursor =
                    ((RangeImpl)_parent).getXTextCursor();
                java.util.Vector v = new java.util.Vector();

                try
                {   
                    XEnumeration _xe = (XEnumeration)OptionalParamUtility.getObject
                            (XEnumeration.class, _cursor.getText() );

                    if (_xe != null) 
                    {
                        while ( _xe.hasMoreElements() ) 
                        {
                            Object _ele = _xe.nextElement();

                            if (_ele instanceof Any)
                                { _ele = ((Any)_ele).getObject(); }
                            
                            if (_ele instanceof XTextTable)
                            {
                                XTextTable _table = (XTextTable)_ele;
                                String name = ((XNamed)OptionalParamUtility.getObject          (XNamed.class, _ele)).getName();
                            }
                        }
                    }


                        // Enumerates the top-level elements of that text. Each element is either a
                        // table or an object whose TextTable property may point at a table.
                        XEnumeration _oEnum = ((XEnumerationAccess)
                            OptionalParamUtility.getObject
                                (XEnumerationAccess.class, _cursor.getText() ) 
                        ).createEnumeration();


                    while (_oEnum.hasMoreElements())
                    {
                        Object _ele = _oEnum.nextElement();

                        if (_ele instanceof Any)
                            { _ele = ((Any)_ele).getObject(); }
                                             
                        // Paragraphs inside a table expose the table through their "TextTable" property
                        if ( !( _ele instanceof XTextTable ) )
                        {
				XPropertySet ps = (XPropertySet)
                                    OptionalParamUtility.getObject
                                        (XPropertySet.class, _ele);

                                if (ps != null)
				{
                                try
				{          
                                
                                    _ele = ps.getPropertyValue("TextTable");

					// A null or void value means the element is not in a table. _ele then holds
					// that value, fails the instanceof test below, and is skipped.
					if ( (_ele != null) && !AnyConverter.isVoid(_ele)  )
					{
                                        _ele = (XTextTable )
                                            OptionalParamUtility.getObject
                                                (XTextTable.class, _ele);
					}
				}
                                catch (UnknownPropertyException e) 
                                    { DebugHelper.warning(e); }
                                }
                        }
                        // Only elements that resolve to a named XTextTable contribute. A table may
                        // be listed more than once; a repeated put into the LinkedHashMap keeps
                        // the key's first position.
                        if ( _ele instanceof XTextTable )
                        {
                            XNamed _named 
                                = (XNamed)OptionalParamUtility.getObject 
                                    (XNamed.class, _ele);

                            if (_named != null)
                                v.add( _named.getName());
                        }
                    }

                    _list  = new String[v.size()];
                    _list = (String[]) v.toArray(_list);
                }
                catch (NullPointerException e)
                {
                        // Any of these failures leaves _list null, so this refresh adds no entries
                        // and the cache stays empty.
                        HelperUtilities.exception(e);
                }
                catch (ClassCastException e)
                {
                        HelperUtilities.exception(e);
                }
                catch (NoSuchElementException e)
                {
                        HelperUtilities.exception(e);
                }
                catch (com.sun.star.lang.IllegalArgumentException e)
                {
                        HelperUtilities.exception(e);
                }
                catch (WrappedTargetException e)
                {
                        HelperUtilities.exception(e);
                }
            } 
            else if ( _nameaccess.hasElements() )          
            {
                // The office lists its tables in the order they were made: the tables of the
                // body text go first, in the order they stand there, then any others.
                java.util.Set _names = new java.util.LinkedHashSet();
                try
                {
                    XEnumeration _xe = ((XEnumerationAccess) OptionalParamUtility.getObject
                        (XEnumerationAccess.class, ((XTextDocument) OptionalParamUtility.getObject
                            (XTextDocument.class, _xmodel)).getText())).createEnumeration();
                    // A failure during this enumeration is logged as a warning; names collected so
                    // far are kept, and the full name list is still appended below.
                    while (_xe.hasMoreElements())
                    {
                        Object _ele = _xe.nextElement();
                        if (UnoRuntime.queryInterface(XTextTable.class, _ele) != null)
                            _names.add(((XNamed) UnoRuntime.queryInterface(XNamed.class, _ele)).getName());
                    }
                }
                catch (com.sun.star.uno.Exception e) { DebugHelper.warning(e); }
                // Appending every name adds the tables that are not in the body text, and the set
                // ignores names it already holds. Example: body order T2, T1 with names T1, T2, T3
                // gives the list T2, T1, T3.
                _names.addAll(java.util.Arrays.asList(_nameaccess.getElementNames()));
                _list = (String[]) _names.toArray(new String[_names.size()]);
            }
         }


        if (_list != null)
        {
            // Each name is resolved again through the supplier's name access. A name that cannot
            // be resolved is logged and left out, so the cache can end up shorter than _list.
            for (int i=0 ; i<_list.length ; i++) 
            {
                try 
                {
                     XTextTable _txttable = (XTextTable)
                        OptionalParamUtility.getObject
                            (XTextTable.class,
                             _nameaccess.getByName(_list[i]));
                     documentTableCache.put (_list[i], 
                        new TableImpl(this, _txttable, _list[i]));
                }
                catch (Exception e) 
                {
                    DebugHelper.writeInfo(e.getMessage());
                } 
            }
        }
    }

    protected void removeFromTableCache(String tableName)
    {
        // A null name is ignored. A removed entry stays absent only until the next refresh
        // rebuilds the cache from the document.
        if (tableName != null)
        {
            documentTableCache.remove(tableName);
        }
    }

    private TableImpl createTable(
        XRange aRange, int numRows, int numColumns,
        java.lang.Object defaultTableBehavior, 
        java.lang.Object autoFitBehavior ) throws com.sun.star.uno.Exception
    {
        // Refreshing first means the put below adds the new table after the existing ones. The
        // next refresh still orders the tables by their position in the text.
        refreshTableCache();

        XModel _xmodel = ((RangeImpl)aRange).getXModel();
        XTextRange aStart = aRange.getXTextRange();
        XTextTable  _txttable = null;

        Object object = ( (XMultiServiceFactory)
                OptionalParamUtility.getObject
                    (XMultiServiceFactory.class, _xmodel)
            ).createInstance("com.sun.star.text.TextTable");

        _txttable = (XTextTable)OptionalParamUtility.getObject
                    (XTextTable.class, object);

        _txttable.initialize(numRows, numColumns);

        // With absorb set to true, the new table replaces the contents of the range.
        aStart.getText().insertTextContent( aStart,
            (XTextContent) OptionalParamUtility.getObject
            (XTextContent.class, _txttable), true );

        TableImpl _result = null;

        if (_txttable != null)
        {
            // The name is read after insertion and used as the cache key, so getTableByName finds
            // the new table under that name.
            XNamed _named = (XNamed) 
                OptionalParamUtility.getObject(XNamed.class, _txttable);
                _result = new TableImpl(this, _txttable, _named.getName());
                documentTableCache.put(_named.getName(), _result);
        }

        if (_result == null)
            throw new com.sun.star.uno.Exception(
                "Could not create a new TextTable.");

        return _result;
    }

    protected TableImpl getTableByName(String name)
        throws NoSuchElementException 
    {
        refreshTableCache();
        TableImpl _table = (TableImpl)documentTableCache.get(name);

        if ( _table == null)
            throw new NoSuchElementException
                ("An element with name '" +  
                 name + "' was not found.");

        return _table;

    }

    /**
     * index is 0-based here. The order is that of the cache, which follows the tables' order in
     * the text. An index outside 0..size-1, including a negative one, is reported as
     * IndexOutOfBoundsException.
     */
    private TableImpl getTableAtIndex(int index) throws 
        com.sun.star.lang.IndexOutOfBoundsException
    {
        refreshTableCache();

        TableImpl _table = null;

        try 
        {    
            // Copying the values into an array gives positional access in the map's order.
            // Example: with tables A, B and C, index 1 gives B, while 3 or -1 throws inside the
            // array access and is turned into IndexOutOfBoundsException.
            TableImpl [] x = new TableImpl[documentTableCache.size()];
            x = (TableImpl [])documentTableCache.values().toArray(x);
            _table = x[index];
        }
        catch (Exception e) 
        {
            throw new com.sun.star.lang.IndexOutOfBoundsException
                ("An element with index '" + index + 
                 "' was not found.");
        }


        return _table;
    }


    private int getNumTables()
    {
        // The cache is refreshed on every call, so the count includes tables added or removed
        // since the last call.
        refreshTableCache();
        return documentTableCache.size();
    }
}
