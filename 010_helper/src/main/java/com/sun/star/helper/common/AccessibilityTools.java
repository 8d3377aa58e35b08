package com.sun.star.helper.common;

import com.sun.star.accessibility.XAccessible;
import com.sun.star.accessibility.XAccessibleContext;
import com.sun.star.awt.XWindow;
import com.sun.star.frame.XModel;
import com.sun.star.lang.IndexOutOfBoundsException;

/**
 * Finds objects in the accessibility tree of a document window.
 */
public class AccessibilityTools
{
    private AccessibilityTools()
    {
    }

    /** The window of the document's current frame. */
    public static XWindow getCurrentWindow(XModel xModel)
    {
        return xModel.getCurrentController().getFrame().getContainerWindow();
    }

    /**
     * The first context with the role (com.sun.star.accessibility.AccessibleRole) in the tree
     * below the object, the object itself first; null when there is none.
     */
    public static XAccessibleContext getAccessibleObjectForRole(XAccessible xAccessible, short nRole)
        throws IndexOutOfBoundsException
    {
        XAccessibleContext xContext = xAccessible.getAccessibleContext();
        if (xContext == null)
            return null;
        if (xContext.getAccessibleRole() == nRole)
            return xContext;
        long nChildren = xContext.getAccessibleChildCount();
        for (long i = 0; i < nChildren; i++) {
            XAccessible xChild = xContext.getAccessibleChild(i);
            if (xChild == null)
                continue;
            XAccessibleContext xFound = getAccessibleObjectForRole(xChild, nRole);
            if (xFound != null)
                return xFound;
        }
        return null;
    }
}
