/*
 * Groups the border lines and spacing of a table cell block or a paragraph selection. The
 * constructor picks a BordersHelperIfc for table cells or for a paragraph cursor, and every
 * distance and shadow call is forwarded to it unchanged. Item builds a BorderImpl for one line
 * from the same cells or cursor the helper holds, so a single line and its group act on the same
 * document object.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.lang.NoSupportException;
import com.sun.star.table.XCell;
import com.sun.star.text.XParagraphCursor;

public class BordersImpl extends HelperInterfaceAdaptor implements XBorders
{
    private BordersHelperIfc bHelper = null;
    protected static final String __serviceName =
        "com.sun.star.helper.writer.Borders";

    /**
     * Distance and shadow access for the whole group; getDistanceFrom, setDistanceFrom and
     * setShadow declare NoSupportException for implementations that cannot support them.
     */
    public interface BordersHelperIfc
    {
        void setDistanceFrom(int iDistance) throws NoSupportException;
        
        int getDistanceFrom() throws NoSupportException;

        void setDistanceFromTop(int iDistance);
        
        int getDistanceFromTop();

        void setDistanceFromBottom(int iDistance);
        
        int getDistanceFromBottom();

        void setDistanceFromLeft(int iDistance);

        int getDistanceFromLeft();

        void setDistanceFromRight(int iDistance);

        int getDistanceFromRight();

        boolean getShadow();

        void setShadow(boolean bShow) throws NoSupportException;
    }

    // constructors
    
    public BordersImpl(TableImpl parent, XCell[][] xc)
        throws com.sun.star.lang.IllegalArgumentException, NoSupportException
    {
        super(__serviceName, parent);
        bHelper = new WriterTableBordersHelperImpl( xc );
    }
    
    /**
     * The two paragraph constructors differ only in the parent type; both build a
     * ParagraphsBordersHelperImpl from the cursor.
     */
    public BordersImpl(ParagraphFormatImpl parent,
        XParagraphCursor xParagraphCursor)
            throws com.sun.star.lang.IllegalArgumentException, NoSupportException
    {
        super(__serviceName, parent);
        bHelper = new ParagraphsBordersHelperImpl(xParagraphCursor);
    }
    
    public BordersImpl(ParagraphImpl parent,
        XParagraphCursor xParagraphCursor)
            throws com.sun.star.lang.IllegalArgumentException, NoSupportException
    {
        super(__serviceName, parent);
        bHelper = new ParagraphsBordersHelperImpl(xParagraphCursor);
    }

    // Base class override methods

    public XHelperInterface getParent()
    {
        return getParentHelper();
    }

    // functions

    public XBorder Item(Object oIndex)
        throws com.sun.star.lang.IllegalArgumentException, NoSupportException
    {
        // The index is converted with WriterUtilities.getIntFromObject and handed to BorderImpl as
        // it is, with no range check here.
        int i = WriterUtilities.getIntFromObject(oIndex);
        
        BorderImpl bLine = null;
        
        // Each call creates a new BorderImpl, and a new one always starts visible, so hiding a
        // line through one returned object is not seen by getVisible on an object from a later
        // Item call with the same index.
        if (bHelper instanceof WriterTableBordersHelperImpl)
        {
            bLine = new BorderImpl(this,
                ( (WriterTableBordersHelperImpl) bHelper).getCells()
                , i);
        }
        else if (bHelper instanceof ParagraphsBordersHelperImpl)
        {
            bLine = new BorderImpl(this,
                ( (ParagraphsBordersHelperImpl) bHelper).getParagraphCursor()
                , i);
        }
        
        return bLine;
    }

    /**
     * The distance and shadow methods below add nothing of their own and only forward to the
     * helper chosen at construction.
     */
    public void setDistanceFrom(int iDistance) throws NoSupportException
    {
        bHelper.setDistanceFrom(iDistance);
    }
    
    public int getDistanceFrom() throws NoSupportException
    {
        return bHelper.getDistanceFrom();
    }

    public void setDistanceFromTop(int iDistance)
    {
        bHelper.setDistanceFromTop(iDistance);
    }
    
    public int getDistanceFromTop()
    {
        return bHelper.getDistanceFromTop();
    }
    
    public void setDistanceFromBottom(int iDistance)
    {
        bHelper.setDistanceFromBottom(iDistance);
    }

    public int getDistanceFromBottom()
    {
        return bHelper.getDistanceFromBottom();
    }
    
    public void setDistanceFromLeft(int iDistance)
    {
        bHelper.setDistanceFromLeft(iDistance);
    }
    
    public int getDistanceFromLeft()
    {
        return bHelper.getDistanceFromLeft();
    }
    
    public void setDistanceFromRight(int iDistance)
    {
        bHelper.setDistanceFromRight(iDistance);
    }
    
    public int getDistanceFromRight()
    {
        return bHelper.getDistanceFromRight();
    }

    public boolean getShadow()
    {
        return bHelper.getShadow();
    }

    public void setShadow(boolean bShow) throws NoSupportException
    {
        bHelper.setShadow(bShow);
    }
}
