package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XListFormat extends XHelperInterface {

    /**
     * The parent is the range the list format belongs to (a writer XRange is no XHelperInterface,
     * so it is typed as the helper interface).
     */
    public XHelperInterface getParent();
    public void RemoveNumbers(java.lang.Object nlevel) throws com.sun.star.script.BasicErrorException;
    /**
     * The template is typed, while the three options after it are untyped Object. Every member
     * except getParent can throw.
     */
    public void ApplyListTemplate(XListTemplate list,java.lang.Object continuepreviouslist,java.lang.Object defaultlisbehavior,java.lang.Object applyto) throws com.sun.star.script.BasicErrorException;
    public int CountNumberedItems() throws com.sun.star.script.BasicErrorException;
    public String ListString() throws com.sun.star.script.BasicErrorException;


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("RemoveNumbers",1,0),
        new MethodTypeInfo("ApplyListTemplate",2,0),
        new MethodTypeInfo("CountNumberedItems",3,0),
        new MethodTypeInfo("ListString",4,0)
    };

}
