package com.sun.star.helper.writer;

import com.sun.star.beans.NotRemoveableException;
import com.sun.star.beans.Property;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertyContainer;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

/** 
 * A Variable object represents a single document variable, stored as a
 * property of the document info.
 */
public class VariableImpl extends HelperInterfaceAdaptor implements XVariable, XUnoAccess
{
	// --------------------
	// member variables
	
	/** Corresponding object: the user-defined properties of <code>com.sun.star.document.DocumentProperties</code>. */
	XPropertyContainer m_xDocumentInfo = null;
	
	/** Contains the objectname. */
	String m_sName;
	
	/** Contains last intialized value 
	 * Note: the value is not updated if the variable is changed elsewhere */
	Object m_aValue;

	/** Instance to <code>PropertySetHelper</code>. Is autocreated if needed. */
	PropertySetHelper m_aPropertySetHelper = null;
	
		
	/**
	 * Creates an <code>VariableImpl</code>.
	 * @param _aParentHelper The parent of the Variable.
	 * @param _xDocumentInfo The user-defined properties of a model from which
	 *		this high-level object was called.
	 */
	public VariableImpl( 
		HelperInterfaceAdaptor _aParentHelper,
		XPropertyContainer _xDocumentInfo,
		String _sName,
		Object _aValue ) throws BasicErrorException
	{	
		super("com.sun.star.helper.writer.VariableImpl", _aParentHelper);

		m_xDocumentInfo = _xDocumentInfo;
		m_sName = _sName;
		m_aValue = _aValue;
	}

	
	/**
	 * Creates an <code>PropertySetHelper</code>.
	 * The PropertySet-Helper is only created when it is first used.
	 * @see PropertySetHelper
	**/	
	PropertySetHelper getPropertySetHelper()
	{
		// The helper is created once on first use and stays bound to the document info given to
		// the constructor.
		if (m_aPropertySetHelper == null)
			m_aPropertySetHelper = new PropertySetHelper(m_xDocumentInfo);
		
		return m_aPropertySetHelper;
	}
	

	// --------------------
	// methods of the interface XVariable ...


	/** (property) Specifies the name of the Variable as a String.
	 * <p>
	 * This property is read-only.
	 * </p>
	 *  
	 * @see XVariable#getName()
	 * 
	 * @return the variable's name.
	 */ 
	public String getName()
	{
		return m_sName;
	}
	
	
	/** (property) Returns the value of the Variable.
	 * @see XVariable#getValue()
	 * 
	 * @return the value of the variable as an Object
	 */
	public Object getValue()
	{ 
		return m_aValue;
	}
	
	
	/** (property) Sets the value of the Variable and writes it to the
	 * document info, if that supports <code>XPropertySet</code>.
	 * 
	 * @see XVariable#setValue(Object arg0)
	 * 
	 */	
	public void setValue(Object _aValue) throws BasicErrorException
	{
		XPropertySet xPropertySet = (XPropertySet)UnoRuntime.queryInterface(
			XPropertySet.class, m_xDocumentInfo);
		// A failed write is reported and leaves the cached value unchanged. The cached value
		// changes even when the document info has no XPropertySet and nothing is written.
		if (xPropertySet != null)
			getPropertySetHelper().setPropertyValue(m_sName, _aValue);

		m_aValue = _aValue; 
	}

	
	/** Deletes the Variable from the document info.
	 * @see XVariable#Delete()
	 */	
	public void Delete() throws BasicErrorException
	{	
		try
		{
			XPropertyContainer xPropertyContainer = (XPropertyContainer)UnoRuntime.queryInterface(
				XPropertyContainer.class, m_xDocumentInfo);
			if (xPropertyContainer != null)
			{
				// After removal this object still exists and getValue() still returns the cached
				// value.
				xPropertyContainer.removeProperty(m_sName);
			}
			else
			{
				DebugHelper.writeInfo("Service PropertyContainer is not supported.");
			}
		}
		catch(UnknownPropertyException e)
		{
			// Both expected failures are logged with the name and then converted to a
			// BasicErrorException.
			DebugHelper.writeInfo("Property name:='" + m_sName + "' doesn't exist.");
			DebugHelper.exception(e);
		}
		catch(NotRemoveableException e)
		{
			DebugHelper.writeInfo("Property name:='" + m_sName + "' couldn't remove.");
			DebugHelper.exception(e);
		}
		
		return;

	}

	
	/** (property) Specifies the Variable's position 
	 * @see XVariable#getIndex()
	 * 
	 * @return  An integer determining the object's position within its parent collection,
	 *          starting at 1, or 0 if it is not found.
	 */ 
	public int getIndex()
	{
		XPropertySet xPropertySet = (XPropertySet)UnoRuntime.queryInterface(
			XPropertySet.class, m_xDocumentInfo);
		
		if (xPropertySet != null)
		{
			XPropertySetInfo xPropertySetInfo = xPropertySet.getPropertySetInfo();
			
			Property[] aProperty = xPropertySetInfo.getProperties();
	
			// The position is 1-based in getProperties() order, the same order VariablesImpl uses
			// for index lookup, so Item(getIndex()) finds this variable while the property set is
			// unchanged. It returns 0 if the name is absent or there is no XPropertySet.
			for (int i = 0; i < aProperty.length; i++)
			{
				Property impProperty = aProperty[i];
				if (impProperty.Name.equals(m_sName))
				    return (i + 1);
			}
			
			return 0;
		}
		
		return 0;
	}
	
	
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
