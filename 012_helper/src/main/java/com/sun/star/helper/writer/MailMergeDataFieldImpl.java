/*
 * Represents one mail merge field by name and reads its value from the first record of the parent
 * data source, which replaces $table in the query with the active table.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XRow;
import com.sun.star.uno.AnyConverter;

 public class MailMergeDataFieldImpl extends HelperInterfaceAdaptor implements XMailMergeDataField { 

    protected static final String __serviceName = "com.sun.star.helper.MailMergeDataField"; 
    private String sFieldName;
    private MailMergeDataSourceImpl parent;
    
    public MailMergeDataFieldImpl(MailMergeDataSourceImpl parent, String name) {
        super(__serviceName, parent);
        sFieldName = name;
        this.parent = parent;
    }
 
    public XMailMergeDataFields getParent() {
        return (XMailMergeDataFields) getParentAdaptor();
    }

    /**
     * Runs a new query on each call; with no rows, first() is false and the result stays null.
     * Only the first record is ever read.
     */
    public String Value() throws BasicErrorException {
        String sResult = null;
        try {
            XResultSet xResultSet = parent.executeQuery("select " + quoteIdentifier(sFieldName)
                    + " from $table");
            if(xResultSet.first()){
                XRow xRow = (XRow) OptionalParamUtility.getObject(XRow.class,xResultSet);
                // Column 1 is the only column selected.
                sResult = xRow.getString(1);
                //a void value yields null
                if(AnyConverter.isVoid(sResult))
                    sResult = null;
            }
        } catch (SQLException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return sResult;
    }

    /**
     * Wraps a name in double quotes and doubles any quote inside, so a"b becomes "a""b" and is
     * read as one identifier.
     */
    private static String quoteIdentifier(String sName) {
        return "\"" + sName.replaceAll("\"", "\"\"") + "\"";
    }

 }
