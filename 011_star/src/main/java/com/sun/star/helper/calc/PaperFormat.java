/*
 * Converts between numeric paper format codes and page sizes stored as Size values in 1/100 mm.
 * getSizeForFormat maps a supported code to one of the fixed sizes. Codes that are recognised but
 * not mapped raise NoSupportException, and any other code raises IllegalArgumentException.
 * getFormatForSize goes the other way: it compares a measured size against the same set of
 * constants, allowing a small rounding tolerance, and falls back to 256 when nothing matches.
 */
package com.sun.star.helper.calc;

import com.sun.star.awt.Size;
import com.sun.star.lang.NoSupportException;

public class PaperFormat
{
    private static final Size a_3 = new Size(29700, 42000);
    private static final Size a_4 = new Size(21000, 29700);
    private static final Size a_5 = new Size(14800, 21000);
    private static final Size b_4_iso = new Size(25000, 35300);
    private static final Size b_5_iso = new Size(17600, 25000);
    private static final Size b_6_iso = new Size(12500, 17600);
    private static final Size b_4_jis = new Size(25700, 36400);
    private static final Size b_5_jis = new Size(18200, 25700);
    private static final Size b_6_jis = new Size(12800, 18200);
    private static final Size tabloid = new Size(27960, 43130);
    private static final Size letter = new Size(21590, 27940);
    private static final Size legal = new Size(21590, 35570);
    private static final Size dl = new Size(11000, 22000);
    private static final Size envMonarch = new Size(9840, 19050);
    private static final Size env9 = new Size(9840, 22540);
    private static final Size env10 = new Size(10480, 24130);
    private static final Size env11 = new Size(11430, 26350);
    private static final Size env12 = new Size(12070, 27940);
    private static final Size c_65 = new Size(11400, 22700);
    private static final Size c_4 = new Size(22900, 32400);
    private static final Size c_5 = new Size(16200, 22900);
    private static final Size c_6 = new Size(11400, 16200);
    private static final Size size11x17 = new Size(11000, 17000);
    private static final Size size10x14 = new Size(10000, 14000);
    /**
     * Differences must be strictly smaller than this. A width 3 off still matches, but one 4 off
     * does not.
     */
    private static final int tolerance = 4; // 1/100 mm for matching page formats despite rounding errors

    /**
     * Only static lookups are offered, so no instances are created.
     */
    private PaperFormat() {
    }

    /**
     * Returns the Size structure for the given paper format
     *
     * @param PaperFormat an Excel paper format number
     */
    public static Size getSizeForFormat(int PaperFormat)
            throws com.sun.star.lang.IllegalArgumentException, NoSupportException {
        // The returned Size is the class's shared constant instance, not a copy.
        Size rSize = null;

        switch (PaperFormat) {
            case 1:
                rSize = letter;
                break;
            case 3:
                rSize = tabloid;
                break;
            case 5:
                rSize = legal;
                break;
            case 8:
                rSize = a_3;
                break;
            case 9:
                rSize = a_4;
                break;
            case 11:
                rSize = a_5;
                break;
            case 12:
                rSize = b_4_iso;
                break;
            case 13:
                rSize = b_5_iso;
                break;
            case 19:
                rSize = env9;
                break;
            case 20:
                rSize = env10;
                break;
            case 21:
                rSize = env11;
                break;
            case 22:
                rSize = env12;
                break;
            case 37:
                rSize = envMonarch;
                break;

            // These codes are recognised but have no size here, so they are reported as
            // unsupported rather than unknown. For example, 2 raises NoSupportException while 42
            // raises IllegalArgumentException.
            case 2:
            case 4:
            case 6:
            case 7:
            case 10:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 38:
            case 39:
            case 40:
            case 41:
                throw new NoSupportException("Paper type not supported by StarOffice");

            default:
                throw new com.sun.star.lang.IllegalArgumentException(
                        "Unknown paper format: " + PaperFormat);
        }

        return rSize;
    }

    /**
     * Returns the paper format with the best approximation to the given page size
     *
     * @param aSize a Size structure containing the page size
     */
    public static int getFormatForSize(Size aSize) {
        // This value is returned for null input and for any size that matches none of the entries
        // below.
        int nFormat = 256;

        if (aSize == null) {
            return nFormat;
        }
        // Width and height are compared as given, so the orientation matters. Size(21002, 29699)
        // matches code 9, but the swapped Size(29700, 21000) matches nothing and yields 256. The
        // entries are tried in order and the first match wins.
        if ((Math.abs(aSize.Height - letter.Height) < tolerance) &&
                (Math.abs(aSize.Width - letter.Width) < tolerance)) {
            nFormat = 1;
        } else if ((Math.abs(aSize.Height - tabloid.Height) < tolerance) &&
                (Math.abs(aSize.Width - tabloid.Width) < tolerance)) {
            nFormat = 3;
        } else if ((Math.abs(aSize.Height - legal.Height) < tolerance) &&
                (Math.abs(aSize.Width - legal.Width) < tolerance)) {
            nFormat = 5;
        } else if ((Math.abs(aSize.Height - a_3.Height) < tolerance) &&
                (Math.abs(aSize.Width - a_3.Width) < tolerance)) {
            nFormat = 8;
        } else if ((Math.abs(aSize.Height - a_4.Height) < tolerance) &&
                (Math.abs(aSize.Width - a_4.Width) < tolerance)) {
            nFormat = 9;
        } else if ((Math.abs(aSize.Height - a_5.Height) < tolerance) &&
                (Math.abs(aSize.Width - a_5.Width) < tolerance)) {
            nFormat = 11;
        } else if ((Math.abs(aSize.Height - b_4_iso.Height) < tolerance) &&
                (Math.abs(aSize.Width - b_4_iso.Width) < tolerance)) {
            nFormat = 12;
        } else if ((Math.abs(aSize.Height - b_5_iso.Height) < tolerance) &&
                (Math.abs(aSize.Width - b_5_iso.Width) < tolerance)) {
            nFormat = 13;
        } else if ((Math.abs(aSize.Height - env9.Height) < tolerance) &&
                (Math.abs(aSize.Width - env9.Width) < tolerance)) {
            nFormat = 19;
        } else if ((Math.abs(aSize.Height - env10.Height) < tolerance) &&
                (Math.abs(aSize.Width - env10.Width) < tolerance)) {
            nFormat = 20;
        } else if ((Math.abs(aSize.Height - env11.Height) < tolerance) &&
                (Math.abs(aSize.Width - env11.Width) < tolerance)) {
            nFormat = 21;
        } else if ((Math.abs(aSize.Height - env12.Height) < tolerance) &&
                (Math.abs(aSize.Width - env12.Width) < tolerance)) {
            nFormat = 22;
        } else if ((Math.abs(aSize.Height - envMonarch.Height) < tolerance) &&
                (Math.abs(aSize.Width - envMonarch.Width) < tolerance)) {
            nFormat = 37;
        }

        return nFormat;
    }
}
