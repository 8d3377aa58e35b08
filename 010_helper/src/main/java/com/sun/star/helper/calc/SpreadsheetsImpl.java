/*
 * Tracks the open Calc documents as a 1-based collection and opens or creates new ones. Count and
 * the Item overloads refresh the inner cache before reading it; the cache gathers open components
 * of type "scalc" and wraps each document model in a SpreadsheetImpl. Add, Open and OpenText each
 * load a model and pass it to addSpreadsheet, which registers it in the cache and copies the
 * automatic calculation setting of item 1 onto it. OpenText builds an import option string from
 * its arguments and loads through openDocument with an explicit text filter. Load errors go to
 * HelperUtilities.exception, and if that call returns, the method returns null.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XComponentLoader;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CollectionHelper;
import com.sun.star.io.IOException;
import com.sun.star.lang.XComponent;
import com.sun.star.sheet.XCalculatable;
import com.sun.star.uno.AnyConverter;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;

public class SpreadsheetsImpl extends HelperInterfaceAdaptor implements XSpreadsheets {

    protected static final String		__serviceName = "com.sun.star.helper.calc.Spreadsheets";
    
    XComponentContext						xComponentContext			= null;
    /**
     * Cache of document wrappers shared by every accessor; each read calls updateCache first, so a
     * count and the indexes used after it come from the same refreshed list.
     */
    private    SpreadsheetsHelperCache 		itemSpreadsheets 	= new SpreadsheetsHelperCache();
    
    public  SpreadsheetsImpl(HelperInterfaceAdaptor parent) {
        super(__serviceName, parent);
    }
    /**
     * return the number of spreadsheets
     * @return        the number of spreadsheets
     */
    public int Count() {
        itemSpreadsheets.updateCache();
        return itemSpreadsheets.count();
    }
    /**
     * return the indexth spreadsheet
     * @param index   a string containing the name of the spreadsheet, or
     *                  an integer indicating the index of the spreadsheet
     * @return        the XSpreadsheet interface to the indexth sheet
     */
    public XSpreadsheet Item(Object index) {
        // Numbers are truncated by intValue, so 2.7 selects item 2; any other type, including
        // null, throws IllegalArgumentException.
        if (index instanceof String)
            return Item((String)index);
        else if (index instanceof Number)
            return Item(((Number)index).intValue());
        else throw new IllegalArgumentException("Argument must be a string or an integer");
    }
    /**
     * return the indexth spreadsheet
     * @param index   the 1 based index of the spreadsheet
     * @return        the XSpreadsheet interface to the indexth sheet
     */
    protected XSpreadsheet Item(int index) {
        itemSpreadsheets.updateCache();
        return (XSpreadsheet) itemSpreadsheets.item(index - 1); // Spreadsheet collections are 1 based not 0 based
    }
    /**
     * return the named sheet
     * @param name    the name of a sheet
     * @return        an XSpreadsheet interface to the named sheet, or null if there is none
     */
    protected XSpreadsheet Item(String name) {
        itemSpreadsheets.updateCache();
        // -1 marks "not found". The scan compares each wrapper's Name() with equals, so matching
        // is case-sensitive, the first match wins, and a missing name returns null rather than
        // throwing.
        int nIndex = -1;
        for (int i = 0; i < itemSpreadsheets.count(); i++)
            if (((SpreadsheetImpl)itemSpreadsheets.item(i)).Name().equals(name)) {
                nIndex = i; 
                break;
            }
        if (nIndex == -1) return null;
        else return (XSpreadsheet) itemSpreadsheets.item(nIndex);
    }
    /**
     * Create a new blank spreadsheet document; the arguments are ignored
     * @return        the XSpreadsheet interface to the new document
     */
    public XSpreadsheet Add(Object before, Object after, Object count, Object type) {
        try {
            // The factory URL creates an empty Calc document; all four arguments are ignored.
            return addSpreadsheet(HelperUtilities.openDocument("private:factory/scalc"));
        } catch (java.lang.Exception e) {
            HelperUtilities.exception(e, "Creating blank document");
        }
        return null;
    }
    /**
     * open a spreadsheet file
     */
    public XSpreadsheet Open(
    String filename, Object updateLinks, Object readONly, Object format, Object pasword, 
            Object writePassword, Object ignoreReadOnlyRecommendation, Object origin, 
            Object delimiter, Object editable, Object notify, Object converter, Object addToMru) {
        SpreadsheetImpl document = null;
        String sep = File.separator;
        char sepChar = File.separatorChar;
        // A name that neither starts with the path separator nor has a colon as its second
        // character counts as relative and gets the working directory prefixed, so "data.ods" is
        // resolved against the working directory while "C:\data.ods" is left as it is.
        if ((filename.indexOf(sep) != 0) && (filename.length() < 2 || filename.charAt(1) != ':'))
            filename = ApplicationImpl.getWorkingDirectory() + filename; 
        try {
            document = addSpreadsheet(HelperUtilities.openDocument(filename));
        } catch (java.lang.Exception e) {
            HelperUtilities.exception(e, "Creating blank document");
        }
        return (XSpreadsheet)document;
    }
    /**
     * get or create a spreadsheet object
     * @param xModel the XModel interface for this spreadsheet
     * @return the SpreadsheetImpl associated with this spreadsheet
     */
    public SpreadsheetImpl getSpreadsheet(XModel xModel) {
        // Looks up the wrapper for a known model; when the cache returns null, the model is
        // registered through addSpreadsheet instead.
        SpreadsheetImpl document = (SpreadsheetImpl) itemSpreadsheets.getOrCreateHelper(xModel);
        if (document == null) {
            document = addSpreadsheet(xModel);
        }
        return document;
    }
    private SpreadsheetImpl addSpreadsheet(XModel xModel) {
        // Registers the model and keeps its wrapper as the return value; Item(1) on the following
        // lines refreshes the cache again and resolves the first document in collection order,
        // whose setting is copied onto the new model.
        SpreadsheetImpl spreadsheet = (SpreadsheetImpl) itemSpreadsheets.addImplementationObject(xModel);
        // the new document takes over the automatic calculation setting of the first document
        XCalculatable xNewCalculatable = (XCalculatable)UnoRuntime.queryInterface(XCalculatable.class, xModel);
        XCalculatable xFirstCalculatable = (XCalculatable)UnoRuntime.queryInterface(XCalculatable.class, ((SpreadsheetImpl)Item(1)).getXModel());
        xNewCalculatable.enableAutomaticCalculation(xFirstCalculatable.isAutomaticCalculationEnabled());
        return spreadsheet;
    }
    /**
     * open a comma or tab separated file
     */
    public XSpreadsheet OpenText(
    String filename, Object origin, Object startRow, Object type, Object textQualifier, 
            Object consecutiveDelimiter, Object tab, Object semicolon, Object comma, Object space, 
            Object other, Object otherChar, Object fieldInfo, Object decimalSeparator, Object thousands) {
        // Stays null until the fixed-width branch or a separator branch sets it. The options are
        // built as separator, text qualifier, "SYSTEM", start row and then optional column
        // formats, and each of the first four tokens ends in a comma.
        String filter = null;
        com.sun.star.beans.PropertyValue[] propertyValue = new com.sun.star.beans.PropertyValue[2];
        com.sun.star.beans.PropertyValue propertyValue1 = new com.sun.star.beans.PropertyValue();
        com.sun.star.beans.PropertyValue propertyValue2 = new com.sun.star.beans.PropertyValue();
        propertyValue1.Name = "FilterName";
        propertyValue1.Value = "scalc: Text - txt - csv (StarCalc)";
        propertyValue[0] = propertyValue1;
        propertyValue2.Name = "FilterOptions";
        try {
            // Type 2 selects fixed width. Otherwise the separator flags are tested in order and
            // the last one set wins, so tab plus semicolon gives "59,"; with none set the code
            // falls back to "44,".
            if (!AnyConverter.isVoid(type) && AnyConverter.toInt(type) == 2) {        // fixed width
                filter = "FIX,";
            } else {
                if (!AnyConverter.isVoid(tab) && AnyConverter.toBoolean(tab))
                    filter = "9,";
                if (!AnyConverter.isVoid(comma) && AnyConverter.toBoolean(comma))
                    filter = "44,";
                if (!AnyConverter.isVoid(semicolon) && AnyConverter.toBoolean(semicolon))
                    filter = "59,";
                if (!AnyConverter.isVoid(space) && AnyConverter.toBoolean(space))
                    filter = "32,";
                if (!AnyConverter.isVoid(other) && AnyConverter.toBoolean(other)) {
                }
                if (filter == null)
                    filter = "44,";    // default to comma
            }
            // A void qualifier gets the same token as value 1.
            if (AnyConverter.isVoid(textQualifier)) {
                filter = filter.concat("34,");
            } else {
                // Qualifier values other than 1 or 2 append an empty qualifier token.
                if (AnyConverter.toInt(textQualifier) == 1)        // double quote
                    filter = filter.concat("34,");
                else if (AnyConverter.toInt(textQualifier) == 2)        // single quote
                    filter = filter.concat("39,");
                else
                    filter = filter.concat(",");
            }
            filter = filter.concat("SYSTEM,");
            // A void start row means row 1; otherwise the number is written as given, so a comma
            // separator, a void qualifier and startRow 3 give "44,34,SYSTEM,3," so far.
            if (AnyConverter.isVoid(startRow)) {
                filter = filter.concat("1,");
            } else {
                filter = filter.concat(Integer.toString(AnyConverter.toInt(startRow)));
                filter = filter.concat(",");
            }
            // Each fieldInfo element is read by reflection as a pair of column number and format
            // and written as "column/code", with pairs joined by "/". Formats 0 to 4 become 1 to
            // 5, formats 5 to 8 become 1, format 9 stays 9, and any other format leaves the code
            // empty. For example, {{1,2},{2,9}} appends "1/3/2/9".
            if (!AnyConverter.isVoid(fieldInfo)) {
                int len = Array.getLength(fieldInfo);
                for (int i = 0; i < len; i++) {
                    Object element = Array.get(fieldInfo, i);
                    int colNumber = Array.getInt(element,0);
                    int colFormat = Array.getInt(element,1);
                    filter = filter.concat(Integer.toString(colNumber));
                    filter = filter.concat("/");
                    switch (colFormat) {
                        case 0 :
                        case 1 :
                        case 2 :
                        case 3 :
                        case 4 :
                            filter = filter.concat(Integer.toString(colFormat + 1));
                            break;
                        case 5 :
                        case 6 :
                        case 7 :
                        case 8 :
                            filter = filter.concat(Integer.toString(1));
                            break;
                        case 9 :
                            filter = filter.concat(Integer.toString(9));
                            break;
                    }
                    if (i != len - 1) {        // Add a seperator if we need to
                        filter = filter.concat("/");
                    }
                }
            }
        } catch (com.sun.star.lang.IllegalArgumentException ex) {}
        propertyValue2.Value = filter;
        propertyValue[1] = propertyValue2;
        String separator = System.getProperty("file.separator");
        // Unlike Open, this treats a name as relative only when it contains neither "/" nor the
        // platform separator anywhere.
        if ((filename.indexOf("/") < 0) && (filename.indexOf(separator) < 0)) // no path given, use the working directory
            filename = ApplicationImpl.getWorkingDirectory() + filename; 
        SpreadsheetImpl document = null;
        try { 
            // Goes through this class's openDocument so that the text filter and its options are
            // passed to the loader.
            document = addSpreadsheet(openDocument(filename, propertyValue));
        } catch (java.lang.Exception e) { 
            HelperUtilities.exception(e, "Creating blank document");
        } 
        return (XSpreadsheet)document;
     }
    /** Loads a document into a new frame and returns its model.
     **/
    public XModel openDocument(String workingCopyURL, PropertyValue[] filterProps) throws IOException {
        
        // If no URL can be formed, urlWorkingCopy is null, no load is attempted, and the null
        // check below throws.
        String urlWorkingCopy = HelperUtilities.getURLForFileName(workingCopyURL);
        XComponentLoader xml = (XComponentLoader)UnoRuntime.queryInterface(XComponentLoader.class, ApplicationImpl.getXDesktop());
        XComponent xcomponent = null;
        try {
            // The "_blank" target with flags 0 loads the document into a new frame.
            if (urlWorkingCopy != null) 
                xcomponent = xml.loadComponentFromURL(urlWorkingCopy, "_blank", 0, filterProps);
        } catch (com.sun.star.io.IOException e) {
            HelperUtilities.exception(0, e);
            throw e;
        } catch (java.lang.Exception e) {
            HelperUtilities.exception(0, e);
        }
        if (xcomponent == null) {
            IOException e = new com.sun.star.io.IOException("Error opening " + urlWorkingCopy + " for document " + workingCopyURL);
            HelperUtilities.exception(0, e);
            throw e;
        }
        
        return (XModel) UnoRuntime.queryInterface(XModel.class, xcomponent);
    }

    /**
     * Backs the cache: it gathers open "scalc" components, accepts only objects that
     * HelperUtilities.isComponentDocument approves, and wraps each model in a SpreadsheetImpl
     * whose parent is SpreadsheetImpl.getInstance().
     */
    private class SpreadsheetsHelperCache extends CollectionHelper {
        SpreadsheetsHelperCache() { super(1); }
        public void fetchImplementationObjects(ArrayList arrayList)   { HelperUtilities.appendOpenComponents("scalc", arrayList); }
        public boolean isValidImplementationObject(Object oSpreadsheet) {
            XComponent xSpreadsheetComponent = (XComponent) UnoRuntime.queryInterface(XComponent.class, oSpreadsheet);
            return HelperUtilities.isComponentDocument(xSpreadsheetComponent);
        }
        public HelperInterfaceAdaptor createHelper(Object oSpreadsheet) throws BasicErrorException {
            XModel xSpreadsheet = (XModel) oSpreadsheet;
            // A model that is not a component document gets no wrapper, and null is returned.
            if (!HelperUtilities.isComponentDocument(xSpreadsheet))
                return null;
            return new SpreadsheetImpl(SpreadsheetImpl.getInstance(), xSpreadsheet);
       }
    }
}
