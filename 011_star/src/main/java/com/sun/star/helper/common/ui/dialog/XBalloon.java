/*
 * Declares the scripting interface of a balloon. It has heading, text, button and mode properties,
 * Show, which returns an int, Close and Name, and accessors for its checkbox and label
 * collections. UNOTYPEINFO indices run from 0 to 12 in declaration order.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XBalloon extends XHelperInterface {
 /**
  * Checkboxes and Labels differ from the other entries only in the flag value 64. They are also
  * the only methods here that return Object, not a typed collection.
  */
 public static  final TypeInfo[] UNOTYPEINFO = { //methods
         new MethodTypeInfo("Close",0,0),
         new MethodTypeInfo("Show",1,0),
         new MethodTypeInfo("setHeading",2,0),
         new MethodTypeInfo("getHeading",3,0),
         new MethodTypeInfo("setText",4,0),
         new MethodTypeInfo("getText",5,0),
         new MethodTypeInfo("setButton",6,0),
         new MethodTypeInfo("getButton",7,0),
         new MethodTypeInfo("Name",8,0),
         new MethodTypeInfo("getMode",9,0),
         new MethodTypeInfo("setMode",10,0),
         new MethodTypeInfo("Checkboxes",11,64),
         new MethodTypeInfo("Labels",12,64) };

   void Close() throws BasicErrorException;
   int Show() throws BasicErrorException;
   void setHeading( String value) throws BasicErrorException;
   String getHeading() throws BasicErrorException;
   void setText( String value) throws BasicErrorException;
   String getText() throws BasicErrorException;
   void setButton( int value) throws BasicErrorException;
   int getButton() throws BasicErrorException;
   String Name() throws BasicErrorException;
   int getMode() throws BasicErrorException;
   void setMode( int value) throws BasicErrorException;
   Object Checkboxes() throws BasicErrorException;
   Object Labels() throws BasicErrorException;
}
