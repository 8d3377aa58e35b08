package com.sun.star.helper.constant;

/**
*<p> specifies the logical connector between two objects of type SearchScope.</p>
*<p>It contains the following constant values:
*<br><b>MsoConnector.msoConnectorAnd =  1</b>
*<br><b>MsoConnector.msoConnectorOr =  2</b>
*/
public interface MsoConnector {
    /**
     * And is 1 and Or is 2, and zero matches neither. These names share the msoConnector prefix
     * with MsoConnectorType but belong to a separate set of values.
     */
    public static final int msoConnectorAnd = 1;
    public static final int msoConnectorOr = 2;
}
