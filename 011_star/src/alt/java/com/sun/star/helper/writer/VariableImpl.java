package com.sun.star.helper.writer;

import com.sun.star.beans.NotRemoveableException;
import com.sun.star.beans.Property;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertyContainer;
import com.sun.star.beans.XPropertySet;
import com.sun.star.document.XDocumentInfo;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

/**
 * Wrapper for one user variable kept as a property of the document info. The name and the last
 * known value are cached in this object.
 */
public class VariableImpl extends HelperInterfaceAdaptor
    implements XVariable , XUnoAccess
{
    
    XDocumentInfo m_xDocumentInfo = null;
    String m_sName;
    java.lang.Object m_aValue;
    PropertySetHelper m_aPropertySetHelper = null;

    /**
     * Constructor
     * @param hiAParent the parent HelperInterfaceAdaptor
     * @param xDocumentInfo the DocumentInfo holding the user Variable
     * @param sName the name of the user Variable
     * @param aValue the value of the user Variable    
     */
    
    public VariableImpl(HelperInterfaceAdaptor hiAParent, XDocumentInfo xDocumentInfo, String sName, java.lang.Object aValue) throws com.sun.star.script.BasicErrorException
    {
        super("com.sun.star.helper.writer.VariableImpl",hiAParent);

        m_xDocumentInfo = xDocumentInfo;
        m_sName = sName;
        // The value is kept as passed. The constructor does not check that the property exists and
        // does not read it back.
        m_aValue = aValue;
    }
    
    /**
     * gets the PropertySetHelper
     * @return PropertySetHelper.
     */
    
    PropertySetHelper getPropertySetHelper() {
        // Created on first use and then reused for every later write.
        if (m_aPropertySetHelper == null)
            m_aPropertySetHelper = new PropertySetHelper(m_xDocumentInfo);
         
        return m_aPropertySetHelper;
    }

    /**
     * gets the Name.
     * @return String - the Name of the Variable.
     * @throws BasicErrorException
     */
    
    public String getName() throws com.sun.star.script.BasicErrorException
    {
        return m_sName;
    }

    /**
     * gets the Value.
     * @return java.lang.Object - the Value of the Variable.
     * @throws BasicErrorException
     */
    
    public java.lang.Object getValue() throws com.sun.star.script.BasicErrorException
    {
        return m_aValue;
    }

    /**
     * sets the Value.
     * @param the new Value of the Variable.
     * @throws BasicErrorException
     */
        
    public void setValue(java.lang.Object aNewValue) throws com.sun.star.script.BasicErrorException
    {
        // The cached value changes even when no XPropertySet is available, so getValue can then
        // return a value the document does not hold.
        XPropertySet xPropertySet = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, m_xDocumentInfo);
        if( xPropertySet != null) {
            try {
                xPropertySet.setPropertyValue(m_sName, aNewValue);
            }
            catch (com.sun.star.uno.Exception e) {
                DebugHelper.writeInfo("Property name:='"+m_sName+"' couldn't be set.");
                DebugHelper.exception(e);
                return;
            }
        }
        m_aValue = aNewValue;
    }

    /**
     * deletes the Variable from the document's properties.
     * @throws BasicErrorException
     */
    
    public void Delete() throws com.sun.star.script.BasicErrorException
    {
        try {
            XPropertyContainer xPropertyContainer = (XPropertyContainer)UnoRuntime.queryInterface(XPropertyContainer.class,m_xDocumentInfo);
            if (xPropertyContainer != null) {
                // Removing the property leaves m_sName and m_aValue untouched, so getName and
                // getValue still report the deleted variable.
                xPropertyContainer.removeProperty(m_sName);
                
            }
            else {
                DebugHelper.writeInfo( "Service PropertyContainer is not supported." );
            }
        }
        catch (UnknownPropertyException e){
            // A missing or non-removable property is handed to DebugHelper rather than rethrown
            // here.
            DebugHelper.writeInfo("Property name:='"+m_sName+"' doesn't exist.");
            DebugHelper.exception(e);
        }
        catch (NotRemoveableException e){
            DebugHelper.writeInfo("Property name:='"+m_sName+"' couldn't remove.");
            DebugHelper.exception(e);
        }
        
        
    }
    
    /**
     * gets the Index of the Variable.
     * @return int - the Index of the Variable.
     * @throws BasicErrorException
     */
    
    public int getIndex() throws com.sun.star.script.BasicErrorException
    {
        // The index is 1-based to match VariablesImpl.Item, and 0 means not found or no
        // XPropertySet. For example, a name at array position 2 yields 3.
        int nIndex = 0;

        XPropertySet xPropertySet = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, m_xDocumentInfo);
        if( xPropertySet != null) {
            Property[] aProperties = xPropertySet.getPropertySetInfo().getProperties();

            for (int i=0; i<aProperties.length; i++) {
                if (aProperties[i].Name.equals(m_sName)) {
                    nIndex = i + 1;
                    break;
                }
            }
        }

        return nIndex;
    }
    
    /**
     * gets the UnoObject.
     * @return java.lang.Object - the UnoObject of the Variable.
     * @throws BasicErrorException
     */

  public java.lang.Object getUnoObject() throws com.sun.star.script.BasicErrorException
  {
        // Returns the whole document info, which all variables share, not an object for this
        // variable alone.
        return m_xDocumentInfo;
  }


}
