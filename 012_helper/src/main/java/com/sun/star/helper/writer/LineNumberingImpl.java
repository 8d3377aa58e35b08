/*
 * Wraps a property set that holds line numbering settings and belongs under a page setup helper.
 * setActive writes the IsOn flag, and when switching on also an interval and a per-page restart,
 * then asks the document model to refresh. getActive reads the same IsOn flag, so the two stay in
 * step through the wrapped set. Every failure goes to HelperUtilities.exception instead of being
 * thrown to the caller.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XRefreshable;

public class LineNumberingImpl extends HelperInterfaceAdaptor
        implements XLineNumbering, XUnoAccess {

    /**
     * Each read and write in this class goes to this set, and getUnoObject hands it out as the UNO
     * object.
     */
    private XPropertySet xPropertySet;

    public LineNumberingImpl(HelperInterfaceAdaptor parent, XPropertySet xPS) {

        super("com.sun.star.helper.HelperServiceBase", parent);

        xPropertySet = xPS;

    }

    public XPageSetup getParent() {

        // The cast works only when the parent given to the constructor is a PageSetupImpl.
        PageSetupImpl pageSetup = (PageSetupImpl) getParentHelper();

        return pageSetup;

    }

    public void setActive(boolean isOn) {

        try {

            if (isOn) {
                // Switching on also writes an interval of 1 and a restart on each page.
                short step = 1;

                xPropertySet.setPropertyValue("IsOn", new Boolean(true));
                xPropertySet.setPropertyValue("Interval", new Short(step));
                xPropertySet.setPropertyValue("RestartAtEachPage",
                        new Boolean(true));

                // tell that something has changed
                XRefreshable xRefresh =
                (XRefreshable) UnoRuntime.queryInterface(XRefreshable.class,
                                                         getXModel());

                // Without the refresh the written values may not show; a model without
                // XRefreshable makes queryInterface return null, and the resulting exception lands
                // in the catch below.
                xRefresh.refresh();

            } else {
                xPropertySet.setPropertyValue("IsOn", new Boolean(false));

                // tell that something has changed
                XRefreshable xRefresh =
                (XRefreshable) UnoRuntime.queryInterface(XRefreshable.class,
                                                         getXModel());
                xRefresh.refresh();
            }

        } catch (Exception ex) {

            HelperUtilities.exception(ex);

        }

    }

    public boolean getActive() {

        boolean isOn = false;

        try {

            Object activeObj = xPropertySet.getPropertyValue("IsOn");

            // If the value is missing or not a Boolean, the method returns false only if
            // HelperUtilities.exception returns normally.
            isOn = ((Boolean) activeObj).booleanValue();

        } catch (Exception ex) {

            HelperUtilities.exception(ex);

        }

        return isOn;

    }

    /**
     * Gets the uno object of this special helper interface
     *
     * @see com.sun.star.helper.common.XUnoAccess#getUnoObject()
     */
    public Object getUnoObject() throws BasicErrorException {

        return xPropertySet;
    }

}
