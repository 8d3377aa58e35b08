/*
 * Exposes one border line of a table cell block or a paragraph selection, forwarding width, color
 * and style to a BorderHelperIfc chosen by the constructor. While the border is visible, getters
 * and setters go straight to that helper. While it is hidden, width and style are kept in the
 * public fields instead, so a later setVisible(true) can write them back. Hiding first snapshots
 * the helper's current values and then sets style 0 on the helper. Color indices are translated
 * through ColorTableHelper's table.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.lang.NoSupportException;
import com.sun.star.table.XCell;
import com.sun.star.text.XParagraphCursor;

public class BorderImpl extends HelperInterfaceAdaptor implements XBorder
{
    protected static final String __serviceName =
        "com.sun.star.helper.writer.Border";

    /**
     * The implementations built here take the cells or the paragraph cursor together with the
     * index passed to the BorderImpl constructor.
     */
    public interface BorderHelperIfc
    {
        void setLineWidth(int iWidth)
            throws com.sun.star.lang.IllegalArgumentException;

        int getLineWidth();

        void setColor(int iColor);

        int getColor();

        void setLineStyle(int iLineStyle)
            throws com.sun.star.lang.IllegalArgumentException, NoSupportException;

        int getLineStyle();
    }

    private BorderHelperIfc bHelper;
    /**
     * Starts true, so a new object reads and writes the helper directly; it only becomes false
     * through setVisible(false).
     */
    private boolean bBorderVisible = true;
    /**
     * These three hold the line values while the border is hidden: setVisible(false) snapshots
     * them from the helper, and the setters update them instead of the helper until the border is
     * shown again.
     */
    public int iLineStyle;
    public int iLineWidth;
    public int iLineColor;

    // constructors
    
    public BorderImpl(BordersImpl parent, XCell[][] xc, int iIndex)
        throws com.sun.star.lang.IllegalArgumentException, NoSupportException
    {
        super(__serviceName, parent);
        bHelper = new WriterTableBorderHelperImpl(xc, iIndex);
    }

    public BorderImpl(
        BordersImpl parent, XParagraphCursor xParagraphCursor, int iIndex)
            throws com.sun.star.lang.IllegalArgumentException, NoSupportException
    {
        super(__serviceName, parent);
        bHelper = new ParagraphsBorderHelperImpl(
            xParagraphCursor, iIndex);
    }

    // functions

    public XBorders getParent()
    {
        return (BordersImpl) getParentHelper();
    }
    
    /**
     * Returns the helper's width when visible and the stored iLineWidth when hidden; getColor and
     * getLineStyle follow the same rule.
     */
    public int getLineWidth()
    {
        int iCurrentLineWidth = iLineWidth;
        
        if (bBorderVisible)
        {
            iCurrentLineWidth = bHelper.getLineWidth();
        }
        
        return iCurrentLineWidth;
    }

    public void setLineWidth(int iWidth)
        throws com.sun.star.lang.IllegalArgumentException
    {
        if (!bBorderVisible)
        {
            iLineWidth = iWidth;
        }
        else
        {
            bHelper.setLineWidth(iWidth);
        }
    }

    public int getColor()
    {
        int iCurrentLineColor = iLineColor;
        
        if (bBorderVisible)
        {
            iCurrentLineColor = bHelper.getColor();
        }

        return iCurrentLineColor;
    }

    /**
     * Unlike the width and style setters, this always writes the color to the helper, even while
     * hidden; the stored copy is updated only when hidden.
     */
    public void setColor(int iColor)
        throws com.sun.star.lang.IllegalArgumentException
    {
        bHelper.setColor(iColor);

        if (!bBorderVisible)
        {
            iLineColor = iColor;
        }
    }

    public void setColorIndex(int iColorIndex)
        throws com.sun.star.lang.IndexOutOfBoundsException
    {
        int iColor = ColorTableHelper.getColorForIndex(iColorIndex);
        
        // setColor declares IllegalArgumentException, but this method may only throw
        // IndexOutOfBoundsException, so the message is rewrapped.
        try
        {
            setColor(iColor);
        }
        catch (com.sun.star.lang.IllegalArgumentException e)
        {
            // XXX: this cannot happen.
            throw new com.sun.star.lang.IndexOutOfBoundsException(e.getMessage());
        }
    }
    
    /**
     * Maps the current color to the nearest table entry, so a color missing from the table still
     * yields an index; e.g. 0x00FE0000 is 1 away from red and gives 2.
     */
    public int getColorIndex()
    {
        int iColor = getColor();
        int iColorIndex = ColorTableHelper.getIndexFromColor(iColor);
        
        return iColorIndex;
    }

    public int getLineStyle()
    {
        int iCurrentLineStyle = iLineStyle;
        
        if (bBorderVisible)
        {
            iCurrentLineStyle = bHelper.getLineStyle();
        }
        
        return iCurrentLineStyle;
    }

    public void setLineStyle(int iLineStyle)
        throws com.sun.star.lang.IllegalArgumentException, NoSupportException
    {
        // While hidden, only the stored style changes, as in setLineWidth.
        if (!bBorderVisible)
        {
            this.iLineStyle = iLineStyle;
        }
        else
        {
            bHelper.setLineStyle(iLineStyle);
        }
    }

    public void setVisible(boolean bShow)
    {
        int iCurrentLineStyle = iLineStyle;
        int iCurrentLineWidth = iLineWidth;
        int iCurrentLineColor = iLineColor;
        
        if (bBorderVisible != bShow)
        {
            if (bShow)
            {
                // The flag must become true before the setters run; while it is false they would
                // only update the stored fields and nothing would reach the helper.
                bBorderVisible = true;

                if (iLineStyle == 0)
                {
                    // a border without a stored style is shown with style 1
                    iCurrentLineStyle = 1;
                }
                
                try 
                { 
                    setLineStyle(iCurrentLineStyle); 
                    setLineWidth(iCurrentLineWidth); 
                    setColor(iCurrentLineColor); 
                }
                catch (com.sun.star.lang.IllegalArgumentException e) 
                { 
                    HelperUtilities.exception(e); 
                }
                catch (NoSupportException e) 
                { 
                    HelperUtilities.exception(e); 
                }
            }
            else
            {
                // These reads happen while bBorderVisible is still true, so they return the
                // helper's live values; flipping the flag first would return the old stored
                // values, and setLineStyle(0) would not reach the helper.
                iLineStyle = getLineStyle();
                iLineWidth = getLineWidth();
                iLineColor = getColor();
                
                try 
                { 
                    // Style 0 hides the line on the helper; width and color are left as they are
                    // there.
                    setLineStyle(0); 
                }
                catch (com.sun.star.lang.IllegalArgumentException e) 
                { 
                    HelperUtilities.exception(e); 
                }
                catch (NoSupportException e) 
                { 
                    HelperUtilities.exception(e); 
                }
                
                bBorderVisible = false;
            }
        }
    }

    public boolean getVisible()
    {
        return bBorderVisible;
    }
}
