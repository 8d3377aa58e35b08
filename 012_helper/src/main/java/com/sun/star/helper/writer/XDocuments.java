/*
 * The collection of writer document helpers under an XWriter parent. Count and Item reach existing
 * documents, and Open and Add also return an XDocument. getDocument maps a frame XModel to its
 * XDocument. UNOTYPEINFO indexes all eight methods 0 to 7 in declaration order.
 */
package com.sun.star.helper.writer;

import com.sun.star.frame.XModel;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XDocuments extends XHelperInterface {

    public XWriter getParent();
    public int Count();
    /**
     * The index is typed Object, so a caller may pass any kind of value. Unlike Open, Save and
     * Add, neither Item nor Close declares an exception.
     */
    public XDocument Item(java.lang.Object Index);
    public void Close(java.lang.Object SaveChanges,java.lang.Object OriginalFormat,java.lang.Object RouteDocument);
    public XDocument Open(java.lang.Object filename,java.lang.Object b1,java.lang.Object b2,java.lang.Object b3,java.lang.Object pword,java.lang.Object pwordtemplate,java.lang.Object b4,java.lang.Object b5,java.lang.Object b6,java.lang.Object b7,java.lang.Object aopt5,java.lang.Object b8,java.lang.Object aopt6,java.lang.Object aopt7,java.lang.Object aopt8,java.lang.Object aopt9) throws com.sun.star.script.BasicErrorException;
    public void Save(java.lang.Object o1,java.lang.Object o2) throws com.sun.star.script.BasicErrorException;
    public XDocument Add(java.lang.Object Template,java.lang.Object NewTemplate,java.lang.Object DocumentType,java.lang.Object o4) throws com.sun.star.script.BasicErrorException;
    public XDocument getDocument(XModel model);


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("Count",1,0),
        new MethodTypeInfo("Item",2,0),
        new MethodTypeInfo("Close",3,0),
        new MethodTypeInfo("Open",4,0),
        new MethodTypeInfo("Save",5,0),
        new MethodTypeInfo("Add",6,0),
        new MethodTypeInfo("getDocument",7,0)
    };

}
