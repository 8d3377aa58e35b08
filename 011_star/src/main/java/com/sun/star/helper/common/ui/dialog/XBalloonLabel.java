/*
 * Declares one balloon label, the type BalloonLabelsImpl.Item returns. It has a String Item value,
 * a Name, and text that can be read and set. UNOTYPEINFO indices 0 to 3 follow declaration order.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XBalloonLabel extends XHelperInterface {
 public static  final TypeInfo[] UNOTYPEINFO = { //methods
            new MethodTypeInfo("Item",0,0),
            new MethodTypeInfo("Name",1,0),
            new MethodTypeInfo("setText",2,0),
            new MethodTypeInfo("getText",3,0) };

   String Item() throws BasicErrorException;
   String Name() throws BasicErrorException;
   void setText( String value) throws BasicErrorException;
   String getText() throws BasicErrorException;
}
