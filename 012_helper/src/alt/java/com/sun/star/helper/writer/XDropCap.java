/*
 * Declares a UNO helper interface for a Writer drop cap that can be enabled or cleared and whose
 * position and font name can be read and written; every call may fail with BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XDropCap extends XHelperInterface
{
    /**
     * Type table for the UNO runtime, with one MethodTypeInfo per declared method, numbered 0 to 5
     * in declaration order with flags 0; adding or reordering methods requires matching changes
     * here.
     */
    static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "Enable", 0, 0 ),
        new MethodTypeInfo( "Clear", 1, 0 ),
        new MethodTypeInfo( "setPosition", 2, 0 ),
        new MethodTypeInfo( "getPosition", 3, 0 ),
        new MethodTypeInfo( "setFontName", 4, 0 ),
        new MethodTypeInfo( "getFontName", 5, 0 ),
    };
    
    void Enable() throws BasicErrorException;
    void Clear() throws BasicErrorException;
    /**
     * Position is a plain int, and the interface sets no range for it.
     */
    void setPosition(int data) throws BasicErrorException;
    int getPosition() throws BasicErrorException;
    void setFontName(String data) throws BasicErrorException;
    String getFontName() throws BasicErrorException;
}
