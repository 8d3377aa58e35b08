package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.BreakType;
import com.sun.star.style.LineSpacing;
import com.sun.star.style.LineSpacingMode;
import com.sun.star.style.ParagraphAdjust;
import com.sun.star.text.XParagraphCursor;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.UnoRuntime;

import java.util.Vector;

/**
 * Maps Word-style paragraph format calls onto the UNO paragraph properties of a range. Word sizes
 * are in points, and the stored properties are in hundredths of a millimetre.
 */
public class ParagraphFormatImpl extends HelperInterfaceAdaptor implements XParagraphFormat, XUnoAccess
{
  protected static final String __serviceName = "com.sun.star.helper.writer.ParagraphFormat";

  private RangeImpl m_rangeImpl;
  private XParagraphCursor xParaCursor;

  private final static int CHARACTER_INDENT_FACTOR = 12;
  private final static int AUTO_MARGIN = 423; // Value for "Auto" paragraph margin
  private final static int PERCENT100 = 100;
  private final static int PERCENT150 = 150;
  private final static int PERCENT200 = 200;
  // TODO: Internationalize
  private final static String HEADING = "Heading";
  // TODO: Is there a more appropriate max for this?
  private final static int MAX_GRID_LINE = 32767;
  // TODO: Is there a more appropriate max for this?
  private final static int MAX_SPACE = 1584;
  // Constants for positions in spacing structure (modes & heights)
  private final static int MODE = 0;
  private final static int HEIGHT = 1;

  // To hold the state of whether a CharacterUnit indent has been set
  // so the measurements from CharacterUnit and normal indents are not
  // mixed.
  private boolean bCharacterUnitIndentIsSet = false;

  public ParagraphFormatImpl( RangeImpl rangeImpl ) 
  {
    super( __serviceName, rangeImpl );

    m_rangeImpl = rangeImpl;

    // The cursor is created from the document's main text over this object's range. All property
    // reads and writes below go through xParaCursor.
    XTextCursor cursor =
      ((XTextDocument)UnoRuntime.queryInterface(XTextDocument.class,
						m_rangeImpl.getXModel())).
      getText().
      createTextCursorByRange(getXTextRange());

    // Get XParaCursor from range. Needed to get para property info.
    this.xParaCursor = (XParagraphCursor)UnoRuntime.queryInterface(XParagraphCursor.class, cursor);
  }

  public XRange getParent()
  {
    return (XRange)getParentHelper();
  }

  public XBorders getBorders() throws BasicErrorException
  {
    XRange parent = getParent();
    BordersImpl bordersImpl = null;
    // Each failure path stores its exception here so it is reported at one place. bordersImpl
    // stays null on all of them.
    com.sun.star.uno.Exception nsx = null;

    try {
      // Borders are built only when the parent is a RangeImpl.
      if(parent instanceof RangeImpl) {
        bordersImpl = new BordersImpl(this, xParaCursor);
      } else {
        nsx = new NoSupportException("Cannot create borders object");
      }
    } catch(IllegalArgumentException iax) {
      nsx = iax;
    } catch(NoSupportException nsx1) {
      nsx = nsx1;
    }

    if(nsx != null) {
      DebugHelper.exception(nsx);
    }

    return bordersImpl;
  }

  public void setAlignment( int alignment ) throws BasicErrorException
  {
    ParagraphAdjust paraAdjust = getStarOfficeAlignment(alignment);
    setPropertyValue("ParaAdjust", paraAdjust);
  }

  public int getAlignment() throws BasicErrorException
  {
    int alignment = 0;

    Object paraAdjustObj = getPropertyValue("ParaAdjust");
    try {
      alignment = NumericalHelper.toInt(paraAdjustObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }
    return getMSWordAlignment(alignment);
  }

  public double getCharacterUnitFirstLineIndent() throws BasicErrorException
  {
    int indent = 0;

    Object indentObj = getPropertyValue("ParaFirstLineIndent");
    try {
      indent = NumericalHelper.toInt(indentObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }

    // Returns measurement measured by the character height
    return WriterUtilities.hundredthsMillimeterToPoints(indent)/(double)CHARACTER_INDENT_FACTOR;
  }

  public void setCharacterUnitFirstLineIndent( double value ) throws BasicErrorException
  {
    // Factor by character height
    int indentValue = 
      WriterUtilities.pointsToHundredthsMillimeter(
        (float)(value*CHARACTER_INDENT_FACTOR));
    setPropertyValue("ParaFirstLineIndent", new Integer(indentValue));

    // Prevent any regular indent settings now
    bCharacterUnitIndentIsSet = true;
  }

  public double getCharacterUnitLeftIndent() throws BasicErrorException
  {
    int indent = 0;

    Object indentObj = getPropertyValue("ParaLeftMargin");
    try {
      indent = NumericalHelper.toInt(indentObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }

    return WriterUtilities.hundredthsMillimeterToPoints(indent)/(double)CHARACTER_INDENT_FACTOR;
  }

  public void setCharacterUnitLeftIndent( double value ) throws BasicErrorException
  {
    int indentValue = 
      WriterUtilities.pointsToHundredthsMillimeter(
        (float)value*CHARACTER_INDENT_FACTOR); // Factor by character height
    setPropertyValue("ParaLeftMargin", new Integer(indentValue));

    // Prevent any regular indent settings now
    bCharacterUnitIndentIsSet = true;
  }

  public double getCharacterUnitRightIndent() throws BasicErrorException
  {
    int indent = 0;

    Object indentObj = getPropertyValue("ParaRightMargin");
    try {
      indent = NumericalHelper.toInt(indentObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }

    return WriterUtilities.hundredthsMillimeterToPoints(indent)/(double)CHARACTER_INDENT_FACTOR;
  }

  public void setCharacterUnitRightIndent( double value ) throws BasicErrorException
  {
    int indentValue = 
      WriterUtilities.pointsToHundredthsMillimeter(
        (float)value*CHARACTER_INDENT_FACTOR); // Factor by character height
    setPropertyValue("ParaRightMargin", new Integer(indentValue));

    // Prevent any regular indent settings now
    bCharacterUnitIndentIsSet = true;
  }

  public double getFirstLineIndent() throws BasicErrorException  
  {
    int indent = 0;

    Object indentObj = getPropertyValue("ParaFirstLineIndent");
    try {
      indent = NumericalHelper.toInt(indentObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }
    return WriterUtilities.hundredthsMillimeterToPoints(indent);
  }

  public void setFirstLineIndent( double value ) throws BasicErrorException  
  {
    // Once this instance sets a character-unit indent, this setter and the other two regular
    // indent setters do nothing on this instance from then on. Nothing shown resets it.
    if (!bCharacterUnitIndentIsSet) {
      int indentValue = WriterUtilities.pointsToHundredthsMillimeter((float)value);
      setPropertyValue("ParaFirstLineIndent", new Integer(indentValue));
    }
  }

  public double getLeftIndent() throws BasicErrorException  
  {
    int indent = 0;

    Object indentObj = getPropertyValue("ParaLeftMargin");
    try {
      indent = NumericalHelper.toInt(indentObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }
    return WriterUtilities.hundredthsMillimeterToPoints(indent);
  }

  public void setLeftIndent( double value ) throws BasicErrorException  
  {
    if (!bCharacterUnitIndentIsSet) {
      int indentValue = WriterUtilities.pointsToHundredthsMillimeter((float)value);
      setPropertyValue("ParaLeftMargin", new Integer(indentValue));
    }
  }

  public double getRightIndent() throws BasicErrorException  
  {
    int indent = 0;

    Object indentObj = getPropertyValue("ParaRightMargin");
    try {
      indent = NumericalHelper.toInt(indentObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }
    return WriterUtilities.hundredthsMillimeterToPoints(indent);
  }

  public void setRightIndent( double value ) throws BasicErrorException  
  {
    if (!bCharacterUnitIndentIsSet) {
      int indentValue = WriterUtilities.pointsToHundredthsMillimeter((float)value);
      setPropertyValue("ParaRightMargin", new Integer(indentValue));
    }
  }

  public void setHyphenation( boolean enableHyphenation ) throws BasicErrorException  
  {
    Boolean bEnableHyphenation = enableHyphenation?Boolean.TRUE:Boolean.FALSE;
    setPropertyValue("ParaIsHyphenation", bEnableHyphenation);
  }

  public boolean getHyphenation() throws BasicErrorException  
  {
    boolean hyphenation = false;

    Object hyphenationObj = getPropertyValue("ParaIsHyphenation");
    try {
      hyphenation=NumericalHelper.toBoolean(hyphenationObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }
    return hyphenation;
  }

  public void setKeepTogether( boolean enableKeepTogether ) throws BasicErrorException  
  {
    // ParaSplit allows splitting, the inverse of keep together
    Boolean bEnableKeepTogether = enableKeepTogether?Boolean.FALSE:Boolean.TRUE;
    setPropertyValue("ParaSplit", bEnableKeepTogether);
  }

  public boolean getKeepTogether() throws BasicErrorException  
  {
    boolean keepTogether = false;

    Object keepTogetherObj = getPropertyValue("ParaSplit");
    try {
      keepTogether=!NumericalHelper.toBoolean(keepTogetherObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }
    return keepTogether;
  }

  public void setKeepWithNext( boolean enableKeepWithNext ) throws BasicErrorException  
  {
    Boolean bEnableKeepWithNext = enableKeepWithNext?Boolean.TRUE:Boolean.FALSE;
    // Word's keep-with-next is stored in ParaKeepTogether.
    setPropertyValue("ParaKeepTogether", bEnableKeepWithNext);
  }

  public boolean getKeepWithNext() throws BasicErrorException  
  {
    boolean keepWithNext = false;

    Object keepWithNextObj = getPropertyValue("ParaKeepTogether");
    try {
      keepWithNext=NumericalHelper.toBoolean(keepWithNextObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }
    return keepWithNext;
  }

  public void setNoLineNumber( boolean definstance ) throws BasicErrorException
  {
    // Property value is "count this line", the inverse of "no line number"
    Boolean dontNumberLine = definstance?Boolean.FALSE:Boolean.TRUE;
    setPropertyValue("ParaLineNumberCount", dontNumberLine);
  }

  public boolean getNoLineNumber() throws BasicErrorException
  {
    boolean noLineNumber = false;

    // Property value is "count this line", the inverse of "no line number"
    Object dontNumberLineObj = getPropertyValue("ParaLineNumberCount");
    try
    {
      noLineNumber = NumericalHelper.toBoolean(dontNumberLineObj);
    }
    catch(com.sun.star.lang.IllegalArgumentException iax)
    {
      DebugHelper.exception(iax);
    }

    // The inversion runs after the catch, so a failed conversion reports true.
    noLineNumber = !noLineNumber;
    return noLineNumber;
  }

  public void setPageBreakBefore( boolean pageBreakBefore ) throws BasicErrorException
  {
    Object breakObj = getPropertyValue("BreakType");
    BreakType breakType = (BreakType)breakObj;
    int type = breakType.getValue();

    if (!pageBreakBefore)
    {
      // These have a page break before, and we need to remove it to get false
      if (type == BreakType.PAGE_BOTH_value)
        breakType = BreakType.PAGE_AFTER;
      else if (type == BreakType.PAGE_BEFORE_value)
        breakType = BreakType.NONE;
    }
    else // pageBreakBefore is true
    {
      // Adding a break before keeps an existing break after: PAGE_AFTER becomes PAGE_BOTH.
      if (type == BreakType.NONE_value)
        breakType = BreakType.PAGE_BEFORE;
      else if (type == BreakType.PAGE_AFTER_value)
        breakType = BreakType.PAGE_BOTH;
    }

    setPropertyValue("BreakType", breakType);
  }

  public boolean getPageBreakBefore() throws BasicErrorException
  {
    Object breakObj = 0;
    int type = 0;
    boolean ret = false;

    breakObj = getPropertyValue("BreakType");
    BreakType breakType = (BreakType)breakObj;
    type = breakType.getValue();

    // PAGE_BOTH counts as true because it includes a break before.
    if (type == BreakType.PAGE_BEFORE_value ||
        type == BreakType.PAGE_BOTH_value)
      ret = true;
   
    return ret;
  }

  public void setOutlineLevel( int outlineLevel ) throws BasicErrorException
  {
    // Only the body text level (10) is supported
    if (outlineLevel != 10)
      // TODO & Low Priority: Read/write outline level
      DebugHelper.exception(73, "OutlineLevel");
  }

  public int getOutlineLevel() throws BasicErrorException
  {
    // Body text is the default
    int level = 10;

    try
    {
      // Outline levels are determined from the heading style
      Object nameObj = getPropertyValue("ParaStyleName");
      String paraStyleName = NumericalHelper.toString(nameObj);
      // The name needs at least one character after "Heading" plus one separator. For example,
      // "Heading 3" (length 9 > 8) yields substring "3" and level 3. "Heading" or "Heading1" keep
      // level 10.
      if (paraStyleName.startsWith(HEADING) &&
          paraStyleName.length() > HEADING.length()+1)
      {
        // The text after "Heading " is the outline level
        level = NumericalHelper.toInt(paraStyleName.substring(HEADING.length()+1));
      }
    }
    catch(com.sun.star.lang.IllegalArgumentException iax)
    {
      DebugHelper.exception(iax);
    }

    return level;
  }

  public float getLineUnitBefore() throws BasicErrorException
  {
    // This is float division: 24 pt of space before gives 2 line units.
    return getSpaceBefore()/CHARACTER_INDENT_FACTOR;
  }

  public void setLineUnitBefore( float value ) throws BasicErrorException
  {
    // Make sure it's within the allowed number of grid lines
    if ((value<0.0) || (value>MAX_GRID_LINE))
      DebugHelper.exception(14, "GridLine");

    // Scale up by the character height
    setSpaceBefore(value*CHARACTER_INDENT_FACTOR);
  }

  public float getLineUnitAfter() throws BasicErrorException
  {
    return getSpaceAfter()/CHARACTER_INDENT_FACTOR;
  }

  public void setLineUnitAfter( float value ) throws BasicErrorException
  {
    // Make sure it's within the allowed number of grid lines
    if ((value<0.0) || (value>MAX_GRID_LINE))
      DebugHelper.exception(14, "GridLine");

    // Scale up by the character height
    setSpaceAfter(value*CHARACTER_INDENT_FACTOR);
  }

  public void setSpaceAfter( float value ) throws BasicErrorException
  {
    // Make sure it's no more than 1584 points
    if ((value<0.0) || (value>MAX_SPACE))
      DebugHelper.exception(14, "GridLine");

    int margin = WriterUtilities.pointsToHundredthsMillimeter(value);
    setPropertyValue("ParaBottomMargin", new Integer(margin));
  }

  public float getSpaceAfter() throws BasicErrorException
  {
    int space = 0;

    Object marginObj = getPropertyValue("ParaBottomMargin");
    try {
      // Space after is the bottom margin
      space = NumericalHelper.toInt(marginObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }

    return WriterUtilities.hundredthsMillimeterToPoints(space);
  }

  public void setSpaceAfterAuto( boolean rAuto ) throws BasicErrorException
  {
      // The space isn't actually auto in StarOffice but we can
      // set it to be one space

      // Use 1 line width
      float value = rAuto?1.0F:0.0F;

      setLineUnitAfter(value);
  }

  public boolean getSpaceAfterAuto() throws BasicErrorException
  {
    boolean rAuto = false;
    int space = 0;

    // The space isn't auto in StarOffice but we can
    // detect the case of a regular paragraph margin

    Object marginObj = getPropertyValue("ParaBottomMargin");
    try {
      // Space after is the bottom margin
      space = NumericalHelper.toInt(marginObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }

    // The value is auto if the value indicates 1 line width
    if (space == AUTO_MARGIN)
      rAuto = true;
  
    return rAuto;
  }

  public void setSpaceBefore( float value ) throws BasicErrorException
  {
    // Make sure it's no more than 1584 points
    if ((value<0.0) || (value>MAX_SPACE))
      DebugHelper.exception(14, "GridLine");

    int margin = WriterUtilities.pointsToHundredthsMillimeter(value);
    setPropertyValue("ParaTopMargin", new Integer(margin));
  }

  public float getSpaceBefore() throws BasicErrorException
  {
    int space = 0;

    Object marginObj = getPropertyValue("ParaTopMargin");
    try {
      // Space before is the top margin
      space = NumericalHelper.toInt(marginObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }

    return WriterUtilities.hundredthsMillimeterToPoints(space);
  }

  public void setSpaceBeforeAuto( boolean rAuto ) throws BasicErrorException
  {
    // The space isn't actually auto in StarOffice but we can
    // set it to be one space

    // Use 1 line width
    float value = rAuto?1.0F:0.0F;

    setLineUnitBefore(value);
  }

  public boolean getSpaceBeforeAuto() throws BasicErrorException
  {
    boolean rAuto = false;
    int space = 0;

    // The space isn't auto in StarOffice but we can
    // detect the case of a regular paragraph margin

    Object marginObj = getPropertyValue("ParaTopMargin");
    try {
      // Space before is the top margin
      space = NumericalHelper.toInt(marginObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }

    // The value is auto if the value indicates 1 line width
    if (space == AUTO_MARGIN)
      rAuto = true;

    return rAuto;
  }

  public XShading Shading()
  {
    // A new shading wrapper is created on every call.
    XShading shading = new ShadingImpl(this);
    return shading;
  }

  public XTabStops getTabStops() throws BasicErrorException
  {
    return new TabStopsImpl(this, xParaCursor);
  }

  public void setTabStops( XTabStops tabStops ) throws BasicErrorException
  {
    // Only a TabStopsImpl is accepted. Its stops are written directly as ParaTabStops.
    if (tabStops instanceof TabStopsImpl)
    {
      // Allocate tab vector
      Vector tabs = new Vector();
      TabStopsImpl tabStopsImpl =(TabStopsImpl)tabStops;
      setPropertyValue("ParaTabStops", tabStopsImpl.getStops());
    }
    else
      DebugHelper.exception(14, "TabStops");
  }

  public boolean getWidowControl() throws BasicErrorException
  {
    boolean widowControlEnabled = false;
    byte widows = 0;
    byte orphans = 0;

    Object widowsObj = getPropertyValue("ParaWidows");
    Object orphansObj = getPropertyValue("ParaOrphans");
    try {
      widows=NumericalHelper.toByte(widowsObj);
      orphans=NumericalHelper.toByte(orphansObj);
    } catch(IllegalArgumentException iax) {
      DebugHelper.exception(iax);
    }
    // Widow control is on only when both counts are equal and above 1. For example, 2/2 and 3/3
    // give true, while 1/1 and 2/3 give false. The setter writes 2 or 1 to both, so its own values
    // round-trip.
    widowControlEnabled = (widows>1) && (orphans==widows);
    return widowControlEnabled;
  }

  public void setWidowControl( boolean widowControlEnabled ) throws BasicErrorException
  {
    // Both properties get the same value, which getWidowControl relies on.
    Byte widows = new Byte(widowControlEnabled?(byte)2:(byte)1);
    setPropertyValue("ParaOrphans", widows );
    setPropertyValue("ParaWidows", widows );
  }

  public void setLineSpacingRule( int lineSpacing ) throws BasicErrorException 
  {
    LineSpacing newLineSpacing = new LineSpacing();
    short[] spacingData = getStarOfficeLineSpacingFromRule(lineSpacing);
    newLineSpacing.Mode = spacingData[MODE];
    newLineSpacing.Height = spacingData[HEIGHT];
    setPropertyValue("ParaLineSpacing", newLineSpacing );
  }

  public int getLineSpacingRule() throws BasicErrorException 
  {
    int lineSpacingRule = 0;

    Object lineSpacingObj = getPropertyValue("ParaLineSpacing");
    LineSpacing lineSpacing = (LineSpacing)lineSpacingObj;
    short[] data = { lineSpacing.Mode, lineSpacing.Height };
    lineSpacingRule = getMSWordLineSpacingRule(data);
    return lineSpacingRule;
  }

  public void setLineSpacing( float value ) throws BasicErrorException 
  {
    // The current struct is read first so its mode decides how the new value is interpreted.
    LineSpacing lineSpacing = (LineSpacing)getPropertyValue("ParaLineSpacing");
    // Translate based on current mode
    short[] spacingData = getStarOfficeLineSpacing(value, lineSpacing.Mode);
    lineSpacing.Mode = spacingData[MODE];
    lineSpacing.Height = spacingData[HEIGHT];
    setPropertyValue("ParaLineSpacing", lineSpacing );
  }

  public float getLineSpacing() throws BasicErrorException 
  {
    float lineSpacing = 0.0F;
    Object lineSpacingObj = getPropertyValue("ParaLineSpacing");
    LineSpacing lineSpacingStruct = (LineSpacing)lineSpacingObj;
    short[] data = { lineSpacingStruct.Mode, lineSpacingStruct.Height };
    lineSpacing = getMSWordLineSpacing(data);
    return lineSpacing;
  }

  private short[] getStarOfficeLineSpacing( float value, short curMode )
  {
    short[] rData = new short[2];

    // Figure out the intended mode
    if (curMode==LineSpacingMode.MINIMUM ||
        curMode==LineSpacingMode.FIX)
    {
      rData[MODE] = curMode;
      // The height is stored as a short in hundredths of a millimetre. Values above about 928 pt
      // (32767 / 2540 * 72) do not fit.
      rData[HEIGHT] =
        (short)WriterUtilities.pointsToHundredthsMillimeter(value);
    }
    else if (value == 12.0F)
    {
      rData[MODE] = LineSpacingMode.PROP;
      rData[HEIGHT] = PERCENT100;
    }
    else if (value == 18.0F)
    {
      rData[MODE] = LineSpacingMode.PROP;
      rData[HEIGHT] = PERCENT150;
    }
    else if (value == 24.0F)
    {
      rData[MODE] = LineSpacingMode.PROP;
      rData[HEIGHT] = PERCENT200;
    }
    else
    {
      rData[MODE] = LineSpacingMode.FIX;
      rData[HEIGHT] =
        (short)WriterUtilities.pointsToHundredthsMillimeter(value);
    }

    return rData;
  }

  private float getMSWordLineSpacing( short[] data ) throws BasicErrorException 
  {
    float lineSpacing = 0.0F;
    // Non-proportional modes store an absolute height, while proportional mode stores a percentage
    // of a 12 pt line.
    if (data[MODE]!=LineSpacingMode.PROP)
    {
      // The "height" value actually represents points measured by 1/100 mm
      lineSpacing =
        WriterUtilities.hundredthsMillimeterToPoints(data[HEIGHT]);
    }
    else
    {
      // Proportional line spacing is a percent in the remaining heights
      lineSpacing = CHARACTER_INDENT_FACTOR*data[HEIGHT]/(float)PERCENT100;
    }
    return lineSpacing;
  }
  
  private short[] getStarOfficeLineSpacingFromRule( int rule ) throws BasicErrorException 
  {
    short[] rData = new short[2];

    try
    {
      switch (rule)
      {
        case 0: // single
          rData[MODE] = LineSpacingMode.PROP;
          rData[HEIGHT] = PERCENT100;
          break;

        case 1: // one point five
          rData[MODE] = LineSpacingMode.PROP;
          rData[HEIGHT] = PERCENT150;
          break;

        case 2: // double
          rData[MODE] = LineSpacingMode.PROP;
          rData[HEIGHT] = PERCENT200;
          break;

        case 3: // at least
          rData[MODE] = LineSpacingMode.MINIMUM;
          // At least, exactly and multiple all start from the current character height; the first
          // two convert it to hundredths of a millimetre.
          rData[HEIGHT] = getCharHeight();
          break;

        case 4: // exactly
          rData[MODE] = LineSpacingMode.FIX;
          rData[HEIGHT] = getCharHeight();
          break;

        // Rule 5 is written as PROP with the character height in percent of a 12 pt line.
        case 5: // multiple
          rData[MODE] = LineSpacingMode.PROP;
          rData[HEIGHT] = (short)Math.round(NumericalHelper.toFloat(getPropertyValue("CharHeight")) * PERCENT100 / CHARACTER_INDENT_FACTOR);
          break;

        default:
          DebugHelper.exception(14, "WdLineSpacing");
          break;
      }
    }
    catch( IllegalArgumentException iax)
    {
        DebugHelper.exception(iax);
    }

    return rData;
  }

  private int getMSWordLineSpacingRule( short[] data ) throws BasicErrorException 
  {
    // Translate spacing rule
    int result = 0;
    switch(data[MODE])
    {
      case(LineSpacingMode.PROP):
        switch(data[HEIGHT])
        {
          case(PERCENT100):
            result = 0; // single
            break;
          case(PERCENT150):
            result = 1; // one point five
            break;
          case(PERCENT200):
            result = 2; // double
            break;
          default:
            // Any proportional percentage other than 100, 150 or 200 is reported as multiple.
            result = 5; // multiple
        }
        break;

      case(LineSpacingMode.MINIMUM):
        result = 3; // at least
        break;

      // Leading and fixed modes both read back as exactly.
      case(LineSpacingMode.LEADING):
        result = 4; // exactly
        break;

      case(LineSpacingMode.FIX):
        result = 4; // exactly
        break;

      default:
        DebugHelper.exception(14, "");
    }

    return result;
  }

  private ParagraphAdjust getStarOfficeAlignment(int wdWordAlignment)
    throws BasicErrorException
  {
    // Translate alignment constants
    ParagraphAdjust result = null;
    switch(wdWordAlignment)
    {
      // Word alignment codes 0 to 3 are left, center, right and justify. Justify corresponds to
      // ParagraphAdjust.BLOCK.
      case 0: // left
         result = ParagraphAdjust.LEFT;
         break;
      case 1: // center
        result = ParagraphAdjust.CENTER;
        break;
      case 2: // right
         result = ParagraphAdjust.RIGHT;
         break;
      case 3: // justify
         result = ParagraphAdjust.BLOCK;
         break;
      default:
         DebugHelper.exception(14, "WdLineSpacing");
    }

    return result;
  }

  private int getMSWordAlignment(int adjust)
    throws BasicErrorException
  {
    // Translate alignment constants
    int result = 0;
    // The reverse mapping of getStarOfficeAlignment, keyed on the enum's integer value.
    switch(adjust)
    {
      case(ParagraphAdjust.LEFT_value):
         result = 0; // left
         break;
      case(ParagraphAdjust.BLOCK_value):
         result = 3; // justify
         break;
      case(ParagraphAdjust.RIGHT_value):
         result = 2; // right
         break;
      case(ParagraphAdjust.CENTER_value):
         result = 1; // center
         break;
      default:
        DebugHelper.exception(14, "");
    }

    return result;
  }

  private short getCharHeight() throws IllegalArgumentException,
   	                                   BasicErrorException
  {
    Object propObj = getPropertyValue("CharHeight");
    float charHeight = NumericalHelper.toFloat(propObj);
    return (short)WriterUtilities.pointsToHundredthsMillimeter(charHeight);
  }

  protected void setPropertyValue(String aPropertyName, Object aValue)
    throws BasicErrorException {
    ParagraphFormatHelper.setPropertyValue( aPropertyName, 
					    aValue,
					    xParaCursor );
  }

  protected Object getPropertyValue(String aPropertyName)
    throws BasicErrorException {

    // Only the first element of the helper's result is used.
    return ParagraphFormatHelper.getPropertyValue(aPropertyName,
						  xParaCursor)[0];
  }

  public Object getUnoObject() throws BasicErrorException {

    // Returns the paragraph cursor, not the range.
    return xParaCursor;
  }

}
