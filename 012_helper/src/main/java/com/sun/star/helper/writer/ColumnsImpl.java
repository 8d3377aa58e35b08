/*
 * Reads and changes a column layout held in an XTextColumns object, using the Width and margin
 * properties of a second property set to find the usable text width. Each change is made on
 * xTextColumns or its properties and then handed back by setting the TextColumns property of that
 * property set. Widths and spacing come in and go out in points and are converted with
 * WriterUtilities' conversion helpers.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.TextColumn;
import com.sun.star.text.XTextColumns;
import com.sun.star.uno.UnoRuntime;

public class ColumnsImpl extends HelperInterfaceAdaptor
    implements XColumns, XUnoAccess
{
    protected static final String __serviceName =
        "com.sun.star.helper.writer.TextColumns";
        
    private XTextColumns xTextColumns = null;
    private XPropertySet xPropertySet = null;
    /**
     * The columns object queried as XPropertySet, used for AutomaticDistance, IsAutomatic and the
     * separator line settings.
     */
    private XPropertySet xColumnsProps = null;
    
    /**
     * Constructor
     */
    public ColumnsImpl( HelperInterfaceAdaptor aParentObject, 
        XTextColumns oTextColumns ,XPropertySet oTextCursor )
    {
        super( __serviceName, aParentObject );
        xTextColumns = oTextColumns;
        xPropertySet = oTextCursor;
        xColumnsProps = (XPropertySet) UnoRuntime.queryInterface(
            com.sun.star.beans.XPropertySet.class, xTextColumns);
    }
    
    /**
     *
     * Base class override methods
     *
     */
    public com.sun.star.helper.writer.XPageSetup getParent()
    {
        // The cast requires the parent given to the constructor to be a PageSetupImpl.
        return ( PageSetupImpl ) getParentHelper();
    }

    /**
     *
     * Properties
     *
     */
    public int getTextWidth()
    {
        int iWidth = 0;

        try
        {
            // Usable width is Width minus LeftMargin and RightMargin; if a read fails, the
            // exception goes to HelperUtilities.exception and 0 is returned if control comes back.
            iWidth = ( (Integer) 
                xPropertySet.getPropertyValue( "Width" )).intValue()
                - ( (Integer) 
                xPropertySet.getPropertyValue( "LeftMargin" )).intValue()
                - ( (Integer) 
                xPropertySet.getPropertyValue( "RightMargin" )).intValue();
        }
        catch (Exception ex)
        {
            HelperUtilities.exception(ex);
        }

        return iWidth;
    }

    public void setCount(short sCount)
    {
        int iTmp1 = 0;
        int iTmp2 = 0;
        xTextColumns.setColumnCount( sCount );
        
        try
        {
            int iWidth = getTextWidth();
            int iDistance;

            // Uses a gap of 1270 when each column would still be at least 1270 wide, else shrinks
            // the gap; e.g. width 16000 and 3 columns give (16000 - 2540) / 3 = 4486, so 1270,
            // while width 4000 gives 486 and a gap of (4000 - 3810) / 2 = 95.
            if ((iWidth - ((sCount - 1) * 1270)) / sCount >= 1270)
            {
                xColumnsProps.setPropertyValue( "AutomaticDistance",
                    new Integer( 1270 ));
            }
            else
            {
                iDistance = (iWidth - (sCount * 1270)) / (sCount - 1);
                
                xColumnsProps.setPropertyValue( "AutomaticDistance",
                    new Integer( iDistance ));
            }

            // Setting TextColumns hands the changed layout to xPropertySet; the other setters end
            // the same way.
            xPropertySet.setPropertyValue("TextColumns", xTextColumns);
        }
        catch (Exception ex)
        {
            HelperUtilities.exception(ex);
        }
    }

    public void setWidth(int iWidth)
    {
        int iColumnWidth =
            WriterUtilities.pointsToHundredthsMillimeter(iWidth);
        short sCount = xTextColumns.getColumnCount();
        // The gap is the text width left after the columns, divided among the spaces between them;
        // e.g. text width 10000 and 2 columns of 4000 give 2000, so column 0 gets margins 0 and
        // 1000, column 1 gets 1000 and 0, and both have width 5000; an odd gap such as 2001 splits
        // into 1000 on the left and 1001 on the right.
        int iDistance = (sCount > 1) ? (getTextWidth() - (sCount * iColumnWidth))
            / (sCount - 1) : 0;

        try
        {
            // Each column is the given text width plus its margins, half the gap on each inner
            // side, so the middle columns' text is as wide as the outer ones'.
            TextColumn[] col = xTextColumns.getColumns();
            for (int i = 0; i < sCount; i++)
            {
                col[i].LeftMargin = (i == 0) ? 0 : iDistance / 2;
                col[i].RightMargin = (i == sCount - 1) ? 0 : iDistance - iDistance / 2;
                col[i].Width = iColumnWidth + col[i].LeftMargin + col[i].RightMargin;
            }
            xTextColumns.setColumns(col);

            xPropertySet.setPropertyValue("TextColumns", xTextColumns);
        }
        catch (Exception ex)
        {
            HelperUtilities.exception(ex);
        }
    }

    public int getWidth()
    {
        int iWidth = getTextWidth();
        int iColWidth = iWidth;
        TextColumn[] col = xTextColumns.getColumns();
        int iRef = xTextColumns.getReferenceValue();

        // Scales each column's Width by text width over the reference value, removes its margins
        // and keeps the smallest, starting from the whole text width; with the setWidth example
        // layout and a reference value of 10000, both columns yield 4000, which is then converted
        // to points and truncated.
        for (int i = 0; i < col.length; i++)
        {
            int iTmpWidth =
                (new Double(iWidth * col[i].Width / iRef).intValue())
                - col[i].LeftMargin - col[i].RightMargin;

            if (iTmpWidth < iColWidth)
            {
                iColWidth = iTmpWidth;
            }
        }

        Float f = new Float(WriterUtilities.hundredthsMillimeterToPoints(
            iColWidth));

        return f.intValue();
    }
    
    public void setLineBetween(boolean bLineBetween)
    {        
        try
        {
            xColumnsProps.setPropertyValue("SeparatorLineIsOn", 
                new Boolean(bLineBetween));
            // The separator width is written as 2 on every call, including when the line is turned
            // off.
            xColumnsProps.setPropertyValue("SeparatorLineWidth",
                new Integer(2));

            xPropertySet.setPropertyValue("TextColumns", xTextColumns);
        }
        catch (Exception ex)
        {
            HelperUtilities.exception(ex);
        }
    }
    
    public boolean getLineBetween()
    {
        boolean bLineBetween = false;
        
        try
        {
            Boolean b = (Boolean) 
                xColumnsProps.getPropertyValue("SeparatorLineIsOn");
            bLineBetween = b.booleanValue();
        }
        catch (Exception ex)
        {
            HelperUtilities.exception(ex);
        }
        
        return bLineBetween;
    }

    public void setEvenlySpaced(boolean bEvenSpace)
    {
        if (bEvenSpace)
        {
            // Only true does anything; the gap is taken as twice column 0's right margin, which
            // needs at least one column, e.g. a right margin of 1000 from setWidth gives 2000.
            int iMargin = xTextColumns.getColumns()[0].RightMargin*2;
            short sCount = xTextColumns.getColumnCount();
            xTextColumns.setColumnCount(sCount);

            try
            {
                xColumnsProps.setPropertyValue("AutomaticDistance",
                    new Integer(iMargin));

                xPropertySet.setPropertyValue("TextColumns", xTextColumns);
            }
            catch (Exception ex)
            {
                HelperUtilities.exception(ex);
            }

        }
    }

    public boolean getEvenlySpaced()
    {
        boolean bEvenSpace = false;
        
        try
        {
            Boolean b = (Boolean) xColumnsProps.getPropertyValue("IsAutomatic");
            bEvenSpace = b.booleanValue();
        }
        catch (Exception ex)
        {
            HelperUtilities.exception(ex);
        }
        
        return bEvenSpace; 
    }

    public void setSpacing(float fDistance)
    {
        int iDistance =
            WriterUtilities.pointsToHundredthsMillimeter(fDistance);
        
        // When the columns are not automatic, the current count is applied again before
        // AutomaticDistance is written, as setEvenlySpaced also does.
        if (getEvenlySpaced() == false)
        {
            short sCount = xTextColumns.getColumnCount();
            xTextColumns.setColumnCount(sCount);
        }

        try
        {
            xColumnsProps.setPropertyValue("AutomaticDistance",
                new Integer(iDistance));
                
            xPropertySet.setPropertyValue("TextColumns", xTextColumns);
        }
        catch (Exception ex)
        {
            HelperUtilities.exception(ex);
        }
    }

    public float getSpacing()
    {
        float fSpacing = 0f;
        int iSpace = 0;
        
        if (getEvenlySpaced() == false)
        {
            // columns that are not evenly spaced report this fixed value
            fSpacing = WordConstants.Undefined.wdUndefined;
        }
        else
        {
            try
            {
                // If the read fails, iSpace stays 0 and the result is 0 points.
                iSpace = 
                    ((Integer) xColumnsProps.getPropertyValue("AutomaticDistance")).
                        intValue();
            }
            catch (Exception ex)
            {
                HelperUtilities.exception(ex);
            }
            
            fSpacing = WriterUtilities.hundredthsMillimeterToPoints(iSpace);
        }
        
        return fSpacing;
    }

    /**
     *
     * Implement XUnoAccess
     *
     */
    public Object getUnoObject() throws BasicErrorException
    {
        return xTextColumns;
    }
}
