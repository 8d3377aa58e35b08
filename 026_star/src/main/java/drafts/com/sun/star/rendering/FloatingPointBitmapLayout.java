package drafts.com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Specifies the layout of a floating point
 * bitmap.
 * 
 * <p>
 * The layout describes a bitmap data area, with
 * the specified number of lines and bytes.
 * </p>
 * 
 * @see drafts.com.sun.star.rendering.FloatingPointBitmapFormat
 */
public class FloatingPointBitmapLayout {
    /**
     * Number of scan lines
     */
    public int ScanLines;
    /**
     * Number of data bytes per scan line
     */
    public int ScanLineBytes;
    /**
     * Number of bytes to advance to get to the
     * next scan line.
     */
    public int ScanLineStride;
    /**
     * For planar memory layouts, the number of bytes
     * to advance to get to the next color plane.
     */
    public int PlaneStride;
    /**
     * Number of color components in the color space.
     * 
     * <p>
     * For non-planar formats, this parameter specifies
     * the number of components per pixel.
     * </p>
     */
    public int	NumComponents;
    /**
     * Byte order of the pixel components, according to
     * <code>drafts.com.sun.star.rendering::Endianness</code>.
     */
    public byte Endianness;
    /**
     * Specify the in detail memory layout,
     * according to
     * <code>drafts.com.sun.star.rendering::FloatingPointBitmapFormat</code>
     * enums.
     */
    public byte Format;
    
    /**
     * All fields default to 0, so Endianness is LITTLE and Format is CHUNKY_HALFFLOAT.
     */
    public FloatingPointBitmapLayout() {}
    /**
     * Values are stored unchecked. Endianness and Format should hold constants from Endianness and
     * FloatingPointBitmapFormat. For example, 10 pixels of CHUNKY_FLOAT with 3 components give
     * 10*3*4 = 120 ScanLineBytes, and a ScanLineStride of 128 leaves 8 padding bytes per line.
     * PlaneStride matters only for the PLANES_ formats.
     */
    public FloatingPointBitmapLayout(
        int ScanLines_,
        int ScanLineBytes_,
        int ScanLineStride_,
        int PlaneStride_,
        int NumComponents_,
        byte Endianness_,
        byte Format_) {
        ScanLines = ScanLines_;
        ScanLineBytes = ScanLineBytes_;
        ScanLineStride = ScanLineStride_;
        PlaneStride = PlaneStride_;
        NumComponents = NumComponents_;
        Endianness = Endianness_;
        Format = Format_;
    }    
    /**
     * Indices 0 to 6 follow the field declaration order and must be renumbered if fields are added
     * or moved.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "ScanLines",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "ScanLineBytes",
            (short) 1,
            (short) 0),
        new MemberTypeInfo(
            "ScanLineStride",
            (short) 2,
            (short) 0),
        new MemberTypeInfo(
            "PlaneStride",
            (short) 3,
            (short) 0),
        new MemberTypeInfo(
            "NumComponents",
            (short) 4,
            (short) 0),
        new MemberTypeInfo(
            "Endianness",
            (short) 5,
            (short) 0),
        new MemberTypeInfo(
            "Format",
            (short) 6,
            (short) 0)
    };
}
