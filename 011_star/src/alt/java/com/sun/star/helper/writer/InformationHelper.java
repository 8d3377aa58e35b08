/*
 * Answers document information queries about the text view cursor in a Writer document: page
 * numbers, the enclosing section, the table row and column, horizontal and vertical positions in
 * points, the page count and the zoom. Each public handle method takes a cursor, controller, frame
 * or model, starts from 9999999 and replaces it once a value is computed; the table queries return
 * -1 outside a table. withInTable, cellName, cellAdrColumn and cellAdrRow turn the current cell
 * address into numbers. currentPageProp and verticalPositionRelativToPageBoundary read the current
 * page style to compute vertical offsets. Several methods collapse or move the passed view cursor,
 * so the visible selection changes as a side effect.
 */
package com.sun.star.helper.writer;

import com.sun.star.awt.Size;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNameAccess;
import com.sun.star.frame.XController;
import com.sun.star.frame.XDispatch;
import com.sun.star.frame.XDispatchProvider;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.StatusListenerImpl;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.XStyle;
import com.sun.star.table.XCell;
import com.sun.star.text.XPageCursor;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextTableCursor;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Exception;
import com.sun.star.util.URL;
import com.sun.star.util.XURLTransformer;
import com.sun.star.view.XSelectionSupplier;
import com.sun.star.view.XViewSettingsSupplier;

import java.util.StringTokenizer;

/**
 * Holds only static methods; interface classes are loaded on first use into the static Class
 * fields at the end and reused by later calls.
 */
public class InformationHelper
{
    // Prevent creation of objects of this utility class

    private InformationHelper()
    {
    }

    /**
     * Reads the page number shown in the frame's status display rather than the layout page, by
     * dispatching the ".uno:StatePageNumber" status request and parsing the status text it
     * reports.
     */
    public static int handleWdActiveEndAdjustedPageNumber(XFrame oXFrame)  throws IllegalArgumentException, Exception
    {
        int pageNumber = 9999999;

         // get XURLTransformer instance
        XMultiServiceFactory xMultiServiceFactory =
            (XMultiServiceFactory) OptionalParamUtility.getObject
            (multiServiceFactoryClass != null ? multiServiceFactoryClass :
             (multiServiceFactoryClass = loadClass("com.sun.star.lang.XMultiServiceFactory")),
             ApplicationImpl.getXMultiServiceFactory());

        // The URLTransformer fills in the parsed parts of the command URL; queryDispatch needs
        // them, so parseStrict runs before the dispatch is queried.
        Object oObject = xMultiServiceFactory.createInstance("com.sun.star.util.URLTransformer");
        XURLTransformer xTrans = (XURLTransformer)OptionalParamUtility.getObject(urlTransformerClass != null ? urlTransformerClass : (urlTransformerClass = loadClass("com.sun.star.util.XURLTransformer")), oObject);
        oXFrame=(XFrame)OptionalParamUtility.getObject(frameClass != null ? frameClass : (frameClass = loadClass("com.sun.star.frame.XFrame")), oXFrame);
        XDispatchProvider xDispatchProvider = (XDispatchProvider)OptionalParamUtility.getObject(dispatchProviderClass != null ? dispatchProviderClass : (dispatchProviderClass = loadClass("com.sun.star.frame.XDispatchProvider")), oXFrame);
        StatusListenerImpl StatusListener = new StatusListenerImpl();

        final URL[] URL_FeatureUrl = new URL[1];
        URL_FeatureUrl[0] = new URL();
        URL_FeatureUrl[0].Complete = ".uno:StatePageNumber";
        xTrans.parseStrict(URL_FeatureUrl);
        // The dispatch is looked up on the frame itself ("_self"), so the status comes from this
        // frame's view.
        XDispatch xFeatureDispatch = xDispatchProvider.queryDispatch(URL_FeatureUrl[0], "_self", 0 );
        // The listener is registered only long enough to read one status string and is removed
        // right after, so nothing stays attached to the dispatch between calls.
        xFeatureDispatch.addStatusListener(StatusListener, URL_FeatureUrl[0]);
        String sOutput = StatusListener.getStatusString();
        xFeatureDispatch.removeStatusListener(StatusListener, URL_FeatureUrl[0]);
        // the text before "/" is reversed so that the page number is found among the first tokens
        sOutput = sOutput.substring(0, sOutput.indexOf("/"));
        StringBuffer sStringBuffer = new StringBuffer(sOutput);
        StringTokenizer sStringTokenizer = new StringTokenizer(sStringBuffer.reverse().toString(), " ");
        // Tokenizing skips runs of spaces. "Page 3 " reverses to " 3 egaP", giving the tokens "3"
        // and "egaP". The second token does not start with a digit, so the first token is reversed
        // back and parsed as 3. With only one token, that token is reversed back and parsed.
        if (sStringTokenizer.hasMoreElements())
        {
            String sFirstToken = (String)sStringTokenizer.nextElement();
            // With a single token, the second token falls back to the first, so both branches
            // parse the same text.
            String sSecondToken = sStringTokenizer.hasMoreElements() ? (String)sStringTokenizer.nextElement() : sFirstToken;
            char cFirstDigit = sSecondToken.charAt(0);
            // When the second token also starts with a digit, it is the one used: "Page 12 3 "
            // reverses to " 3 21 egaP", giving the tokens "3" and "21", so 12 is returned. Empty
            // text before "/" gives no tokens, and 9999999 is returned.
            if (((int)'0' <= (int)cFirstDigit) && ((int)cFirstDigit <= (int)'9'))
            {
                pageNumber = Integer.valueOf(new StringBuffer(sSecondToken).reverse().toString());
            }
            else
            {
                pageNumber = Integer.valueOf(new StringBuffer(sFirstToken).reverse().toString());
            }
        }

        return pageNumber;
    }

    /**
     * Returns the layout page of the view cursor, obtained from the XPageCursor side of the same
     * cursor object.
     */
    public static int handleWdActiveEndPageNumber(XTextViewCursor xTextViewCursor)  throws IllegalArgumentException
    {
        int pageNumber = 9999999;

        XPageCursor xPageCursor = (XPageCursor) OptionalParamUtility.getObject(pageCursorClass != null ? pageCursorClass : (pageCursorClass = loadClass("com.sun.star.text.XPageCursor")), xTextViewCursor);
        pageNumber = xPageCursor.getPage();

        return pageNumber;
    }

    /**
     * Walks every section from 1 to Count and keeps the last index whose range contains the end of
     * the view cursor, so with nested sections the later matching section wins; 9999999 is
     * returned when none contains it.
     */
    public static int handleWdActiveEndSectionNumber(XTextViewCursor xTextViewCursor, XSections xSections)throws BasicErrorException
    {
        int sectionNumber = 9999999;

        for(int i = 1; i <= xSections.Count(); i++)
        {
            XTextRange xTextRange = xSections.Item(i).Range().getXTextRange();
            if(RangeHelper.InRangesR2InR1(xTextRange, xTextViewCursor.getEnd()))
            {
                sectionNumber = i;
            }
        }

        return sectionNumber;
    }


    /**
     * Column of the last cell of the table selection, or of the cell holding the cursor; -1
     * outside a table.
     */
    public static int handleWdEndOfRangeColumnNumber(XTextViewCursor xTextViewCursor, XController xController) throws BasicErrorException
    {
        int columnNumber = 9999999;

        if(InformationHelper.withInTable(xTextViewCursor) == 0)
            columnNumber = -1;
        else
        {
            String cellname = InformationHelper.cellName(xController, xTextViewCursor, false);
            columnNumber = InformationHelper.cellAdrColumn(cellname);
        }
        return columnNumber;
    }

    /**
     * Row of the last cell of the table selection, or of the cell holding the cursor; -1 outside a
     * table.
     */
    public static int handleWdEndOfRangeRowNumber(XTextViewCursor xTextViewCursor, XController xController) throws BasicErrorException
    {
        int rowNumber = 9999999;

        if(InformationHelper.withInTable(xTextViewCursor) == 0)
            rowNumber = -1;
        else
        {
            String cellname = InformationHelper.cellName(xController, xTextViewCursor, false);
            rowNumber = InformationHelper.cellAdrRow(cellname);
        }
        return rowNumber;
    }

    /**
     * The passed measurementUnits value is added to the converted position, not used as a unit
     * selector.
     */
    public static int handleWdHorizontalPositionRelativeToPage(XTextViewCursor xTextViewCursor, int measurementUnits)
    {
        int position = 9999999;

        // Collapsing makes the position that of the selection start, and it also shrinks the
        // user's visible selection.
        xTextViewCursor.collapseToStart();
        int x = xTextViewCursor.getPosition().X;
        // The cursor X is in 1/100 mm; the cast to int drops the fractional points.
        position = (int )WriterUtilities.hundredthsMillimeterToPoints(x) + measurementUnits;
        return position;
    }

    public static int handleWdHorizontalPositionRelativeToTextBoundary(XTextViewCursor xTextViewCursor)
    {
        int position = 9999999;

        xTextViewCursor.collapseToStart();
        int x = xTextViewCursor.getPosition().X;
        position = (int )WriterUtilities.hundredthsMillimeterToPoints(x);
        return position;
    }

    public static int handleWdNumberOfPagesInDocument(XTextViewCursor xTextViewCursor) throws IllegalArgumentException
    {
        int pageCount = 9999999;

        XPageCursor xPageCursor = (XPageCursor) OptionalParamUtility.getObject(pageCursorClass != null ? pageCursorClass : (pageCursorClass = loadClass("com.sun.star.text.XPageCursor")), xTextViewCursor);
        // Moves the view cursor to the last page, so the page number read next is the page count;
        // the cursor is not moved back.
        xPageCursor.jumpToLastPage();
        pageCount = xPageCursor.getPage();

        return pageCount;
    }

    /**
     * Column of the first cell of the table selection, or of the cell holding the cursor; -1
     * outside a table.
     */
    public static int handleWdStartOfRangeColumnNumber(XTextViewCursor xTextViewCursor, XController xController) throws BasicErrorException
    {
        int columnNumber = 9999999;

        if(InformationHelper.withInTable(xTextViewCursor) == 0)
            columnNumber = -1;
        else
        {
            String cellname = InformationHelper.cellName(xController, xTextViewCursor, true);
            columnNumber = InformationHelper.cellAdrColumn(cellname);
        }
        return columnNumber;
    }


    /**
     * Row of the first cell of the table selection, or of the cell holding the cursor; -1 outside
     * a table.
     */
    public static int handleWdStartOfRangeRowNumber(XTextViewCursor xTextViewCursor, XController xController) throws BasicErrorException
    {
        int rowNumber = 9999999;

        if(InformationHelper.withInTable(xTextViewCursor) == 0)
            rowNumber = -1;
        else
        {
            String cellname = InformationHelper.cellName(xController, xTextViewCursor, true);
            rowNumber = InformationHelper.cellAdrRow(cellname);
        }
        return rowNumber;
    }

    /**
     * Vertical position from the top page edge in points: the offset below the top margin plus the
     * page style's TopMargin, both in 1/100 mm, converted together.
     */
    public static int handleWdVerticalPositionRelativeToPage(XTextViewCursor xTextViewCursor, XModel xModel, int paper)
                throws IllegalArgumentException, BasicErrorException
    {
        int position = 9999999;

        XPageCursor   xPageCursor;
        XPropertySet  xPropertySet;

        xTextViewCursor.collapseToStart();
        xPageCursor = (XPageCursor) OptionalParamUtility.getObject(pageCursorClass != null ? pageCursorClass : (pageCursorClass = loadClass("com.sun.star.text.XPageCursor")), xTextViewCursor);
        // A null result (when currentPageProp caught an error) is passed on to the property reads
        // below.
        xPropertySet = InformationHelper.currentPageProp(xPageCursor, xModel);
        int distanceOfTopEdgeOfTheTopMarginToTheTopMarginBorder =
                                                    (Integer) OptionalParamUtility.getObject
                                                    (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")),
                                                    WriterUtilities.getProperty(xPropertySet, "TopMargin"));
        position = (int) WriterUtilities.hundredthsMillimeterToPoints ((int)InformationHelper.verticalPositionRelativToPageBoundary(xPropertySet, xPageCursor, paper, xTextViewCursor)
                                                + distanceOfTopEdgeOfTheTopMarginToTheTopMarginBorder);
        return position;
    }

    /**
     * Like the page-relative variant but without adding TopMargin, so the result is measured from
     * the top of the text area.
     */
    public static int handleWdVerticalPositionRelativeToTextBoundary(XTextViewCursor xTextViewCursor, XModel xModel, int paper)
                throws IllegalArgumentException, BasicErrorException
    {
        int position = 9999999;

        XPageCursor   xPageCursor;
        XPropertySet  xPropertySet;

        xTextViewCursor.collapseToStart();
        xPageCursor = (XPageCursor) OptionalParamUtility.getObject(pageCursorClass != null ? pageCursorClass : (pageCursorClass = loadClass("com.sun.star.text.XPageCursor")), xTextViewCursor);
        xPropertySet = InformationHelper.currentPageProp(xPageCursor, xModel);
        position = (int) WriterUtilities.hundredthsMillimeterToPoints ((int)InformationHelper.verticalPositionRelativToPageBoundary(xPropertySet, xPageCursor, paper, xTextViewCursor));
        return position;
    }

    /**
     * Reads the view's ZoomValue, a short percentage, and widens it to int.
     */
    public static int handleWdZoomPercentage(XController xController) throws UnknownPropertyException, IllegalArgumentException, WrappedTargetException
    {
        int position = 9999999;

        XViewSettingsSupplier xViewSettingsSupplier = (XViewSettingsSupplier) OptionalParamUtility.getObject(viewSettingsSupplierClass != null ? viewSettingsSupplierClass : (viewSettingsSupplierClass = loadClass("com.sun.star.view.XViewSettingsSupplier")), xController);
        XPropertySet xPropertySet = xViewSettingsSupplier.getViewSettings();
        Short shortZoom = (Short)xPropertySet.getPropertyValue("ZoomValue");
        position = shortZoom.shortValue();

        return position;
    }

    /**
     * Returns -1 when the cursor's TextTable property holds a table and 0 when it is null or void;
     * any caught property error also leaves 0, so callers treat it as outside a table.
     */
    static int withInTable(XTextViewCursor xTextViewCursor) throws BasicErrorException
    {
        int position = 0;

        XPropertySet xPropertySet;
        try {

            xPropertySet = (XPropertySet) OptionalParamUtility.getObject(propertySetClass != null ? propertySetClass : (propertySetClass = loadClass("com.sun.star.beans.XPropertySet")), xTextViewCursor);
            Object oObject = xPropertySet.getPropertyValue("TextTable");
            if(oObject == null || AnyConverter.isVoid(oObject))
            {
                position = 0;
            }
            else
            {
                position = -1;
            }

        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }

        return position;
    }

    // leading letters of the cell address give the column, starting with A = 1
    static int cellAdrColumn(String sAddress)
    {
        // Example: for "AB12", 'A' has numeric value 10, giving 10 + 56 - 65 = 1; 'B' gives 11 +
        // 56 - 65 + 26*1 = 28. Lowercase letters yield the same values, and a leading non-letter
        // returns 0.
        int nCol = 0;

        char sColumn[] = sAddress.toCharArray();
        for (int i=0; i<sColumn.length; i++)
        {
            if(java.lang.Character.isLetter(sColumn[i]))
                {
                 nCol = java.lang.Character.getNumericValue(sAddress.charAt(i)) + 56 - 65 + (26*nCol);

            }
            else i=sColumn.length;
        }
        return nCol;
    }


    /**
     * Parses everything from the first digit onward, so "B12" gives 12; no digit gives 0, and a
     * tail that is not all digits makes Integer.valueOf throw NumberFormatException.
     */
    static int cellAdrRow(String sAddress)
    {
        int nRow = 0;
        char sColumn[] = sAddress.toCharArray();
        for (int i=0; i<sColumn.length; i++)
        {
            if(java.lang.Character.isDigit(sColumn[i]))
                {
                    String sRow = sAddress.substring(i);
                    nRow = Integer.valueOf(sRow);
                    i=sColumn.length;
                }
        }

        return nRow;
    }

    /**
     * Returns the cell address as text, such as "B3", or "" when a property error is caught.
     */
    static String cellName(XController xController, XTextViewCursor xTextViewCursor, boolean start) throws BasicErrorException
    {
        String cellname = "";

        XSelectionSupplier xSelectionSupplier;
        XTextTableCursor xTextTableCursor;
        try {
            xSelectionSupplier = (XSelectionSupplier) OptionalParamUtility.getObject(selectionSupplierClass != null ? selectionSupplierClass : (selectionSupplierClass = loadClass("com.sun.star.view.XSelectionSupplier")), xController);
            xTextTableCursor = (XTextTableCursor) OptionalParamUtility.getObject(textTableCursorClass != null ? textTableCursorClass : (textTableCursorClass = loadClass("com.sun.star.text.XTextTableCursor")), xSelectionSupplier.getSelection());
            // No table cursor means no cell range is selected, so the name comes from the cell
            // whose text holds the view cursor.
            if (xTextTableCursor == null)
            {
                XCell xCell = (XCell) OptionalParamUtility.getObject(cellClass != null ? cellClass : (cellClass = loadClass("com.sun.star.table.XCell")), xTextViewCursor.getText());
                XPropertySet xPropertySet = (XPropertySet) OptionalParamUtility.getObject(propertySetClass != null ? propertySetClass : (propertySetClass = loadClass("com.sun.star.beans.XPropertySet")), xCell);
                cellname = (String) xPropertySet.getPropertyValue("CellName");
            }
            else
            {
                // Moving with false collapses the table cursor onto one corner cell, so
                // getRangeName returns a single address instead of a range.
                if(start) xTextTableCursor.gotoStart(false);
                else xTextTableCursor.gotoEnd(false);
                cellname = xTextTableCursor.getRangeName();
            }
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }

        return cellname;
    }

     /**
      * Finds the page style used at the page cursor's position in the model's page style container
      * and returns its property set, or null when IllegalArgumentException is caught.
      */
     static XPropertySet currentPageProp(XPageCursor xPageCursor, XModel xModel) throws BasicErrorException
    {
        XPropertySet  xPropertySet = null;

        try {
          XPropertySet xCursorPropertySet = (XPropertySet) OptionalParamUtility.getObject(propertySetClass != null ? propertySetClass : (propertySetClass = loadClass("com.sun.star.beans.XPropertySet")), xPageCursor);
          XNameAccess xNameAccess = WriterUtilities.getPageStyleContainer(xModel);
          String sCurrentPageStyleName = WriterUtilities.getPageStyleName(xCursorPropertySet);
          XStyle xStyle = WriterUtilities.getPageStyleByName(xNameAccess, sCurrentPageStyleName);
          xPropertySet = (XPropertySet) OptionalParamUtility.getObject(propertySetClass != null ? propertySetClass : (propertySetClass = loadClass("com.sun.star.beans.XPropertySet")), xStyle);

        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return xPropertySet;
    }

    /**
     * Estimates the cursor's offset, in 1/100 mm, below the top of the text area on its page. It
     * subtracts a fixed amount for each earlier page from the view cursor's Y coordinate, plus the
     * header height when a header is on. Returns -1 when an IllegalArgumentException is caught.
     */
    static float verticalPositionRelativToPageBoundary(XPropertySet xPropertySet, XPageCursor xPageCursor, int paper,
                                                         XTextViewCursor xTextViewCursor)
                        throws BasicErrorException
    {
        float position = -1;
        try {
            Object oObject = WriterUtilities.getProperty(xPropertySet, "HeaderIsOn");
            boolean headerIsOn =
                ((Boolean) OptionalParamUtility.getObject(booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean")), oObject)).booleanValue();
            float distanceFromPageStyleHeaderTopEdgeToTopOfTextArea = 0;
            if(headerIsOn)
                distanceFromPageStyleHeaderTopEdgeToTopOfTextArea =
                    ((Integer) OptionalParamUtility.getObject
                        (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")),
                         WriterUtilities.getProperty(xPropertySet, "HeaderHeight"))).intValue();
            int stdTotalHigth = PaperFormat.getSizeForFormat(paper).Height;
            int stdHeightWithoutFooterHeaderTopMarginButtomMargin = 501;
            int page = xPageCursor.getPage();
            int y = xTextViewCursor.getPosition().Y;
            // Example with header off, page 3, Y = 70000 and paper height H: 70000 - 501*2 - H*2.
            position = y - stdHeightWithoutFooterHeaderTopMarginButtomMargin*(page-1) - stdTotalHigth*(page-1)
                            - distanceFromPageStyleHeaderTopEdgeToTopOfTextArea;
            // A negative result is recomputed after reducing page by one for each page from 2 to
            // currentPage - 1 that jumpToPage cannot reach. The jumps move the page cursor, which
            // is the view cursor passed in.
            if(position < 0)
            {
                int currentPage = xPageCursor.getPage();
                for(int i=2; i < currentPage; i++)
                {
                    boolean success = xPageCursor.jumpToPage((short) i);
                    if(!success) page = page-1;
                }
                position = y - stdHeightWithoutFooterHeaderTopMarginButtomMargin*(page-1) - stdTotalHigth*(page-1)
                            - distanceFromPageStyleHeaderTopEdgeToTopOfTextArea;
            }
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return position;
    }

    /**
     * Interface and wrapper classes loaded on first use through loadClass and reused afterwards;
     * each null field triggers its load.
     */
    static Class multiServiceFactoryClass;
    static Class urlTransformerClass;
    static Class frameClass;
    static Class dispatchProviderClass;
    static Class pageCursorClass;
    static Class integerClass;
    static Class viewSettingsSupplierClass;
    static Class propertySetClass;
    static Class selectionSupplierClass;
    static Class textTableCursorClass;
    static Class cellClass;
    static Class booleanClass;

    /**
     * A missing class is rethrown as NoClassDefFoundError carrying the ClassNotFoundException as
     * its cause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
