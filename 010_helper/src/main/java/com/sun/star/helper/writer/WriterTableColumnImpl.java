package com.sun.star.helper.writer;

import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertyChangeListener;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.beans.XVetoableChangeListener;
import com.sun.star.frame.XDispatchHelper;
import com.sun.star.frame.XDispatchProvider;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.PropertySetImplementation;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.table.XCellRange;
import com.sun.star.table.XTableColumns;
import com.sun.star.text.TableColumnSeparator;
import com.sun.star.text.XTextTable;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

/**
 * Wraps one column of a Writer text table. Index is kept zero based, and the only property it
 * declares itself is Width.
 */
public class WriterTableColumnImpl extends HelperInterfaceAdaptor implements XWriterTableColumn, com.sun.star.beans.XPropertySet
{
    private PropertySetImplementation propSet;  // Backs the com.sun.star.beans.XPropertySet implementation
    
    // static service name
    protected final static String __serviceName = "com.sun.star.helper.writer.Column";
    
    // relative widths are 1/10000th in OOo
    protected final static int RELATIVE_TABLE_WIDTH = 10000;
    
    // The table the columns are from
    protected XTextTable xTable;
    protected XTableColumns xColumns;
    protected int index = -1;
    
    /**
     * i is the one-based column position. The constructor throws unless both table objects are
     * non-null and 1 <= i <= column count.
     */
    public WriterTableColumnImpl(WriterTableColumnsImpl parent, XTextTable table, XTableColumns columns, int i) throws com.sun.star.lang.IllegalArgumentException
    {   
        super(__serviceName, parent);
        
        // Set internal variable for later
        this.xTable = table;
        this.xColumns = columns;
        // Callers pass one-based positions, and every later use of index is zero based.
        i--;    // Has to be minus one
        this.index = i;
        
        // Check for -1 cause internal index is zero based
        if ((xColumns==null) || (xTable==null) || ((i < 0) || (i >= xColumns.getCount())))
            throw new com.sun.star.lang.IllegalArgumentException("Cannot construct cells object with these parameters.");
        
        Property properties[] = new Property[1];
        // Only "Width" is declared, as a LONG with handle -1 and no attribute flags.
        properties[0] = new Property(); properties[0].Name = "Width"; properties[0].Handle = -1;properties[0].Type = Type.LONG;properties[0].Attributes = (short)0;
        this.propSet = new PropertySetImplementation(properties, this);  
    }
    
    
    public XWriterTableColumns getParent() 
    {
        return (WriterTableColumnsImpl)getParentHelper();
    }
    
    public void Select()
    {
        // Selects the whole column as the range "<column>1:<column><row count>".
        String columnLetter = TableImpl.getStringForNumber(this.index);   // this.index is zero based
        StringBuffer cellName = new StringBuffer(columnLetter);
        XCellRange xCellRange = (XCellRange)UnoRuntime.queryInterface(
                XCellRange.class, xTable);
        
        // Cell names count rows from 1, so the row count is also the number of the last row.
        int rOB = xTable.getRows().getCount();
        
        XCellRange range = xCellRange.getCellRangeByName(
                cellName.append(1).append(":").append(columnLetter).append(rOB).toString());
        
        XModel xModel = this.getXModel();
        XSelectionSupplier xSelectionSupplier = (XSelectionSupplier)UnoRuntime.queryInterface(
                com.sun.star.view.XSelectionSupplier.class, xModel.getCurrentController());
        try {
            xSelectionSupplier.select(range);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        }
    }
    
    public XWriterTableCells Cells()
    {
        try {
            return new WriterTableCellsImpl(this,(TableImpl)getParent().getParent(), null);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
            throw new com.sun.star.uno.RuntimeException("Cannot construct a cells object.");
        }
    }
    
    public void Delete()
    {
        ((WriterTableColumnsImpl)getParent()).delete(this.index, 1);
    }
    
    /**
     * The dispatched command works on what the frame has selected, so the column is selected
     * before the command is sent.
     */
    public void AutoFit()
    {
        try {
            Select();
            Object oDispatchHelper = ApplicationImpl.getXMultiServiceFactory().createInstance(
                    "com.sun.star.frame.DispatchHelper");
            XDispatchHelper xDispatchHelper = (XDispatchHelper) UnoRuntime.queryInterface(
                    com.sun.star.frame.XDispatchHelper.class, oDispatchHelper);
            
            // The frame serves as the com.sun.star.frame.XDispatchProvider
            XFrame xFrame = this.getXModel().getCurrentController().getFrame();

            xDispatchHelper.executeDispatch((XDispatchProvider) UnoRuntime.queryInterface(
                    com.sun.star.frame.XDispatchProvider.class, xFrame),
                    ".uno:SetOptimalColumnWidth", "", 0, new PropertyValue[0]);
        } catch (com.sun.star.uno.Exception e) {
            HelperUtilities.exception(e);
        }
        
    }
    
    public XBorders Borders()
    {
        // One column gives an array of row-count rows with one cell each. This is the transpose of
        // the row version.
        XCell[][] cells = new XCell[xTable.getRows().getCount()][1];    // All from a single column means array of rows with one cell each
        for (int t = 0; t < cells.length; t++) {
            StringBuffer sBcellName = new StringBuffer(TableImpl.getStringForNumber(this.index));
            sBcellName.append(t+1); // t is zero based
            cells[t][0] = xTable.getCellByName(sBcellName.toString());   
            if (cells[t][0] == null) HelperUtilities.exception(new RuntimeException("Cannot get a cell from table."));
        }
        BordersImpl borders = null;
        // Return the object
        try {
            borders = new BordersImpl((TableImpl)getParent().getParent(), cells);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        } catch (NoSupportException e) {
            HelperUtilities.exception(e);
        }
        // Stays null if BordersImpl construction fails and the exception helper returns.
        return borders;
    }
    
    public void SetWidth(Object width, Object vertical)
        throws BasicErrorException
    {
        this.setWidth(width);
    }
    
    /**
     * The table width is split by the separators, then the width is converted from 1/100 mm to
     * points. -1 marks a failed read.
     */
    public Object getWidth()
    {
        int i = -1;
        try {            
            XPropertySet xPropSet = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, xTable);
            TableColumnSeparator[] sepAbs = (TableColumnSeparator[]) xPropSet.getPropertyValue("TableColumnSeparators");
            Object objectWidth = xPropSet.getPropertyValue("Width");
            double[] colWidthAbs = calculateAbsoluteColumnWidth(
                    WriterUtilities.getIntFromObject(objectWidth), sepAbs);
            i = new Double(colWidthAbs[this.index]).intValue();
        } catch (UnknownPropertyException e) {
            HelperUtilities.exception(e);
        } catch (WrappedTargetException e) {
            HelperUtilities.exception(e);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        }
        
        // OOo -> Points
        if (i==-1) HelperUtilities.exception(new Exception("Cannot determine ColumnWidth"));
        else i = (int)WriterUtilities.hundredthsMillimeterToPoints(i);
        
        return new Integer(i);
    }
    /**
     * Width is given in points. The other columns keep their widths, so the table width becomes
     * the new sum. For example, a table 10000 wide with separators 2500 and 5000 has widths 2500,
     * 2500 and 5000. Setting the first column to 5000 gives a total of 12500 and new separators
     * 4000 and 6000.
     */
    public void setWidth(Object od)
    {
        int i = -1;
        try {              
            // Must ensure that cast do not fail
            int width = NumericalHelper.toInt(od);
            
            XPropertySet xPropSet = (XPropertySet)UnoRuntime.queryInterface(
                    XPropertySet.class, xTable);
            
            TableColumnSeparator[] sepAbs = (TableColumnSeparator[]) xPropSet.getPropertyValue("TableColumnSeparators");
            // Uses the same conversion as getWidth, so the array holds one entry per column in
            // 1/100 mm.
            int tableAbsWidth = WriterUtilities.getIntFromObject(xPropSet.getPropertyValue("Width"));
            double[] colWidthAbs = calculateAbsoluteColumnWidth(tableAbsWidth, sepAbs);
            // *** Set the new column width
            colWidthAbs[this.index] = (WriterUtilities.pointsToHundredthsMillimeter(width));        // Is in points
                
            // *** Write out the real absolute seperators
            double realTableWidth = 0;
            for (int t = 0; t < colWidthAbs.length; t++) realTableWidth += colWidthAbs[t];
            // realSep holds cumulative positions in 1/10000 of the table, and its last slot holds
            // the total. It has one more entry than sepAbs, so only the first length-1 entries are
            // copied back. Positions are at most 10000, which fits in a short.
            double[] realSep = calculateRelativeColumnWidth(colWidthAbs);
            
            // Copy back in write separator infrastructure
            for (int t = 0; t < realSep.length-1; t++) sepAbs[t].Position = new Double(realSep[t]).shortValue();
            // The separators are written before the table width.
            xPropSet.setPropertyValue("TableColumnSeparators", sepAbs);
            setTableWidth(xPropSet, new Double(realTableWidth * this.getTableWidth(xPropSet) / tableAbsWidth).intValue());
            return;
        } catch (UnknownPropertyException e) {
            HelperUtilities.exception(e);
        } catch (PropertyVetoException e) {
            HelperUtilities.exception(e);
        } catch (WrappedTargetException e) {
            HelperUtilities.exception(e);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        } 
    }
    
    public int Index()
    {
        return this.getColumnIndex();
    }
    
    protected int getColumnIndex()
    {
        return this.index + 1;
    }
    
    /**
     * Turns separators into per-column widths; the result has one entry more than tableSeps. For
     * example, width 16000 with separators 2500 and 7500 gives 4000, 8000 and 4000.
     */
    private double[] calculateAbsoluteColumnWidth(int tableAbs, TableColumnSeparator[] tableSeps)
    {
        // The result
        double[] retVal = new double[tableSeps.length + 1];
        
        // Distribute the table width over the columns
        for (int p = 0; p < retVal.length; p++) {
            // Get relative width in relation to the total table width 
            int columnRelPercent = 0;
            // p == 0 is tested first. For a single column, p is also the last index, and the
            // last-column branch would read tableSeps[-1].
            if (p == 0) {
                if (tableSeps.length != 0) columnRelPercent = tableSeps[0].Position;    // If first column use position 0
                else columnRelPercent = RELATIVE_TABLE_WIDTH;                           // A single column takes the full width
            }
            else if (p == (retVal.length-1)) {
                columnRelPercent = WriterTableColumnImpl.RELATIVE_TABLE_WIDTH - tableSeps[p-1].Position;   // If last column use position + rest
            }
            else {
                columnRelPercent = tableSeps[p].Position - tableSeps[p-1].Position; // If middle column use difference of CUR - LAST
            }
            // Dividing as double keeps fractions. Integer division would make every column width
            // 0.
            retVal[p] = (columnRelPercent / (double)WriterTableColumnImpl.RELATIVE_TABLE_WIDTH) * tableAbs;
        }
        return retVal;
    }
    
    /**
     * Despite the parameter name, the input is column widths. The output holds cumulative
     * separator positions in 1/10000 of the total, with the total itself in the last slot. At
     * least one width is required. If every width is 0, the divisions give NaN.
     */
    private double[] calculateRelativeColumnWidth(double[] seps)
    {
        // The result
        double[] retVal = new double[seps.length];
        
        // Sum up the widths
        double totalWidth = 0;
        for (int i = 0; i < seps.length; i++) totalWidth += seps[i];
        retVal[seps.length-1] = totalWidth; // Set the total
        
        // Calculate the seperators
        for (int t = 0; t < seps.length - 1; t++) {
            // Each position adds this column's share to the previous position. For example, widths
            // 5000, 2500 and 5000 give 4000, then 6000.
            if (t == 0) retVal[t] = (seps[t]*WriterTableColumnImpl.RELATIVE_TABLE_WIDTH)/totalWidth;
            else retVal[t] = (retVal[t-1] + ((seps[t]*WriterTableColumnImpl.RELATIVE_TABLE_WIDTH)/totalWidth));
        }
        return retVal;
    }

    /**
     * Returns RelativeWidth when the table says IsWidthRelative, otherwise Width. The caller gets
     * whichever unit the table uses.
     */
    private int getTableWidth(XPropertySet xPropSet) throws UnknownPropertyException, com.sun.star.lang.IllegalArgumentException, WrappedTargetException
    {
        Object width = null;
        boolean relative = HelperUtilities.getBooleanValue(xPropSet.getPropertyValue("IsWidthRelative"));
        if (relative) width = xPropSet.getPropertyValue("RelativeWidth");
        else width = xPropSet.getPropertyValue("Width");
        return WriterUtilities.getIntFromObject(width);
    }
    
    /**
     * Writes to the same property getTableWidth read from, so a read followed by a write stays in
     * one unit.
     */
    private void setTableWidth(XPropertySet xPropSet, int tablewidth) throws UnknownPropertyException, com.sun.star.lang.IllegalArgumentException, WrappedTargetException, PropertyVetoException
    {
        boolean relative = HelperUtilities.getBooleanValue(xPropSet.getPropertyValue("IsWidthRelative"));
        if (relative) xPropSet.setPropertyValue("RelativeWidth", new Short((short) tablewidth));
        else xPropSet.setPropertyValue("Width", new Integer(tablewidth));
    }
    
    /**
     * Adds an object to be notified when the property with the given name changes.
     * @param PropertyName The name of the property to listen on.
     * @param xListener The listener to add.
     * @see com.sun.star.lang.NullPointerException
     * @see com.sun.star.beans.UnknownPropertyException
     * @see com.sun.star.lang.WrappedTargetException
     */
    public void addPropertyChangeListener(String PropertyName, XPropertyChangeListener xListener) throws UnknownPropertyException, WrappedTargetException
    {
        // Listeners attach to this wrapper's own property set, whose only declared property is
        // Width.
        this.propSet.addPropertyChangeListener(PropertyName, xListener);    
    }
    
    
    
    /**
     * Adds an object to be notified when the property with the given name is about to change.
     * @param PropertyName The name of the property to listen on.
     * @param aListener The listener to add.
     * @see com.sun.star.beans.PropertyVetoException
     * @see com.sun.star.beans.UnknownPropertyException
     * @see com.sun.star.lang.WrappedTargetException
     * @see com.sun.star.lang.NullPointerException
     */
    public void addVetoableChangeListener(String PropertyName, XVetoableChangeListener aListener) throws UnknownPropertyException, WrappedTargetException
    {
        this.propSet.addVetoableChangeListener(PropertyName, aListener);
    }
    
    
    
    
    /**
     * Gives information about the properties of this object.
     */
    public XPropertySetInfo getPropertySetInfo()
    {
        return this.propSet.getPropertySetInfo();
    }
    
    
    
    /**
     * Gives the value of the property with the given name.
     * @param PropertyName Name of the property, whose value should be returned.
     * @return The value of the property with the given name.
     * @see com.sun.star.beans.UnknownPropertyException
     * @see com.sun.star.lang.WrappedTargetException
     */
    public Object getPropertyValue(String PropertyName) throws UnknownPropertyException, WrappedTargetException
    {
        return this.propSet.getPropertyValue(PropertyName);
    }
    
    
    
    /**
     * Removes an object from the list of listeners.
     * @param PropertyName Name of the property
     * @param aListener The object to remove from the listener
     * @see com.sun.star.beans.UnknownPropertyException
     * @see com.sun.star.lang.WrappedTargetException
     * @see com.sun.star.lang.NullPointerException
     */
    public void removePropertyChangeListener(String PropertyName, XPropertyChangeListener aListener) throws UnknownPropertyException, WrappedTargetException
    {
        this.propSet.removePropertyChangeListener(PropertyName, aListener);
    }
    
    
    
    /**
     * Removes an object from the list of listeners.
     * @param PropertyName Name of the property
     * @param aListener The object to remove from the listener
     * @see com.sun.star.beans.UnknownPropertyException
     * @see com.sun.star.lang.WrappedTargetException
     * @see com.sun.star.lang.NullPointerException
     */
    public void removeVetoableChangeListener(String PropertyName, XVetoableChangeListener aListener) throws UnknownPropertyException, WrappedTargetException
    {
        this.propSet.removeVetoableChangeListener(PropertyName, aListener);
    }
    
    
    
    /**
     * Gives a value to the property with the given name.
     * @param PropertyName Name of the property
     * @param aValue The value for the property
     * @see com.sun.star.lang.WrappedTargetException
     * @see com.sun.star.beans.UnknownPropertyException
     */
    public void setPropertyValue(String PropertyName, Object aValue) throws UnknownPropertyException, PropertyVetoException, com.sun.star.lang.IllegalArgumentException, WrappedTargetException
    {
        this.propSet.setPropertyValue(PropertyName, aValue);
    }

}
