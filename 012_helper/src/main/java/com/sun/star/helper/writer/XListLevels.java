/*
 * The levels of the XListTemplate that getParent returns. Item gives one XListLevel for an int
 * index and Count gives the number of levels. All three methods declare BasicErrorException, and
 * UNOTYPEINFO indexes them 0 to 2.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XListLevels extends XHelperInterface {

    public XListTemplate getParent() throws com.sun.star.script.BasicErrorException;
    public XListLevel Item(int index) throws com.sun.star.script.BasicErrorException;
    public int Count() throws com.sun.star.script.BasicErrorException;


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("Item",1,0),
        new MethodTypeInfo("Count",2,0)
    };

}
