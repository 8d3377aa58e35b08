package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.text.XParagraphCursor;
import com.sun.star.text.XTextTable;

/**
 * Borders of a cell range, a whole table or a paragraph. Item creates a new BorderImpl on every
 * call, so the saved hidden state of one returned border is not shared with another border for the
 * same index.
 */
public class BordersImpl extends HelperInterfaceAdaptor implements XBorders
{
    /**
     * The bHelper wraps the behaviour of the borders
     * of the parent table or paragraph.
     */
    private BordersHelperIfc bHelper= null;

    // special data members (package) name of the service implemented
    protected static final String __serviceName= "com.sun.star.helper.writer.Borders";


    /**
     * Table Borders.
     *
     * @param parentImpl The root.
     * @param xCell Row/Col coordinates of the cell whose border is used.
     */
    public BordersImpl(TableImpl parentImpl, XCell[][] xCell) throws BasicErrorException
  {
      super(__serviceName,parentImpl);
      bHelper= new WriterTableBordersHelperImpl(xCell);
    }

    /**
     * Table Borders of the whole table.
     *
     * @param parentImpl The root.
     */
  public BordersImpl(TableImpl parentImpl) throws BasicErrorException
  {
      super(__serviceName, parentImpl);
      // Starts as null so that xTT is definitely assigned after the catch.
      XTextTable xTT= null;
      try {
          // Gets the XTextTable view of the parent's UNO object. An IllegalArgumentException from
          // the lookup is handed to DebugHelper.exception.
          xTT= (XTextTable)
              OptionalParamUtility.getObject(
                  XTextTable.class, parentImpl.getUnoObject());
      }
      catch (com.sun.star.lang.IllegalArgumentException e){
          DebugHelper.exception(e);
      }
      bHelper= new WriterTableBordersHelperImpl(xTT);
  }

    /**
     * Paragraph Borders.
     *
     * @param parentImpl The root.
     * @param xPC A cursor that is positioned on the paragraph whose border is to be used.
     */
  public BordersImpl(ParagraphFormatImpl parentImpl, XParagraphCursor xPC) throws BasicErrorException
  {
      super(__serviceName,parentImpl);
      // Both paragraph constructors differ only in the parent type and build the same helper.
      bHelper= new ParagraphsBordersHelperImpl(xPC);
  }

    /**
     * Paragraph Borders.
     *
     * @param parentImpl The root.
     * @param xPC A cursor that is positioned on the paragraph whose border is to be used.
     */
  public BordersImpl(ParagraphImpl parentImpl, XParagraphCursor xPC) throws BasicErrorException
  {
      super(__serviceName,parentImpl);
      bHelper= new ParagraphsBordersHelperImpl(xPC);
  }

    /**
     * Returns one of the borders of this object.
     *
     * @param index The border type.
     *
     * @return The border represented by 'index'.
     *
     * @exception IllegalArgumentException If 'index' does not represent
     * a valid border.
     * @exception (NoSupportException) Represented border is a valid
     * one but is not supported.
     */
    public XBorder Item(Object objIndex)
    throws com.sun.star.lang.IllegalArgumentException, NoSupportException, BasicErrorException
    {
        // The index is not range-checked here. It is passed on to the border helper's constructor,
        // which gets the same cells or cursor as this collection.
        int index= WriterUtilities.getIntFromObject(objIndex);
        BorderImpl xBorder= null;

        // get a border for cells
        if (bHelper instanceof WriterTableBordersHelperImpl){
            XCell[][] xCell= ((WriterTableBordersHelperImpl) bHelper).getCells();
            xBorder= new BorderImpl(this, xCell, index);
        }
        // get a border for paragraphs
        else if (bHelper instanceof ParagraphsBordersHelperImpl){
            XParagraphCursor xParaCursor= ((ParagraphsBordersHelperImpl) bHelper).getParagraphCursor();
            xBorder= new BorderImpl(this, xParaCursor, index);
        }
        return xBorder;
    }


    //_____________________________________________
    //  Borders attributes

    /**
     * Distance in points, from this box to the text or object that it surrounds.
     * See Full Desc in the service description of XBorders.
     */
    public void setDistanceFrom(int distInPoints) throws BasicErrorException
    {
        bHelper.setDistanceFrom(distInPoints);
    }

    /**
     * See Full Desc in the service description of XBorders.
     */
    public int getDistanceFrom() throws BasicErrorException
    {
        return bHelper.getDistanceFrom();
    }

    /**
     * Per-side distances; the helper methods for these declare no BasicErrorException.
     */
    public void setDistanceFromTop(int distInPoints) throws BasicErrorException
    {
        bHelper.setDistanceFromTop(distInPoints);
    }

    public int getDistanceFromTop() throws BasicErrorException
    {
        return bHelper.getDistanceFromTop();
    }

    public void setDistanceFromBottom(int distInPoints) throws BasicErrorException
    {
        bHelper.setDistanceFromBottom(distInPoints);
    }

    public int getDistanceFromBottom() throws BasicErrorException
    {
        return bHelper.getDistanceFromBottom();
    }

    public void setDistanceFromLeft(int distInPoints) throws BasicErrorException
    {
        bHelper.setDistanceFromLeft(distInPoints);
    }

    public int getDistanceFromLeft() throws BasicErrorException
    {
        return bHelper.getDistanceFromLeft();
    }

    public void setDistanceFromRight(int distInPoints) throws BasicErrorException
    {
        bHelper.setDistanceFromRight(distInPoints);
    }

    public int getDistanceFromRight() throws BasicErrorException
    {
        return bHelper.getDistanceFromRight();
    }

    /**
     * A value that specifies whether a drop shadow is drawn on the border.
     */
    public boolean getShadow() throws BasicErrorException
    {
        return bHelper.getShadow();
    }

    /**
     * A value that specifies whether a drop shadow is drawn on the border.
     */
    public void setShadow(boolean shadow)
    throws NoSupportException, BasicErrorException
    {
        // The helper declares only BasicErrorException, so this body never throws
        // NoSupportException.
        bHelper.setShadow(shadow);
    }


    //_____________________________________________
    //  Extended Attributes

    /**
     * See Full Desc in the service description of XBorders.
     */
    public Object getEnable() throws BasicErrorException
    {
        return bHelper.getEnable();
    }

    /**
     * See Full Desc in the service description of XBorders.
     */
    public void setEnable(Object value) throws BasicErrorException
    {
      bHelper.setEnable(value);
    }

    /**
     * See Full Desc in the service description of XBorders.
     */
    public Object getInsideLineStyle() throws BasicErrorException
    {
        // "Inside" maps to the helper's inner line style and "Outside" to its outer one. The
        // Object value is passed through unconverted.
        return bHelper.getInnerLineStyle();
    }

    /**
     * See Full Desc in the service description of XBorders.
     */
    public void setInsideLineStyle(Object value) throws BasicErrorException
    {
        bHelper.setInnerLineStyle(value);
    }

    /**
     * See Full Desc in the service description of XBorders.
     */
    public Object getOutsideLineStyle() throws BasicErrorException
    {
        return bHelper.getOuterLineStyle();
    }

    /**
     * See Full Desc in the service description of XBorders.
     */
    public void setOutsideLineStyle(Object value) throws BasicErrorException
    {
        bHelper.setOuterLineStyle(value);
    }

    /**
     * Implemented per owner kind. Only the overall distance, shadow setter and extended attributes
     * declare BasicErrorException.
     */
    public interface BordersHelperIfc
    {
        public void     setDistanceFrom(int value)
            throws BasicErrorException;
        public int      getDistanceFrom()
            throws BasicErrorException;

        public void     setDistanceFromTop(int value);
        public int      getDistanceFromTop();
        public void     setDistanceFromBottom(int value);
        public int      getDistanceFromBottom();
        public void     setDistanceFromLeft(int value);
        public int      getDistanceFromLeft();
        public void     setDistanceFromRight(int value);
        public int      getDistanceFromRight();

        public boolean  getShadow();
        public void     setShadow(boolean shadow)
            throws BasicErrorException;

        // extended attributes.
        public Object   getEnable()
            throws BasicErrorException;
        public void     setEnable(Object value)
            throws BasicErrorException;
        public Object   getInnerLineStyle()
            throws BasicErrorException;
        public void     setInnerLineStyle(Object lineStyle)
            throws BasicErrorException;
        public Object   getOuterLineStyle()
            throws BasicErrorException;
        public void     setOuterLineStyle(Object lineStyle)
            throws BasicErrorException;
    }
}
