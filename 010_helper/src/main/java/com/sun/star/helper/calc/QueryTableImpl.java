/*
 * Refreshes a spreadsheet query table from one of three sources chosen by the descriptor's type: a
 * web page inserted as an area link, a text file linked to the sheet, or an SQL import from a
 * database. For text files, the setters hold parse settings that keep their defaults until
 * changed. On each refresh these settings become a Calc text filter option string of five
 * comma-joined fields: separators, quote code, character set code, start row and column formats.
 * The file path is URL-encoded before linking, and with prompt-on-refresh set, a file picker may
 * replace the stored path first. After a database import, the sheet's database ranges that are not
 * user-defined are renamed after the link.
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

public class QueryTableImpl extends HelperInterfaceAdaptor implements XQueryTable, XUnoAccess {
    protected final static String __serviceName = "com.sun.star.helper.calc.QueryTable";
    
    final static int XlTextParsingType_xlDelimited=1;
    final static int XlTextParsingType_xlFixedWidth=2;

    final static int xlColumnDataType_xlYMDFormat=5;
    final static int xlColumnDataType_xlYDMFormat=8;
    final static int xlColumnDataType_xlMYDFormat=6;
    final static int xlColumnDataType_xlMDYFormat=3;
    final static int xlColumnDataType_xlEMDFormat=10;
    final static int xlColumnDataType_xlDYMFormat=7;
    final static int xlColumnDataType_xlDMYFormat=4;
    final static int xlColumnDataType_xlSkipColumn=9;
    final static int xlColumnDataType_xlTextFormat=2;
    final static int xlColumnDataType_xlGeneralFormat=1;
    final static int XlPlatform_xlWindows=2;
    final static int XlPlatform_xlMSDOS=3;
    final static int XlPlatform_xlMacintosh=1;
    final static int XlTextQualifier_xlTextQualifierSingleQuote=2;
    final static int XlTextQualifier_xlTextQualifierDoubleQuote=1;

    final static int XlTextQualifier_xlTextQualifierNone=-4142;

    /**
     * Supplies the type, link, SQL text, destination and the UNO object that each refresh path
     * queries for its interface.
     */
    QueryTableDescriptor desc;
    /**
     * The sheet, read for its database ranges after an SQL import and handed out by getUnoObject.
     */
    XComponent xComponent;
    XQueryTables parent;

    boolean m_TextFileCommaDelimiter = false;
    boolean m_TextFileTabDelimiter = false;
    boolean m_TextFileConsecutiveDelimiter = false;
    boolean m_TextFileSemicolonDelimiter = false;
    boolean m_TextFileSpaceDelimiter = false;
    int m_TextFileParseType = XlTextParsingType_xlDelimited;
    int m_TextFileTextQualifier = XlTextQualifier_xlTextQualifierDoubleQuote;
    int m_TextFilePlatform = XlPlatform_xlMSDOS;
    int m_TextFileStartRow = 1;
    /**
     * Two general columns by default, which gives the format codes 1/1/2/1.
     */
    int[] m_TextFileColumnDataTypes = { xlColumnDataType_xlGeneralFormat,xlColumnDataType_xlGeneralFormat};
    boolean m_TextFilePromptOnRefresh = false;


    /**
     * parent_ is cast to XQueryTables, so a parent that does not implement it fails here with a
     * ClassCastException.
     */
    public QueryTableImpl(HelperInterfaceAdaptor parent_, QueryTableDescriptor desc_, XComponent sheet) {
        super(__serviceName, parent_);
        parent = (XQueryTables)parent_;
        desc = desc_;
        xComponent = sheet;
    }

    /**
     * The argument is ignored. WEB and FILE are exclusive branches and DATABASE is tested
     * separately, but the type holds a single value, so at most one refresh runs and any other
     * type value does nothing.
     */
    public void refresh(Object o1) {
        if (desc.Type == QueryTableType.WEB) refresh_web();
        else if (desc.Type == QueryTableType.FILE) refresh_file();

        if (desc.Type == QueryTableType.DATABASE) refresh_db();
    }

    /**
     * Inserts an area link at the descriptor's destination, with the link as source, the html_all
     * range, the web query filter and empty filter options.
     */
    private void refresh_web() {
        ((XAreaLinks)UnoRuntime.queryInterface(XAreaLinks.class, desc.UnoInterface)).insertAtPosition(
             desc.Destination, desc.link, "html_all", "calc_HTML_WebQuery", "");
    }

    private void refresh_file() {
        // A picked file replaces desc.link for good, so later refreshes start from it; cancelling
        // the picker keeps the old path.
        if (m_TextFilePromptOnRefresh) desc.link = getFileForTextQuery(desc.link);
        XSheetLinkable xLink=(XSheetLinkable)UnoRuntime.queryInterface(XSheetLinkable.class, desc.UnoInterface);
        DebugHelper.writeInfo("refreshing file query");
        // The path is first turned into a URL, then percent-encoded with its separators restored.
        String importurl = encodeFilename(HelperUtilities.getURLForFileName(desc.link));
        DebugHelper.writeInfo("\tLink " + importurl);

        DebugHelper.writeInfo("\tOptions " + getFilterOptions() );
        // The link uses NORMAL mode and an empty sheet name; the options are rebuilt from the
        // current settings and match the string just logged.
        xLink.link(importurl, "", "Text - txt - csv (StarCalc)", getFilterOptions(), SheetLinkMode.NORMAL);
    }

    private void refresh_db() {
        // Describes an SQL import: desc.link names the database, desc.sql is the statement, and
        // IsNative is set true.
        PropertyValue [] props=new PropertyValue[4];
        props[0]=new PropertyValue();
        props[0].Name = "DatabaseName";
        props[0].Value = desc.link;

        props[1]=new PropertyValue();
        props[1].Name = "SourceType";
        props[1].Value = DataImportMode.SQL;

        props[2]=new PropertyValue();
        props[2].Name = "SourceObject";
        props[2].Value = desc.sql;

        props[3]=new PropertyValue();
        props[3].Name = "IsNative";
        props[3].Value = Boolean.TRUE;


        XImportable xImport=(XImportable)UnoRuntime.queryInterface(XImportable.class, desc.UnoInterface);
        // Runs outside the try below, so a failing import propagates to the caller and the
        // renaming is skipped.
        xImport.doImport(props);

        try {
            XPropertySet xSheetProps = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, xComponent);
            Object oDatabaseRanges = xSheetProps.getPropertyValue("DatabaseRanges");
            XNameAccess xNames = (XNameAccess)UnoRuntime.queryInterface(XNameAccess.class, oDatabaseRanges);
            String[] sNames = xNames.getElementNames();
            AnyConverter anyconv=new AnyConverter();
            for (int i=0; i<sNames.length; i++) {
                //Get the element denoted by the Elementname
                Object oElement = xNames.getByName(sNames[i]);
                //access its property interface
                XPropertySet xElementProps = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, oElement);
                boolean bIsUserDefined = AnyConverter.toBoolean(xElementProps.getPropertyValue("IsUserDefined"));
                // Every range that is not user-defined gets the same name, external_ plus the
                // link; a link of Bibliography gives external_Bibliography.
                if (!bIsUserDefined) {
                  //if it is an internal one then give it a new name
                  XNamed xElementName = (XNamed)UnoRuntime.queryInterface(XNamed.class, oElement);
                  xElementName.setName("external_"+desc.link);
                }
            }
        }
        catch (Exception e) {
            // Errors from reading or renaming the ranges go to HelperUtilities.exception.
            HelperUtilities.exception(e);
        }

    }

    private String getFilterOptions() {
        // With the defaults there are no delimiters, the quote is 34, the platform code is 25, the
        // start row is 1 and there are two general columns, so the result is ",34,25,1,1/1/2/1".
        return getFieldSeparator() + "," + getTextDelimiter() + "," + getCharSet() + "," + m_TextFileStartRow + "," +  getFormatCodes();
    }


    private String getFormatCodes() {
        String result="";
        for (int i=0; i<m_TextFileColumnDataTypes.length; i++) {
            // Each column adds its 1-based index and Calc code; for {1, 2} the loop builds
            // "1/1/2/2/".
            result=result + (i+1) + "/" + transform(m_TextFileColumnDataTypes[i]) + "/";
        }
        // Drops the slash after the last code; an empty array leaves "" and skips the trim.
        if (result.endsWith("/")) result=result.substring(0,result.length()-1);
        return result;
    }

    private int transform(int value) {
        // calc has general, MMM-DD-YY, DD-MM-YY, YYYY-MM-DD

//  "3" is MMM-DD-YY,
//  "2" is text,
//  "9" is don't import column,
//  "4" is DD-MM-YY,
//  "1" is general,
//  "5" is YYYY-MM-DD

          int result=1;
          // Date orders with no Calc code (DYM, EMD, MYD, YDM) and any unknown value fall back to
          // 1, general. For example, xlDMYFormat 4 stays 4, xlMDYFormat 3 stays 3 and xlYMDFormat
          // 5 stays 5.
          if (value==xlColumnDataType_xlGeneralFormat) result=1;
          else if (value==xlColumnDataType_xlTextFormat) result=2;
          else if (value==xlColumnDataType_xlSkipColumn) result=9;
          else if (value==xlColumnDataType_xlDMYFormat) result=4;
          else if (value==xlColumnDataType_xlDYMFormat) result=1;
          else if (value==xlColumnDataType_xlEMDFormat) result=1;
          else if (value==xlColumnDataType_xlMDYFormat) result=3;
          else if (value==xlColumnDataType_xlMYDFormat) result=1;
          else if (value==xlColumnDataType_xlYDMFormat) result=1;
          else if (value==xlColumnDataType_xlYMDFormat) result=5;

          return result;
    }

    private String getCharSet() {
        String result="0"; // default - unknown
        // Only the three platform constants map to a code; any other value keeps "0".
        if (m_TextFilePlatform==XlPlatform_xlMSDOS) result="25";
        else if (m_TextFilePlatform==XlPlatform_xlMacintosh) result="42";
        else if (m_TextFilePlatform==XlPlatform_xlWindows) result="1";
        return result;
    }

    private String getTextDelimiter() {
        String result="";
        // The None qualifier and any other value leave this field empty, so the options carry two
        // adjacent commas there.
        if (m_TextFileTextQualifier==XlTextQualifier_xlTextQualifierDoubleQuote) result="34"; // double quote
        else if (m_TextFileTextQualifier==XlTextQualifier_xlTextQualifierSingleQuote) result="39";  // single quote
        return result;
    }

    /**
     * Delimiters are decimal character codes joined by "/". Comma plus tab gives "44/9". The
     * consecutive flag appends "MRG", so comma plus consecutive gives "44/MRG". No delimiter set
     * gives "".
     */
    private String getFieldSeparator() {
        // Fixed width ignores every delimiter flag.
        if (m_TextFileParseType==XlTextParsingType_xlFixedWidth) return "FIX";
        else {
          String result="";
          // Codes are always appended in comma, semicolon, tab, space order, whatever order the
          // flags were set in.
          if (m_TextFileCommaDelimiter) result="44/";
          if (m_TextFileSemicolonDelimiter) result=result+"59/";
          if (m_TextFileTabDelimiter) result=result+"9/";
          if (m_TextFileSpaceDelimiter) result=result+"32/";
          // if "treat consecutive delimiters as one" is checked
          if (m_TextFileConsecutiveDelimiter) result=result+"MRG";
          if (result.endsWith("/")) result=result.substring(0,result.length()-1);
          return result;
        }
    }

    private String getFileForTextQuery(String startAt) {
        String result=startAt;
        Object oFilePicker = null;

        // Splits at the last separator of the running platform. For /data/in.csv the picker opens
        // in /data with in.csv suggested; with no separator, iSlash is -1, the directory is "" and
        // the whole string is the default name.
        int iSlash=startAt.lastIndexOf(System.getProperty("file.separator"));
        String file=iSlash >= 0 ? startAt.substring(0,iSlash) : "";
        String defaultname=startAt.substring(iSlash+1);

        try  {
            oFilePicker=ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.ui.dialogs.FilePicker");
            XExecutableDialog xExecute=(XExecutableDialog)UnoRuntime.queryInterface(XExecutableDialog.class, oFilePicker);
            xExecute.setTitle("Choose a file for the QueryTable");
            XFilePicker xPicker=(XFilePicker)UnoRuntime.queryInterface(XFilePicker.class, oFilePicker);
            xPicker.setDisplayDirectory(file);
            xPicker.setDefaultName(defaultname);
            XFilterManager xFilter=(XFilterManager)UnoRuntime.queryInterface(XFilterManager.class, oFilePicker);
            xFilter.appendFilter("Text CSV (*.txt;*.csv)","*.csv;*.txt");
            xFilter.appendFilter("All files", "*.*");
            xExecute.execute();
            // Only the first picked file is used; if none is picked, or on any exception, startAt
            // is returned unchanged.
            if (xPicker.getFiles().length > 0) result=CommonUtilities.getSystemPathFromURL(xPicker.getFiles()[0]);

        }
        catch (Exception e) {
            HelperUtilities.exception(e);
        }
        finally {
            XComponent xPickerComponent = oFilePicker != null ? (XComponent)UnoRuntime.queryInterface(XComponent.class, oFilePicker) : null;
            // The picker is disposed even after an exception.
            if (xPickerComponent != null) xPickerComponent.dispose();
        }
        return result;
    }

    public int[] getTextFileColumnDataTypes() {
        // Returns the stored array itself, so changes made by the caller alter the formats on the
        // next refresh; the setter likewise keeps the caller's array.
        return m_TextFileColumnDataTypes;
    }

    public boolean getTextFileCommaDelimiter() {
        return m_TextFileCommaDelimiter;
    }

    public boolean getTextFileConsecutiveDelimiter() {
        return m_TextFileConsecutiveDelimiter;
    }

    public int getTextFileParseType() {
        return m_TextFileParseType;
    }

    public int getTextFilePlatform() {
        return m_TextFilePlatform;
    }

    public boolean getTextFilePromptOnRefresh() {
        return m_TextFilePromptOnRefresh;
    }

    public boolean getTextFileSemicolonDelimiter() {
        return m_TextFileSemicolonDelimiter;
    }

    public boolean getTextFileSpaceDelimiter() {
        return m_TextFileSpaceDelimiter;
    }

    public int getTextFileStartRow() {
        return m_TextFileStartRow;
    }

    public boolean getTextFileTabDelimiter() {
        return m_TextFileTabDelimiter;
    }

    public int getTextFileTextQualifier() {
        return m_TextFileTextQualifier;
    }

    public void setTextFileColumnDataTypes(int[] value) {
        m_TextFileColumnDataTypes=value;
    }

    public void setTextFileCommaDelimiter(boolean value) {
        m_TextFileCommaDelimiter=value;
    }

    public void setTextFileConsecutiveDelimiter(boolean value) {
        m_TextFileConsecutiveDelimiter=value;
    }

    public void setTextFileParseType(int value) {
        m_TextFileParseType=value;
    }

    public void setTextFilePlatform(int value) {
        m_TextFilePlatform=value;
    }

    public void setTextFilePromptOnRefresh(boolean value) {
        m_TextFilePromptOnRefresh=value;
    }

    public void setTextFileSemicolonDelimiter(boolean value) {
        m_TextFileSemicolonDelimiter=value;
    }

    public void setTextFileSpaceDelimiter(boolean value) {
        m_TextFileSpaceDelimiter=value;
    }

    public void setTextFileStartRow(int value) {
        // Written as is into the fourth filter option field.
        m_TextFileStartRow=value;
    }

    public void setTextFileTabDelimiter(boolean value) {
        m_TextFileTabDelimiter=value;
    }

    public void setTextFileTextQualifier(int value) {
        m_TextFileTextQualifier=value;
    }

    private static String encodeFilename(String s) {
        try {
            // UTF-8 is a charset every Java platform must support, so the empty catch is not
            // expected to run.
            s=URLEncoder.encode(s,"UTF-8");
        }
        catch (UnsupportedEncodingException e) {
        }
        s=StringHelper.replaceAll13(StringHelper.replaceAll13(StringHelper.replaceAll13(StringHelper.replaceAll13(s, "+","%20"), "%2F","/"), "%3A",":"), "%5C","\\");
        return s;
    }


    /**
     * Returns the sheet component given to the constructor.
     */
    public Object getUnoObject() throws BasicErrorException {
        return xComponent;
    }
}
