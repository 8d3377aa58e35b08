/*
 * One header or footer, as returned by XHeadersFooters.Item, although its getParent is typed only
 * as the helper interface. Range gives its content as an XRange, and both Range and PageNumbers
 * may throw BasicErrorException. UNOTYPEINFO indexes the four methods 0 to 3 in declaration order.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XHeaderFooter extends XHelperInterface {

    public XHelperInterface getParent();
    public boolean isHeader();
    public XRange Range() throws com.sun.star.script.BasicErrorException;
    public XPageNumbers PageNumbers() throws com.sun.star.script.BasicErrorException;



    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("isHeader",1,0),
        new MethodTypeInfo("Range",2,0),
        new MethodTypeInfo("PageNumbers",3,0)
    };

}
