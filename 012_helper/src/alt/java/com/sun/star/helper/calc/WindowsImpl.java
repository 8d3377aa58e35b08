package com.sun.star.helper.calc;

import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XApplication;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.CollectionHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.uno.AnyConverter;

import java.util.ArrayList;

/**
 * Provides support for the Windows collection. It contains the windows of
 * one spreadsheet document or, below Calc, the windows of all open
 * spreadsheet documents.
 */
public class WindowsImpl extends HelperInterfaceAdaptor implements XWindows {

    // to identify the service represented by this class
    protected static final String __serviceName = "com.sun.star.helper.calc.Windows";

    // our ctor
    public WindowsImpl(HelperInterfaceAdaptor parent) {
        super( __serviceName, parent);
    }

    public com.sun.star.helper.XHelperInterface getParent() {
        return getParentHelper();
    }

    public com.sun.star.helper.XApplication Application() {
        return ApplicationImpl.getInstance();
    }

    /**
     * Returns a Window object that represents the active window.
     * <POST>
     *      <OL>
     *          <LI>Need to get the window of the currently active frame.</LI>
     *          <LI>Handle the case where our parent is the Spreadsheet and
     *          check whether this Spreadsheet is the active one.</LI>
     *      </OL>
     * </POST>
     */
    public XWindow getActiveWindow()  {
        // use activeFrame of the desktop
        XModel xCurrentModel = HelperUtilities.getCurrentModel();
        // The frame of the document that currently has focus, whichever document that is.
        XFrame xFrame = xCurrentModel.getCurrentController().getFrame();

        XHelperInterface parent = getParent();
        if (parent instanceof XSpreadsheet) {
            // Below a spreadsheet, the focused frame is used only when it shows this document.
            if (getXModel() == xCurrentModel) {
                // get the active window of our document
                return getWindow(xFrame);
            }
        } else if (parent instanceof XCalc &&
            "scalc".equals(HelperUtilities.getModelDocumentType(xCurrentModel))) {
            // Below Calc, the focused frame is used only when it shows a Calc document.
            return getWindow(xFrame);
        }

        // otherwise fall back to the first window
        XWindow xWindow = null;
        try {
            // Fallback is the first window; with none, the error is reported and null is returned.
            xWindow = (XWindow)Item(1);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        }
        return xWindow;
    }

    /**
     * @return a count of the number of open Window objects in this Windows object.
     */
    public int Count() {
        // The cache is updated before every count or lookup, so windows opened or closed since the
        // last call are reflected.
        itemWindows.updateCache();
        return itemWindows.count();
    }

    public XWindow Item( Object index ) throws com.sun.star.lang.IllegalArgumentException {
        if (index == null) {
            throw new com.sun.star.lang.IllegalArgumentException("Unknown window " + index);
        } else {
            itemWindows.updateCache();
            try {
                if (AnyConverter.isString(index)) {
                    String windowName = AnyConverter.toString(index);

                    // look up the spreadsheet document with this name
                    ApplicationImpl.getInstance();
                    SpreadsheetImpl spreadsheet = (SpreadsheetImpl) ApplicationImpl.getCalcImpl().getSpreadsheets().Item(windowName);
                    if (spreadsheet == null) {
                        throw new com.sun.star.lang.IllegalArgumentException("Unknown window " + windowName);
                    }
                    return (XWindow) spreadsheet.getActiveWindow();
                } else {
                    // assume that index is a number
                    int n = (int) OptionalParamUtility.getAnyNumber("Index", index, 1L, true);
                    // if the index is out of range throw
                    --n;
                    // The index is 1-based: n is shifted to 0-based for the check and shifted back
                    // for the message, so Item(0) reports "Unknown window 0".
                    if (n < 0 || n >= itemWindows.count()) {
                        throw new com.sun.star.lang.IllegalArgumentException("Unknown window " + (n + 1));
                    }

                    // get our open spreadsheets
                    return (XWindow) itemWindows.item((int)n);
                }
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                // Errors are reported here and then rethrown to the caller.
                HelperUtilities.exception(e);
                throw e;
            }
        }
    }

    XWindow Item( int n ) throws com.sun.star.lang.IllegalArgumentException {
        itemWindows.updateCache();
        // 1-based as in Item(Object): Item(1) is the cache entry at 0; a null entry counts as
        // unknown.
        XWindow rval = (XWindow) itemWindows.item( n - 1 );
        if ( rval == null  )
            throw new com.sun.star.lang.IllegalArgumentException("Unknown window " + n);
        return rval;
    }
    public com.sun.star.helper.calc.WindowImpl getWindow( XFrame frame )  {
        // Below a spreadsheet, the window shared through CalcImpl is returned instead of one
        // cached by this collection.
        if (getParent() instanceof XSpreadsheet) {
            return (com.sun.star.helper.calc.WindowImpl) CalcImpl.getWindow(frame);
        }
        return (com.sun.star.helper.calc.WindowImpl) itemWindows.getOrCreateHelper(frame);
    }
    private class WindowsHelperCache extends CollectionHelper {
        WindowsHelperCache() { super(1); }
        public void fetchImplementationObjects(ArrayList objects) {
            HelperInterfaceAdaptor parent = (HelperInterfaceAdaptor) WindowsImpl.this.getParent();
            if (parent instanceof XSpreadsheet) {
                // Below a spreadsheet only that document's windows are collected; below Calc, the
                // windows of all open Calc documents.
                HelperUtilities.appendOpenDocumentWindows( objects, parent.getXModel() );
            } else if (parent instanceof XCalc) {
                HelperUtilities.appendOpenWindows("scalc", objects);
            }
        }
        /**
         * Every collected object is accepted.
         */
        public boolean isValidImplementationObject(Object obj) {return true;}
	    public HelperInterfaceAdaptor createHelper(Object obj) {
           // below a Spreadsheet only the one shared Window object is used
           if (WindowsImpl.this.getParent() instanceof XSpreadsheet) {
                return (com.sun.star.helper.calc.WindowImpl) CalcImpl.getWindow((XFrame)obj);
            }
            // for every XFrame create a WindowImpl instance
            if (obj == null) { return null; }
            XFrame xFrame = (XFrame)obj;
            // The new window's parent is the SpreadsheetImpl for the frame's model.
            SpreadsheetImpl parentSpreadsheet = CalcImpl.getSpreadsheet(xFrame.getController().getModel());
            return new com.sun.star.helper.calc.WindowImpl(parentSpreadsheet, xFrame);
	    }
    }
    private WindowsHelperCache itemWindows = new WindowsHelperCache();
}
