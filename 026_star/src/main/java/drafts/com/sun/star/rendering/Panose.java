/*
 * Holds a font's ten Panose classification values as public byte fields of a plain UNO struct. The
 * no-argument constructor leaves every field at zero, and the other sets all ten in declaration
 * order. UNOTYPEINFO names each field with its position so that the UNO runtime can match members
 * by index, which TypeInfoTest checks against the runtime's type description.
 */
package drafts.com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * the ten Panose classification bytes of a font, as FontInfo.FontDescription carries them.
 */
public class Panose {
    /**
     * Java bytes are signed, so a stored value above 127 reads back negative.
     */
    public byte FamilyType;
    public byte SerifStyle;
    public byte Weight;
    public byte Proportion;
    public byte Contrast;
    public byte StrokeVariation;
    public byte ArmStyle;
    public byte Letterform;
    public byte Midline;
    public byte XHeight;

    public Panose() {}

    /**
     * Parameters follow the field order and the UNOTYPEINFO indices, so swapped arguments compile
     * but land in the wrong fields.
     */
    public Panose(
        byte FamilyType_,
        byte SerifStyle_,
        byte Weight_,
        byte Proportion_,
        byte Contrast_,
        byte StrokeVariation_,
        byte ArmStyle_,
        byte Letterform_,
        byte Midline_,
        byte XHeight_) {
        FamilyType = FamilyType_;
        SerifStyle = SerifStyle_;
        Weight = Weight_;
        Proportion = Proportion_;
        Contrast = Contrast_;
        StrokeVariation = StrokeVariation_;
        ArmStyle = ArmStyle_;
        Letterform = Letterform_;
        Midline = Midline_;
        XHeight = XHeight_;
    }
    /**
     * Indices 0 to 9 follow the field declaration order.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "FamilyType",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "SerifStyle",
            (short) 1,
            (short) 0),
        new MemberTypeInfo(
            "Weight",
            (short) 2,
            (short) 0),
        new MemberTypeInfo(
            "Proportion",
            (short) 3,
            (short) 0),
        new MemberTypeInfo(
            "Contrast",
            (short) 4,
            (short) 0),
        new MemberTypeInfo(
            "StrokeVariation",
            (short) 5,
            (short) 0),
        new MemberTypeInfo(
            "ArmStyle",
            (short) 6,
            (short) 0),
        new MemberTypeInfo(
            "Letterform",
            (short) 7,
            (short) 0),
        new MemberTypeInfo(
            "Midline",
            (short) 8,
            (short) 0),
        new MemberTypeInfo(
            "XHeight",
            (short) 9,
            (short) 0)
    };
}
