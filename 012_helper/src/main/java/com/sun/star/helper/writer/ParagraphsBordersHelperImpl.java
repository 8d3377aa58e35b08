/*
 * Implements BordersImpl.BordersHelperIfc on top of one paragraph cursor. Each getter reads a
 * paragraph property through a PropertySetHelper built once in the constructor and converts it.
 * Each setter converts its argument and writes it back through setPropertyValueDontThrow. Because
 * both the cursor and the helper are fixed at construction, every call works on whatever
 * paragraphs the cursor covers at that moment.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.common.Millimeter;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.NoSupportException;
import com.sun.star.table.ShadowFormat;
import com.sun.star.table.ShadowLocation;
import com.sun.star.text.XParagraphCursor;

/**
 * Border distances and shadow of the paragraphs a paragraph cursor covers. Distances are in
 * points; the paragraphs keep them in 1/100 mm.
 */
public class ParagraphsBordersHelperImpl implements BordersImpl.BordersHelperIfc {

    /** shadow width of a paragraph shadow switched on, 1/100 mm */
    private final static short SHADOW_WIDTH = 176;

    /**
     * Kept only so getParagraphCursor can hand it out. All property access goes through
     * aParagraphs instead.
     */
    private final XParagraphCursor xParagraphCursor;
    /**
     * Property access over the same cursor, so reads and writes apply to every paragraph the
     * cursor spans.
     */
    private final PropertySetHelper aParagraphs;

    /**
     * Null is rejected here.
     */
    public ParagraphsBordersHelperImpl(XParagraphCursor xParagraphCursor) throws IllegalArgumentException {
        // The check runs before any field is assigned, so a null cursor never produces a
        // half-built object.
        if (xParagraphCursor == null) {
            throw new IllegalArgumentException("Cannot construct a Borders object with these parameters.");
        }
        this.xParagraphCursor = xParagraphCursor;
        this.aParagraphs = new PropertySetHelper(xParagraphCursor);
    }

    /**
     * ADDITIONAL FUNCTION FOR CROSS-INTERFACE USE
     */
    protected XParagraphCursor getParagraphCursor() {
        return this.xParagraphCursor;
    }

    private int getDistance(String sProperty) {
        // A property that is missing or not an integer reads as 0. The converted value is rounded
        // to the nearest whole point and then cast from long to int.
        return (int) Math.round(Millimeter.getInPoints(aParagraphs.getPropertyValueAsInteger(sProperty, 0)));
    }

    private void setDistance(String sProperty, int nPoints) {
        // The point value is converted to 1/100 mm and boxed, because the property setter takes an
        // Object.
        aParagraphs.setPropertyValueDontThrow(sProperty, new Integer(Millimeter.getInHundredthsOfOneMillimeter(nPoints)));
    }

    /** The same distance on all four sides. */
    public void setDistanceFrom(int distance) {
        setDistance("BorderDistance", distance);
    }

    public int getDistanceFrom() {
        // Reads the combined BorderDistance property, not any of the four per-side distances.
        return getDistance("BorderDistance");
    }

    public void setDistanceFromTop(int distance) { setDistance("TopBorderDistance", distance); }
    public int getDistanceFromTop() { return getDistance("TopBorderDistance"); }
    public void setDistanceFromBottom(int distance) { setDistance("BottomBorderDistance", distance); }
    public int getDistanceFromBottom() { return getDistance("BottomBorderDistance"); }
    public void setDistanceFromLeft(int distance) { setDistance("LeftBorderDistance", distance); }
    public int getDistanceFromLeft() { return getDistance("LeftBorderDistance"); }
    public void setDistanceFromRight(int distance) { setDistance("RightBorderDistance", distance); }
    public int getDistanceFromRight() { return getDistance("RightBorderDistance"); }

    public boolean getShadow() {
        Object aShadow = aParagraphs.getPropertyValueAsObject("ParaShadowFormat");
        // A missing property, or a value that is not a ShadowFormat, counts as no shadow. Any
        // location other than NONE counts as on, whatever its width.
        return aShadow instanceof ShadowFormat && ((ShadowFormat) aShadow).Location != ShadowLocation.NONE;
    }

    /** A shadow on is a black shadow at the bottom right. */
    public void setShadow(boolean shadow) throws NoSupportException {
        // A new ShadowFormat replaces the whole property, so no earlier colour, width or location
        // is kept.
        ShadowFormat aShadow = new ShadowFormat();
        aShadow.Location = shadow ? ShadowLocation.BOTTOM_RIGHT : ShadowLocation.NONE;
        // Switching off writes width 0 together with location NONE.
        aShadow.ShadowWidth = shadow ? SHADOW_WIDTH : 0;
        aShadow.Color = 0;
        aParagraphs.setPropertyValueDontThrow("ParaShadowFormat", aShadow);
    }
}
