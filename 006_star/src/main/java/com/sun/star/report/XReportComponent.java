/*
 * Declares the UNO interface for a report component, which combines cloning, parent access,
 * component lifetime, shape behaviour and a property set with its own typed attributes. Each
 * attribute is a getter and setter pair, and Section has only a getter. UNOTYPEINFO records, for
 * the UNO runtime, the name, method index and flags of each attribute. The declared exceptions
 * differ per setter, so implementers must keep to those signatures.
 */
package com.sun.star.report;

public interface XReportComponent
  extends com.sun.star.util.XCloneable, com.sun.star.container.XChild, com.sun.star.lang.XComponent, com.sun.star.drawing.XShape, com.sun.star.beans.XPropertySet
{
  /**
   * Indices rise by two per attribute, 0 to 22, matching one getter and one setter for each.
   * Section, at 22, has a different flag value and no setter.
   */
  public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Name", (short)0, (short)256),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Height", (short)2, (short)256),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("PositionX", (short)4, (short)256),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("PositionY", (short)6, (short)256),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Width", (short)8, (short)256),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("AutoGrow", (short)10, (short)256),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("ControlBorder", (short)12, (short)256),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("ControlBorderColor", (short)14, (short)256),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("PrintRepeatedValues", (short)16, (short)256),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("MasterFields", (short)18, (short)256),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("DetailFields", (short)20, (short)256),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Section", (short)22, (short)8)
  };
  java.lang.String getName();
  void setName(java.lang.String value)
    throws com.sun.star.beans.PropertyVetoException;
  
  int getHeight();
  void setHeight(int value)
    throws com.sun.star.beans.PropertyVetoException;
  
  int getPositionX();
  /**
   * The position setters declare no exception, unlike setName, setHeight and setWidth, which may
   * veto a change with PropertyVetoException.
   */
  void setPositionX(int value);
  
  int getPositionY();
  void setPositionY(int value);
  
  int getWidth();
  void setWidth(int value)
    throws com.sun.star.beans.PropertyVetoException;
  
  /**
   * From AutoGrow onward, getters and setters can throw UnknownPropertyException, so a component
   * may lack these properties.
   */
  boolean getAutoGrow()
    throws com.sun.star.beans.UnknownPropertyException;
  void setAutoGrow(boolean value)
    throws com.sun.star.beans.UnknownPropertyException;
  
  short getControlBorder()
    throws com.sun.star.beans.UnknownPropertyException;
  /**
   * Border settings can additionally reject a value with IllegalArgumentException.
   */
  void setControlBorder(short value)
    throws com.sun.star.lang.IllegalArgumentException, com.sun.star.beans.UnknownPropertyException;
  
  int getControlBorderColor()
    throws com.sun.star.beans.UnknownPropertyException;
  void setControlBorderColor(int value)
    throws com.sun.star.lang.IllegalArgumentException, com.sun.star.beans.UnknownPropertyException;
  
  boolean getPrintRepeatedValues()
    throws com.sun.star.beans.UnknownPropertyException;
  void setPrintRepeatedValues(boolean value)
    throws com.sun.star.beans.UnknownPropertyException;
  
  /**
   * Master and detail fields are exchanged as whole string arrays rather than edited one entry at
   * a time.
   */
  java.lang.String[] getMasterFields()
    throws com.sun.star.beans.UnknownPropertyException;
  void setMasterFields(java.lang.String[] value)
    throws com.sun.star.beans.UnknownPropertyException;
  
  java.lang.String[] getDetailFields()
    throws com.sun.star.beans.UnknownPropertyException;
  void setDetailFields(java.lang.String[] value)
    throws com.sun.star.beans.UnknownPropertyException;
  
  /**
   * The section is read-only through this interface; no setter exists.
   */
  XSection getSection();
}
