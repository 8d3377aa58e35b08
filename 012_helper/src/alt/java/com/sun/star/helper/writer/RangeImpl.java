package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;

/**
	Writer range that forwards its calls to a wrapped document, table or
	text field range implementation.
*/
public class RangeImpl extends HelperInterfaceAdaptor
	implements XRange, XUnoAccess
{
	// Delegates
	private XRange m_actualRangeImpl = null;

	/**
		Constructor
	*/
	public RangeImpl(HelperInterfaceAdaptor parent, XTextRange range)
		throws BasicErrorException
	{
		// A single range becomes the start, with a null end and no explicit XText. Spanning the
		// end of the document stays off.
		this(parent, range, null, (XText)null, false);
	}
	/**
		Constructor
	*/
	public RangeImpl(HelperInterfaceAdaptor parent, XTextRange range, boolean maySpanEndOfDocument)
		throws BasicErrorException
	{
		// Same as the single-range form, except that the caller chooses whether the range may span
		// the end of the document.
		this(parent, range, null, (XText)null, maySpanEndOfDocument);
	}
	/**
		Constructor
	*/
	public RangeImpl(HelperInterfaceAdaptor parent, XTextRange startRange, XTextRange endRange)
		throws BasicErrorException
	{
		// Uses the given start and end ranges with no explicit XText. Spanning the end of the
		// document stays off.
		this(parent, startRange, endRange, (XText)null, false);
	}

	/**
		Constructor
	*/
	public RangeImpl(HelperInterfaceAdaptor parent, XTextRange startRange, XTextRange endRange,
		XText text, boolean maySpanEndOfDocument)
		throws BasicErrorException
	{
		super(parent);
		// The delegate's parent is this wrapper, not the caller's parent. Only the wrapper is
		// linked directly to parent, and the table and field constructors follow the same rule.
		m_actualRangeImpl = (XRange) new DocRangeImpl(this, startRange,
			endRange, text, maySpanEndOfDocument);
	}

	/**
		Constructor
	*/
	public RangeImpl(HelperInterfaceAdaptor parent, XText text, XTextRange cursor, XTable table, XWriterTableCells tableRange)
		throws BasicErrorException
	{
		super(parent);
		// This constructor and the five-argument document constructor take the same number of
		// arguments and differ only in parameter types, so the argument types decide which
		// delegate is built.
		m_actualRangeImpl = (XRange) new TableRangeImpl(this, text, cursor, table, tableRange);
	}

	/**
		Constructor
	*/
	public RangeImpl(HelperInterfaceAdaptor parent, XRange startRange, XRange endRange)
		throws BasicErrorException
	{
		// Both arguments are dereferenced here, so a null start or end throws NullPointerException
		// before any delegate exists. Only their text ranges are passed on; this object keeps no
		// reference to the XRange arguments.
		this(parent, startRange.getXTextRange(), endRange.getXTextRange());
	}

	/**
		Constructor
	*/
	public RangeImpl(HelperInterfaceAdaptor parent, XField field)
		throws BasicErrorException
	{
		// Unlike the other constructors, this one passes an explicit service name to the base
		// class. The field delegate is built from the field alone, with no text range and no
		// end-of-document flag.
		super("com.sun.star.helper.HelperServiceBase", parent);
		m_actualRangeImpl = (XRange)(new TextFieldRangeImpl(this, field));
	}

	/**
		Provides access the XTextRange interface of this object
	*/
	public XTextRange getXTextRange()
		throws BasicErrorException
	{
		// The delegate is assigned only in the constructors, so every call in this class reaches
		// the same implementation for the life of the object.
		return m_actualRangeImpl.getXTextRange();
	}

	/**
		Sets the XTextRange interface of this object
	*/
	public void setXTextRange(XTextRange xTextRange)
		throws BasicErrorException
	{
		m_actualRangeImpl.setXTextRange(xTextRange);
	}

	/**
		Provides access to the UNO object of the wrapped implementation
		@return UNO object of the wrapped implementation
	*/
	public Object getUnoObject()
		throws BasicErrorException
	{
		XUnoAccess unoAccess = null;
		try
		{
			// A failed cast throws ClassCastException and leaves unoAccess null. Every constructor
			// assigns a new delegate, so m_actualRangeImpl is never null here, and null below
			// comes only from that failed cast.
			unoAccess = (XUnoAccess) m_actualRangeImpl;
		}
		catch(ClassCastException e)
		{
			DebugHelper.exception(51,
			"not implemented on " + m_actualRangeImpl.getClass().getName());
		}

		// This check is also reached after a failed cast if the report above does not end the
		// call. The same failure is then reported a second time, as not valid, and the call below
		// never runs on null.
		if(unoAccess == null){
			DebugHelper.exception(51,
			"not valid on " + m_actualRangeImpl.getClass().getName());
		}
		return (Object) unoAccess.getUnoObject();
	}

	/**
		Obtain the parent of this object as a XDocument
	*/
	public XDocument getCastedParent()
		throws BasicErrorException
	{
		// A parent that is itself a document is returned directly. Any other parent falls back to
		// the document found for this object's model.
		if(getParentAdaptor() instanceof XDocument)
		{
			return (XDocument) getParentAdaptor();
		}
		else
		{
			return WriterImpl.getDocument(getXModel());
		}
	}

	/**
		Tests to see if this Range is equal to a specified Range object.
		@return True if the specified object has the same start and end values as the current Range object.
	*/
	
	public boolean IsEqual(XRange range)
		throws BasicErrorException
	{
			return m_actualRangeImpl.IsEqual(range);
	}

	/**
		Tests whether the specified range is contained within the current range.
		@return True if the specified range is contained within the current range; otherwise False.
	*/
	public boolean InRange(XRange range)
		throws BasicErrorException
	{
			return m_actualRangeImpl.InRange(range);
	}

	/**
		Returns a duplicate of the current range object
	*/
	public XRange Duplicate()
		throws BasicErrorException
	{
		// get XTextCursor from implementation
		XTextCursor sRange =
			((XRangeDelegateIfc) m_actualRangeImpl).getXTextCursor();

		// create a new implementation and return as a XRange
		return (XRange) new RangeImpl(getParentAdaptor(), sRange.getStart(), 
			sRange.getEnd(), null, 
			((XRangeDelegateIfc) m_actualRangeImpl).getMaySpanEndOfDocument());
	}

	/**
		Sets the start and end values for the current Range object
	*/
	public void setRange(XRange range1, XRange range2)
		throws BasicErrorException
	{
			// Accepts any XRange pair and reaches every kind of delegate, unlike the integer
			// SetRange, which is ignored for some delegates.
			m_actualRangeImpl.setRange(range1, range2);
	}

	/**
		Returns a String representing the entire Text range
	*/
	public String getText()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getText();
	}

	/**
		Sets the value of the text in the XTextRange
		@param value The text to be set
	*/
	public void setText(String value)
		throws BasicErrorException
	{
		m_actualRangeImpl.setText(value);
	}

	/**
		Obtains an XFont interface associated with the current Range;
	*/
	public XFont getFont()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getFont();
	}

	/**
		Sets the font for this Range
	*/
	public void setFont(XFont font)
		throws BasicErrorException
	{
		m_actualRangeImpl.setFont(font);
	}

	/**
		Returns a Document object that represents a document that contains a specified object.
		@return Provided as casted, see getCastedParent()
	*/
	public XDocument getDocument()
			throws BasicErrorException
	{
		// Gives the same result as getCastedParent, including its fallback through the model.
		return getCastedParent();
	}

	/**
		Returns the starting character position of a range.
	*/
	public int getStart()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getStart();
	}

	/**
		Returns the ending character position of a range.
	*/
	public int getEnd()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getEnd();
	}

	/**
		Sets and returns the bold property for the current range.
	*/
	public int getBold()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getBold();
	}

	/**
		Sets and returns the bold property for the current range.
	*/
	public void setBold(int value)
		throws BasicErrorException
	{
		m_actualRangeImpl.setBold(value);
	}

	/**
		Sets and returns the underline property for the current range.
	*/
	public int getUnderline()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getUnderline();
	}

	/**
		Sets and returns the underline property for the current range.
	*/
	public void setUnderline(int value)
		throws BasicErrorException
	{
		m_actualRangeImpl.setUnderline(value);
	}

	/**
		Sets or returns the italic property for the current range.
	*/
	public int getItalic()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getItalic();
	}

	/**
		Sets or returns the italic property for the current range.
	*/
	public void setItalic(int value)
		throws BasicErrorException
	{
		m_actualRangeImpl.setItalic(value);
	}

	/**
		Returns or sets the case for the text characters.
	*/
	public int getCase()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getCase();
	}

	/**
		Returns or sets the case for the text characters.
	*/
	public void setCase(int value)
		throws BasicErrorException
	{
		m_actualRangeImpl.setCase(value);
	}

	/**
		Returns or sets the name of the paragraph style applied to the first paragraph in the range.
	*/
	public Object getStyle()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getStyle();
	}

	/**
		Returns or sets the name of the paragraph style applied to the first paragraph in the range.
	*/
	public void setStyle(Object style)
		throws BasicErrorException
	{
		m_actualRangeImpl.setStyle(style);
	}

	/**
		Returns the Borders collection, which represents the borders of the current range.
	*/
	public XBorders getBorders()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getBorders();
	}

	/**
		@returns The paragraphs contained within the range.
	*/
	public XParagraphs getParagraphs()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getParagraphs();
	}

	/**
		Identifies the formatting for the paragraphs in a range.
	*/
	public XParagraphFormat getParagraphFormat()
		throws BasicErrorException
	{
		return m_actualRangeImpl.getParagraphFormat();
	}

	/**
		Returns an paragraph object that repypresents the specified paragraph within a document range.
	*/
	public XParagraph getParagraph(int index)
		throws BasicErrorException
	{
		return m_actualRangeImpl.getParagraph(index);
	}

	/**
		Causes the range or selection to collapse to its starting or ending position.
	*/
	public void Collapse(Object direction)
		throws BasicErrorException
	{
			m_actualRangeImpl.Collapse(direction);
	}

	/**
		Selects the text located at this location object's range.
	*/
	public void Select()
		throws BasicErrorException
	{
		m_actualRangeImpl.Select();
	}

	/**
		Sorts the range (in alphabetical, numeric, or chronological order).
	*/
	public void Sort(Object field1, Object order1, Object field2,
   			Object order2, Object field3, Object order3,
   			Object sortColumn, Object headerText,
   			Object fieldNumber, Object separator,
   			Object sortFieldType, Object sortOrder,
   			Object caseSensitive, Object bidiSort,
   			Object ignoreThe, Object ignoreKashida,
   			Object ignoreDiacritics, Object ignoreHe,
   			Object languageID)
   		throws BasicErrorException
	{
			m_actualRangeImpl.Sort(field1, order1, field2, order2, field3, order3,
   				sortColumn, headerText, fieldNumber, separator, sortFieldType, sortOrder,
   				caseSensitive, bidiSort, ignoreThe, ignoreKashida,
   				ignoreDiacritics, ignoreHe, languageID);
	}

	/**
		Adds specified text at the beginning of the range, adjusting the starting position to include it.
		@param text A String object that contains the text you want to prepend to the range.
	*/
	public void InsertBefore(String text)
		throws BasicErrorException
	{
			m_actualRangeImpl.InsertBefore(text);
	}

	/**
		Adds the specified text at the end of the range, adjust the ending position to include it
		@param text A String object that contains the text you want to append to the range.
	*/
	public void InsertAfter(String text)
		throws BasicErrorException
	{
			m_actualRangeImpl.InsertAfter(text);
	}

	/**
		Returns a range object that represents a range (in the direction of the end of the document) starting at the end of the current range.
	*/
	public XRange Next(Object unit, Object count)
		throws BasicErrorException
	{
		return m_actualRangeImpl.Next(unit, count);
	}

	/**
		This property returns a range object that represents a range (in the direction of the beginning of the document) ending at the beginning of the current range.
	*/
	public XRange Previous(Object unit, Object count)
		throws BasicErrorException
	{
			return m_actualRangeImpl.Previous( unit, count);
	}

	/**
		Returns the first position in a range.
	*/
	public int StartOf(Object unit, Object extend)
		throws BasicErrorException
	{
			return m_actualRangeImpl.StartOf( unit, extend);
	}

	/**
		Returns the end position of a range, cell, column, or row.
	*/
	public int EndOf(Object unit, Object extend)
		throws BasicErrorException
	{
			return m_actualRangeImpl.EndOf(unit, extend);
	}

	/**
		Moves the starting and ending values for a range or selection by the unit and number you specify.
	*/
	public int Move(Object unit, Object count)
		throws BasicErrorException
	{
			return m_actualRangeImpl.Move(unit, count);
	}

	/**
		Moves the starting position of the specified range object by the specified number of units.
	*/
	public int MoveStart(Object unit, Object count)
		throws BasicErrorException
	{
			return m_actualRangeImpl.MoveStart(unit, count);
	}

	/**
		Moves the ending position of the specified range object by the specified number of units.
	*/
	public int MoveEnd(Object unit, Object count)
		throws BasicErrorException
	{
			return m_actualRangeImpl.MoveEnd(unit, count);
	}

	/**
		Moves the starting and ending values for a range or selection by the unit and number you specify.
	*/
	public int MoveWhile(String group, Object count)
		throws BasicErrorException
	{
			return m_actualRangeImpl.MoveWhile(group, count);
	}

	/**
		Moves the starting position of the specified range object by the specified number of units.
	*/
	public int MoveStartWhile(String group, Object count)
		throws BasicErrorException
	{
			return m_actualRangeImpl.MoveStartWhile(group, count);
	}

	/**
		Moves the ending position of the specified range object by the specified number of units.
	*/
	public int MoveEndWhile(String group, Object count)
		throws BasicErrorException
	{
			return m_actualRangeImpl.MoveEndWhile(group, count);
	}

	/**
		Moves the starting and ending values for a range or selection by the unit and number you specify.
	*/
	public int MoveUntil(String bounds, Object count)
		throws BasicErrorException
	{
			return m_actualRangeImpl.MoveUntil( bounds, count);
	}

	/**
		Moves the starting position of the specified range object by the specified number of units.
	*/
	public int MoveStartUntil(String bounds, Object count)
		throws BasicErrorException
	{
			return m_actualRangeImpl.MoveStartUntil(bounds, count);
	}

	/**
		Moves the ending position of the specified range object by the specified number of units.
	*/
	public int MoveEndUntil(String bounds, Object count)
		throws BasicErrorException
	{
			return m_actualRangeImpl.MoveEndUntil(bounds, count);
	}

	/**
		Expands the current range to include the rest of the word, sentence, or paragraph.
	*/
	public int Expand(Object unit)
		throws BasicErrorException
	{
			return m_actualRangeImpl.Expand(unit);
	}

	/**
		Removes the text or object in the object's range, and places it on the Clipboard
	*/
	public void Cut()
		throws BasicErrorException
	{
			m_actualRangeImpl.Cut();
	}

	/**
		Copies the range or selection to the Clipboard.
	*/
	public void Copy()
		throws BasicErrorException
	{
			m_actualRangeImpl.Copy();
	}

	/**
		Inserts the contents of the Clipboard at the specified range.
	*/
	public void Paste()
		throws BasicErrorException
	{
			m_actualRangeImpl.Paste();
	}

	/**
		Deletes the range of text
	*/
	public void Delete(Object unit, Object count)
		throws BasicErrorException
	{
		m_actualRangeImpl.Delete(unit, count);
	}

	/**
		Inserts the date or time at the specified range,
		replacing the range contents if it isn't collapsed.
	*/
	public void InsertDateTime(Object dateTimeFormat, Object insertAsField,
			Object insertFullWidth, Object dateLanguage,
			Object calendarType)
		throws BasicErrorException
	{
		m_actualRangeImpl.InsertDateTime(dateTimeFormat, insertAsField,
			insertFullWidth, dateLanguage, calendarType);
	}

	/**
		Inserts the contents of a file into the pecified range.
	*/
	public void InsertFile(Object fileName, Object range,
			Object confirmConversions, Object link, Object attachment)
		throws BasicErrorException
	{
		m_actualRangeImpl.InsertFile( fileName, range,
			confirmConversions, link, attachment);
	}

	/**
		Inserts a line or page break at the specified range.
	*/
	public void InsertBreak(int type)
		throws BasicErrorException
	{
		m_actualRangeImpl.InsertBreak(type);
	}

	/**
		Inserts a paragraph mark at the specified range, replacing the range contents if the range
			is not collapsed.
	*/
	public void InsertParagraph()
		throws BasicErrorException
	{
		m_actualRangeImpl.InsertParagraph();
	}

	/**
		Inserts a paragraph mark at the specified range, replacing the range contents if the range
			is not collapsed.
	*/
	public void InsertParagraphBefore()
		throws BasicErrorException
	{
		m_actualRangeImpl.InsertParagraphBefore();
	}

	/**
		Inserts a paragraph mark at the specified range, replacing the range contents if the range
			is not collapsed.
	*/
	public void InsertParagraphAfter()
		throws BasicErrorException
	{
			m_actualRangeImpl.InsertParagraphAfter();
	}

	/**
		Expands the specified range to include the entire story.
	*/
	public void WholeStory()
		throws BasicErrorException
	{
			m_actualRangeImpl.WholeStory();
	}

	/**
		Returns a collection tables.
	*/
	public XTables getTables()
		throws BasicErrorException
	{
			return m_actualRangeImpl.getTables();
	}

	/**
		Returns the rows in a Word XTable result.
	*/
	public XWriterTableRows getRows()
		throws BasicErrorException
	{
			return m_actualRangeImpl.getRows();
	}

	/**
		Returns the columns in a XTable result.
	*/
	public XWriterTableColumns getColumns()
		throws BasicErrorException
	{
			return m_actualRangeImpl.getColumns();
	}

	/**
		Returns the cells in a Word XTable result.
	*/
	public XWriterTableCells Cells()
		throws BasicErrorException
	{
			return m_actualRangeImpl.Cells();
	}

	/**
		Returns the collection of hyperlinks associated with the specified range.
	*/
	public XHyperlinks Hyperlinks()
		throws BasicErrorException
	{
			return m_actualRangeImpl.Hyperlinks();
	}

	/**
		Checks the spelling of the range.
	*/
	public void CheckSpelling(Object MainDictionary, Object CustomDictionary1, Object CustomDictionary2,
		Object CustomDictionary3, Object CustomDictionary4, Object IgnoreUppercase, Object AlwaysSuggest,
		Object SpellingLanguage, Object IgnoreNumbers, Object IgnoreMixedDigits, Object DirectFromWizard, 
		Object Goback)
		throws BasicErrorException
	{
			m_actualRangeImpl.CheckSpelling(MainDictionary, CustomDictionary1,
				CustomDictionary2, CustomDictionary3, CustomDictionary4,
				IgnoreUppercase, AlwaysSuggest, SpellingLanguage, IgnoreNumbers,
				IgnoreMixedDigits, DirectFromWizard, Goback);
	}

	/**
		Returns the bookmarks for the document
	*/
	public XBookmarks getBookmarks()
		throws BasicErrorException
	{
			return m_actualRangeImpl.getBookmarks();
	}

	/**
		Returns the PageSetup object.
	*/
	public XPageSetup PageSetup()
		throws BasicErrorException
	{
			return m_actualRangeImpl.PageSetup();
	}

	/**
		Returns a set of words from the specified range or selection (read-only).
	*/
	public XWords Words()
		throws BasicErrorException
	{
			return m_actualRangeImpl.Words();
	}

	/**
		Returns or sets the orientation of text within a range.
	*/
	public int getOrientation()
		throws BasicErrorException
	{
			return m_actualRangeImpl.getOrientation();
	}

	/**
		Returns or sets the orientation of text within a range.
	*/
	public void setOrientation(int orient)
		throws BasicErrorException
	{
			m_actualRangeImpl.setOrientation(orient);
	}

	/**
		Returns or sets the NoProofing range and font attribute. True if no spell checking
		or grammar checking is performed; otherwise returns False.
	*/
	public Object getNoProofing()
		throws BasicErrorException
	{
			return m_actualRangeImpl.getNoProofing();
	}

	/**
		Returns or sets the NoProofing range and font attribute. True if no spell checking
		or grammar checking is performed; otherwise returns False.
	*/
	public void setNoProofing(Object noProof)
		throws BasicErrorException
	{
			m_actualRangeImpl.setNoProofing(noProof);
	}

	/**
		Returns the collection of characters
	*/
	public XCharacters Characters()
		throws BasicErrorException
	{
			return m_actualRangeImpl.Characters();
	}

	/**
		Returns the Fields collection.
	*/
	public XFields Fields()
		throws BasicErrorException
	{
			return m_actualRangeImpl.Fields();
	}

	/**
		Returns a ListFormatting object for the specified list
	*/
	public XListFormat ListFormat()
		throws BasicErrorException
	{
			return m_actualRangeImpl.ListFormat();
	}

	/**
		Returns a Find object that can be used to perform a find or find and
		replace operation in a range or selection.
	*/
	public XFind Find()
		throws BasicErrorException
	{
			return m_actualRangeImpl.Find();
	}

	/**
		Returns the language identifier associated with the current range object.
	*/
	public int getLanguageID()
		throws BasicErrorException
	{
			return m_actualRangeImpl.getLanguageID();
	}

	/**
		Sets the language identifier associated with the current range object.
	*/
	public void setLanguageID(int languageID)
		throws BasicErrorException
	{
			m_actualRangeImpl.setLanguageID(languageID);
	}

	/**
		Returns information about the specified range or selection.
	*/
	public int Information(int type)
		throws BasicErrorException
	{
			return m_actualRangeImpl.Information(type);
	}

	/**
		Returns a Range object that represents a location or range on which
		the range object is based.
	*/
	public XRange GoTo(Object What, Object Which,
		Object Count, Object Name)
		throws BasicErrorException
	{
		return m_actualRangeImpl.GoTo(What, Which, Count, Name);
	}

	/**
		Moves a document's starting or ending position by the specified number of units
		and returns the previous unit position.
	*/
	protected int previousUnit(int unit, int count, boolean shrink)
		throws BasicErrorException
	{
			// Only delegates implementing XRangeDelegateIfc can move by unit. For any other
			// delegate this returns 0 without moving anything.
			if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
				return ((XRangeDelegateIfc) m_actualRangeImpl)
					.previousUnit(unit, count, shrink);
			return 0;
	}

	/**
		Moves a document's starting or ending position by the specified number of units
		and returns the next unit position.
	*/
	protected int nextUnit(int unit, int count, boolean expand)
		throws BasicErrorException
	{
		// Same fallback as previousUnit: 0 and no movement when the delegate lacks
		// XRangeDelegateIfc.
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			return ((XRangeDelegateIfc) m_actualRangeImpl)
				.nextUnit(unit, count, expand);
		return 0;
	}

	/**
		Returns the range between the given start and end ranges,
		or null if the wrapped implementation does not support it
	*/
	public XRange Range(XRange start, XRange end)
		throws BasicErrorException
	{
		// A null result means the delegate lacks XRangeDelegateIfc, not that start and end enclose
		// nothing, so callers must check for it.
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			return ((XRangeDelegateIfc) m_actualRangeImpl).Range(start, end);
		return null;
	}

	/**
	 * Returns the start as a range of its own, or null when the delegate lacks XRangeDelegateIfc.
	 */
	public XRange getStartAsRange()
		throws BasicErrorException
	{
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			return ((XRangeDelegateIfc) m_actualRangeImpl).getStartAsRange();
		return null;
	}

	/**
	 * Returns the end as a range of its own, or null under the same condition as getStartAsRange.
	 */
	public XRange getEndAsRange()
		throws BasicErrorException
	{
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			return ((XRangeDelegateIfc) m_actualRangeImpl).getEndAsRange();
		return null;
	}


	/**
	 * Sets the starting character position. It is ignored without error when the delegate lacks
	 * XRangeDelegateIfc.
	 */
	public void setStart(int start)
		throws BasicErrorException
	{
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			((XRangeDelegateIfc) m_actualRangeImpl).setStart(start);
	}

	/**
	 * Same as setStart for the ending position, and likewise ignored for other delegates.
	 */
	public void setEnd(int end)
			throws BasicErrorException
	{
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			((XRangeDelegateIfc) m_actualRangeImpl).setEnd(end);
	}

	/**
	 * Unlike setRange(XRange, XRange), which every delegate receives through XRange, this integer
	 * form acts only on XRangeDelegateIfc delegates and otherwise does nothing.
	 */
	public void SetRange(int start, int end)
		throws BasicErrorException
	{
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			((XRangeDelegateIfc) m_actualRangeImpl).SetRange(start, end);
	}

	/**
	 * Returns 0 when the delegate lacks XRangeDelegateIfc, so 0 alone does not show whether
	 * anything was extended.
	 */
	public int extendNext(boolean toEnd)
		throws BasicErrorException
	{
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			return ((XRangeDelegateIfc) m_actualRangeImpl).extendNext(toEnd);
		return 0;
	}

	/**
		Sets the end position
	*/
	public void setEndRange(XTextRange range)
		throws BasicErrorException
	{
		// Ignored without error for delegates without XRangeDelegateIfc.
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			((XRangeDelegateIfc) m_actualRangeImpl).setEndRange(range);
	}

	/**
		This property gets the XTextCursor cursor that defines the
			range
	*/
	public XTextCursor getXTextCursor()
		throws BasicErrorException
	{
		// Returns null when the delegate lacks XRangeDelegateIfc, so callers must check the result
		// before using the cursor.
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			return ((XRangeDelegateIfc) m_actualRangeImpl).getXTextCursor();
		return null;
	}

	/**
		This property sets the XTextCursor cursor that defines the
			range
	*/
	public void setXTextCursor(XTextCursor cursor)
		throws BasicErrorException
	{
		// Ignored for delegates without XRangeDelegateIfc, so a later getXTextCursor does not
		// return this cursor.
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			((XRangeDelegateIfc) m_actualRangeImpl).setXTextCursor(cursor);
	}

	/**
		This property gets the XText object associated with
			cursor
	*/
	public XText getXText()
		throws BasicErrorException
	{
		// Returns null when the delegate lacks XRangeDelegateIfc.
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			return ((XRangeDelegateIfc) m_actualRangeImpl).getXText();
		return null;
	}

	/**
		This property sets the XText object associated with
			cursor
	*/
	public void setXText(XText xText)
		throws BasicErrorException
	{
		// Ignored for delegates without XRangeDelegateIfc, so a later getXText still returns null.
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			((XRangeDelegateIfc) m_actualRangeImpl).setXText(xText);
	}

	/**
		Returns whether the range may span the end of the document
	*/
	public boolean getMaySpanEndOfDocument()
	{
		// Declared without BasicErrorException. It reports false for delegates without
		// XRangeDelegateIfc, the same answer as a range that may not span the end.
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			return ((XRangeDelegateIfc) m_actualRangeImpl)
				.getMaySpanEndOfDocument();
		return false;
	}

	/**
		Sets whether the range may span the end of the document
	*/
	public void setMaySpanEndOfDocument(boolean maySpanEndOfDocument)
	{
		// Ignored for delegates without XRangeDelegateIfc, so a later get still returns false.
		if ( m_actualRangeImpl instanceof XRangeDelegateIfc )
			((XRangeDelegateIfc) m_actualRangeImpl)
				.setMaySpanEndOfDocument(maySpanEndOfDocument);
	}
	
	/* return statistics about the range. */
	public int ComputeStatistics(int statistic)
		throws BasicErrorException
	{
		return m_actualRangeImpl.ComputeStatistics(statistic);
	}

	/**
	 * The hash follows the delegate's hashCode rather than this wrapper's. Each constructor
	 * creates its own delegate, so no two wrappers built here share one.
	 */
	public int hashCode()
	{
		return (int)m_actualRangeImpl.hashCode();
	}

	/**
		Gets the XSpellingSuggestions object for the range
	*/
	public XSpellingSuggestions GetSpellingSuggestions(Object dictionaryName, Object IgnoreUppercase,
			Object MainDictionary, Object SuggestionMode, Object CustomDictionary,
			Object SpellingLanguage, Object IgnoreUppercaseSet, Object doHyphenate,
			Object hyphenateAfterCharsLeft, Object hyphenateBeforeCharsRight,
			Object hyphenIndentChars, Object hyphenateCapitalizedWords,
			Object hyphenateLastWord)
		throws BasicErrorException
	{
			return m_actualRangeImpl.GetSpellingSuggestions(dictionaryName,
			   IgnoreUppercase, MainDictionary, SuggestionMode, CustomDictionary,
			   SpellingLanguage, IgnoreUppercaseSet, doHyphenate,
			   hyphenateAfterCharsLeft, hyphenateBeforeCharsRight,
			   hyphenIndentChars, hyphenateCapitalizedWords, hyphenateLastWord);
	}
}
