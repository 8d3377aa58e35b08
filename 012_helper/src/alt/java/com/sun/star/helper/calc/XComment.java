/*
 * Declares the calls on a comment object: deleting it, reading or changing its text, reading its
 * author, getting its shape, and setting or reading a visible flag, each able to throw
 * BasicErrorException. UNOTYPEINFO gives each method a position index, 0 to 5, in declaration
 * order.
 */
package com.sun.star.helper.calc;

public interface XComment extends com.sun.star.helper.XHelperInterface
{
    // methods
    void Delete() throws com.sun.star.script.BasicErrorException;
    /**
     * All three arguments are untyped Object values, so the types accepted are left to the
     * implementing class.
     */
    String Text(Object text, Object start, Object overwrite) throws com.sun.star.script.BasicErrorException;
    String getAuthor() throws com.sun.star.script.BasicErrorException;
    com.sun.star.helper.calc.XShape Shape() throws com.sun.star.script.BasicErrorException;
    void setVisible(boolean rhs) throws com.sun.star.script.BasicErrorException;
    boolean getVisible() throws com.sun.star.script.BasicErrorException;

    // info
    static com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Delete", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Text", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getAuthor", 2, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Shape", 3, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setVisible", 4, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getVisible", 5, 0)
    } ;
}
