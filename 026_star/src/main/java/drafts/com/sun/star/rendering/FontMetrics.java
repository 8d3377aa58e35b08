package drafts.com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * The struct carrying general information about
 * the vertical font dimensions.
 */
public class FontMetrics {
    /**
     * <p>
     * ascent is the distance from the top of a character (disregarding any diacritic marks or other 
     * accent marking, but including normal internal padding of character shape) to the baseline.
      </p>
     * 
     */
    public double Ascent;

    /**
     * <p>
     * Descent is the distance below baseline for a descender letter, like 'y'
     </p>
     * 
     */
    public double Descent;

    /**
     * <p>
     * InternalLeading is the distance from the ascent to the top of a diacritic marking (or other normal 
     * internal padding of character shape or marks above captitals, such as umlaut, etc. Can be rendered 
     * as the maximum vertical extent (including diacritics) for capital letters, or can be 
     * taken literally as the sum of external and internal leading, in order provided.
     </p>
     * 
     */
    public double InternalLeading;

    /**
     * <p>
     * ExternalLeading is the extra space between lines that can be hung below the descent of a line 
     * before the ascent of the next line is encountered.
     </p>
     * 
     */
    public double ExternalLeading;

    /**
     * <p>
     * ReferenceCharSize is the nominal base size of the font.
     </p>
     * 
     */
    public double ReferenceCharSize;
    
    /**
     * <p>
     * Underline offset is the negative offset from the baseline for an underline, in reference unit.
     </p>
     * 
     */
    public double UnderlineOffset;

    /**
     * <p>
     * Strikethrough offset is the negative offset from the baseline for a strikethrough line, in reference unit.
     </p>
     * 
     */
    public double StrikeThroughOffset;

    /**
     * All seven metrics default to 0.0.
     */
    public FontMetrics() {
    }
    /**
     * The seven doubles must be passed in declaration order; swapping two of them still compiles.
     * Per the field comments, one line's advance is Ascent + Descent + ExternalLeading, for
     * example 10 + 3 + 2 = 15.
     */
    public FontMetrics(
        double Ascent_,
        double Descent_,
        double InternalLeading_,
        double ExternalLeading_,
        double ReferenceCharSize_,
        double UnderlineOffset_,
        double StrikeThroughOffset_) {
        Ascent = Ascent_;
        Descent = Descent_;
        InternalLeading = InternalLeading_;
        ExternalLeading = ExternalLeading_;
        ReferenceCharSize = ReferenceCharSize_;
        // Per the field comments, both offsets are given as negative distances from the baseline,
        // in reference units.
        UnderlineOffset = UnderlineOffset_;
        StrikeThroughOffset = StrikeThroughOffset_;
    }
    /**
     * Indices 0 to 6 follow the field declaration order and must be renumbered if fields are added
     * or moved.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "Ascent",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "Descent",
            (short) 1,
            (short) 0),
        new MemberTypeInfo(
            "InternalLeading",
            (short) 2,
            (short) 0),
        new MemberTypeInfo(
            "ExternalLeading",
            (short) 3,
            (short) 0),
        new MemberTypeInfo(
            "ReferenceCharSize",
            (short) 4,
            (short) 0),
        new MemberTypeInfo(
            "UnderlineOffset",
            (short) 5,
            (short) 0),
        new MemberTypeInfo(
            "StrikeThroughOffset",
            (short) 6,
            (short) 0)
    };
}
