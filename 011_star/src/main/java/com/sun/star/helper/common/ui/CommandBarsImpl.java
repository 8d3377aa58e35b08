/*
 * Holds the command bar collection for the current document's module and hands out CommandBarImpl
 * objects for it. The constructor finds the module from the services of the desktop's current
 * component and opens that module's window-state configuration as oWindows; CommandBarImpl later
 * reads both sModuleName and oWindows from here. Item maps two fixed names to menu bars and other
 * names to existing toolbars. Add finds or creates a toolbar by name, and count tallies the
 * toolbar entries in the window states.
 */
package com.sun.star.helper.common.ui;

import com.sun.star.container.XNameAccess;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

public class CommandBarsImpl extends HelperInterfaceAdaptor implements XCommandBars{
    XNameAccess oWindows;
    String sModuleName="";
    String[] allToolBarNames;
    
    public CommandBarsImpl  (HelperInterfaceAdaptor oParent) throws BasicErrorException{
        super("com.sun.star.helper.HelperServiceBase", oParent );
        retrieveObjects();

    }
    
    private void retrieveObjects() throws BasicErrorException{
        try{
            // Wir m√ºssen zuallererst die 
            // Applikation ermitteln
            XServiceInfo xServInfo = (XServiceInfo)UnoRuntime.queryInterface(XServiceInfo.class, this.CommonApplication().
                XDesktop().getCurrentComponent());
            // Spreadsheet support is tested first; a component that supports neither service
            // leaves sModuleName empty.
            if (xServInfo.supportsService("com.sun.star.sheet.SpreadsheetDocument"))
                sModuleName="com.sun.star.sheet.SpreadsheetDocument";
            else if (xServInfo.supportsService("com.sun.star.text.TextDocument"))
                sModuleName="com.sun.star.text.TextDocument";
            
            
            // Die Fensterzustände der Toolbars liegen
            // je Modul in der WindowStateConfiguration
            Object oUIConfigurationManagerObj=ApplicationImpl.getXMultiServiceFactory().createInstance(
            "com.sun.star.ui.WindowStateConfiguration");
            XNameAccess xWinCfg = (XNameAccess)UnoRuntime.queryInterface(
            XNameAccess.class, oUIConfigurationManagerObj);

            // The module name selects that module's set of window states, keyed by resource URLs
            // such as private:resource/toolbar/standardbar.
            Object oWinMgrObj =  xWinCfg.getByName(sModuleName);
            XNameAccess xWinMgr = (XNameAccess)
            UnoRuntime.queryInterface(XNameAccess.class, oWinMgrObj);   
            oWindows=xWinMgr;
        }
        catch (Exception e){DebugHelper.exception(51, e.getMessage());}
    }
    
    
    /**
     * Only String indexes are handled; any other type, or a name that matches no toolbar, returns
     * null.
     */
    public XCommandBar Item(Object oIndex) throws BasicErrorException{
        if (oIndex instanceof String){        
            String sIndex = (String)oIndex;
            // Matched without regard to case: Worksheet Menu Bar gives the spreadsheet menu bar
            // (0) and Menu Bar the text menu bar (1).
            if (sIndex.equalsIgnoreCase("Worksheet Menu Bar"))
                return new CommandBarImpl (this, 0);
            else if (sIndex.equalsIgnoreCase("Menu Bar"))
                return new CommandBarImpl (this, 1);
            else if (this.checkToolBar(sIndex))
                return new CommandBarImpl (this, (String)oIndex,true);
            else
                return null;
        }
        else
            return null;
    }
    
    // simple test
    private boolean checkToolBar(String sName){
        // A name counts as found when it is a substring of any toolbar URL, so standard matches
        // private:resource/toolbar/standardbar; the scan also refreshes allToolBarNames.
        boolean bFound=false;
        allToolBarNames = oWindows.getElementNames();
        for (int i=0; i<allToolBarNames.length; i++){
            if (allToolBarNames[i].indexOf("private:resource/toolbar/")!=-1){
                if (allToolBarNames[i].indexOf(sName)!=-1){
                    bFound=true;
                }
            }
        }
        return bFound;
    }

            
    
    
    public XCommandBar Add(Object oName,
        Object oPosition,
        Object oMenuBar,
        Object oTemporary) throws BasicErrorException{
        
        String sName = "";
        int iPosition = 1;
        // A non-String name falls back to Custom1.
        if (oName instanceof String) sName = (String)oName;
        else sName = "Custom1";

        
        // true is passed as the fallback value to NumericalHelper.toBoolean.
        boolean bTemporary = NumericalHelper.toBoolean(oTemporary, true);
        
        // CommandBarImpl reuses a built-in or existing custom toolbar with this name and creates a
        // custom one only when neither exists.
        return new CommandBarImpl(this, sName, bTemporary);
    }
    
    
    public int count() throws BasicErrorException{
        int iCount=0;
        allToolBarNames = oWindows.getElementNames();
        for (int i=0; i<allToolBarNames.length; i++){
            // Only window-state entries whose names contain the toolbar prefix are counted, so
            // toolbars without stored window state are left out.
            if (allToolBarNames[i].indexOf("private:resource/toolbar/")!=-1)
                iCount++;
        }
        return iCount;
    }
}
