package com.sun.star.helper.writer;

import com.sun.star.accessibility.XAccessible;
import com.sun.star.accessibility.XAccessibleContext;
import com.sun.star.accessibility.XAccessibleSelection;
import com.sun.star.accessibility.XAccessibleText;
import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNamed;
import com.sun.star.frame.XController;
import com.sun.star.frame.XDispatch;
import com.sun.star.frame.XDispatchProvider;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XApplication;
import com.sun.star.helper.common.AccessibilityTools;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.StatusListenerImpl;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCellRange;
import com.sun.star.text.ControlCharacter;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextTable;
import com.sun.star.text.XTextTableCursor;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.text.XTextViewCursorSupplier;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XURLTransformer;
import com.sun.star.view.XLineCursor;
import com.sun.star.view.XScreenCursor;
import com.sun.star.view.XSelectionSupplier;
import com.sun.star.view.XViewCursor;

/**
* The selection represents the text selected (highlighted) in a document.
*/
public class SelectionImpl extends SelectionImplContainsRangeImpl implements XSelection, XUnoAccess {


    /**
    * Specifies whether typing replaces the selection or not.
    */
    private static boolean replaceSelection = true;

    /**
    * 2^16 = 65536, used to map negative language ids into the unsigned range.
    */
    private static final int _2_POW_16 = 65536;

    /**
    * Value for the mode of extension of the selection.
    */
    private boolean extendMode = false;

    /**
    * Constructs a SelectionImpl on a parent WindowImpl.
    *
    * @param _window parent window
    */
    public SelectionImpl(WindowImpl _window) {
        super(_window);

        // The view cursor is taken from the controller that is current when the selection is
        // built.
        XController aController = getXModel().getCurrentController();
        setTextViewCursor(((XTextViewCursorSupplier) UnoRuntime.queryInterface(XTextViewCursorSupplier.class, aController)).getViewCursor());
    }

    /**
    * Gets the xTextRange of the selection.
    *
    * @return the XTextRange of the selection
    */
    public XTextRange getXTextRange() {
        // The view cursor itself is returned, so the range follows the live selection.
        return this.getTextViewCursor();
    }

    /**
    * Gets the XTextDocument of the selection.
    *
    * @return the XTextDocument of the selection
    */
    public XTextDocument getXTextDocument() {
        return (XTextDocument) UnoRuntime.queryInterface(XTextDocument.class, this.getXModel());
    }

    /**
    * Collapses the selection or range.
    *
    * @param Direction the direction for the collapsing: 0 collapses to the end,
    *        any other value to the start; defaults to the start
    */
    public void Collapse(Object Direction) {
        // 0 collapses to the end; any other value, or an omitted Direction, collapses to the
        // start.
        int d = 1;

        try {
            d = OptionalParamUtility.getInt("Direction", Direction, 1, false);
        } catch (Exception e) {
            HelperUtilities.exception(e);
        }

        if (d == 0) {
            getTextViewCursor().collapseToEnd();
        } else {
            getTextViewCursor().collapseToStart();
        }
    }

    /**
    * Gets the paragraph of a specific index.
    *
    * @param idx index of the paragraph
    * @return the requested paragraph
    */
    public XParagraph getParagraph(int idx) throws BasicErrorException {
        RangeHelper.syncModelCursorToView(this);
        return getRangeImpl().getParagraph(idx);
    }

    /**
    * Gets the collection of paragraphes of the selection or range.
    *
    * @return the contained paragraphes
    */
    public XParagraphs getParagraphs() throws BasicErrorException {
        RangeHelper.syncModelCursorToView(this);
        return getRangeImpl().getParagraphs();
    }

    /**
    * Gets the paragraph format.
    *
    * @return the paragraph format
    */
    public XParagraphFormat getParagraphFormat() throws BasicErrorException {
        return getRangeImpl().getParagraphFormat();
    }

    /**
    * Gets the text shading.
    *
    * @return the text shading
    */
    public XShading Shading() throws BasicErrorException {
        return getRangeImpl().getParagraphFormat().Shading();
    }

    /**
    * Moves the selection to the left.
    *
    * @param Unit the text unit to move at
    * @param Count the times to jump the text unit
    * @param Extend specifies whether the move is actually an extension of the selection
    * @return the number of moves
    */
    public int MoveLeft(Object Unit, Object Count, Object Extend) throws BasicErrorException {
       int retVal = 0;
		RangeImpl r = null;
		try {
			r = getRangeImpl();
			// When Unit is omitted it defaults to 1, and Count to 1. After an
			// IllegalArgumentException the result stays 0.
			retVal = r.previousUnit(RangeHelper.getTextUnit(Unit, 1),
			        (int)OptionalParamUtility.getAnyNumber("Count", Count, 1L, false),
			        NumericalHelper.toBoolean(Extend));
		} catch (com.sun.star.lang.IllegalArgumentException iae) {
			DebugHelper.exception(iae);
		}
		// r is null only if getRangeImpl failed. That case is reported as error 51 and the view
		// cursor is left alone.
		if (null != r) {
			// update visible cursor
			RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
		} else {
		    DebugHelper.exception(51,"");
		}
		return retVal;
    }

    /**
    * Moves the selection to the right.
    *
    * @param Unit the text unit to move at
    * @param Count the times to jump the text unit
    * @param Extend specifies whether the move is actually an extension of the selection
    * @return the number of moves
    */
    public int MoveRight(Object Unit, Object Count, Object Extend) throws BasicErrorException {
       int retVal = 0;
		RangeImpl r = null;
		try {
			r = getRangeImpl();
			// Same defaults as MoveLeft. The view cursor is synced whether or not the move
			// succeeded.
			retVal = r.nextUnit(RangeHelper.getTextUnit(Unit, 1),
			          (int)OptionalParamUtility.getAnyNumber("Count", Count, 1L, false),
			          NumericalHelper.toBoolean(Extend));
		} catch (com.sun.star.lang.IllegalArgumentException iae) {
			DebugHelper.exception(iae);
		}
		// update visible cursor
		RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
		return retVal;
    }

    /**
    * Moves the selection up.
    *
    * @param Unit the text unit to move at
    * @param Count the times to jump the text unit
    * @param Extend specifies whether the move is actually an extension of the selection
    * @return the number of moves
    */
    public int MoveUp(Object Unit, Object Count, Object Extend) throws BasicErrorException {

        // When Count is omitted it is 1. The number is read as a long and narrowed to int.
        int c = (int) OptionalParamUtility.getAnyNumber("Count", Count, 1L, false);
        // When Unit is omitted it defaults to 5, line. When Extend is omitted, the current extend
        // mode is used.
        return MoveUp(RangeHelper.getTextUnit(Unit, 5), c,
                      getExtendMode(Extend));
    }

    /**
    * Moves the selection up.
    *
    * <p>This method internally calls the MoveDown method.
    *
    * @param nUnit the text unit to move at
    * @param nCount the times to jump the text unit
    * @param bExtend specifies whether the move is actually an extension of the selection
    * @return the number of moves
    */
	public int MoveUp(int nUnit, int nCount, boolean bExtend) throws BasicErrorException {
	    // MoveUp is MoveDown with the count negated; MoveDown reads a negative count as upwards.
	    return MoveDown(nUnit, -nCount, bExtend);
    }

    /**
    * Moves the selection down; a negative count moves it up.
    *
    * @param nUnit the text unit to move at
    * @param nCount the times to jump the text unit
    * @param bExtend specifies whether the move is actually an extension of the selection
    * @return the number of moves
    */
	public int MoveDown(int nUnit, int nCount, boolean bExtend) throws BasicErrorException {

        // The model cursor is first moved to the visible selection, so that a move started from
        // script begins where the user sees the cursor.
        RangeHelper.syncModelCursorToView(this);
		// Start must come before end before any cursor is moved by lines, screens or paragraphs.
		RangeHelper.forceStartPrecedesEnd(getTextViewCursor(), getRangeImpl().getDocument());

        int result = 0;
		
		// Unknown units return 0 and leave both cursors as they are.
		switch (nUnit) {
		    case 4: {
		        // paragraphs are moved by the model cursor
		        RangeImpl r = getRangeImpl();
		        result = r.nextUnit(nUnit, nCount, bExtend);
		        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
		        break;
		    }
		    // For this unit, any non-zero count jumps all the way to the start or end of the
		    // document and reports 1, however large the count is.
		    case 11: {
		        if (nCount == 0) {
		            /* moving by 0 windows --> do nothing, without exception */
		            result = 0;
		            DebugHelper.writeInfo("Move 0 Windows (up or down): ignored.");
		        }
		        else {
		            result = 1;
		            if (nCount < 0) {
		                /* nCount < 0 --> up, go home in doc */
		                getTextViewCursor().gotoStart(false);
		            }
		            else {
		                /* nCount > 0 --> down, go end in doc */
		                try {
				            // The end of the document is reached through the accessibility tree of
				            // the current window, not through the text cursor.
				            com.sun.star.awt.XWindow umpire = AccessibilityTools.getCurrentWindow(getXModel());
				            // role 13: the document
				            XAccessibleContext docView = AccessibilityTools.getAccessibleObjectForRole(
				                (XAccessible)OptionalParamUtility.getObject(XAccessible.class, umpire),
									(short) 13);
							// When extending, every accessible child of the document view is
							// selected, not just the range up to the end.
							if (bExtend) {
							    XAccessibleSelection sel = (XAccessibleSelection)OptionalParamUtility.getObject(XAccessibleSelection.class, docView);
							    sel.selectAllAccessibleChildren();
							}
							else {
			                    // The caret is set after the last character of the last accessible
			                    // child. Setting start and end to the same value gives a collapsed
			                    // selection.
			                    XAccessible paragraph = docView.getAccessibleChild(docView.getAccessibleChildCount()-1);
			                    XAccessibleText xat = (XAccessibleText)OptionalParamUtility.getObject(XAccessibleText.class, paragraph);
			                    int  length = xat.getCharacterCount();
			                    DebugHelper.writeInfo("length: "+length);
	                			xat.setSelection( length, length );
			                }
		                }
		                catch (com.sun.star.lang.IllegalArgumentException e) {
		                    DebugHelper.exception(e);
		                }
		                catch (com.sun.star.lang.IndexOutOfBoundsException e) {
		                    DebugHelper.exception(e);
		    		    }
		            }
		        }
		        break;
		    }
		    case 5: {
		        XViewCursor viewCursor = (XViewCursor) UnoRuntime.queryInterface(XViewCursor.class, getTextViewCursor());

		        // The count's sign chooses the direction, and its absolute value is used as the
		        // number of steps.
		        boolean up = false;
		        if (nCount < 0) {
		            up = true;
		            nCount = -nCount;
		        }
		        // Lines are moved one at a time so the result counts only the steps that worked.
		        // The loop stops at the first failed step. For example, three lines up from the
		        // second line gives 1.
		        while (nCount > 0) {
		            boolean success = false;
		            if (up) {
		                success = viewCursor.goUp((short) 1, bExtend);
		            } else {
		                success = viewCursor.goDown((short) 1, bExtend);
		            }

		            if (success) {
		                result++;
		            } else
		                break;

		            nCount--;
		        }
           	    break;
		    }
		    case 7: {
			    XScreenCursor screenCursor = (XScreenCursor) UnoRuntime.queryInterface(XScreenCursor.class, getTextViewCursor());
			    // The result is the number of screens actually moved; for example, 5 asked with
			    // only 2 possible gives 2. A count of 0 moves nothing.
			    if (nCount > 0) {
			        int i = 0;
		            for (; i < nCount; ++i) {
		                if (!screenCursor.screenDown())
		                    break;
		            }
	                result = i;
		        }
		        else if (nCount < 0){
		            int i = 0;
		            for (; i < -nCount; ++i) {
			            if (!screenCursor.screenUp())
			                break;
		            }
		            result = i;
		        }
		        else {
		            result = 0;
		        }
	    	    break;
		    }
		    default: return 0;
		}

		return result;
    }

    /**
    * Moves the selection down.
    *
    * @param Unit the text unit to move at
    * @param Count the times to jump the text unit
    * @param Extend specifies whether the move is actually an extension of the selection
    * @return the number of moves
    */
    public int MoveDown(Object Unit, Object Count, Object Extend) throws BasicErrorException {
        int c = (int) OptionalParamUtility.getAnyNumber("Count", Count, 1L, false);
        // Same defaults as MoveUp: unit 5, count 1, and the current extend mode.
        return MoveDown(RangeHelper.getTextUnit(Unit, 5), c, getExtendMode(Extend));
    }

    /**
    * Expands the selection or range.
    *
    * @param Unit the unit the selection is to expand to
    * @return the number of expansions
    */
    public int Expand(Object Unit) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        int retval = r.Expand(Unit);
        // update visible cursor
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
        return retval;
    }

    /**
    * Get a the subrange between from and to.
    *
    * @param from the lower end of the desired range
    * @param till the upper end of the desired range
    * @return a range containing the lowerUpper part of the current range
    */
    public XRange SubRange(XRange from, XRange till) throws com.sun.star.script.BasicErrorException {
        return getRangeImpl().Range(from, till);
    }

    public int getStart() throws BasicErrorException {
        return getRangeImpl().getStart();
    }

    public int getEnd() throws BasicErrorException {
        return getRangeImpl().getEnd();
    }

    public XFont getFont() throws BasicErrorException {
        return getRangeImpl().getFont();
    }

    public void setFont(XFont aFont) throws BasicErrorException {
        getRangeImpl().setFont(aFont);
    }

    public String getText() throws BasicErrorException {
        return getRangeImpl().getText();
    }

    public void setText(String _text) throws BasicErrorException {
        // The selection is cleared first, so the new text replaces it instead of being added next
        // to it.
        getTextViewCursor().setString("");
        RangeHelper.insertString(getTextViewCursor(), getRangeImpl().getXText(), _text, true);
    }

    /**
    * {@inheritDoc}
    */
    public XRange getFormattedText() throws BasicErrorException {
        XRange retval = getRangeImpl().getFormattedText();
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), getRangeImpl());
        return retval;
    }

    /**
    * {@inheritDoc}
    */
    public void setFormattedText(XRange formattedText) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        r.setFormattedText(formattedText);
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
    }

    public void setStart(XRange _range) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        r.setStart(_range);
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
    }

    public void setEnd(XRange _range) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        r.setEnd(_range);
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
    }

    public XDocument getDocument() throws BasicErrorException {
        return getRangeImpl().getDocument();
    }

    public boolean IsEqual(XRange _range) throws BasicErrorException {
        return getRangeImpl().IsEqual(_range);
    }

    public XApplication Application() {
        return ApplicationImpl.getInstance();
    }

    public void setRange(Object _range) {
    }

    public void setRange(XRange start, XRange end) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        r.setRange(start, end);
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
    }

    public void InsertBefore(String str) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        r.InsertBefore(str);
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
    }

    public void InsertAfter(String str) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        r.InsertAfter(str);
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
    }

    public XRange Next(Object Unit, Object Count) throws BasicErrorException {
        return getRangeImpl().Next(Unit, Count);
    }

    public XRange Previous(Object Unit, Object Count) throws BasicErrorException {
        return getRangeImpl().Previous(Unit, Count);
    }

    public int StartOf(Object Unit, Object Extend) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        int result = r.StartOf(Unit, Extend);
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
        return result;
    }

    public void SelectRow() throws BasicErrorException {
        selectRowsOrColumns(true);
    }

    public void SelectColumn() throws BasicErrorException {
        selectRowsOrColumns(false);
    }

    /**
    * Gets the selected cells of the table the selection is in.
    *
    * @return the selected table cells
    */
    public XWriterTableCells Cells() throws BasicErrorException {
        XWriterTableCells cells = null;
        XController aController = getXModel().getCurrentController();
        XTextViewCursor xTextViewCursor =
            ((XTextViewCursorSupplier) UnoRuntime.queryInterface(XTextViewCursorSupplier.class, aController)).getViewCursor();
        XPropertySet xViewCursorPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xTextViewCursor);
        try {
            Object aTextTableRef = xViewCursorPropertySet.getPropertyValue("TextTable");
            // Cells needs the view cursor to be inside a table; otherwise error 445 is raised.
            if ((aTextTableRef == null) || AnyConverter.isVoid(aTextTableRef)) {
                DebugHelper.exception(445, "This method is not supported on the selected obect");
            }
            cells = getCellsFromTable((XTextTable) UnoRuntime.queryInterface(XTextTable.class, aTextTableRef), aController);
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }
        return cells;
    }

    public int EndOf(Object Unit, Object Extend) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        int result = r.EndOf(Unit, Extend);
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
        return result;
    }

    /**
    * Jumps to the start of a specified unit.
    * <p>
    * Only <code>wdLine</code> (5) or <code>wdStory</code> (6) are allowed as unit.
    *
    * @param Unit the unit to jump to, only <code>wdLine</code> or <code>wdStory</code>
    * @param Extend specifies whether the jump is actually an extension of the selection
    * @return the number of moves or <code>-1</code> when the parameter is wrong
    */
    int startOf(int Unit, boolean Extend) throws BasicErrorException {

       int result = 0;
       // Only 5 (line) and 6 (story) are handled. Any other unit returns -1 and moves nothing.
       switch (Unit) {
        case 5:
            XLineCursor lineCursor = (XLineCursor)UnoRuntime.queryInterface(XLineCursor.class, getTextViewCursor());
            // gotoStartOfLine is skipped when the cursor is already at the start of the line.
            if (!lineCursor.isAtStartOfLine()) {
                lineCursor.gotoStartOfLine(Extend);
            }
           break;
        case 6:
            // m is taken before the cursor moves. The cursor then goes, collapsed, to the start of
            // the document, and is extended back to m. The selection thus spans from the story
            // start to the old end.
            if (Extend) {
                XTextRange m = getTextViewCursor().getEnd();
                getTextViewCursor().gotoRange(((DocumentImpl)getDocument()).getXTextRange().getStart(), false);
                getTextViewCursor().gotoRange(m, true);
            }
            else {
                getTextViewCursor().gotoRange(((DocumentImpl) getDocument()).getXTextRange().getStart(), Extend);
            }
           break;
        // default: error because of wrong parameter
        default:
            result = -1;
            break;
        }

        return result;
    }

    /**
    * Jumps to the end of a specified unit.
    * <p>
    * Only <code>wdLine</code> (5) or <code>wdStory</code> (6) are allowed as unit.
    *
    * @param Unit the unit to jump to, only <code>wdLine</code> or <code>wdStory</code>
    * @param Extend specifies whether the jump is actually an extension of the selection
    * @return the number of moves or <code>-1</code> when the parameter is wrong
    */
    int endOf(int Unit, boolean Extend) throws BasicErrorException {

       int result = 0;
       // Same rule as startOf: 5 and 6 are handled, and other units return -1.
       switch (Unit) {
        case 5:
            XLineCursor lineCursor = (XLineCursor)UnoRuntime.queryInterface(XLineCursor.class, getTextViewCursor());
            if (!lineCursor.isAtEndOfLine()) {
                lineCursor.gotoEndOfLine(Extend);
            }
           break;
        case 6:
            // With Extend set, the current anchor is kept and the selection reaches the end of the
            // document.
            getTextViewCursor().gotoRange(((DocumentImpl) getDocument()).getXTextRange().getEnd(), Extend);
           break;
        // default: error because of wrong parameter
        default:
            result = -1;
            break;
        }

        return result;
    }

    public XBookmarks getBookmarks() throws BasicErrorException {
        return getRangeImpl().getBookmarks();
    }

    public int HomeKey(Object Unit, Object Extend) throws BasicErrorException {
        int retInt = -1;
        int Type = RangeHelper.getTextUnit(Unit, 5);
        int aExtend = 0;
        
        // An omitted Extend counts as 0 (move). Only 0 and 1 are accepted; other values raise
        // error 969.
        if ( ! AnyConverter.isVoid (Extend) ) {
            aExtend = OptionalParamUtility.getInt("aExtend", Extend, 0, false);
        }
        // only 0 (move) and 1 (extend) are valid
        switch (aExtend) {
            case 0:
                // do nothing
                break;
            case 1:
                // do nothing
                break;
            default:
                DebugHelper.writeInfo("Parameter 'Extend' contains wrong value.");
                DebugHelper.exception(969,"");
        }
        // get selection
        XTextRange orig = getTextViewCursor().getStart();
        XTextRange origEnd = getTextViewCursor().getEnd(); // needed if extending

        // go to start of selection
        getTextViewCursor().collapseToStart();

        // get the internal textcursor (at range of origin textRange)
        RangeImpl r = getRangeImpl();
        r.getXTextCursor().gotoRange(orig, false);

        // now use the range methods to move this cursor
        retInt = r.StartOf(new Integer(Type), Boolean.FALSE);

        // update the outer cursor (getTextViewCursor) selection
        getTextViewCursor().gotoRange(
            r.getXTextCursor().getStart(), false);

        // extend selection, if necessary
        if (aExtend == 1)
        {
            // Which original end becomes the anchor depends on how the new position compares with
            // the original start. Depending on that, the selection runs to the original end or
            // back to the original start.
            boolean result = RangeHelper.compareRanges(orig, getTextViewCursor());

            if (result) {
                getTextViewCursor().gotoRange(origEnd, true);
            } else {
                getTextViewCursor().gotoRange(orig, true);
            }
        }

        return retInt;
    }

    public int EndKey(Object Unit, Object Extend) throws BasicErrorException {
        int retInt = -1;
        int Type = RangeHelper.getTextUnit(Unit, 5);
        int aExtend = 0;
        
        // Same rule as in HomeKey: omitted means 0, and only 0 and 1 are accepted.
        if ( ! AnyConverter.isVoid (Extend) ) {
            aExtend = OptionalParamUtility.getInt("aExtend", Extend, 0, false);
        }

        // only 0 (move) and 1 (extend) are valid
        switch (aExtend) {
            case 0:
                // do nothing
                break;
            case 1:
                // do nothing
                break;
            default:
                DebugHelper.writeInfo("Parameter 'Extend' contains wrong value.");
                DebugHelper.exception(969,"");
        }

        // get selection
        XTextRange orig = getTextViewCursor().getStart();

        // the selection is collapsed to its start before moving
        getTextViewCursor().collapseToStart();

        // get the internal textcursor (at range of origin textRange)
        RangeImpl r = getRangeImpl();
        r.getXTextCursor().gotoRange(orig, false);

        // Unlike HomeKey, Extend is passed straight to EndOf.
        retInt = r.EndOf(new Integer(Type), Extend);

        // update the outer cursor (getTextViewCursor) selection
        getTextViewCursor().gotoRange(
            r.getXTextCursor().getEnd(), false);

        // extend, if necessary
        if (aExtend == 1) {
            // When extending, the original start is the anchor, so the selection runs from the old
            // start to the new end.
            getTextViewCursor().gotoRange(orig, true);
        }

        return retInt;
    }

    public int Extend(Object Character) throws BasicErrorException {
        int retval = 0;
        // Character is narrowed to short. Only 0 extends to the next unit.
        short c = (short) OptionalParamUtility.getAnyNumber("Character", Character, 0L, false);
        // The first call only switches extend mode on and changes no text. Later calls extend the
        // selection. The result is always 0.
        if (!extendMode) {
            extendMode = true;
        }
        // already in extend mode: extend to the next unit
        else {
            RangeImpl r = getRangeImpl();
            if (c == 0) {
                r.extendNext(true);
            }
            RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
        }

        return retval;
    }

    public boolean getExtendMode() {
        return extendMode;
    }

    public void setExtendMode(boolean _extendmode) {
        extendMode = _extendmode;
    }

    /**
    * Gets the extension flag for a specified unit.
    * <p>
    * If no extension flag was passed as optional parameter,
    * the current extend mode is used.
    *
    * @param aExtendMode the optional parameter given to the original method
    * @return the flag of extension
    */
    private boolean getExtendMode(Object aExtendMode) {
        // An omitted parameter falls back to the current extendMode field, so Extend() affects
        // later moves that leave Extend out.
        return NumericalHelper.toBoolean(aExtendMode, extendMode);
    }

    public int Move(Object Unit, Object Count) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        int result = r.Move(Unit, Count);
        // update visible cursor
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
        return result;
    }

    public int MoveStart(Object Unit, Object Count) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        int result = r.MoveStart(Unit, Count);
        // update visible cursor
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
        return result;
    }

    public int MoveEnd(Object Unit, Object Count) throws BasicErrorException {
        RangeImpl r = getRangeImpl();
        int result = r.MoveEnd(Unit, Count);
        // update visible cursor
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), r);
        return result;
    }

    public int MoveWhile(String Cset, Object Count) throws BasicErrorException {
        int result = getRangeImpl().MoveWhile(Cset, Count);
        // update visible cursor
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), getRangeImpl());
        return result;
    }

    public int MoveStartWhile(String Cset, Object Count) throws BasicErrorException {
        int result = getRangeImpl().MoveStartWhile(Cset, Count);
        // update visible cursor
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), getRangeImpl());
        return result;
    }

    public int MoveEndWhile(String Cset, Object Count) throws BasicErrorException {
        int result = getRangeImpl().MoveEndWhile(Cset, Count);
        // update visible cursor
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), getRangeImpl());
        return result;
    }

    public int MoveUntil(String Cset, Object Count) throws BasicErrorException {
        int result = getRangeImpl().MoveUntil(Cset, Count);
        // update visible cursor
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), getRangeImpl());
        return result;
    }

    public int MoveStartUntil(String Cset, Object Count) throws BasicErrorException {
        int result = getRangeImpl().MoveStartUntil(Cset, Count);
        // update visible cursor
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), getRangeImpl());
        return result;
    }

    public int MoveEndUntil(String Cset, Object Count) throws BasicErrorException {
        int result = getRangeImpl().MoveEndUntil(Cset, Count);
        // update visible cursor
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), getRangeImpl());
        return result;
    }

    public void Cut() throws BasicErrorException {
        // Cut and Delete dispatch on the frame, so they act on the visible selection, not on the
        // model range.
        DispatchCommand.execute(".uno:Cut", getXModel().getCurrentController().getFrame());
    }

    /**
     * The model range is pushed to the view cursor first, because .uno:Copy acts on the visible
     * selection. Afterwards the range is synced back from the view.
     */
    public void Copy() throws BasicErrorException {
        // update view cursor with Range values
        RangeHelper.syncModelCursorToView(getRangeImpl(), (DocumentImpl) getParent().getDocument(), getTextViewCursor());
        DispatchCommand.execute(".uno:Copy", getXModel().getCurrentController().getFrame());
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), getRangeImpl());
    }

    /**
     * Paste puts a one-character placeholder at the start of the range. It then selects from just
     * after the placeholder to the range end, so the paste replaces the range's text. Finally it
     * deletes the placeholder and points the range at the pasted text. The steps must run in this
     * order: the placeholder's start is the only anchor that survives the paste.
     */
    public void Paste() throws BasicErrorException {
	if (getRangeImpl() == null) { }
	// a placeholder character marks the start of the pasted text
	XTextRange startMark=getRangeImpl().getXTextRange().getStart();
	startMark.setString("x");

        XText text=getRangeImpl().getXText();
        // The view cursor starts after the placeholder, so the placeholder itself is not replaced
        // by the paste.
        getTextViewCursor().gotoRange(startMark.getEnd(),false);
        getTextViewCursor().gotoRange(getRangeImpl().getXTextRange().getEnd(),true);
        DispatchCommand.execute(".uno:Paste", getXModel().getCurrentController().getFrame());

        // After the paste, the end of the view cursor marks the end of the inserted text.
        XTextRange endMark=getTextViewCursor().getEnd();

        // remove the placeholder and let the range span the pasted text
        XTextCursor totalCursor=text.createTextCursorByRange(startMark.getStart());
        // This selects exactly the placeholder character, which is then removed, before the cursor
        // is extended to endMark.
        totalCursor.goRight((short)1,true);
        totalCursor.setString("");
        totalCursor.gotoRange(endMark,true);
        // From here on the range covers only the pasted text.
        getRangeImpl().setXTextCursor(totalCursor);
    }

    public XTables getTables() throws BasicErrorException {
        return getRangeImpl().getTables();
    }

    public XWriterTableRows getRows() throws BasicErrorException {
        return getRangeImpl().getRows();
    }

    public XWriterTableColumns getColumns() throws BasicErrorException {
        return getRangeImpl().getColumns();
    }

    public boolean InRange(XRange _range) throws BasicErrorException {
        return getRangeImpl().InRange(_range);
    }

    public void Delete(Object Unit, Object Count) {
        DispatchCommand.execute(".uno:Delete", getXModel().getCurrentController().getFrame());
        // the inner range is no longer valid after deleting the selection
        setRangeImpl(null);
    }

    public XRange getRange() throws BasicErrorException {
        // The range is created lazily from the view cursor. The caller always gets a duplicate,
        // never the stored range.
        if (getRangeImpl() == null)
            setRangeImpl(new RangeImpl(WriterImpl.getDocument(getXModel()), getTextViewCursor()));
        return getRangeImpl().Duplicate();
    }

    /**
     * Returns an object that represents the style of the range.
     *
     * @return the style if the range has exactly one assigned style; throws an
     *         IllegalStateException if no single style name can be determined
     */
    public Object getStyle() throws BasicErrorException {
        String n = StylesImpl.getHelperStyleName(getParent().getDocument(), this);
        // An empty style name means no single style covers the range.
        if (n.length() == 0)
            throw new IllegalStateException("Range has multiple assigned styles");
        return ((StylesImpl) getParent().getDocument().getStyles()).getStyleByName(n);
    }

    /**
     * Sets the format of a range to a style.
     *
     * @param _style the style, object or name
     */
     public void setStyle(Object _style) throws BasicErrorException {
        StylesImpl.setHelperStyleAny(getParent().getDocument(), this, _style);
    }

    /**
    * Deletes the selection, or the character left of the cursor if nothing is selected.
    */
    public void TypeBackspace() {
        // With nothing selected, the character to the left is selected first, so that
        // setString("") deletes it. A cursor already at the start of the text has nothing to
        // select.
        if (getTextViewCursor().isCollapsed())
            getTextViewCursor().goLeft((short) 1, true);
        getTextViewCursor().setString("");
    }
    
    /**
     * {@inheritDoc}
     */

    public void TypeParagraph() throws BasicErrorException {
	// The collapsed state is read before InsertParagraph changes the selection. If it was
	// collapsed, it is collapsed again afterwards.
	boolean fullyCollapsed=getTextViewCursor().isCollapsed();
	InsertParagraph();
	if(fullyCollapsed) {
	    getTextViewCursor().collapseToStart();
	}
    }

    /**
     * {@inheritDoc}
     */
    public void TypeText(String string) throws BasicErrorException {
        // When replacing, the selected text is overwritten and the cursor is collapsed after the
        // inserted text. Otherwise the text goes in at the selection start, and the selection is
        // kept.
        if (getReplaceSelection()) {
            getTextViewCursor().setString(string);
            getTextViewCursor().gotoRange(getTextViewCursor().getEnd(), false);
        } else {
            RangeHelper.insertString(getTextViewCursor().getStart(), getRangeImpl().getXText(), string, false);
        }
    }

    public void InsertParagraph() throws BasicErrorException {
        // The selected text is removed first, so the paragraph break replaces it.
        getTextViewCursor().setString("");
        InsertParagraphBefore();
    }

    public void InsertParagraphBefore() throws BasicErrorException {
	// currentStart is kept so that a non-collapsed selection can be extended back to it after the
	// break is inserted.
	boolean fullyCollapsed=getTextViewCursor().isCollapsed();
	XTextRange currentStart=getTextViewCursor().getStart();
        RangeHelper.insertControlCharacter(currentStart, getRangeImpl().getXText(), ControlCharacter.PARAGRAPH_BREAK, true);
	if(!fullyCollapsed) {
	    getTextViewCursor().gotoRange(currentStart,true);
	}
    }

    public void InsertParagraphAfter() throws BasicErrorException {
        // The break goes in at the end of the selection and leaves the start where it was.
        RangeHelper.insertControlCharacter(getTextViewCursor().getEnd(), getRangeImpl().getXText(), ControlCharacter.PARAGRAPH_BREAK, true);
    }

    public void WholeStory() throws BasicErrorException {
        // The view cursor is moved to the whole text range of the document, not extended from the
        // old selection.
        getTextViewCursor().gotoRange(((DocumentImpl) getParent().getDocument()).getXTextRange(), false);
    }

    public void InsertDateTime(Object DateTimeFormat, Object InsertAsField, Object InsertAsFullWidth, Object DateLanguage, Object CalendarType) throws BasicErrorException {
        getRangeImpl().InsertDateTime(DateTimeFormat, InsertAsField, InsertAsFullWidth, DateLanguage, CalendarType);
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), getRangeImpl());
    }

    /**
     * Is Selection overwritten if Selection is not collapsed
     */
    public boolean getReplaceSelection() {
        return this.replaceSelection;
    }

    public void setReplaceSelection(boolean _replace) {
        this.replaceSelection = _replace;
    }

    /**
     * Whether the selection is visible; always true.
     */
    boolean getVisible() {
        return true;
    }

    void setVisible(boolean _visible) {
        getTextViewCursor().setVisible(_visible);
    }

    /**
     * Gets a Find object that can be used to find specific text in the selection
     */
    public XFind Find() throws BasicErrorException {
        FindImpl find = null;
        try {
            find = new FindImpl(this);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return find;
    }

    /**
     * Selects a row or a column in an office table.
     *
     * The inner methods are trying to check the current selection.
     *
     * @param bIsRow determines whether a row or a column is selected, boolean
     */
    private void selectRowsOrColumns(boolean bIsRow) throws BasicErrorException {
        try {
            XController aController = getXModel().getCurrentController();
            // First get the cursor to get the information whether
            // The current selection is a table or a part of the table.
            XTextViewCursor xTextViewCursor =
                ((XTextViewCursorSupplier) UnoRuntime.queryInterface(XTextViewCursorSupplier.class, aController)).getViewCursor();
            XPropertySet xViewCursorPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xTextViewCursor);
            Object aTextTableRef = xViewCursorPropertySet.getPropertyValue("TextTable");
            // When the cursor is not in a table, TextTable is void, and error 445 is raised.
            if ((aTextTableRef == null) || AnyConverter.isVoid(aTextTableRef)) {
                DebugHelper.exception(445, "This method is not supported on the selected obect");
            }

            XTextTable xTextTable = (XTextTable) UnoRuntime.queryInterface(XTextTable.class, aTextTableRef);

            if (xTextTable == null)
                HelperUtilities.exception(new RuntimeException("Cannot query for a supported type"));

            XSelectionSupplier xSelectionSupplier =
                (XSelectionSupplier) UnoRuntime.queryInterface(XSelectionSupplier.class, aController);

            Object aSelection = xSelectionSupplier.getSelection();

            XTextTableCursor xTextTableCursor =
                (XTextTableCursor) UnoRuntime.queryInterface(XTextTableCursor.class, aSelection);

            XIndexAccess xIndexAccess =
                (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, aSelection);

            // An XIndexAccess selection is checked first: whole rows or columns are selected by
            // dispatch, and the index access itself is not used.
            if (xIndexAccess != null) {
                // collumns or rows are selected
                String aCommand = (bIsRow) ? (".uno:EntireRow") : (".uno:EntireColumn");

                DispatchCommand.execute(aCommand, getXModel().getCurrentController().getFrame());
            }
            // Depending of the direction the range of cells is (de)selected.
            else if (xTextTableCursor != null) {
                // a range of cells is selected
                String aSelRange = xTextTableCursor.getRangeName();
                // Each cell reference is split into its column letters and its row digits.
                String[] aStartEndCellRef = TableImpl.getStartEndCellFromRange(aSelRange);
                StringBuffer buf = new StringBuffer();
                try {
                    if (bIsRow) {
                        // A<row>:<last column><row>
                        buf.append("A").append(aStartEndCellRef[0].substring(cellRefDigitStart(aStartEndCellRef[0]))).append(':');
                        buf.append(TableImpl.getStringForNumber(xTextTable.getColumns().getCount()-1)).append(aStartEndCellRef[1].substring(cellRefDigitStart(aStartEndCellRef[1])));
                    }
                    else {
                        // <column>1:<column><row count>
                        buf.append(aStartEndCellRef[0].substring(0, cellRefDigitStart(aStartEndCellRef[0]))).append('1').append(':');
                        int rowCount = xTextTable.getRows().getCount();
                        buf.append(aStartEndCellRef[1].substring(0, cellRefDigitStart(aStartEndCellRef[1]))).append(rowCount);
                    }
                } catch (IndexOutOfBoundsException e) {
                    //convert to the correct exception
                    DebugHelper.exception(new com.sun.star.lang.IndexOutOfBoundsException(e.getMessage()));
                }

                // now everything is correct
                xSelectionSupplier.select(((XCellRange) UnoRuntime.queryInterface(XCellRange.class, xTextTable)).getCellRangeByName(buf.toString()));
            } else {
                DebugHelper.exception(445, "This method is not supported on the selected obect");
            }
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }
    }

    /**
    * Gets the index of the first digit in a cell reference.
    */
    private static int cellRefDigitStart(String ref) {
        int i = 0;
        while (i < ref.length() && !Character.isDigit(ref.charAt(i)))
            i++;
        return i;
    }

    /**
    * Gets the selection as an XWriterTableCells object.
    *
    * This method receive the table cell from the corresponding selection.
    *
    * @param xTable the XTextTable that should be used
    * @param xController the current controller to use
    * @return	The table cells that refer to the internal selection object.
    */
    protected XWriterTableCells getCellsFromTable(XTextTable xTable,
            XController xController) throws BasicErrorException {
        WriterTableCellsImpl retTableCells = null;
        try {
            if (xTable == null)
                HelperUtilities.exception(new RuntimeException("Cannot query for a supported type"));

            XSelectionSupplier xSelectionSupplier = (XSelectionSupplier) UnoRuntime.queryInterface(XSelectionSupplier.class, xController);

            Object aSelection = xSelectionSupplier.getSelection();

            XTextTableCursor xTextTableCursor =
                (XTextTableCursor) UnoRuntime.queryInterface(XTextTableCursor.class, aSelection);

            XIndexAccess xIndexAccess =
                (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, aSelection);

            String aSelRange = null;
			XPropertySet xCellPropertySet = null;

            // A single element is taken to be one cell, and its name is read through the "Cell"
            // property and then "CellName".
            if ((xIndexAccess != null) && (xIndexAccess.getCount() == 1)) {
                // could be only one cell
                Object aCellRef = xIndexAccess.getByIndex(0);
				if (aCellRef == null){
					HelperUtilities.exception(new RuntimeException("Cannot get the element from an index access."));
				}


				xCellPropertySet = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, aCellRef);
				Property[] aPropArray = xCellPropertySet.getPropertySetInfo().getProperties();
				String[] sPopNames = new String[aPropArray.length];

				for(int i=0;i<aPropArray.length;i++){
					sPopNames[i] = aPropArray[i].Name;
				}

				Object aCellName = xCellPropertySet.getPropertyValue("Cell");
				xCellPropertySet = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, aCellName);

				Object aRealCellRef = xCellPropertySet.getPropertyValue("CellName");

				aSelRange = OptionalParamUtility.getString("CellName",aRealCellRef, null, true);

			} else if (xTextTableCursor != null) {
				aSelRange = xTextTableCursor.getRangeName();
			} else {
				throw new NoSupportException("This method is not supported on the selected obect");
			}

			XDocument xModel = getParent().getDocument();
			// The cells are built on a DocumentImpl, so any other XDocument is refused.
			if (! (xModel instanceof DocumentImpl))
				HelperUtilities.exception(new RuntimeException("Cannot get the document in this object."));
			DocumentImpl document = (DocumentImpl)xModel;

			// determine the current table
			TablesImpl tables = new TablesImpl(document);

			// create table cells
			String sTableName = ((XNamed) OptionalParamUtility.getObject(XNamed.class, xTable)).getName();
			
			// The table is looked up again by name from a new TablesImpl, so the cells refer to
			// the table object that the helper wraps.
			retTableCells = new WriterTableCellsImpl(this, tables.getTableByName(sTableName), aSelRange);
		
		} catch (UnknownPropertyException e) {
			DebugHelper.exception(e);
		} catch (NoSuchElementException e) {
			DebugHelper.exception(e);
		} catch (com.sun.star.lang.IllegalArgumentException e){
			DebugHelper.exception(e);
		} catch (com.sun.star.lang.IndexOutOfBoundsException e){
			DebugHelper.exception(e);
		} catch (WrappedTargetException e) {
			DebugHelper.exception(e);
		} catch (NoSupportException e){
			DebugHelper.exception(e);
		} 

		return retTableCells;
    }

    /**
     * Gets the fields collection of the selection
     */
    public XFields Fields() throws BasicErrorException {
        return new FieldsImpl(this);
    }

    /**
     * Gets the language of the current selection.
     *
     * The value is read from the status of the .uno:Language command;
     * negative values are mapped into the range 0 to 65535.
     *
     * @return	the locale id
     */
    public int getLanguageID() throws BasicErrorException {

		// This value is returned as is when an exception is caught before the listener status has
		// been read.
		int nLangValue = WordConstants.Undefined.wdUndefined;
        try {
			XMultiServiceFactory xServiceFactory = (XMultiServiceFactory)
				OptionalParamUtility.getObject(XMultiServiceFactory.class, ApplicationImpl.getXMultiServiceFactory());
			XURLTransformer aURLTransformer = (XURLTransformer) OptionalParamUtility.getObject(XURLTransformer.class, xServiceFactory.createInstance("com.sun.star.util.URLTransformer"));

            // get frame
            XFrame xFrame = (XFrame) OptionalParamUtility.getObject(XFrame.class, getXModel().getCurrentController().getFrame());
	    XDispatchProvider xDispatchProvider =
                (XDispatchProvider) OptionalParamUtility.getObject(XDispatchProvider.class, xFrame);

            // create an instance of status listener
            StatusListenerImpl listener = new StatusListenerImpl();

            // get URL
            com.sun.star.util.URL[] aURL = new com.sun.star.util.URL[1];
            aURL[0] = new com.sun.star.util.URL();
            aURL[0].Complete = ".uno:Language";
            // parseStrict fills in the remaining URL fields from Complete; queryDispatch needs a
            // parsed URL.
            aURLTransformer.parseStrict(aURL);

            // add status listener to be able to get the current language
            XDispatch xDispatch = xDispatchProvider.queryDispatch(aURL[0], "_self", 0);
            // The status arrives through the listener, so it has to be registered before getStatus
            // is read. It is removed right after so the dispatch does not keep a reference to it.
            xDispatch.addStatusListener(listener, aURL[0]);

            // now we have to get status of the listener
            nLangValue = listener.getStatus();
            xDispatch.removeStatusListener(listener, aURL[0]);

        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.uno.Exception e) {
	    DebugHelper.exception(e);
        }

        // Negative status values are shifted into the range 0 to 65535 by adding 65536: -1 becomes
        // 65535 and -32768 becomes 32768. A value left at 9999999 is positive and is returned
        // unchanged.
        if (nLangValue < 0)
            nLangValue += _2_POW_16;

        return nLangValue;
    }

    /**
     * Sets the locale for the current selection.
     *
     * @param nLanguageID an integer or Word.WdLanguage specifying the language
     */
    public void setLanguageID(int nLanguageID) throws BasicErrorException {
        // Zero and anything above 65535 are rejected; the accepted range is 1 to 65535.
        if (nLanguageID <= 0 || nLanguageID > 65535) {
            DebugHelper.exception(9, "The languageID must be between 0 and 65535");
        }
        // 1024 is in range but is rejected separately as wdNoProofing, and no dispatch is made for
        // it.
        if (nLanguageID == 1024) {
            // wdNoProofing cannot be set
            DebugHelper.exception(976, "wdNoProofing");
        } else {
            String sCommandString = ".uno:Language";
    	    // get frame
            try {
                XFrame xFrame = (XFrame) OptionalParamUtility.getObject(XFrame.class, getXModel().getCurrentController().getFrame());
                // new PropertyValue
                PropertyValue [] aPropArray = new PropertyValue[1];
                aPropArray[0] = new PropertyValue();
                aPropArray[0].Name = "Language";
                // The id is passed as the "Language" argument of the .uno:Language dispatch on the
                // current frame.
                aPropArray[0].Value = new Integer(nLanguageID);

                DispatchCommand.execute(sCommandString, xFrame, aPropArray);
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.exception(e);
            }

        }
    }

    /**
     * Spellchecking can not be deactivated for the selection.
     *
     * @return	always 0
     */
    public int getNoProofing() {
        return 0;
    }

    /**
     * Sets if spellchecking for the current selection should be deactivated;
     * only 0 is accepted.
     *
     * @param bNoProofing deactivate no proofing (boolean)
     */
    public void setNoProofing(int bNoProofing) throws BasicErrorException {
    	// Any non-zero value raises error 976, since proofing cannot be switched off here.
    	if (bNoProofing != 0) {
    		DebugHelper.exception(976, "TRUE");
    	}
    }

    /**
     * Gets the requested type of information about the range.
     *
     * @param Type determines the type of the information, long
     */
    public int Information(int Type) throws BasicErrorException {
        int nRet = WordConstants.Undefined.wdUndefined;

        try {

            // Remember current selection in order to restore it later
            XSelectionSupplier xSS = (XSelectionSupplier) OptionalParamUtility.getObject(XSelectionSupplier.class, getXModel().getCurrentController());
            // The current selection is stored so it can be restored after the view cursor has been
            // synced and queried.
            Object aCurSel = xSS.getSelection();

            // Take over current ranimpl selection position to cursor
            RangeHelper.syncModelCursorToView(this);

            // Types listed as not supported raise error 73. Any other unknown value, including 27,
            // 29 and 30, raises error 976.
            switch (Type)
            {
            case 1:
                nRet = InformationHelper.handleWdActiveEndAdjustedPageNumber(getXModel().getCurrentController().getFrame());
                break;
            case 2:
                nRet = InformationHelper.handleWdActiveEndSectionNumber(getTextViewCursor(), getDocument().getSections());
                break;
            case 3:
                nRet = InformationHelper.handleWdActiveEndPageNumber(getTextViewCursor());
                break;
            case 4:
                nRet = InformationHelper.handleWdNumberOfPagesInDocument(getTextViewCursor());
                break;
            case 5:
                nRet = InformationHelper.handleWdHorizontalPositionRelativeToPage(getTextViewCursor(), (int) getDocument().getPageSetup().getLeftMargin());
                break;
            case 6:
                nRet = InformationHelper.handleWdVerticalPositionRelativeToPage(getTextViewCursor(), getXModel(), getDocument().getPageSetup().getPaperSize());
                break;
            case 7:
                nRet = InformationHelper.handleWdHorizontalPositionRelativeToTextBoundary(getTextViewCursor());
                break;
            case 8:
                nRet = InformationHelper.handleWdVerticalPositionRelativeToTextBoundary(getTextViewCursor(), getXModel(), getDocument().getPageSetup().getPaperSize());
                break;
            case 9:
            case 10:
            case 11:
                // not supported
                DebugHelper.exception(73, "");
                break;
            case 12:
                nRet = InformationHelper.withInTable(getTextViewCursor());
                break;
            case 13:
                nRet = InformationHelper.handleWdStartOfRangeRowNumber(getTextViewCursor(), this.getXModel().getCurrentController());
                break;
            case 14:
                nRet = InformationHelper.handleWdEndOfRangeRowNumber(getTextViewCursor(), this.getXModel().getCurrentController());
                break;
            case 15:
                // not supported
                DebugHelper.exception(73, "");
                break;
            case 16:
                nRet = InformationHelper.handleWdStartOfRangeColumnNumber(getTextViewCursor(), this.getXModel().getCurrentController());
                break;
            case 17:
                nRet = InformationHelper.handleWdEndOfRangeColumnNumber(getTextViewCursor(), this.getXModel().getCurrentController());
                break;
            case 18:
                // not supported
                DebugHelper.exception(73, "");
                break;
            case 19:
                nRet = InformationHelper.handleWdZoomPercentage(this.getXModel().getCurrentController());
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 28:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
                // not supported
                DebugHelper.exception(73, "");
                break;
            default:
                    DebugHelper.exception(976, "Type");
                    break;
            }

            // apply inner range -> outer selection
            RangeHelper.syncViewCursorToModel(getTextViewCursor(), getRangeImpl());

            // Restore selection
            xSS.select(aCurSel);
        }
        catch(com.sun.star.lang.IllegalArgumentException iae)
        {
            DebugHelper.exception(iae);
        }
        catch(WrappedTargetException wte)
        {
            DebugHelper.exception(wte);
        }
        catch(UnknownPropertyException upe)
        {
            DebugHelper.exception(upe);
        }
        catch(com.sun.star.uno.Exception e)
        {
            DebugHelper.exception(e);
        }

        return nRet;
    }

    /**
     * Get a XCharacters reference to the selection
     */
    public XCharacters Characters() throws BasicErrorException {
        RangeHelper.syncModelCursorToView(this);
        return getRangeImpl().Characters();
    }

    /**
     * Gets the HeaderFooter object of the selection.
     *
     * @return the requested HeaderFooter object
     */
    public XHeaderFooter HeaderFooter() throws BasicErrorException {
        XModel xModel = getXModel();
        HeaderFooterImpl headerFooter = null;
		XText cursor = getTextViewCursor().getText();

		com.sun.star.style.XStyle xStyle = HeaderFooterUtilities.getCurrentStyle(xModel);

        try {
	        // The result is null when the cursor is not in a header or footer, or when none of the
	        // three kinds match.
	        if(HeaderFooterUtilities.isHeaderOrFooter(xModel, cursor)) {
				boolean header = HeaderFooterUtilities.isHeader(xModel, cursor);

	        	// Primary is tried before even pages, and even pages before first page; the first
	        	// match decides the index passed on.
	        	if(HeaderFooterUtilities.isPrimaryHeader(xModel, cursor, null) || HeaderFooterUtilities.isPrimaryFooter(xModel, cursor, null)) {
					// primary
					headerFooter = new HeaderFooterImpl(this, header, xStyle, 1.0F);
		        } else if(HeaderFooterUtilities.isEvenPagesHeader(xModel, cursor, null) || HeaderFooterUtilities.isEvenPagesFooter(xModel, cursor, null)) {
		        	// even pages
		        	headerFooter = new HeaderFooterImpl(this, header, xStyle, 3.0F);
	        	} else if(HeaderFooterUtilities.isFirstPageHeader(xModel, cursor) || HeaderFooterUtilities.isFirstPageFooter(xModel, cursor)) {
		        	// first page
		        	headerFooter = new HeaderFooterImpl(this, header, xStyle, 2.0F);
	        	}
	        }
		} catch(com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(e);
		}

        return headerFooter;
    }

    /**
     * Moves the selection to the specified item.
     *
     * @param What an enum entry, long
     * @param Which the object which has to found , object
     * @param Count how many iterations do we have to skip over, object
     * @param Name an optional name for the bookmark, object ( optional )
     */
    public XRange GoTo(Object What, Object Which, Object Count, Object Name) throws BasicErrorException {
        XRange result = null;

        // GoToParameters reads the four optional arguments before the switch, so getWhat is
        // already an int here.
        GoToParameters params = new GoToParameters(What, Which, Count, Name);

        try {
            switch (params.getWhat())
            {
            // Only -1 (bookmark), 1 (page) and 11 (heading) are handled. 0 to 15 otherwise raise
            // error 73, and anything else raises error 976.
            case -1:
                // bookmark
                result = GoToHelper.gotoBookmark(params, getBookmarks());
                break;
            case 1:
                // page
                result = GoToHelper.gotoPage(params, getTextViewCursor(), this);
                break;
            case 11:
                // heading
                result = GoToHelper.gotoHeading(params, getTextViewCursor(), getXModel(), this);
            	break;
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
                // not supported
            	DebugHelper.exception(73, "");
                break;
            default:
                DebugHelper.exception(976, "What");
                break;
            }
        }
        catch(com.sun.star.lang.IllegalArgumentException iae)
        {
            DebugHelper.exception(iae);
        }
        catch(com.sun.star.container.NoSuchElementException nsee)
        {
            DebugHelper.exception(nsee);
        }
        catch(WrappedTargetException wte)
        {
            DebugHelper.exception(wte);
        }

        return result;
    }

    /**
    * Gives access to the underlying UNO object.
    *
    * @return the text view cursor of the selection
    */
    public Object getUnoObject() throws BasicErrorException {
        // The live view cursor is returned, so changes made through it change the visible
        // selection.
        return getTextViewCursor();
    }

    /**
     * Select the given range, the cursor jumps from one position to another
     */
    void select(RangeImpl aRange) {
        // Only the view cursor moves; the stored model range is not replaced.
        RangeHelper.syncViewCursorToModel(getTextViewCursor(), aRange);
    }

    /**
     * Does nothing.
     */
    public void empty(int baseFontSize) {
    }

    public XWindow getParent() {
        return (XWindow) getParentHelper();
    }
}
