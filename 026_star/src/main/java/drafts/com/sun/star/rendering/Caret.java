package drafts.com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Using this struct, an XText object can
 * specify where carets for a certain text are
 * best displayed, in absolute offsets.
 */
public class Caret {
    /**
     * Offset of the primary caret
     * 
     * <p>
     * The offset is relative to the beginning
     * of the text layout.
     * </p>
     */
    public int MainCaretIndex;
    /**
     * Offset of the secondary caret
     * 
     * <p>
     * See <code>MainCaretIndex</code> for
     * details on the offset semantics.
     * </p>
     * 
     * <p>
     * A negative value indicates no secondary
     * caret, non-negative values generate a
     * secondary caret at the corresponding
     * offset.
     * </p>
     */
    public int SecondaryCaretIndex;
    /**
     * Angle of main caret between -Pi and Pi
     * along positive y-axis
     * 
     * <p>
     * A value of 0 means a vertical caret, -Pi/2
     * a horizontal caret to the left, Pi/2 to the
     * right
     * </p>
     */
    public double CaretAngle;    
    /**
     * Both indices default to 0. Only a negative SecondaryCaretIndex means no secondary caret, so
     * the default yields a secondary caret at offset 0.
     */
    public Caret() {}
    /**
     * Arguments go in order to MainCaretIndex, SecondaryCaretIndex and CaretAngle. Pass a negative
     * second value for no secondary caret; the angle is not checked against -Pi to Pi.
     */
    public Caret(
        int MainCaretPosition_,
        int SecondaryCaretPosition_,
        double CaretAngle_
    ) {
        MainCaretIndex = MainCaretPosition_;
        SecondaryCaretIndex = SecondaryCaretPosition_;
        CaretAngle = CaretAngle_;
    }    
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "MainCaretIndex",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "SecondaryCaretIndex",
            (short) 1,
            (short) 0),
        new MemberTypeInfo(
            "CaretAngle",
            (short) 2,
            (short) 0)
    };
}
