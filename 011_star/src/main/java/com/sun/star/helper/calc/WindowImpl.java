package com.sun.star.helper.calc;

import com.sun.star.awt.XDevice;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XController;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.Millimeter;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XViewFreezable;
import com.sun.star.sheet.XViewPane;
import com.sun.star.sheet.XViewSplitable;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * Calc window wrapper bound to the frame of the workbook's current controller. The constructor
 * queries the controller-level interfaces once, and every accessor reuses them.
 */
public class WindowImpl extends com.sun.star.helper.common.WindowImpl implements
		XWindow, XUnoAccess {

	XFrame mxFrame;

	protected final static String __serviceName = "com.sun.star.helper.calc.Window";

	protected XPropertySet mxSpreadSheetDocumentPropertySet;

	protected XController mxController;

	protected XPane mxPane;// the implementation of ViewPanes

	protected XViewPane mxViewPane;

	protected XModel mxModel;

	protected XViewSplitable mxSplitable;

	protected XViewFreezable mxFreezable;

	protected XDevice mxDevice;

	private WorkbookImpl mParentSpreadsheetImpl;

	public WindowImpl(WorkbookImpl parentSpreadsheet)
			throws BasicErrorException {
		// The frame is taken from the model's current controller at construction. The wrapper
		// keeps that frame even if another controller later becomes current.
		super(parentSpreadsheet, parentSpreadsheet.getXModel()
				.getCurrentController().getFrame(), __serviceName);

		mParentSpreadsheetImpl = parentSpreadsheet;
		mxFrame = mParentSpreadsheetImpl.getXModel().getCurrentController()
				.getFrame();
		mxController = mxFrame.getController();

		mxModel = mxController.getModel();
		// Zoom, grid, tabs, scroll bars and outline symbols are read as properties of the
		// controller, not of the document model. Each queryInterface result is null if the object
		// does not support that interface.
		mxSpreadSheetDocumentPropertySet = (XPropertySet) UnoRuntime
				.queryInterface(XPropertySet.class,
						mxController);
		mxViewPane = (XViewPane) UnoRuntime.queryInterface(XViewPane.class,
				mxController);
		mxSplitable = (XViewSplitable) UnoRuntime.queryInterface(XViewSplitable.class,
				mxController);
		mxFreezable = (XViewFreezable) UnoRuntime.queryInterface(XViewFreezable.class,
				mxController);
		// The device comes from the frame's component window and supplies the PixelPerMeter values
		// used by the point and pixel conversions.
		mxDevice = (XDevice) UnoRuntime.queryInterface(XDevice.class,
				mxFrame.getComponentWindow());

		// Must stay last: PaneImpl is handed this object and mxViewPane, so mxViewPane has to be
		// assigned before it.
		mxPane = ActivePane();
	}

	public Object getUnoObject() {
		return mxFrame;
	}

	public XPane ActivePane() throws BasicErrorException {
		// Each call builds a new PaneImpl; the scroll methods go through the one kept in mxPane.
		return new PaneImpl(this, mxViewPane);
	}

	public void Close() throws BasicErrorException {
		DispatchCommand.execute(".uno:CloseWin", mxFrame);
	}

	/** set the top of the window */
	public void setTop(int widthInPoints) {
		// The base class holds the value with its sign inverted, and getTop negates it back. For
		// example, setTop(50) passes -50 and getTop then returns 50.
		super.setTop(widthInPoints * -1);
	}

	/** return the top of the window in points */
	public int getTop() {
		return super.getTop() * -1;
	}

	/** set the left of the window in points */
	public void setLeft(int heightInPoints) {
		// Same sign inversion as setTop/getTop, so a value set here reads back unchanged.
		super.setLeft(heightInPoints * -1);
	}

	/** return the left of the window in points */
	public int getLeft() {
		return super.getLeft() * -1;
	}

	/** scroll large through a window */
	public void LargeScroll(Object down, Object allPanes, Object up, Object toRight)// optional
			throws BasicErrorException {
		mxPane.LargeScroll(down, allPanes, up, toRight);
	}

	/** scroll small through a window */
	public void SmallScroll(Object down, Object allPanes, Object up, Object toRight)// optional
			throws BasicErrorException {
		mxPane.SmallScroll(down, allPanes, up, toRight);
	}

	public Object getZoom() throws BasicErrorException {
		try {
			Short aShort = null;
			// ZoomType is a short and only 4 and 3 are mapped; any other type falls through to
			// return null.
			aShort = new Short(AnyConverter.toShort(mxSpreadSheetDocumentPropertySet
					.getPropertyValue("ZoomType")));
			if (aShort.shortValue() == 4) {// optimal

				return Boolean.TRUE;
			} else if (aShort.shortValue() == 3) {// by
				// value

				aShort = new Short(AnyConverter.toShort(mxSpreadSheetDocumentPropertySet
						.getPropertyValue("ZoomValue")));
				return aShort;
			}
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(969, "Zoom");
		}
		// Reached for unmapped zoom types and after a failed property read.
		return null;
	}

	public void setZoom(Object aZoom) throws BasicErrorException {

		try {
			// Only Boolean true selects optimal zoom. Any other value, including false, must
			// convert to a short, otherwise AnyConverter throws IllegalArgumentException, which is
			// reported with code 969.
			if (AnyConverter.isBoolean(aZoom)
					&& (AnyConverter.toBoolean(aZoom))) {
				mxSpreadSheetDocumentPropertySet.setPropertyValue("ZoomType",
						new Short((short) 4));

			} else {
				// The value is converted before either property is written, so a non-numeric
				// argument leaves ZoomType and ZoomValue unchanged.
				Short zoomValue = new Short(AnyConverter.toShort(aZoom));
				mxSpreadSheetDocumentPropertySet.setPropertyValue("ZoomType",
						new Short((short) 3));
				mxSpreadSheetDocumentPropertySet.setPropertyValue("ZoomValue",
						zoomValue);
			}
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(969, "Zoom");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}

	/**
	 * sets the document view mode. can either be just the normal view, or the
	 * page break view
	 */
	public void setView(int view) throws BasicErrorException {

		   boolean pagebreakpreview= false;
		   // Only 1 (normal) and 2 (page break preview) are recognised; other values report code
		   // 969, leaving pagebreakpreview false.
		   switch(view) {
		     case 2: // page break preview
		   		pagebreakpreview= true;
		     	break;
		     case 1: // normal view
		     	pagebreakpreview= false;
		     	break;
		     default:
		     	DebugHelper.exception(969, "View");
		   }
			PropertyValue pageBreakModeProperty = new PropertyValue();
			pageBreakModeProperty.Name = "PagebreakMode";
			// Autoboxed to Boolean as the single argument of the PagebreakMode dispatch.
			pageBreakModeProperty.Value = pagebreakpreview;

			PropertyValue props[] = new PropertyValue[] { pageBreakModeProperty };

			DispatchCommand.execute(".uno:PagebreakMode", mxFrame, props);
	}

	/**
	 * reading the view mode is not supported; raises an error and returns
	 * the normal view.
	 */

	public int getView() throws BasicErrorException {
		DebugHelper.exception(969, "View");

		return 1;
	}

	public void setDisplayGridlines(boolean aDisplayGrid)
			throws BasicErrorException {
		try {
			mxSpreadSheetDocumentPropertySet.setPropertyValue("ShowGrid",
					new Boolean(aDisplayGrid));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}

	/** check if the grid is displayed */
	public boolean getDisplayGridlines() throws BasicErrorException {
		Object aValue;
		// Stays true when ShowGrid cannot be read or is not a boolean.
		boolean aBool = true;
		try {
			aValue = mxSpreadSheetDocumentPropertySet
					.getPropertyValue("ShowGrid");
			if (AnyConverter.isBoolean(aValue)) {
				aBool = AnyConverter.toBoolean(aValue);
			}
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		return aBool;
	}

	public void setFreezePanes(boolean aFreeze) throws BasicErrorException {
		// False removes the freeze (at 0, 0, as splitAtDefinedPosition does). With an existing
		// split, the freeze goes at the split column and row; otherwise it goes at the middle of
		// the visible range.
		if (!aFreeze) {
			mxFreezable.freezeAtPosition(0, 0);
		} else if (mxSplitable.getIsWindowSplit()) {
			// freeze the contents of the split column and row (originally above
			// and left of the split)
			int column = this.getSplitColumn();
			int row = mxSplitable.getSplitRow();
			mxFreezable.freezeAtPosition(column, row);
		} else {
			// freeze in the middle of the visible area
			CellRangeAddress visiblerange = mxViewPane.getVisibleRange();
			// Integer division rounds down. For example, visible columns 10..30 give 10 + 20 / 2 =
			// 20.
			int column = visiblerange.StartColumn
					+ (visiblerange.EndColumn - visiblerange.StartColumn) / 2;
			int row = visiblerange.StartRow
					+ (visiblerange.EndRow - visiblerange.StartRow) / 2;
			mxFreezable.freezeAtPosition(column, row);
		}
	}

	public boolean getFreezePanes() throws BasicErrorException {
		boolean toReturn;
		toReturn = mxFreezable.hasFrozenPanes();
		return toReturn;
	}

	public void setSplit(boolean show) throws BasicErrorException {
		try {
			//remove the split
			if (show == false) {
				// Splitting at pixel 0, 0 removes the split.
				mxSplitable.splitAtPosition(0, 0);
			} else {
				// freeze above and left of the active cell
				XRange range = ActiveCell();
				int row = range.getRow();
				int column = range.getColumn();
				// The freeze fixes the split position first. splitAtDefinedPosition then reads the
				// resulting pixel offsets and turns the freeze into a plain split.
				mxFreezable.freezeAtPosition(column - 1, row - 1);
				// freeze set; now split at the position
				splitAtDefinedPosition(true);
			}
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}

	public boolean getSplit() throws BasicErrorException {
		//if there is a split it can return true otherwise false
		return mxSplitable.getIsWindowSplit();
	}

	public void setSplitColumn(int splitCol) throws BasicErrorException {

		try {

			// When the column already matches, nothing is called, so the current freeze or split
			// state is left as it is.
			if (getSplitColumn() != splitCol) {
				// If panes were already frozen, the new freeze is kept; otherwise the temporary
				// freeze used to place the split is removed again.
				boolean wasFrozen = getFreezePanes();
				//we freeze from top to the desired column
				mxFreezable.freezeAtPosition(splitCol, 0);
		        splitAtDefinedPosition(!wasFrozen);
			}

		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);

		}
	}

	public int getSplitColumn() throws BasicErrorException {
		int toReturn = 0;
		toReturn = mxSplitable.getSplitColumn();
		return toReturn;
	}

	public void setSplitHorizontal(double splitpos) throws BasicErrorException {
		double  rightSplitPix= 0;
		// The int cast drops fractional pixels, so the split can land up to one pixel short of the
		// requested point value.
		rightSplitPix= ApplicationImpl.PointsToPixels(mxDevice, splitpos, true);
		// Only the horizontal offset is given; the vertical offset is passed as 0.
		mxSplitable.splitAtPosition((int)rightSplitPix, 0);
	}

	public double getSplitHorizontal() throws BasicErrorException {
		double to_ret = 0;
		double pix= mxSplitable.getSplitHorizontal();
		to_ret= ApplicationImpl.PixelsToPoints(mxDevice, pix, true);
		return to_ret;
	}

	public void setSplitVertical(double splitpos) throws BasicErrorException {
		double topSplitPix;
		topSplitPix= ApplicationImpl.PointsToPixels(mxDevice, splitpos, false);
		// Only the vertical offset is given; the horizontal offset is passed as 0, and fractional
		// pixels are dropped by the cast.
		mxSplitable.splitAtPosition(0, (int)topSplitPix);
	}

	public double getSplitVertical() throws BasicErrorException {
		double to_ret = 0;

		double pix= mxSplitable.getSplitVertical();
		to_ret= ApplicationImpl.PixelsToPoints(mxDevice, pix, false);
		return to_ret;
	}


    /**
     * split at the position that is set in the splitColumn and split row
     * @param autoUnfreeze automaticexlly unfreezes the freezed panes if true
     */
    protected void splitAtDefinedPosition(boolean autoUnfreeze) {
        //rows and columns have to be reset because changing the visible area
        //may reset them to default
        int rightSplitPix = mxSplitable.getSplitVertical();
        int topSplitPix = mxSplitable.getSplitHorizontal();

        //if it is a freeze than it must be unfreezed in an discrete step
        if (autoUnfreeze) {
            mxFreezable.freezeAtPosition(0, 0);
        }
        //now we split at the proper position
        //uno expects the pixels for left and top
        mxSplitable.splitAtPosition(topSplitPix, rightSplitPix);
    }


/**
 *  this splits the view at the desired row
 */
	public void setSplitRow(int splitRow) throws BasicErrorException {
		try {
			// When the row already matches, nothing is called, so the freeze state is left as it
			// is.
			if(getSplitRow() != splitRow) {
				// Same scheme as setSplitColumn: freezing at the row places the split, and
				// wasFrozen decides whether the freeze stays.
				boolean wasFrozen = getFreezePanes();
				// we freeze from start to the specified row
				mxFreezable.freezeAtPosition(0, splitRow);
		        splitAtDefinedPosition(!wasFrozen);
			}
        }
        catch(com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
	}

/**
 *  returns the row at which the view is split
 */
	public int getSplitRow() throws BasicErrorException {
		int toReturn = 0;
		toReturn = mxSplitable.getSplitRow();
		return toReturn;
	}

	/** returns a Sheets object to represent all selected sheets in the Workbook object */
	public XSheets getSelectedSheets() throws BasicErrorException
	{
		return new SheetsImpl(mParentSpreadsheetImpl, true);
	}

	/** Returns or sets a value that determines whether the sheet tabs for a workbook
	 * are displayed in the Microsoft Excel window.
	 *
	 */
	public void setDisplayWorkbookTabs(boolean value) throws BasicErrorException
	{
		try
		{
			mxSpreadSheetDocumentPropertySet.setPropertyValue("HasSheetTabs",
					new Boolean(value));
		}
		catch (com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
		}

	}

	public boolean getDisplayWorkbookTabs() throws BasicErrorException
	{
		try
		{
			// Each getter in this group reports a failed read and then returns false.
			return AnyConverter.toBoolean(mxSpreadSheetDocumentPropertySet.getPropertyValue("HasSheetTabs"));
		}
		catch (com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
			return false;
		}

	}


	public void setDisplayHorizontalScrollBar(boolean aShow) throws BasicErrorException
	{
		try
		{
			mxSpreadSheetDocumentPropertySet.setPropertyValue("HasHorizontalScrollBar", new Boolean(aShow));
		}
		catch (com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
		}
	}

	public boolean getDisplayHorizontalScrollBar() throws BasicErrorException
	{
		try
		{
			boolean val = AnyConverter.toBoolean(mxSpreadSheetDocumentPropertySet.getPropertyValue("HasHorizontalScrollBar"));
			return val;
		}
		catch (com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
			return false;
		}
	}

	public void setDisplayVerticalScrollBar(boolean aShow) throws BasicErrorException
	{
		try
		{
			mxSpreadSheetDocumentPropertySet.setPropertyValue("HasVerticalScrollBar", new Boolean(aShow));
		}
		catch (com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
		}
	}

	public boolean getDisplayVerticalScrollBar() throws BasicErrorException
	{
		try
		{
			boolean val = AnyConverter.toBoolean(mxSpreadSheetDocumentPropertySet.getPropertyValue("HasVerticalScrollBar"));
			return val;
		}
		catch (com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
			return false;
		}
	}


	public void setDisplayHeadings(boolean aBool) throws BasicErrorException
	{
		try
		{
			// Queries the controller's property set again; this is the same interface as held in
			// mxSpreadSheetDocumentPropertySet.
			XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, mxController);
			xPropertySet.setPropertyValue("HasColumnRowHeaders", new Boolean(aBool));
		}
		catch (com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
		}
	}

	public boolean getDisplayHeadings() throws BasicErrorException
	{
		try
		{
			XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, mxController);

			boolean val = AnyConverter.toBoolean(xPropertySet.getPropertyValue("HasColumnRowHeaders"));
			return val;
		}
		catch (com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
			return false;
		}
	}

	/** sets whether the outline symbols are displayed
	 */
	public void setDisplayOutline(boolean value) throws BasicErrorException
	{
		try
		{
			mxSpreadSheetDocumentPropertySet.setPropertyValue("IsOutlineSymbolsSet", new Boolean(value));
		}
		catch(com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
		}


	}

	public boolean getDisplayOutline() throws BasicErrorException
	{
		try
		{
			boolean val = AnyConverter.toBoolean(mxSpreadSheetDocumentPropertySet.getPropertyValue("IsOutlineSymbolsSet"));
			return val;
		}
		catch(com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
			return false;
		}
	}

	public void setScrollColumn(int position) throws BasicErrorException
	{
		mxPane.setScrollColumn(position);
	}

	public int getScrollColumn() throws BasicErrorException
	{
		return mxPane.getScrollColumn();
	}

	public void setScrollRow(int position) throws BasicErrorException
	{
		mxPane.setScrollRow(position);
	}

	public int getScrollRow() throws BasicErrorException
	{
		return mxPane.getScrollRow();
	}

	public XRange ActiveCell() throws BasicErrorException
	{
		// Application() is cast to CalcImpl; any other application object raises
		// ClassCastException here.
		CalcImpl calcImpl = (CalcImpl)Application();
		return calcImpl.ActiveCell(mxModel);
	}

	public XSheet getActiveSheet() throws BasicErrorException
	{
		return this.mParentSpreadsheetImpl.ActiveSheet();
	}

	/** returns reference to the selection object
	 */
	public Object Selection() throws BasicErrorException
	{
		CalcImpl calcImpl = (CalcImpl)Application();
		return calcImpl.Selection(mParentSpreadsheetImpl, mxModel);
	}

	/** converts the Points to screen pixels for the given horizontal pixel/point values for the screen resolution

		@param  inPoints
					The Points value represent in Points.
		@return the Points value represanted in Screen Pixels.

	*/
	public int PointsToScreenPixelsX(int inPoints) throws BasicErrorException
	{
		int _100thmm = Millimeter.getInHundredthsOfOneMillimeter(inPoints);
		double hInfo = mxDevice.getInfo().PixelPerMeterX;

		// PixelPerMeter / 100000 gives pixels per hundredth of a millimetre, and the cast
		// truncates. For example, 3780 px/m and 1000 hundredths give 37.8, returned as 37.
		return (int)( (hInfo / 100000.0) * _100thmm );
	}

	/** converts the Points to screen pixels for the given vertical pixel/point values for the screen resolution

		@param  inPoints
					The Points value represent in Points.
		@return the Points value represanted in Screen Pixels.

	*/
	public int PointsToScreenPixelsY( int inPoints) throws BasicErrorException
	{
		int _100thmm = Millimeter.getInHundredthsOfOneMillimeter(inPoints);
		double hInfo = mxDevice.getInfo().PixelPerMeterY;

		// Same formula as the X variant, using the vertical resolution PixelPerMeterY.
		return (int)( (hInfo / 100000.0) * _100thmm );
	}

	/**
	 * Shows the print preview of the active worksheet.
	 */
	public void PrintPreview( Object printPreviewFlag) throws BasicErrorException{
		this.getActiveSheet().PrintPreview(printPreviewFlag);
	}

	/**
	 * Prints the active worksheet.
	 */
	public void PrintOut(
			Object from,			//optional					/* The first page to print. If this argument is omitted, printing starts with the first page.        */
            Object to,			//optional					/* The last page to print. If this argument is omitted, printing ends with the last page.             */
            Object copies,		//optional					/* The number of copies to print.If this argument is omitted, 1 copy is printed.      */
            Object preview,		//optional					/* True to have a preview displayed before the printout occurs. If this argument is omitted, a value of False is assumed.   */
            Object activePrinter,	//optional				/* Sets the name of the active printer.    */
            Object printToFile,		//optional				/* If this argument is set to True, the output is printed to a file.   */
            Object collate,			//optional			/* True to collate multiple copies.   */
            Object printToFileName	//optional				/*  If the PrToFileName argument is specified, that file name is used.     */
	) throws BasicErrorException
	{
		this.getActiveSheet().PrintOut(from, to, copies, preview,activePrinter, printToFile, collate, printToFileName);
	}
}
