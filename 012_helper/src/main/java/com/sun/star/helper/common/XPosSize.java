/*
 * Declares a UNO interface that reads and sets an object's height, width, top and left as doubles.
 * Each accessor may report failure through BasicErrorException.
 */
package com.sun.star.helper.common;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XPosSize extends com.sun.star.uno.XInterface
{
// Methods
  public double getHeight()  throws
		com.sun.star.script.BasicErrorException;
  public void setHeight(double height)  throws
		com.sun.star.script.BasicErrorException;
  public double getWidth()  throws
		com.sun.star.script.BasicErrorException;
  public void setWidth(double width)  throws
		com.sun.star.script.BasicErrorException;
  public double getTop()  throws
		com.sun.star.script.BasicErrorException;
  public void setTop(double top)  throws
		com.sun.star.script.BasicErrorException;
  public double getLeft()  throws
		com.sun.star.script.BasicErrorException;
  public void setLeft(double left)  throws
		com.sun.star.script.BasicErrorException;

  /**
   * Type description for UNO: each getter and setter pair is listed in declaration order with
   * indices 0 to 7. A method added or moved needs its entry and index here to match.
   */
  public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
      new MethodTypeInfo("getHeight", 0, 0),
      new MethodTypeInfo("setHeight", 1, 0),
      new MethodTypeInfo("getWidth", 2, 0),
      new MethodTypeInfo("setWidth", 3, 0),
      new MethodTypeInfo("getTop", 4, 0),
      new MethodTypeInfo("setTop", 5, 0),
      new MethodTypeInfo("getLeft", 6, 0),
      new MethodTypeInfo("setLeft", 7, 0)
  };
}
