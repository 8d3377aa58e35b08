/*
 * Declares a helper for a document view's zoom: a page-fit mode given as an int, and a zoom
 * percentage. UNOTYPEINFO lists the five methods for UNO.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;

public interface XZoom extends com.sun.star.helper.XHelperInterface
{
    // methods
   
    public XHelperInterface getParent();
    public int getPageFit();
    public void setPageFit(int level) throws com.sun.star.script.BasicErrorException;
    public int getPercentage();
    public void setPercentage(int value);
   
    /**
     * The entries follow declaration order and are numbered 0 to 4.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getParent",0,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getPageFit",1,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setPageFit",2,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getPercentage",3,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setPercentage",4,0)
    };
}
