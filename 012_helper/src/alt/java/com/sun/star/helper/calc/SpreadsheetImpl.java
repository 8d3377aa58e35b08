/*
 * Wraps one spreadsheet document model (XModel) and exposes workbook-style operations on it: a
 * colour palette, the CalcAsShown setting, name, path and format queries, save and close,
 * protection, printing, and the sheet, chart and window collections. Most work is done by querying
 * a UNO interface from the stored model, or from its current controller and frame, and calling it
 * directly. Sheets, charts, windows, the column-row range and the column and row counts are
 * created or read on first use and then cached on the instance. Several methods catch UNO
 * exceptions and report them through DebugHelper.exception with code 1004. Save and SaveAs set the
 * saved flag, and Saved clears it when the model reports a modification.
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
import com.sun.star.io.IOException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XNamedRanges;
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

public class SpreadsheetImpl extends HelperInterfaceAdaptor implements XSpreadsheet, XUnoAccess {

    /**
     * Service name handed to the HelperInterfaceAdaptor constructor.
     */
    protected static final String __serviceName =
            "com.sun.star.helper.calc.Spreadsheet";
    /**
     * Palette colour values written as 0x00RRGGBB-style hex literals; they are used only to fill
     * COLORINDIZES below.
     */
    protected static final int HAPICOLOR_BLACK = 0x00000000;
    protected static final int HAPICOLOR_WITHE = 0x00FFFFFF;
    protected static final int HAPICOLOR_RED = 0x00FF0000;
    protected static final int HAPICOLOR_BRIGHTGREEN = 0x0000FF00;
    protected static final int HAPICOLOR_BLUE = 0x000000FF;
    protected static final int HAPICOLOR_YELLOW = 0x00FFFF00;
    protected static final int HAPICOLOR_PINK = 0x00FF00FF;
    protected static final int HAPICOLOR_TURQUOISE = 0x0000FFFF;
    protected static final int HAPICOLOR_DARKRED = 0x00800000;
    protected static final int HAPICOLOR_GREEN = 0x00008000;
    protected static final int HAPICOLOR_DARKBLUE = 0x00000080;
    protected static final int HAPICOLOR_DARKYELLOW = 0x00808000;
    protected static final int HAPICOLOR_VIOLET = 0x00800080;
    protected static final int HAPICOLOR_TEAL = 0x00008080;
    protected static final int HAPICOLOR_GRAY_25_PERCENT = 0x00C0C0C0;
    protected static final int HAPICOLOR_GRAY_50_PERCENT = 0x00808080;
    protected static final int HAPICOLOR_PERIWINCKLE = 0x009999FF;
    protected static final int HAPICOLOR_PLUM = 0x00993366;
    protected static final int HAPICOLOR_IVORY = 0x00FFFFCC;
    protected static final int HAPICOLOR_LIGHTTURQUOISE = 0x00CCFFFF;
    protected static final int HAPICOLOR_DARKPRUPLE = 0x00660066;
    protected static final int HAPICOLOR_CORAL = 0x00FF8080;
    protected static final int HAPICOLOR_OCEANBLUE = 0x000066CC;
    protected static final int HAPICOLOR_ICEBLUE = 0x00CCCCFF;
    protected static final int HAPICOLOR_SKYBLUE = 0x0000CCFF;
    protected static final int HAPICOLOR_LIGHTGREEN = 0x00CCFFCC;
    protected static final int HAPICOLOR_LIGHTYELLOW = 0x00FFFF99;
    protected static final int HAPICOLOR_PALEBLUE = 0x0099CCFF;
    protected static final int HAPICOLOR_ROSE = 0x00FF99CC;
    protected static final int HAPICOLOR_LAVENDER = 0x00CC99FF;
    protected static final int HAPICOLOR_TAN = 0x00FFCC99;
    protected static final int HAPICOLOR_LIGHTBLUE = 0x003366FF;
    protected static final int HAPICOLOR_AQUA = 0x0033CCCC;
    protected static final int HAPICOLOR_LIME = 0x0099CC00;
    protected static final int HAPICOLOR_GOLD = 0x00FFCC00;
    protected static final int HAPICOLOR_LIGHTORANGE = 0x00FF9900;
    protected static final int HAPICOLOR_ORANGE = 0x00FF6600;
    protected static final int HAPICOLOR_BLUEGRAY = 0x00666699;
    protected static final int HAPICOLOR_GRAY_40_PERCENT = 0x00969696;
    protected static final int HAPICOLOR_DARKTEAL = 0x00003366;
    protected static final int HAPICOLOR_SEAGREEN = 0x00339966;
    protected static final int HAPICOLOR_NONAME = 0x00003300;
    protected static final int HAPICOLOR_OLIVEGREEN = 0x00333300;
    protected static final int HAPICOLOR_BROWN = 0x00993300;
    protected static final int HAPICOLOR_INDIGO = 0x00333399;
    protected static final int HAPICOLOR_GRAY_80_PERCENT = 0x00333333;

    /**
     * Document model that every query in this class starts from; set once in the constructor.
     */
    protected XModel xSpreadsheetModel = null;
    /**
     * Cached collections, created on the first call to getSheets, Charts or getWindowsImpl and
     * reused afterwards.
     */
    protected SheetsImpl xSheets = null;
    protected ChartsImpl xCharts = null;
    protected WindowsImpl cacheWindows = null;
    /**
     * Set to true by Save and SaveAs and forced to false by Saved when the model is modified; it
     * starts false, so an unchanged document that was never saved through this object reports
     * false.
     */
    boolean saved = false;
    /**
     * Cached on the first call to getXColumnRowRange.
     */
    private XColumnRowRange xColumnRowRange = null;
    /**
     * -1 marks "not read yet"; after the first read the count is kept and never refreshed.
     */
    private int nSpreadsheetColumnCount = -1;
    private int nSpreadsheetRowCount = -1;
    /**
     * Default palette of 56 entries, some colours appearing twice; position i holds the colour for
     * Basic index i+1, so Basic index 3 maps to position 2, HAPICOLOR_RED.
     */
    protected int[] COLORINDIZES = {
        HAPICOLOR_BLACK,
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
        HAPICOLOR_PINK,
        HAPICOLOR_YELLOW,
        HAPICOLOR_TURQUOISE,
        HAPICOLOR_VIOLET,
        HAPICOLOR_DARKRED,
        HAPICOLOR_TEAL,
        HAPICOLOR_BLUE,
        HAPICOLOR_SKYBLUE,
        HAPICOLOR_LIGHTTURQUOISE,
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
        HAPICOLOR_NONAME,
        HAPICOLOR_OLIVEGREEN,
        HAPICOLOR_BROWN,
        HAPICOLOR_PLUM,
        HAPICOLOR_INDIGO,
        HAPICOLOR_GRAY_80_PERCENT
    };
    /**
     * Working palette changed by SetColors; it is sized from COLORINDIZES, which works because
     * that field is declared and initialised first.
     */
    protected int[] aColorIndizes = new int[COLORINDIZES.length];

    public SpreadsheetImpl(CalcImpl parent, XModel iface) {
        super(__serviceName, parent);
        xSpreadsheetModel = iface;
        // Copies the defaults so that edits touch only the working array and ResetColors can
        // restore it.
        System.arraycopy(COLORINDIZES, 0, aColorIndizes, 0, aColorIndizes.length);
    }

    /**
     * Reads the working palette with a 0-based index and no byte swap, unlike Colors; an index
     * outside 0..55 throws ArrayIndexOutOfBoundsException.
     */
    public int getColorAtIndex(int index) {
        return aColorIndizes[index];
    }

    /** 
     * sets the value of the CalcAsShown property
     * @param bValue boolean value
     */
    public void setPrecisionAsDisplayed(boolean bValue) throws BasicErrorException {
        // The model is queried for XPropertySet on each call, and any failure while setting
        // CalcAsShown is reported as error 1004.
        try {
            XPropertySet xProps = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xSpreadsheetModel);
            xProps.setPropertyValue("CalcAsShown", new Boolean(bValue));
        } catch (Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    /** 
     * gets the value of the CalcAsShown property
     * @return true if precesion is as displayed
     */
    public boolean getPrecisionAsDisplayed() throws BasicErrorException {
        // Stays null when reading the property fails, so that case falls through to the false
        // result below if DebugHelper.exception returns.
        Boolean bValue = null;
        try {
            XPropertySet xProps = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xSpreadsheetModel);
            bValue = (Boolean) xProps.getPropertyValue("CalcAsShown");
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }

        if (bValue != null) {
            return bValue.booleanValue();
        } else {
            return false;
        }
    }

    /**
     * Restores all 56 working entries from the defaults, undoing every SetColors call.
     */
    public void ResetColors() throws BasicErrorException {
        System.arraycopy(COLORINDIZES, 0, aColorIndizes, 0, aColorIndizes.length);
    }

    /**
     * Works in two modes: with both arguments given, one entry is replaced using a 1-based index;
     * if either is void, index must be an array whose values are copied into the palette from
     * position 0.
     */
    public void SetColors(Object index, Object color) throws BasicErrorException {
        int nIndex = -1;
        try {
            // In the array mode the values are stored without the byte swap; a void index makes
            // toArray throw, which is caught below as error 1004.
            if (AnyConverter.isVoid(index) || AnyConverter.isVoid(color)) {
                Object objectTemp = AnyConverter.toArray(index);
                for (int im = 0; im < Array.getLength(objectTemp); ++im) {
                    // Each element must be an Integer for this cast, and an array longer than 56
                    // runs past the end of aColorIndizes.
                    int inTemp = ((Integer) Array.get(objectTemp, im)).intValue();
                    aColorIndizes[im] = inTemp;
                }
            } else {
                nIndex = AnyConverter.toInt(index);
                int nColor = AnyConverter.toInt(color);

                // Basic index 1 becomes position 0; an index of 0 or below, or above 56, leaves
                // the array bounds.
                nIndex--; // converting from 1 based to 0 based index
                // The stored value is what CalcHelper.swapFirstAndThirdByte returns for the given
                // colour, the same function Colors applies when reading one entry.
                aColorIndizes[nIndex] = CalcHelper.swapFirstAndThirdByte(nColor);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }

    /**
     * Returns the whole palette when _Index is void, otherwise one entry looked up with a 1-based
     * index; a failed conversion gives error 1004 and null.
     */
    public Object Colors(Object _Index) throws BasicErrorException {
        try {
            int nIndex = -1;
            Object array = null;
            Integer[] result = new Integer[COLORINDIZES.length];

            // The full-array form returns the stored values as they are, while the single-entry
            // form below passes the value through swapFirstAndThirdByte.
            if (AnyConverter.isVoid(_Index)) {
                for (int im = 0; im < result.length; ++im) {
                    result[im] = new Integer(aColorIndizes[im]);
                }
                // Wrapped in an Any typed as Integer[] so the caller receives a typed UNO
                // sequence.
                array = new Any(new Type(Integer[].class), result);
            } else {
                nIndex = AnyConverter.toInt(_Index);
                nIndex--; // converting from Basic index (1 based) to Java index (0 based)
                // Basic index 3 reads aColorIndizes[2] and returns it swapped, typed as a UNO
                // long.
                array = new Any(Type.LONG, new Integer(CalcHelper.swapFirstAndThirdByte(aColorIndizes[nIndex])));
            }
            return array;
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(1004, "");
            return null;
        }
    }

    /**
     * Derives the document name from the frame title rather than from the URL, then makes sure it
     * ends in the Calc suffix.
     */
    public String Name() throws BasicErrorException {
        // the document name is taken from the frame title
        XFrame xFrame = xSpreadsheetModel.getCurrentController().getFrame();
        XPropertySet xProperties = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xFrame);

        String name = "";
        try {
            // get Title 
            name = (String) xProperties.getPropertyValue("Title");
            // Cuts the title before the last '-' and the character in front of it, for example
            // "Budget.ods - App" has '-' at 11 and yields substring(0, 10) = "Budget.ods"; the
            // title must contain a '-' with at least one character before it.
            name = name.substring(0, name.lastIndexOf("-") - 1);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        // A name lacking the suffix gets it appended, so "Budget" becomes "Budget" plus
        // CalcFilename.getCalcFileSuffix().
        String suffix = CalcFilename.getCalcFileSuffix();
        if (name.endsWith(suffix)) {
            DebugHelper.writeInfo("File has the correct extension => returning " + name);
            return name;
        } else {
            DebugHelper.writeInfo("File doesn't have the correct extension => returning " + name + "+" + suffix);
            return name + suffix;
        }
    }

    /**
     * Reads the model's NamedRanges property and wraps it in a NamesImpl owned by this
     * spreadsheet; if the read fails and execution continues, aNamedRanges stays null.
     */
    public XNames Names() throws BasicErrorException {
        XPropertySet xProps =
                (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, getXModel());
        Object aNamedRanges = null;
        try {
            aNamedRanges = xProps.getPropertyValue("NamedRanges");
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        XNamedRanges xNamedRanges =
                (XNamedRanges) UnoRuntime.queryInterface(XNamedRanges.class, aNamedRanges);

        return new NamesImpl(this, xNamedRanges);
    }

    /**
     * Maps the filter the document was loaded with to a numeric file format; a filter name not
     * matched below gives 0.
     */
    public int FileFormat() throws BasicErrorException {
        int nFilterName = 0;
        String sFilterName = null;
        PropertyValue[] argsProperties = xSpreadsheetModel.getArgs();
        // The filter name is taken from the first load argument if it is named FilterName,
        // otherwise the second argument's value is used without checking its name.
        if (argsProperties[0].Name.equals("FilterName")) {
            sFilterName = (String) argsProperties[0].Value;
        } else {
            sFilterName = (String) argsProperties[1].Value;
        }

        // map the filter name of the loaded document to a file format number
        nFilterName =
                sFilterName.equals("Text - txt - csv (StarCalc)")
                ? 6 : nFilterName;
        // Each step keeps the previous value unless the name matches exactly, so at most one
        // mapping applies; for example "MS Excel 97" gives 43 and "DIF" gives 9.
        nFilterName =
                sFilterName.equals("DBF")
                ? 11 : nFilterName;
        nFilterName =
                sFilterName.equals("DIF")
                ? 9 : nFilterName;
        nFilterName =
                sFilterName.equals("Lotus")
                ? 15 : nFilterName;
        nFilterName =
                sFilterName.equals("MS Excel 4.0")
                ? 35 : nFilterName;
        nFilterName =
                sFilterName.equals("MS Excel 5.0/95")
                ? 39 : nFilterName;
        nFilterName =
                sFilterName.equals("MS Excel 97")
                ? 43 : nFilterName;
        nFilterName =
                sFilterName.equals("HTML (StarCalc)")
                ? 44 : nFilterName;
        nFilterName =
                sFilterName.equals("calc_StarOffice_XML_Calc_Template")
                ? 17 : nFilterName;
        nFilterName =
                sFilterName.equals("StarOffice XML (Calc)")
                ? -4143 : nFilterName;
        // Both the older XML filter and calc8 map to -4143, so the two cannot be told apart from
        // the result.
        nFilterName = (sFilterName.equals("calc8")) ? -4143 : nFilterName;

        return nFilterName;
    }

    /**
     * Returns the complete name of this object
     */
    public String FullName() throws BasicErrorException {
        // Builds the full name from the model URL through CalcFilename; Save treats a result of
        // three characters or fewer as a document that has never been stored.
        String url = xSpreadsheetModel.getURL();
        CalcFilename calcFilename = new CalcFilename(url);
        return calcFilename.getAbsoluteFilename();
    }

    /**
     * Returns path
     */
    public String Path() throws BasicErrorException {
        String url = xSpreadsheetModel.getURL();
        CalcFilename calcFilename = new CalcFilename(url);
        return (calcFilename.getPath());
    }

    /**
     * SaveChanges defaults to false; FileName is only logged, and the close itself is delegated to
     * HelperUtilities.closeDocument.
     */
    public void Close(Object aSaveChanges, Object aFileName,
            Object aRouteWorkbook) throws BasicErrorException {

        boolean bSaveChanges = OptionalParamUtility.getBoolean(
                "SaveChanges", aSaveChanges, false, false);
        if (!AnyConverter.isVoid(aFileName)) {
            // the file name is only logged
            String fileName = OptionalParamUtility.getString(
                    "FileName", aFileName, "local:default", false);
            DebugHelper.writeInfo(
                    "Spreadsheet.Close(): Filename:=" + fileName);
        }
        // Overwritten in both branches: -1 when changes are to be saved and 0 otherwise, passed to
        // closeDocument together with 1.
        int nSaveFile = -1;
        if (bSaveChanges == true) {
            nSaveFile = -1;
        } else {
            nSaveFile = 0;
        }
        HelperUtilities.closeDocument(getXModel(), nSaveFile, 1);
    }

    /**
     * Stores in place when the document already has a location, otherwise falls back to SaveAs
     * with the name derived from the window title.
     */
    public void Save() throws BasicErrorException, IOException {
        DebugHelper.writeInfo("Entering Save()");
        // use of XStorable::store() for saving current document
        XStorable xStorable = (XStorable) UnoRuntime.queryInterface(XStorable.class, xSpreadsheetModel);

        String oldFilename = FullName();
        // A full name longer than three characters is taken as an existing file location, so
        // XStorable.store() writes to it.
        if (oldFilename.length() > 3) {
            DebugHelper.writeInfo("Old File, Storing to " + FullName());
            xStorable.store();
        } else {
            DebugHelper.writeInfo("New File, using SaveAs()");
            // All optional SaveAs arguments are passed as null, so the default filter and
            // extension for the running version are used.
            SaveAs(Name(), (Object) null, (Object) null,
                    (Object) null, (Object) null, (Object) null, (Object) null,
                    (Object) null, (Object) null, (Object) null, (Object) null);
        }
        // Set after either path; an IOException from store or SaveAs leaves the flag unchanged
        // because it propagates first.
        saved = true;
    }

    public void SaveAs(
            Object aFileName, Object aFileFormat, Object aPassword,
            Object aWritePassword, Object aReadOnlyRecommended,
            Object aCreateBackup, Object aAccessMode, Object aConflictResolution,
            Object aAddToMru, Object aTextCodepage, Object aTextVisualCursor)
            throws BasicErrorException, IOException {
        DebugHelper.writeInfo("starting SaveAs");
        // "local:default" marks a missing file name and is reported as error 1004.
        String fileName = OptionalParamUtility.getString("filename", aFileName, "local:default", false);
        if (fileName.equals( "local:default" )) {
            DebugHelper.exception(1004, "");
        }
        int fileFormat = 0;
        ArrayList aLoadProperties = new ArrayList();
        try {
            String filtername = "";
            String extension = "";
            // The default filter and extension depend on CommonUtilities.isVersion8 and apply
            // whenever aFileFormat is not numerical or its number matches no case below.
            if (CommonUtilities.isVersion8()) {
                // set the default filter for Calc version 8.0
                filtername = "calc8";
                extension = ".ods";
            } else {
                // set the default filter for Calc version 6.0
                filtername = "StarOffice XML (Calc)";
                extension = ".sxc";
            }

            if (NumericalHelper.isNumerical(aFileFormat)) {
                fileFormat = NumericalHelper.toInt(aFileFormat);
                // Several numbers share a filter; for example 6, 22 or -4158 select the csv filter
                // with ".csv", while 51 matches nothing and keeps the default.
                switch (fileFormat) {
                    case -4158:
                    case 6:
                    case 22:
                    case 23:
                    case 24:
                        filtername = "Text - txt - csv (StarCalc)";
                        extension = ".csv";
                        break;
                    case 4:
                        filtername = "Lotus";
                        extension = ".wks";
                        break;
                    case 7:
                    case 8:
                    case 11:
                        filtername = "DBF";
                        extension = ".dbf";
                        break;
                    case 9:
                        filtername = "DIF";
                        extension = ".dif";
                        break;
                    case 17:
                        if (CommonUtilities.isVersion8()) {
                            filtername = "calc8_template";
                            extension = ".ots";
                        } else {
                            filtername = "calc_StarOffice_XML_Calc_Template";
                            extension = ".stc";
                        }
                        // we are saving as template
                        aLoadProperties.add(Properties.createProperty("AsTemplate", Boolean.TRUE));
                        break;
                    case 29:
                    case 33:
                        filtername = "MS Excel 4.0";
                        extension = ".xls";
                        break;
                    case 39:
                    case 43:
                        filtername = "MS Excel 97";
                        extension = ".xls";
                        break;
                    case 44:
                        filtername = "HTML (StarCalc)";
                        extension = ".htm";
                        break;
                    default:
                        break;
                }
            }

            // in any case returning url where to save
            CalcFilename calcFilename = new CalcFilename(fileName);
            // The CalcFilename is given the extension that matches the chosen filter before its
            // URL is read for storing.
            calcFilename.prepareToWrite(extension);

            PropertyValue prop1 = new PropertyValue();
            prop1.Name = "FilterName";
            prop1.Value = filtername;
            aLoadProperties.add(prop1);
            // the password is only added when it is not empty
            if (AnyConverter.isString(aPassword)) {
                String password = OptionalParamUtility.getString("Password", aPassword, "", false);
                if (password.length() > 0) {
                    PropertyValue prop2 = new PropertyValue();
                    prop2.Name = "Password";
                    // The cast is valid because isString was checked above.
                    prop2.Value = (String) aPassword;
                    aLoadProperties.add(prop2);
                    DebugHelper.writeInfo("Spreadsheet.SaveAs(): Property 'Password' := 'XXXXXX'");
                }
            }

            // save document
            XStorable xStorable = (XStorable) UnoRuntime.queryInterface(XStorable.class, xSpreadsheetModel);
            // Converts the collected properties, AsTemplate if present followed by FilterName and
            // then any Password, into the array storeAsURL expects.
            PropertyValue[] aSaveProperties = CommonUtilities.createPropertyValueArrayFormArrayList(aLoadProperties);

            String url = calcFilename.getURL();
            DebugHelper.writeInfo("storing to: " + url);
            // Stores to the new URL with the chosen filter; an IllegalArgumentException is passed
            // to DebugHelper.exception.
            xStorable.storeAsURL(url, aSaveProperties);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        saved = true;
    }

    /**
     * A modified model clears the flag permanently, so it stays false until the next Save or
     * SaveAs even if the modification is later undone.
     */
    public boolean Saved() throws BasicErrorException {
        if (HelperUtilities.isModified(xSpreadsheetModel)) {
            saved = false;
        }
        return saved;
    }

    /**
     * @short  Returns all Sheets
     */
    public XSheets getSheets()
            throws BasicErrorException {
        // Created on first access and shared afterwards, so every caller sees the same SheetsImpl.
        if (xSheets == null) {
            xSheets = new SheetsImpl(this);
        }
        return xSheets;
    }

    /**
     * @short  Returns the sheet that is active in the current view
     */
    public XSheet getActiveSheet()
            throws BasicErrorException {
        // Asks the current controller's XSpreadsheetView for its active sheet and looks that sheet
        // up by name in the cached Sheets collection.
        com.sun.star.sheet.XSpreadsheetView xView =
                (com.sun.star.sheet.XSpreadsheetView) UnoRuntime.queryInterface(XSpreadsheetView.class, getXModel().getCurrentController());
        XNamed xNamed =
                (XNamed) UnoRuntime.queryInterface(XNamed.class, xView.getActiveSheet());
        return getSheets().Item(xNamed.getName());
    }

    /**
     * @short Returns all Charts
     */
    public XCharts Charts()
            throws BasicErrorException {
        // Created on first access and reused afterwards.
        if (xCharts == null) {
            xCharts = new ChartsImpl(this);
        }
        return xCharts;
    }

    public XModel getXModel() {
        return xSpreadsheetModel;
    }

    /**
     * Returns the Calc application object from ApplicationImpl; this does not depend on any
     * instance.
     */
    public static CalcImpl getInstance() throws BasicErrorException {
        return ApplicationImpl.getCalcImpl();
    }

    /**
     * Brings the container window of the model's current frame to the front.
     */
    public void Activate() throws BasicErrorException {
        XModel xModel = getXModel();
        XTopWindow xTopWindow =
                (XTopWindow) UnoRuntime.queryInterface(XTopWindow.class, xModel.getCurrentController().getFrame().getContainerWindow());
        xTopWindow.toFront();
    }

    /**
     * Reports the document-level protection state through XProtectable on the model.
     */
    public boolean ProtectContents() {
        XProtectable xProtectable =
                (XProtectable) UnoRuntime.queryInterface(XProtectable.class, getXModel());
        return xProtectable.isProtected();
    }

    public void Protect(Object aPassword, Object aStructure,
            Object aWindows) throws BasicErrorException {
        // A missing password becomes the empty string before the model is protected with it.
        String password = OptionalParamUtility.getString(
                "password", aPassword, "", false);
        XModel xModel = getXModel();
        XProtectable xProtectable =
                (XProtectable) UnoRuntime.queryInterface(XProtectable.class, xModel);
        xProtectable.protect(password);
    }

    /**
     * A wrong password makes XProtectable.unprotect throw, which is reported here as error 1004.
     */
    public void Unprotect(Object aPassword) throws BasicErrorException {
        try {
            String password = OptionalParamUtility.getString(
                    "password", aPassword, "", false);
            XModel xModel = getXModel();
            XProtectable xProtectable =
                    (XProtectable) UnoRuntime.queryInterface(
                    XProtectable.class, xModel);
            xProtectable.unprotect(password);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }

    public XWindows getWindows() throws BasicErrorException {
        return getWindowsImpl();
    }

    /**
     * Creates the WindowsImpl on first use; getWindows and getActiveWindow both go through this
     * cache.
     */
    WindowsImpl getWindowsImpl() {
        if (cacheWindows == null) {
            cacheWindows = new WindowsImpl(this);
        }
        return cacheWindows;
    }

    /**
     * Prefers the desktop's current frame when that frame shows this model, compared by reference;
     * otherwise returns the first window of the collection using a 1-based index.
     */
    public XWindow getActiveWindow() throws BasicErrorException {
        XFrame xActiveFrame = ApplicationImpl.getXDesktop().getCurrentFrame();
        XWindow xWindow = null;
        if (xActiveFrame != null && xActiveFrame.getController().getModel() == getXModel()) {

            return getWindowsImpl().getWindow(xActiveFrame);
        } else {
            try {
                xWindow = ((WindowsImpl) getWindows()).Item(1);

            } catch (Exception exception) {
                DebugHelper.exception(1004, "");
            }
        }
        return xWindow;
    }

    /**
     * A new CalcStylesImpl is created on every call; nothing is cached.
     */
    public XCalcStyles Styles() throws BasicErrorException {
        return new CalcStylesImpl(this);
    }

    public Object getUnoObject() throws BasicErrorException {
        return xSpreadsheetModel;
    }

    /**
     * Method to determine write access of Spreadsheetdocument
     * @return - true if the document is read-only, otherwise false
     */
    public boolean WriteReserved() throws BasicErrorException {
        // The read-only state comes from XStorable.isReadonly on the model.
        XStorable xStorable = (XStorable) UnoRuntime.queryInterface(XStorable.class, xSpreadsheetModel);
        return xStorable.isReadonly();
    }

    /**
     * @short Activate the print preview of this spreadsheet.
     * @param aReserved not used
     */
    public void PrintPreview(Object aReserved) throws BasicErrorException {

        // Dispatches .uno:PrintPreview to the current frame; the argument plays no part.
        DispatchCommand.execute( ".uno:PrintPreview", getXModel().getCurrentController().getFrame() );
    }

    /**
     * Collects print properties from the optional arguments and prints the model through
     * XPrintable, optionally opening the print preview first.
     */
    public void PrintOut(
            Object From, Object To, Object Copies, Object Preview,
            Object ActivePrinter, Object PrintToFile, Object Collate,
            Object PrToFileName) throws BasicErrorException {
        try {
            Vector v = new Vector();
            PropertyValue[] props = null;

            // Copies and From default to 1 when absent; From 2 with To 5 gives the page range
            // "2-5", and without To the range is just "2".
            short nCopies = (short) NumericalHelper.toInt(Copies, 1);
            String printerName = NumericalHelper.toString(ActivePrinter, "");
            int from = NumericalHelper.toInt(From, 1);
            String pageRange = "";
            if (NumericalHelper.isValid(To)) {
                int to2 = NumericalHelper.toInt(To);
                pageRange = from + "-" + to2;
            } else {
                pageRange = String.valueOf(from);
            }

            boolean bPreview = NumericalHelper.toBoolean(Preview, false);
            boolean bPrintToFile = NumericalHelper.toBoolean(PrintToFile, false);
            XPrintable xPrint = (XPrintable) UnoRuntime.queryInterface(XPrintable.class, getXModel());
            // The printer is changed only when a printer name was given; otherwise the document's
            // current printer is used.
            if (!printerName.equals("")) {
                PropertyValue prop = Properties.createProperty("Name", printerName);
                xPrint.setPrinter(new PropertyValue[]{prop});

            }
            if (bPrintToFile) {
                String printFile = NumericalHelper.toString(PrToFileName, "");
                if (printFile.equals("")) {
                }
                // FileName expects an URL, a bare file name goes to the work directory
                String prFile = "";
                // A bare file name, one equal to its own basename, is placed in the office Work
                // directory as a URL; any other path is converted from a system path to a URL.
                if (printFile.equals(Filename.getBasename(printFile))) {
                    prFile = ((CalcImpl)super.Application()).getOfficePathInURLNotation("Work") + "/" + printFile;
                } else {
                    prFile = CommonUtilities.getURLFromSystemPath(printFile);
                }
                v.add( Properties.createProperty("FileName", prFile));
            }
            v.add( Properties.createProperty("Pages", pageRange));

            // CopyCount and Collate are sent only for more than one copy, so with one copy Collate
            // is ignored.
            if (nCopies > 1) {
                boolean collate = NumericalHelper.toBoolean(Collate, false);
                v.add( Properties.createProperty("CopyCount", new Short(nCopies)));
                v.add( Properties.createProperty("Collate", new Boolean(collate)));
            }
            props = new PropertyValue[v.size()];
            v.toArray(props);
            // The preview is opened before printing and does not stop print from being called.
            if ( bPreview  ){
                PrintPreview(Boolean.TRUE);
            }
            xPrint.print(props);

        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }

    }

    /**
     * Queried from the model on first use and kept; the column and row counts below are read
     * through it.
     */
    protected XColumnRowRange getXColumnRowRange() {
        if (xColumnRowRange == null) {
            xColumnRowRange = (XColumnRowRange) UnoRuntime.queryInterface(XColumnRowRange.class, getXModel());
        }
        return xColumnRowRange;
    }

    /**
     * Returns the cached column count, reading it from the model only on the first call while the
     * field is still -1.
     */
    public int getSpreadsheetColumnCount() {
        if (nSpreadsheetColumnCount == -1) {
            nSpreadsheetColumnCount = getXColumnRowRange().getColumns().getCount();
        }
        return nSpreadsheetColumnCount;
    }

    /**
     * Returns the cached row count, using the same -1 sentinel as the column count.
     */
    public int getSpreadsheetRowCount() {
        if (nSpreadsheetRowCount == -1) {
            nSpreadsheetRowCount = getXColumnRowRange().getRows().getCount();
        }
        return nSpreadsheetRowCount;
    }
}
