package com.sun.star.helper.writer;

import com.sun.star.beans.IllegalTypeException;
import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyExistException;
import com.sun.star.beans.XPropertyContainer;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.beans.XPropertyContainer;
import com.sun.star.document.XDocumentPropertiesSupplier;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * The Variables object is a collection of all the Variable objects in
 * a Document object. Each Variable object is stored as a property
 * of the document info.
 *
 */
public class VariablesImpl extends HelperInterfaceAdaptor implements XVariables, XUnoAccess
{
	// --------------------
	// member variables
	
	/** Corresponding object: the user-defined properties of <code>com.sun.star.document.DocumentProperties</code>. */
	private XPropertyContainer m_xDocumentInfo = null;
	
	/**
	 * Creates an <code>VariablesImpl</code>.
	 * @param _aParentHelper The parent of the Variable-collection.
	 * @throws BasicErrorException whenever an UNO exception occurs. This includes
	 *         <code>IllegalArgumentException</code>, which is converted to a
	 *         <code>BasicErrorException</code>.
	 */ 	
	public VariablesImpl( HelperInterfaceAdaptor _aParentHelper ) throws BasicErrorException
	{
		super("com.sun.star.helper.writer.VariablesImpl", _aParentHelper);

		XModel xModel = getXModel();
		XDocumentPropertiesSupplier xDocumentPropertiesSupplier = (XDocumentPropertiesSupplier)UnoRuntime.queryInterface(
			XDocumentPropertiesSupplier.class, xModel);
		// Without a supplier the next line would dereference null, so the missing interface is
		// reported first.
		if (xDocumentPropertiesSupplier == null)
			DebugHelper.exception(new com.sun.star.lang.IllegalArgumentException("couldn't gain DocumentInfoSupplier"));

		m_xDocumentInfo = xDocumentPropertiesSupplier.getDocumentProperties().getUserDefinedProperties();
	}


	// --------------------
	// methods of the interface XVariables ...

	
	/** Specifies the number of objects currently in the VariablesImpl per document.  
	 *   
	 * @see XVariables#Count()
	 * 
	 * @return Returns the number of objects in the collection.
	 */
	public int Count()
	{
		XPropertySet xPropertySet = (XPropertySet)UnoRuntime.queryInterface(
			XPropertySet.class, m_xDocumentInfo);
		
		if (xPropertySet != null)
		{
			XPropertySetInfo xPropertySetInfo = xPropertySet.getPropertySetInfo();
			// Every property the document info reports is counted, not only those created by
			// Add(), so Count() matches the range that getItemByIndex accepts.
			return xPropertySetInfo.getProperties().length;
		}
		else
			return 0;
	}
	

	/** The <code>Add</code> method creates a new variable with the given name and value in the specified document.
	 * If a variable with the same name already exists, an error will occur.
	 * <p>
	 * For example, the following example adds a variable named <code>VersionNumber</code>
	 * with a value of <code>1.0</code> to the active document.<br></br>
	 * <pre>
	 *    Document.Variables.Add(Name:="VersionNumber", Value:=1.0)
	 * </pre>
	 * </p>
	 * @param _aName Specifies the name of the variable. (Type <code>string</code>, mandatory).
	 * @param _aValue Set the value of the variable. (Type <code>Object</code>, mandatory).
	 *   
	 * @see XVariables#Add( arg0, arg1 )
	 * 
	 */
	public XVariable Add(
		Object _aName, 
		Object _aValue ) throws BasicErrorException
	{
		// A missing name raises an error; a missing value only raises a warning.
		if (AnyConverter.isVoid(_aName))
			DebugHelper.exception(new com.sun.star.lang.IllegalArgumentException("Parameter Name must set."));

		if (AnyConverter.isVoid(_aValue))
			DebugHelper.warning(new com.sun.star.lang.IllegalArgumentException("Parameter Value must set."));

		String sName = "";
		sName = OptionalParamUtility.
							getString("Name", _aName, "", false);
				
		XVariable xVariable = null;
		
		XPropertySet xPropertySet = (XPropertySet)UnoRuntime.queryInterface(
			XPropertySet.class, m_xDocumentInfo);
		if (xPropertySet != null)
		{
			XPropertySetInfo xPropertySetInfo = xPropertySet.getPropertySetInfo();
	
			try
			{
				// addProperty needs XPropertyContainer. The attribute value 129 is MAYBEVOID (1)
				// plus REMOVEABLE (128), which lets Delete() remove the variable later.
				XPropertyContainer xPropertyContainer = (XPropertyContainer)UnoRuntime.queryInterface(
					XPropertyContainer.class, m_xDocumentInfo);

				if (xPropertyContainer == null)
				{
					if( CommonUtilities.isVersion7() )
						DebugHelper.writeInfo(
							"The service PropertyContainer is not supported. Use at least SO8, couldn't Add(Name:='" + sName + "')."
							);
					// If XPropertyContainer is not available, error 51 is raised and null is
					// returned without adding anything.
					DebugHelper.exception(51, "Variables.Add()");				
					return null;
				}

				// attributes: removeable and may be void
				xPropertyContainer.addProperty(sName, (short)129, _aValue);
				
			}
			catch (PropertyExistException e)
			{
				// A duplicate name is reported twice: first as a warning, then as error 957
				// carrying the name.
				DebugHelper.warning(new com.sun.star.lang.IllegalArgumentException("Name '" + sName + "' already exist in Variables."));

				DebugHelper.exception(957, sName);
			}
			catch (IllegalTypeException e)
			{
				DebugHelper.writeInfo("Type is not supported.");
				DebugHelper.exception(13, "");
			}
			catch (com.sun.star.lang.IllegalArgumentException e)
			{
				DebugHelper.exception(14, "");
			}
			
			// The new object caches _aValue exactly as given and reads nothing back from the
			// document info.
			xVariable = new VariableImpl(this, m_xDocumentInfo, sName, _aValue);
		}

		// This is null when the document info has no XPropertySet.
		return xVariable;
	}
	
	

	/** An index value, or the name of a Variable object. The method returns a Variable object from 
	 * the collection by name or by index.
	 * <p>
	 * The <code>Item()</code> method is the default method for the
	 * <code>Variables</code> collection; therefore
	 * <code>Variables.Item()</code> and <code>Variables()</code> are identical.
	 * </p>
	 *   
	 * @see XVariables#Item( arg0 )
	 * 
	 * @return If the object is not in the collection, a <code>BasicErrorException</code> exception is thrown.
	 */
	public XVariable Item(Object _aItem) throws BasicErrorException
	{
		XVariable xVariable = null;
		
		if (AnyConverter.isString(_aItem))
		{
			String sItem = "";
			try
			{
				sItem = AnyConverter.toString(_aItem);
			}
			catch (com.sun.star.lang.IllegalArgumentException ex)
			{
				DebugHelper.exception(ex);
			}
						
			xVariable = getItemByName(sItem);
		}
		else
		{
			try
			{
				int nItem = NumericalHelper.toInt(_aItem);
				xVariable = getItemByIndex(nItem);
			}
			catch (com.sun.star.lang.IllegalArgumentException e)
			{
				DebugHelper.exception(964, _aItem.getClass().getName());
			}
		}
		
		// Both lookups can end in null, so a miss becomes an out-of-range error here.
		if (xVariable == null)
			// generate basic exception out of range
			DebugHelper.exception(5,"");
		
		return xVariable;
	}
	
	/**
	 * The Item() method is the default method for the Variables object;
	 * therefore "Variables.Item(x)" and "Variables(x)" are identical.
	 *   
	 * @return If the object is not in the collection, a <code>BasicErrorException</code> exception is thrown.
	 */
	private XVariable getItemByName(String _sName) throws BasicErrorException
	{
		
		/*
		 * this implementation only reads the value, not the type information;
		 * if there is no value, the variable is not available.
		 */
		 
		VariableImpl variableImpl = null;
		
		// Lookup reads only the value. A property whose value comes back null counts as absent and
		// raises error 423. A fresh helper is built on every call.
		Object aValue = new PropertySetHelper(m_xDocumentInfo).getPropertyValueAsObject(_sName);
		if (aValue != null)
		{
			variableImpl = new VariableImpl(this, m_xDocumentInfo, _sName, aValue);  
		}
		else
			DebugHelper.exception(423, "");
		
		return (XVariable)variableImpl;
		
	}
	
	/**
	 * The Item() method is the default method for the Variables object;
	 * therefore "Variables.Item(x)" and "Variables(x)" are identical.
	 *   
	 * @return If the object is not in the collection, a <code>BasicErrorException</code> exception is thrown.
	 */
	private XVariable getItemByIndex(int _nIndex) throws BasicErrorException
	{
		XVariable xVariable = null;
		
		XPropertySet xPropertySet = (XPropertySet)UnoRuntime.queryInterface(
			XPropertySet.class, m_xDocumentInfo);

		if (xPropertySet != null)
		{
			XPropertySetInfo xPropertySetInfo = xPropertySet.getPropertySetInfo();
		
			Property[] aProperties = xPropertySetInfo.getProperties();	
			int nCount = aProperties.length;
			// Indices are 1-based: with 3 properties, Item(3) reads aProperties[2], while 0 or 4
			// raise error 9.
			if ( (_nIndex < 1) || (_nIndex > nCount))
				DebugHelper.exception(9, "");
				
			String sName = aProperties[_nIndex - 1].Name;
			
			// The index is resolved again by name, so a property at a valid index with a null
			// value raises error 423, not error 9.
			xVariable = getItemByName(sName);
		}
		
		return xVariable;
	}

	// -----------------------
	
	/** gives access to the underlying OOo API service.
	 * @return the underlying OOo API service
     * @throws BasicErrorException whenever an UNO exception occurs. This includes
     *         <code>IllegalArgumentException</code>, which is converted to a
     *         <code>BasicErrorException</code>.
	 */	
	public Object getUnoObject() throws BasicErrorException
	{
		return m_xDocumentInfo;
	}
		
}
