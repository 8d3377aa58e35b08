/*
 * Presents a range of a text table's columns, held as the inclusive zero-based bounds
 * iFirstColumnIndex..iLastColumnIndex. Item turns a one-based number into a zero-based table
 * index, and getColumnAtIndex returns a cached WriterTableColumnImpl for it or builds and caches a
 * new one. The cache key and each column object's own index field both hold that zero-based index.
 * delete is also called by the column objects, so after removing columns from the table it must
 * re-key the cache, update those index fields and shrink the range.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XTableColumns;
import com.sun.star.text.XTextTable;
import com.sun.star.uno.AnyConverter;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Set;

public class WriterTableColumnsImpl
        extends HelperInterfaceAdaptor
        implements XWriterTableColumns, XUnoAccess
{
    // The servicename of this object
    protected static final String __serviceName = "com.sun.star.helper.writer.Columns";
    
    // The table the columns are from
    protected XTextTable xTable = null;
    protected XTableColumns xColumns = null;
    
    // caching and keeping track
    protected Hashtable writerTableColumnCache = null;
    
    // The beginning and ending column index...
    protected int iFirstColumnIndex;
    protected int iLastColumnIndex;
    
    public WriterTableColumnsImpl(TableImpl tblParent, XTextTable xTable) throws com.sun.star.lang.IllegalArgumentException
    {
        this(tblParent, xTable, -1, -1);
    }
    
    public WriterTableColumnsImpl(TableImpl tblParent, XTextTable xTable, int iFirstColumnIndex, int iLastColumnIndex) throws com.sun.star.lang.IllegalArgumentException
    {
        super(__serviceName, tblParent);
        
        if (xTable == null) throw new com.sun.star.lang.IllegalArgumentException("Cannot instantiate with a null parameter");             
        
        this.xTable = xTable;
        this.xColumns = xTable.getColumns();
        // Either bound being -1 means the whole table: with 4 columns the range becomes 0..3.
        if (iFirstColumnIndex == -1 || iLastColumnIndex == -1) {
            this.iFirstColumnIndex = 0;
            this.iLastColumnIndex = this.xColumns.getCount() - 1;
        }
        else {
            this.iFirstColumnIndex = iFirstColumnIndex;
            this.iLastColumnIndex = iLastColumnIndex;       
        }
        
        // Keys are zero-based table column indexes (Integer); values are the WriterTableColumnImpl
        // built for them.
        writerTableColumnCache = new Hashtable();
    }
    
    public XTable getParent() 
    {
        return (TableImpl)getParentHelper();
    }
    
    public XWriterTableColumn Item(Object index) throws com.sun.star.lang.IndexOutOfBoundsException
    {
        XWriterTableColumn wrc = null;
        int i = -1;
        try {
            // A null or void index leaves i at -1, so the out-of-bounds error below is thrown. A
            // number is taken as one-based, so 1 maps to 0 and 0 maps to -1, which is also
            // rejected.
            if ((index != null) && (!AnyConverter.isVoid(index))) {
                if (AnyConverter.isString(index)) {
                    String colName = AnyConverter.toString(index);
                    throw new Exception("Cannot get an item with this Index: " + colName);
                } else {
                    i = AnyConverter.toInt(index)-1;
                }
            }
        } catch (Exception e) {
            // Rejected column names and failed conversions both reach the caller as
            // IndexOutOfBoundsException carrying the original message.
            throw new com.sun.star.lang.IndexOutOfBoundsException(e.getMessage());
        }
        if (i != -1) wrc = getColumnAtIndex(i);
        else throw new com.sun.star.lang.IndexOutOfBoundsException("Could not get an item.");
        return wrc;
    }
    
    public int Count()
    {
        // The bounds are inclusive, so a range of 0..3 counts 4 columns.
        return this.iLastColumnIndex - this.iFirstColumnIndex + 1;
    }
    
    public void Delete()
    {
        this.delete(this.iFirstColumnIndex, this.Count());
    }
    
    XWriterTableColumn getColumnAtIndex(int index) throws com.sun.star.lang.IndexOutOfBoundsException
    {
        WriterTableColumnImpl writerTableColumnImpl = (WriterTableColumnImpl)writerTableColumnCache.get(new Integer(index));
        if (writerTableColumnImpl == null) {
            try {
                // The column constructor takes a one-based index and subtracts one itself. It
                // throws IllegalArgumentException for an index outside the table's column count,
                // and that is rethrown here as IndexOutOfBoundsException.
                writerTableColumnImpl = new WriterTableColumnImpl(this, this.xTable, this.xColumns, index+1);
                writerTableColumnCache.put(new Integer(index), writerTableColumnImpl);
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                throw new com.sun.star.lang.IndexOutOfBoundsException(e.getMessage());
            }
        }
            
        return writerTableColumnImpl;
    }
    
    // Also used by WriterTableColumnImpl to delete a column
    public void delete(int firstColumnIndex, int count)
    {
        this.xColumns.removeByIndex(firstColumnIndex, count);
        
        // Must adjust the column cache 
        Set keySet = writerTableColumnCache.keySet();
        Integer[] keys = new Integer[keySet.size()];
        keys = (Integer[])keySet.toArray(keys);
        
        // Ascending order matters because a shifted entry is stored at k - count. With cached keys
        // 1, 2 and 3 and delete(1, 1), key 1 is removed first, then 2 moves to 1 and 3 moves to 2.
        // In descending order, moving 3 onto key 2 would be undone when key 2 itself is removed.
        Arrays.sort(keys);  // Sort it , so the first are first...
        
        // View what to keep and what to destroy
        for (int i = 0; i < keys.length; i++) {
            int k = keys[i].intValue();
            if ((k >= firstColumnIndex) && (k < (firstColumnIndex + count))) writerTableColumnCache.remove(keys[i]);
            else if (k >= (firstColumnIndex + count)) { 
                Integer retVal = new Integer(k - count);
                Object o = writerTableColumnCache.remove(keys[i]);
                ((WriterTableColumnImpl) o).index = k - count;
                writerTableColumnCache.put(retVal, o);
            }
            
        }
        
        // Example: range 2..5 and delete(0, 3). The first bound drops by min(3, 2) to 0, and the
        // last bound drops by min(3, 6) to 2, leaving the three surviving columns. A deletion that
        // starts after the range leaves both bounds unchanged.
        if (firstColumnIndex <= this.iFirstColumnIndex) {
            this.iFirstColumnIndex -= Math.min(count, this.iFirstColumnIndex - firstColumnIndex);
        } 
        this.iLastColumnIndex -= Math.max(0, Math.min(count, this.iLastColumnIndex - firstColumnIndex + 1));
    }
    
    public Object getUnoObject() throws BasicErrorException
    {
        return this.xColumns;
    }
    
}
