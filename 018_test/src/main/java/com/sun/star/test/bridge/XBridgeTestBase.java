/*
 * Declares the main UNO bridge test interface: seventeen attributes covering the basic types plus
 * a sequence and a struct, and methods that set or read all of them at once, echo an any, and run
 * call and recursive call tests. UNOTYPEINFO gives each member its slot and flags; an attribute
 * takes two slots, getter and setter, so the 17 attributes fill 0 to 33 and setValues starts at
 * 34.
 */
package com.sun.star.test.bridge;

import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XBridgeTestBase extends XInterface {
    /**
     * Flags add up: 4 marks unsigned, 16 oneway, 64 any and 128 interface, while for parameters 2
     * marks out and 3 inout, so 7 is an unsigned inout and 131 an interface inout. Each listed
     * parameter has a non-zero flag; plain parameters such as setValues's nBool have no entry.
     */
    static public final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new AttributeTypeInfo("Bool", 0, 0),
        new AttributeTypeInfo("Byte", 2, 0),
        new AttributeTypeInfo("Char", 4, 0),
        new AttributeTypeInfo("Short", 6, 0),
        new AttributeTypeInfo("UShort", 8, 4),
        new AttributeTypeInfo("Long", 10, 0),
        new AttributeTypeInfo("ULong", 12, 4),
        new AttributeTypeInfo("Hyper", 14, 0),
        new AttributeTypeInfo("UHyper", 16, 4),
        new AttributeTypeInfo("Float", 18, 0),
        new AttributeTypeInfo("Double", 20, 0),
        new AttributeTypeInfo("Enum", 22, 0),
        new AttributeTypeInfo("String", 24, 0),
        new AttributeTypeInfo("Interface", 26, 128),
        new AttributeTypeInfo("Any", 28, 64),
        new AttributeTypeInfo("Sequence", 30, 0),
        new AttributeTypeInfo("Struct", 32, 0),
        new MethodTypeInfo("setValues", 34, 16),
        new ParameterTypeInfo("nUShort", "setValues", 4, 4),
        new ParameterTypeInfo("nULong", "setValues", 6, 4),
        new ParameterTypeInfo("nUHyper", "setValues", 8, 4),
        new ParameterTypeInfo("xInterface", "setValues", 13, 128),
        new ParameterTypeInfo("aAny", "setValues", 14, 64),
        new MethodTypeInfo("setValues2", 35, 0),
        new ParameterTypeInfo("bBool", "setValues2", 0, 3),
        new ParameterTypeInfo("cChar", "setValues2", 1, 3),
        new ParameterTypeInfo("nByte", "setValues2", 2, 3),
        new ParameterTypeInfo("nShort", "setValues2", 3, 3),
        new ParameterTypeInfo("nUShort", "setValues2", 4, 7),
        new ParameterTypeInfo("nLong", "setValues2", 5, 3),
        new ParameterTypeInfo("nULong", "setValues2", 6, 7),
        new ParameterTypeInfo("nHyper", "setValues2", 7, 3),
        new ParameterTypeInfo("nUHyper", "setValues2", 8, 7),
        new ParameterTypeInfo("fFloat", "setValues2", 9, 3),
        new ParameterTypeInfo("fDouble", "setValues2", 10, 3),
        new ParameterTypeInfo("eEnum", "setValues2", 11, 3),
        new ParameterTypeInfo("aString", "setValues2", 12, 3),
        new ParameterTypeInfo("xInterface", "setValues2", 13, 131),
        new ParameterTypeInfo("aAny", "setValues2", 14, 67),
        new ParameterTypeInfo("aSequence", "setValues2", 15, 3),
        new ParameterTypeInfo("aStruct", "setValues2", 16, 3),
        new MethodTypeInfo("getValues", 36, 0),
        new ParameterTypeInfo("bBool", "getValues", 0, 2),
        new ParameterTypeInfo("cChar", "getValues", 1, 2),
        new ParameterTypeInfo("nByte", "getValues", 2, 2),
        new ParameterTypeInfo("nShort", "getValues", 3, 2),
        new ParameterTypeInfo("nUShort", "getValues", 4, 6),
        new ParameterTypeInfo("nLong", "getValues", 5, 2),
        new ParameterTypeInfo("nULong", "getValues", 6, 6),
        new ParameterTypeInfo("nHyper", "getValues", 7, 2),
        new ParameterTypeInfo("nUHyper", "getValues", 8, 6),
        new ParameterTypeInfo("fFloat", "getValues", 9, 2),
        new ParameterTypeInfo("fDouble", "getValues", 10, 2),
        new ParameterTypeInfo("eEnum", "getValues", 11, 2),
        new ParameterTypeInfo("aString", "getValues", 12, 2),
        new ParameterTypeInfo("xInterface", "getValues", 13, 130),
        new ParameterTypeInfo("aAny", "getValues", 14, 66),
        new ParameterTypeInfo("aSequence", "getValues", 15, 2),
        new ParameterTypeInfo("aStruct", "getValues", 16, 2),
        new MethodTypeInfo("transportAny", 37, 64),
        new ParameterTypeInfo("value", "transportAny", 0, 64),
        new MethodTypeInfo("call", 38, 0),
        new MethodTypeInfo("callOneway", 39, 16),
        new MethodTypeInfo("sequenceOfCallTestPassed", 40, 0),
        new MethodTypeInfo("startRecursiveCall", 41, 0),
        new ParameterTypeInfo("xCall", "startRecursiveCall", 0, 128)
    };

    boolean getBool();
    void setBool(boolean bool);

    byte getByte();
    void setByte(byte xByte);

    char getChar();
    void setChar(char xChar);

    short getShort();
    void setShort(short xShort);

    /**
     * UShort, ULong and UHyper travel in Java's signed short, int and long, so 65535 as an
     * unsigned short reads back as (short) -1 and must be widened with a mask, e.g. getUShort() &
     * 0xFFFF.
     */
    short getUShort();
    void setUShort(short xUShort);

    int getLong();
    void setLong(int xLong);

    int getULong();
    void setULong(int xULong);

    long getHyper();
    void setHyper(long xHyper);

    long getUHyper();
    void setUHyper(long xUHyper);

    float getFloat();
    void setFloat(float xFloat);

    double getDouble();
    void setDouble(double xDouble);

    TestEnum getEnum();
    void setEnum(TestEnum xEnum);

    String getString();
    void setString(String xString);

    Object getInterface();
    void setInterface(Object xInterface);

    Object getAny();
    void setAny(Object xAny);

    TestElement[] getSequence();
    void setSequence(TestElement[] seq);

    TestDataElements getStruct();
    void setStruct(TestDataElements data);

    /**
     * setValues is flagged oneway (16), so it returns void and the caller does not wait for the
     * callee to finish.
     */
    void setValues(boolean nBool, char nChar, byte nByte, short nShort, short nUShort, int nLong, int nULong, long nHyper, long nUHyper, float nFloat, double nDouble, TestEnum nEnum, String nString, Object xInterface, Object nAny, TestElement[] seq, TestDataElements nStruct);
    /**
     * Every parameter of setValues2 is inout, so each array is a one-element holder: the callee
     * reads element 0 and may write a new value back, and it also returns a TestDataElements.
     */
    TestDataElements setValues2(boolean[] bBool, char[] cChar, byte[] nByte, short[] nShort, short[] nUShort, int[] nLong, int[] nULong, long[] nHyper, long[] nUHyper, float[] fFloat, double[] fDouble, TestEnum[] eEnum, String[] aString, Object[] xInterface, Object[] aAny, TestElement[][] aSequence, TestDataElements[] aStruct);
    /**
     * getValues uses the same holders as out parameters (flag 2, or 6 when unsigned), so the
     * callee fills element 0 of each and what the caller put there is not passed in.
     */
    TestDataElements getValues(boolean[] bBool, char[] cChar, byte[] nByte, short[] nShort, short[] nUShort, int[] nLong, int[] nULong, long[] nHyper, long[] nUHyper, float[] fFloat, double[] fDouble, TestEnum[] eEnum, String[] aString, Object[] xInterface, Object[] aAny, TestElement[][] aSequence, TestDataElements[] aStruct);
    /**
     * Both the return value and the parameter carry the any flag (64), so whatever Object is
     * passed goes across as a UNO any in both directions.
     */
    Object transportAny(Object aAny);
    void call(int calltype, int callnumber);
    /**
     * call and callOneway take the same arguments, but only callOneway is flagged oneway (16), so
     * only call blocks until the callee returns.
     */
    void callOneway(int calltype, int callnumber);
    boolean sequenceOfCallTestPassed();
    /**
     * The XRecursiveCall argument carries the interface flag (128) at parameter position 0.
     */
    void startRecursiveCall(XRecursiveCall arg1, int arg2);
}
