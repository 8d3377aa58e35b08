package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.container.XNamed;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.table.XCellRange;
import com.sun.star.text.ControlCharacter;
import com.sun.star.text.XRelativeTextContentInsert;
import com.sun.star.text.XText;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextTable;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

/**
 * A table of a text document. Cells are named as the word processor names them: the column
 * letters (A to Z, then a to z, then two letters) followed by the 1-based row number, "A1" being
 * the top left cell.
 */
public class TableImpl extends HelperInterfaceAdaptor implements XTable
{
    protected static final String __serviceName = "com.sun.star.helper.writer.Table";

    /** number of one-letter column names: 'A' to 'Z' and 'a' to 'z' */
    private static final int COLUMN_LETTERS = 52;

    private final XTextTable m_xTable;
    private final String m_sName;

    public TableImpl(TablesImpl parent, XTextTable xTable, String sName)
    {
        super(__serviceName, parent);
        m_xTable = xTable;
        m_sName = sName;
    }

    public XTextTable getWrappedTable()
    {
        return m_xTable;
    }

    public String getName()
    {
        return m_sName;
    }

    /** The table's horizontal orientation (com.sun.star.text.HoriOrientation). */
    public int getAlignment()
    {
        return new PropertySetHelper(m_xTable).getPropertyValueAsInteger("HoriOrient", 0);
    }

    public void setAlignment(int nHoriOrient) throws BasicErrorException
    {
        try {
            new PropertySetHelper(m_xTable).setPropertyValue("HoriOrient", new Short((short) nHoriOrient));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    public XWriterTableRows Rows() throws BasicErrorException
    {
        return new WriterTableRowsImpl(this, m_xTable);
    }

    public XWriterTableColumns Columns() throws BasicErrorException
    {
        return new WriterTableColumnsImpl(this, m_xTable);
    }

    /** The cells of the whole table, "A1" to the last cell of the last row. */
    private WriterTableCellsImpl allCells()
    {
        String sLastCell = getStringForNumber(m_xTable.getColumns().getCount() - 1)
            + m_xTable.getRows().getCount();
        return new WriterTableCellsImpl(this, this, "A1:" + sLastCell);
    }

    /** A range starting in the first cell; its cells are those of the whole table. */
    public XRange Range() throws BasicErrorException
    {
        XText xFirstCell = (XText) UnoRuntime.queryInterface(XText.class, m_xTable.getCellByName("A1"));
        return new RangeImpl(this, xFirstCell, xFirstCell.getStart(), this, allCells());
    }

    public void Select() throws BasicErrorException
    {
        XSelectionSupplier xSelectionSupplier = (XSelectionSupplier) UnoRuntime.queryInterface(
            XSelectionSupplier.class, getXModel().getCurrentController());
        try {
            xSelectionSupplier.select(((XCellRange) UnoRuntime.queryInterface(XCellRange.class, m_xTable))
                .getCellRangeByName("A1:" + getStringForNumber(m_xTable.getColumns().getCount() - 1) + m_xTable.getRows().getCount()));
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
    }

    /** Removes the table from the document and from the table cache of its collection. */
    public void Delete() throws BasicErrorException
    {
        m_xTable.dispose();
        ((TablesImpl) getParentHelper()).removeFromTableCache(m_sName);
    }

    public XBorders Borders() throws BasicErrorException
    {
        int nRows = m_xTable.getRows().getCount();
        int nColumns = m_xTable.getColumns().getCount();
        XCell[][] aCells = new XCell[nRows][nColumns];
        for (int r = 0; r < nRows; r++)
            for (int c = 0; c < nColumns; c++)
                aCells[r][c] = m_xTable.getCellByName(getStringForNumber(c) + (r + 1));
        try {
            return new BordersImpl(this, aCells);
        } catch (NoSupportException e) {
            DebugHelper.exception(e);
            return null;
        }
    }

    /** The cell at the 1-based row and column. */
    public XWriterTableCell Cell(int nRow, int nColumn) throws IndexOutOfBoundsException, BasicErrorException
    {
        if (nRow < 1 || nRow > m_xTable.getRows().getCount()
            || nColumn < 1 || nColumn > m_xTable.getColumns().getCount())
            throw new IndexOutOfBoundsException("cell " + nRow + "," + nColumn);
        return new WriterTableCellImpl(this, getStringForNumber(nColumn - 1) + nRow);
    }

    /**
     * Replaces the table by its text: one paragraph per row, the cells of a row separated by
     * the separator (0 paragraph breaks, 1 tabs, 2 commas, 3 the list separator ';', or the first
     * character of a string; tabs when omitted). Nested tables are taken as their text. Returns
     * the range of the new text.
     */
    public XRange ConvertToText(Object Separator, Object NestedTables) throws BasicErrorException
    {
        String sSeparator = "\t";
        if (NumericalHelper.isNumerical(Separator)) {
            switch (NumericalHelper.toInt(Separator, 1)) {
                case 0: sSeparator = null; break;
                case 2: sSeparator = ","; break;
                case 3: sSeparator = ";"; break;
                default: sSeparator = "\t";
            }
        } else {
            String sGiven = NumericalHelper.toString(Separator, "");
            if (sGiven.length() > 0)
                sSeparator = sGiven.substring(0, 1);
        }

        try {
            XMultiServiceFactory xFactory = (XMultiServiceFactory) UnoRuntime.queryInterface(
                XMultiServiceFactory.class, getXModel());
            XTextContent xParagraph = (XTextContent) UnoRuntime.queryInterface(XTextContent.class,
                xFactory.createInstance("com.sun.star.text.Paragraph"));
            XText xText = m_xTable.getAnchor().getText();
            if (xText == null) // the office gives a table's anchor no text: the table is in the body text
                xText = ((XTextDocument) UnoRuntime.queryInterface(XTextDocument.class, getXModel())).getText();
            XRelativeTextContentInsert xInsert = (XRelativeTextContentInsert) UnoRuntime.queryInterface(
                XRelativeTextContentInsert.class, xText);
            // the inserted paragraph object is left disposed: the new paragraph follows the element before the table
            XEnumeration xElements = ((XEnumerationAccess) UnoRuntime.queryInterface(XEnumerationAccess.class, xText)).createEnumeration();
            XTextRange xBefore = null;
            for (Object aElement = xElements.nextElement(); ; aElement = xElements.nextElement()) {
                XNamed xNamed = (XNamed) UnoRuntime.queryInterface(XNamed.class, aElement);
                if (xNamed != null && xNamed.getName().equals(m_sName))
                    break;
                XTextRange xElement = (XTextRange) UnoRuntime.queryInterface(XTextRange.class, aElement);
                if (xElement != null) // a table before offers no range: the cursor moves over it
                    xBefore = xElement.getEnd();
            }
            xInsert.insertTextContentBefore(xParagraph, m_xTable);
            XTextCursor xCursor = xText.createTextCursorByRange(xBefore == null ? xText.getStart() : xBefore);
            if (xBefore != null)
                xCursor.goRight((short) 1, false);
            XTextRange xStart = xCursor.getStart();
            int nRows = m_xTable.getRows().getCount();
            int nColumns = m_xTable.getColumns().getCount();
            for (int r = 0; r < nRows; r++) {
                if (r > 0)
                    xText.insertControlCharacter(xCursor, ControlCharacter.PARAGRAPH_BREAK, false);
                for (int c = 0; c < nColumns; c++) {
                    XCell xCell = m_xTable.getCellByName(getStringForNumber(c) + (r + 1));
                    if (xCell == null)
                        continue; // merged away
                    if (c > 0) {
                        if (sSeparator == null)
                            xText.insertControlCharacter(xCursor, ControlCharacter.PARAGRAPH_BREAK, false);
                        else
                            xText.insertString(xCursor, sSeparator, false);
                    }
                    xText.insertString(xCursor, ((XText) UnoRuntime.queryInterface(XText.class, xCell)).getString(), false);
                }
            }
            XTextRange xEnd = xCursor.getEnd();
            Delete();
            return new RangeImpl(this, xStart, xEnd);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
            return null;
        }
    }

    /** The column letters of the 0-based column index: 0 "A", 25 "Z", 26 "a", 52 "AA". */
    public static String getStringForNumber(int nColumn)
    {
        StringBuffer sLetters = new StringBuffer();
        while (true) {
            int nLetter = nColumn % COLUMN_LETTERS;
            sLetters.insert(0, nLetter < 26 ? (char) ('A' + nLetter) : (char) ('a' + nLetter - 26));
            nColumn -= nLetter;
            if (nColumn == 0)
                break;
            nColumn = nColumn / COLUMN_LETTERS - 1;
        }
        return sLetters.toString();
    }

    /** The 1-based column number of a cell name: "A1" 1, "B3" 2, "a2" 27. */
    public static int getNumberForString(String sCellName)
    {
        int nColumn = 0;
        for (int i = 0; i < sCellName.length() && Character.isLetter(sCellName.charAt(i)); i++) {
            char c = sCellName.charAt(i);
            int nLetter = c >= 'a' ? c - 'a' + 26 : c - 'A';
            nColumn = nColumn * COLUMN_LETTERS + nLetter + 1;
        }
        return nColumn;
    }

    /** The first and last cell of a range name: "A1:B4" gives "A1" and "B4", "C2" gives "C2" twice. */
    public static String[] getStartEndCellFromRange(String sRange)
    {
        int nColon = sRange.indexOf(':');
        if (nColon < 0)
            return new String[] { sRange, sRange };
        return new String[] { sRange.substring(0, nColon), sRange.substring(nColon + 1) };
    }
}
