package com.sun.star.helper.writer;

import com.sun.star.frame.XController;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XViewSettingsSupplier;

/**
 * Concrete implementation of the XZoom interface.
 */
public class ZoomImpl extends HelperInterfaceAdaptor 
	implements XZoom, XUnoAccess
{
	/**
	 * Service name.
	 */
	protected final static String __serviceName = "com.sun.star.helper.writer.Zoom";
	
	/**
	 * Construct a Zoom object.
	 * @param parent the parent of this interface adaptor
	 */
	public ZoomImpl( HelperInterfaceAdaptor parent )
	{
		super( __serviceName, parent );
	}
	
	/**
	 * Gets the view settings of the current controller.
	 */
	public Object getViewSettingsObject()
	{
		XController xController = getXModel().getCurrentController();
		XViewSettingsSupplier xViewSettingsSupplier = 
			(XViewSettingsSupplier) UnoRuntime.queryInterface(
				XViewSettingsSupplier.class,
				xController );
		// queryInterface yields null when the controller lacks XViewSettingsSupplier, and this
		// call then throws NullPointerException.
		final Object obj = xViewSettingsSupplier.getViewSettings();
		return obj;
	}
	
	/**
	 * Gets the page fit in the document.
	 */
	public int getPageFit()
		throws BasicErrorException
	{
		final short type = HelperUtilities.getShortProperty( getViewSettingsObject(), "ZoomType");
		int fit = 0;
		// Maps the view's ZoomType to the page-fit code: 0 to 2, 1 to 3, 2 to 1 and 3 to 0. Any
		// other type reads as 0.
		switch (type) {
			case 0: // optimal
				fit = 2;
				break;
			case 1: // page width
				fit = 3;
				break;
			case 2: // entire page
				fit = 1;
				break;
			case 3: // by value
				fit = 0;
				break;
			default:
				fit = 0;
				break;
		}
		return fit;
	}

	/**
	 * Sets the zoom page fit in the document.
	 */
	public void setPageFit ( int pageFit )
		throws BasicErrorException
	{
		short type = 3;
		// Inverse of the mapping in getPageFit, so a value set here reads back unchanged.
		switch (pageFit) {
			case 0:
				type = 3; // by value
				break;
			case 1:
				type = 2; // entire page
				break;
			case 2:
				type = 0; // optimal
				break;
			case 3:
				type = 1; // page width
				break;
			default:
				// If this call returns, type keeps its initial 3 and the zoom switches to by
				// value.
				DebugHelper.exception( 5, "" );
				break;
		}
		HelperUtilities.setShortProperty( 
			getViewSettingsObject(), 
			"ZoomType", 
			type);
	}
	
	/**
	 * Gets the zoom percentage in the document.
	 */
	public int getPercentage()
		throws BasicErrorException
	{
		return HelperUtilities.getShortProperty( 
			getViewSettingsObject(), 
			"ZoomValue");
	}

	/**
	 * Sets the zoom percentage in the document.
	 */
	public void setPercentage ( int percentage )
		throws BasicErrorException
	{
		// switch to zoom by value before setting the value
		HelperUtilities.setShortProperty( 
			getViewSettingsObject(), 
			"ZoomType", 
			(short) 3);
		// The cast keeps only the low 16 bits, so 70000 is stored as 4464.
		HelperUtilities.setShortProperty( 
			getViewSettingsObject(), 
			"ZoomValue", 
			(short) percentage);
	}
	
	/**
	 * Gets the binding.
	 * @return returns the view settings
	 */
	public Object getUnoObject()
		throws BasicErrorException
	{
		return getViewSettingsObject();
	}
}
