/*
 * Exposes the controls of one command bar, or the submenu items of one control, as a collection.
 * The constructor decides which container holds the items: for a bar it is the bar's own settings,
 * and for a control it is the container in that control's ItemDescriptorContainer property. Item
 * and Add pass this collection to the CommandBarControlImpl constructors, which copy its
 * containers, manager and menu flag, so these fields must be set before either constructor runs.
 */
package com.sun.star.helper.common.ui;

import com.sun.star.beans.PropertyValue;
import com.sun.star.container.XIndexContainer;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.Properties;
import com.sun.star.script.BasicErrorException;
import com.sun.star.ui.XUIConfigurationManager;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

	// ------------------------------------------------------------------
	// class that implements the XCommandBarControls Interface
	// ------------------------------------------------------------------

public class CommandBarControlsImpl extends HelperInterfaceAdaptor implements XCommandBarControls {
    
    HelperInterfaceAdaptor oParentObject;
    CommandBarImpl oParentCommandBar;
    CommandBarControlImpl oParentCommandBarControl;
    XUIConfigurationManager xUICfgManager;
    /**
     * xCurrentSettings holds the listed items, and xBarSettings is the container that child
     * controls push to the configuration manager.
     */
    XIndexContainer xBarSettings, xCurrentSettings;
    boolean bIsMenu = false;
    /**
     * False when the parent control has no submenu container; xCurrentSettings then stays null and
     * count() returns 0.
     */
    boolean bHasElements = false;
    
    // ------------------------
    // constructor
    // ------------------------

    public CommandBarControlsImpl( HelperInterfaceAdaptor oParent) 
    		throws BasicErrorException {
        super("com.sun.star.helper.HelperServiceBase", oParent);
        oParentObject = oParent;

        try {
	        if (oParentObject instanceof CommandBarImpl) {
	            oParentCommandBar = (CommandBarImpl) oParentObject;
	            xUICfgManager = oParentCommandBar.xUICfgManager;
	            xBarSettings = oParentCommandBar.xBarSettings;
	            // A bar's controls are the entries of its own settings.
	            xCurrentSettings = xBarSettings;
	            bHasElements = true;
               	bIsMenu = oParentCommandBar.bIsMenu;
	        }
	        
	        else if (oParentObject instanceof CommandBarControlImpl) {
	            oParentCommandBarControl = (CommandBarControlImpl) oParentObject;
	            xUICfgManager = oParentCommandBarControl.xUICfgManager;
	            // Re-reads the parent control's entry so that the submenu check uses its current
	            // properties.
	            oParentCommandBarControl.aPropValue = (PropertyValue[]) oParentCommandBarControl.xCurrentSettings.getByIndex(oParentCommandBarControl.iPosition);
	            
	            Object containerAny = Properties.getPropertyValue(oParentCommandBarControl.aPropValue, "ItemDescriptorContainer");
	            // A void value means the control has no submenu yet; a child added later through
	            // Add creates one.
	            if (!AnyConverter.isVoid(containerAny)) {
	                // In this case xBarSettings is the parent control's container, which is not
	                // necessarily the top-level bar.
	                xBarSettings = oParentCommandBarControl.xCurrentSettings;
		            xCurrentSettings = (XIndexContainer) UnoRuntime.queryInterface( XIndexContainer.class, containerAny);
		            bHasElements = true;
	            }
	            
	            else {
	                xBarSettings = oParentCommandBarControl.xCurrentSettings;
	                bHasElements = false;
	            }
	            
	            bIsMenu = oParentCommandBarControl.bIsMenu;
	        }
	        
	        else
	            throw new RuntimeException("Parent needs to be a CommandBarImpl or a CommandBarControlImpl");
        }
        
        catch (Exception e1) {
           // Failures while reading the parent entry, and the wrong-parent case, are reported with
           // code 51.
           DebugHelper.exception( 51, e1.getMessage());
        }
    }
    
    // ------------------------
    // interface methods
    // ------------------------

    public XCommandBarControl Item( Object _item ) 
    		throws BasicErrorException {
        // A String key is matched against Label ignoring case and yields a control; any other key
        // returns null.
        if ( _item instanceof String )
            return new CommandBarControlImpl( this, (String) _item );
        else
        if ( _item instanceof Integer ) {
        }
        return null;
    }

    public XCommandBarControl Add( Object _id, Object _type, Object _beforecontrol, Object
            _beforecontrolindex, Object _temporary ) 
    		throws BasicErrorException {
        // Defaults used unless the arguments override them: the caption, a macro URL, insertion at
        // index 0, and temporary.
        String sNewName = "custom Control";  //default caption
        int iType = 0;  //implement
        String sUrl = "macro:///Standard.Module1.Test()";  //default url
        int iPosition = 0;
        boolean bTemp = true;

        try {
	        if( NumericalHelper.isNumerical( _id ) ) {
	        }
	        
	        if( _type instanceof Integer ) {
	        }
	        
	        // Example: _beforecontrolindex 2 inserts the new control before the current third
	        // entry.
	        if( NumericalHelper.isNumerical( _beforecontrolindex ) ) {
	            iPosition = NumericalHelper.toInt( _beforecontrolindex );

	        }
	        
	        // _temporary is converted with true as its fallback value.
	        bTemp = NumericalHelper.toBoolean( _temporary, true);
        }
        
        catch (Exception e) {
           DebugHelper.exception( 51, e.getMessage());
        }
        
        // The constructor inserts the entry and publishes the settings, so all of Add's side
        // effects happen here.
        return new CommandBarControlImpl( this, sNewName, sUrl, iPosition, bTemp );
    }

    public int count()  
    		throws BasicErrorException {
        int iNum = 0;
        // Without a submenu container there is nothing to count, and 0 is returned.
        if (bHasElements)
	        try {
	            for (int i = 0; i < xCurrentSettings.getCount(); i++) {
	                PropertyValue[] aPropValue = (PropertyValue[]) xCurrentSettings.getByIndex(i);
	                // Each property named CommandURL, in any letter case, adds one, so an entry
	                // without CommandURL is not counted; for example, three entries where one
	                // lacks CommandURL give 2.
	                for (int s = 0; s < aPropValue.length; s++) {
	                    if (aPropValue[s].Name.equalsIgnoreCase("CommandURL"))
	                        iNum++;
	                }
	            }
	        }
	        
	        catch (Exception e) {
	           DebugHelper.exception( 51, e.getMessage());
	        }
        return iNum;
    }
    
}
