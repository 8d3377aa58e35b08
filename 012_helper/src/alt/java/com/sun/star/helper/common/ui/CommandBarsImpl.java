package com.sun.star.helper.common.ui;

import com.sun.star.container.XNameAccess;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.uno.UnoRuntime;

import java.util.Vector;

public class CommandBarsImpl extends HelperInterfaceAdaptor implements XCommandBars {
    HelperInterfaceAdaptor myParentObject;
    Vector myToolBars = new Vector();
    XNameAccess myWindows;
    String sModuleName = "";

    /**
     * Creates a new instance of CommandBars
     */
    public CommandBarsImpl(HelperInterfaceAdaptor subclass) {
        super("com.sun.star.helper.HelperServiceBase",subclass);
        myParentObject = subclass;
        // The toolbar list is built only when the whole lookup succeeds. Otherwise the exception
        // is printed and myToolBars stays empty.
        retrieveToolBars();
    }

    /**
     * Retrieve the all toolbars lists for the current component
     */
    private void retrieveToolBars() {
        try {
            XServiceInfo xServiceInfo = (XServiceInfo) UnoRuntime.queryInterface(com.sun.star.lang.XServiceInfo.class, Application().XDesktop().getCurrentComponent());
            // Only spreadsheet and text documents get a module name. Other documents keep the
            // empty one.
            if (xServiceInfo.supportsService("com.sun.star.sheet.SpreadsheetDocument"))
                sModuleName = "com.sun.star.sheet.SpreadsheetDocument";
            else if (xServiceInfo.supportsService("com.sun.star.text.TextDocument"))
                sModuleName = "com.sun.star.text.TextDocument";

            // window state configuration of the module
            Object xWindowStateConfiguration = ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.ui.WindowStateConfiguration");
            XNameAccess xNameAccess = (XNameAccess)UnoRuntime.queryInterface(XNameAccess.class,xWindowStateConfiguration);
            Object _o = xNameAccess.getByName(sModuleName);
            myWindows = (XNameAccess) UnoRuntime.queryInterface(com.sun.star.container.XNameAccess.class,_o);
            String allBarName[] = myWindows.getElementNames();

            myToolBars = new Vector();

            for (int i=0; i<allBarName.length; i++) {
                // The resource prefix may appear anywhere in the name, not only at its start.
                if (allBarName[i].indexOf("private:resource/toolbar/") != -1)
                    myToolBars.addElement(new String(allBarName[i]));
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Returns the command bar with the given name, or null if there is none.
     */
    public XCommandBar Item(Object CommandBarId)  {
        if (CommandBarId instanceof String) {
            // The custom name is tried first. Both branches pass the plain name, and the
            // constructor then decides between built-in and custom. Non-String ids and unknown
            // names yield null.
            if (myToolBars.contains("private:resource/toolbar/custom_"+(String)CommandBarId))
                return new CommandBarImpl(this,(String)CommandBarId);
            else if (myToolBars.contains("private:resource/toolbar/"+(String)CommandBarId))
                return new CommandBarImpl(this,(String)CommandBarId);
        }
        return null;
    }

    /**
     * Adds a CommandBar object to the collection. The CommandBar will be a custom CB.
     */
    public XCommandBar  Add(Object Name, Object Position, Object MenuBar, Object Temporary)  {
        String theName="";

        // A non-String name falls back to "Custom1". A name that matches a built-in bar returns
        // that bar instead of creating a custom one.
        if (Name instanceof String)
            theName = (String) Name;
        else theName = "Custom1";
        return new CommandBarImpl(this,theName);
    }

    public int  count()  {
        // Counts custom bars added since construction, including repeated entries for replaced
        // ones.
        return myToolBars.size();
    }
}
