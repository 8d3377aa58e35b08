/*
 * Declares the operations a helper object offers over the rows of a Writer table: reaching a row
 * by index, deleting, counting, inserting before a row, and reading or changing alignment, left
 * indent and the spacing between columns. UNOTYPEINFO gives the UNO type information for these
 * operations.
 */
package com.sun.star.helper.writer;

import com.sun.star.lang.NoSupportException;

public interface XWriterTableRows extends com.sun.star.helper.XHelperInterface
{
    // methods
   
    public XTable getParent();
    /**
     * The index is passed as an untyped Object. An index that does not address a row is reported
     * through IndexOutOfBoundsException.
     */
    public XWriterTableRow Item(Object index) throws com.sun.star.lang.IndexOutOfBoundsException;
    public void Delete();
    public int Count();
    public int getAlignment();
    public void setAlignment(int a) throws NoSupportException, com.sun.star.lang.IllegalArgumentException;
    public void SetLeftIndent(Object level, Object unit) throws NoSupportException, com.sun.star.lang.IllegalArgumentException;
    public void Add(Object beforeRow);
    public double getSpaceBetweenColumns();
    public void setSpaceBetweenColumns(double s) throws com.sun.star.lang.IllegalArgumentException;
    
   
    /**
     * Lists all ten methods in declaration order, numbered 0 to 9 by the second argument, each
     * with 0 as the third. A new method needs an entry with the next number.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getParent",0,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Item",1,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Delete",2,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Count",3,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getAlignment",4,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setAlignment",5,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("SetLeftIndent",6,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Add",7,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSpaceBetweenColumns",8,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setSpaceBetweenColumns",9,0)
    };
}
