/*
 * Wraps one named cell of a Writer text table behind an Office-style cell interface. The
 * constructor resolves the name through the parent table and caches the cell's property set.
 * Vertical alignment is translated through a four-row table between Office codes and the
 * VertOrient property. Range builds a text range over the cell's text, and Select marks the cell
 * by selecting a two-cell range and then running a dispatch command. Row and column indices are
 * parsed from the cell name.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.table.XCellRange;
import com.sun.star.text.XText;
import com.sun.star.text.XTextTable;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

public class WriterTableCellImpl extends HelperInterfaceAdaptor implements XWriterTableCell, XUnoAccess {
    // for mapping to MS Office constants
    private static final int MS_OFFICE = 0;
    private static final int S_OFFICE = 1;
    
    /**
     * Cell property that holds the vertical orientation as a short.
     */
    private static final String VERT_ORIENT = "VertOrient";
    
    protected static final String __serviceName = "com.sun.star.helper.writer.Cell";
    /**
     * The UNO cell found by name; the constructor throws rather than leave it null.
     */
    private XCell xCell;
    /**
     * Property set of xCell, fetched once so the alignment methods need no further interface
     * query.
     */
    private XPropertySet xProp;
    /**
     * Cell name such as B2, which Select and the index methods parse and Range passes on.
     */
    private String sCellName;
        
	/**
	 * Throws IllegalArgumentException for a null or empty name, or when the parent table has no
	 * cell by that name.
	 */
	public WriterTableCellImpl(TableImpl parent, String name) throws IllegalArgumentException {
	    super(__serviceName, parent);
        
        if ( name == null || name.length() == 0) {
            throw new IllegalArgumentException("Cannot create a Cell object with these parameters.");
        } else {
            this.sCellName = name;
            XTextTable xTextTable = parent.getWrappedTable();
            DebugHelper.writeDebug("Get cell: " + name);
            this.xCell = xTextTable.getCellByName(name);
            DebugHelper.writeDebug("Got cell.");
            if (this.xCell == null) {
                throw new IllegalArgumentException("Cannot create a Cell object with these parameters.");
            } else {
                // init xProp
                xProp = (XPropertySet) OptionalParamUtility.getObject(
                        XPropertySet.class,
                        xCell);
            }

        }
        
    }
    
    public XTable getParent() {
        return (TableImpl) getParentHelper();
    }
    
    /**
     * Returns a range over the cell's whole text, starting at its start and tied to a
     * WriterTableCellsImpl for this cell; if that object cannot be built, the error is reported
     * and null is passed in its place.
     */
    public XRange Range() throws BasicErrorException {
        // get the XText object based on the UNO table-cell in this cell
        XText xText = (XText) UnoRuntime.queryInterface(
                XText.class, 
                this.xCell);
        WriterTableCellsImpl cells = null;
        try {
            cells = new WriterTableCellsImpl(this, (TableImpl) getParent(), sCellName);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return new RangeImpl((HelperInterfaceAdaptor) getParent().getParent(), xText, xText.getStart(), getParent(), cells);
    }
    
    public int getVerticalAlignment() throws BasicErrorException {
        int officeValue = 0;
        try {
            // Reads VertOrient as a short and translates it through the mapping table; on a UNO
            // error the error is reported and 0 is returned.
            officeValue = getVerticalAlignment(AnyConverter.toShort(xProp.getPropertyValue(VERT_ORIENT)));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return officeValue;
    }

    public void setVerticalAlignment(int offVertAlign) throws BasicErrorException {
        try {
            // The Office value is translated first and then boxed as a Short, because the property
            // holds a short.
            xProp.setPropertyValue(VERT_ORIENT, new Short(getCellVertJustify(offVertAlign)));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }
    
    public boolean getWordWrap() {
        // no verifiable property, so always return true
        return true;
    }
    
	/**
	 * A 1×1 table has no neighbor cell for the two-cell range, so the whole table is selected
	 * instead.
	 */
	public void Select() {
	    try {
        // if this is a single-cell table, select the table
        TableImpl parent = (TableImpl) getParent();
        int yLen = parent.Rows().Count();
        int xLen = parent.Columns().Count();
        if ( yLen == 1 && xLen == 1 ) {
            parent.Select();
        } else {
            // attempt to find a neighbor cell
            int y = getColumnIndex();
            int x = getRowIndex();
            int[] yx = new int[] { -1, -1 };
            int direction = MS_OFFICE; // down
            boolean bFound = false;
            // Tests the neighbors in the order down (direction 0), up, right and left, within rows
            // 1..yLen and columns 1..xLen. Direction is incremented after each test, so it ends
            // one past the neighbor that was found. Example: cell B2 of a 3×3 table finds row 3,
            // column 2 at once and leaves direction at 1.
            while ( !bFound && direction < 4 ) {
                yx[0] = x + (direction == 0 ? 1 : 0) - (direction == 1 ? 1 : 0);
                yx[1] = y + (direction == 2 ? 1 : 0) - (direction == 3 ? 1 : 0);
                bFound = ( ( yx[0] >= 1 && yx[1] >= 1 ) && ( yx[0] <= yLen && yx[1] <= xLen) );
                direction++;
            }
            
            // now we have the neighbor cell, so get the ranges
            StringBuffer sNeighborCell = new StringBuffer(TableImpl.getStringForNumber(yx[1]-1)).append(yx[0]);
            StringBuffer sRange = new StringBuffer(sCellName).append(":").append(sNeighborCell);
            DebugHelper.writeInfo(sRange.toString());
            XTextTable xTextTable = ((TableImpl) getParent()).getWrappedTable();
            // Range from this cell to the neighbor, which is then selected through the document's
            // current controller.
            XCellRange xCellRange = ((XCellRange) UnoRuntime.queryInterface(
                    XCellRange.class, 
                    xTextTable)).getCellRangeByName(sRange.toString());
            // now make selection
            XModel xModel = getXModel();
            XSelectionSupplier xSelSupp = (XSelectionSupplier) UnoRuntime.queryInterface(
                    XSelectionSupplier.class, 
                    xModel.getCurrentController());
            try {
                xSelSupp.select(xCellRange);
            } catch (IllegalArgumentException e) {
                HelperUtilities.exception(e);
            }
            // now shift the selection
            PropertyValue[] aArgs = null;
            String sCommand = null;

            // determine next selection command
            switch (direction) {
                case 1 : sCommand = ".uno:GoUp";
                         break;
                case 2 : sCommand =".uno:GoDown";
                         break;
                case 3 : sCommand =".uno:GoLeft";
                         break;
                default :  sCommand = ".uno:GoRight";
            }
            
            DebugHelper.writeInfo(sCommand);
            // Count 1 moves a single cell, and Select TRUE keeps selecting while moving instead of
            // dropping the selection.
            aArgs = new PropertyValue[2];
            aArgs[0] = new PropertyValue();
            aArgs[0].Name = "Count";
            aArgs[0].Value = new Integer(1);
            aArgs[1] = new PropertyValue();
            aArgs[1].Name = "Select";
            aArgs[1].Value = Boolean.TRUE;
            // execute the command
            DispatchCommand.execute(
                    sCommand, xModel.getCurrentController().getFrame(), aArgs);
        }
	    } catch (com.sun.star.script.BasicErrorException e) {
	        HelperUtilities.exception(e);
	    }
	}

    public int getColumnIndex() {
        int nVal = 0;
        try {
            char nextChar = sCellName.charAt(0);
            // Character.getNumericValue gives 10 for A up to 35 for Z, so adding 56 and
            // subtracting 65 yields a 1-based column: A gives 1 and B gives 2. Only the first
            // character of the name is read.
            nVal = Character.getNumericValue(nextChar) + 56 - 65;
        } catch (NumberFormatException e) {
            HelperUtilities.exception(e);
        }
        return nVal;
    }
    
    public int getRowIndex() {
        int nVal = 0;
        try {
            // Everything after the first character is parsed as the 1-based row, so B12 gives 12;
            // a non-numeric tail is reported, and 0 is returned if reporting returns.
            nVal = new Integer(sCellName.substring(1)).intValue();
        } catch (NumberFormatException e) {
            HelperUtilities.exception(e);
        }
        return nVal;
    }
    
    /**
     * ADDITIONAL FUNCTION FOR CROSS-INTERFACE USE
     */
    protected XCell getTableCell() {
        // Gives other classes in the package the underlying UNO cell.
        return this.xCell;
    }
    
    // allows conversion of office vertical alignment concepts to values used by StarOffice
    private static final int[][] iVerticalAlignmentMapping = {
        {3, 3},
        {1, 2},
        {2, 0},
        {0, 1}
    };
    
    // retrieves the MS Office property value from the one used by StarOffice
    // note: if mapping format was a hash table, we could retrieve the key based on the value and vice versa
    private int getVerticalAlignment(short offValue) {
        // Finds the first row whose second entry equals the VertOrient value and returns its first
        // entry: VertOrient 0 gives 2, 1 gives 0, 2 gives 1 and 3 gives 3. Any other value is
        // reported, and 0 is returned if reporting returns.
        int alignValue = 0;
        boolean bFound = false;
        for (int m = 0; m < iVerticalAlignmentMapping.length && !bFound; m++) {
            if ( iVerticalAlignmentMapping[m][1] == offValue ) {
                bFound = true;
                alignValue = iVerticalAlignmentMapping[m][0];
            }
        }
        if ( !bFound ) {
            HelperUtilities.exception(
                    new com.sun.star.uno.RuntimeException("Did not get a mapping for this vertical alignment value."));
        }
        return alignValue;
    }
    
    // retrieves the StarOffice property value from the one used by MS Office
    // note: if mapping format was a hash table, we could retrieve the key based on the value and vice versa
    private short getCellVertJustify(int alignValue) {
        // Reverse lookup on the first entry: Office 0 gives 1, 1 gives 2, 2 gives 0 and 3 gives 3.
        // An unknown value is reported, and if that returns, -1 is handed on to the property.
        short vertJustify = (short) -1;
        boolean bFound = false;
        for (int m = 0; m < iVerticalAlignmentMapping.length && !bFound; m++) {
            if ( iVerticalAlignmentMapping[m][0] == alignValue ) {
                bFound = true;
                vertJustify = (short) iVerticalAlignmentMapping[m][1];
            }
        }
        if ( !bFound ) {
            HelperUtilities.exception(
                    new com.sun.star.uno.RuntimeException("Did not get a mapping for this vertical alignment value."));
        }
        return vertJustify;
    }

    /**
     * Exposes the wrapped UNO cell, the same object that getTableCell returns.
     */
    public Object getUnoObject() throws BasicErrorException {
        return xCell;
    }
}
