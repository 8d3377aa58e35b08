/*
 * A file-search helper. The look-in and file-name settings are set and read back as strings,
 * Execute runs with three Object arguments and returns an int, and getFoundFiles returns the
 * XFoundFiles collection. UNOTYPEINFO indexes the eight methods 0 to 7 in declaration order.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XFileSearch extends XHelperInterface {

    public XHelperInterface getParent();
    public int Execute(java.lang.Object o1,java.lang.Object o2,java.lang.Object o3);
    public void NewSearch();
    public void setLookIn(String lookin);
    public String getLookIn();
    public void setFileName(String filename);
    public String getFileName();
    public XFoundFiles getFoundFiles();


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("Execute",1,0),
        new MethodTypeInfo("NewSearch",2,0),
        new MethodTypeInfo("setLookIn",3,0),
        new MethodTypeInfo("getLookIn",4,0),
        new MethodTypeInfo("setFileName",5,0),
        new MethodTypeInfo("getFileName",6,0),
        new MethodTypeInfo("getFoundFiles",7,0)
    };

}
