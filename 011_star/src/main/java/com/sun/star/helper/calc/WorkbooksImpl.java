/*
 * Keeps a collection of open Calc documents as WorkbookImpl helpers, backed by a private cache
 * that lists the office's open "scalc" components and wraps each one. Count and Item refresh that
 * cache before reading it, and Item accepts either a 1-based number or a workbook name. Add, Open
 * and OpenText each load a document into a new frame and then pass its model to addWorkbook, which
 * registers it and copies the automatic-calculation setting of the first workbook onto it. Load
 * failures are passed to DebugHelper.exception with code 1004.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XComponentLoader;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CollectionHelper;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XComponent;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XCalculatable;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;

public class WorkbooksImpl extends HelperInterfaceAdaptor implements XWorkbooks {

    /**
     * Service name handed to the HelperInterfaceAdaptor base.
     */
    protected static final String __serviceName = "com.sun.star.helper.calc.Spreadsheets";

    /**
     * Holds the helper objects for open documents; every read path calls updateCache first.
     */
    private WorkbooksHelperCache itemWorkbooks = new WorkbooksHelperCache();

    public WorkbooksImpl(final WorkbookImpl parent) {
        super(__serviceName, parent);
    }

    /**
     * The cache is refreshed before counting, so the result reflects the open components as the
     * cache sees them at call time.
     */
    public int Count() throws BasicErrorException {
        itemWorkbooks.updateCache();
        return itemWorkbooks.count();
    }

    /**
     * Strings go to the name lookup and any Number is truncated by intValue, so 2.7 selects
     * workbook 2; anything else, including null, raises java.lang.IllegalArgumentException.
     */
    public XWorkbook Item(final Object Name) throws BasicErrorException {
        if (Name instanceof String)
            return Item((String) Name);
        else if (Name instanceof Number)
            return Item(((Number) Name).intValue());
        throw new IllegalArgumentException(
                "Argument must be a string or an integer");
    }

    protected XWorkbook Item(final int Index) throws BasicErrorException {
        itemWorkbooks.updateCache();
        // Index is 1-based, so Item(1) reads cache position 0; out-of-range handling is left to
        // the cache.
        return (XWorkbook) itemWorkbooks.item(Index - 1);
    }

    /**
     * Linear search comparing each workbook's Name with equals, so matching is exact and
     * case-sensitive and the first match wins.
     */
    protected XWorkbook Item(final String Name) throws BasicErrorException {
        itemWorkbooks.updateCache();
        int index = -1;
        for (int i = 0; i < itemWorkbooks.count(); i++)
            if (((WorkbookImpl) itemWorkbooks.item(i)).Name().equals(Name)) {
                index = i;
                break;
            }
        // A name that matches nothing gives null rather than an error.
        return (index == -1) ? null : (XWorkbook) itemWorkbooks.item(index);
    }

    /**
     * XWorkbooks method.
     *
     * Create a new spreadsheet document in a new window.
     */
    public XWorkbook Add(final Object Template, //1
                         final Object Type, //2
                         final Object AutoFit, //3
                         final Object Language) //4
            throws BasicErrorException {
        try {
            // Opens an empty spreadsheet from the Calc factory URL and registers it like any
            // loaded file.
            return addWorkbook(HelperUtilities.openDocument("private:factory/scalc"));
        } catch (final Exception exe) {
            // Any failure is reported with code 1004 and an empty message; if that call returns,
            // Add returns null.
            DebugHelper.exception(1004, "");
        }
        return null;
    }

    /**
     * XWorkbooks method.
     *
     * Open a file to show it in a new window.
     */
    public XWorkbook Open(String FileName, //1
                          final Object UpdateLinks, //2
                          final Object ReadOnly, //3
                          final Object Format, //4
                          final Object InPassword, //5
                          final Object WriteResPassword, //6
                          final Object IgnoreReadOnlyRecommended, //7
                          final Object Origin, //8
                          final Object Delimiter, //9
                          final Object Editable, //10
                          final Object Notify, //11
                          final Object Converter, //12
                          final Object AddToRecent) //13
            throws BasicErrorException {
        final String dirSep = File.separator;
        WorkbookImpl document = null;

        /*
         * if the file name is not an absolute path, we complete the file
         * name with the application's working directory.
         */
        if (FileName.indexOf(dirSep) != 0 && (FileName.length() < 2 || FileName.charAt(1) != ':'))
            FileName = ApplicationImpl.getWorkingDirectory() + FileName;

        try {
            // The file is loaded with no load arguments.
            document = addWorkbook(HelperUtilities.openDocument(FileName));
        } catch (final Exception exe) {
            DebugHelper.exception(1004, "");
        }
        // Stays null when loading failed and the error report returned.
        return document;
    }

    /**
     * Get the HelperInterface implementation for the specified UNO xModel.
     */
    public WorkbookImpl getWorkbook(final XModel xModel) throws BasicErrorException {
        // Reuses or creates a helper for this model through the cache; a null result, which
        // createHelper gives for non-documents, sends the model through addWorkbook instead.
        final WorkbookImpl implWorkbook = (WorkbookImpl) itemWorkbooks.getOrCreateHelper(xModel);
        return implWorkbook == null ? addWorkbook(xModel) : implWorkbook;
    }

    /**
     * The model is registered first, then the automatic-calculation flag of workbook Item(1) is
     * read and applied to the new document, so documents opened here follow the first workbook's
     * setting.
     */
    private WorkbookImpl addWorkbook(final XModel xModel) throws BasicErrorException {
        final WorkbookImpl implWorkbook = (WorkbookImpl) itemWorkbooks.addImplementationObject(xModel);
        final XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(XCalculatable.class, xModel);
        xCalculatable.enableAutomaticCalculation(
                ((XCalculatable) UnoRuntime.queryInterface(XCalculatable.class,
                        ((WorkbookImpl)Item(1)).getXModel())).isAutomaticCalculationEnabled());
        return implWorkbook;
    }

    /**
     * XWorkbooks method.
     *
     * Open a text file to show it in a new window.
     */
    public XWorkbook OpenText(String FileName, //1
                              final Object Origin, //2
                              final Object StartRow, //3
                              final Object DataType, //4
                              final Object TextQualifier, //5
                              final Object ConsecutiveDelimiter, //6
                              final Object Tab, //7
                              final Object Semicolon, //8
                              final Object Comma, //9
                              final Object Space, //10
                              final Object Other, //11
                              final Object OtherChar, //12
                              final Object FieldInfos, //13
                              final Object TextVisualFormat, //14
                              final Object DecimalSeparator) //15
            throws BasicErrorException {
        // Builds two load properties: the text import filter name and a FilterOptions string
        // assembled from the arguments. For example, Comma true, TextQualifier and StartRow void
        // and FieldInfos {{1,2},{2,9}} give "44,34,SYSTEM,1,1/3/2/9".
        final PropertyValue[] properties = new PropertyValue[2];
        final PropertyValue filterName = new PropertyValue();
        final PropertyValue filterOption = new PropertyValue();
        String filterOptionStr = null;

        filterName.Name = "FilterName";
        filterName.Value = "Text - txt - csv (StarCalc)";
        properties[0] = filterName;

        filterOption.Name = "FilterOptions";

        // Only UNO IllegalArgumentException from AnyConverter is caught below; a DataType of 2
        // yields "FIX," and skips all separator flags.
        try {
            /* ASCII char number of the field separator (44 ~ ","); data type 2 is fixed width */
            if (!AnyConverter.isVoid(DataType)
                    && AnyConverter.toInt(DataType) == 2)
                filterOptionStr = "FIX,";
            else {
                // Checks run in the order Tab, Comma, Semicolon, Space and each true flag
                // overwrites the previous choice, so Space wins when several are set.
                if (!AnyConverter.isVoid(Tab)
                        && AnyConverter.toBoolean(Tab))
                    filterOptionStr = "9,";
                if (!AnyConverter.isVoid(Comma)
                        && AnyConverter.toBoolean(Comma))
                    filterOptionStr = "44,";
                if (!AnyConverter.isVoid(Semicolon)
                        && AnyConverter.toBoolean(Semicolon))
                    filterOptionStr = "59,";
                if (!AnyConverter.isVoid(Space)
                        && AnyConverter.toBoolean(Space))
                    filterOptionStr = "32,";
                // No flag set, or all false, falls back to comma.
                if (filterOptionStr == null)
                    filterOptionStr = "44,";
            }

            /* ASCII char number of the text separator (34 ~ " 39 ~ ') */
            if (AnyConverter.isVoid(TextQualifier))
                filterOptionStr = filterOptionStr.concat("34,");
            else {
                // Qualifier 1 gives 34 and 2 gives 39; any other number leaves the field empty,
                // appending just ",".
                if (AnyConverter.toInt(TextQualifier) == 1)
                    filterOptionStr = filterOptionStr
                            .concat("34,");
                else if (AnyConverter.toInt(TextQualifier) == 2)
                    filterOptionStr = filterOptionStr
                            .concat("39,");
                else
                    filterOptionStr = filterOptionStr.concat(",");
            }

            /* specify which character set should be used (SYSTEM, ASCII, ANSI) */
            filterOptionStr = filterOptionStr.concat("SYSTEM,");

            /* specify we start to import from the start row */
            if (AnyConverter.isVoid(StartRow))
                filterOptionStr = filterOptionStr.concat("1,");
            else {
                // StartRow is copied as given with no range check; when void the import starts at
                // row 1.
                filterOptionStr = filterOptionStr.concat(Integer
                        .toString(AnyConverter.toInt(StartRow)));
                filterOptionStr = filterOptionStr.concat(",");
            }

            /* append a column/format pair for each entry of FieldInfos */
            if (!AnyConverter.isVoid(FieldInfos)) {
                // FieldInfos is read by reflection, so it must be an array whose entries are
                // arrays with at least two int-convertible elements, as Array.getInt requires.
                final int sequenceLen = Array.getLength(FieldInfos);
                Object sequenceAs;
                int icol, itype;
                for (int i = 0; i < sequenceLen; i++) {
                    /*
                     * FieldInfos is a two dimensions array a[c,t], where 'c' is
                     * the column, and 't' is the type
                     */
                    sequenceAs = Array.get(FieldInfos, i);
                    icol = Array.getInt(sequenceAs, 0);
                    itype = Array.getInt(sequenceAs, 1);
                    filterOptionStr = filterOptionStr.concat(Integer
                            .toString(icol));
                    filterOptionStr = filterOptionStr.concat("/");

                    /* types 0-4 map to the next format number, 5-8 fall back to 1, 9 skips the column */
                    switch (itype) {
                        // A type outside 0-9 matches no case, leaving the column number and a bare
                        // slash, so column 3 with type 12 adds "3/".
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            filterOptionStr = filterOptionStr.concat(Integer.toString(itype + 1));
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            filterOptionStr = filterOptionStr.concat(Integer.toString(1));
                            break;
                        case 9:
                            filterOptionStr = filterOptionStr.concat(Integer.toString(9));
                            break;
                    }
                    // Pairs are joined by "/", with none after the last pair.
                    if (i != sequenceLen - 1)
                        filterOptionStr = filterOptionStr.concat("/");
                }
            }
        } catch (final com.sun.star.lang.IllegalArgumentException iae) {
        }

        // After a caught conversion failure the string holds whatever was built before it, or null
        // if the failure came before a separator was chosen.
        filterOption.Value = filterOptionStr;
        properties[1] = filterOption;

        // The platform separator, used together with "/" in the relative-path test below.
        final String filePattern = System.getProperty("file.separator");

        // Unlike Open, any name containing "/" or the platform separator is used as is, so
        // "data/a.csv" gets no working-directory prefix.
        if (FileName.indexOf("/") < 0 && FileName.indexOf(filePattern) < 0)
            FileName = ApplicationImpl.getWorkingDirectory() + FileName;

        try {
            // Loads through openDocument so the filter properties are applied.
            return addWorkbook(openDocument(FileName, properties));
        } catch (final Exception exe) {
            DebugHelper.exception(1004, "");
        }
		return null;
    }

    /**
     * Open an UNO component specifying a path.
     */
    public XModel openDocument(final String FileName, final PropertyValue[] arguments) throws BasicErrorException {
        // The file name is turned into a URL first; a null URL skips loading and is reported below
        // as a missing component.
        final String url = HelperUtilities.getURLForFileName(FileName);

        // The desktop's component loader opens documents into a new frame through the "_blank"
        // target with search flags 0.
        final XComponentLoader xComponentLoader = (XComponentLoader) UnoRuntime
                .queryInterface(XComponentLoader.class, ApplicationImpl
                        .getXDesktop());

        XComponent xComponent = null;

        try {
            if (url != null)
                xComponent = xComponentLoader.loadComponentFromURL(url,
                        "_blank", 0, arguments);

            // A load that yields no component is reported with code 1004.
            if (xComponent == null)
                DebugHelper.exception(1004, "");
        } catch (final Exception exe) {
            DebugHelper.exception(1004, "");
        }

        // Hands back the loaded component's XModel view.
        return (XModel) UnoRuntime.queryInterface(XModel.class, xComponent);
    }

    /**
     * Supplies the CollectionHelper hooks for workbooks: listing open Calc components, accepting
     * only document components and wrapping each model in a WorkbookImpl.
     */
    @SuppressWarnings({"unchecked"})
    private class WorkbooksHelperCache extends CollectionHelper {

        WorkbooksHelperCache() {
            super(1);
        }

        /**
         * Add the open Calc components of the current office.
         */
        public void fetchImplementationObjects(final ArrayList vector) {
            HelperUtilities.appendOpenComponents("scalc", vector);
        }

        // An object is kept only when its XComponent view passes
        // HelperUtilities.isComponentDocument.
        public boolean isValidImplementationObject(final Object implObject) {
            return HelperUtilities.isComponentDocument(UnoRuntime
                    .queryInterface(XComponent.class, implObject));
        }

        public HelperInterfaceAdaptor createHelper(final Object implObject)
                throws BasicErrorException {
            // The object is cast straight to XModel, and a non-document yields null, which
            // getWorkbook answers by calling addWorkbook.
            final XModel implModel = (XModel) implObject;
            return (HelperUtilities.isComponentDocument(implModel)) ?
                    new WorkbookImpl(WorkbookImpl.getInstance(), implModel) : null;
        }
    }
}
