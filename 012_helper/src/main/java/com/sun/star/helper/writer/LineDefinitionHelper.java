package com.sun.star.helper.writer;

import com.sun.star.lang.NoSupportException;
import com.sun.star.table.BorderLine;
import com.sun.star.table.BorderLine2;
import com.sun.star.table.BorderLineStyle;

/**
 * Converts border lines between the MS line style and width numbers and the inner width, outer
 * width and distance of an Oo BorderLine.
 */
public class LineDefinitionHelper
{
    /** Marker for MS line thickness. */
    public final static int MSOFFICE = 0;

    /** Marker for OO line thickness. */
    public final static int SOFFICE = 1;
    
    /** Constant for a possible paragraph border line width in Oo. */
    public final static int LINEWIDTH025PT = 25                ;
    
    /** Constant for a possible paragraph border line width in Oo. */
    public final static int LINEWIDTH050PT = 50                  ;

    /** Constant for a possible paragraph border line width in Oo */
    public final static int LINEWIDTH075PT = 75                  ;

    /** Constant for a possible paragraph border line width in Oo */
    public final static int LINEWIDTH100PT = 100                 ;

    /** Constant for a possible paragraph border line width in Oo */
    public final static int LINEWIDTH150PT = 150                 ;

    /** Constant for a possible paragraph border line width in Oo */
    public final static int LINEWIDTH225PT = 225                 ;

    /** Constant for a possible paragraph border line width in Oo */
    public final static int LINEWIDTH300PT = 300                 ;

    /** Constant for a possible paragraph border line width in Oo */
    public final static int LINEWIDTH450PT = 450                 ;

    /** Constant for a possible paragraph border line width in Oo */
    public final static int LINEWIDTH600PT = 600                 ;

    /** Possible border line widths in MS and corresponding line widths in Oo */
    public final static int[][] LINE_WIDTH_DEPENDENCE = 
        { { 2,LINEWIDTH025PT}, 
          { 4,LINEWIDTH050PT},
          { 6,LINEWIDTH075PT}, 
          { 8,LINEWIDTH100PT},
          {12,LINEWIDTH150PT},
          {18,LINEWIDTH225PT},
          {24,LINEWIDTH300PT},
          {36,LINEWIDTH450PT},
          {48,LINEWIDTH600PT} };
    
    /** Indicates that no line shall be used */
    public final static short NONE=0;

    public final static boolean BORDER_INLINE=true;

    public final static boolean BORDER_OUTLINE=false;
    
    /**
     * The first and last rows of LINE_WIDTH_DEPENDENCE give 25 and 600. The table must stay in
     * ascending order for these to be the thinnest and thickest widths.
     */
    public final static short THIN_LINE = (short)LINE_WIDTH_DEPENDENCE[0][1];
    public final static short THICK_LINE =  (short)LINE_WIDTH_DEPENDENCE[LINE_WIDTH_DEPENDENCE.length-1][1];
    
    /** The line gap beetween thin lines IN THE EDITOR. */
    public final static short THIN_GAP=1*150;
    
    /** The line gap where thick borders are involved IN THE EDITOR. */
    public final static short MEDIUM_GAP=2*150;
    
    /** The line gap where two thick lines are involved IN THE EDITOR */
    public final static short THICK_GAP=3*150;
    
    /** Indicates that the inner thin border shall be shown */
    public final static short BINARY_THIN_INNER_LINE=1;
    
    /** Indicates that the inner thick border shall be shown */
    public final static short BINARY_THICK_INNER_LINE=2;
    
    /** Indicates that the outer thin border shall be shown */
    public final static short BINARY_THIN_OUTER_LINE=4;
    
    /** Indicates that the outer thick border shall be shown */
    public final static short BINARY_THICK_OUTER_LINE=8;
    
    /** Indicates a thin gap between two lines */
    public final static short BINARY_SMALL_GAP=16;
    
    /** Indicates a medium gap between two lines */
    public final static short BINARY_MEDIUM_GAP=32;
    
    /** Indicates a large gap between two lines */
    public final static short BINARY_LARGE_GAP=64;
    
    /** The "thin thick small gap" combination. */
    public final static short THIN_THICK_SMALL_GAP=BINARY_THICK_OUTER_LINE|
                                                       BINARY_THIN_INNER_LINE|
                                                       BINARY_SMALL_GAP;
    
    /** The "thick thin small gap" combination */
    public final static short THICK_THIN_SMALL_GAP= BINARY_THIN_OUTER_LINE|
                                                        BINARY_THICK_INNER_LINE|
                                                        BINARY_SMALL_GAP;
    
    /** The "thin thick medium gap" combination */
    public final static short THIN_THICK_MEDIUM_GAP= BINARY_THICK_OUTER_LINE|
                                                         BINARY_THIN_INNER_LINE|
                                                         BINARY_MEDIUM_GAP;
    
    /** The "thick thin medium gap" combination */
    public final static short THICK_THIN_MEDIUM_GAP= BINARY_THIN_OUTER_LINE|
                                                          BINARY_THICK_INNER_LINE|
                                                          BINARY_MEDIUM_GAP;
    
    /** The "thin thick large gap" combination */
    public final static short THIN_THICK_LARGE_GAP= BINARY_THICK_OUTER_LINE|
                                                        BINARY_THIN_INNER_LINE|
                                                        BINARY_LARGE_GAP;
    
    /** The "thick thin large gap" combination */
    public final static short THICK_THIN_LARGE_GAP= BINARY_THIN_OUTER_LINE|
                                                         BINARY_THICK_INNER_LINE|
                                                         BINARY_LARGE_GAP;
    
    
    
    
    /**
     * Returns the MS line style number for the widths and the distance of the given border line.
     * Combinations of two lines that have no own style are returned as double line.
     */
    public static int getLineStyleFromBorderLine(BorderLine brdLn) {
        
        final int MS_NONE              = 0;
        final int MS_SINGLE            = 1;
        final int MS_DOUBLE            = 7;
        final int MS_THIN_THICK_SMALL  = 9;
        final int MS_THICK_THIN_SMALL  = 10;
        final int MS_THIN_THICK_MED    = 12;
        final int MS_THICK_THIN_MED    = 13;
        final int MS_THIN_THICK_LARGE  = 15;
        final int MS_THICK_THIN_LARGE  = 16;

        short innerLineWidth = brdLn.InnerLineWidth;
        short outerLineWidth = brdLn.OuterLineWidth;
        short lineDistance = brdLn.LineDistance;

        int a_Style = MS_NONE;
        
        // An outer width of 0 means no border, whatever the inner width is.
        if(outerLineWidth != NONE)
        {
            if(innerLineWidth == NONE)
            {
                a_Style = MS_SINGLE;
                
            }
            else
            {
                int outerBed, innerBed, distBed;

                // Only a width of 600 or more counts as thick, so every smaller width is thin.
                outerBed = outerLineWidth<THICK_LINE ? BINARY_THIN_OUTER_LINE
                                                     : BINARY_THICK_OUTER_LINE;
                innerBed = innerLineWidth<THICK_LINE ? BINARY_THIN_INNER_LINE
                                                     : BINARY_THICK_INNER_LINE;
                // The gap classes are: below 300 is small, below 450 is medium, and anything else
                // is large.
                distBed =  lineDistance<MEDIUM_GAP   ? BINARY_SMALL_GAP
                          :lineDistance<THICK_GAP    ? BINARY_MEDIUM_GAP
                                                     : BINARY_LARGE_GAP;
                // The bit flags are distinct powers of two, so each OR gives a unique value. The
                // cases work only while the combinations stay compile-time constants. Example:
                // outer 600, inner 25 and distance 150 give 8|1|16 = 25, which is
                // THIN_THICK_SMALL_GAP, so the style is 9.
                switch(outerBed|innerBed|distBed)
                {
                    case THIN_THICK_SMALL_GAP:
                        a_Style = MS_THIN_THICK_SMALL;
                        break;
                    case THICK_THIN_SMALL_GAP:
                        a_Style = MS_THICK_THIN_SMALL;
                        break;
                    case THIN_THICK_MEDIUM_GAP:
                        a_Style = MS_THIN_THICK_MED;
                        break;
                    case THICK_THIN_MEDIUM_GAP:
                        a_Style = MS_THICK_THIN_MED;
                        break;
                    case THIN_THICK_LARGE_GAP:
                        a_Style = MS_THIN_THICK_LARGE;
                        break;
                    case THICK_THIN_LARGE_GAP:
                        a_Style = MS_THICK_THIN_LARGE;
                        break;
                    // Two thin lines or two thick lines match no case and become a double line.
                    // Style 7 therefore survives a round trip through getBorderLineFromLineStyle.
                    default:
                        a_Style = MS_DOUBLE;
                        break;
                }
            }
        }
        return a_Style;
    }
    
    
    /**
     * Sets the line widths and the distance of the given border line for the MS line style.
     * Throws a NoSupportException for styles that cannot be shown and an
     * IllegalArgumentException for unknown styles.
     */
    public static BorderLine getBorderLineFromLineStyle(int lineStyle, BorderLine brdLn)
                                throws NoSupportException, com.sun.star.lang.IllegalArgumentException
    {
        // The -1 values never reach brdLn, because every case either sets all three fields or
        // throws.
        short innerLineWidth = -1;
        short outerLineWidth = -1;
        int lineDistance = -1;

        boolean errHandling = false;  //not supported

        // Styles 0 to 24 are known. Unsupported styles are only flagged here and thrown after the
        // switch.
        switch(lineStyle)
        {
            case  0: //wdLineStyleNone
                innerLineWidth = NONE;
                outerLineWidth = NONE;
                lineDistance   = NONE;
                break;
            case  1: //wdLineStyleSingle
            innerLineWidth = NONE;
            outerLineWidth = THIN_LINE;
            lineDistance   = NONE;
            break;
            case  2:
            case  3:
            case  4:
            case  5:
            case  6:
            errHandling = true; 
                break;        
            case  7: //wdLineStyleDouble
                innerLineWidth = THIN_LINE;
                outerLineWidth = THIN_LINE;
                lineDistance   = THIN_GAP;
                break;        
            case  8:
                errHandling = true; 
                break;        
            case  9: //wdLineStyleThinThickSmallGap
                innerLineWidth = THIN_LINE;
                outerLineWidth = THICK_LINE;
                lineDistance   = THIN_GAP;
                break;        
            case 10: //wdLineStyleThickThinSmallGap
                innerLineWidth = THICK_LINE;
                outerLineWidth = THIN_LINE;
                lineDistance   = THIN_GAP;
                break;        
            case 11:
                errHandling = true; 
                break;        
            case 12: //wdLineStyleThinThickMedGap
                innerLineWidth = THIN_LINE;
                outerLineWidth = THICK_LINE;
                lineDistance   = MEDIUM_GAP;
                break;        
            case 13: //wdLineStyleThickThinMedGap
                innerLineWidth = THICK_LINE;
                outerLineWidth = THIN_LINE;
                lineDistance   = MEDIUM_GAP;
                break;        
            case 14:
                errHandling = true; 
                break;        
            case 15: //wdLineStyleThinThickLargeGap
                innerLineWidth = THIN_LINE;
                outerLineWidth = THICK_LINE;
                lineDistance   = THICK_GAP;
                break;
            case 16: //wdLineStyleThickThinLargeGap
                innerLineWidth = THICK_LINE;
                outerLineWidth = THIN_LINE;
                lineDistance   = THICK_GAP;
                break;        
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            errHandling = true; 
                break;        
            default : throw new com.sun.star.lang.IllegalArgumentException("This line style is invalid.");
        }
        
        // Both exceptions are thrown before brdLn is changed, so the caller's line stays as it
        // was.
        if(errHandling) throw new NoSupportException("The desired line style is not supported.");

        // The given line is modified and returned, so the caller's object carries the new values.
        brdLn.InnerLineWidth = innerLineWidth;
        brdLn.OuterLineWidth = outerLineWidth;
        brdLn.LineDistance   = (short)lineDistance;
        // The office follows a BorderLine2's own style, which must name two lines to keep both.
        if (brdLn instanceof BorderLine2) {
            ((BorderLine2)brdLn).LineStyle = innerLineWidth == NONE ? BorderLineStyle.SOLID : BorderLineStyle.DOUBLE;
        }
        
        return brdLn;
    }

    
    /**
     * Returns the MS line width nearest to the outer line width of the given border line,
     * or 9999999 if the border line has an inner line.
     */
    public static int getLineWidthFromBorder(BorderLine brdLn) {
        // Returns the MS width whose Oo width is nearest to the outer width, or 9999999 for lines
        // with an inner line.
        int msBrdWd = 0;
        
        if(brdLn.InnerLineWidth != 0) {
            msBrdWd = 9999999;
        } else {
            int dif = Integer.MAX_VALUE;
            // The loop stops early on an exact match.
            for(int i = 0; dif != 0 && i < LINE_WIDTH_DEPENDENCE.length; ++i) {
                int nextDif = Math.abs(brdLn.OuterLineWidth-LINE_WIDTH_DEPENDENCE[i][1]);
                // The strict comparison keeps the earlier, thinner entry on a tie. For example,
                // outer 60 has differences 35, 10 and 15, which gives 4. An outer width of 0 gives
                // 2.
                if( dif>nextDif ) {
                    dif = nextDif;
                    msBrdWd = LINE_WIDTH_DEPENDENCE[i][0];
                }
            }
        }
        return msBrdWd;
    }
    
    
    /**
     * Sets the outer line width of the given border line for the MS line width.
     * Throws an IllegalArgumentException if the MS line width is unknown.
     */
    public static BorderLine getBorderLineFromLineWidth(int msBrdWd, BorderLine brdLn)
    throws com.sun.star.lang.IllegalArgumentException {
        // Only exact MS widths from the table are accepted.
        boolean val = false;
        for(int i = 0; !val && i < LINE_WIDTH_DEPENDENCE.length; ++i) {
            if(msBrdWd == LINE_WIDTH_DEPENDENCE[i][0]) {
                val = true;
                // Only the outer width is set; the inner width and distance keep their previous
                // values.
                brdLn.OuterLineWidth = (short)LINE_WIDTH_DEPENDENCE[i][1];
            }
        }
        if(!val) {
            throw new com.sun.star.lang.IllegalArgumentException("Illegal line width.");
        }

        return brdLn;        
    }
}
