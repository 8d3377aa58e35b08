/*
 * Declares the scripting interface of an assistant: it creates balloons, switches between on and
 * off and between visible and hidden, and sets left and top positions and an animation value. It
 * also reports a name. Each UNOTYPEINFO entry pairs a method name with an index that follows the
 * declaration order below, NewBalloon at 0 through getAnimation at 11.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XAssistant extends XHelperInterface {
 /**
  * Keep this table in step with the declarations when a method is added or moved.
  */
 public static  final TypeInfo[] UNOTYPEINFO = { //methods
            new MethodTypeInfo("NewBalloon" ,0,0),
            new MethodTypeInfo("setOn",1,0),
            new MethodTypeInfo("getOn",2,0),
            new MethodTypeInfo("setVisible",3,0),
            new MethodTypeInfo("getVisible",4,0),
            new MethodTypeInfo("getLeft",5,0),
            new MethodTypeInfo("setLeft",6,0),
            new MethodTypeInfo("getTop",7,0),
            new MethodTypeInfo("setTop",8,0),
            new MethodTypeInfo("Name",9,0),
            new MethodTypeInfo("setAnimation",10,0),
            new MethodTypeInfo("getAnimation",11,0) };

   XBalloon NewBalloon() throws BasicErrorException;
   void setOn(boolean value) throws BasicErrorException;
   boolean getOn() throws BasicErrorException;
   void setVisible(boolean value) throws BasicErrorException;
   boolean getVisible() throws BasicErrorException;
   int getLeft() throws BasicErrorException;
   void setLeft( int value) throws BasicErrorException;
   int getTop() throws BasicErrorException;
   void setTop( int value) throws BasicErrorException;
   String Name() throws BasicErrorException;
   void setAnimation( int value) throws BasicErrorException;
   int getAnimation() throws BasicErrorException;
}
