/*
 * Declares a balloon's checkbox collection: a Count, an Item lookup that takes an int and returns
 * one checkbox, and the collection Name, indexed in declaration order.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XBalloonCheckboxes extends XHelperInterface {
 public static  final TypeInfo[] UNOTYPEINFO = { //methods
            new MethodTypeInfo("Count",0,0),
            new MethodTypeInfo("Item",1,0),
            new MethodTypeInfo("Name",2,0) };

   int Count() throws BasicErrorException;
   XBalloonCheckbox Item( int Item) throws BasicErrorException;
   String Name() throws BasicErrorException;
}
