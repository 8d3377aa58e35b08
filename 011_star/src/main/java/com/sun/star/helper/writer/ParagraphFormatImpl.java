/*
 * Exposes the paragraph formatting of a text range or paragraph as point, character-unit and
 * rule-based values. Each getter and setter becomes a read or write of a UNO paragraph property on
 * one XParagraphCursor. Both constructors resolve that cursor once, and every later property
 * access goes through getPropertyValue and setPropertyValue, which pass it to
 * ParagraphFormatHelper. Lengths are stored in hundredths of a millimetre and converted with
 * WriterUtilities, while alignment and line-spacing codes are mapped in both directions by private
 * and static translators. An instance flag makes character-unit indents take priority over later
 * point-based indent setters.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.BreakType;
import com.sun.star.style.LineSpacingMode;
import com.sun.star.style.LineSpacing;
import com.sun.star.style.ParagraphAdjust;
import com.sun.star.text.XParagraphCursor;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.UnoRuntime;

public class ParagraphFormatImpl extends HelperInterfaceAdaptor implements XParagraphFormat, XUnoAccess {

    /**
     * The cursor over the formatted text. It is set in the constructors, shared by all property
     * reads and writes, and handed to BordersImpl, TabStopsImpl and getUnoObject.
     */
    private XParagraphCursor  xParaCursor;

    /**
     * Points per character unit and per line unit: indent getters divide points by it, line-unit
     * setters multiply by it, and rule 5 line spacing uses it as the 12 pt base line.
     */
    private final static int CHARACTER_INDENT_FACTOR  = 12;
    /**
     * The exact ParaTopMargin or ParaBottomMargin value that getSpaceBeforeAuto and
     * getSpaceAfterAuto report as automatic spacing.
     */
    private final static int AUTO_MARGIN              = 423;
    /**
     * Proportional line-spacing heights, in percent, for the single, one-and-a-half and double
     * rules.
     */
    private final static int PERCENT100              = 100;
    private final static int PERCENT150              = 150;
    private final static int PERCENT200              = 200;
    private final static String HEADING               = "Heading" ;
    /**
     * Upper bound accepted by setLineUnitBefore and setLineUnitAfter before the value is
     * multiplied into points.
     */
    private final static int MAX_GRID_LINE            = 0x7FFF;
    /**
     * Upper bound in points for setSpaceBefore and setSpaceAfter. Through the line-unit setters it
     * also caps line units at 1584 / 12 = 132.
     */
    private final static int MAX_SPACE                = 1584;


    /**
     * Indexes into the two-element short arrays that carry a LineSpacing mode and height between
     * the translators.
     */
    private final static int MODE = 0;
    private final static int HEIGHT = 1;

    /**
     * Once any character-unit indent setter has run, setFirstLineIndent, setLeftIndent and
     * setRightIndent stop writing for the life of this object, so a point value cannot overwrite a
     * character-unit value set earlier.
     */
    private boolean bCharacterUnitIndentIsSet = false;

    /**
     * Builds the cursor from a range. It asks the range's model for XTextDocument, creates a text
     * cursor spanning getXTextRange() over the document's text, then obtains its XParagraphCursor
     * through OptionalParamUtility.getObject. A null range is reported with code 14.
     */
    public ParagraphFormatImpl(RangeImpl range) throws BasicErrorException {
        super(range);

        if (range == null)
            DebugHelper.exception ( 14, "Cannot create paragraph format object");

        XTextCursor xTextCursor = ((XTextDocument) UnoRuntime.queryInterface(XTextDocument.class ,range.getXModel())).getText().createTextCursorByRange(getXTextRange());

        try {
            // If the cursor cannot be presented as XParagraphCursor, the IllegalArgumentException
            // goes to DebugHelper.exception and xParaCursor is not assigned.
            xParaCursor = (XParagraphCursor) OptionalParamUtility.getObject(com.sun.star.text.XParagraphCursor.class ,xTextCursor);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

    }

    /**
     * Uses the paragraph's own xParagraphRange as the cursor source instead of creating a new text
     * cursor. A null paragraph is reported with code 14.
     */
    public ParagraphFormatImpl(ParagraphImpl aParagraph) throws BasicErrorException {
        super(aParagraph);

        if (aParagraph == null)
            DebugHelper.exception ( 14, "Cannot create paragraph format object");
        try {
            xParaCursor = (XParagraphCursor) OptionalParamUtility.getObject(com.sun.star.text.XParagraphCursor.class ,aParagraph.xParagraphRange);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * Borders are only offered when the parent is a RangeImpl; a format built from a ParagraphImpl
     * gets error 73 instead. A NoSupportException from BordersImpl is passed to
     * DebugHelper.exception.
     */
    public XBorders getBorders () throws BasicErrorException {
        XHelperInterface parent = getParent();
        BordersImpl bi = null;

        if (parent instanceof RangeImpl) {
            try {
                bi = new BordersImpl (this, xParaCursor);
            } catch (com.sun.star.lang.NoSupportException e) {
                DebugHelper.exception(e);
            }
        } else {
            DebugHelper.exception(73, "Cannot create borders object");
        }
        return bi;
    }

    public void setAlignment (int alignment) throws BasicErrorException {
        // Translates the caller code (0 left, 1 center, 2 right, 3 block) to ParagraphAdjust
        // before writing ParaAdjust.
        setPropertyValue("ParaAdjust", getStarOfficeAlignment(alignment));
    }

    public int getAlignment () throws BasicErrorException {
        int alignment= 0;
        Object value = getPropertyValue("ParaAdjust");

        try {
            alignment = NumericalHelper.toInt(value);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        // Reverse mapping: ParaAdjust values other than LEFT, CENTER, RIGHT and BLOCK are reported
        // with code 14.
        return getMSWordAlignment(alignment);
    }

    /**
     * Character units are points divided by 12, so a ParaFirstLineIndent worth 24 pt reads as 2.0
     * characters.
     */
    public double getCharacterUnitFirstLineIndent () throws BasicErrorException {
        int iIndent=0;
        Object value = getPropertyValue("ParaFirstLineIndent");
        try {
            iIndent = NumericalHelper.toInt(value);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return WriterUtilities.hundredthsMillimeterToPoints( iIndent)/(double) CHARACTER_INDENT_FACTOR;
    }

    /**
     * Multiplies characters by 12 to get points before converting, so 2 characters becomes 24 pt
     * in hundredths of a millimetre. Setting the flag locks out the point-based indent setters.
     */
    public void setCharacterUnitFirstLineIndent(double indent) throws BasicErrorException {
        int iIndent = WriterUtilities.pointsToHundredthsMillimeter((float)(indent * CHARACTER_INDENT_FACTOR));
        setPropertyValue("ParaFirstLineIndent", new Integer(iIndent));
        bCharacterUnitIndentIsSet = true;
    }

    public double getCharacterUnitLeftIndent() throws BasicErrorException {
        int iIndent = 0;
        Object value = getPropertyValue("ParaLeftMargin");
        try {
            iIndent = NumericalHelper.toInt(value);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return WriterUtilities.hundredthsMillimeterToPoints( iIndent)/(double) CHARACTER_INDENT_FACTOR;
    }

    public void setCharacterUnitLeftIndent(double indent) throws BasicErrorException {
        // ParaLeftMargin receives indent × 12 points; for example, 1.5 characters is stored as 18
        // pt.
        int iIndent = WriterUtilities.pointsToHundredthsMillimeter((float)indent*CHARACTER_INDENT_FACTOR);
        setPropertyValue("ParaLeftMargin", new Integer (iIndent));
        bCharacterUnitIndentIsSet = true;
    }

    public double getCharacterUnitRightIndent() throws BasicErrorException {
        int iIndent=0;
        Object value = getPropertyValue( "ParaRightMargin");

        try {
            iIndent = NumericalHelper.toInt(value);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        // The same 12 points per character conversion, applied to ParaRightMargin.
        return WriterUtilities.hundredthsMillimeterToPoints( iIndent)/(double) CHARACTER_INDENT_FACTOR;
    }

    public void  setCharacterUnitRightIndent(double indent) throws BasicErrorException {
        int iIndent = WriterUtilities.pointsToHundredthsMillimeter((float)indent*CHARACTER_INDENT_FACTOR);
        setPropertyValue("ParaRightMargin", new Integer ( iIndent));
        bCharacterUnitIndentIsSet = true;
    }

    /**
     * Point-based reading of the same ParaFirstLineIndent property used by the character-unit
     * getter, without the division by 12.
     */
    public double getFirstLineIndent() throws BasicErrorException {
        int iIndent=0;
        Object value = getPropertyValue ( "ParaFirstLineIndent");
        try {
            iIndent = NumericalHelper.toInt(value);
        } catch (IllegalArgumentException e) {
            // TODO add proper exception handling
            DebugHelper.exception(e);
        }
        return WriterUtilities.hundredthsMillimeterToPoints( iIndent);
    }

    /**
     * Does nothing once any character-unit indent setter has run on this object, which leaves the
     * earlier value in place.
     */
    public void setFirstLineIndent(double indent) throws BasicErrorException {

        //CharacterUnitfirstLineIndent should preferably be set
        if (!bCharacterUnitIndentIsSet) {
            int iIndent=WriterUtilities.pointsToHundredthsMillimeter((float)indent);
            setPropertyValue("ParaFirstLineIndent", new Integer (iIndent));
        }
    }

    /**
     * Reads ParaLeftMargin in points, the property that setCharacterUnitLeftIndent also writes.
     */
    public double getLeftIndent() throws BasicErrorException {
        int iIndent = 0 ;
        Object o = getPropertyValue ( "ParaLeftMargin");

        try {
            iIndent = NumericalHelper.toInt(o);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return WriterUtilities.hundredthsMillimeterToPoints( iIndent);
    }

    /**
     * Follows the same rule as setFirstLineIndent and is ignored once a character-unit indent has
     * been set.
     */
    public void setLeftIndent(double indent) throws BasicErrorException {
        //CharacterUnitleftIndent should preferably be set
        if(!bCharacterUnitIndentIsSet) {
            int iIndent =WriterUtilities.pointsToHundredthsMillimeter((float)indent);
            setPropertyValue("ParaLeftMargin", new Integer(iIndent));
        }
    }

    public double getRightIndent() throws BasicErrorException {
        int iIndent=0;
        Object o = getPropertyValue( "ParaRightMargin" );
        try {
            iIndent = NumericalHelper.toInt(o);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return WriterUtilities.hundredthsMillimeterToPoints(iIndent);
    }

    /**
     * Follows the same rule for ParaRightMargin and is ignored after any character-unit indent
     * setter.
     */
    public void setRightIndent(double indent) throws BasicErrorException {
        //CharacterUnitrightIndent should preferably be set
        if ( !bCharacterUnitIndentIsSet) {
            int iIndent=WriterUtilities.pointsToHundredthsMillimeter((float)indent);
            setPropertyValue("ParaRightMargin", new Integer (iIndent));
        }
    }

    public void setHyphenation (boolean value) throws BasicErrorException {
        // Direct mapping: true writes ParaIsHyphenation true.
        setPropertyValue("ParaIsHyphenation", value?Boolean.TRUE:Boolean.FALSE);
    }

    public boolean getHyphenation () throws BasicErrorException {
        boolean bHyphenate=false;

        try {
            bHyphenate = NumericalHelper.toBoolean(getPropertyValue("ParaIsHyphenation"));
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return bHyphenate ;
    }

    public void setKeepTogether (boolean value) throws BasicErrorException {
        // Keep-together is the inverse of ParaSplit: true writes ParaSplit false, so the paragraph
        // is not split.
        setPropertyValue("ParaSplit", value?Boolean.FALSE:Boolean.TRUE);
    }

    public boolean getKeepTogether () throws BasicErrorException {
        boolean bKeepTogether=false;

        try {
            bKeepTogether = !NumericalHelper.toBoolean(getPropertyValue("ParaSplit"));
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return bKeepTogether ;
    }

    public void setKeepWithNext (boolean value) throws BasicErrorException {
        // Keep-with-next is stored in ParaKeepTogether, not in ParaSplit, which backs
        // setKeepTogether.
        setPropertyValue("ParaKeepTogether", value?Boolean.TRUE:Boolean.FALSE);
    }

    public boolean getKeepWithNext () throws BasicErrorException {
        boolean bKeepWithNext = false;

        try {
            bKeepWithNext = NumericalHelper.toBoolean(getPropertyValue("ParaKeepTogether"));
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return bKeepWithNext ;
    }

    public void setNoLineNumber (boolean value) throws BasicErrorException {
        // Inverted: suppressing line numbers writes ParaLineNumberCount false, and getNoLineNumber
        // negates the stored flag back.
        setPropertyValue("ParaLineNumberCount", value?Boolean.FALSE:Boolean.TRUE);
    }

    public boolean getNoLineNumber () throws BasicErrorException {
        boolean bNoLineNumber = false;

        try {
            bNoLineNumber = NumericalHelper.toBoolean(getPropertyValue("ParaLineNumberCount"));
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return !bNoLineNumber ;
    }

    /**
     * Changes only the before part of BreakType and keeps the after part. With true, NONE becomes
     * PAGE_BEFORE and PAGE_AFTER becomes PAGE_BOTH. With false, PAGE_BOTH becomes PAGE_AFTER and
     * PAGE_BEFORE becomes NONE. Any other type is written back unchanged, including one that
     * already matches the request.
     */
    public void setPageBreakBefore (boolean value) throws BasicErrorException {
        BreakType breakType = (com.sun.star.style.BreakType) getPropertyValue("BreakType");
        int type = breakType.getValue();

        if ( !value) {
            if (type == BreakType.PAGE_BOTH_value) {
                breakType = BreakType.PAGE_AFTER;
            } else if (type == BreakType.PAGE_BEFORE_value) {
                breakType = BreakType.NONE;
            }
        } else {
            if (type  == BreakType.NONE_value) {
                breakType = BreakType.PAGE_BEFORE;
            } else if (type == BreakType.PAGE_AFTER_value){
                breakType = BreakType.PAGE_BOTH;
            }
        }

        setPropertyValue("BreakType", breakType);
    }

    public boolean getPageBreakBefore () throws BasicErrorException {
        int type = ((com.sun.star.style.BreakType) getPropertyValue("BreakType")).getValue();
        // True for PAGE_BEFORE and PAGE_BOTH, the two types the setter produces when a break
        // before is requested.
        return ( type == BreakType.PAGE_BEFORE_value) || (type == BreakType.PAGE_BOTH_value);
    }

    /**
     * Only level 10 returns quietly; every other level is reported with code 73, and nothing is
     * written in either case.
     */
    public void setOutlineLevel (int nLevel) throws BasicErrorException {
        // At the moment, only body text level (10) is accepted as valid
        if (nLevel == 10) {
            return ;
        }

        DebugHelper.exception(73, "OutlineLevel");
    }

    /**
     * Derives the level from the paragraph style name. "Heading 3" yields the suffix "3" and level
     * 3, while any name not starting with "Heading " yields 10, the value setOutlineLevel accepts.
     */
    public int getOutlineLevel () throws BasicErrorException {
        int nOutlineLevel = 10;
        try {
            String sParaStyleName = NumericalHelper.toString(getPropertyValue("ParaStyleName"));
            // Do only if a numbered heading style is applied
            if (sParaStyleName.startsWith(HEADING + " ")) {
                // The suffix starts after "Heading" plus one space. A conversion failure that
                // raises IllegalArgumentException is passed to DebugHelper.exception.
                nOutlineLevel = NumericalHelper.toInt(sParaStyleName.substring(HEADING.length() + 1));
            }
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return nOutlineLevel ;
    }

    public float getLineUnitBefore () throws BasicErrorException {

        // Line units are the space before, in points, divided by 12, so 24 pt reads as 2.0.
        return getSpaceBefore() / CHARACTER_INDENT_FACTOR;

    }

    public void  setLineUnitBefore (float lineUnit) throws BasicErrorException {
        // Values outside 0 to MAX_GRID_LINE are reported with code 14. Others become points at 12
        // per unit, so 2 units give 24 pt, and setSpaceBefore then applies its own MAX_SPACE
        // limit.
        if (lineUnit < 0 || lineUnit > MAX_GRID_LINE ) {
            DebugHelper.exception(14, "GridLine");
        }

        setSpaceBefore(lineUnit * CHARACTER_INDENT_FACTOR);
    }

    public float getLineUnitAfter () throws BasicErrorException {
        // Counterpart of getLineUnitBefore, reading ParaBottomMargin through getSpaceAfter.
        return getSpaceAfter() / CHARACTER_INDENT_FACTOR;
    }

    public void setLineUnitAfter (float lineUnit) throws BasicErrorException {
        if (lineUnit < 0 || lineUnit > MAX_GRID_LINE ) {
            DebugHelper.exception(14, "GridLine");
        }

        setSpaceAfter(lineUnit * CHARACTER_INDENT_FACTOR);
    }

    public void setSpaceAfter (float points) throws BasicErrorException {
        // Negative values, or values above MAX_SPACE points, are reported with code 14 before the
        // conversion and write.
        if ( points < 0 || points > MAX_SPACE) {
            DebugHelper.exception(14, "GridLine");
        }

        // In Points.

        // The Top and Bottom Margins are set in hundredths of millimeters
        int hmm = WriterUtilities.pointsToHundredthsMillimeter(points);

        setPropertyValue("ParaBottomMargin", new Integer(hmm));
    }

    public float getSpaceAfter () throws BasicErrorException {
        int iSpaceAfter = 0 ;
        try {
            // If ParaBottomMargin cannot be converted to int, 0 is converted instead after
            // reporting.
            iSpaceAfter = NumericalHelper.toInt(getPropertyValue("ParaBottomMargin"));
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        float hpt = WriterUtilities.hundredthsMillimeterToPoints( iSpaceAfter );

        return hpt;
    }

    public void    setSpaceAfterAuto (boolean value) throws BasicErrorException {
        // Auto on writes one line unit (12 pt) through setLineUnitAfter; off writes zero.
        if (value) {
            setLineUnitAfter(1);
        } else {
            setLineUnitAfter(0);
        }
    }

    public boolean      getSpaceAfterAuto () throws BasicErrorException {
        int iSpaceAfter = 0 ;
        try {
            iSpaceAfter = NumericalHelper.toInt(getPropertyValue("ParaBottomMargin"));
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        boolean bIsAuto = false;

        // An exact equality test, so any other margin, including zero, reads as not automatic, and
        // a manually set margin equal to AUTO_MARGIN reads as automatic.
        if (iSpaceAfter == AUTO_MARGIN) {
            bIsAuto = true;
        }

        return bIsAuto;
    }

    public void setSpaceBefore (float points) throws BasicErrorException {
        if (points < 0 || points > MAX_SPACE ) {
            DebugHelper.exception(14, "GridLine");
        }

        // ParaTopMargin, like ParaBottomMargin, is stored in hundredths of a millimetre.
        int hmm = WriterUtilities.pointsToHundredthsMillimeter(points);

        setPropertyValue("ParaTopMargin", new Integer(hmm));
    }

    public float getSpaceBefore () throws BasicErrorException {
        int iTopMargin = 0;
        try {
            iTopMargin = NumericalHelper.toInt(getPropertyValue("ParaTopMargin"));
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return WriterUtilities.hundredthsMillimeterToPoints( iTopMargin );
    }

    /**
     * Applies the same scheme as setSpaceAfterAuto to ParaTopMargin through setLineUnitBefore.
     */
    public void setSpaceBeforeAuto (boolean enable) throws BasicErrorException {
        if (enable) {
            setLineUnitBefore(1);
        } else {
            setLineUnitBefore(0);
        }
    }

    public boolean      getSpaceBeforeAuto () throws BasicErrorException {
        boolean bRet = false;
        int iSpaceBefore = 0;

        try {
            iSpaceBefore = NumericalHelper.toInt(getPropertyValue("ParaTopMargin"));
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        if (iSpaceBefore == AUTO_MARGIN) {
            bRet = true;
        }

        return bRet ;
    }

    public XShading Shading () throws BasicErrorException {
        // Returns a new ShadingImpl bound to this format on each call.
        return new ShadingImpl(this);
    }

    public XTabStops getTabStops () throws BasicErrorException {
        // Each call wraps the shared cursor in a new TabStopsImpl.
        return new TabStopsImpl(this, xParaCursor);
    }

    public void setTabStops (XTabStops xTabStops) throws BasicErrorException {
        // Only a TabStopsImpl can supply the stops array written to ParaTabStops; any other
        // XTabStops is reported with code 14.
        if  (xTabStops instanceof TabStopsImpl) {
            setPropertyValue ("ParaTabStops", ((TabStopsImpl) xTabStops).getStops());
        } else {
            DebugHelper.exception(14, "TabStops");
        }
    }

    public boolean getWidowControl () throws BasicErrorException {
        boolean widow = false;

        try {
            byte widows = NumericalHelper.toByte(getPropertyValue("ParaWidows"));
            byte orphans = NumericalHelper.toByte(getPropertyValue("ParaOrphans"));
            // Widow control counts as on only when ParaWidows exceeds 1 and equals ParaOrphans.
            // For example, 2 and 2 read true, while 3 and 2, or 1 and 1, read false.
            widow = (widows > 1) && (widows == orphans);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return widow ;
    }

    public void setWidowControl (boolean on) throws BasicErrorException {
        // Writes the same count to both properties (2 when on, 1 when off), so the getter reads
        // back exactly what was set.
        Byte control = new Byte((byte) (on ? 2 : 1));
        setPropertyValue("ParaOrphans", control);
        setPropertyValue("ParaWidows", control);
    }

    public void    setLineSpacingRule (int rule) throws BasicErrorException {
        // Builds a fresh LineSpacing from the rule's mode and height pair; the previous spacing is
        // not consulted.
        LineSpacing spaceLine = new LineSpacing();
        short[] aSpacing = getStarOfficeLineSpacingFromRule(rule) ;
        spaceLine.Mode = aSpacing[MODE];
        spaceLine.Height = aSpacing[HEIGHT];
        setPropertyValue("ParaLineSpacing", spaceLine);
    }

    public int getLineSpacingRule () throws BasicErrorException {
        int      nLineSpacingRule = 0 ;
        LineSpacing spaceLine = (LineSpacing) getPropertyValue("ParaLineSpacing");
        short[] aSpacing = new short[2];
        aSpacing[MODE] = spaceLine.Mode;
        aSpacing[HEIGHT] = spaceLine.Height;

        // Proportional heights other than 100, 150 and 200 read as rule 5.
        nLineSpacingRule = getMSWordLineSpacingRule(aSpacing);
        return nLineSpacingRule;
    }

    public void    setLineSpacing (float lineSpacing) throws BasicErrorException {
        // Unlike setLineSpacingRule, this starts from the current LineSpacing, so its mode decides
        // how the point value is stored.
        LineSpacing spaceLine = (LineSpacing) getPropertyValue("ParaLineSpacing");
        short[] aSpacing = getStarOfficeLineSpacing(lineSpacing, spaceLine.Mode);
        spaceLine.Mode = aSpacing[MODE];
        spaceLine.Height = aSpacing[HEIGHT];
        setPropertyValue("ParaLineSpacing", spaceLine);
    }

    public float   getLineSpacing () throws BasicErrorException {
        LineSpacing spaceLine = (LineSpacing) getPropertyValue("ParaLineSpacing");
        short[] aSpacing = new short[2];
        aSpacing[MODE] = spaceLine.Mode;
        aSpacing[HEIGHT] = spaceLine.Height;
        // Returns points: proportional heights are scaled against a 12 pt line, and other modes
        // convert their height from hundredths of a millimetre.
        return getMSWordLineSpacing(aSpacing);
    }

    /**
     * In MINIMUM or FIX mode the value stays a length. In other modes, 12, 18 and 24 pt become
     * proportional 100, 150 and 200 percent, and any other value switches to FIX; for example, 15
     * pt in proportional mode is stored as a fixed 15 pt height.
     */
    private short[] getStarOfficeLineSpacing(float arg, short curMode) {
        short[] aSpacing = new short[2];

        // Minimum and fixed modes keep their mode, only the height changes
        if (curMode == LineSpacingMode.MINIMUM || curMode == LineSpacingMode.FIX) {
            aSpacing[MODE] = curMode;
            // The length in hundredths of a millimetre is narrowed to short to fit
            // LineSpacing.Height.
            aSpacing[HEIGHT] = (short)( WriterUtilities.pointsToHundredthsMillimeter(arg));
        } else if (arg == 12F) {
            aSpacing[MODE] = LineSpacingMode.PROP;
            aSpacing[HEIGHT] = PERCENT100;
        } else if (arg == 18F) {
            aSpacing[MODE] = LineSpacingMode.PROP;
            aSpacing[HEIGHT] = PERCENT150;
        } else if (arg == 24F) {
            aSpacing[MODE] = LineSpacingMode.PROP;
            aSpacing[HEIGHT] = PERCENT200;
        } else {
            aSpacing[MODE] = LineSpacingMode.FIX;
            aSpacing[HEIGHT] = (short)( WriterUtilities.pointsToHundredthsMillimeter(arg));
        }

        return aSpacing;
    }

    /**
     * Inverse of getStarOfficeLineSpacing: proportional 150 gives 12 × 150 / 100 = 18 pt, so 12,
     * 18 and 24 pt round-trip through proportional mode.
     */
    private float getMSWordLineSpacing(short[] values) throws BasicErrorException {

        float fLineSpacing = 0.0F ;

        if ( values[MODE] != LineSpacingMode.PROP ) {
            // MINIMUM, FIX and LEADING heights all take this branch as lengths.
            fLineSpacing = (float) WriterUtilities.hundredthsMillimeterToPoints( (int) (values[HEIGHT]));
        } else {
            // Proportional spacing in percent of a 12 pt line
            fLineSpacing = ((float)(12 * (int)values[HEIGHT])) / 100.0F ;
        }

        return fLineSpacing;
    }

    /**
     * Rules 3 to 5 use the current character height as the line height: rules 3 and 4 in hundredths
     * of a millimetre, rule 5 in proportional mode as a percentage of a 12 pt line.
     */
    private short[] getStarOfficeLineSpacingFromRule(int rule) throws BasicErrorException {
        // If CharHeight cannot be converted, the IllegalArgumentException is reported and the
        // array keeps its zero entries.
        short[] result = new short[2];

        try {
            switch (rule) {
                // Single
                case 0:
                    result[MODE] = LineSpacingMode.PROP;
                    result[HEIGHT] = PERCENT100;
                    break;

                // Single + Single/2
                case 1:
                    result[MODE]= LineSpacingMode.PROP;
                    result[HEIGHT] = PERCENT150;
                    break;

                // Double
                case 2:
                    result[MODE] = LineSpacingMode.PROP;
                    result[HEIGHT] = PERCENT200;
                    break;

                // At least
                case 3:
                    result[MODE ] = LineSpacingMode.MINIMUM;
                    // getCharHeight converts CharHeight from points to hundredths of a millimetre
                    // for the minimum height.
                    result[HEIGHT] = getCharHeight();
                    break;

                // Exactly
                case 4:
                    result[MODE] = LineSpacingMode.FIX;
                    result[HEIGHT] = getCharHeight();
                    break;

                // Multiple: the character height in percent of a 12 pt line
                case 5:
                    result[MODE] = LineSpacingMode.PROP;
                    // CharHeight × 100 / 12, rounded: an 18 pt character height gives 150 percent
                    // and 10 pt gives 83. A 12 pt character height gives 100, which
                    // getLineSpacingRule later reads back as rule 0 rather than 5.
                    result[HEIGHT] = (short) Math.round(NumericalHelper.toFloat(getPropertyValue("CharHeight")) * PERCENT100 / CHARACTER_INDENT_FACTOR);
                    break;

                // Rules outside 0 to 5 are reported with code 14.
                default:
                    DebugHelper.exception(14, "WdLineSpacing");
            }
        } catch(IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return result;

    }

    /**
     * Maps ParagraphAdjust values to codes 0 left, 1 center, 2 right and 3 block; any other
     * adjustment is reported with code 14.
     */
    static protected int getMSWordAlignment(int nType) throws BasicErrorException {
        int nRet = 0;

        switch (nType) {
            case ParagraphAdjust.LEFT_value:
                nRet = 0;
                break;

            case ParagraphAdjust.CENTER_value:
                nRet = 1;
                break;

            case ParagraphAdjust.BLOCK_value:
                nRet = 3;
                break;

            case ParagraphAdjust.RIGHT_value:
                nRet = 2;
                break;

            default:
                DebugHelper.exception(14, "");
        }

        return nRet;
    }

    /**
     * Inverse of getMSWordAlignment for codes 0 to 3; other codes are reported with code 14, and
     * in that case result has not been assigned.
     */
    static protected ParagraphAdjust getStarOfficeAlignment(int nType) throws BasicErrorException {
        ParagraphAdjust result = null;

        switch (nType) {
            case 0:
                result = ParagraphAdjust.LEFT;
                break;

            case 1:
                result = ParagraphAdjust.CENTER;
                break;

            case 3:
                result = ParagraphAdjust.BLOCK;
                break;

            case 2:
                result = ParagraphAdjust.RIGHT;
                break;

            default:
                // Invalid value
                DebugHelper.exception(14, "WdLineSpacing");
        }

        return result;
    }

    /**
     * Proportional spacing is split by height, MINIMUM is rule 3, and FIX and LEADING both read as
     * rule 4, so the two cannot be told apart here. Unknown modes are reported with code 14.
     */
    private int getMSWordLineSpacingRule(short[] sLineSpacing) throws BasicErrorException {
        int result = 0;

        // Now get the corresponding mode from LineSpacingMode
        switch ( sLineSpacing[MODE] ) {
            case LineSpacingMode.PROP:
                switch (sLineSpacing[HEIGHT]) {
                    case 100:
                        result = 0;
                        break;

                    case 150:
                        result = 1;
                        break;

                    case 200:
                        result = 2;
                        break;

                    default:
                        result = 5;
                }

                break;

            case LineSpacingMode.MINIMUM:
                result = 3;
                break;

            case LineSpacingMode.FIX:
            case LineSpacingMode.LEADING:
                result = 4;
                break;

            default:
                DebugHelper.exception(14, "");
        }

        return result;
    }

    /**
     * Converts CharHeight from points to hundredths of a millimetre and narrows the result to
     * short for LineSpacing.Height.
     */
    private short getCharHeight() throws IllegalArgumentException, BasicErrorException {
        float f = NumericalHelper.toFloat(getPropertyValue("CharHeight"));
        return (short) WriterUtilities.pointsToHundredthsMillimeter(f);
    }

    /**
     * The single write path for every setter: the property is applied through
     * ParagraphFormatHelper to the shared paragraph cursor.
     */
    protected void setPropertyValue(String sPropertyName, Object oValue) throws BasicErrorException {
        ParagraphFormatHelper.setPropertyValue (sPropertyName, oValue,  xParaCursor);
    }

    /**
     * The single read path for every getter; only the first element of the helper's result array
     * is used.
     */
    protected Object getPropertyValue(String sPropertyName) throws BasicErrorException {
        return ParagraphFormatHelper.getPropertyValue (sPropertyName, xParaCursor)[0];
    }

    /**
     * Exposes the underlying paragraph cursor to XUnoAccess callers.
     */
    public Object getUnoObject() throws BasicErrorException {
        return xParaCursor;
    }
}
