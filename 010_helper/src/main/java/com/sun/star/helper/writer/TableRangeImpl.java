package com.sun.star.helper.writer;

import com.sun.star.text.XText;
import com.sun.star.text.XTextRange;

/**
 * A range in a table: from the given position to the end of its text (a cell), and the cells
 * of the table it stands for.
 */
public class TableRangeImpl extends DocRangeImpl
{
    private final XWriterTableCells m_xCells;

    public TableRangeImpl(RangeImpl rangeImpl, XText xText, XTextRange xRange, XTable xTable,
        XWriterTableCells xCells)
    {
        super(rangeImpl, xRange, null, xText, false);
        m_xCells = xCells;
    }

    public XWriterTableCells Cells()
    {
        return m_xCells;
    }
}
