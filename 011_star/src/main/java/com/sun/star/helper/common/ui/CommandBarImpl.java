/*
 * Wraps one toolbar or the module menu bar of an office document behind the XCommandBar interface.
 * Toolbars are built by CommandBarsImpl, which supplies the module name and the window-state
 * access that this class reads through oCB. The constructor resolves the bar's resource URL and
 * its writable settings container from the module's UI configuration manager, and every later
 * method depends on that. Visibility is switched through the current frame's layout manager.
 * Renaming and deletion edit the configuration manager and call store() only when the bar is not
 * temporary.
 */
package com.sun.star.helper.common.ui;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XIndexContainer;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XLayoutManager;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.ui.XModuleUIConfigurationManagerSupplier;
import com.sun.star.ui.XUIConfigurationManager;
import com.sun.star.ui.XUIConfigurationPersistence;
import com.sun.star.uno.UnoRuntime;

public class CommandBarImpl extends HelperInterfaceAdaptor implements XCommandBar {
    
    /**
     * Window-state property list, read once at construction; getVisible scans it, and it stays
     * null for the menu bar.
     */
    PropertyValue[] aToolBar;
    /**
     * Resource URL used as the key in both the configuration and layout managers, for example
     * private:resource/toolbar/custom_toolbar_MyBar.
     */
    String sToolBarName = "";
    String sUIName = "";
    CommandBarsImpl oCB;
    /**
     * True when the bar lives under the custom_toolbar_ prefix, whether it was found or newly
     * created; Delete acts only then.
     */
    boolean bCustom;
    XUIConfigurationManager xUICfgManager;
    XUIConfigurationPersistence xUICfgPers;
    XIndexContainer xBarSettings;
    String sMenuModuleName = "com.sun.star.text.TextDocument";
    boolean bIsMenu=false;
    /**
     * Defaults to true and the menu-bar constructor keeps that value, so changes made through the
     * menu bar are never stored.
     */
    boolean bTemporary = true;
    XMultiServiceFactory xMSF = ApplicationImpl.getXMultiServiceFactory();
    
    public CommandBarImpl(HelperInterfaceAdaptor oParent, String sErgToolBarName, boolean bTemp) throws BasicErrorException{
        super("com.sun.star.helper.HelperServiceBase", oParent );
        // bTemporary and sUIName must be set before getToolBarSettings runs, because addCustomBar
        // reads both when it has to create the bar.
        bTemporary = bTemp;
        sUIName = sErgToolBarName;
        if (oParent instanceof CommandBarsImpl){
            // oCB must be assigned before getToolBarSettings, which reads its module name and
            // window states; any other parent type is rejected after the base class is built.
            oCB = (CommandBarsImpl)oParent;        
            getToolBarSettings(sErgToolBarName);
            bIsMenu=false;
        }
        else
            throw new RuntimeException("Parent needs to be a CommandBarsImpl");
    }
    
     /**
     * this constructor is used for getting a generic
     * reference to the menubar.
     */
    public CommandBarImpl(HelperInterfaceAdaptor oParent, int iApplication){
        super("com.sun.star.helper.HelperServiceBase", oParent);
        // 0 selects the spreadsheet module, while 1 and every other value fall back to the text
        // document module.
        switch(iApplication){
            case 0:
                sMenuModuleName="com.sun.star.sheet.SpreadsheetDocument";
                break;
            case 1:
                sMenuModuleName="com.sun.star.text.TextDocument";
                break;
            default:
                sMenuModuleName="com.sun.star.text.TextDocument";
                break;
        }
        
        getMenuSettings();
        // aToolBar stays null on this path, so getVisible reports false, and bCustom set to false
        // keeps Delete from removing the menu bar.
        bIsMenu=true;
        bCustom=false;
    }
         
    
    /**
     * Resolves the bar in three steps: first the name as a built-in toolbar, then with the
     * custom_toolbar_ prefix, else a new empty container registered under the prefixed name. For
     * MyBar with neither entry present, sToolBarName becomes
     * private:resource/toolbar/custom_toolbar_MyBar and bCustom is set. Any exception goes to
     * DebugHelper.exception, leaving later fields unset.
     */
    private void getToolBarSettings(String sErgToolBarName) throws BasicErrorException{
        try{
            // Test for internal toolbar name
            String sInternalToolBar= "private:resource/toolbar/"+ sErgToolBarName;
            String sCustomToolBar = "private:resource/toolbar/custom_toolbar_" + sErgToolBarName;
            
            // Damit m√ºssen wir uns den Konfigurationsmanager holen
            // dort liegt alles drin, was mit Toolbars zu tun hat!
            // Einstiegspunkt
            Object oUICfgManagerSupplierObj = xMSF.createInstance(
            "com.sun.star.ui.ModuleUIConfigurationManagerSupplier");
            XModuleUIConfigurationManagerSupplier xUICfgMgrSupplier = (XModuleUIConfigurationManagerSupplier)
            UnoRuntime.queryInterface(XModuleUIConfigurationManagerSupplier.class,oUICfgManagerSupplierObj);
            
            // Danach der Manager!
            xUICfgManager = xUICfgMgrSupplier.getUIConfigurationManager(oCB.sModuleName);            
            xUICfgPers = (XUIConfigurationPersistence)
            UnoRuntime.queryInterface(XUIConfigurationPersistence.class,
            xUICfgManager);
            
            if (xUICfgManager.hasSettings(sInternalToolBar)){
                // Passing true to getSettings asks for a writable container, so setName can change
                // UIName on it directly.
                xBarSettings= (XIndexContainer)UnoRuntime.queryInterface(XIndexContainer.class,
                xUICfgManager.getSettings(sInternalToolBar, true));
                sToolBarName=sInternalToolBar;
            }
            else if (xUICfgManager.hasSettings(sCustomToolBar)){
                xBarSettings= (XIndexContainer)UnoRuntime.queryInterface(XIndexContainer.class,
                xUICfgManager.getSettings(sCustomToolBar, true));
                sToolBarName=sCustomToolBar;
                bCustom=true;
            }
            else{
                xBarSettings = xUICfgManager.createSettings();
                bCustom=true;
                sToolBarName = sCustomToolBar;
                // addCustomBar relies on sToolBarName and xBarSettings already pointing at the new
                // bar.
                addCustomBar();
            }
            
            // Window states are keyed by the same resource URL; the array is a snapshot that
            // setVisible does not refresh.
            aToolBar=(PropertyValue[])oCB.oWindows.getByName(sToolBarName);
        }
        catch (Exception e){DebugHelper.exception(51, "");}

    }
    
    /**
     * Always loads the fixed menubar resource of sMenuModuleName; failures are only printed, which
     * can leave the configuration fields null.
     */
    private void getMenuSettings(){      
        try{
            String sInternalMenuBar= "private:resource/menubar/menubar";
            sToolBarName = sInternalMenuBar;
            
            // Damit m√ºssen wir uns den Konfigurationsmanager holen
            // dort liegt das Men√º drin
            // Einstieg
            Object oUICfgManagerSupplierObj = xMSF.createInstance(
            "com.sun.star.ui.ModuleUIConfigurationManagerSupplier");
            XModuleUIConfigurationManagerSupplier xUICfgMgrSupplier = (XModuleUIConfigurationManagerSupplier)
            UnoRuntime.queryInterface(XModuleUIConfigurationManagerSupplier.class,oUICfgManagerSupplierObj);
            
            // Manager
            xUICfgManager = xUICfgMgrSupplier.getUIConfigurationManager(sMenuModuleName);
            xUICfgPers = (XUIConfigurationPersistence)
            UnoRuntime.queryInterface(XUIConfigurationPersistence.class,
            xUICfgManager);
            
            xBarSettings= (XIndexContainer)UnoRuntime.queryInterface(XIndexContainer.class
            ,xUICfgManager.getSettings(sInternalMenuBar, true));
        } 
        catch(Exception e){e.printStackTrace();} 
    }

    
     /**
      * Names the container with sUIName and registers it, replacing an entry with the same URL or
      * inserting one otherwise; from getToolBarSettings the URL was just found absent, so
      * insertion is the path taken there.
      */
     private void addCustomBar() throws BasicErrorException{
        try{
            // beschreibt diese Bar
            XPropertySet xBarProps = (XPropertySet)
            UnoRuntime.queryInterface(XPropertySet.class, xBarSettings);
            xBarProps.setPropertyValue("UIName", sUIName );

            if (xUICfgManager.hasSettings(sToolBarName)){
                // ersetzen
                xUICfgManager.replaceSettings(sToolBarName, xBarSettings);
            }
            else{
                // einfÔøΩgen
                xUICfgManager.insertSettings(sToolBarName, xBarSettings);
            }
            // Configuration is written to storage only for non-temporary bars.
            if (!bTemporary)
                xUICfgPers.store();
        }
        catch(Exception e){DebugHelper.exception(51, e.getMessage());}
    }
    
     public boolean getVisible()throws BasicErrorException{
        boolean bVisible = false;
        
        try{
            if (aToolBar == null)
                return bVisible;
            int i=0;
            // Linear search for the Visible entry; if there is none, the index runs past the end
            // and the caught IndexOutOfBoundsException leaves the result false.
            while(!aToolBar[i].Name.equals("Visible")){i++;}
            bVisible = (Boolean)aToolBar[i].Value;
        }
        catch(IndexOutOfBoundsException e){DebugHelper.exception(51, e.getMessage());}
        
        return bVisible;
    }
    
    public void setVisible(boolean bVisible) throws BasicErrorException{
        try {
            // Acts on the layout manager of the desktop's current frame.
            XFrame xFrame = super.CommonApplication().XDesktop().getCurrentFrame();
            XPropertySet xPropSet = (XPropertySet)
            UnoRuntime.queryInterface(XPropertySet.class,xFrame);
            Object oLayout = xPropSet.getPropertyValue("LayoutManager");
            XLayoutManager xLayoutMan = (XLayoutManager)
            UnoRuntime.queryInterface(XLayoutManager.class,oLayout);
            
            if  (bVisible){
            
                // The element is created before it is shown; when hiding, it is hidden before it
                // is destroyed.
                xLayoutMan.createElement(sToolBarName);

                xLayoutMan.showElement( sToolBarName );
            }
            else{        
                xLayoutMan.hideElement(sToolBarName);
                xLayoutMan.destroyElement(sToolBarName);

            }
        }
        catch (Exception e){DebugHelper.exception(51, e.getMessage());}

    }
    
    public XCommandBarControls Controls() throws BasicErrorException{
        // A new controls wrapper is built on every call, with this bar as its parent.
        XCommandBarControls xCBs = new CommandBarControlsImpl(this);
        return xCBs;
    }
    
    public void setName(String sNewName)throws BasicErrorException{
        try{
            XPropertySet xSettingProps = (XPropertySet)
            UnoRuntime.queryInterface(XPropertySet.class, xBarSettings);
            xSettingProps.setPropertyValue("UIName", sNewName);
            
            // Only a bar already registered under sToolBarName gets its renamed settings written
            // back; otherwise just the local container changes.
            if (xUICfgManager.hasSettings(sToolBarName)){
                xUICfgManager.replaceSettings(sToolBarName, xBarSettings);
            }
            if (!bTemporary)
                xUICfgPers.store();
        }
        catch(Exception e){DebugHelper.exception(51, e.getMessage());}
    }
    
    public String getName()throws BasicErrorException{
        String sBarName="";
        
        // Both branches read UIName from xBarSettings the same way; on failure the empty string is
        // returned.
        if (bIsMenu){
            try{
            XPropertySet xSettingProps = (XPropertySet)
            UnoRuntime.queryInterface(XPropertySet.class, xBarSettings);
            sBarName = (String)xSettingProps.getPropertyValue("UIName");
            }
            catch(Exception e){DebugHelper.exception(51, e.getMessage());}
        }    
        else{
            try{
                XPropertySet xSettingProps = (XPropertySet)
                UnoRuntime.queryInterface(XPropertySet.class, xBarSettings);
                sBarName = (String)xSettingProps.getPropertyValue("UIName");
            }
            catch(Exception e){DebugHelper.exception(51, e.getMessage());}
        }
        
        return sBarName;
    }
    
    public void Delete() throws BasicErrorException{
        // Built-in toolbars and the menu bar are never removed, and a custom bar is removed only
        // while it is still registered.
        if (bCustom){
            try{
                if (xUICfgManager.hasSettings(sToolBarName)){
                    xUICfgManager.removeSettings(sToolBarName);
                    if (!bTemporary)
                        xUICfgPers.store();
                }
            }
            catch(Exception e){DebugHelper.exception(51, e.getMessage());}
        }
    }

}
