package drafts.com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.util.TriState;

/**
 * The struct carrying general information about
 * font characteristics.
 */
public class FontInfo {
    /**
     * describe the font in Panose terms.
     * 
     * <p>
     * This is e.g.
     * useful for searching a suitable replacement
     * font.
     * </p>
     */
    public Panose FontDescription;
    /**
     * font family name. Might be an empty string,
     * if the rendering implementation cannot
     * retrieve that information.
     */
    public String FamilyName;
    /**
     * font style name. Might be an empty string,
     * if the rendering implementation cannot
     * retrieve that information.
     */
    public String StyleName;
    /**
     * Advanced unicode info, first 32 bit.
     * 
     * <p>
     * The rendering
     * implementation is free to interpret this
     * bitfield in a implementation-dependent way,
     * the only requirement is that it returns the
     * same field for the same font.
     * </p>
     */
    public int UnicodeRanges0;
    /**
     * @see UnicodeRanges0
     */
    public int UnicodeRanges1;
    /**
     * @see UnicodeRanges0
     */
    public int UnicodeRanges2;
    /**
     * @see UnicodeRanges0
     */
    public int UnicodeRanges3;
    /**
     * Indicates whether this is a symbol font.
     * 
     * <p>
     * Symbol fonts cannot actually be used for
     * font substitutions, but they might be
     * correct choices for information displays.
     * </p>
     */
    public TriState IsSymbolFont;
    /**
     * Flag indicating vertical fonts (for vertical writing)
     */
    public TriState IsVertical;
    /**
     * The object fields are filled so none is null: a fresh Panose, empty names, and TriState.NO
     * for both flags. The four UnicodeRanges fields stay 0.
     */
    public FontInfo() {
        FontDescription = new Panose();
        FamilyName = "";
        StyleName = "";
        IsSymbolFont = TriState.NO;
        IsVertical = TriState.NO;
    }
    /**
     * All references are stored as given, with no copying and no null replacement. So, unlike the
     * default constructor, this one can leave FontDescription, the names or the flags null.
     */
    public FontInfo(
        Panose FontDescription_,
        String FamilyName_,
        String StyleName_,
        int UnicodeRanges0_,
        int UnicodeRanges1_,
        int UnicodeRanges2_,
        int UnicodeRanges3_,
        TriState IsSymbolFont_,
        TriState IsVertical_) {
        FontDescription = FontDescription_;
        FamilyName = FamilyName_;
        StyleName = StyleName_;
        // The four ints form one 128-bit field, with UnicodeRanges0 holding the first 32 bits. Per
        // the field comment, the only rule is that the same font always yields the same bits.
        UnicodeRanges0 = UnicodeRanges0_;
        UnicodeRanges1 = UnicodeRanges1_;
        UnicodeRanges2 = UnicodeRanges2_;
        UnicodeRanges3 = UnicodeRanges3_;
        IsSymbolFont = IsSymbolFont_;
        IsVertical = IsVertical_;
    }
    /**
     * Indices 0 to 8 follow the field declaration order and must be kept in step with it.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "FontDescription",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "FamilyName",
            (short) 1,
            (short) 0),
        new MemberTypeInfo(
            "StyleName",
            (short) 2,
            (short) 0),
        new MemberTypeInfo(
            "UnicodeRanges0",
            (short) 3,
            (short) 0),
        new MemberTypeInfo(
            "UnicodeRanges1",
            (short) 4,
            (short) 0),
        new MemberTypeInfo(
            "UnicodeRanges2",
            (short) 5,
            (short) 0),
        new MemberTypeInfo(
            "UnicodeRanges3",
            (short) 6,
            (short) 0),
        new MemberTypeInfo(
            "IsSymbolFont",
            (short) 7,
            (short) 0),
        new MemberTypeInfo(
            "IsVertical",
            (short) 8,
            (short) 0)
    };
}
