package com.sun.star.helper.writer;

import com.sun.star.beans.IllegalTypeException;
import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyExistException;
import com.sun.star.beans.XPropertyContainer;
import com.sun.star.beans.XPropertySet;
import com.sun.star.document.XDocumentInfo;
import com.sun.star.document.XDocumentInfoSupplier;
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
 * Implementation of a Variables Collection
 */

public class VariablesImpl extends HelperInterfaceAdaptor
    implements XVariables, XUnoAccess
{
    /**
     * Taken once from the parent's model in the constructor. Every variable created here shares
     * it.
     */
    private XDocumentInfo m_xDocumentInfo = null;

    /**
     * Constructor
     * @param hiAParent the parent HelperInterfaceAdaptor
     */
    public VariablesImpl(HelperInterfaceAdaptor hiAParent ) throws com.sun.star.script.BasicErrorException
    {
        super("com.sun.star.helper.writer.VariablesImpl", hiAParent);
 
        XModel xModelComponent = getXModel();            

        XDocumentInfoSupplier xDocumentInfoSupplier = 
                (XDocumentInfoSupplier)UnoRuntime.queryInterface( XDocumentInfoSupplier.class, xModelComponent);
        if (xDocumentInfoSupplier == null)
            DebugHelper.exception(new com.sun.star.lang.IllegalArgumentException("couldn't gain DocumentInfoSupplier") );

        m_xDocumentInfo = xDocumentInfoSupplier.getDocumentInfo();
    }

    /**
     * gets the count of the variables.
     * @return int - the count of the variables.
     * @throws BasicErrorException
     */

    public int Count() throws com.sun.star.script.BasicErrorException
    {
        // Counts every property the document info reports, so this count and the indexes used by
        // Item cover all of them, not only the ones added through Add.
        int nProperties = 0;

        XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, m_xDocumentInfo);
        if( xPropertySet != null) {
            Property[] properties = xPropertySet.getPropertySetInfo().getProperties();
            nProperties = properties.length;
        }

        return nProperties;

    }

    /**
     * Add a new user variable to the documents module. If another variable with the same name already exist 
     * an exception is thrown.
     * @param the name of the new variable
     * @param the value of the new variable. This parameter is optional.
     * @throws BasicErrorException
     */

    public XVariable Add(java.lang.Object Name, java.lang.Object Value)
        throws com.sun.star.script.BasicErrorException
    {
        // A missing Name raises an error; a missing Value is only reported as a warning, and
        // execution continues with the steps below.
        if (AnyConverter.isVoid(Name))  // null is forbidden
            DebugHelper.exception( new com.sun.star.lang.IllegalArgumentException("Parameter Name must set.") );
        if (AnyConverter.isVoid(Value))  // null is forbidden
            DebugHelper.warning( new com.sun.star.lang.IllegalArgumentException("Parameter Value must set.") );

        // A missing name falls back to the empty string.
        java.lang.String sName = OptionalParamUtility.getString("Name", Name, "", false);
        VariableImpl aVariable = null;

        XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, m_xDocumentInfo);
        if( xPropertySet != null) { 
            try
            {
                XPropertyContainer xPropertyContainer = (XPropertyContainer)UnoRuntime.queryInterface(XPropertyContainer.class,m_xDocumentInfo);
                if (xPropertyContainer == null) {
                    if (CommonUtilities.isVersion7()) {
                        DebugHelper.writeInfo( "The service PropertyContainer is not supported. Use at least SO8, couldn't Add(Name:='"+sName+"')." );
                    }
                    DebugHelper.exception(51,"Variables.Add()");
                    // Without XPropertyContainer nothing is added and null is returned.
                    return null;// Service PropertyContainer is not supported.
                }
                // attributes: MAYBEVOID | REMOVABLE
                xPropertyContainer.addProperty(sName,(short) 129,Value);
            }
            catch (PropertyExistException e)
            {
                // A duplicate name is first reported as a warning, then as an error that carries
                // the name.
                DebugHelper.warning( new com.sun.star.lang.IllegalArgumentException("Name '"+sName+"' already exist in Variables.") );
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
            aVariable = new VariableImpl(this, m_xDocumentInfo, sName, Value);
        }

        // Null when the document info offers no XPropertySet.
        return aVariable;

    }


    /**
     * returns the Variable with the given name or index.
     * @param the the name or index of the variable.
     * @return XVariable - the variable
     * @throws BasicErrorException
     */

    public XVariable Item(java.lang.Object aItem) throws com.sun.star.script.BasicErrorException
    {
        XVariable aVariable = null;

        // A string selects by name. Any other argument is converted to an int and used as a
        // 1-based index.
        if (AnyConverter.isString(aItem))
        {
            java.lang.String sName = "";

            try
            {
                sName = AnyConverter.toString(aItem);
            }
            catch (com.sun.star.uno.Exception e)
            {
                DebugHelper.exception(e);
            }

            aVariable = getItemByName(sName);
        }
        else
        {
            try
            {
                aVariable = getItemByIndex(NumericalHelper.toInt(aItem));
            }
            catch (com.sun.star.lang.IllegalArgumentException e)
            {
                // An argument that cannot be converted to a number is reported with its class
                // name.
                DebugHelper.exception(964, aItem.getClass().getName());
            }
        }

        // Both lookup paths end here, so an item that could not be resolved is always reported
        // with the same error.
        if (aVariable == null)
            DebugHelper.exception(5,"");

        return aVariable;
    }

    private XVariable getItemByName(java.lang.String sName) throws com.sun.star.script.BasicErrorException
    {
        XVariable aVariable = null;

        // A new helper is made for each lookup, and nothing is cached between calls.
        PropertySetHelper aPropertySetHelper = new PropertySetHelper(m_xDocumentInfo);
        java.lang.Object aValue = aPropertySetHelper.getPropertyValueAsObject(sName);
        // A property whose value comes back null is treated the same as a missing one.
        if (aValue != null) {
            aVariable = new VariableImpl(this, m_xDocumentInfo, sName, aValue);
        } else {
            DebugHelper.exception(423, "");
        }

        return aVariable;
    }

    private XVariable getItemByIndex(int nIndex) throws com.sun.star.script.BasicErrorException
    {
        // Variables collections are enumerated from 1 to Count()
        XVariable aVariable = null;

        XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, m_xDocumentInfo);
        if( xPropertySet != null) {
            Property[] properties = xPropertySet.getPropertySetInfo().getProperties();
            int nCount = properties.length;

            // The valid range is 1 to nCount, so Item(1) reads properties[0].
            if ((nIndex < 1) || (nIndex > nCount))
                DebugHelper.exception(9, "");

            aVariable = getItemByName(properties[nIndex - 1].Name);
        }

        return aVariable;
    }

    /**
     * gets the UnoObject.
     * @return java.lang.Object - the UnoObject of the Variables.
     * @throws BasicErrorException
     */

    public java.lang.Object getUnoObject() throws com.sun.star.script.BasicErrorException
    {
        return m_xDocumentInfo;
    }
}
