/*
 * Represents one entry of a toolbar or menu settings container, held as a PropertyValue array at
 * index iPosition of xCurrentSettings. One constructor finds an existing entry by its Label, and
 * the other builds and inserts a new entry. Both constructors first copy the shared containers,
 * the UI configuration manager and the menu flag from the parent CommandBarControlsImpl. Each
 * mutator reads the entry, changes it, writes it back, and then hands xBarSettings to the
 * configuration manager under sBarName, calling store() only when the control is not temporary.
 * Controls() opens a nested collection over the entry's ItemDescriptorContainer, which is how
 * submenu entries are found and added.
 */
package com.sun.star.helper.common.ui;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexContainer;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.Properties;
import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.ui.XUIConfigurationManager;
import com.sun.star.ui.XUIConfigurationPersistence;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

// --------------------------------------------------------
// class that implements XCommandBarControl interface
// --------------------------------------------------------

public class CommandBarControlImpl extends HelperInterfaceAdaptor implements XCommandBarControl {
    
    HelperInterfaceAdaptor oParentObject;
    CommandBarControlsImpl oParentCommandBarControls;
    String sName;
    String sCommand;
    /**
     * xCurrentSettings is the container that holds this control's entry and that every getter and
     * setter indexes. xBarSettings is the container pushed to the configuration manager after each
     * change. For a top-level toolbar control both are the same object.
     */
    XIndexContainer xBarSettings, xCurrentSettings;
    XUIConfigurationManager xUICfgManager;
    XUIConfigurationPersistence xUICfgPers;
    /**
     * Resource name the settings are published under: the fixed menubar resource for menus,
     * otherwise the parent bar's toolbar name.
     */
    String sBarName;
    String sDefaultCaption = "Custom";
    /**
     * iPosition is the entry's index in xCurrentSettings; it is set at construction and is not
     * adjusted when other entries are inserted or removed.
     */
    int iType, iPosition;
    /**
     * When true, changes are still handed to the configuration manager, but store() is not called.
     */
    boolean bTemporary;
    boolean bIsMenu = false;
    /**
     * Last entry read or built here; CommandBarControlsImpl and a child's createNewMenuBarControl
     * also read and overwrite this array on the parent control.
     */
    PropertyValue[] aPropValue;

    // ------------------------
    // constructor
    // ------------------------

    public CommandBarControlImpl( HelperInterfaceAdaptor oParent, String sToBeFound)
    		throws BasicErrorException {
        super("com.sun.star.helper.HelperServiceBase", oParent);
        oParentObject = oParent;
        // Only a CommandBarControlsImpl parent supplies the containers this class needs, so any
        // other parent is rejected before initParentObjects dereferences it.
        if (oParentObject instanceof CommandBarControlsImpl) {
            oParentCommandBarControls = (CommandBarControlsImpl) oParentObject;
            sName = sToBeFound;
        }
        else
            throw new RuntimeException("Parent needs to be a CommandBarControlsImpl");

        // Must run before the search, which reads xBarSettings, and before sBarName is chosen,
        // which depends on bIsMenu.
        initParentObjects();

        // try to locate control via the sName that was passed
        try {
        	if (xBarSettings.hasElements()) {
        	
	            // The search runs over the collection's entries: a bar's own settings, or a control's
	            // submenu items ("ItemDescriptorContainer").
	            xCurrentSettings = oParentCommandBarControls.xCurrentSettings;
	
	            iPosition = -1;
	            // Example: with entries labelled "Open", "Save", "save" and sName "SAVE", the loop
	            // stops at index 1.
	            for (int i = 0; i < xCurrentSettings.getCount(); i++) {
	                String sTemp;
	                sTemp = (String) Properties.getPropertyValue((PropertyValue[]) xCurrentSettings.getByIndex(i), "Label");
	                // The label match ignores case and the first match wins. If no label matches,
	                // iPosition stays -1 and the lookup is reported as a failure.
	                if (sTemp.equalsIgnoreCase(sName)) {
	                    iPosition = i;
	                    break;
	                }
	            }
	            if (iPosition < 0)
	                throw new IllegalArgumentException("Control not found: " + sName);
        	}
            
            if (bIsMenu)
            	sBarName = "private:resource/menubar/menubar";
            else
            	sBarName = oParentCommandBarControls.oParentCommandBar.sToolBarName;

            // A control found by label is marked temporary, so edits made through it are never
            // followed by store().
            bTemporary = true;      //temporary .. don't save
        }
        catch (Exception e1) {
           // Any failure in the lookup, including the not-found exception thrown above, is
           // reported through DebugHelper with code 51 instead of reaching the caller as that
           // exception.
           DebugHelper.exception( 51, e1.getMessage());
        }
    }

    public CommandBarControlImpl( HelperInterfaceAdaptor oParent, String sToBeAdded, String sUrl, int iPlace, boolean bTemp) 
    		throws BasicErrorException {
        super("com.sun.star.helper.HelperServiceBase", oParent);
        oParentObject = oParent;
        if (oParentObject instanceof CommandBarControlsImpl)
            oParentCommandBarControls = (CommandBarControlsImpl) oParentObject;
        else
            throw new RuntimeException("Parent needs to be a CommandBarControlsImpl");
        
        initParentObjects();
        
        // A null caption falls back to "Custom", and a null URL falls back to
        // "vnd.openoffice.org:" plus the caption, giving "vnd.openoffice.org:Custom" when both are
        // null.
        if (sToBeAdded == null) 
            sName = sDefaultCaption;
        else
            sName = sToBeAdded;
        
        if (sUrl == null)
        	sCommand = "vnd.openoffice.org:" + sName;
        else
        	sCommand = sUrl;
        
        // iPlace is the insertion index in the target container and is passed to insertByIndex
        // unchanged.
        iPosition = iPlace;
        bTemporary = bTemp;
        
        // The new entry is inserted and published inside the constructor, so a constructed object
        // refers to the entry it just created at iPosition.
        if (bIsMenu) {
        	sBarName = "private:resource/menubar/menubar"; 
            createNewMenuBarControl();
        }
        else {
        	sBarName = oParentCommandBarControls.oParentCommandBar.sToolBarName;
            createNewToolBarControl();
        }
    }

    /**
     * Copies references, not contents: the containers and the manager are shared with the parent
     * collection, so inserts made here are visible through it. The persistence interface is
     * queried from the same manager object.
     */
    private void initParentObjects()
    {
        xBarSettings = oParentCommandBarControls.xBarSettings;
        xUICfgManager = oParentCommandBarControls.xUICfgManager;
        xUICfgPers = ( XUIConfigurationPersistence ) UnoRuntime.queryInterface( XUIConfigurationPersistence.class, 
        		xUICfgManager );
        bIsMenu = oParentCommandBarControls.bIsMenu;
    }
    
    // --------------------------------------------------------
    // private helpers
    // --------------------------------------------------------
    
    private void createNewToolBarControl()
    		throws BasicErrorException {
       	try {	// for toolbars
	        // A toolbar entry carries four properties; Type takes iType, which both constructors
	        // leave at its default of 0.
	        aPropValue = new PropertyValue[4];
	        aPropValue[0] = Properties.createProperty("CommandURL", sCommand);
	        aPropValue[1] = Properties.createProperty("Label", sName);
	        aPropValue[2] = Properties.createProperty("Type", new Integer(iType));
	        aPropValue[3] = Properties.createProperty("Visible", Boolean.TRUE);
	        // Insertion shifts later entries up by one; for example, inserting at 0 into three
	        // entries moves the old first entry to index 1.
	        xBarSettings.insertByIndex(iPosition, aPropValue); 
	        
	        XPropertySet xPropertySet = ( XPropertySet ) UnoRuntime.queryInterface( XPropertySet.class, xBarSettings );
	        String name = ( String ) xPropertySet.getPropertyValue( "UIName" );

	        // Later getters and setters index this same container.
	        xCurrentSettings = xBarSettings;
	        // The whole settings container is handed back, and hasSettings chooses between replace
	        // and insert so that the first control of a bar not yet known to the manager is also
	        // published.
	        if ( xUICfgManager.hasSettings( sBarName) )
	            xUICfgManager.replaceSettings( sBarName, xBarSettings );
	        else
	            xUICfgManager.insertSettings( sBarName, xBarSettings );
	        if (!bTemporary)
	            xUICfgPers.store();
	        }
	        
        catch( Exception e2 ){
           DebugHelper.exception( 51, e2.getMessage());
        }
    }
    
    private void createNewMenuBarControl()
    		throws BasicErrorException {
       	try {	// for menubars
	        // A menu entry's fourth property is an ItemDescriptorContainer with no value, so
	        // Controls() on it sees no submenu until a child is added.
	        aPropValue = new PropertyValue[4];
	        aPropValue[0] = Properties.createProperty("CommandURL", sCommand);
	        aPropValue[1] = Properties.createProperty("Label", sName);
	        aPropValue[2] = Properties.createProperty("Type", new Short((short)0));
	        // The factory interface is queried from the bar settings; below, it is used only to
	        // create an empty container for a parent that has no submenu yet.
	        XSingleComponentFactory sharedoffsingleXCFact = ( XSingleComponentFactory ) UnoRuntime.queryInterface(XSingleComponentFactory.class, xBarSettings);
	        Object o2 = new PropertyValue();
	        ((PropertyValue) o2).Name = "ItemDescriptorContainer";
            aPropValue[3] = (PropertyValue) o2;

	        // A collection owned by a bar inserts directly into the bar's entries, while one owned
	        // by a control inserts into that control's submenu.
	        if (oParentCommandBarControls.oParentCommandBar != null) {
	            xBarSettings.insertByIndex(iPosition, aPropValue); 
	            xCurrentSettings = xBarSettings;
	        }
	        else if (oParentCommandBarControls.oParentCommandBarControl != null) {
	            // Re-reads the parent entry so that the check below sees its current
	            // ItemDescriptorContainer.
	            oParentCommandBarControls.oParentCommandBarControl.aPropValue = (PropertyValue[]) oParentCommandBarControls.oParentCommandBarControl.xCurrentSettings.getByIndex(oParentCommandBarControls.oParentCommandBarControl.iPosition);
	            Object any = Properties.getPropertyValue(oParentCommandBarControls.oParentCommandBarControl.aPropValue, "ItemDescriptorContainer");
	            // First child of a parent: create an empty container, store it in the parent's
	            // entry and write that entry back, so the menu tree references the new container.
	            if (AnyConverter.isVoid(any)) {
	                any = sharedoffsingleXCFact.createInstanceWithContext(ApplicationImpl.getXComponentContext());
	                Properties.replacePropertyValue(oParentCommandBarControls.oParentCommandBarControl.aPropValue, "ItemDescriptorContainer", any);
	                oParentCommandBarControls.oParentCommandBarControl.xCurrentSettings.replaceByIndex(oParentCommandBarControls.oParentCommandBarControl.iPosition, oParentCommandBarControls.oParentCommandBarControl.aPropValue);
	            }
	            // The container is fetched from the entry in both cases and becomes
	            // xCurrentSettings, the target of this insert and of later calls on this control.
	            any = Properties.getPropertyValue(oParentCommandBarControls.oParentCommandBarControl.aPropValue, "ItemDescriptorContainer");
	            xCurrentSettings = (XIndexContainer) UnoRuntime.queryInterface( XIndexContainer.class, any);
	            xCurrentSettings.insertByIndex(iPosition, aPropValue);
	        }
	       	
	        // Publishing passes xBarSettings, not the submenu container, because the submenu is
	        // reached through the entry that references it.
	        if ( xUICfgManager.hasSettings( sBarName ) )
	            xUICfgManager.replaceSettings( sBarName, xBarSettings );
	        else
	            xUICfgManager.insertSettings( sBarName, xBarSettings );
	        if (!bTemporary)
	            xUICfgPers.store();
        }
        
        catch( Exception e2 ){
           DebugHelper.exception( 51, e2.getMessage());
        }
    }
    
    // --------------------------------------------------------
    // interface methods
    // --------------------------------------------------------
    
    public void setCaption( String _caption )
    		throws BasicErrorException {
        try {
            // Read-modify-write: fetch the entry, change Label, write the array back at the same
            // index, then publish.
            aPropValue = (PropertyValue[]) xCurrentSettings.getByIndex(iPosition);
            Properties.replacePropertyValue(aPropValue, "Label", _caption);
            xCurrentSettings.replaceByIndex(iPosition, aPropValue);
            if ( xUICfgManager.hasSettings( sBarName) )
                xUICfgManager.replaceSettings( sBarName, xBarSettings );
            else
                xUICfgManager.insertSettings( sBarName, xBarSettings );
            if (!bTemporary)
                xUICfgPers.store();
        }
        
        catch( Exception e2 ) {
           DebugHelper.exception( 51, e2.getMessage());
        }
    }

    public String getCaption()  
    		throws BasicErrorException {
        // Starts as "", which is what is returned when the entry cannot be read and DebugHelper
        // returns normally.
        String sTemp = "";
        try {
            aPropValue = (PropertyValue[]) xCurrentSettings.getByIndex(iPosition);
            sTemp = (String) Properties.getPropertyValue(aPropValue, "Label");
        }
        
        catch( Exception e2 ) {
           DebugHelper.exception( 51, e2.getMessage());
        }
        return sTemp;
    }

    public void setOnAction( String _onaction )  
    		throws BasicErrorException {
        try {
            // Same read-modify-write as setCaption, applied to CommandURL; the new value replaces
            // the entry's previous URL.
            aPropValue = (PropertyValue[]) xCurrentSettings.getByIndex(iPosition);
            Properties.replacePropertyValue(aPropValue, "CommandURL", _onaction);
            xCurrentSettings.replaceByIndex(iPosition, aPropValue);
            if ( xUICfgManager.hasSettings( sBarName) )
                xUICfgManager.replaceSettings( sBarName, xBarSettings );
            else
                xUICfgManager.insertSettings( sBarName, xBarSettings );
            if (!bTemporary)
                xUICfgPers.store();
        }
        
        catch( Exception e2 ) {
           DebugHelper.exception( 51, e2.getMessage());
        }
    }

    public String getOnAction()  
    		throws BasicErrorException {
        String sTemp = "";
        try {
            aPropValue = (PropertyValue[]) xCurrentSettings.getByIndex(iPosition);
            sTemp = (String) Properties.getPropertyValue(aPropValue, "CommandURL");
        }
        
        catch( Exception e2 ) {
           DebugHelper.exception( 51, e2.getMessage());
        }
        
        return sTemp;
    }

    public void setVisible( boolean _visible ) 
    		throws BasicErrorException {
    }

    public boolean getVisible() 
    		throws BasicErrorException {
        return true;    //implement
    }

    public void Delete()  
    		throws BasicErrorException {
        try {
            // After removal, later entries shift down, so this object's iPosition then names the
            // entry that followed, if there is one.
            xCurrentSettings.removeByIndex(iPosition);
            if ( xUICfgManager.hasSettings( sBarName) )
                xUICfgManager.replaceSettings( sBarName, xBarSettings );
            else
                xUICfgManager.insertSettings( sBarName, xBarSettings );
            if (!bTemporary)
                xUICfgPers.store();
        }
        
        catch( Exception e2 ) {
           DebugHelper.exception( 51, e2.getMessage());
        }
    }

    public XCommandBarControls Controls() 
   			throws BasicErrorException {
        // The new collection reads this control's entry and works on its ItemDescriptorContainer.
        return new CommandBarControlsImpl( this );
    }
    
}
