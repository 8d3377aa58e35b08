/*
 * Gives access to the columns of the mail merge data source as field objects, by 1-based position
 * or by name. Each lookup runs select * on the active table just to read the column metadata, then
 * wraps the resolved name in a MailMergeDataFieldImpl that queries the same source for its value.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XResultSetMetaData;
import com.sun.star.sdbc.XResultSetMetaDataSupplier;

public class MailMergeDataFieldsImpl extends HelperInterfaceAdaptor implements XMailMergeDataFields{
    

    protected static final String __serviceName = "com.sun.star.helper.writer.MailMergeDataFields"; 
    /**
     * Package-private; passed on to every field so that it can run its own query.
     */
    MailMergeDataSourceImpl parent;
    
    public MailMergeDataFieldsImpl(MailMergeDataSourceImpl parent) {
        super(__serviceName, parent);
        this.parent = parent;
    }
 
    public XMailMergeDataSource getParent() {
        return (XMailMergeDataSource) getParentAdaptor();
    }
    
    /**
     * Example: with columns Name and City, index 2 gives City and index 3 is out of range.
     */
    public XMailMergeDataField Item(Object index) throws BasicErrorException {
        
        String fieldName = null;

        try {
            int iIndex = NumericalHelper.toInt(index);
            XResultSet xResultSet = parent.executeQuery("select * from $table");
            XResultSetMetaDataSupplier xRSMSupplier = (XResultSetMetaDataSupplier) OptionalParamUtility.getObject(XResultSetMetaDataSupplier.class,xResultSet);
            XResultSetMetaData xRSM = xRSMSupplier.getMetaData();
            // Accepted range is 1 up to the column count: the result set numbers its columns from 1.
            if(iIndex >= 1 && iIndex <= xRSM.getColumnCount())
                fieldName = xRSM.getColumnName(iIndex);
            else
                DebugHelper.exception(14, "Index");
            
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            // not a number: the index is taken as the field name
            try {
                fieldName = NumericalHelper.toString(index);
            } catch (com.sun.star.lang.IllegalArgumentException e2) {
               DebugHelper.exception(e2);
            }
        } catch (SQLException e) {
            DebugHelper.exception(e);
        }

        // The name is not checked against the columns here; a wrong name only surfaces when the
        // field's Value runs its query.
        return new MailMergeDataFieldImpl(this.parent, fieldName);
    }
}
