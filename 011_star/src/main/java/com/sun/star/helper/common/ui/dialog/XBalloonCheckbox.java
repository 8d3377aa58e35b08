/*
 * Declares one balloon checkbox. It has get and set methods for its text and checked state, a
 * Name, and an Item value returned as a String. UNOTYPEINFO lists them with indices 0 to 5 in
 * declaration order.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XBalloonCheckbox extends XHelperInterface {
 public static  final TypeInfo[] UNOTYPEINFO = { //methods
             new MethodTypeInfo("Item",0,0),
             new MethodTypeInfo("Name",1,0),
             new MethodTypeInfo("setText",2,0),
             new MethodTypeInfo("getText",3,0),
             new MethodTypeInfo("setChecked",4,0),
             new MethodTypeInfo("getChecked",5,0) };

   String Item() throws BasicErrorException;
   String Name() throws BasicErrorException;
   void setText( String value) throws BasicErrorException;
   String getText() throws BasicErrorException;
   void setChecked( boolean value) throws BasicErrorException;
   boolean getChecked() throws BasicErrorException;
}
