/*
 * Wraps one named cell of a Writer text table behind a Word-style cell object. The constructor
 * resolves the cell by name from the parent TableImpl and keeps its XCell and XPropertySet, which
 * the other methods then read and write. Vertical alignment is translated both ways through a
 * constant table, and formulas are rewritten into Writer syntax before being set. Selection works
 * by selecting a two-cell range and dispatching a cursor command back toward the cell. Row and
 * column positions are parsed from the cell name, so every method using them depends on names of
 * the form letter plus digits, such as B3.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.Locale;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.table.XCellRange;
import com.sun.star.text.XText;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextTable;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.MalformedNumberFormatException;
import com.sun.star.util.XNumberFormatsSupplier;
import com.sun.star.view.XSelectionSupplier;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WriterTableCellImpl extends HelperInterfaceAdaptor implements XWriterTableCell, XUnoAccess {

	private static final int MS_OFFICE = 0;

	private static final int S_OFFICE = 1;

	// maps the MS Word vertical alignment constants to the VertOrient property values
	private static final int iVerticalAlignmentMapping[][] = { { 3, 3 },
			{ 1, 2 }, { 2, 0 }, { 0, 1 }, };

	/**
	 * Cell property read and written by both vertical alignment accessors.
	 */
	private static final String VERT_ORIENT = "VertOrient";

	protected static final String __serviceName = "com.sun.star.helper.writer.Cell";

	/**
	 * Set once in the constructor from the parent table, then used by every cell operation.
	 */
	private XCell m_xCell = null;

	private XPropertySet m_xProp = null;

	/**
	 * Kept because getColumnIndex, getRowIndex, Select, Merge and Range all derive positions or
	 * range names from it.
	 */
	private String sCellName = null;

	/**
	 * A null or empty name, or a name the table does not resolve to a cell, is reported as error 5
	 * through DebugHelper.
	 */
	public WriterTableCellImpl(TableImpl oTable, String sCellName)
			throws BasicErrorException {
		super(__serviceName, oTable);
		if (sCellName == null || sCellName.length() == 0) {
			DebugHelper.exception(5,
					"Cannot create a Cell object with these parameters.");
		}
		this.sCellName = sCellName;
		m_xCell = oTable.getWrappedTable().getCellByName(sCellName);
		if (m_xCell == null) {
			DebugHelper.exception(5,
					"Cannot create a Cell object with these parameters.");
		}
		try {
			m_xProp = (XPropertySet) OptionalParamUtility.getObject(
					propertySetClass == null ? (propertySetClass = WriterTableCellImpl
													.classForName("com.sun.star.beans.XPropertySet"))
							: propertySetClass, m_xCell);
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(e);
		}
	}
	
	/**
	 * Builds a RangeImpl that starts at the beginning of this cell's text, carrying a cell
	 * collection limited to this one cell.
	 */
	public XRange Range() throws BasicErrorException {
		XText oText = null;

		oText = (XText) UnoRuntime
				.queryInterface(
						textClass == null ? (textClass = WriterTableCellImpl
								.classForName("com.sun.star.text.XText"))
								: textClass, m_xCell);

		WriterTableCellsImpl oCells = new WriterTableCellsImpl(this, (TableImpl)getParent(), sCellName);
	    HelperInterfaceAdaptor oParent = (HelperInterfaceAdaptor)getParent();
        // The parent chain is walked upward because RangeImpl needs the owning document rather
        // than the table.
        while (oParent != null && !(oParent instanceof DocumentImpl)) {
            oParent = (HelperInterfaceAdaptor)oParent.getParent();
        }
        if (oParent == null) {
            DebugHelper.exception(51, "Cannot find document in parent list");
        } 
        return new RangeImpl(oParent, oText, oText.getStart(), (XTable) getParent(), oCells);
	}

	public int getVerticalAlignment() throws BasicErrorException {
		return getVerticalAlignment(VERT_ORIENT);
	}
	
	public void setVerticalAlignment(int pValue) throws BasicErrorException {
		setVerticalAlignment(VERT_ORIENT, pValue);
	}

    /**
     * Returns true whatever the cell's content or properties are.
     */
    public boolean getWordWrap() throws BasicErrorException{        
        return true;
    }

    /**
     * Writer cannot select one cell directly here, so the cell is selected together with an
     * adjacent cell, and then one cursor step with selection extension shrinks it back to this
     * cell.
     */
    public void Select() throws BasicErrorException {

        String sRangeName = null;
        PropertyValue[] updatePropertyValues = null;

        TableImpl oTable = (TableImpl) getParent();
        int nRows = oTable.Rows().Count();
        int nColumns = oTable.Columns().Count();
        // A 1x1 table has no neighbour to pair with, so the whole table is selected instead.
        if (nRows == 1 && nColumns == 1) {
            // if the table has only 1 row and column we choose the whole table
            oTable.Select();
            return;
        }
        // get the index of this cell
        int columnIndex = getColumnIndex();
        int rowIndex = getRowIndex();
        // start with an invalid position
        int iOffsetXY[] = new int[] { -1, -1 };
        // try the neighbours below, above, right and left until one lies inside the table
        int iDir = 0;
        // Starting from -1,-1 forces at least one pass. For B2 in a 3x3 table, the first pass
        // tries below, gives (3,2), which lies inside, and leaves iDir at 1.
        while (iDir < 4 && (iOffsetXY[0] < 1 || iOffsetXY[1] < 1 || 
                (iOffsetXY[0] > nRows || iOffsetXY[1] > nColumns))) {
            iOffsetXY[0] = rowIndex + (iDir == 0 ? 1 : 0) - (iDir == 1 ? 1 : 0);
            iOffsetXY[1] = columnIndex + (iDir == 2 ? 1 : 0)
                    - (iDir == 3 ? 1 : 0);   
            iDir++;
        }
        // the column index is 1-based, the column label lookup 0-based
        sRangeName = new StringBuffer(
                TableImpl
                        .getStringForNumber(iOffsetXY[1] - 1))
                .append(iOffsetXY[0]).toString();
        // For B2 with the neighbour below, this yields "B2:B3".
        sRangeName = new StringBuffer(this.sCellName).append(":").append(
                sRangeName).toString();

        DebugHelper.writeInfo(sRangeName);

        // select the range from this cell to the neighbouring cell
        XTextTable oWriterTable = ((TableImpl) getParent()).getWrappedTable();
        XCellRange xCellRange = (XCellRange) UnoRuntime.queryInterface(
                cellRangeClass == null ? (cellRangeClass = WriterTableCellImpl
                        .classForName("com.sun.star.table.XCellRange"))
                        : cellRangeClass, oWriterTable);
        XCellRange r = xCellRange.getCellRangeByName(sRangeName);
        final XModel xModel = getXModel();
        XSelectionSupplier xSelSupp = (XSelectionSupplier) UnoRuntime
                .queryInterface(
                        selectionSupplierClass == null ? (selectionSupplierClass = WriterTableCellImpl
                                .classForName("com.sun.star.view.XSelectionSupplier"))
                                : selectionSupplierClass, xModel
                                .getCurrentController());
        try {
            xSelSupp.select(r);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        // move back from the neighbour so that only this cell stays selected
        String sCommand = null;
        // iDir is one past the direction that succeeded. So 1 (neighbour below) moves up, 2
        // (above) moves down, 3 (right) moves left, and 4 (left) moves right.
        switch (iDir) {
        case 1:
            sCommand = ".uno:GoUp";
            break;
        case 2:
            sCommand = ".uno:GoDown";
            break;
        case 3:
            sCommand = ".uno:GoLeft";
            break;
        default:
            sCommand = ".uno:GoRight";
        }
        DebugHelper.writeInfo(sCommand);
        updatePropertyValues = new PropertyValue[] {
                new PropertyValue(), new PropertyValue() };
        // Count 1 moves by one cell, and Select true extends the current selection instead of
        // collapsing it.
        updatePropertyValues[0].Name = "Count";
        updatePropertyValues[0].Value = new Integer(1);
        updatePropertyValues[1].Name = "Select";
        updatePropertyValues[1].Value = Boolean.TRUE;
        DispatchCommand.execute(sCommand, xModel.getCurrentController()
                .getFrame(), updatePropertyValues);
    }

    /**
     * Merges the rectangle spanned by this cell and oCell. It only works when the parent is a
     * TableImpl; any other parent is reported as error 51.
     */
    public void Merge(XWriterTableCell oCell) throws BasicErrorException {
        XHelperInterface oParent = getParent();
        if (oParent instanceof TableImpl) {            
            TableImpl oTable = (TableImpl) oParent;
            // The other cell's 1-based column is passed as a 0-based index to the label lookup.
            // For this cell A1 and oCell at column 3, row 2, the range is A1 plus ":" plus the
            // label for column 3 plus "2".
            StringBuffer sCell = new StringBuffer().append(sCellName).append(":").append(TableImpl.getStringForNumber(oCell.getColumnIndex() - 1)).append(oCell.getRowIndex()); 
            WriterTableCellsImpl oCells = new WriterTableCellsImpl(this, oTable, sCell.toString());
            oCells.Merge();
        } else {
            DebugHelper.exception(51, "parent of cell is not a table");
        }            
    }

    /**
     * Sets the cell formula from oExpression, then applies oLocal as a number format code for the
     * cell's locale. Null arguments become empty strings.
     */
    public void Formula(Object oExpression, Object oLocal) throws BasicErrorException {

        String sFormula = NumericalHelper.toString(oExpression,"");
        String sLocal = NumericalHelper.toString(oLocal,"");
        
        // first step, convert the formula to a valid Open Office formula
        sFormula = convertAndValidateFormulaString(sFormula);
        // set the formula on the cell
        m_xCell.setFormula(sFormula);
        
        // second step, set the number format given by oLocal
        try {
            // Every failure in this block is only a warning, so the formula set above stays in
            // place even if the number format cannot be applied.
            XTextRange oTextRange = getXTextRange();
            XPropertySet xTRProp = (XPropertySet)OptionalParamUtility.getObject(propertySetClass == null ? (propertySetClass = WriterTableCellImpl
                    .classForName("com.sun.star.beans.XPropertySet"))
                    : propertySetClass, oTextRange);
            Locale oLoc = null;
            try {
                oLoc = (Locale) xTRProp.getPropertyValue("CharLocale");
            } catch (com.sun.star.uno.Exception e) {
                DebugHelper.warning(e); 
            }
            // A null locale arises when reading CharLocale threw. The JVM default locale is then
            // copied field by field into a UNO Locale.
            if (oLoc == null) {
                DebugHelper.writeInfo("Cannot get locale, using Java locale as fallback.");
                java.util.Locale l = java.util.Locale.getDefault();
                oLoc = new Locale(l.getLanguage(), l.getCountry(), l.getVariant());
            }
            XNumberFormatsSupplier xNumbersSupp = (XNumberFormatsSupplier)OptionalParamUtility.getObject(numberFormatsSupplierClass == null ? 
                        (numberFormatsSupplierClass = WriterTableCellImpl.classForName("com.sun.star.util.XNumberFormatsSupplier")) : 
                        numberFormatsSupplierClass, getXModel());
            // addNew registers the format code in the document's number formats and returns its
            // key, which is then stored as the cell's NumberFormat.
            int formatKey = xNumbersSupp.getNumberFormats().addNew(sLocal ,oLoc);
            m_xProp.setPropertyValue("NumberFormat", new Integer(formatKey));
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.warning(e);
        } catch (WrappedTargetException e) {
            DebugHelper.warning(e);
		} catch (MalformedNumberFormatException e) {
			DebugHelper.warning(e);
		} catch (UnknownPropertyException e) {
			DebugHelper.warning(e);
		} catch (PropertyVetoException e) {
			DebugHelper.warning(e);
		}

    }
    
	/**
	 * Only the first character of the name is read. Character.getNumericValue gives 10 for A or a,
	 * so 10 + 56 - 65 yields 1, and B yields 2.
	 */
	public int getColumnIndex() throws BasicErrorException {
		// retrieve the column index
		int iRet = 0;
		try {
			iRet = java.lang.Character.getNumericValue(sCellName.charAt(0)) + 56 - 65;
		} catch (NumberFormatException e) {
			DebugHelper.exception(51, e.getMessage());
		}
		return iRet;
	}
	
	/**
	 * Everything after the first character is parsed as the row, so "B3" gives 3. A non-numeric
	 * tail is reported as error 51.
	 */
	public int getRowIndex() throws BasicErrorException {
		// retrieve the row index
        int iRet = 0;
        try { 
            iRet = new Integer(sCellName.substring(1)).intValue(); 
        } catch (NumberFormatException e) {
            DebugHelper.exception(51, e.getMessage());
        }
		return iRet;
	}

	protected XCell getTableCell() {
		return m_xCell;
	}

	/**
	 * Reads the property as a short and translates it to the Word constant through the mapping
	 * table.
	 */
	private int getVerticalAlignment(String sPropertyName)
			throws BasicErrorException {
		int iRet = 0;
		try {
			// we need to map this value back to the MS Word constants
			iRet = getVerticalAlignment(AnyConverter.toShort(m_xProp.getPropertyValue(sPropertyName)));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		return iRet;
	}

	/**
	 * Searches the second column of the mapping table. For example, VertOrient 2 returns 1, and a
	 * value with no entry is reported as error 51.
	 */
	private int getVerticalAlignment(short iValue) throws BasicErrorException {
		int iRet = 0;
		boolean bFound = false;
		for (int i = 0; i < iVerticalAlignmentMapping.length && !bFound; i++) {
			if (iVerticalAlignmentMapping[i][1] == iValue) {
				iRet = iVerticalAlignmentMapping[i][0];
				bFound = true;
			}
		}
		if (!bFound) {
			DebugHelper
					.exception(
							51,
							"Did not get a mapping for this vertical alignment value.");
		}
		return iRet;
	}

	/**
	 * Stores the translated value as a Short, since the lookup returns a short.
	 */
	private void setVerticalAlignment(String sPropertyName, int iValue)
			throws BasicErrorException {
		// map the MS Word constant to the property value
		try {
			m_xProp.setPropertyValue(sPropertyName, new Short(
					getCellVertJustify(iValue)));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}

	/**
	 * Inverse of the lookup above: it searches the first column, so Word value 1 gives 2. Error 51
	 * is raised for unknown values, and -1 is returned if reporting does not throw.
	 */
	private short getCellVertJustify(int iValue) throws BasicErrorException {
		short iRet = -1;
		boolean bFound = false;
		for (int i = 0; i < iVerticalAlignmentMapping.length && !bFound; i++) {
			if (iVerticalAlignmentMapping[i][0] == iValue) {
				iRet = (short) iVerticalAlignmentMapping[i][1];
				bFound = true;
			}
		}
		if (!bFound) {
			DebugHelper
					.exception(
							51,
							"Did not get a mapping for this vertical alignment value.");
		}
		return iRet;
	}
	
	/**
	 * Rejects a formula that is empty or not starting with "=" (error 14), or one containing
	 * "above" in any case (error 73). It then renames every "average" to "mean", turns ";" into
	 * "|", and wraps cell references in angle brackets.
	 */
	private String convertAndValidateFormulaString(String sFormula) throws BasicErrorException {
		
		sFormula = sFormula.trim();
		if (sFormula.length() == 0 || !sFormula.startsWith("=")) {
			DebugHelper.exception(14, "Formula");
		}
		String sInvalidFormula = "above";
		String sSearchFormula = "average";
		String sReplaceFormula = "mean";
		for (int j=0; j<sFormula.length(); j++) {
			if (sFormula.regionMatches(true, j, sInvalidFormula, 0, sInvalidFormula.length())) {
				DebugHelper.exception(73, sInvalidFormula);				
			}
		}
		
		// Each match is spliced in place, and scanning continues over the shortened string.
		for (int j=0; j<sFormula.length(); j++) {
			if (sFormula.regionMatches(true, j, sSearchFormula, 0, sSearchFormula.length())) {
			    sFormula = new StringBuffer(sFormula.substring(0, j)).append(sReplaceFormula).append(sFormula.substring(j+ sSearchFormula.length())).toString();				
			}
		}

        // replace ';' with '|' and 'A1' with '<A1>'
        int iPosInput = 0;
        String sFormulaOut = sFormula.replaceAll(";", "|");
		// Because the formula starts with "=", no match can begin at index 0, so reading the
		// character before a match is always in bounds.
		Pattern p = Pattern.compile("[A-Za-z][0-9]+");
		Matcher m = p.matcher(sFormulaOut);	
		StringBuffer result = new StringBuffer();
        while (m.find()) {
        	result.append(sFormulaOut.substring(iPosInput,m.start()));
        	// A ":" on either side of a reference suppresses that bracket. That way
        	// "=average(A1:B3)" becomes "=mean(<A1:B3>)", and "=SUM(A1;B2)" becomes
        	// "=SUM(<A1>|<B2>)".
        	if (sFormulaOut.charAt(m.start()-1) != ':') {
        		result.append("<");
        	}
        	result.append(sFormulaOut.substring(m.start(),m.end()));
        	if (m.end() >= sFormulaOut.length() || sFormulaOut.charAt(m.end()) != ':') {
            	result.append(">");
        	}
        	iPosInput = m.end();
        }		
        // Appends the text after the last match, or the whole string if nothing matched.
        result.append(sFormulaOut.substring(iPosInput));

		return result.toString();

	}

	public Object getUnoObject() throws BasicErrorException {
		return m_xCell;
	}

    /**
     * Resolves an interface class by name. A ClassNotFoundException is rethrown as
     * NoClassDefFoundError with the original exception as its cause.
     */
    private static Class classForName(String className) {
        try {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
    /**
     * These static Class caches are filled lazily on first use by the conditional expressions at
     * each queryInterface or getObject call.
     */
    static Class propertySetClass;
    static Class textClass;
    static Class cellRangeClass;
    static Class selectionSupplierClass;
    static Class numberFormatsSupplierClass;
}
