package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface to handle mail merge data source 
 * for the OpenOffice.org writer document.
 *
 */
public interface XMailMergeDataSource extends XHelperInterface {

    /**
     * Indices run from 0 to 7 in list order. DataFields, Name and Close are single entries under
     * their capitalized names. Each record bound has a getter and a setter, getter first:
     * getLastRecord 4, setLastRecord 5, getFirstRecord 6, setFirstRecord 7. The last record comes
     * before the first record here. A new entry goes after setFirstRecord at index 8, not between
     * the pairs.
     */
    TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("DataFields", 1, 0),
        new MethodTypeInfo("Name", 2, 0),
        new MethodTypeInfo("Close", 3, 0),
        new MethodTypeInfo("getLastRecord", 4, 0),
        new MethodTypeInfo("setLastRecord", 5, 0),
        new MethodTypeInfo("getFirstRecord", 6, 0),
        new MethodTypeInfo("setFirstRecord", 7, 0)
    };
 
    /**
     * Gets the parent object (XMailMerge)
     *
     * @return  parent object
     */
    public XMailMerge getParent();

    /**
     * Get MailMergeDataFields
     *
     * @return  the List of datafields
     */
    public XMailMergeDataFields DataFields()
            throws BasicErrorException;

    /**
     * Get Name of the DataSource
     *
     * @return  name of datasource
     */
    public String Name();

    /**
     * Closes the DataSource
     */
    public void Close();

    /**
     * Gets last record of this datasource. 
     *
     * @return  last record 
     */
    public int getLastRecord()
            throws BasicErrorException;

    /**
     * Sets last record of this datasource, when executing the data merge.
     *
     * @param value last record 
     */
    public void setLastRecord(int value)
            throws BasicErrorException;

    /**
     * Gets first record of this datasource. 
     *
     * @return  first record 
     */
    public int getFirstRecord()
            throws BasicErrorException;

    /**
     * Sets first record of this datasource, when executing the data merge.
     *
     * @param value first record 
     */
    public void setFirstRecord(int value)
            throws BasicErrorException;
}
