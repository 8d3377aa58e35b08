package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.TextColumn;
import com.sun.star.text.XTextColumns;
import com.sun.star.uno.UnoRuntime;

/**
 * Columns of an object with a "TextColumns" property. Each setter ends by writing xTextColumns
 * back to that property; keep that step last, after all changes to xTextColumns.
 */
public class ColumnsImpl extends HelperInterfaceAdaptor implements XColumns,XUnoAccess
{
  // special data members
  // (package) name of the service implemented
  protected static final String __serviceName= "com.sun.star.helper.writer.TextColumns";

  /** xTextColumns contains the outer appearance of the columns... */
  private XTextColumns     xTextColumns;
  /** xPropertySet holds the width, the margins and the TextColumns property */
  private XPropertySet  xPropertySet;
  /** xColumnsProps gives access to the properties of the columns,
   * e.g. AutomaticDistance.
   */
  private XPropertySet  xColumnsProps;

    /**
     * This constructor takes the topmost HelperIfc as its parent.
     *
     * @param o_ParentObject HelperInterfaceAdaptor, the parent.
     * @param u_TextColumns XTextColumns, the primary data object of this structure.
     * @param u_PropertySet XPropertySet, the object the text columns belong to
     */
    public ColumnsImpl(HelperInterfaceAdaptor o_ParentObject,
                       XTextColumns u_TextColumns, XPropertySet u_PropertySet)
    {
        super(__serviceName, o_ParentObject);

        xTextColumns = u_TextColumns;
        xPropertySet = u_PropertySet;
        // The same columns object seen as a property set, used for AutomaticDistance and the
        // separator properties.
        xColumnsProps = (XPropertySet) UnoRuntime.queryInterface(
            XPropertySet.class,
            u_TextColumns);
    }

    //____________________________________

    /**
     * @return int - the width minus the left and right margin, in 1/100 mm
     */
    public int getTextWidth()
      {
        // In 1/100 mm. For example, Width 21000 with margins 2000 and 2000 gives 17000.
        int nWidth = 0;
          try{
            nWidth =
                ((Integer) xPropertySet.getPropertyValue("Width")).intValue()-
                ((Integer) xPropertySet.getPropertyValue("LeftMargin")).intValue()-
                ((Integer) xPropertySet.getPropertyValue("RightMargin")).intValue();
        }
          catch(Exception e){
              HelperUtilities.exception(e);
          }

          return nWidth;
      }

    /**
     * Sets the number of columns.
     *
     * @param iCols - short - The number of columns.
     */
    public void setCount(short iCols) throws BasicErrorException
    {
        int iTextWidth = 0;
        int iColAuto = 0;

        // The count is set before the spacing is computed and written.
        xTextColumns.setColumnCount(iCols);
        try{
            iTextWidth = getTextWidth();
            // 1270 is 1/100 mm, i.e. 12.7 mm. Example: 17000 wide with 3 columns gives (17000 -
            // 2*1270)/3 = 4820, which is at least 1270, so the spacing becomes 1270.
            if( (iTextWidth - (iCols-1)*1270)/iCols >= 1270){
                xColumnsProps.setPropertyValue("AutomaticDistance",new Integer(1270));
            }
            else{
                // Otherwise each column keeps 1270, and the remaining width is divided among the
                // iCols-1 gaps.
                iColAuto = (iTextWidth - iCols*1270)/(iCols-1);
                xColumnsProps.setPropertyValue("AutomaticDistance",new Integer(iColAuto));
            }
            xPropertySet.setPropertyValue("TextColumns",xTextColumns);
        }
        catch(Exception e){
            HelperUtilities.exception(e);
        }
      }


    /**
     * Sets the width of the columns.
     *
     * @param dPoints int, width in points
     */
    public void setWidth(int dPoints) throws BasicErrorException
    {
        // Only the spacing is written; the column width follows from it. Example: 17000 wide with
        // 3 columns of 4000 gives (17000 - 12000)/2 = 2500.
        int iAutomaticSize = 0, iColAuto = 0;

        //first convert to 1/100 mm
        iColAuto = WriterUtilities.pointsToHundredthsMillimeter(dPoints);

        short iCols = (short) xTextColumns.getColumnCount();
        if (iCols > 1)
            iAutomaticSize =
                  ( (getTextWidth()) - (iCols*iColAuto) ) / (iCols-1);

        try{
        xColumnsProps.setPropertyValue("AutomaticDistance",
                                                        new Integer(iAutomaticSize));
        xPropertySet.setPropertyValue("TextColumns",xTextColumns);
        }
        catch(Exception e){
            HelperUtilities.exception(e);
        }
    }

    /**
     * Returns the width of the narrowest column.
     *
     * @return int - width in points
     */
    public int getWidth() throws BasicErrorException
    {
        int iTextWidth = getTextWidth();
        // Starts at the full text width, so with no columns that width is returned, converted to
        // points.
        int iSmallestCol = iTextWidth;

        int iNum;
        TextColumn[] tcIn = xTextColumns.getColumns();
        // Column widths are relative to this reference value. Example: reference 1000, Width 333
        // and text 17000 give 5661 before the margins are subtracted.
        int ii = xTextColumns.getReferenceValue();
        for (int i = 0;i < tcIn.length; ++i){
            iNum= new Double((double) ( iTextWidth * tcIn[i].Width )/ii).intValue() -
                tcIn[i].LeftMargin -
                tcIn[i].RightMargin  ;
            if (iNum<iSmallestCol){
                iSmallestCol = iNum;
            }
        }
        // from  1/100 mm
        return
            new Float(
                WriterUtilities.hundredthsMillimeterToPoints(
                    iSmallestCol)).intValue();
    }

    /**
     * Switches the separator line between the columns on or off.
     *
     * @param value boolean -
     */
      public void setLineBetween(boolean value)
          throws BasicErrorException
      {
        try {
            xColumnsProps.setPropertyValue("SeparatorLineIsOn", new Boolean(value));
            // Every call also sets the separator width to 2, including when switching off.
            xColumnsProps.setPropertyValue("SeparatorLineWidth",new Integer(2));
            xPropertySet.setPropertyValue("TextColumns",xTextColumns);
        }
        catch(Exception e){
            HelperUtilities.exception(e);
        }
      }

    /**
     *
     * @return boolean - whether the separator line is on
     */
      public boolean getLineBetween()
         throws BasicErrorException
      {
        boolean b = false;

            try{
                b = ( (Boolean) xColumnsProps.getPropertyValue("SeparatorLineIsOn")).booleanValue();
                }
         catch(Exception e){
            HelperUtilities.exception(e);
         }
        return b;
      }


    /**
     * Makes the columns evenly spaced.
     *
     * @param value boolean - If true, columns are of same width.
     * If false nothing is changed.
     */
    public void setEvenlySpaced(boolean value) throws BasicErrorException
    {
        int  iColAuto = 0;
        if (value){
            // The spacing is twice the right margin of the first column. The count is then set
            // again to its current value to rebuild equal columns.
            iColAuto = (xTextColumns.getColumns()[0].RightMargin)*2;
            short iCols = (short) xTextColumns.getColumnCount();
            xTextColumns.setColumnCount(iCols);
            try{
                xColumnsProps.setPropertyValue("AutomaticDistance",new Integer(iColAuto));
                xPropertySet.setPropertyValue("TextColumns",xTextColumns);
            }
            catch(Exception e){
                HelperUtilities.exception(e);
            }
        }
    }

    /**
     *
     * @return boolean - whether the columns are automatic
     */
    public boolean getEvenlySpaced()
        throws BasicErrorException
    {
        boolean b = false;
        try{
            b = ( (Boolean) xColumnsProps.getPropertyValue("IsAutomatic")).booleanValue();
            }
        catch(Exception e){
            HelperUtilities.exception(e);
        }
        return b;
    }

    /**
     * Sets the spacing between the columns. If the columns are not
     * evenly spaced, the column count is set again first.
     *
     * @param dPoints float, spacing in points
     */
    public void setSpacing(float dPoints) throws BasicErrorException
    {
       int iColAuto = 0;


        //first convert to 1/100 mm
        iColAuto = WriterUtilities.pointsToHundredthsMillimeter(dPoints);

        // Setting the same count again is done only when the columns are not already automatic.
        if (!getEvenlySpaced()){
          short iCols = (short) xTextColumns.getColumnCount();
          xTextColumns.setColumnCount(iCols);
        }
        try{
            xColumnsProps.setPropertyValue("AutomaticDistance",new Integer(iColAuto));
            xPropertySet.setPropertyValue("TextColumns",xTextColumns);
        }
        catch(Exception e){
            HelperUtilities.exception(e);
        }
    }

    /**
     *
     * @return float - spacing in points, 9999999 if not evenly spaced
     */
    public float getSpacing() throws BasicErrorException
    {
      float fSpacing = 0;
      int iColAuto = 0;
      if (!getEvenlySpaced()){
          // Marker value for spacing that is not uniform; callers compare against 9999999.
          fSpacing = 9999999;
      }
      else {
        try{
            iColAuto = ((Integer) xColumnsProps.getPropertyValue("AutomaticDistance")).intValue();
        }
        catch(Exception e){HelperUtilities.exception(e);}

          // AutomaticDistance is in 1/100 mm; converted to points.
          fSpacing = WriterUtilities.hundredthsMillimeterToPoints(iColAuto);
      }

      return fSpacing;
    }

    //_____________________________________
    // Helper Methods
    public Object getUnoObject()
    throws BasicErrorException
    {
        return xTextColumns;
    }
}
