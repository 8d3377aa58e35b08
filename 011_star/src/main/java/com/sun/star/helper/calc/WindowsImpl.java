package com.sun.star.helper.calc;

import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CollectionHelper;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;

import java.util.ArrayList;

/**
 * Collection of Calc windows whose contents depend on the parent. A WorkbookImpl parent lists that
 * document's windows; an XCalc parent lists all open "scalc" windows.
 */
public class WindowsImpl extends HelperInterfaceAdaptor implements XWindows
{
	protected final static String __serviceName = "com.sun.star.helper.calc.Windows";

	private WindowsHelperCache itemWindows;

	public WindowsImpl(CalcImpl parent)
	{
		super(__serviceName, parent);
		itemWindows = new WindowsHelperCache();
	}

	public WindowsImpl(WorkbookImpl parent)
	{
		super(__serviceName, parent );
		itemWindows = new WindowsHelperCache();
	}

	/** returns the active window of the active document */
	public XWindow getActiveWindow()
		throws BasicErrorException
	{
		XModel currentModel = HelperUtilities.getCurrentModel();
		XFrame currentFrame = currentModel.getCurrentController().getFrame();

		XWindow activeWindow=null;
		boolean useAppActiveWindow=false;
		getParent();
		if (getParent() instanceof CalcImpl)
		{
			//if registered XModel is same as current XModel, return getWindow(currentframe)
			//else return Item(1)
			if (getXModel() == currentModel)
			{
				activeWindow = getWindow(currentFrame);
			}
			else
			{
				useAppActiveWindow=true;
			}
		}
		else //having said that every other object than every XCalc is an XWorkbook, then getparent() has to be an XWorkbook
			//return this.getWindow(currentframe) or Item(1)
		{
			// With a workbook parent, the current frame is used only when the current document is
			// this workbook's model and an "scalc" Calc document.
			if (getXModel() == currentModel && CalcImpl.isCalcDocument(currentModel) && "scalc".equals(HelperUtilities.getModelDocumentType(currentModel)) )
			{
				activeWindow = getWindow(currentFrame);
			}
			else
			{
				useAppActiveWindow=true;
			}
		}

		if(useAppActiveWindow==true)
		{
			try
			{
				// Fallback to the first window. Any exception is reported with code 1004 and null
				// is returned.
				activeWindow = this.Item(1);
			}
			catch(Exception e)
			{
				//item not found
				DebugHelper.exception(1004, "");
				activeWindow = null;
			}
		}

		return activeWindow;
	}

	/** returns number of windows open */
	public int Count()
		throws BasicErrorException
	{
		// The cache is refreshed on every call, so windows opened or closed since the last call
		// are reflected.
		itemWindows.updateCache();
		return itemWindows.count();
	}

	/** returns one indexed item in this collection */
	public XWindow Item(Object index)
		throws BasicErrorException
	{
		if (index==null)
		{
			DebugHelper.exception(1004, "");
			return null;
		}

		itemWindows.updateCache();
		try
		{
			if (AnyConverter.isString(index))
			{
				String strIndex = AnyConverter.toString(index);
                ApplicationImpl appImpl = ApplicationImpl.getInstance();
                CalcImpl calcImpl = appImpl.getCalcImpl();

				WorkbookImpl wb = (WorkbookImpl)calcImpl.Workbooks().Item(strIndex);
				if (wb==null)
				{
					DebugHelper.exception(1004, "");
				}
				return wb.getActiveWindow();
			}
			else
			{
				// The index is 1-based with default 1 and is shifted to the 0-based cache index;
				// for example, Item(1) reads item(0).
				int i = (int)OptionalParamUtility.getAnyNumber("Index", index, 1L, true);
				--i;
				if(i<0 || i>=itemWindows.count())
				{
					DebugHelper.exception(1004, "");
				}
				return (XWindow)itemWindows.item(i);
			}
		}
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			DebugHelper.exception(1004, "");
			return null;
		}
	}

	/** returns one indexed item in this collection */
	XWindow Item(int index)
		throws BasicErrorException
	{
		itemWindows.updateCache();
		// 1-based like Item(Object), so index 1 reads cache entry 0.
		XWindow window = (XWindow)itemWindows.item(index-1);
		if (window==null)
		{
			DebugHelper.exception(1004, "");
		}
		return window;
	}

	/** This helper method extracts the windows objekt for a given frame
	 */
	public WindowImpl getWindow(XFrame xFrame)
		throws BasicErrorException
	{
		XModel xModel = xFrame.getController().getModel();
		// Calc documents get their window from CalcImpl.getWindow; other frames go through the
		// cache, which creates helpers on demand.
		if (CalcImpl.isCalcDocument(xModel))
		{
			return CalcImpl.getWindow(xFrame);
		}
		else
		{
			WindowImpl windowImpl = (WindowImpl)itemWindows.getOrCreateHelper(xFrame);
			return windowImpl;
		}
	}

	private class WindowsHelperCache extends CollectionHelper {

		WindowsHelperCache() {
			super(1);
		}

		public void fetchImplementationObjects(ArrayList col)
			throws BasicErrorException
		{
            HelperInterfaceAdaptor helperImpl = (HelperInterfaceAdaptor)WindowsImpl.this.getParent();
            if (helperImpl instanceof WorkbookImpl)
            {
                XModel xModel = helperImpl.getXModel();
                HelperUtilities.appendOpenDocumentWindows(col, xModel);
            }
            else if (helperImpl instanceof XCalc)
            {
                String documentService = "scalc";
                HelperUtilities.appendOpenWindows(documentService, col);
            }
		}


		/**
		 * Every fetched object is accepted; the selection happens in fetchImplementationObjects.
		 */
		public boolean isValidImplementationObject(Object implObj) {
			return true;
		}

		public HelperInterfaceAdaptor createHelper(Object implObj)
			throws BasicErrorException
		{
			if (WindowsImpl.this.getParent() instanceof WorkbookImpl) {
				return CalcImpl.getWindow((XFrame)implObj);
			} else {
				if (implObj == null) {
					return null;
				}
				WorkbookImpl wb =
						CalcImpl.getWorkbook(
												(
													(XFrame)implObj)
													.getController()
													.getModel()
												);
				// A new WindowImpl for each frame, bound to the workbook of that frame's model.
				return new WindowImpl(wb);
			}
		}
	}

}// class WindowsImpl
