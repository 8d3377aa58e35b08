package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XController;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XViewFreezable;
import com.sun.star.sheet.XViewPane;
import com.sun.star.sheet.XViewSplitable;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * Represents a single window of a spreadsheet document.
 */
public class WindowImpl extends com.sun.star.helper.common.WindowImpl
    implements XWindow, XUnoAccess {

    /**
     * The frame whose controller supplies every view interface; getUnoObject hands it out as the
     * UNO object.
     */
    XFrame mxFrame;

    /**
     * Passed to the base class as the service name of this helper.
     */
    protected static final String __serviceName = "com.sun.star.helper.calc.Window";

    // the property set of the controller of the frame
    protected XPropertySet mxSpreadSheetDocumentPropertySet;

    // the controller of the current model
    protected XController mxController;

    // the active pane of this window
    protected XPane mxPane;

    // connection to the XViewPane of our document
    protected XViewPane mxViewPane;

    // our model
    protected XModel mxModel;

    // the split of our current frame
    protected XViewSplitable mxSplitable;

   // the freezable of the current frame
    protected XViewFreezable mxFreezable;

    /**
     * Filled by loadClass on the first constructor call and reused by later instances; concurrent
     * first calls resolve to the same Class object.
     */
    static /* final */ Class xPropertySetClass;
    static /* final */ Class xViewPaneClass;
    static /* final */ Class xViewSplitableClass;
    static /* final */ Class xViewFreezableClass;

    /**
     * The constructor only logs bad arguments and goes on, so every view interface below is taken
     * from the frame's controller and cached for this object's lifetime.
     */
    public WindowImpl(SpreadsheetImpl parent, XFrame xFrame ) {
        // call the ctor base class to cache the properties
        super( parent, xFrame, __serviceName );

        // check the arguments are o.k.
        if ( xFrame == null || !parent.getImplementationName().equals("SpreadsheetImpl") )
        {
            DebugHelper.writeInfo("WindowImpl incorrect args passed to ctor.");
        }

        mxFrame = xFrame;

        // get the controller of the frame
        mxController = mxFrame.getController();

        // get the model of our controller
        mxModel = mxController.getModel();

        // get the propertyset of the controller
        mxSpreadSheetDocumentPropertySet = (XPropertySet)UnoRuntime.queryInterface(xPropertySetClass==null ?(xPropertySetClass = loadClass("com.sun.star.beans.XPropertySet")):xPropertySetClass, mxController );

        // get the pane of the current document
        mxViewPane = (XViewPane)UnoRuntime.queryInterface(xViewPaneClass==null ?(xViewPaneClass = loadClass("com.sun.star.sheet.XViewPane")):xViewPaneClass, mxController );
        // query for the split interface of our frame
        mxSplitable = (XViewSplitable)UnoRuntime.queryInterface(xViewSplitableClass==null ?(xViewSplitableClass = loadClass("com.sun.star.sheet.XViewSplitable")):xViewSplitableClass, mxController );

        // query for the freeze interface of the current frame
        mxFreezable = (XViewFreezable)UnoRuntime.queryInterface(xViewFreezableClass==null ?(xViewFreezableClass = loadClass("com.sun.star.sheet.XViewFreezable")):xViewFreezableClass, mxController );

        // get the current active pane of this window
        mxPane = ActivePane();
    }

    public Object getUnoObject() {
        return mxFrame;
    }

 /**
  * Returns a pane object that represents the current active pane for the workbook window.
  */
    public XPane ActivePane() {
        // Each call wraps the view pane in a new PaneImpl; the scroll methods use the one cached
        // by the constructor instead.
        return new PaneImpl(this, mxViewPane);
    }

    public void Close() {
        DispatchCommand.execute(".uno:CloseWin", getXFrame());
    }

    public void setTop(int top) {
        // Top and Left go to the base class with inverted sign: setTop(10) stores -10 and getTop
        // turns it back into 10.
        super.setTop(top*-1); 
    }
    public int getTop() {
        return super.getTop()*-1;
    }
    public void setLeft(int left) {
        super.setLeft(left*-1);
    }
    public int getLeft() {
        return super.getLeft()*-1;
    }
    public void LargeScroll(Object down, Object right, Object count, Object unit) throws BasicErrorException {
        mxPane.LargeScroll(down, right, count, unit);
    }
    public void SmallScroll(Object down, Object right, Object count, Object unit) throws BasicErrorException {
        mxPane.SmallScroll(down, right, count, unit);
    }
    public Object getZoom() throws BasicErrorException {
        try {
            // get the current value of the ZoomType property
            Short n = new Short(AnyConverter.toShort(mxSpreadSheetDocumentPropertySet.getPropertyValue("ZoomType" ) ) );
            // ZoomType 3 means a fixed percentage in ZoomValue, 4 means optimal; e.g. after
            // setZoom(150) this returns the Short 150.
            switch (n.shortValue()) {
                // - 3 return the zoom value as a short
                case 3:
                    return new Short(AnyConverter.toShort(mxSpreadSheetDocumentPropertySet.getPropertyValue("ZoomValue")));
                // - 4 (optimal) return true
                case 4:
                    return Boolean.TRUE;
                default:
                    // any other zoom type returns nothing
                    return null;
            }
        } catch (com.sun.star.uno.Exception e) {
            // Failures are reported with code 969 and, if reporting returns, read as "no zoom
            // value".
            DebugHelper.exception(969, "Zoom");
            return null;
        }
    }
    public void setZoom( Object zoom ) throws BasicErrorException {
        // if the argument is a boolean (i.e. variant)
        try {
            // Only a Boolean true selects optimal zoom. Boolean false falls to the else branch,
            // where toShort rejects it with an IllegalArgumentException, so it ends in the 969
            // report and the zoom stays unchanged.
            if (AnyConverter.isBoolean(zoom) && AnyConverter.toBoolean(zoom)) {
                // - if its true
                // Set (ZoomType OPTIMAL)
                mxSpreadSheetDocumentPropertySet.setPropertyValue("ZoomType", new Short((short)4) );
            }
            else
            {
                // - else
                Short n = new Short(AnyConverter.toShort(zoom));
                // Set ZoomType VALUE and ZoomValue n
                mxSpreadSheetDocumentPropertySet.setPropertyValue("ZoomType", new Short((short)3) );
                // ZoomType is switched to 3 before the value is written, so an optimal zoom is
                // replaced by the fixed value.
                mxSpreadSheetDocumentPropertySet.setPropertyValue("ZoomValue", n );
            }
        }
        catch( com.sun.star.lang.IllegalArgumentException e ) {
            DebugHelper.exception(969, "Zoom");
        }
        catch( com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
    }

    public void setView(int view) throws BasicErrorException {
        // View property
        // - we map this property to the PageBreakMode property
        // - assign to true for 2 (xlPageBreakPreview) and false for 1
        boolean value = false;
        // 1 turns page break preview off and 2 on; any other value is reported with 969, and if
        // that report returns, the command is still sent with preview off.
        switch (view) {
        case 1:
            break;
        case 2:
            value = true;
            break;
        default:
            DebugHelper.exception(969, "View");
            break;
        }
        PropertyValue[] args = new PropertyValue[1];
        args[0] = new PropertyValue();
        args[0].Name = "PagebreakMode";
        args[0].Value = value;
        DispatchCommand.execute(".uno:PagebreakMode", mxFrame, args );
    }
    public int getView() throws BasicErrorException {
        //View Property
        // - no mapping for this
        DebugHelper.exception(969, "View");
        // Reading View has no mapping: it is always reported with 969, and 1 is the answer only if
        // that report returns.
        return 1;
    }
    public void setDisplayGridlines(boolean displayGridlines) throws BasicErrorException {
        // DisplayGridlines property
        // - mapped to the ShowGrid property
        try {
            mxSpreadSheetDocumentPropertySet.setPropertyValue("ShowGrid", displayGridlines );
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
    }

    public boolean getDisplayGridlines() throws BasicErrorException {
        // DisplayGridlines property
        // - read from the ShowGrid property
        boolean ret = true;
        // Gridlines count as shown unless the view explicitly reports a Boolean false; a failed
        // read or a non-Boolean value leaves true.
        try {
            Object val = mxSpreadSheetDocumentPropertySet.getPropertyValue("ShowGrid");
            if (AnyConverter.isBoolean(val)) {
                ret = AnyConverter.toBoolean(val);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
        return ret;
    }
    public void setFreezePanes(boolean freeze) throws BasicErrorException {
        // FreezePanes
        // - false removes any frozen panes
        if (!freeze) {
            mxFreezable.freezeAtPosition(0, 0);
            return;
        }
        // - if the current frame is already splitable ...
        if (mxSplitable.getIsWindowSplit()) {
            // get the SplitColumn and SplitRow
            int nColumn = getSplitColumn();
            // An existing split is turned into a freeze at its own column and row.
            int nRow = mxSplitable.getSplitRow();

            // freeze the current window at those values
            mxFreezable.freezeAtPosition(nColumn, nRow);
        } else {
            // get the VisibleRange of the ViewPane
            CellRangeAddress aCellRange = mxViewPane.getVisibleRange();

            // define the new position
            int nColumn = aCellRange.StartColumn + (aCellRange.EndColumn - aCellRange.StartColumn) / 2;
            // With no split, the freeze goes to the middle of the visible range by integer
            // division: columns 0..10 and rows 0..40 freeze at column 5, row 20.
            int nRow = aCellRange.StartRow + (aCellRange.EndRow - aCellRange.StartRow) / 2;

            // freeze at the specific position
            mxFreezable.freezeAtPosition(nColumn, nRow);
        }
    }
    public boolean getFreezePanes() throws BasicErrorException {
        // FreezePanes & Window Split
        // - We just need to ask the mxFreezable whether there are
        // frozen panes.
        return mxFreezable.hasFrozenPanes();
    }
    public void setSplit(boolean split) throws BasicErrorException {
        //Split
        // - Excel will split at a position depending on the current
        // cell - In OpenOffice all we can do is true or false. There is
        // currently no way to set the splittings without freezing.
        //

        // if we provide a false argument
        try {
            // False removes the split by splitting at 0,0.
            if (!split) {
                // split at position 0,0
                mxSplitable.splitAtPosition(0,0);
            } else {
                // get the current row and column index
                XCalcRange aRange = ActiveCell();
                // The freeze goes one row and one column before the active cell, e.g. active row
                // 5, column 3 freezes at column 2, row 4.
                int nRow = aRange.getRow();
                int nColumn = aRange.getColumn();

                // test whether there are frozen panes
                getFreezePanes();

                // freeze before the active cell
                mxFreezable.freezeAtPosition(nColumn - 1, nRow - 1);

                // also correct the split position
                splitAtDefinedPosition(true);
            }
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
    }
    public boolean getSplit() throws BasicErrorException {
           // Split
           // - see setSplit.  OO Calc is less flexible than Excel so
           // we can only split or not.
           return mxSplitable.getIsWindowSplit();
    }
    public void setSplitColumn(int splitColumn) throws BasicErrorException {
        //SplitColumn
        // - The split should depend on whether there are frozen or non-frozen
        // panes.
        try {
            // An unchanged column leaves freeze and split untouched.
            if (getSplitColumn() != splitColumn) {
                // Whether panes were frozen is read before the new freeze; if they were not,
                // splitAtDefinedPosition removes the freeze again and leaves a plain split at the
                // same place.
                boolean freeze = getFreezePanes();

                // first freeze the current frame at the new column position
                mxFreezable.freezeAtPosition(splitColumn, 0);

                // correct the split position
                splitAtDefinedPosition(!freeze);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
    }

    public int getSplitColumn() throws BasicErrorException {
        //SplitColumn
        // - The split should depend on whether there are frozen or
        //non-frozen panes
        return mxSplitable.getSplitColumn();
    }

    public void setSplitHorizontal(double splitHorizontal) throws BasicErrorException {
        // SplitHorizontal
        // - For Excel this is the width from the left edge of
        // the window to the vertical split rounded to
        // units of 1/20 of a point
        // Split the window always at splitHorizontal and 0
        mxSplitable.splitAtPosition( (int)splitHorizontal, 0 );
    }

    public double getSplitHorizontal() throws BasicErrorException {
        // SplitHorizontal
        // - see the above
        return mxSplitable.getSplitHorizontal();
    }

    public void setSplitVertical(double splitVertical) throws BasicErrorException {
        // SplitVertical
        // Split the window always at 0 and splitVertical
        mxSplitable.splitAtPosition( 0, (int)splitVertical );
    }

    public double getSplitVertical() throws BasicErrorException {
        // SplitVertical
        // - see the above ..
        return mxSplitable.getSplitVertical();
    }

    /**
     * Turns the current split or freeze positions into a split. The positions are read before the
     * freeze is removed so the split can be restored at exactly those values; with false, any
     * freeze stays.
     */
    protected void splitAtDefinedPosition(boolean bResetSplitAtFreeze) {
        // first get the split position of the current frame
        int nVertical = mxSplitable.getSplitVertical();
        int nHorizontal = mxSplitable.getSplitHorizontal();

        if (bResetSplitAtFreeze) {
            // remove any frozen panes
            mxFreezable.freezeAtPosition(0,0);
        }

        // correct the position
        mxSplitable.splitAtPosition(nHorizontal, nVertical);
    }

    public void setSplitRow( int splitRow) throws BasicErrorException {
        //SplitRow
        // - The split should depend on whether there are frozen or
        // non-frozen panes
        try {

            // Same order as setSplitColumn: an unchanged row does nothing, and the earlier freeze
            // state decides whether the new freeze stays.
            if (getSplitRow() != splitRow) {
                // test whether there are frozen panes
                boolean freeze = getFreezePanes();

                // freeze the current frame at the new row position
                mxFreezable.freezeAtPosition(0, splitRow);

                // correct the split position
                splitAtDefinedPosition(!freeze);
            }
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
    }

    public int getSplitRow() throws BasicErrorException {
        // SplitRow
        // - The split should depend on whether there are frozen or
        // non-frozen panes
        return mxSplitable.getSplitRow();
    }
    public com.sun.star.helper.calc.XSheets getSelectedSheets() {
        // return a collection of the selected sheets
        return new SheetsImpl(this, true);
    }
    public void setDisplayWorkbookTabs(boolean displayWorkbookTabs) throws BasicErrorException {
        //DisplayWorkbookTabs
        // - The equivalent property for OO is HasSheetTabs
        try {
            mxSpreadSheetDocumentPropertySet.setPropertyValue("HasSheetTabs", new Boolean(displayWorkbookTabs));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
    }

    public boolean getDisplayWorkbookTabs() throws BasicErrorException {
        //DisplayWorkbookTabs
        // - The equivalent property for OO is HasSheetTabs
        try {
            return AnyConverter.toBoolean(mxSpreadSheetDocumentPropertySet.getPropertyValue("HasSheetTabs"));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
        // This and the other Display getters answer false when the property read fails.
        return false;
    }
    public void setDisplayHorizontalScrollBar(boolean displayHorizontalScrollBar) throws BasicErrorException {
        //DisplayHorizontalScrollBar
        // - The equivalent property for OO is HasHorizontalScrollBar
        try {
            mxSpreadSheetDocumentPropertySet.setPropertyValue("HasHorizontalScrollBar", new Boolean(displayHorizontalScrollBar));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
    }
    public boolean getDisplayHorizontalScrollBar() throws BasicErrorException {
        //DisplayHorizontalScrollBar
        // - The equivalent property for OO is HasHorizontalScrollBar
        try {
            return AnyConverter.toBoolean(mxSpreadSheetDocumentPropertySet.getPropertyValue("HasHorizontalScrollBar") );
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
        return false;
    }
    public void setDisplayVerticalScrollBar(boolean displayVerticalScrollBar) throws BasicErrorException {
        //DisplayVerticalScrollBar
        // - The equivalent property for OO is HasVerticalScrollBar
        try {
            mxSpreadSheetDocumentPropertySet.setPropertyValue("HasVerticalScrollBar", new Boolean(displayVerticalScrollBar));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
    }
    public boolean getDisplayVerticalScrollBar() throws BasicErrorException {
        //DisplayVerticalScrollBar
        // - The equivalent property for OO is HasVerticalScrollBar
          try {
            return AnyConverter.toBoolean(mxSpreadSheetDocumentPropertySet.getPropertyValue("HasVerticalScrollBar"));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
        return false;
    }
    public void setDisplayHeadings(boolean displayHeadings ) throws BasicErrorException {
        //DisplayHeadings
        // - The equivalent property for OO is HasColumnRowHeaders
        try {
            mxSpreadSheetDocumentPropertySet.setPropertyValue("HasColumnRowHeaders", new Boolean(displayHeadings));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
    }
    public boolean getDisplayHeadings() throws BasicErrorException {
        //DisplayHeadings
        // - The equivalent property for OO is HasColumnRowHeaders
        try {
            return AnyConverter.toBoolean(mxSpreadSheetDocumentPropertySet.getPropertyValue("HasColumnRowHeaders"));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
        return false;
    }
    public void setDisplayOutline(boolean displayOutline) throws BasicErrorException{
        // DisplayOutline
        // - The equivalent property for OO is IsOutlineSymbolsSet
        try {
            mxSpreadSheetDocumentPropertySet.setPropertyValue("IsOutlineSymbolsSet", new Boolean(displayOutline));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
    }
    public boolean getDisplayOutline() throws BasicErrorException {
        // DisplayOutline
        // - See setDisplayOutline
        try {
            return AnyConverter.toBoolean(mxSpreadSheetDocumentPropertySet.getPropertyValue("IsOutlineSymbolsSet") );
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
        }
        return false;
    }
    public void setScrollColumn( int scrollColumn ) throws BasicErrorException {
        mxPane.setScrollColumn(scrollColumn);
    }
    public int getScrollColumn() throws BasicErrorException {
        return mxPane.getScrollColumn();
    }
    public void setScrollRow( int scrollRow ) throws BasicErrorException {
        mxPane.setScrollRow(scrollRow);
    }
    public int getScrollRow() throws BasicErrorException {
        return mxPane.getScrollRow();
    }

    /**
     * Implement ActiveCell property, which returns the active cell.
     * This is the full implementation which returns the XCalcRange interface
     * for manipulation and querying of cells.
     */
    public XCalcRange ActiveCell() throws BasicErrorException {
        // Each call builds a new SpreadsheetImpl for this window's model and lets the Calc helper
        // find its active cell.
        return ((CalcImpl)Application().Calc()).ActiveCell( new SpreadsheetImpl( getParentAdaptor(), mxModel ), mxModel );
    }
    public XSheet getActiveSheet() throws BasicErrorException {
        return ((XSpreadsheet)( new SpreadsheetImpl( getParentAdaptor(), mxModel ) )).getActiveSheet();
    }

    public Object Selection() throws BasicErrorException {
        return ((CalcImpl)Application().Calc()).Selection( new SpreadsheetImpl( getParentAdaptor(), mxModel ), mxModel );
    }

    /**
     * A missing class becomes NoClassDefFoundError, an unchecked Error, so the constructor does
     * not have to declare a checked exception.
     */
    static Class loadClass(String s) {
	    try {
            return Class.forName(s);
        } catch(java.lang.ClassNotFoundException exception) {
            throw new java.lang.NoClassDefFoundError(exception.getMessage());
        }
    }
}
