/*
 * Exposes character formatting of a parent text range or style as integer-coded values: each
 * getter reads a Char property through HelperUtilities and translates it, and each setter
 * translates back and writes. Nothing is cached, because every property access resolves its target
 * again through getFontObject. Most on/off properties report -1 for on and 0 for off, and many of
 * them report wdUndefined when the property value is void. Most setters accept wdToggle, which is
 * resolved from the matching getter before the write. Colors pass through swapFirstAndThirdByte in
 * both directions, and underline styles pass through the UnderlineMapping table.
 */
package com.sun.star.helper.writer;

import com.sun.star.awt.FontSlant;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.calc.CalcHelper;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.MSO2SOIntMapping;
import com.sun.star.helper.common.UNOUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;

public class FontImpl extends HelperInterfaceAdaptor implements XFont, XUnoAccess {

    /**
     * Service name handed to the base adaptor by the constructor.
     */
    protected static final String __serviceName = "com.sun.star.helper.writer.Font";
    // pairs of { MSO underline value, com.sun.star.awt.FontUnderline value }
    private static final int[][] arrayUnderlineMapping = {
        {0, 0}, {1, 1}, {2, 1}, {3, 2}, {4, 3}, {6, 12}, {7, 5},
        {9, 7}, {10, 8}, {11, 10}, {20, 13}, {23, 14}, {25, 16}, {26, 17}, {27, 18}, {39, 6}, {43, 11}, {55, 15}
    };

    /**
     * Names of the character properties that are read and written on the object from
     * getFontObject; the PROP_ENABLE_ entries are switch properties that setKerning and
     * setUnderlineColor turn on alongside their values.
     */
    public interface Props {

        String PROP_Bold = "CharWeight";
        String PROP_Color = "CharColor";
        String PROP_Italic = "CharPosture";
        String PROP_Kerning = "CharKerning";
        String PROP_Name = "CharFontName";
        String PROP_Position = "CharEscapement";
        String PROP_Shadow = "CharShadowed";
        String PROP_Size = "CharHeight";
        String PROP_StrikeThrough = "CharStrikeout";
        String PROP_Underline = "CharUnderline";
        String PROP_UnderlineColor = "CharUnderlineColor";
        /**
         * Shared by the all caps and small caps accessors, so the two settings exclude each other
         * on the same target.
         */
        String PROP_CaseMap = "CharCaseMap"; // GetPropertyValue charcasemap
        String PROP_Hidden = "CharHidden"; // boolean
        String PROP_Outline = "CharContoured"; // boolean
        String PROP_Animation = "CharFlash"; // boolean
        String PROP_ENABLE_Kerning = "CharAutoKerning";
        String PROP_ENABLE_UnderlineColor = "CharUnderlineHasColor";
    }
    /**
     * Built once from arrayUnderlineMapping and used by getUnderline and setUnderline.
     */
    public static final MSO2SOIntMapping UnderlineMapping =
            new MSO2SOIntMapping(arrayUnderlineMapping);

    public FontImpl(HelperInterfaceAdaptor parent) {
        super(__serviceName, parent);
    }

    public XHelperInterface getParent() {
        return getParentHelper();
    }

    /**
     * Copies every property whose name starts with Char from the source's font object onto this
     * one, so either side may be a style or a text range.
     */
    public void setFontProperties(XFont xSource) {
        HelperUtilities.copyPropertiesByPrefix("Char",
                xSource.getFontObject(), getFontObject());
    }

    /**
     * Chooses the formatting target: a StyleImpl parent yields its style object, and any other
     * parent yields its text range. Nothing is held between calls.
     */
    public Object getFontObject() {

        HelperInterfaceAdaptor fonto = getParentAdaptor();
        Object textRange = null;
        if (fonto instanceof StyleImpl) {
            textRange = (com.sun.star.uno.XInterface) ((StyleImpl) fonto).getStyleObject();
        } else {
            textRange = fonto.getXTextRange();
        }

        return textRange;
    }

    public int getBgColor() {
        // CharBackColor is read as a long and narrowed to int before the byte swap; the swap is
        // its own inverse, so setBgColor(getBgColor()) writes back the same stored value.
        return CalcHelper.swapFirstAndThirdByte((int) HelperUtilities.getLongProperty(getFontObject(), "CharBackColor"));
    }

    public void setBgColor(int color) {
        HelperUtilities.setLongProperty(getFontObject(), "CharBackColor", CalcHelper.swapFirstAndThirdByte(color));
    }

    public int getBold() {

        Object oValue = HelperUtilities.getProperty(getFontObject(), Props.PROP_Bold);
        if (HelperUtilities.isPropertyVoid(oValue)) {
            return WordConstants.Undefined.wdUndefined;
        } else {
            float fWeight = HelperUtilities.getFloatValue(oValue, false, 0);
            // Any weight above FontWeight.NORMAL, such as SEMIBOLD, counts as bold and gives -1;
            // NORMAL and lighter weights give 0.
            return ((fWeight > com.sun.star.awt.FontWeight.NORMAL)) ? -1 : 0;
        }
    }

    public void setBold(int bold) {
        if (bold == WordConstants.wdToggle) {
            bold = HelperUtilities.getToggleValue(getBold());
        }
        // Only -1 selects BOLD; every other value, including 1, writes NORMAL.
        HelperUtilities.setFloatProperty(getFontObject(), Props.PROP_Bold,
                (bold == -1) ? com.sun.star.awt.FontWeight.BOLD : com.sun.star.awt.FontWeight.NORMAL);
    }

    public int getColor() {

        Object value = HelperUtilities.getProperty(getFontObject(), Props.PROP_Color);
        if (HelperUtilities.isPropertyVoid(value)) {
            return WordConstants.Undefined.wdUndefined;
        }

        // With the fallback -1, a value that cannot be read as an integer is reported the same way
        // as a stored -1, as wdUndefined.
        int color = HelperUtilities.getIntegerValue(value, false, -1);
        if (color == -1) {
            return WordConstants.Undefined.wdUndefined;
        }

        return CalcHelper.swapFirstAndThirdByte(color);
    }

    public void setColor(int mso_color) {
        // Uses the same byte swap as getColor, so a color round-trips unchanged.
        HelperUtilities.setIntegerProperty(getFontObject(), Props.PROP_Color, CalcHelper.swapFirstAndThirdByte(mso_color));
    }

    public void setAllCaps(int value) {
        if (value == WordConstants.wdToggle) {
            value = HelperUtilities.getToggleValue(getAllCaps());
        }
        try {
            // Any value other than -1 writes NONE, which also clears small caps, because both
            // settings live in CharCaseMap.
            HelperUtilities.setShortProperty(getFontObject(), Props.PROP_CaseMap,
                    (value == -1) ? com.sun.star.style.CaseMap.UPPERCASE : com.sun.star.style.CaseMap.NONE);
        } catch (Exception e) {
            DebugHelper.writeInfo(e.getMessage());
        }
    }

    public int getAllCaps() {

        int caseMap = com.sun.star.style.CaseMap.NONE;
        Object value = HelperUtilities.getProperty(getFontObject(), Props.PROP_CaseMap);
        if (HelperUtilities.isPropertyVoid(value)) {
            return WordConstants.Undefined.wdUndefined;
        }
        try {
            // If the conversion fails, caseMap stays NONE and the method returns 0 rather than
            // wdUndefined.
            caseMap = AnyConverter.toShort(value);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.writeInfo(e.getMessage());
        }
        // A small caps case map, or any other non-uppercase map, also reads as 0 here.
        return (caseMap == com.sun.star.style.CaseMap.UPPERCASE) ? -1 : 0;
    }

    public void setSmallCaps(int value) {
        if (value == WordConstants.wdToggle) {
            value = HelperUtilities.getToggleValue(getSmallCaps());
        }
        try {
            // Selecting SMALLCAPS replaces an uppercase case map, so getAllCaps then returns 0.
            HelperUtilities.setShortProperty(getFontObject(), Props.PROP_CaseMap,
                    (value == -1) ? com.sun.star.style.CaseMap.SMALLCAPS : com.sun.star.style.CaseMap.NONE);
        } catch (Exception e) {
            DebugHelper.writeInfo(e.getMessage());
        }
    }

    public int getSmallCaps() {

        int caseMap = com.sun.star.style.CaseMap.NONE;
        Object value = HelperUtilities.getProperty(getFontObject(), Props.PROP_CaseMap);
        if (HelperUtilities.isPropertyVoid(value)) {
            return WordConstants.Undefined.wdUndefined;
        }
        try {
            caseMap = AnyConverter.toShort(value);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.writeInfo(e.getMessage());
        }
        return (caseMap == com.sun.star.style.CaseMap.SMALLCAPS) ? -1 : 0;
    }

    public void setHidden(int value) {
        if (value == WordConstants.wdToggle) {
            value = HelperUtilities.getToggleValue(getHidden());
        }
        try {
            // Only -1 hides the text; 0, 1 and every other value write false.
            HelperUtilities.setBooleanProperty(getFontObject(), Props.PROP_Hidden, (value == -1));
        } catch (Exception e) {
            DebugHelper.writeInfo(e.getMessage());
        }
    }

    public int getHidden() {

        boolean bHidden = false;
        Object value = HelperUtilities.getProperty(getFontObject(), Props.PROP_Hidden);
        if (HelperUtilities.isPropertyVoid(value)) {
            return WordConstants.Undefined.wdUndefined;
        }
        try {
            // A failed conversion leaves bHidden false, so the result is 0 rather than
            // wdUndefined.
            bHidden = AnyConverter.toBoolean(value);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.writeInfo(e.getMessage());
        }
        return (bHidden) ? -1 : 0;
    }

    public void setOutline(int value) {
        if (value == WordConstants.wdToggle) {
            value = HelperUtilities.getToggleValue(getOutline());
        }
        try {
            // Only -1 turns the contour on; every other value writes false.
            HelperUtilities.setBooleanProperty(getFontObject(), Props.PROP_Outline, (value == -1));
        } catch (Exception e) {
            DebugHelper.writeInfo(e.getMessage());
        }
    }

    public int getOutline() {

        boolean bHidden = false;
        Object value = HelperUtilities.getProperty(getFontObject(), Props.PROP_Outline);
        if (HelperUtilities.isPropertyVoid(value)) {
            return WordConstants.Undefined.wdUndefined;
        }
        try {
            bHidden = AnyConverter.toBoolean(value);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.writeInfo(e.getMessage());
        }
        return (bHidden) ? -1 : 0;
    }

    public void setAnimation(int value) {

        // This setter does no toggle handling: 0 turns flashing off and every other value turns it
        // on.
        switch (value) {
            case 0:
                try {
                    HelperUtilities.setBooleanProperty(getFontObject(), Props.PROP_Animation, Boolean.FALSE);
                } catch (Exception e) {
                    DebugHelper.writeInfo(e.getMessage());
                }
                break;
            default:
                try {
                    HelperUtilities.setBooleanProperty(getFontObject(), Props.PROP_Animation, Boolean.TRUE);
                } catch (Exception e) {
                    DebugHelper.writeInfo(e.getMessage());
                }
                break;
        }
    }

    public int getAnimation() {

        boolean bFlash = false;
        try {
            bFlash = HelperUtilities.getBooleanProperty(getFontObject(), Props.PROP_Animation);
        } catch (Exception e) {
            DebugHelper.writeInfo(e.getMessage());
        }
        // Reports 2 for flashing and 0 otherwise; a failed read is logged and treated as not
        // flashing.
        return (bFlash) ? 2 : 0;
    }

    public void setColorIndex(int c) throws BasicErrorException {
        try {
            // The index is resolved to a color by ColorTableHelper and written through setColor,
            // so the byte swap applies; an index that it rejects reports error 5 through
            // DebugHelper.
            int iColor = ColorTableHelper.getColorForIndex(c);
            setColor(iColor);
        } catch (com.sun.star.lang.IndexOutOfBoundsException e) {
            DebugHelper.exception(5, "");
        }
    }

    public int getColorIndex() {

        // An undefined color is passed to getIndexFromColor as wdUndefined, unchanged.
        int  iColor = getColor();
        return ColorTableHelper.getIndexFromColor(iColor);
    }

    /**
     * Collapses the strikeout styles to three: SLASH counts as SINGLE; BOLD and X count as DOUBLE;
     * DONTKNOW, NONE and any unlisted code become NONE.
     */
    private short getStrikeThroughType(short soStrikeout) {

        switch (soStrikeout) {
            case com.sun.star.awt.FontStrikeout.SINGLE:
            case com.sun.star.awt.FontStrikeout.SLASH:
                return com.sun.star.awt.FontStrikeout.SINGLE;
            case com.sun.star.awt.FontStrikeout.BOLD:
            case com.sun.star.awt.FontStrikeout.DOUBLE:
            case com.sun.star.awt.FontStrikeout.X:
                return com.sun.star.awt.FontStrikeout.DOUBLE;
            case com.sun.star.awt.FontStrikeout.DONTKNOW:
            case com.sun.star.awt.FontStrikeout.NONE:
            default:
                return com.sun.star.awt.FontStrikeout.NONE;
        }
    }

    public int getDoubleStrikeThrough() {

        Object value = HelperUtilities.getProperty(getFontObject(), Props.PROP_StrikeThrough);
        if (HelperUtilities.isPropertyVoid(value)) {
            return WordConstants.Undefined.wdUndefined;
        }

        // Because BOLD and X collapse to DOUBLE, a bold or X strikeout also reports -1 here.
        short soStrikeout = getStrikeThroughType(HelperUtilities.getShortValue(value, false,
                com.sun.star.awt.FontStrikeout.DONTKNOW));

        if (soStrikeout == com.sun.star.awt.FontStrikeout.DONTKNOW) {
            return WordConstants.Undefined.wdUndefined;
        }
        return (soStrikeout == com.sun.star.awt.FontStrikeout.DOUBLE) ? -1 : 0;
    }

    public void setDoubleStrikeThrough(int value) {

        if (value == WordConstants.wdToggle) {
            value = HelperUtilities.getToggleValue(getDoubleStrikeThrough());
        }
        // Only -1 writes DOUBLE; other values write NONE, which also removes a single strikeout.
        HelperUtilities.setShortProperty(getFontObject(), Props.PROP_StrikeThrough,
                (value == -1) ? com.sun.star.awt.FontStrikeout.DOUBLE : com.sun.star.awt.FontStrikeout.NONE);
    }

    public int getItalic() {

        Object oValue = HelperUtilities.getProperty(getFontObject(), Props.PROP_Italic);

        if (HelperUtilities.isPropertyVoid(oValue)) {
            return WordConstants.Undefined.wdUndefined;
        } else {

            try {
                Class slantClass = FontSlant.class;
                Object fontSlant = AnyConverter.toObject(slantClass, oValue);
                // Any posture other than FontSlant.NONE, including oblique and reverse slants,
                // reports -1.
                return ((FontSlant.NONE).equals(fontSlant)) ? 0 : -1;
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                HelperUtilities.exception(e);
                // After the failure is passed to HelperUtilities.exception, an unconvertible value
                // ends the call with java.lang.IllegalArgumentException.
                throw new IllegalArgumentException("invalid italic value " + oValue);
            }
        }
    }

    public void setItalic(int value) {
        if (value == WordConstants.wdToggle) {
            value = HelperUtilities.getToggleValue(getItalic());
        }
        // The posture is written as the short 2 for -1 and as 0 for every other value.
        HelperUtilities.setShortProperty(getFontObject(), Props.PROP_Italic,
                (short) ((value == -1) ? 2 : 0));
    }

    public int getKerning() {

        UNOUtility.printPropertyNames(getFontObject(), HelperUtilities.out);

        Object value = HelperUtilities.getProperty(getFontObject(), Props.PROP_Kerning);
        if (HelperUtilities.isPropertyVoid(value)) {
            // A void kerning reads as 0, not wdUndefined; any other value is read as a short.
            return 0;
        } else {
            return HelperUtilities.getShortValue(value, false, (short) 0);
        }

    }

    public void setKerning(int value) {
        // The value is narrowed to short, so 70000 is stored as 4464. A negative value is written
        // but leaves CharAutoKerning unchanged; zero or more also switches auto kerning on.
        HelperUtilities.setShortProperty(getFontObject(), Props.PROP_Kerning, (short) value);
        if (value >= 0) {
            HelperUtilities.setBooleanProperty(getFontObject(), Props.PROP_ENABLE_Kerning, true);
        }
    }

    public String getName() {
        return HelperUtilities.getStringProperty(getFontObject(), Props.PROP_Name);
    }

    public void setName(String value) {
        HelperUtilities.setStringProperty(getFontObject(), Props.PROP_Name, value);
    }

    public int getPosition() {

        Object value = HelperUtilities.getProperty(getFontObject(), Props.PROP_Position);
        if (HelperUtilities.isPropertyVoid(value)) {
            return 0;
        }
        // CharEscapement holds a percentage of the font height, which is turned into an absolute
        // offset; for example, size 12 with 33 gives 12 * 33 / 100 = 3 after integer division.
        short nPercent = HelperUtilities.getShortValue(value, false, (short) 0);
        int nSize = getSize();
        return nSize * nPercent / 100;
    }

    public void setPosition(int value) {
        int nSize = getSize();
        // Inverse of getPosition: an offset of 3 at size 12 stores 100 * 3 / 12 = 25, and 25 reads
        // back as 3, so a round trip can lose precision.
        HelperUtilities.setShortProperty(getFontObject(), Props.PROP_Position, (short) (100 * value / nSize));
    }

    public int getShadow() {
        // Void reads as 0 here rather than as wdUndefined.
        Object value = HelperUtilities.getProperty(getFontObject(), Props.PROP_Shadow);
        if (HelperUtilities.isPropertyVoid(value)) {
            return 0;
        }
        return (HelperUtilities.getBooleanValue(value, false, false)) ? -1 : 0;
    }

    public void setShadow(int value) {
        if (value == WordConstants.wdToggle) {
            value = HelperUtilities.getToggleValue(getShadow());
        }
        HelperUtilities.setBooleanProperty(getFontObject(), Props.PROP_Shadow, (value == -1));
    }

    public int getSize() {
        // The float CharHeight is truncated, so 10.5 becomes 10.
        return (int) HelperUtilities.getFloatProperty(getFontObject(), Props.PROP_Size);
    }

    public void setSize(int value) {
        // the escapement is relative to the height, so keep its absolute value
        int nPosition = getPosition();
        HelperUtilities.setFloatProperty(getFontObject(), Props.PROP_Size, (float) value);
        // Rewriting the offset after the height change recomputes the percentage for the new size;
        // for example, keeping an offset of 3 when the size goes from 12 to 24 stores 12. A zero
        // position needs no rewrite.
        if (nPosition != 0) {
            setPosition(nPosition);
        }
        getKerning();
    }

    public int getStrikeThrough() {
        Object value = HelperUtilities.getProperty(getFontObject(), Props.PROP_StrikeThrough);
        if (HelperUtilities.isPropertyVoid(value)) {
            return WordConstants.Undefined.wdUndefined;
        }

        // The mapped result is SINGLE for single and slash strikeouts, which report -1; the
        // double-type styles report 0.
        short soStrikeout = getStrikeThroughType(HelperUtilities.getShortValue(value, false, com.sun.star.awt.FontStrikeout.NONE));

        if (soStrikeout == com.sun.star.awt.FontStrikeout.DONTKNOW) {
            return WordConstants.Undefined.wdUndefined;
        }
        return (soStrikeout == com.sun.star.awt.FontStrikeout.SINGLE) ? -1 : 0;
    }

    public void setStrikeThrough(int value) {
        if (value == WordConstants.wdToggle) {
            value = HelperUtilities.getToggleValue(getStrikeThrough());
        }
        // Writing NONE for values other than -1 also removes a double strikeout.
        HelperUtilities.setShortProperty(getFontObject(), Props.PROP_StrikeThrough,
                (value == -1) ? com.sun.star.awt.FontStrikeout.SINGLE : com.sun.star.awt.FontStrikeout.NONE);
    }

    public int getUnderline() {
        // The stored underline code is translated through UnderlineMapping into the caller's
        // numbering.
        short iUnderline = HelperUtilities.getShortProperty(getFontObject(), Props.PROP_Underline);
        return UnderlineMapping.getMSOFromSO(iUnderline);
    }

    public void setUnderline(int underline) {

        // The caller's underline code is translated to the office value and then narrowed to
        // short.
        short iMSO = (short) UnderlineMapping.getSOFromMSO(underline);
        HelperUtilities.setShortProperty(getFontObject(), Props.PROP_Underline, iMSO);
    }

    public int getUnderlineColor() {
        Object value = HelperUtilities.getProperty(getFontObject(), Props.PROP_UnderlineColor);
        int iColor = HelperUtilities.getIntegerValue(value, false, 0);
        // A stored -1 is reported as wdUndefined; any other value is byte-swapped like the text
        // color.
        return (iColor == -1) ? WordConstants.Undefined.wdUndefined : CalcHelper.swapFirstAndThirdByte(iColor);
    }

    public void setUnderlineColor(int color) {
        // wdUndefined is written as -1; any other color is byte-swapped first.
        int iColor = (color == WordConstants.Undefined.wdUndefined) ? -1 : CalcHelper.swapFirstAndThirdByte(color);
        HelperUtilities.setIntegerProperty(getFontObject(), Props.PROP_UnderlineColor, iColor);
        // The has-color switch is turned on only for a non-negative result, so writing -1 leaves
        // it as it was.
        if (iColor >= 0) {
            HelperUtilities.setBooleanProperty(getFontObject(), Props.PROP_ENABLE_UnderlineColor, true);
        }
    }

    /**
     * Returns the same formatting target that the accessors use.
     */
    public java.lang.Object getUnoObject() throws com.sun.star.script.BasicErrorException {
        return getFontObject();
    }
}
