/*
 * Wraps one spreadsheet query table and refreshes it in one of three ways picked by desc.Type: 1
 * inserts a web area link, 2 links the sheet to a text file with CSV filter options built from the
 * text-file fields, and 0 runs a database import and then finds the database range it produced.
 * Settings such as refresh period, formatting, data saving and refresh style are cached in fields
 * and written to the UNO object through m_PropertySetHelper. That helper exists only after
 * refresh_web or refresh_db, so settings made before the first refresh are held locally and pushed
 * later. Text-file settings are read only at refresh time, when getFilterOptions assembles them.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNamed;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.StringHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.XComponent;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.DataImportMode;
import com.sun.star.sheet.SheetLinkMode;
import com.sun.star.sheet.XAreaLinks;
import com.sun.star.sheet.XSheetLinkable;
import com.sun.star.ui.dialogs.XExecutableDialog;
import com.sun.star.ui.dialogs.XFilePicker;
import com.sun.star.ui.dialogs.XFilterManager;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XImportable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QueryTableImpl extends HelperInterfaceAdaptor implements
        XQueryTable, XUnoAccess {

    /**
     * Service name handed to the superclass constructor.
     */
    protected static final String __serviceName = "com.sun.star.helper.calc.QueryTable";

    /**
     * Type selects the refresh path; link, sql and Destination feed it. UnoInterface is replaced
     * by refresh_web and refresh_db and is what getUnoObject returns.
     */
    QueryTableDescriptor desc;

    /**
     * Queried for XPropertySet in refresh_db to read its "DatabaseRanges" collection.
     */
    XComponent xComponent;

    /**
     * Each delimiter flag adds its code to getFieldSeparator; the flags are ignored when the parse
     * type is 2.
     */
    private boolean m_TextFileCommaDelimiter = false;

    private boolean m_TextFileTabDelimiter = false;

    private boolean m_TextFileConsecutiveDelimiter = false;

    private boolean m_TextFileSemicolonDelimiter = false;

    private boolean m_TextFileSpaceDelimiter = false;

    /**
     * Parse type 2 yields the "FIX" separator token; any other value uses the delimiter flags.
     */
    private int m_TextFileParseType = 1; /* or 2 */

    /**
     * Qualifier 1 gives token "34" and 2 gives "39"; any other value leaves the token empty.
     */
    private int m_TextFileTextQualifier = 1; /* or 2 */

    /**
     * Platform 3 maps to charset token "25", 1 to "42" and 2 to "1"; any other value gives "0".
     */
    private int m_TextFilePlatform = 3; /* or 1 or 2 */

    /**
     * Put unchanged into the filter options as the fourth token.
     */
    private int m_TextFileStartRow = 1;

    /**
     * One entry per column; the default of two type-1 columns gives format codes "1/1/2/1".
     */
    private int[] m_TextFileColumnDataTypes = new int[] {1, 1};

    /**
     * When true, refresh_file opens a file picker before linking.
     */
    private boolean m_TextFilePromptOnRefresh = false;

    /**
     * Written as "RefreshPeriod" on the link or database range.
     */
    private int m_RefreshPeriod = 5;

    private boolean m_PreserveFormatting = false;

    /**
     * Kept inverted on the UNO side as "StripData".
     */
    private boolean m_SaveData = true;

    /**
     * 1 writes "MoveCells" true; 0 and 2 write it false.
     */
    private int m_RefreshStyle = 0;

    /**
     * Null until a web or database refresh finds its target; while null, setters only update
     * fields and getters return the cached values.
     */
    private PropertySetHelper m_PropertySetHelper = null;

    /**
     * Only stores references; no UNO call is made until refresh.
     */
    public QueryTableImpl(HelperInterfaceAdaptor parent,
            QueryTableDescriptor desc, XComponent xComponent) {
        super(__serviceName, parent);
        this.desc = desc;
        this.xComponent = xComponent;
    }

    /**
     * Type values other than 0, 1 and 2 make this do nothing.
     */
    public void refresh(Object arg2) throws BasicErrorException {
        if (desc.Type == 1)
            refresh_web();
        else if (desc.Type == 2)
            refresh_file();
        if (desc.Type == 0)
            refresh_db();
    }

    /**
     * Requires desc.UnoInterface to expose XAreaLinks; the new link reads the "html_all" area of
     * desc.link at Destination through the "calc_HTML_WebQuery" filter with no filter options.
     */
    private void refresh_web() throws BasicErrorException {
        // The Class object is looked up once through classForName and cached in a static field for
        // later calls.
        XAreaLinks xAreaLinks = (XAreaLinks) UnoRuntime.queryInterface(
                xAreaLinksClass != null ? xAreaLinksClass :
                        (xAreaLinksClass = classForName(
                                "com.sun.star.sheet.XAreaLinks"))

                , desc.UnoInterface);

        xAreaLinks.insertAtPosition(desc.Destination, desc.link, "html_all",
                "calc_HTML_WebQuery", "");

        // The inserted link is taken to be the last one, at index getCount() - 1; its property set
        // replaces desc.UnoInterface, so getUnoObject and the settings helper then address the
        // link itself.
        try {
            desc.UnoInterface = (XPropertySet) UnoRuntime.queryInterface(
                    xPropertySetClass != null ? xPropertySetClass :
                            (xPropertySetClass = classForName(
                                    "com.sun.star.beans.XPropertySet"))
                    , xAreaLinks.getByIndex(xAreaLinks.getCount() - 1));
            m_PropertySetHelper = new PropertySetHelper(desc.UnoInterface);
        } catch (com.sun.star.uno.Exception exception) {
            DebugHelper.exception(exception);
        }

        // Only the refresh period is pushed to a web link, unlike setProperties for a database
        // range.
        if (m_PropertySetHelper != null) {
            m_PropertySetHelper.setPropertyValueDontThrow(
                    "RefreshPeriod",
                    new Integer(m_RefreshPeriod));
        }
    }

    /**
     * Never creates m_PropertySetHelper, so for text-file queries the refresh period and other
     * settings stay in the fields.
     */
    private void refresh_file() throws BasicErrorException {
        // The chosen path overwrites desc.link, so the next prompt starts from it.
        if (m_TextFilePromptOnRefresh)
            desc.link = getFileForTextQuery(desc.link);

        XSheetLinkable xSheetLinkable = (XSheetLinkable) UnoRuntime.queryInterface(
                xSheetLinkableClass != null ? xSheetLinkableClass :
                        (xSheetLinkableClass =
                                classForName("com.sun.star.sheet.XSheetLinkable"))
                , desc.UnoInterface);
        DebugHelper.writeInfo("refreshing file query");
        // The system file name becomes a URL, then is percent-encoded by encodeFilename with
        // separators restored.
        String aLink = encodeFilename(
                HelperUtilities.getURLForFileName(desc.link));
        DebugHelper.writeInfo("\tLink " + aLink);
        DebugHelper.writeInfo("\tOptions " + getFilterOptions());
        xSheetLinkable.link(aLink, "", "Text - txt - csv (StarCalc)",
                getFilterOptions(), SheetLinkMode.NORMAL);
    }

    /**
     * Builds the import descriptor: DatabaseName from desc.link, an SQL source type, desc.sql as
     * the source object and IsNative set to true.
     */
    private void refresh_db() throws BasicErrorException {
        PropertyValue[] props = new PropertyValue[4];

        props[0] = new PropertyValue();
        props[0].Name = "DatabaseName";
        props[0].Value = desc.link;

        props[1] = new PropertyValue();
        props[1].Name = "SourceType";
        props[1].Value = DataImportMode.SQL;

        props[2] = new PropertyValue();
        props[2].Name = "SourceObject";
        props[2].Value = desc.sql;

        props[3] = new PropertyValue();
        props[3].Name = "IsNative";
        props[3].Value = Boolean.TRUE;

        XImportable xImportable = (XImportable) UnoRuntime.queryInterface(
                xImportableClass != null ? xImportableClass :
                        (xImportableClass =
                                classForName("com.sun.star.util.XImportable"))
                , desc.UnoInterface);

        // The import runs before the range scan so the range it creates exists when the scan
        // starts.
        xImportable.doImport(props);

        // Every database range of xComponent is checked; each one not user-defined becomes
        // desc.UnoInterface and is renamed "external_" plus the link, e.g. link "Bibliography"
        // gives "external_Bibliography". With several such ranges, the last in getElementNames
        // order wins.
        try {
            Object oDatabaseRanges = ((XPropertySet) UnoRuntime.queryInterface(
                    xPropertySetClass != null ? xPropertySetClass :
                            (xPropertySetClass = classForName(
                                    "com.sun.star.beans.XPropertySet"))
                    , xComponent)).
                    getPropertyValue("DatabaseRanges");

            XNameAccess xNameAccess = (XNameAccess) UnoRuntime.queryInterface(
                    xNameAccessClass != null ? xNameAccessClass :
                            (xNameAccessClass = classForName(
                                    "com.sun.star.container.XNameAccess"))
                    , oDatabaseRanges);
            String aRangeNames[] = xNameAccess.getElementNames();

            for (int j = 0; j < aRangeNames.length; j++) {
                Object aDatabaseRange = xNameAccess.getByName(aRangeNames[j]);
                XPropertySet xProps = (XPropertySet) UnoRuntime.queryInterface(
                        xPropertySetClass != null ? xPropertySetClass :
                                (xPropertySetClass = classForName(
                                        "com.sun.star.beans.XPropertySet"))
                        , aDatabaseRange);
                boolean userDefined =
                        AnyConverter.toBoolean(xProps.getPropertyValue("IsUserDefined"));

                if (!userDefined) {
                    desc.UnoInterface = xProps;

                    XNamed xNamed = (XNamed) UnoRuntime.queryInterface(
                            xNamedClass != null ? xNamedClass :
                                    (xNamedClass =
                                            classForName("com.sun.star.container.XNamed"))
                                    , aDatabaseRange);
                    xNamed.setName("external_" + desc.link);
                    m_PropertySetHelper =
                            new PropertySetHelper(desc.UnoInterface);
                }
            }
        } catch (com.sun.star.uno.Exception exception)
        {
            // After a logged failure setProperties still runs against whatever helper already
            // exists.
            DebugHelper.exception(exception);
        }

        // Pushes the cached settings to the range just found, so values set before the first
        // refresh take effect.
        setProperties();
    }

    /**
     * Five comma-separated tokens: separator, text delimiter, charset, start row, format codes.
     * With the defaults (no delimiter flags, qualifier 1, platform 3, row 1, types {1, 1}) the
     * result is ",34,25,1,1/1/2/1".
     */
    private String getFilterOptions() {
        return this.getFieldSeparator() + "," + this.getTextDelimiter() + ","
                + this.getCharSet() + "," + this.m_TextFileStartRow + ","
                + this.getFormatCodes();
    }

    /**
     * Pairs each 1-based column number with its transformed type, e.g. {1, 2, 7} gives
     * "1/1/2/2/3/1"; an empty array gives "".
     */
    private String getFormatCodes() {
        String sCodes = "";
        for (int i = 0; i < this.m_TextFileColumnDataTypes.length; i++) {
            sCodes = sCodes + (i + 1) + "/" + transform(
                    this.m_TextFileColumnDataTypes[i]) + "/";
        }
        // Every pair leaves a trailing "/", so only the last one is removed here.
        if (sCodes.endsWith("/")) {
            sCodes = sCodes.substring(0, sCodes.length() - 1);
        }
        return sCodes;
    }

    // Maps a column data type to the column format code of the CSV import filter
    private int transform(int i) {
        // Types 1, 2, 3, 4, 5 and 9 pass through; 6, 7, 8, 10 and any unlisted value become 1.
        int iReturn = 1;
        if (i == 1) {
            iReturn = 1;
        } else if (i == 2) {
            iReturn = 2;
        } else if (i == 9) {
            iReturn = 9;
        } else if (i == 4) {
            iReturn = 4;
        } else if (i == 7) {
            iReturn = 1;
        } else if (i == 10) {
            iReturn = 1;
        } else if (i == 3) {
            iReturn = 3;
        } else if (i == 6) {
            iReturn = 1;
        } else if (i == 8) {
            iReturn = 1;
        } else if (i == 5) {
            iReturn = 5;
        }
        return iReturn;
    }

    private String getCharSet() {
        String aCharset = "0";
        if (m_TextFilePlatform == 3) {
            aCharset = "25";
        } else if (m_TextFilePlatform == 1) {
            aCharset = "42";
        } else if (m_TextFilePlatform == 2) {
            aCharset = "1";
        }
        return aCharset;
    }

    /**
     * An empty result still keeps its place between commas in the filter options.
     */
    private String getTextDelimiter() {
        String aDelimiter = "";
        if (m_TextFileTextQualifier == 1) {
            aDelimiter = "34";
        } else if (m_TextFileTextQualifier == 2) {
            aDelimiter = "39";
        }
        return aDelimiter;
    }

    /**
     * Codes are appended in a fixed order (comma, semicolon, tab, space) whatever order the flags
     * were set in; comma plus tab gives "44/9/", trimmed to "44/9".
     */
    private String getFieldSeparator() {
        if (m_TextFileParseType == 2) {
            return "FIX";
        }
        String aSeparator = "";
        if (m_TextFileCommaDelimiter) {
            aSeparator = "44/";
        }
        if (m_TextFileSemicolonDelimiter) {
            aSeparator = aSeparator + "59/";
        }
        if (m_TextFileTabDelimiter) {
            aSeparator = aSeparator + "9/";
        }
        if (m_TextFileSpaceDelimiter) {
            aSeparator = aSeparator + "32/";
        }
        // "MRG" follows the last code directly, e.g. comma plus consecutive gives "44/MRG". With
        // no flag set the field stays empty.
        if (m_TextFileConsecutiveDelimiter) {
            aSeparator = aSeparator + "MRG";
        }

        // Strips only when "MRG" was not appended.
        if (aSeparator.endsWith("/")) {
            aSeparator = aSeparator.substring(0, aSeparator.length() - 1);
        }
        return aSeparator;
    }

    /**
     * Seeds the picker with the directory and name split from defaultLink, and returns the first
     * chosen file as a system path, or defaultLink when nothing is chosen or a UNO exception
     * occurs.
     */
    private String getFileForTextQuery(String defaultLink)
            throws BasicErrorException {
        String strReturn = defaultLink;
        Object oInterface = null;
        // When defaultLink holds no platform file separator, the directory is left empty and the
        // whole link is taken as the file name.
        int lastPathSeparator = defaultLink.lastIndexOf(
                System.getProperty("file.separator"));
        String directoryPath = lastPathSeparator < 0 ? ""
                : defaultLink.substring(0, lastPathSeparator);
        // With no separator found the index is -1, so substring(0) keeps the whole link.
        String fileName = defaultLink.substring(lastPathSeparator + 1);
        try {
            // let the user choose a File
            oInterface = ApplicationImpl.getXMultiServiceFactory().createInstance(
                    "com.sun.star.ui.dialogs.FilePicker");

            XExecutableDialog xExecutableDialog = (XExecutableDialog) UnoRuntime.queryInterface(
                    xExecutableDialogClass != null ? xExecutableDialogClass :
                            (xExecutableDialogClass =
                                    classForName("com.sun.star.ui.dialogs.XExecutableDialog"))
                    , oInterface);
            xExecutableDialog.setTitle("Choose a file for the QueryTable");
            XFilePicker xFilePicker = (XFilePicker) UnoRuntime.queryInterface(
                    xFilePickerClass != null ? xFilePickerClass :
                            (xFilePickerClass =
                                    classForName("com.sun.star.ui.dialogs.XFilePicker"))
                    , oInterface);
            xFilePicker.setDisplayDirectory(directoryPath);
            xFilePicker.setDefaultName(fileName);
            XFilterManager xFilterManager = (XFilterManager) UnoRuntime.queryInterface(
                    xFilterManagerClass != null ? xFilterManagerClass :
                            (xFilterManagerClass =
                                    classForName("com.sun.star.ui.dialogs.XFilterManager"))
                    , oInterface);
            xFilterManager.appendFilter("Text CSV (*.txt;*.csv)",
                    "*.csv;*.txt");
            xFilterManager.appendFilter("All files", "*.*");
            // The result of execute is not checked; only an empty getFiles array keeps
            // defaultLink.
            xExecutableDialog.execute();
            String filePath = "";
            // Only the first selected file is used.
            if (xFilePicker.getFiles().length > 0) {
                filePath = CommonUtilities.getSystemPathFromURL(
                        xFilePicker.getFiles()[0]);
                strReturn = filePath;
            }
        } catch (com.sun.star.uno.Exception exception2)
        {
            DebugHelper.exception(exception2);
        }
        return strReturn;
    }

    /**
     * Returns the field's own array, so changes by the caller alter the format codes of the next
     * text refresh.
     */
    public int[] getTextFileColumnDataTypes() throws BasicErrorException {
        return m_TextFileColumnDataTypes;
    }

    public boolean getTextFileCommaDelimiter() throws BasicErrorException {
        return m_TextFileCommaDelimiter;
    }

    public boolean getTextFileConsecutiveDelimiter()
            throws BasicErrorException {
        return m_TextFileConsecutiveDelimiter;
    }

    public int getTextFileParseType() throws BasicErrorException {
        return m_TextFileParseType;
    }

    public int getTextFilePlatform() throws BasicErrorException {
        return m_TextFilePlatform;
    }

    public boolean getTextFilePromptOnRefresh() throws BasicErrorException {
        return m_TextFilePromptOnRefresh;
    }

    public boolean getTextFileSemicolonDelimiter() throws BasicErrorException {
        return m_TextFileSemicolonDelimiter;
    }

    public boolean getTextFileSpaceDelimiter() throws BasicErrorException {
        return m_TextFileSpaceDelimiter;
    }

    public int getTextFileStartRow() throws BasicErrorException {
        return m_TextFileStartRow;
    }

    public boolean getTextFileTabDelimiter() throws BasicErrorException {
        return m_TextFileTabDelimiter;
    }

    public int getTextFileTextQualifier() throws BasicErrorException {
        return m_TextFileTextQualifier;
    }

    /**
     * For web and database queries the live "RefreshPeriod" overwrites the cache, with the cache
     * as fallback; text-file queries return the cached value.
     */
    public int getRefreshPeriod() throws BasicErrorException {
        if ((desc.Type == 1) ||
                (desc.Type == 0)) {
            if (m_PropertySetHelper != null) {
                m_RefreshPeriod = m_PropertySetHelper.getPropertyValueAsInteger(
                        "RefreshPeriod",
                        m_RefreshPeriod);
            }
        }
        return m_RefreshPeriod;
    }

    /**
     * Only database queries read "KeepFormats" back; other types return the cached flag.
     */
    public boolean getPreserveFormatting() throws BasicErrorException {
        if (desc.Type == 0)
        {
            if (m_PropertySetHelper != null) {
                m_PreserveFormatting = m_PropertySetHelper.getPropertyValueAsBoolean(
                        "KeepFormats",
                        m_PreserveFormatting);
            }
        }

        return m_PreserveFormatting;
    }

    /**
     * Constant result; setSavePassword only logs, so this value never changes.
     */
    public boolean getSavePassword() throws BasicErrorException {
        return true;
    }

    public boolean getRowNumbers() throws BasicErrorException {
        return false;
    }

    /**
     * The cached value is passed inverted as the default, so a missing "StripData" negates back to
     * the cache: m_SaveData true gives default false, which negates to true.
     */
    public boolean getSaveData() throws BasicErrorException {
        if (desc.Type == 0)
        {
            if (m_PropertySetHelper != null) {
                m_SaveData = !m_PropertySetHelper.getPropertyValueAsBoolean(
                        "StripData", !m_SaveData);
            }
        }
        return m_SaveData;
    }

    /**
     * A stored style of 2 reads back as 0 once the helper exists, since both write "MoveCells"
     * false.
     */
    public int getRefreshStyle() throws BasicErrorException {
        if (desc.Type == 0)
        {
            if (m_PropertySetHelper != null) {
                if (m_PropertySetHelper.getPropertyValueAsBoolean(
                        "MoveCells", false)) {
                    m_RefreshStyle = 1;
                } else {
                    m_RefreshStyle = 0;
                }
            }
        }
        return m_RefreshStyle;
    }

    /**
     * Constant results; the matching setters only log and change no state.
     */
    public boolean getRefreshOnFileOpen() throws BasicErrorException {
        return false;
    }

    public boolean getFillAdjacentFormulas() throws BasicErrorException {
        return true;
    }

    public boolean getFieldNames() throws BasicErrorException {
        return true;
    }

    public boolean getAdjustColumnWidth() throws BasicErrorException {
        return true;
    }

    public void setAdjustColumnWidth(boolean adjustColumnWidth)
            throws BasicErrorException {
        DebugHelper.writeInfo(
                "Property AdjustColumnWidth doesn't exist in UNO-API, so the setting is ignored");
    }

    public void setFieldNames(boolean fieldNames)
            throws BasicErrorException {
        DebugHelper.writeInfo(
                "Property FieldNames doesn't exist in UNO-API, so the setting is ignored");
    }

    public void setFillAdjacentFormulas(boolean fillAdjacentFormulas)
            throws BasicErrorException {
        DebugHelper.writeInfo(
                "Property FillAdjacentFormulas doesn't exist in UNO-API, so the setting is ignored");
    }

    public void setRefreshOnFileOpen(boolean refreshOnFileOpen)
            throws BasicErrorException {
        DebugHelper.writeInfo(
                "Property RefreshOnFileOpen doesn't exist in UNO-API, so the setting is ignored");
    }

    /**
     * 1 maps to "MoveCells" true and 0 or 2 to false; other values are reported through
     * DebugHelper.exception with code 14, and if that call returns, false is written and the value
     * stored.
     */
    public void setRefreshStyle(int refreshStyle)
            throws BasicErrorException {
        Boolean valINS = Boolean.FALSE;

        if (refreshStyle == 1) {
            valINS = Boolean.TRUE;
        } else if (refreshStyle == 0) {
            valINS = Boolean.FALSE;
        } else if (refreshStyle == 2) {
            valINS = Boolean.FALSE;
        } else
        {
            DebugHelper.exception(14, "");
        }

        if (m_PropertySetHelper != null) {
            m_PropertySetHelper.setPropertyValueDontThrow("MoveCells",
                valINS);
        }
        m_RefreshStyle = refreshStyle;
    }

    /**
     * Written to the UNO side inverted, as "StripData".
     */
    public void setSaveData(boolean saveData)
            throws BasicErrorException {
        m_SaveData = saveData;
        if (m_PropertySetHelper != null) {
            m_PropertySetHelper.setPropertyValueDontThrow("StripData", !m_SaveData);
        }
    }

    public void setRowNumbers(boolean rowNumbers)
            throws BasicErrorException {
        DebugHelper.writeInfo(
                "Property RowNumbers doesn't exist in UNO-API, so the setting is ignored");
    }

    public void setSavePassword(boolean savePassword)
            throws BasicErrorException {
        DebugHelper.writeInfo(
                "Property SavePassword doesn't exist in UNO-API, so the setting is ignored");
    }

    /**
     * Without a helper the value is applied by setProperties after the next database refresh.
     */
    public void setPreserveFormatting(boolean preserveFormatting)
            throws BasicErrorException {
        m_PreserveFormatting = preserveFormatting;
        if (m_PropertySetHelper != null)
        {
            m_PropertySetHelper.setPropertyValueDontThrow("KeepFormats",
                m_PreserveFormatting);
        }
    }

    /**
     * Without a helper the value reaches the UNO side at the next web or database refresh.
     */
    public void setRefreshPeriod(int refreshPeriod)
            throws BasicErrorException {
        m_RefreshPeriod = refreshPeriod;
        if (m_PropertySetHelper != null) {
            m_PropertySetHelper.setPropertyValueDontThrow("RefreshPeriod", new Integer(m_RefreshPeriod));
        }
    }

    public void setTextFileColumnDataTypes(
            int[] textFileColumnDataTypes)
            throws BasicErrorException {
        // Stores the caller's array reference, not a copy.
        m_TextFileColumnDataTypes = textFileColumnDataTypes;
    }

    public void setTextFileCommaDelimiter(
            boolean textFileCommaDelimiter)
            throws BasicErrorException {
        m_TextFileCommaDelimiter = textFileCommaDelimiter;
    }

    public void setTextFileConsecutiveDelimiter(
            boolean textFileConsecutiveDelimiter)
            throws BasicErrorException {
        m_TextFileConsecutiveDelimiter = textFileConsecutiveDelimiter;
    }

    public void setTextFileParseType(int textFileParseType)
            throws BasicErrorException {
        // Any int is accepted; only 2 changes getFieldSeparator.
        m_TextFileParseType = textFileParseType;
    }

    public void setTextFilePlatform(int textFilePlatform)
            throws BasicErrorException {
        m_TextFilePlatform = textFilePlatform;
    }

    public void setTextFilePromptOnRefresh(
            boolean textFilePromptOnRefresh)
            throws BasicErrorException {
        m_TextFilePromptOnRefresh = textFilePromptOnRefresh;
    }

    public void setTextFileSemicolonDelimiter(
            boolean textFileSemicolonDelimiter)
            throws BasicErrorException {
        m_TextFileSemicolonDelimiter = textFileSemicolonDelimiter;
    }

    public void setTextFileSpaceDelimiter(
            boolean textFileSpaceDelimiter)
            throws BasicErrorException {
        m_TextFileSpaceDelimiter = textFileSpaceDelimiter;
    }

    public void setTextFileStartRow(int textFileStartRow)
            throws BasicErrorException {
        m_TextFileStartRow = textFileStartRow;
    }

    public void setTextFileTabDelimiter(
            boolean textFileTabDelimiter)
            throws BasicErrorException {
        m_TextFileTabDelimiter = textFileTabDelimiter;
    }

    public void setTextFileTextQualifier(int textFileTextQualifier)
            throws BasicErrorException {
        m_TextFileTextQualifier = textFileTextQualifier;
    }

    private static String encodeFilename(String filename) {
        try {
            filename = URLEncoder.encode(filename, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            /*
             * see URLEncoder JavaDoc - on this Exception the
             * unconverted String is used
             */
        }

        // transform the encoded space and path characters back
        filename = StringHelper.replaceAll13(filename, "+", "%20");
        filename = StringHelper.replaceAll13(filename, "%2F", "/");
        filename = StringHelper.replaceAll13(filename, "%3A", ":");
        filename = StringHelper.replaceAll13(filename, "%5C", "\\");

        return (filename);
    }

    /**
     * After a refresh this is the web link or database range, not the object the descriptor
     * started with.
     */
    public Object getUnoObject() throws BasicErrorException {
        return desc.UnoInterface;
    }

    /**
     * Called only from refresh_db; maps the refresh style like setRefreshStyle, but unknown values
     * silently write false.
     */
    private void setProperties() {
        if (m_PropertySetHelper != null) {
            m_PropertySetHelper.setPropertyValueDontThrow("RefreshPeriod", new Integer(m_RefreshPeriod));
            m_PropertySetHelper.setPropertyValueDontThrow("KeepFormats", m_PreserveFormatting);
            m_PropertySetHelper.setPropertyValueDontThrow("StripData", !m_SaveData);

            Boolean valINS = Boolean.FALSE;

            if (m_RefreshStyle == 1) {
                valINS = Boolean.TRUE;
            } else if (m_RefreshStyle == 0) {
                valINS = Boolean.FALSE;
            } else if (m_RefreshStyle == 2) {
                valINS = Boolean.FALSE;
            }

            m_PropertySetHelper.setPropertyValueDontThrow("MoveCells", valINS);
        }
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked error carrying the cause,
     * so the cached lookups need no try block.
     */
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch( ClassNotFoundException e ) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause( e );
        }
    }

    /**
     * Filled lazily on first use by the cached lookups and shared by every instance of the class.
     */
    static Class xAreaLinksClass;
    static Class xPropertySetClass;
    static Class xSheetLinkableClass;
    static Class xImportableClass;
    static Class xNameAccessClass;
    static Class xNamedClass;
    static Class xExecutableDialogClass;
    static Class xFilePickerClass;
    static Class xFilterManagerClass;
}
