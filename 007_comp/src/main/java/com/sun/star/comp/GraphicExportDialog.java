/*
 * UNO component that acts as a filter options dialog for graphic export. A caller passes the media
 * descriptor through setPropertyValues, which pulls out the filter data, selection flag and filter
 * name, and may supply the source document and a title. execute opens an ExportDialog with those
 * values and, unless it is cancelled, replaces the stored filter data with the dialog's result.
 * getPropertyValues then hands back the descriptor carrying the updated filter data, and the
 * static factory and registry methods let the component be created and registered under its class
 * name.
 */
package com.sun.star.comp;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertyAccess;
import com.sun.star.document.XExporter;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XInitialization;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.lib.uno.helper.Factory;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.ui.dialogs.XExecutableDialog;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

public final class GraphicExportDialog extends WeakBase implements XServiceInfo, XInitialization, XExporter, XExecutableDialog, XPropertyAccess 
{
	private final XComponentContext	m_xContext;
	private XFrame					m_xFrame;
	/**
	 * The implementation name is the fully qualified class name, which __getComponentFactory
	 * compares against.
	 */
	private static final String     m_implementationName = GraphicExportDialog.class.getName();
	private static final String[]   m_serviceNames = { "com.sun.star.ui.dialog.FilterOptionsDialog" };

	public PropertyValue[] maMediaDescriptor;
	public PropertyValue[] maFilterData;
	public boolean mbSelectionOnly;
	public String maFilterName;
	public String maDialogTitle;
	public XModel mxModel;
	
	public GraphicExportDialog(XComponentContext xContext)
	{
		m_xContext = xContext;
		this.maMediaDescriptor = null;
		this.maFilterData = null;
		this.mbSelectionOnly = false;
		this.maFilterName = null;
		this.maDialogTitle = null;
		this.mxModel = null;
	};

	/**
	 * Returns a factory only for this class's implementation name and null for any other.
	 */
	public static XSingleComponentFactory __getComponentFactory( String sImplementationName ) 
	{
		XSingleComponentFactory xFactory = null;
		
		if ( sImplementationName.equals( m_implementationName ) )
			xFactory = Factory.createComponentFactory(GraphicExportDialog.class, m_serviceNames);
		
		return xFactory;
	}
	public static boolean __writeRegistryServiceInfo(XRegistryKey xRegistryKey) {
        return Factory.writeRegistryServiceInfo(m_implementationName,
                                                m_serviceNames,
                                                xRegistryKey);
    }


	public String getImplementationName() 
	{
		return m_implementationName;
	}

	public boolean supportsService( String sService ) 
	{
		int len = m_serviceNames.length;
	
		for( int i=0; i < len; i++) 
		{
			if (sService.equals(m_serviceNames[i]))
				return true;
		}
		return false;
	}

	public String[] getSupportedServiceNames() 
	{
		return m_serviceNames;
	}

	public void initialize(Object[] aArgs) throws com.sun.star.uno.Exception
	{
		// Only the first argument is used, queried as a frame; with no arguments the frame stays
		// unset.
		if (aArgs.length > 0)
		{
			this.m_xFrame = ((XFrame)UnoRuntime.queryInterface(XFrame.class, aArgs[0]));
		}
	}

	public void setSourceDocument(XComponent xDocument) throws com.sun.star.lang.IllegalArgumentException
	{
		mxModel = (XModel)UnoRuntime.queryInterface(XModel.class, xDocument);
	}

	public void setTitle(String sTitle)
	{
		this.maDialogTitle = sTitle;
	}
	

	public PropertyValue[] getPropertyValues()
	{
		// Without filter data the stored descriptor is returned unchanged, which is null if
		// setPropertyValues was never called.
		PropertyValue ret[] = this.maMediaDescriptor;
		
		if (this.maFilterData != null)
		{
			// E.g. a descriptor of two entries with no FilterData leaves i at 2, so a three-entry
			// copy is built with FilterData at index 2.
			int nCount = this.maMediaDescriptor.length;
			int i;
			
			for (i = 0; i < nCount; i++)
				if (this.maMediaDescriptor[i].Name.equals("FilterData"))
					break;
			
			// append a FilterData entry when the media descriptor has none
			if ( i == nCount && this.maFilterData != null)
			{
				ret = new PropertyValue[nCount+1];
				for (i = 0; i < nCount; i++)
				{
					ret[i] = this.maMediaDescriptor[i];
				}
				ret[i] = new PropertyValue();
				ret[i].Name = "FilterData";
				ret[i].Value = this.maFilterData;
			}
			else
			{
				// the FilterData entry the caller passed gets the current filter data
				this.maMediaDescriptor[i].Value = this.maFilterData;
			}
		}
		return ret;
	}
	
	public void setPropertyValues(PropertyValue[] aMediaDescriptor) throws UnknownPropertyException, PropertyVetoException, com.sun.star.lang.IllegalArgumentException, WrappedTargetException
	{
		this.maMediaDescriptor = aMediaDescriptor;
		
		// Entries are scanned in order, so a repeated name leaves the last value; unrecognised
		// entries remain only in the stored descriptor.
		for (int i = 0; i < aMediaDescriptor.length; i++)
		{
			if (aMediaDescriptor[i].Name.equals("FilterData"))
				this.maFilterData = (PropertyValue[])aMediaDescriptor[i].Value;
			else if (aMediaDescriptor[i].Name.equals("SelectionOnly"))
				this.mbSelectionOnly = (Boolean)aMediaDescriptor[i].Value;
			else if (aMediaDescriptor[i].Name.equals("FilterName"))
				this.maFilterName = (String)aMediaDescriptor[i].Value;
		}
	}

	public short execute()
	{
		// CANCEL is kept when the dialog is cancelled or anything throws.
		short ret = com.sun.star.ui.dialogs.ExecutableDialogResults.CANCEL;
		ExportDialog oDlg = null;
	    		    
        try
        {
        	oDlg = new ExportDialog(this.m_xContext, this.m_xContext.getServiceManager());
        	oDlg.init(this.mxModel, this.mbSelectionOnly, this.maDialogTitle, this.maFilterName, this.maFilterData);
        	// Any result other than CANCEL is reported as OK and its filter data adopted.
        	if (oDlg.executeDialog() != com.sun.star.ui.dialogs.ExecutableDialogResults.CANCEL)
        	{
        		this.maFilterData = oDlg.getFilterData();
        		ret = com.sun.star.ui.dialogs.ExecutableDialogResults.OK;
        	}
        	
        } 
        catch (Exception ex)
        {
            // The exception is printed and swallowed, so the caller only sees CANCEL.
            ex.printStackTrace(System.out);
        }
        finally
        {
        	// Disposal runs on success and on failure, whenever the dialog and its component were
        	// created.
        	if (oDlg != null && oDlg.m_xComponent != null)
        	{
        	    oDlg.m_xComponent.dispose();
        	}
        }
        
        return ret;
	}
}
