/*
 * A collection of XVPageBreak elements: Add takes an untyped Before argument and returns an
 * XVPageBreak, Count gives their number, and Item fetches one by int index.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XVPageBreaks extends XHelperInterface{
    public XVPageBreak Add(Object Before) throws BasicErrorException;
    public int Count() throws BasicErrorException;
    public XVPageBreak Item(int index) throws BasicErrorException;

    public static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("Add", 0, 0),
        new MethodTypeInfo("Count", 1, 0),
        new MethodTypeInfo("Item", 2, 0) 
    };
}
