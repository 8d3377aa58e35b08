package com.sun.star.helper.writer;

import com.sun.star.container.NoSuchElementException;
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
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XDocumentIndex;
import com.sun.star.text.XDocumentIndexesSupplier;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class TablesOfContentsImpl extends HelperInterfaceAdaptor
	implements XTablesOfContents, XUnoAccess
{
	/**
	 * Constructor
	 * @param parent HelperInterfaceAdaptor
	 * @throws BasicErrorException
	 */
	public TablesOfContentsImpl(HelperInterfaceAdaptor parent)
		throws BasicErrorException
	{
		super("com.sun.star.helper.writer.TablesOfContentsImpl", parent);
		XModel xModel = getXModel();
		// only for documents
		m_xTextDoc = (XTextDocument)UnoRuntime.queryInterface(textDocumentClass == null ? (textDocumentClass = loadClass("com.sun.star.text.XTextDocument"))
														: textDocumentClass, xModel);
		if (m_xTextDoc == null)
		{
			DebugHelper.exception(new com.sun.star.lang.IllegalArgumentException("works only in textdocuments"));
		}
		// get DocumentIndex Supplier
		m_xDocumentIndexSupplier = (XDocumentIndexesSupplier)UnoRuntime.queryInterface(documentIndexesSupplierClass == null
			? (documentIndexesSupplierClass=loadClass("com.sun.star.text.XDocumentIndexesSupplier"))
			: documentIndexesSupplierClass, xModel);
		if (m_xDocumentIndexSupplier == null)
		{
			DebugHelper.exception(new com.sun.star.lang.IllegalArgumentException("couldn't gain DocumentIndexSupplier"));
		}
	} // end TablesOfContentsImpl
	
	/**
	 * Returns the number of document indexes of the document
     * @return number of document indexes
     * @throws BasicErrorException
	 */
	public int Count()
		throws BasicErrorException
	{
		// Counts all document indexes of the document, not only tables of contents.
		return m_xDocumentIndexSupplier.getDocumentIndexes().getCount();
	} // end Count
	
	public XTableOfContents Add (
		Object orRange, Object osType, Object oFormat, Object ohFormatEntry,
		Object otFormatEntry, Object odFormatEntry, Object opFormatEntry,
		Object ofFormatEntry, Object ouFormatEntry, Object olTabCharacter,
		Object oeLeaderChar, Object oUseOutlineLevels
		)
		throws BasicErrorException
	{
		// retrieve range
		if (AnyConverter.isVoid(orRange))
		{
			DebugHelper.warning(new com.sun.star.lang.IllegalArgumentException("Parameter Range must set."));
		}
		XRange xRange = null;
		try
		{
			xRange = (XRange)OptionalParamUtility.getObject(rangeClass==null ? (rangeClass=loadClass("com.sun.star.helper.writer.XRange")):rangeClass, orRange);
		} // end try
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			DebugHelper.exception(e);
		}

		// retrieve some values
		boolean bUseOutlineLevels = true;
		if (!AnyConverter.isVoid(oUseOutlineLevels))
		{
			// Stays true when the argument is omitted.
			bUseOutlineLevels = OptionalParamUtility.getBoolean("UseOutlineLevels", oUseOutlineLevels, false, false);
		}
		
		// retrieve lower TOC heading levels
		short loweLevel = 9;
		if (!AnyConverter.isVoid(ohFormatEntry))
		{
			// The ohFormatEntry argument sets the lowest heading level taken into the table. It is
			// 9 when the argument is omitted.
			loweLevel = (short)OptionalParamUtility.getInt("LowerHeadingLevel", ohFormatEntry, 9 /*default*/, false);
		}
		
		TableOfContentsImpl toc = null;
		if (xRange != null)
		{
			// The range must be a RangeImpl.
			XTextRange xTextRange = ((RangeImpl)xRange).getXTextRange();
			XMultiServiceFactory xDocServ = (XMultiServiceFactory)UnoRuntime.queryInterface(multiServiceFactoryClass==null
				? (multiServiceFactoryClass=loadClass("com.sun.star.lang.XMultiServiceFactory")):multiServiceFactoryClass, m_xTextDoc);
			try
			{
				toc = new TableOfContentsImpl(this, xDocServ);

				XTextContent xContentToc = (XTextContent)UnoRuntime.queryInterface(textContentClass==null ? (textContentClass=loadClass("com.sun.star.text.XTextContent")):textContentClass, toc.getObject());
				if (xContentToc != null)
				{
					// don't forget to overtake user settings including UseOutlineLevel
					toc.setUseOutlineLevels(bUseOutlineLevels);
					toc.setLowerHeadingLevel(loweLevel);
					// The index is named "Name <n>", where n starts one above the number of all
					// document indexes and is raised while that name is in use; with two existing
					// indexes, for example, the new one is usually "Name 3". Item finds indexes
					// only by this naming scheme.
					int nSuffix = Count()+1;
					XNameAccess xNames = (XNameAccess)UnoRuntime.queryInterface(nameAccessClass==null
						? (nameAccessClass = loadClass("com.sun.star.container.XNameAccess"))
						: nameAccessClass, m_xDocumentIndexSupplier.getDocumentIndexes());
					while (xNames != null && xNames.hasByName("Name "+String.valueOf(nSuffix)))
					{
						nSuffix++;
					}
					String sName = "Name "+String.valueOf(nSuffix);
					toc.setName(sName);
					toc.setUseFields(false);
					DebugHelper.writeInfo("Create a new TableOfContents object");
					DebugHelper.writeInfo("Name is :'" + sName + "'");
					// The index is inserted at the range without replacing the range's text. Page
					// numbers are updated only afterwards, once the index is part of the document.
					m_xTextDoc.getText().insertTextContent(xTextRange, xContentToc, false /*don't absorb*/);
					toc.UpdatePageNumbers();
				}
				else
				{
					DebugHelper.writeInfo("TablesOfContentsImpl.Add() can't get XTextContent.");
				}
			} // end try
			catch (com.sun.star.uno.Exception exc)
			{
				DebugHelper.exception(exc);
			}
		} // end if (xRange != null)
		return toc;
	} // end Add
	
	public XTableOfContents Item(Object o)
		throws BasicErrorException
	{
		XTableOfContents xToc = null;
		
		// the argument is converted to an index
		try
		{
			int iOrdinal = NumericalHelper.toInt(o);
			xToc = getItemByIndex(iOrdinal);
		} // end try
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			// An argument that cannot be converted to a number is reported together with its class
			// name.
			DebugHelper.exception(964, o.getClass().getName());
		}
		
		// Any lookup that yields no index is reported with error 5.
		if (xToc == null)
		{
			DebugHelper.exception(5, "");
		}
		
		return xToc;
	} // end Item
	
    public Object getUnoObject() throws BasicErrorException {
        return m_xDocumentIndexSupplier;
    }
    

//***********************************************************
// Helper methods
//***********************************************************

	/**
	 * Private method to get the TOC
	 * @param pos
	 * @return TOC
	 * @throws BasicErrorException
	 */
	private XTableOfContents getItemByIndex(int pos)
		throws BasicErrorException
	{
		TableOfContentsImpl toc = null;
		
		// retrieve DocumentList via index access
		XIndexAccess xDocIndexAccess = m_xDocumentIndexSupplier.getDocumentIndexes();
		
		// retrieve NameAccess for ApiObject
		XNameAccess xTocAccess = (XNameAccess)UnoRuntime.queryInterface(nameAccessClass==null
			? (nameAccessClass = loadClass("com.sun.star.container.XNameAccess"))
			: nameAccessClass, xDocIndexAccess);
		
		if (xTocAccess != null)
		{
			try
			{
				// the tables of contents are looked up by the name "Name <pos>"
				String sName = "Name "+String.valueOf(pos);
				if (xTocAccess.hasByName(sName))
				{
					Object oDocIndex = xTocAccess.getByName(sName);
					XDocumentIndex xDocIndex = (XDocumentIndex)UnoRuntime.queryInterface(documentIndexClass
						== null ? (documentIndexClass=loadClass("com.sun.star.text.XDocumentIndex")):documentIndexClass, oDocIndex);
					if (xDocIndex != null)
					{
						toc = new TableOfContentsImpl(this, xDocIndex);
					}
					else
					{
						return null;
					}
				}
				else
				{
					DebugHelper.exception(9, ""); // Subscript out of range
					return null;
				}
			}
			catch (NoSuchElementException e)
			{
				DebugHelper.exception(9, ""); // Subscript out of range
				return null;
			}
			catch (WrappedTargetException ex)
			{
				DebugHelper.exception(ex);
				return null;
			}
		}
		else                             
		{
			return null;
		}
		return toc;		
	} // end getItemByIndex
	
	private XTextDocument m_xTextDoc				= null;
	private XDocumentIndexesSupplier m_xDocumentIndexSupplier 	= null;
	
	static Class textDocumentClass;
	static Class documentIndexesSupplierClass;
	static Class rangeClass;
	static Class multiServiceFactoryClass;
	static Class textContentClass;
	static Class nameAccessClass;
	static Class documentIndexClass;

    /**
     * Same lazy class loading as in TablesImpl; a missing class becomes a NoClassDefFoundError.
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
}
