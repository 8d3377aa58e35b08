package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.text.XParagraphCursor;

/**
 * Wraps one border line of a table cell range or a paragraph. While it is hidden, style, width and
 * color live in the fields below.
 */
public class BorderImpl extends HelperInterfaceAdaptor implements XBorder
{
  // special data members
  // (package) name of the service implemented
  protected static final String __serviceName= "com.sun.star.helper.writer.Border";

  /**
   * The bHelper wraps the implementation of the style of this border.<br>
   * It also holds the coordinates for this border.
   */
  private BorderHelperIfc bHelper;

  // Border's attributes, saved while the border is not visible

  /**
   * The style of the line of this border.
   */
  public int iLineStyle;

  /**
   * The width of the line of this border.
   */
  public int iLineWidth;

  /**
   * The color of the line of this border.
   */
  public int iLineColor;

    /**
     * Whether this border is visible at the moment.
     */
  private boolean bBorderVisible = true;

  /**
   * Creates a new BorderImpl that belongs to the given borders
   * and is set to the given coordinates.
   *
   * @param i_parent BordersImpl - the parent.
   * @param xCell XCell[][] - The cells of this border.
   * @param index int - The index.
   */
  public BorderImpl(BordersImpl i_parent, XCell[][] xCell,
                    int index) throws BasicErrorException
  {
      super(__serviceName, i_parent);
      // The index selects which border of the cells; it is passed to the helper unchecked.
      bHelper= new WriterTableBorderHelperImpl(xCell, index);
  }

  /**
   * Creates a new BorderImpl that belongs to the given borders
   * and is set to the given paragraph.
   *
   * @param i_parent BordersImpl - the parent.
   * @param paraCursor XParagraphCursor - The paragraph.
   * @param index int - The index.
   */
  public BorderImpl(BordersImpl i_parent,
                    XParagraphCursor paraCursor,
                    int index) throws BasicErrorException
  {
      super(__serviceName, i_parent);
      bHelper= new ParagraphsBorderHelperImpl(paraCursor, index);
  }

    /**
     * Returns the width of the line of this border. If the border is not
     * visible, returns the saved value.
     *
     * @return int - the width of the line.
     */
  public int getLineWidth() throws BasicErrorException
  {
      // Hidden: the saved field is returned and the helper is not asked.
      int iLineWidth= this.iLineWidth;
      if(bBorderVisible){
          iLineWidth= bHelper.getLineWidth();
      }
      return iLineWidth;
  }

    /**
     * LineWidth
     * Sets the width of the line of this border.
     * If the border is not visible, the value is only saved.
     *
     * @param value int - The new value.
     *
     * @throws IllegalArgumentException - If the parameter 'value' is not
     * supported.
     */
    public void setLineWidth(int value) throws com.sun.star.lang.IllegalArgumentException, BasicErrorException
    {
        // in case border is not visible we save the value
        if(!bBorderVisible){
            // The stored width reaches the document only when setVisible(true) runs.
            iLineWidth= value;
        }
        else{
            bHelper.setLineWidth(value);
        }
    }

    /**
     * Color
     * Returns the color of this border.
     * If the border is not visible, returns the saved value.
     *
     * @return int - The current color of this border as a 24bit value
     */
    public int getColor() throws BasicErrorException
    {
        // Same rule as getLineWidth: while hidden, the saved color is returned.
        int dummy= iLineColor;
        if(bBorderVisible){
            dummy= bHelper.getColor();
        }
        return dummy;
    }

    /**
     * Color
     * Sets the color of this border.
     *
     * @param value int - The new color as a 24bit value
     */
  public void setColor(int value) throws com.sun.star.lang.IllegalArgumentException, BasicErrorException
  {
      // Like setLineWidth: while hidden, the value is only saved and applied by setVisible(true).
      if(!bBorderVisible){
          iLineColor= value;
      }
      else{
          bHelper.setColor(value);
      }
  }

  /**
   * Returns the color of the line of this border represented by one of
   * the available ColorIndex values.
   *
   * @return int - One of the pre-defined color indexes.
   */
  public int getColorIndex() throws BasicErrorException
  {
      // Nearest table index to the live or saved color; indexes 0 and -1 come back as 1.
      return ColorTableHelper.getIndexFromColor(getColor());
  }

  /**
   * Sets the color of the line of this border by a color index.
   *
   * @param defColorIndex int - One of the pre-defined color indexes.
   */
  public void setColorIndex(int defColorIndex)
  throws com.sun.star.lang.IndexOutOfBoundsException, BasicErrorException
  {
      // An unknown index throws here before anything changes. A color the helper rejects is
      // rethrown as IndexOutOfBoundsException, so callers see one exception type.
      int color= ColorTableHelper.getColorForIndex(defColorIndex);
      try {
          setColor(color);
      }
      catch (com.sun.star.lang.IllegalArgumentException e){
          throw new com.sun.star.lang.IndexOutOfBoundsException(e.getMessage());
      }
  }

  /**
   * LineStyle
   * Returns the style of the line of this border.
   * If the border is not visible, returns the saved value.
   *
   * @return int - the style of the line.
   */
  public int getLineStyle() throws BasicErrorException
  {
      int iLineStyle= this.iLineStyle;
      if(bBorderVisible){
          iLineStyle= bHelper.getLineStyle();
      }
      return iLineStyle;
  }

    /**
     * LineStyle
     * Sets the style of the line of this border.
     *
     * @param value int - the new style.
     *
     * @throws IllegalArgumentException - If 'value' is not a valid style.
     *
     * @throws NoSupportException - If the style is not supported.
     */
    public void setLineStyle(int value) throws com.sun.star.lang.IllegalArgumentException, NoSupportException, BasicErrorException
    {
        // in case border is not visible we save the value
        if(!bBorderVisible){
            iLineStyle= value;
        }
        else{
            bHelper.setLineStyle(value);
        }
    }

    /**
     * Visible
     * Sets the visibility of this border.
     * When it is made visible without a saved style, the style 1 is used.
     * When it is hidden, style, width and color are saved.
     *
     * @param value boolean - true: border is visible.
     */
    public void setVisible(boolean value) throws BasicErrorException
    {
        int iLineStyle= this.iLineStyle;// save old value in case it gets overwritten...
        int iLineWidth= this.iLineWidth;
        int iLineColor= this.iLineColor;
        // A call with the current state does nothing, so a second hide cannot overwrite the saved
        // values with style 0.
        if(bBorderVisible != value){
            if(value){
                // if its not visible, all the parameters were saved
                // in the else-branch below.
                // now we want it to be visible!
                bBorderVisible= true;
                // no style saved: use a single line
                if(iLineStyle == 0){
                    iLineStyle= 1;
                }
                // bBorderVisible is already true here, so setLineWidth writes through the helper
                // instead of only storing the value.
                try {
                    setLineStyle(iLineStyle);
                    setLineWidth(iLineWidth);
                    setColor(iLineColor);
                }
                catch (com.sun.star.lang.IllegalArgumentException e){
                    HelperUtilities.exception(e);
                }
                catch (NoSupportException e){
                    HelperUtilities.exception(e);
                }
            }
            // so its visible now and we dont want it to be visible any longer ...
            else
            {
                // save its current status ...
                this.iLineStyle= getLineStyle();
                this.iLineWidth= getLineWidth();
                this.iLineColor= getColor();
                try{
                    // Style 0 takes the line away in the document; width and color are kept in the
                    // fields.
                    setLineStyle(0);
                }
                catch (com.sun.star.lang.IllegalArgumentException e){
                    HelperUtilities.exception(e);
                }
                catch (NoSupportException e){
                    HelperUtilities.exception(e);
                }
                // Cleared only after the live values were read above. Clearing it earlier would
                // make the getters return the old saved fields.
                bBorderVisible= false;
            }
        }
    }

    /**
     * Returns whether this border is visible.
     *
     * @return boolean - true if the border is visible.
     */
    public boolean getVisible() throws BasicErrorException
    {
      // Reflects only setVisible calls; setting style 0 through setLineStyle leaves it true.
      return bBorderVisible;
    }

    /**
     * One implementation per owner kind (table cells, paragraph). The color and distance methods
     * declare no BasicErrorException.
     */
    public interface BorderHelperIfc
    {
        public int      getLineWidth();
        public int      getColor();
        public void     setColor(int value);

        public void     setLineStyle(int value)
            throws BasicErrorException;

        public int      getLineStyle();
        public void     setLineWidth(int value)
            throws BasicErrorException;
    }

}
