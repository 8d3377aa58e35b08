/*
 * Wraps one toolbar of the current document module, and is created through a CommandBarsImpl
 * parent whose toolbar list and window-state entries it reads and extends. The constructor either
 * takes a listed name's stored window-state properties or creates and registers a custom toolbar.
 * getVisible answers from those stored properties. setVisible drives the current frame's layout
 * manager with the resource URL. Exceptions are printed and swallowed, so a failing step leaves
 * the fields as far as they got.
 */
package com.sun.star.helper.common.ui;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexContainer;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XLayoutManager;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.ui.XModuleUIConfigurationManagerSupplier;
import com.sun.star.ui.XUIConfigurationManager;
import com.sun.star.uno.UnoRuntime;

public class CommandBarImpl extends HelperInterfaceAdaptor implements XCommandBar {
    /**
     * Same object as cb; it keeps the parent reference under its general type.
     */
    HelperInterfaceAdaptor myParentObject;
    /**
     * Window-state properties of a listed toolbar; it stays null for custom bars, so their
     * getVisible returns false.
     */
    PropertyValue aToolBar[];
    String sToolBarName;
    CommandBarsImpl cb;

    /** Creates a new instance of CommandBar */
    public CommandBarImpl(HelperInterfaceAdaptor subclass, String _name) {
        super("com.sun.star.helper.HelperServiceBase",subclass);
        try {
            myParentObject = subclass;
            // The parent must be a CommandBarsImpl; otherwise the cast fails, the catch prints it,
            // and cb and sToolBarName stay null.
            cb = (CommandBarsImpl) subclass;
            if (cb.myToolBars.contains("private:resource/toolbar/" + _name)) {
                sToolBarName = "private:resource/toolbar/" + _name;
                // Window-state entries are read as PropertyValue arrays keyed by the full resource
                // URL.
                aToolBar = (PropertyValue [])cb.myWindows.getByName(sToolBarName);
            } else
                addCustomBar(_name);
        } catch (Exception e) { e.printStackTrace();}
    }

    private void addCustomBar(String _name) {
        try {
            // Custom bars get a "custom_" prefix, e.g. "Tools" becomes
            // "private:resource/toolbar/custom_Tools".
            sToolBarName = "private:resource/toolbar/custom_" + _name;
            Object xModuleUIConfigurationManagerSupplier = ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.ui.ModuleUIConfigurationManagerSupplier");
            XModuleUIConfigurationManagerSupplier xModuleUIConfigurationManagerSupplier_imp = (XModuleUIConfigurationManagerSupplier) UnoRuntime.queryInterface(com.sun.star.ui.XModuleUIConfigurationManagerSupplier.class, xModuleUIConfigurationManagerSupplier);
            // Uses the module name the parent chose from the current component's services.
            XUIConfigurationManager xToolUICnfMan = xModuleUIConfigurationManagerSupplier_imp.getUIConfigurationManager(cb.sModuleName);
            XIndexContainer toolb = (XIndexContainer) xToolUICnfMan.createSettings();
            XPropertySet xPSet=(XPropertySet) UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class,toolb);
            // The toolbar's display name is the plain name the caller gave, without the URL
            // prefix.
            xPSet.setPropertyValue("UIName",_name);

            //replace the bar or insert a new one, depending on the resource URL
            if (xToolUICnfMan.hasSettings(sToolBarName))
                xToolUICnfMan.replaceSettings(sToolBarName,toolb);
            else xToolUICnfMan.insertSettings(sToolBarName,toolb);
            // Recording the URL in the parent's list makes it count in count() and findable by
            // Item.
            cb.myToolBars.addElement(sToolBarName);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public boolean getVisible() {
        boolean _return = false;

        try{
            if (aToolBar == null)
                return _return;
            int index=0;

            // Linear scan; with no "Visible" entry the index runs past the array end and the catch
            // below returns false.
            while(!(aToolBar[index].Name.equals("Visible")))
                index++;
            _return = ((Boolean) (aToolBar[index].Value)).booleanValue();
        } catch (IndexOutOfBoundsException ex) {ex.printStackTrace();}
        return _return;
    }

    public void setVisible(boolean _visible) {
        try {
            // Acts on the desktop's current frame at call time, not on a frame stored with this
            // bar.
            XFrame xFrame = (XFrame) Application().XDesktop().getCurrentFrame();
            XPropertySet xPSet=(XPropertySet) UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class,xFrame);
            Object _o = xPSet.getPropertyValue("LayoutManager");
            XLayoutManager xLayout=(XLayoutManager) UnoRuntime.queryInterface(com.sun.star.frame.XLayoutManager.class,_o);

            if (_visible == true) {
                // The element is created before it is shown, and hidden before it is destroyed.
                xLayout.createElement(sToolBarName);
                xLayout.showElement(sToolBarName);
            } else {
                xLayout.hideElement(sToolBarName);
                xLayout.destroyElement(sToolBarName);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
