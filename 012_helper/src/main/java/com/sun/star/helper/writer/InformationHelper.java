/*
 * Answers information queries about a Writer view: page numbers, the section, the table row and
 * column at either end of a selection, caret positions in points, and the zoom percentage. Each
 * public handler starts its result at 9999999 and overwrites it once the value is found. The table
 * handlers share one path: withInTable decides whether there is a table, cellName yields a cell
 * name such as "B3", and cellAdrColumn or cellAdrRow turns that name into a number. The vertical
 * position handlers use currentPageProp to get the current page style and
 * verticalPositionRelativToPageBoundary to get the offset on the page. Several handlers collapse
 * the passed view cursor or move the page cursor taken from it, so callers see that cursor changed
 * afterwards.
 */
package com.sun.star.helper.writer;

import com.sun.star.awt.Size;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XController;
import com.sun.star.frame.XDispatch;
import com.sun.star.frame.XDispatchProvider;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.StatusListenerImpl;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.text.XPageCursor;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextTableCursor;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.uno.AnyConverter;
import com.sun.star.util.URL;
import com.sun.star.util.XURLTransformer;
import com.sun.star.view.XSelectionSupplier;
import com.sun.star.view.XViewSettingsSupplier;

import java.util.StringTokenizer;

/**
 * Holds only static methods, and the private constructor keeps it from being instantiated.
 */
public class InformationHelper {

    private InformationHelper() {
        // Do not allow for construction from outside.
    }


    /**
     * Reads the page number from the status text of the ".uno:StatePageNumber" command. The status
     * text must contain a "/" or " of ", and the page number must be among the words before it.
     */
    public static int handleWdActiveEndAdjustedPageNumber(XFrame wrpFrame) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception {
        // Returned unchanged only when the text before the separator holds no words, for example a
        // status text of "/ 5".
        int i_ActiveEndAdjustedPageNumber = 9999999;
        
        // The URL transformer is created through the application's service factory because the
        // command string must be turned into a parsed URL.
        XMultiServiceFactory xMultiServiceFactory = (XMultiServiceFactory) OptionalParamUtility.getObject(XMultiServiceFactory.class, 
            ApplicationImpl.getXMultiServiceFactory());
        
        XURLTransformer urlTransformer = (XURLTransformer) OptionalParamUtility.getObject(XURLTransformer.class,
            xMultiServiceFactory.createInstance("com.sun.star.util.URLTransformer"));	
               
        XFrame xFrame = (XFrame) OptionalParamUtility.getObject(XFrame.class, wrpFrame);
        
        XDispatchProvider xDispatchProvider = (XDispatchProvider) OptionalParamUtility.getObject(XDispatchProvider.class, xFrame);
        
        StatusListenerImpl myStatusListener = new StatusListenerImpl();
        
        URL[] url_URLs = new URL[1];
        url_URLs[0] = new URL();
        url_URLs[0].Complete = ".uno:StatePageNumber";

        // parseStrict fills the remaining URL fields from Complete, and queryDispatch below is
        // given this parsed URL.
        urlTransformer.parseStrict( url_URLs );
        
        // The target "_self" with search flags 0 asks the frame itself for the dispatch of the
        // page number state.
        XDispatch myDisp = xDispatchProvider.queryDispatch(url_URLs[0], "_self", 0);
        
        // The status string is read while the listener is registered, and the listener is removed
        // again straight after.
        myDisp.addStatusListener(myStatusListener, url_URLs[0]);
        String s_StatusString = myStatusListener.getStatusString();
        myDisp.removeStatusListener(myStatusListener, url_URLs[0]);
        
        // Reads the page number from the last words before the "/" (or " of ") of the status text
        int n_End = s_StatusString.indexOf( "/" );
        // If the text has neither "/" nor " of ", indexOf yields -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        StringBuffer PageString = new StringBuffer(s_StatusString.substring( 0, n_End != -1 ? n_End : s_StatusString.indexOf( " of " )));
        // Reversing the prefix makes the first tokens the last words before the separator, each
        // spelled backwards: "Page 3 of 10" gives "Page 3", which reverses to "3 egaP" and splits
        // into the tokens "3" and "egaP".
        StringTokenizer myToken=new StringTokenizer(PageString.reverse().toString(), " ");
        if (myToken.hasMoreElements()) {
            String s_last =(String)myToken.nextElement();
            // With only one word before the separator, that word serves as both candidates.
            String s_word = myToken.hasMoreElements() ? (String)myToken.nextElement() : s_last;
            // c_first is the last character of the original word. For "Page 2 3/10" the tokens are
            // "3" and "2", so the second-to-last word wins and 2 is returned. For "Page 3 of 10"
            // the word "egaP" starts with a letter, so the last word gives 3.
            char c_first = s_word.charAt(0);
            if ('0' <= c_first && c_first <= '9') {
                // Integer.valueOf throws NumberFormatException if the chosen word holds anything
                // but digits.
                i_ActiveEndAdjustedPageNumber=Integer.valueOf(new StringBuffer(s_word).reverse().toString()); 
            } else {
                i_ActiveEndAdjustedPageNumber=Integer.valueOf(new StringBuffer(s_last).reverse().toString());
            }
        }
        return i_ActiveEndAdjustedPageNumber;
    }

    
    public static int handleWdActiveEndPageNumber(XTextViewCursor wrpViewCursor) throws com.sun.star.lang.IllegalArgumentException {
        int i_ActiveEndPageNumber = 9999999;
        
        XPageCursor xPageCursor = (XPageCursor) OptionalParamUtility.getObject(XPageCursor.class, wrpViewCursor);
       
        // The page cursor is obtained from the view cursor, so this is the page at the view
        // cursor's position.
        i_ActiveEndPageNumber = xPageCursor.getPage();
        return i_ActiveEndPageNumber;
    }

    
    /**
     * Sections are numbered from 1 and the loop does not stop early. The highest index whose range
     * passes RangeHelper.InRangesR2InR1 against the cursor end is returned, and with no match the
     * result stays 9999999.
     */
    public static int handleWdActiveEndSectionNumber(XTextViewCursor  wrpViewCursor, XSections wrpSections) throws BasicErrorException {
        int i_ActiveEndSectionNumber = 9999999;
    
        XTextRange wrp_SectionRange;
        
        for (int i = 1; i <= wrpSections.Count(); i ++) {
            wrp_SectionRange = wrpSections.Item(i).Range().getXTextRange();
            if(RangeHelper.InRangesR2InR1(wrp_SectionRange, wrpViewCursor.getEnd())) {
                i_ActiveEndSectionNumber = i;
            }
        }
        
        return i_ActiveEndSectionNumber;
    }

    
    /**
     * Returns -1 outside a table. Inside one, cellName with false gives the last cell of the
     * selection, and its column letters are converted to a 1-based number.
     */
    public static int handleWdEndOfRangeColumnNumber(XTextViewCursor  wrpViewCursor, XController wrpController) throws BasicErrorException {
        int i_EndOfRangeColumnNumer = 9999999;
        
        String s_CellAdr;
        // withInTable yields 0 both when there is no table and when reading the property failed.
        if(withInTable(wrpViewCursor) == 0) {
            i_EndOfRangeColumnNumer = - 1;
        } else {   
            s_CellAdr = cellName(wrpController, wrpViewCursor, false);
            i_EndOfRangeColumnNumer = cellAdrColumn(s_CellAdr);
        }
       return i_EndOfRangeColumnNumer;
    }

    
    /**
     * Works like the column handler but parses the row digits of the last cell, so "C12" gives 12.
     */
    public static int handleWdEndOfRangeRowNumber(XTextViewCursor  wrpViewCursor, XController wrpController) throws BasicErrorException {
        int i_EndOfRangeRowNumer = 9999999;
        
        String s_CellAdr;
        if(withInTable(wrpViewCursor) == 0) {
            i_EndOfRangeRowNumer = - 1;
        } else {        
            s_CellAdr = cellName( wrpController,wrpViewCursor, false);
            i_EndOfRangeRowNumer = cellAdrRow(s_CellAdr);
        }
       return i_EndOfRangeRowNumer;
    }

    
    /**
     * i_PageLeft is added after the conversion, so it must already be in points. The collapse
     * moves the caller's cursor to the start of its selection.
     */
    public static int handleWdHorizontalPositionRelativeToPage(XTextViewCursor wrpViewCursor, int i_PageLeft) {
        int i_HorizontalPositionRelativeToPage =  9999999;
          
        wrpViewCursor.collapseToStart();
        // The view cursor's X position is in 1/100 mm, and the result is truncated to whole
        // points.
        int i_CursorLeftPos = wrpViewCursor.getPosition().X;
        
        // Position in hmm
        i_HorizontalPositionRelativeToPage =(int)WriterUtilities.hundredthsMillimeterToPoints(i_CursorLeftPos) + i_PageLeft ;
          
        return i_HorizontalPositionRelativeToPage;
    }

    
    /**
     * Works like the page-relative variant but without the page offset, and it also collapses the
     * caller's cursor.
     */
    public static int handleWdHorizontalPositionRelativeToTextBoundary(XTextViewCursor  wrpViewCursor){
        int i_HorizontalPositionRelativeToTextBoundary = 9999999;
    
        wrpViewCursor.collapseToStart();
        
        int i_CursorLeftPos = wrpViewCursor.getPosition().X;
        // Position in hmm
        i_HorizontalPositionRelativeToTextBoundary = (int)WriterUtilities.hundredthsMillimeterToPoints(i_CursorLeftPos);
    
        return i_HorizontalPositionRelativeToTextBoundary;
    }
    

    /**
     * Moves the cursor to the last page and reads that page number as the page count, without
     * moving the cursor back.
     */
    public static int handleWdNumberOfPagesInDocument(XTextViewCursor  wrpViewCursor) throws com.sun.star.lang.IllegalArgumentException {
        int i_NumberOfPagesInDocument = 9999999;
        
        XPageCursor xPageCursor = (XPageCursor) OptionalParamUtility.getObject(XPageCursor.class, wrpViewCursor);
        
        xPageCursor.jumpToLastPage();
        i_NumberOfPagesInDocument = xPageCursor.getPage();
        
        return i_NumberOfPagesInDocument;
    }


    /**
     * Works like the end handlers, but cellName with true selects the first cell of the selection;
     * returns -1 outside a table.
     */
    public static int handleWdStartOfRangeColumnNumber(XTextViewCursor wrpViewCursor, XController wrpController) throws BasicErrorException{
        int i_StartOfRangeColumnNumer = 9999999;
        
        String s_CellAdr;
        if(withInTable(wrpViewCursor) == 0) {
            i_StartOfRangeColumnNumer = - 1;
        } else {        
            s_CellAdr = InformationHelper.cellName( wrpController,  wrpViewCursor, true);
            i_StartOfRangeColumnNumer = InformationHelper.cellAdrColumn(s_CellAdr);
        }
        return i_StartOfRangeColumnNumer;
    }


    public static int handleWdStartOfRangeRowNumber(XTextViewCursor wrpViewCursor, XController wrpController) throws BasicErrorException{
        
        int i_StartOfRangeRowNumber = 9999999;
        
        String s_CellAdr;
        if(withInTable(wrpViewCursor) == 0) {
            i_StartOfRangeRowNumber = - 1;
        } else {        
            s_CellAdr = InformationHelper.cellName(wrpController,wrpViewCursor, true);
            i_StartOfRangeRowNumber = InformationHelper.cellAdrRow(s_CellAdr);
        }
     
        return i_StartOfRangeRowNumber;
        
    }


    /**
     * The collapse happens first so that the position and the page refer to the start of the
     * selection.
     */
    public static int handleWdVerticalPositionRelativeToPage(XTextViewCursor wrpViewCursor, XModel wrpTextDocument, int i_PaperFormat) throws com.sun.star.lang.IllegalArgumentException, BasicErrorException {
        int i_VerticalPositionRelativeToPage =  9999999;
        
        wrpViewCursor.collapseToStart();
    
        XPageCursor xPageCursor = (XPageCursor) OptionalParamUtility.getObject(XPageCursor.class, wrpViewCursor);
    
        XPropertySet xCurrentPageProp;

        xCurrentPageProp = InformationHelper.currentPageProp(xPageCursor, wrpTextDocument);
        
        // The TopMargin of the current page style is added to z before the conversion to points.
        int i_TopMargin = ((Integer) OptionalParamUtility.getObject(Integer.class,
            WriterUtilities.getProperty(xCurrentPageProp, "TopMargin"))).intValue();
        
        // The float offset is truncated to int here, and truncated again after the conversion to
        // points.
        int z =  (int)InformationHelper.verticalPositionRelativToPageBoundary(xCurrentPageProp, xPageCursor, i_PaperFormat, wrpViewCursor);
        
        // Position in hmm
        i_VerticalPositionRelativeToPage =(int)WriterUtilities.hundredthsMillimeterToPoints(z + i_TopMargin);
    
        return i_VerticalPositionRelativeToPage;
    }


    public static int handleWdVerticalPositionRelativeToTextBoundary(XTextViewCursor  wrpViewCursor, XModel wrpTextDocument, int i_PaperFormat) throws com.sun.star.lang.IllegalArgumentException, BasicErrorException {
        int i_VerticalPositionRelativeToTextBoundary = 9999999;       
        wrpViewCursor.collapseToStart();

        XPageCursor xPageCursor = (XPageCursor) OptionalParamUtility.getObject(XPageCursor.class, wrpViewCursor);
        XPropertySet xCurrentPageProp = InformationHelper.currentPageProp(xPageCursor, wrpTextDocument);
        
        // Unlike the page-relative handler, this one adds no top margin.
        int z =  (int)InformationHelper.verticalPositionRelativToPageBoundary(xCurrentPageProp, xPageCursor, i_PaperFormat, wrpViewCursor);
        
        // hmm in Point umrechnen
        i_VerticalPositionRelativeToTextBoundary =(int)WriterUtilities.hundredthsMillimeterToPoints(z);
     
        return i_VerticalPositionRelativeToTextBoundary;
    }


    public static int handleWdZoomPercentage(XController wrpController) throws UnknownPropertyException, com.sun.star.lang.IllegalArgumentException, WrappedTargetException {
        int i_ZoomPercentage = 9999999;

        XViewSettingsSupplier xViewSetSupp = (XViewSettingsSupplier) OptionalParamUtility.getObject(XViewSettingsSupplier.class, wrpController);
        
        XPropertySet xViewSettings = xViewSetSupp.getViewSettings();
        
        // ZoomValue is read as a Short and widened to int, and a value of another type throws
        // ClassCastException.
        i_ZoomPercentage = ((Short) xViewSettings.getPropertyValue("ZoomValue")).shortValue();
        
        return i_ZoomPercentage;
    }


    /**
     * Returns -1 when the cursor's "TextTable" property holds a table and 0 when it is null or
     * void. Any of the caught exceptions is logged and also gives 0.
     */
    static int withInTable(XTextViewCursor  wrpViewCursor) throws BasicErrorException {
        int i_withInTable = 0;    

        try {       
            XPropertySet xPropertySet =  (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, wrpViewCursor);
            Object TextTableVB=xPropertySet.getPropertyValue("TextTable");
            if (TextTableVB == null || AnyConverter.isVoid(TextTableVB)) {
                i_withInTable = 0;
            } else {
                i_withInTable = -1;
            }       
        } catch (com.sun.star.lang.IllegalArgumentException exception) {
            DebugHelper.exception(exception);
        } catch (UnknownPropertyException exception) {
            DebugHelper.exception(exception);
        } catch (WrappedTargetException exception) {
            DebugHelper.exception(exception);
        }
        return i_withInTable;
     }

    
    /**
     * Reads the leading letters as a base-26 column number starting at A = 1, so a string that
     * starts with a digit, or is empty, gives 0.
     */
    static int cellAdrColumn(String s_CellAdr) {
        int i_CellAdrColumn = 0;
        int j = 0;
        char cTest[] = s_CellAdr.toCharArray();

        for (int i = 0; i < cTest.length; i++) {
            if(Character.isLetter(cTest[i])) {
                // Character.getNumericValue maps both 'A' and 'a' to 10, so 10 + 56 - 65 = 1. For
                // "AB" the first letter gives 1, then 1 * 26 + 2 = 28.
                j=Character.getNumericValue(s_CellAdr.charAt(i)) + 56 - (int)'A' ;
                i_CellAdrColumn = i_CellAdrColumn * 26  + j;
            } else {
                // Setting i to the length ends the loop at the first non-letter.
                i = cTest.length;
            }
        }
        
        return i_CellAdrColumn;
    }

    
    /**
     * Parses everything from the first digit to the end, so "B12" gives 12 and a string without
     * digits gives 0. Any non-digit after the first digit makes Integer.valueOf throw
     * NumberFormatException.
     */
    static int cellAdrRow(String s_CellAdr) {
        int i_CellAdrRow = 0;
    
        char cTest[] = s_CellAdr.toCharArray();
        for (int i = 0; i < cTest.length; i++) {
            if(Character.isDigit(cTest[i])) {
                i_CellAdrRow = Integer.valueOf(s_CellAdr.substring(i));
                i = cTest.length;
            }
        }
        return i_CellAdrRow;
    }


    /**
     * Returns "" if one of the caught exceptions occurs.
     */
    static String cellName(XController     wrpController,
                                       XTextViewCursor  wrpViewCursor,
                                       boolean          a_FirstCell) throws BasicErrorException {
        String s_CellName = "";
        
        try {
    
            XSelectionSupplier xSelectionSup = (XSelectionSupplier) OptionalParamUtility.getObject(XSelectionSupplier.class, wrpController);    
            
            XTextTableCursor  xTableCursor  = (XTextTableCursor)OptionalParamUtility.getObject(XTextTableCursor.class,
                xSelectionSup.getSelection());
               
            // Without a table cursor from the selection, the name is read from the "CellName"
            // property of the cell whose text holds the view cursor, and a_FirstCell has no
            // effect.
            if (xTableCursor == null){
                XCell xCell = (XCell) OptionalParamUtility.getObject(XCell.class,
                    wrpViewCursor.getText());
            
                XPropertySet xPropertySet = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, xCell); 
                s_CellName=(String)xPropertySet.getPropertyValue("CellName");
            } else {        
                if(a_FirstCell) {
                  // Passing false moves the table cursor without extending it, so getRangeName
                  // names only the start or the end cell.
                  xTableCursor.gotoStart(false);
                } else {
                    xTableCursor.gotoEnd(false);
                }
              s_CellName = xTableCursor.getRangeName();
              }
        } catch (com.sun.star.lang.IllegalArgumentException exception) {
            DebugHelper.exception(exception);
        } catch (UnknownPropertyException exception) {
            DebugHelper.exception(exception);
        } catch (WrappedTargetException exception){
            DebugHelper.exception(exception);
        }
        return(s_CellName);
    }
    

    /**
     * The page style name is read from the cursor's properties and looked up in the document's
     * page style container. Returns null if an IllegalArgumentException occurs.
     */
    static XPropertySet currentPageProp(XPageCursor     xPageCursor,
                                                    XModel            xModel) throws BasicErrorException {
        XPropertySet xPageProperties = null;
        try {
            XPropertySet xTextCursorProperties = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, xPageCursor);
            
            String PageDescName_last =WriterUtilities.getPageStyleName(xTextCursorProperties);
            
            com.sun.star.style.XStyle xStyle = WriterUtilities.getPageStyleByName(WriterUtilities.getPageStyleContainer(xModel),  PageDescName_last);
            
            xPageProperties = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, xStyle);

        } catch (com.sun.star.lang.IllegalArgumentException exception) {
            DebugHelper.exception(exception);
        }
        return (xPageProperties);
    }


    /**
     * Subtracts from the caret's Y position the paper height of i_PaperFormat plus a fixed 501 for
     * each page before the current one, then the header height if the header is on. Returns -1 if
     * an IllegalArgumentException occurs first.
     */
    static float verticalPositionRelativToPageBoundary(XPropertySet xPageProperties, XPageCursor xPageCursor,  int i_PaperFormat, XTextViewCursor  wrpViewCursor) throws BasicErrorException {
        
        float f_VerticalCaretPostion = -1;

        try {
            Object obHeaderIsOn = WriterUtilities.getProperty(xPageProperties,"HeaderIsOn");
            
            int i_Test;
            
            boolean bHeaderIsOn = ((Boolean) OptionalParamUtility.getObject(Boolean.class, obHeaderIsOn)).booleanValue();
            
            if (bHeaderIsOn){
                // The header height counts only when HeaderIsOn is true; otherwise nothing is
                // subtracted for the header.
                i_Test = ((Integer) OptionalParamUtility.getObject(Integer.class,
                    WriterUtilities.getProperty(xPageProperties, "HeaderHeight"))).intValue();
            } else {
                i_Test = 0;
            }
           
            Size a_TextSize = PaperFormat.getSizeForFormat(i_PaperFormat);

            int i_CurrentPage = xPageCursor.getPage();
            int i_VerticalCaretPostion = wrpViewCursor.getPosition().Y;
           
            // Y position of the cursor without the preceding pages and the header
            f_VerticalCaretPostion = i_VerticalCaretPostion - (501 * (i_CurrentPage-1)) - (a_TextSize.Height * (i_CurrentPage - 1)) - i_Test;
            
            // Example: page 2, Y = 35000, height 29700 and header 500 give 35000 - 501 - 29700 -
            // 500 = 4299. A negative result triggers a recount: each page from 2 up to the one
            // before the current one that jumpToPage cannot reach lowers the page count by one,
            // and the offset is then recomputed.
            if (f_VerticalCaretPostion < 0){
                short i_AktuPage = xPageCursor.getPage();
                // On page 1 or 2 the loop body never runs, so the recomputed value equals the
                // negative one.
                for (int i = 2; i < i_AktuPage; i++){
                
                    // jumpToPage moves the page cursor, and it is not moved back to the caret's
                    // page afterwards.
                    if (!xPageCursor.jumpToPage((short)i)){
                        i_CurrentPage--;
                    }
                }
                
                f_VerticalCaretPostion = i_VerticalCaretPostion - (501 * (i_CurrentPage-1)) - (a_TextSize.Height * (i_CurrentPage - 1)) - i_Test;
            }
        } catch (com.sun.star.lang.IllegalArgumentException exception) {
            DebugHelper.exception(exception);
        }

        return (f_VerticalCaretPostion);
    }

}
