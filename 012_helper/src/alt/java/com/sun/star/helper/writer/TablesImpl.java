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

import java.util.Vector;

public class TablesImpl extends IndexAccessInterfaceAdaptor
	implements XTables
{
	protected static final String __serviceName = "com.sun.star.helper.writer.Tables";

	public TablesImpl(DocumentImpl aDocImpl)
	{
		this((HelperInterfaceAdaptor)aDocImpl);
	} // end TablesImpl()
	public TablesImpl(RangeImpl aRangeImpl)
	{
		this((HelperInterfaceAdaptor)aRangeImpl);
	} // end TablesImpl()
	private TablesImpl(HelperInterfaceAdaptor aParent)
	{
		super(__serviceName, aParent);
	} // end private TablesImpl()

	public int Count()
		throws BasicErrorException
	{
		return getNumTables();
	} // end Count()

	/** Returns the elements specified. Can be a table index (starting from 1) or the name of the table specified
	 * @param index Index or the name of the table to return. Index starts from 1
	 * @return The single item specified by <code>index</code>
	 */
	public Object Item(Object index)
		throws BasicErrorException
	{
		TableImpl tableImpl = null;
		int iIndex = -1;

		String sName = "";
		try
		{
			// An absent argument selects the first table. A string leaves iIndex at -1, which
			// marks a lookup by name. Numbers are 1-based, so 1 becomes position 0.
			if (index == null || AnyConverter.isVoid(index))
			{
				iIndex = 0;
			}
			else if (AnyConverter.isString(index))
			{
				sName = AnyConverter.toString(index);
			}
			else
			{
				iIndex = AnyConverter.toInt(index) - 1;
			}
		} // end try
		catch (Exception e)
		{
			DebugHelper.exception(9, e.getMessage());
		} // end catch

		try
		{
			if (iIndex != -1)
			{
				// If a lookup fails, tableImpl stays null unless the exception report itself
				// throws.
				tableImpl = getTableAtIndex(iIndex);
			}
			else
			{
				tableImpl = getTableByName(sName);
			}
		} // end try
		catch (com.sun.star.lang.IndexOutOfBoundsException ie)
		{
			DebugHelper.exception(ie);
		} // end catch
		catch (NoSuchElementException ne)
		{
			DebugHelper.exception(ne);
		} // end catch
		return tableImpl;
	} // end Item()

	/** Add a new table to the range of Document objects
	 * @param range Range object where the table has to be added
	 * @param oRows Number of rows for the table
	 * @param oColumns Number of columns for the table
	 * @param format Table format, not applied
	 * @param border Table border, not applied
	 * @return Returns the newly created Table object
	 */
	public XTable Add(XRange range, Object oRows, Object oColumns, Object format, Object border)
		throws BasicErrorException
	{
		TableImpl aTableImpl = null;
		try
		{
			int iRows = AnyConverter.toInt(oRows);
			int iColumns = AnyConverter.toInt(oColumns);
			// A value that is not an integer already fails in toInt with an
			// IllegalArgumentException, which is reported through the catch below.
			if (iRows <= 0 || iColumns <= 0)
			{
				DebugHelper.exception(9, "Rows or columns");
			}
			aTableImpl = createTable(range, iRows, iColumns, format, border);
		} // end try
		catch (com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
		} // end catch
		return aTableImpl;
	} // end Add()

	protected void deleteTableByName(String name)
	{
		try
		{
			XTable aTable = (XTable)Item(name);
			aTable.Rows().Delete();
		} // end try
		catch (com.sun.star.uno.Exception e)
		{
			DebugHelper.warning(e);
		} // end catch
	} // end deleteTableByName

	/**
	 * Rebuilds the cache entries keyed by table name from the tables currently found, so a table
	 * deleted or renamed elsewhere is no longer counted under its old name. If the
	 * tables supplier cannot be obtained, the cache is left as it was.
	 */
	protected void refreshTableCache()
		throws BasicErrorException
	{
		String[] namesAllTables = null;
		XHelperInterface parent = getParent();

		// get all TextTables via XNameAccess; for a range parent the tables
		// are searched in the enumeration of the text elements.
		XModel aModel = getXModel();
		XTextTablesSupplier aTablesSupplier = null;
		try {
			aTablesSupplier = (XTextTablesSupplier)OptionalParamUtility.getObject(textTablesSupplierClass == null ? (textTablesSupplierClass=loadClass("com.sun.star.text.XTextTablesSupplier")):textTablesSupplierClass, (Object)aModel);
		}
		catch (com.sun.star.lang.IllegalArgumentException e){
			DebugHelper.warning(e);
		}
		
		XNameAccess xTextTables = null;
		if (aTablesSupplier != null)
		{
			xTextTables = aTablesSupplier.getTextTables();
			documentTableCache.clear();

			// For a range parent the tables come from the paragraph enumeration of the range
			// cursor itself, so only tables inside the range are found.
			if (parent instanceof RangeImpl)
			{
				XTextCursor aCursor = ((RangeImpl)parent).getXTextCursor();
				Vector vTableNames = new Vector();
				// search all enumerations for tables
				try
				{
					XEnumeration xTextEnum = (XEnumeration)OptionalParamUtility.getObject(enumerationClass == null ? (enumerationClass = loadClass("com.sun.star.container.XEnumeration")):enumerationClass, (Object)aCursor.getText());
					if (xTextEnum != null)
					{
						while (xTextEnum.hasMoreElements())
						{
							Object aElement = xTextEnum.nextElement();
							if (aElement instanceof Any)
							{
								aElement = ((Any)aElement).getObject();
							}
						}
					}

					XEnumerationAccess aEnumerationAccess = (XEnumerationAccess)OptionalParamUtility.getObject(enumerationAccessClass == null ? (enumerationAccessClass = loadClass("com.sun.star.container.XEnumerationAccess")):enumerationAccessClass, aCursor);

					XEnumeration xTermEnum = aEnumerationAccess.createEnumeration();
					
					while (xTermEnum.hasMoreElements())
					{
						Object aElement = xTermEnum.nextElement();
						// Enumeration elements may arrive wrapped in an Any.
						if (aElement instanceof Any)
						{
							aElement = ((Any)aElement).getObject();
						}
						
						// A paragraph inside a table is not itself a table; its "TextTable"
						// property yields the table. A void value means the paragraph lies outside
						// any table, and the element is then skipped below.
						if (!(aElement instanceof XTextTable))
						{
							XPropertySet xPropertySet = (XPropertySet)OptionalParamUtility.getObject(propertySetClass == null ? (propertySetClass = loadClass("com.sun.star.beans.XPropertySet")):propertySetClass, aElement);
							if (xPropertySet != null)
							{
								try
								{
									aElement = xPropertySet.getPropertyValue("TextTable");
									if (aElement != null && !AnyConverter.isVoid(aElement))
									{
										aElement = (XTextTable)OptionalParamUtility.getObject(textTableClass == null ? (textTableClass = loadClass("com.sun.star.text.XTextTable")):textTableClass, aElement);
									}
								} // end try
								catch (UnknownPropertyException e)
								{
									DebugHelper.warning(e);
								} // end catch
							}
						}
						if (aElement instanceof XTextTable)
						{
							XNamed xNamed = (XNamed)OptionalParamUtility.getObject(namedClass == null ? (namedClass = loadClass("com.sun.star.container.XNamed")):namedClass, aElement);
							if (xNamed != null)
							{
								String sName = xNamed.getName();
								vTableNames.add(sName);
							}
						}
					} // end while

					// store the found tables
					namesAllTables = new String[vTableNames.size()];
					namesAllTables = (String[])vTableNames.toArray(namesAllTables);
				} // end try
				// catch the different exceptions
				catch (NullPointerException e) {
					DebugHelper.writeInfo(e.getMessage());
				} // end catch
				catch (ClassCastException e) {
					DebugHelper.writeInfo(e.getMessage());
				} // end catch
				catch (NoSuchElementException e)
				{
					DebugHelper.exception(e);
				} // end catch
				catch (com.sun.star.lang.IllegalArgumentException e)
				{
					DebugHelper.exception(e);
				} // end catch
				catch (WrappedTargetException e)
				{
					DebugHelper.exception(e);
				} // end catch
				
			} // end if (parent instance of RangeImpl)
			else
			{
				if (xTextTables.hasElements())
				{
					// The office lists its tables in the order they were made: the tables of the
					// body text go first, in the order they stand there, then any others.
					java.util.Set namesInOrder = new java.util.LinkedHashSet();
					try
					{
						XEnumeration xTextEnum = ((XEnumerationAccess)OptionalParamUtility.getObject(XEnumerationAccess.class,
							((XTextDocument)OptionalParamUtility.getObject(XTextDocument.class, aModel)).getText())).createEnumeration();
						while (xTextEnum.hasMoreElements())
						{
							Object aElement = xTextEnum.nextElement();
							if (UnoRuntime.queryInterface(XTextTable.class, aElement) != null)
							{
								namesInOrder.add(((XNamed)UnoRuntime.queryInterface(XNamed.class, aElement)).getName());
							}
						} // end while
					} // end try
					catch (com.sun.star.uno.Exception e)
					{
						DebugHelper.warning(e);
					} // end catch
					namesInOrder.addAll(java.util.Arrays.asList(xTextTables.getElementNames()));
					namesAllTables = (String[])namesInOrder.toArray(new String[namesInOrder.size()]);
				} // end if(xTextTables.hasElements())
			} // end else
		} // end if

		if (namesAllTables != null)
		{
			for (int i=0; i<namesAllTables.length; i++)
			{
				try
				{
					// Names from the range branch are resolved through the document-wide table
					// access, so they rely on table names being unique in the document. A name
					// that fails to resolve is logged and skipped, and the remaining names are
					// still cached.
					XTextTable xTable = (XTextTable)OptionalParamUtility.getObject(textTableClass == null ? (textTableClass = loadClass("com.sun.star.text.XTextTable")):textTableClass, (Object)xTextTables.getByName(namesAllTables[i]));
					documentTableCache.put(namesAllTables[i], new TableImpl(this, xTable, namesAllTables[i]));
				}
				catch (Exception e)
				{
					DebugHelper.writeInfo(e.getMessage());
				}
			}
		}
	} // end refreshTableCache

	protected void removeFromTableCache(String name)
	{
		if (name != null)
		{
			documentTableCache.remove(name);
		}
	} // end removeFromTableCache

	private TableImpl createTable(XRange aRange, int iRows, int iColumns, Object oFormat, Object oBorder)
		throws com.sun.star.uno.Exception
	{
		// Refreshing first makes the cache complete before the new table is added to it.
		refreshTableCache();
		// The range must be a RangeImpl; any other XRange implementation fails here with a
		// ClassCastException.
		XModel xModel = ((RangeImpl)aRange).getXModel();

		// create table
		XTextRange xRange = aRange.getXTextRange();
		XMultiServiceFactory xMSF = null;
		Object oTextTable = null;
		xMSF = (XMultiServiceFactory)OptionalParamUtility.getObject(multiServiceFactoryClass == null ? (multiServiceFactoryClass = loadClass("com.sun.star.lang.XMultiServiceFactory"))
																										:multiServiceFactoryClass, xModel);
		oTextTable = xMSF.createInstance("com.sun.star.text.TextTable");
		XTextTable xTextTable = (XTextTable)OptionalParamUtility.getObject(textTableClass == null ? (textTableClass = loadClass("com.sun.star.text.XTextTable"))
																:textTableClass, oTextTable);

		// set row and column
		xTextTable.initialize(iRows, iColumns);

		// put table into document model
		xRange.getText().insertTextContent(xRange, (XTextContent)OptionalParamUtility.getObject(textContentClass == null ? (textContentClass = loadClass("com.sun.star.text.XTextContent")):textContentClass, xTextTable), true);

		// store the new table in the cache
		XNamed xNamedTable = (XNamed)OptionalParamUtility.getObject(namedClass == null ? (namedClass = loadClass("com.sun.star.container.XNamed"))
			:namedClass, xTextTable);
		// The name is read after insertion and serves as both the cache key and the TableImpl
		// name.
		TableImpl newTable = new TableImpl(this, xTextTable, xNamedTable.getName());
		documentTableCache.put(xNamedTable.getName(), newTable);
		return newTable;
	} // end createTable

	//**********************************************************************
	// Returns the cached table with the name sName
	// @param sName name of the table to find
	// @return Returns the table with the name sName
	//**********************************************************************
	protected TableImpl getTableByName(String sName)
		throws NoSuchElementException, BasicErrorException
	{
		refreshTableCache();

		// Only tables found by the refresh or added through Add can be in the cache.
		TableImpl aTableFound = (TableImpl)documentTableCache.get(sName);
		if (aTableFound == null)
		{
			throw new NoSuchElementException(
		       "An element with name '" + sName  + "' was not found." );
		}
		return aTableFound;
	} // end getTableByName

	//**********************************************************************
	// Returns the cached table at the zero based position iIndex
	// @param iIndex position of the table to find
	// @return Returns the table at the position iIndex
	//**********************************************************************
	private TableImpl getTableAtIndex(int iIndex)
		throws com.sun.star.lang.IndexOutOfBoundsException, BasicErrorException
	{
		refreshTableCache();
		TableImpl aTableFound = null;
		try
		{
			TableImpl[] aArray = new TableImpl[documentTableCache.size()];
			aArray = (TableImpl[])documentTableCache.values().toArray(aArray);
			// Positions follow the order the cache was filled in: that of the tables in the text.
			// Any index outside 0..size-1, including a negative one, ends in the catch below and
			// becomes an IndexOutOfBoundsException.
			aTableFound = aArray[iIndex];
		}
		catch (Exception e)
		{
			throw new com.sun.star.lang.IndexOutOfBoundsException(
			"An element with index '" + iIndex + "' was not found." );
		} // end try
		return aTableFound;
	} // end getTableAtIndex

	private int getNumTables()
		throws BasicErrorException
	{
		refreshTableCache();
		return documentTableCache.size();
	} // end getNumTables

	static Class textTablesSupplierClass;
	static Class enumerationClass;
	static Class enumerationAccessClass;
	static Class propertySetClass;
	static Class textTableClass;
	static Class namedClass;
	static Class multiServiceFactoryClass;
	static Class textContentClass;

    /**
     * Resolves interface classes lazily and caches them in the static fields. Threads racing on
     * first use at worst load the same class twice. A missing class becomes a
     * NoClassDefFoundError, which is unchecked.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
	private java.util.Map documentTableCache = new java.util.LinkedHashMap();
}
