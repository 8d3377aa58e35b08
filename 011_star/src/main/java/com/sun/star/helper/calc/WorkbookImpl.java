/*
 * Wraps one spreadsheet document model so that macro-style calls (names, paths, saving, closing,
 * printing, protection, colour palette, sheets and windows) become UNO calls on that model, its
 * current controller and its frame. Every instance method starts from xSpreadsheetModel, queries
 * the UNO interface it needs and calls it. Most UNO failures are caught and passed to
 * DebugHelper.exception with code 1004. The colour palette is static, so all workbooks share one
 * table of 56 entries, and changes made through one workbook are seen by all the others. The
 * window wrapper, the first sheet's column/row range and the column and row counts are each built
 * on first use and then reused.
 */
package com.sun.star.helper.calc;

import com.sun.star.awt.XTopWindow;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNamed;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.frame.XStorable;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CalcFilename;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.Filename;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.Properties;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XNamedRanges;
import com.sun.star.sheet.XSpreadsheetDocument;
import com.sun.star.container.XIndexAccess;
import com.sun.star.sheet.XSpreadsheetView;
import com.sun.star.table.XColumnRowRange;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XProtectable;
import com.sun.star.view.XPrintable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Workbook wrapper that the sheet, chart, name, style and window wrappers receive as their parent
 * through "this".
 */
public class WorkbookImpl extends HelperInterfaceAdaptor
	implements XWorkbook, XUnoAccess {

	protected final static String __serviceName = "com.sun.star.helper.calc.Spreadsheet";

	protected final static int HAPICOLOR_BLACK = 0;
	protected final static int HAPICOLOR_WITHE = 16777215;
	protected final static int HAPICOLOR_RED = 16711680;
	protected final static int HAPICOLOR_BRIGHTGREEN = 65280;
	protected final static int HAPICOLOR_BLUE = 255;
	protected final static int HAPICOLOR_YELLOW = 16776960;
	protected final static int HAPICOLOR_PINK = 16711935;
	protected final static int HAPICOLOR_TURQUOISE = 65535;
	protected final static int HAPICOLOR_DARKRED = 8388608;
	protected final static int HAPICOLOR_GREEN = 32768;
	protected final static int HAPICOLOR_DARKBLUE = 128;
	protected final static int HAPICOLOR_DARKYELLOW = 8421376;
	protected final static int HAPICOLOR_VIOLET = 8388736;
	protected final static int HAPICOLOR_TEAL = 32896;
	protected final static int HAPICOLOR_GRAY_25_PERCENT = 12632256;
	protected final static int HAPICOLOR_GRAY_50_PERCENT = 8421504;
	protected final static int HAPICOLOR_PERIWINCKLE = 10066431;
	protected final static int HAPICOLOR_PLUM = 10040166;
	protected final static int HAPICOLOR_IVORY = 16777164;
	protected final static int HAPICOLOR_LIGHTTURQUOISE = 13434879;
	protected final static int HAPICOLOR_DARKPRUPLE = 6684774;
	protected final static int HAPICOLOR_CORAL = 16744576;
	protected final static int HAPICOLOR_OCEANBLUE = 26316;
	protected final static int HAPICOLOR_ICEBLUE = 13421823;
	protected final static int HAPICOLOR_SKYBLUE = 52479;
	protected final static int HAPICOLOR_LIGHTGREEN = 13434828;
	protected final static int HAPICOLOR_LIGHTYELLOW = 16777113;
	protected final static int HAPICOLOR_PALEBLUE = 10079487;
	protected final static int HAPICOLOR_ROSE = 16751052;
	protected final static int HAPICOLOR_LAVENDER = 13408767;
	protected final static int HAPICOLOR_TAN = 16764057;
	protected final static int HAPICOLOR_LIGHTBLUE = 3368703;
	protected final static int HAPICOLOR_AQUA = 3394764;
	protected final static int HAPICOLOR_LIME = 10079232;
	protected final static int HAPICOLOR_GOLD = 16763904;
	protected final static int HAPICOLOR_LIGHTORANGE = 16750848;
	protected final static int HAPICOLOR_ORANGE = 16737792;
	protected final static int HAPICOLOR_BLUEGRAY = 6710937;
	protected final static int HAPICOLOR_GRAY_40_PERCENT = 9868950;
	protected final static int HAPICOLOR_DARKTEAL = 13158;
	protected final static int HAPICOLOR_SEAGREEN = 3381606;
	protected final static int HAPICOLOR_NONAME = 13056;
	protected final static int HAPICOLOR_OLIVEGREEN = 3355392;
	protected final static int HAPICOLOR_BROWN = 10040064;
	protected final static int HAPICOLOR_INDIGO = 3355545;
	protected final static int HAPICOLOR_GRAY_80_PERCENT = 3355443;

	/**
	 * The document model that every method reads from or acts on; getXModel and getUnoObject both
	 * return it.
	 */
	protected com.sun.star.frame.XModel xSpreadsheetModel = null;
	protected com.sun.star.helper.calc.ChartsImpl xCharts = null;
	/**
	 * Built by getWindowsImpl on first use and reused after that, so each workbook has at most one
	 * WindowsImpl.
	 */
	protected WindowsImpl cacheWindows = null;

	/**
	 * Set to true by Save and SaveAs; Saved() does not read it and asks the model's modified state
	 * instead.
	 */
	boolean
		saved = false;

	/**
	 * First sheet's column/row range, filled by getXColumnRowRange; it stays null if that sheet
	 * could not be read.
	 */
	private XColumnRowRange xColumnRowRange = null;
	/**
	 * -1 means not read yet; the first call to the matching getter replaces it with the count from
	 * the first sheet.
	 */
	private int
		nSpreadsheetColumnCount = -1,
		nSpreadsheetRowCount = -1;

	/**
	 * Working palette shared by all instances; 1-based palette indices map to 0-based slots, so
	 * palette index 1 is aColorIndizes[0].
	 */
	protected static int
		aColorIndizes[];
	/**
	 * Guards the one-time copy of the default palette into aColorIndizes, which the first
	 * constructor call performs.
	 */
	private static boolean
		bInitializeColorIndices = false;
	/* default excel color palette; aColorIndizes holds the copy the user can change */
	protected static int[] COLORINDIZES =
		{ HAPICOLOR_BLACK,
		  HAPICOLOR_WITHE,
		  HAPICOLOR_RED,
		  HAPICOLOR_BRIGHTGREEN,
		  HAPICOLOR_BLUE,
		  HAPICOLOR_YELLOW,
		  HAPICOLOR_PINK,
		  HAPICOLOR_TURQUOISE,
		  HAPICOLOR_DARKRED,
		  HAPICOLOR_GREEN,
		  HAPICOLOR_DARKBLUE,
		  HAPICOLOR_DARKYELLOW,
		  HAPICOLOR_VIOLET,
		  HAPICOLOR_TEAL,
		  HAPICOLOR_GRAY_25_PERCENT,
		  HAPICOLOR_GRAY_50_PERCENT,
		  HAPICOLOR_PERIWINCKLE,
		  HAPICOLOR_PLUM,
		  HAPICOLOR_IVORY,
		  HAPICOLOR_LIGHTTURQUOISE,
		  HAPICOLOR_DARKPRUPLE,
		  HAPICOLOR_CORAL,
		  HAPICOLOR_OCEANBLUE,
		  HAPICOLOR_ICEBLUE,
		  HAPICOLOR_DARKBLUE,
		  HAPICOLOR_PINK, // duplicate value
		  HAPICOLOR_YELLOW, // duplicate value
		  HAPICOLOR_TURQUOISE, // duplicate value
		  HAPICOLOR_VIOLET, // duplicate value
		  HAPICOLOR_DARKRED, // duplicate value
		  HAPICOLOR_TEAL, // duplicate value
		  HAPICOLOR_BLUE, // duplicate value
		  HAPICOLOR_SKYBLUE,
		  HAPICOLOR_LIGHTTURQUOISE, // duplicate value
		  HAPICOLOR_LIGHTGREEN,
		  HAPICOLOR_LIGHTYELLOW,
		  HAPICOLOR_PALEBLUE,
		  HAPICOLOR_ROSE,
		  HAPICOLOR_LAVENDER,
		  HAPICOLOR_TAN,
		  HAPICOLOR_LIGHTBLUE,
		  HAPICOLOR_AQUA,
		  HAPICOLOR_LIME,
		  HAPICOLOR_GOLD,
		  HAPICOLOR_LIGHTORANGE,
		  HAPICOLOR_ORANGE,
		  HAPICOLOR_BLUEGRAY,
		  HAPICOLOR_GRAY_40_PERCENT,
		  HAPICOLOR_DARKTEAL,
		  HAPICOLOR_SEAGREEN,
		  HAPICOLOR_NONAME, // = (none)
		  HAPICOLOR_OLIVEGREEN,
		  HAPICOLOR_BROWN,
		  HAPICOLOR_PLUM, // duplicate value
		  HAPICOLOR_INDIGO,
		  HAPICOLOR_GRAY_80_PERCENT
		};
	static {
		// Only allocated here, with the same length as COLORINDIZES (56); it holds zeros until a
		// constructor copies the defaults in.
		aColorIndizes = new int[WorkbookImpl.COLORINDIZES.length];
	}

	public WorkbookImpl(CalcImpl applicationImpl,
		com.sun.star.frame.XModel xSpreadsheetModel) {
		super(__serviceName, applicationImpl);
		this.xSpreadsheetModel = xSpreadsheetModel;

		// Only the first workbook created copies the defaults, so a palette changed through
		// SetColors is not reset by opening another workbook; ResetColors restores it.
		if (bInitializeColorIndices == false)
		{
			System.arraycopy(COLORINDIZES, 0, aColorIndizes, 0, aColorIndizes.length);
			bInitializeColorIndices = true;
		}
	}

	/**
	 * Takes a 0-based slot, unlike SetColors and Colors, which take 1-based indices; a slot
	 * outside 0..55 throws ArrayIndexOutOfBoundsException.
	 */
	public static int getColorAtIndex(int nColorIndex)
	{
		return aColorIndizes[nColorIndex];
	}

	/**
	 * set precision (CalcAsShown).
	 */
	public void setPrecisionAsDisplayed(boolean CalcAsShown) throws com.sun.star.script.BasicErrorException {
		// Sets the document property CalcAsShown; any exception, including a failed query that
		// leaves the property set null, is reported as error 1004.
		try {
			com.sun.star.beans.XPropertySet xPropertyContainer = (com.sun.star.beans.XPropertySet)
				UnoRuntime.queryInterface(XPropertySet.class, xSpreadsheetModel);
			xPropertyContainer.setPropertyValue("CalcAsShown", new Boolean(CalcAsShown));
		} catch (Exception e) {
			// any failure while setting the property
			DebugHelper.exception(1004, "");
		}
	}

	/**
	 * get precision (CalcAsShown).
	 */
	public boolean getPrecisionAsDisplayed() throws com.sun.star.script.BasicErrorException {
		// Stays null if the property read fails, in which case the method returns false after
		// reporting error 1004.
		Boolean isCalcAsShown = null;
		try {
			com.sun.star.beans.XPropertySet xPropertyContainer = (com.sun.star.beans.XPropertySet)
				UnoRuntime.queryInterface(XPropertySet.class, xSpreadsheetModel);
			isCalcAsShown =  (Boolean)xPropertyContainer.getPropertyValue("CalcAsShown");
		} catch (com.sun.star.beans.UnknownPropertyException e) {
			// com.sun.star.beans.UnknownPropertyException - in case the property does not exist in the implementation
			DebugHelper.exception(1004, "");
		} catch (com.sun.star.uno.Exception e) {
			// com.sun.star.uno.Exception - the requested value cannot be returned by the implementation
			DebugHelper.exception(1004, "");
		}
		if (isCalcAsShown != null) {
			return isCalcAsShown.booleanValue();
		} else {
			return false;
		}
	}

	/**
	 * Resets the colors to the original color palette.
	 */
	public void ResetColors()
		throws com.sun.star.script.BasicErrorException	{
		// Copies the whole default table back over the shared palette, which undoes every
		// SetColors change for all workbooks.
		System.arraycopy(COLORINDIZES, 0, aColorIndizes, 0, aColorIndizes.length);
	}

	public void SetColors(Object Index, Object Color) throws com.sun.star.script.BasicErrorException {
		try {
			// With both arguments given, one entry is set: Index 3 and Color c store
			// swapFirstAndThirdByte(c) in aColorIndizes[2]. If either argument is void, Index must
			// hold a whole array of colours instead.
			if (AnyConverter.isVoid(Index) == false && AnyConverter.isVoid(Color) == false) {
				int nIndex = AnyConverter.toInt(Index);
				int nColor = AnyConverter.toInt(Color);
				// Index must lie in 1..56; anything else throws ArrayIndexOutOfBoundsException,
				// which the catch below does not handle.
				aColorIndizes[nIndex - 1] = CalcHelper.swapFirstAndThirdByte(nColor);
			}
			else
			{
				// in this case Index holds the whole color array
				Object oColorArray = AnyConverter.toArray(Index);
				// Array entries are stored as given, without the byte swap used for a single
				// entry; an array longer than 56 overruns the palette.
				for (int i = 0; i < Array.getLength(oColorArray); i++) {
					aColorIndizes[i] = ((Integer)Array.get(oColorArray, i)).intValue();
				}
			}
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			// com.sun.star.lang.IllegalArgumentException -
			DebugHelper.exception(1004, "");
		}
	}

	/**
	 * Returns one colour as a UNO long when Index is given, otherwise all 56 entries as an Integer
	 * array; it returns null if the conversion fails.
	 */
	public Object Colors(Object Index) throws com.sun.star.script.BasicErrorException {
		int color;
		Integer[] aColors = new Integer[56];
		Any aColorAny = null;

		try {
			if (AnyConverter.isVoid(Index) == false) {
				int nIndex = AnyConverter.toInt(Index);
				// The byte swap mirrors the one in SetColors, so a single colour set with
				// SetColors(3, c) reads back from Colors(3) as c.
				color = CalcHelper.swapFirstAndThirdByte(aColorIndizes[nIndex - 1]);
				aColorAny = new Any(Type.LONG, new Integer(color));
			}
			else
			{
				// The loop bound 56 matches the length of COLORINDIZES; entries are copied without
				// the byte swap, matching the array path of SetColors.
				for (int _i = 0; _i < 56; _i++) {
					aColors[_i] = new Integer(aColorIndizes[_i]);
				}
				Type aElementTypeOfArray = new Type(Integer[].class);
				aColorAny = new Any(aElementTypeOfArray, aColors);
			}
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			// com.sun.star.lang.IllegalArgumentException -
			DebugHelper.exception(1004, "");
		}

		return aColorAny;
	}


	/* interface XWorkbook */

	public String Name() throws com.sun.star.script.BasicErrorException {
		// get current frame from controller from model
		com.sun.star.frame.XFrame xFrame = xSpreadsheetModel.getCurrentController().getFrame();

		// Builds the name from the frame title, not from the URL. A title of "Budget - App"
		// becomes "Budget", because the cut ends one character before the last '-', which drops
		// the space before it. The suffix from CalcFilename is then added only if the document has
		// a URL and the cut title contains no '.'.
		com.sun.star.beans.XPropertySet xPropertySetFrame =
			(com.sun.star.beans.XPropertySet)  UnoRuntime.queryInterface(
				XPropertySet.class, xFrame);
		String title = "";
		try {
			// get title property from frame
			title = (String)(xPropertySetFrame.getPropertyValue("Title"));
			// strip the trailing ' - <application name>' from the title
			title = title.substring(0, title.lastIndexOf("-") - 1);

			// Attach the file suffix only if the document has a URL and the title (LibreOffice's has) lacks one

			if (!(xSpreadsheetModel.getURL().equals("")) && title.lastIndexOf('.') < 0)
			{
				String calcFileSuffix = CalcFilename.getCalcFileSuffix();
				title += calcFileSuffix;
			}
		} catch (com.sun.star.beans.UnknownPropertyException e) {
			// com.sun.star.beans.UnknownPropertyException - in case the property does not exist in the implementation
			DebugHelper.exception(1004, "");
		} catch (com.sun.star.uno.Exception e) {
			// com.sun.star.uno.Exception - generic exception
			DebugHelper.exception(1004, "");
		}

		return title;
	}

	/**
	 * get names of this workbook
	 */
	public XNames Names() throws com.sun.star.script.BasicErrorException {
		// Reads the document's NamedRanges property and wraps it in NamesImpl; if the read fails,
		// oRange stays null and the wrapper is built around a null query result.
		XPropertySet xProp = (XPropertySet) UnoRuntime.queryInterface(
			XPropertySet.class, getXModel());

		Object oRange = null;
		try {
			oRange = xProp.getPropertyValue("NamedRanges");
		} catch (com.sun.star.uno.Exception e) {
			// com.sun.star.uno.Exception - generic exception
			DebugHelper.exception(1004, "");
		}

		XNamedRanges xNamedRanges = (XNamedRanges) UnoRuntime.queryInterface(
			XNamedRanges.class, oRange);
		return new NamesImpl(this, xNamedRanges);
	}

	/**
	 * get file format
	 */
	public int FileFormat() throws com.sun.star.script.BasicErrorException {
		// Returns 0 when the filter name is missing or not one of those checked below.
		int nFileFormat = 0;
		String filterName = "";

		// get the filter name from the document's media descriptor
		PropertyValue[] mediaDescriptors = xSpreadsheetModel.getArgs();
		// The filter name is taken from the entry named FilterName; without one it stays empty.
		for (int i = 0; i < mediaDescriptors.length; i++) {
			// A later FilterName entry overwrites an earlier one, so the last matching entry wins.
			if ("FilterName".equals(mediaDescriptors[i].Name) && mediaDescriptors[i].Value instanceof String) {
				filterName = (String) mediaDescriptors[i].Value;
			}
		}
		// Each check compares against the same filter name, so at most one of them matches; for
		// example "DBF" gives 11 and "calc8" gives -4143.
		if (filterName.equals("Text - txt - csv (StarCalc)"))
			nFileFormat =  6;
		if (filterName.equals("DBF"))
			nFileFormat =  11;
		if (filterName.equals("DIF"))
			nFileFormat =  9;
		if (filterName.equals("Lotus"))
			nFileFormat =  15;
		if (filterName.equals("MS Excel 4.0"))
			nFileFormat =  35;
		if (filterName.equals("MS Excel 5.0/95"))
			nFileFormat =  39;
		if (filterName.equals("MS Excel 97"))
			nFileFormat =  43;
		if (filterName.equals("HTML (StarCalc)"))
			nFileFormat =  44;
		if (filterName.equals("calc_StarOffice_XML_Calc_Template"))
			nFileFormat =  17;
		if (filterName.equals("StarOffice XML (Calc)"))
			nFileFormat =  -4143;
		if (filterName.equals("calc8"))
			nFileFormat =  -4143;

		return nFileFormat;
	}

	/**
	 * get full name
	 */
	public String FullName() throws com.sun.star.script.BasicErrorException {
		int nFileFormat = 0;
		// Builds the name from the model URL through CalcFilename; an unsaved document has an
		// empty URL, which Save relies on through the length check.
		String filename = xSpreadsheetModel.getURL();
		CalcFilename fname = new CalcFilename(filename);
		filename = fname.getAbsoluteFilename();
		return filename;
	}

	/**
	 * get path
	 */
	public String Path() throws com.sun.star.script.BasicErrorException {
		// Same URL source as FullName, but returns only the path part that CalcFilename extracts.
		String filename = xSpreadsheetModel.getURL();
		CalcFilename fname = new CalcFilename(filename);
		filename = fname.getPath();
		return filename;
	}

	/**
	 * close this workbook
	 */
	public void Close(Object SaveChanges, Object FileName, Object RouteWorkbook)
		throws com.sun.star.script.BasicErrorException {
		// SaveChanges defaults to false when omitted, so the document is closed without saving
		// unless the caller asks otherwise.
		boolean saveChanges = OptionalParamUtility.getBoolean(
			"SaveChanges",
			SaveChanges,
			false,
			false);
		//FIXME: RouteWorkbook is not yet mapped here!!
		if (AnyConverter.isVoid(FileName) == false) {
			// The given file name is only written to the debug log; the close below does not use
			// it.
			String fileName = OptionalParamUtility.getString(
				"FileName",
				FileName,
				"local:default",
				false);
			DebugHelper.writeInfo("Spreadsheet.Close(): Filename:=" + fileName);
		}
		// SaveChanges chooses the option value -1 or 0 for HelperUtilities.closeDocument.
		int nOptions = saveChanges ? -1 : 0;
		HelperUtilities.closeDocument(getXModel(), nOptions, 1);
	}

	/**
	 * Saves changes to the workbook.
	 */
	public void Save() throws com.sun.star.script.BasicErrorException, com.sun.star.io.IOException	{
		String sURL;
		DebugHelper.writeInfo("Entering Save()");
		com.sun.star.frame.XStorable xStorableDoc = (com.sun.star.frame.XStorable) UnoRuntime.queryInterface(
			XStorable.class, xSpreadsheetModel);

		// FullName is computed again inside the branch; both calls convert the same model URL.
		if (FullName().length() > 3)	// a stored document has a name of more than 3 characters
		{
			sURL = FullName();
			DebugHelper.writeInfo("Old File, Storing to " + sURL);
			xStorableDoc.store();
		}
		else
		{
			DebugHelper.writeInfo("New File, using SaveAs()");
			// A new document is saved under its title-based name from Name() with every other
			// argument null, so SaveAs uses its default filter and extension.
			SaveAs(Name(), null, null, null, null, null, null, null, null, null, null);
		}

		saved = true;
	}

	public void SaveAs(Object Filename, Object FileFormat, Object Password,
		Object WriteResPassword, Object ReadOnlyRecommended,
		Object CreateBackup, Object AccessMode,
		Object ConflictResolution, Object AddToMru, Object TextCodepage,
		Object TextVisualCursor) throws com.sun.star.script.BasicErrorException, com.sun.star.io.IOException {

		String extension = "";
		String aPassword = "";
		DebugHelper.writeInfo("starting SaveAs");

		// "local:default" is the value returned when no file name was given, and it is reported as
		// error 1004 before any filter is chosen.
		String filename = OptionalParamUtility.getString("filename",
			Filename, "local:default", false);
		if (filename.equals("local:default"))
			DebugHelper.exception(1004, "");

		PropertyValue[] storeProps = null;
		String sFilterName = null;
		ArrayList<PropertyValue> aArgs = new ArrayList<PropertyValue>();
		try {

			// Default format when FileFormat is absent or has no case below: "calc8" with ".ods"
			// when isVersion8 is true, otherwise the older XML filter with ".sxc".
			if (CommonUtilities.isVersion8()) {
				sFilterName = "calc8";
				extension = ".ods";
			} else {
				sFilterName = "StarOffice XML (Calc)";
				extension = ".sxc";
			}
			// Maps the numeric format code to a filter and extension; for example 6 gives the
			// text/csv filter with ".csv", and 39 or 43 give "MS Excel 97" with ".xls". Numbers
			// with no case keep the default chosen above.
			if (NumericalHelper.isNumerical(FileFormat)) {
				switch (NumericalHelper.toInt(FileFormat)) {
				case 24:
				case 22:
				case 23:
				case -4158:
				case 6:
					sFilterName = "Text - txt - csv (StarCalc)";
					extension = ".csv";
					break;
				case 11:
				case 8:
				case 7:
					sFilterName = "DBF";
					extension = ".dbf";
					break;
				case 9:
					sFilterName = "DIF";
					extension = ".dif";
					break;
				case 4:
					sFilterName = "Lotus";
					extension = ".wks";
					break;
				case 33:
				case 29:
					sFilterName = "MS Excel 4.0";
					extension = ".xls";
					break;
				case 39:
				case 43:
					sFilterName = "MS Excel 97";
					extension = ".xls";
					break;
				case 44:
					sFilterName = "HTML (StarCalc)";
					extension = ".htm";
					break;
				case 17:
					if (CommonUtilities.isVersion8()) {
						sFilterName = "calc8_template";
						extension = ".ots";
					} else {
						sFilterName = "calc_StarOffice_XML_Calc_Template";
						extension = ".stc";
					}
					// Only format code 17 adds AsTemplate=true, so the document is stored as a
					// template, for example with "calc8_template" and ".ots" when isVersion8 is
					// true.
					aArgs.add(Properties.createProperty("AsTemplate", Boolean.TRUE));
					break;
				}
			}


			CalcFilename fname = new CalcFilename(filename);
			// The extension chosen above is handed to CalcFilename before the URL is read from it
			// at storing time.
			fname.prepareToWrite(extension);

			PropertyValue filterProperty = new PropertyValue();
			filterProperty.Name = "FilterName";
			filterProperty.Value = sFilterName;
			aArgs.add(filterProperty);

			// A password is passed to the store only when it is a non-empty string; the log line
			// masks its value.
			if (AnyConverter.isString(Password)) {
				aPassword = OptionalParamUtility.getString("Password",
					Password, "", false);
				if (aPassword.length() > 0) {
					PropertyValue prop = new PropertyValue();
					prop.Name = "Password";
					prop.Value = (String) Password;
					aArgs.add(prop);
					DebugHelper.writeInfo("Spreadsheet.SaveAs(): Property 'Password' := 'XXXXXX'");
				}
			}

			// save the file
			com.sun.star.frame.XStorable
				xStoreable = (com.sun.star.frame.XStorable) UnoRuntime.queryInterface(
				XStorable.class, xSpreadsheetModel);
			// aArgs can hold AsTemplate, FilterName and Password, in that order; the list becomes
			// the media descriptor array for storeAsURL.
			storeProps = CommonUtilities.createPropertyValueArrayFormArrayList(aArgs);
			String storeUrl = fname.getURL();
			DebugHelper.writeInfo("storing to: " + storeUrl);
			xStoreable.storeAsURL(storeUrl, storeProps);
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			// com.sun.star.lang.IllegalArgumentException - unknown arguments
			DebugHelper.exception(e);
		}
		saved = true;
	}

	public boolean Saved() throws com.sun.star.script.BasicErrorException {
		// Reports the model's modified state rather than the saved field, so changes made after
		// Save or SaveAs show up here.
		return !HelperUtilities.isModified(xSpreadsheetModel);
	}

	/** get sheets and charts */
	public XSheets Sheets() throws com.sun.star.script.BasicErrorException {
		// Sheets and Worksheets are the same here: each call builds a new SheetsImpl over this
		// workbook.
		return new SheetsImpl(this);
	}

	/** get spreadsheets */
	public XSheets Worksheets() throws com.sun.star.script.BasicErrorException {
		return new SheetsImpl(this);
	}

	
	public XSheet ActiveSheet() throws com.sun.star.script.BasicErrorException	{
		XNamed xNamedSheet = null;
			
		// Gets the sheet that the current view shows and looks it up again by name in the sheet
		// collection, so the result is the same wrapper type that Sheets().Item returns.
		XSpreadsheetView xSpreadsheetView = (XSpreadsheetView) UnoRuntime.queryInterface(
		XSpreadsheetView.class, 
		(getXModel().getCurrentController()));

		xNamedSheet = (XNamed) UnoRuntime.queryInterface(
		XNamed.class, xSpreadsheetView.getActiveSheet());
		
		return Sheets().Item(xNamedSheet.getName());
	}

	// XWorkbook
	/** get charts. */
	public com.sun.star.helper.calc.XCharts Charts() throws com.sun.star.script.BasicErrorException {
		// Builds a new ChartsImpl for each call; nothing is cached.
		return new ChartsImpl(this);
	}

	/* interface XUnoAccess */

	public com.sun.star.frame.XModel getXModel() {
		return xSpreadsheetModel;
	}

	/**
	 * get instance of CalcImpl
	 */
	public static com.sun.star.helper.calc.CalcImpl getInstance() throws com.sun.star.script.BasicErrorException {
		// Static access to the application object that ApplicationImpl keeps.
		return ApplicationImpl.getCalcImpl();
	}

//  interface XActivate 
	public void Activate() throws com.sun.star.script.BasicErrorException {
		XModel xDocument = getXModel();
		// Brings the container window of the model's current frame to the front.
		XTopWindow xTopWindow = (XTopWindow)UnoRuntime.queryInterface(XTopWindow.class, xDocument.getCurrentController().getFrame().getContainerWindow());
		xTopWindow.toFront();
	}

	/**
	 * Returns a value indicating whether the document is protected.
	 */
	public boolean ProtectContents(){
		// Asks the document model through XProtectable; sheet-level protection is not consulted
		// here.
		XProtectable xProt = (XProtectable) UnoRuntime.queryInterface(XProtectable.class,getXModel());
		return xProt.isProtected();
	}

	/**
	 * Protects the document.
	 */
	public void Protect(Object Password, Object Structure, Object Windows)	throws com.sun.star.script.BasicErrorException {
		// The password defaults to an empty string when omitted.
		String sPass = OptionalParamUtility.getString( "password", Password, "", false);
		XModel xDocument = getXModel();
		XProtectable xProt = (XProtectable) UnoRuntime.queryInterface(XProtectable.class,xDocument);
		xProt.protect(sPass);
	}

	/**
	 * Unprotects the document.
	 */
	public void Unprotect(Object Password)	throws com.sun.star.script.BasicErrorException {
		try {
			// A wrong password surfaces from unprotect as IllegalArgumentException and is reported
			// as error 1004.
			String sPass = OptionalParamUtility.getString( "password", Password, "", false);
			XModel xDocument = getXModel();
			XProtectable xProt = (XProtectable) UnoRuntime.queryInterface(XProtectable.class,xDocument);
			xProt.unprotect(sPass);
		} catch(com.sun.star.lang.IllegalArgumentException ex) {
			// com.sun.star.uno.Exception
			DebugHelper.exception(1004,"");
		}
	}

	public com.sun.star.helper.calc.XWindows getWindows() throws com.sun.star.script.BasicErrorException {
		return getWindowsImpl();
	}
	
	com.sun.star.helper.calc.WindowsImpl getWindowsImpl(){
		// Lazily creates the single window collection this workbook uses; getActiveWindow goes
		// through it.
		if(cacheWindows == null) {
			cacheWindows = new WindowsImpl(this);
		}
		return cacheWindows;
	}
	
	protected XFrame getActiveFrame(){
		// Takes the frame of the model's current controller; getActiveWindow instead starts from
		// the desktop's current frame.
		return getXModel().getCurrentController().getFrame();
	}

	public XWindow getActiveWindow() throws com.sun.star.script.BasicErrorException {
		// The desktop's current frame is used only if its controller shows this same model;
		// otherwise the first window of this workbook is returned.
		com.sun.star.frame.XFrame xFrame = ApplicationImpl.getXDesktop().getCurrentFrame();
		if(xFrame != null &&
			xFrame.getController().getModel() == getXModel()){
			return getWindowsImpl().getWindow(xFrame);
		}
		XWindow xWindow = null;
		try {
			// Window indices are 1-based here, so Item(1) is the first window; on failure the
			// result stays null.
			xWindow = getWindowsImpl().Item(1);
		} catch (Exception ex) {
			// any failure while looking up the first window
			DebugHelper.exception(1004,"");
		}
		return xWindow;
	}
	
	public XStyles Styles() throws com.sun.star.script.BasicErrorException {
		return new CalcStylesImpl(this);
	}
// interface XUnoAccess
	public Object getUnoObject() throws BasicErrorException {
		// Gives callers the raw document model, the same object as getXModel.
		return xSpreadsheetModel;
	}

// getter+setter
	public boolean WriteReserved() throws com.sun.star.script.BasicErrorException {
		// A read-only document reports true through XStorable.isReadonly.
		com.sun.star.frame.XStorable xStore = (com.sun.star.frame.XStorable)
			UnoRuntime.queryInterface(XStorable.class, xSpreadsheetModel);
		return xStore.isReadonly();
	}


	public void PrintPreview(Object ToType)	throws com.sun.star.script.BasicErrorException {
		// TODO what to do with the ToType parameter?
		DispatchCommand.execute(".uno:PrintPreview", getXModel().getCurrentController().getFrame());
	}
	
	public void PrintOut(Object From, Object To, Object Copies, Object Preview,
		Object ActivePrinter, Object PrintToFile, Object Collate,
		Object PrToFileName) throws com.sun.star.script.BasicErrorException {

		try {
			Vector<PropertyValue> args = new Vector<PropertyValue>();
			PropertyValue options[] = null;

			// Copies defaults to 1 and From defaults to 1, so with no arguments the page range is
			// "1-".
			short nCopies = (short)NumericalHelper.toInt(Copies,1);
			String sActivePrinter = NumericalHelper.toString(ActivePrinter,"");

			int nFrom = NumericalHelper.toInt(From,1);

			String sFilename = "";

			// From defaults to 1. With To, the page range is "From-To", so From 2 and To 5 give
			// "2-5"; without To, printing runs from page From to the last page, for example "2-".
			String sPages = "";
			if (NumericalHelper.isValid(To)) {
				int nTo = NumericalHelper.toInt(To);
				sPages = nFrom + "-" + nTo;
			}
			else
			{
				sPages = nFrom + "-";
			}

			boolean bPreview = NumericalHelper.toBoolean(Preview, false);
			boolean bPrintToFile = NumericalHelper.toBoolean(PrintToFile, false);

			com.sun.star.view.XPrintable xPrintable = (com.sun.star.view.XPrintable)
				UnoRuntime.queryInterface(XPrintable.class, getXModel());

			// The printer is changed only when a name is given, and the change is made on the
			// document before printing.
			if (sActivePrinter.equals("") == false) {
				PropertyValue printer[] = new PropertyValue[1];
				printer[0] = Properties.createProperty("Name", sActivePrinter);
				xPrintable.setPrinter(printer);
			}
			if (bPrintToFile) {
				sFilename = NumericalHelper.toString(PrToFileName, "");
				// An empty PrToFileName makes the user enter a name in an input box; if that
				// result is not valid, the name stays empty.
				if (sFilename.equals("")) {
					// sFilename is empty and bPrintToFile is true
					// so the user is asked for an output file name
					
					Object oBoxResult = ((CalcImpl)super.Application()).OpenSingleInputBox(this, 
						"~Output File Name", 
						"Print to File", null, null, null, null,
						2);
					
					if (NumericalHelper.isValid(oBoxResult))
						sFilename = (String) oBoxResult;
				}
				
				// A name that equals its own basename has no directory part, so "out.prn" becomes
				// the Work path URL plus "/out.prn"; a name with a directory is converted from a
				// system path to a URL.
				if (sFilename.equals(Filename.getBasename(sFilename))) {
					// a bare file name is placed in the office work directory
					sFilename = ((CalcImpl)super.Application()).getOfficePathInURLNotation("Work") + "/" + sFilename;
				}
				else
				{
					sFilename = CommonUtilities.getURLFromSystemPath(sFilename);
				}
				args.add(Properties.createProperty("FileName", sFilename));
			}

			// The print arguments are FileName (only when printing to a file), then Pages, then
			// CopyCount and Collate.
			args.add(Properties.createProperty("Pages", sPages));

			// Copy count and collation are sent only for more than one copy; Copies 3 with Collate
			// true adds CopyCount 3 and Collate true.
			if (nCopies > 1) {
				boolean bCollate = NumericalHelper.toBoolean(Collate, false);
				args.add(Properties.createProperty("CopyCount", new Short(nCopies)));
				args.add(Properties.createProperty("Collate", new Boolean(bCollate)));
			}

			options = new PropertyValue[args.size()];
			args.toArray(options);

			// The preview is opened before printing and printing still runs afterwards.
			if (bPreview)
			{
				PrintPreview(Boolean.TRUE);
			}
			
			xPrintable.print(options);

		} catch (com.sun.star.uno.Exception e) {
			//com.sun.star.uno.Exception -
			DebugHelper.exception(1004, "");
		}
	}

	protected XColumnRowRange getXColumnRowRange()
	{
		// Reads the range from the first sheet (index 0) on first use; if that read fails, the
		// field stays null and the next call tries again.
		if (xColumnRowRange == null)
		{
			XSpreadsheetDocument xDocument = (XSpreadsheetDocument) UnoRuntime.queryInterface(
			XSpreadsheetDocument.class, getXModel());
			XIndexAccess xSheets = (XIndexAccess) UnoRuntime.queryInterface(
			XIndexAccess.class, xDocument.getSheets());
			try {
				xColumnRowRange = (XColumnRowRange) UnoRuntime.queryInterface(
				XColumnRowRange.class, xSheets.getByIndex(0));
			} catch (com.sun.star.uno.Exception e) {
				// no sheet could be read; the range stays unset
			}
		}
		return xColumnRowRange;
	}

	public int getSpreadsheetColumnCount()
	{
		// The count is read once from the first sheet's columns and then reused for the life of
		// this object.
		if (nSpreadsheetColumnCount == -1)
		{
			nSpreadsheetColumnCount = (int)getXColumnRowRange().getColumns().getCount();
		}

		return nSpreadsheetColumnCount;
	}

	public int getSpreadsheetRowCount()
	{
		// Same caching as the column count, using the first sheet's rows.
		if (nSpreadsheetRowCount == -1)
		{
			nSpreadsheetRowCount = (int)getXColumnRowRange().getRows().getCount();
		}

		return nSpreadsheetRowCount;
	}
}
