/*
 * Declares the UNO interface used by the bridge performance tests: nine attributes, plain get and
 * set method pairs for the same kinds of values, oneway and synchronous calls, struct passing in
 * in, inout, oneway and no-return form, object creation, and raising a runtime exception. In
 * UNOTYPEINFO the attributes take two slots each, 0 to 17, so async is 18 and
 * raiseRuntimeException 43. getLong and its siblings are listed there as ordinary methods, unlike
 * the accessors of Long_attr and the other _attr attributes.
 */
package com.sun.star.test.performance;

import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XPerformanceTest extends XInterface {
    /**
     * Sequence_attr and the getSequence and setSequence methods carry the interface flag (128) on
     * an Object[] type, marking its elements as interface references; getInterface and getAny flag
     * their return values as interface (128) or any (64).
     */
    static public final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new AttributeTypeInfo("Long_attr", 0, 0),
        new AttributeTypeInfo("Hyper_attr", 2, 0),
        new AttributeTypeInfo("Float_attr", 4, 0),
        new AttributeTypeInfo("Double_attr", 6, 0),
        new AttributeTypeInfo("String_attr", 8, 0),
        new AttributeTypeInfo("Interface_attr", 10, 128),
        new AttributeTypeInfo("Any_attr", 12, 64),
        new AttributeTypeInfo("Sequence_attr", 14, 128),
        new AttributeTypeInfo("Struct_attr", 16, 0),
        new MethodTypeInfo("async", 18, 16),
        new MethodTypeInfo("sync", 19, 0),
        new MethodTypeInfo("complex_in", 20, 0),
        new MethodTypeInfo("complex_inout", 21, 0),
        new ParameterTypeInfo("aVal", "complex_inout", 0, 3),
        new MethodTypeInfo("complex_oneway", 22, 16),
        new MethodTypeInfo("complex_noreturn", 23, 0),
        new MethodTypeInfo("createObject", 24, 128),
        new MethodTypeInfo("getLong", 25, 0),
        new MethodTypeInfo("setLong", 26, 0),
        new MethodTypeInfo("getHyper", 27, 0),
        new MethodTypeInfo("setHyper", 28, 0),
        new MethodTypeInfo("getFloat", 29, 0),
        new MethodTypeInfo("setFloat", 30, 0),
        new MethodTypeInfo("getDouble", 31, 0),
        new MethodTypeInfo("setDouble", 32, 0),
        new MethodTypeInfo("getString", 33, 0),
        new MethodTypeInfo("setString", 34, 0),
        new MethodTypeInfo("getInterface", 35, 128),
        new MethodTypeInfo("setInterface", 36, 0),
        new ParameterTypeInfo("x", "setInterface", 0, 128),
        new MethodTypeInfo("getAny", 37, 64),
        new MethodTypeInfo("setAny", 38, 0),
        new ParameterTypeInfo("a", "setAny", 0, 64),
        new MethodTypeInfo("getSequence", 39, 128),
        new MethodTypeInfo("setSequence", 40, 0),
        new ParameterTypeInfo("seq", "setSequence", 0, 128),
        new MethodTypeInfo("getStruct", 41, 0),
        new MethodTypeInfo("setStruct", 42, 0),
        new MethodTypeInfo("raiseRuntimeException", 43, 0)
    };

    int getLong();
    void setLong(int i);

    long getHyper();
    void setHyper(long i);

    float getFloat();
    void setFloat(float i);

    double getDouble();
    void setDouble(double i);

    String getString();
    void setString(String i);

    Object getInterface();
    void setInterface(Object x);

    Object getAny();
    void setAny(Object a);

    Object[] getSequence();
    void setSequence(Object[] seq);

    ComplexTypes getStruct();
    void setStruct(ComplexTypes value);

    int getLong_attr();
    void setLong_attr(int i);

    long getHyper_attr();
    void setHyper_attr(long i);

    float getFloat_attr();
    void setFloat_attr(float i);

    double getDouble_attr();
    void setDouble_attr(double i);

    String getString_attr();
    void setString_attr(String i);

    Object getInterface_attr();
    void setInterface_attr(Object i);

    Object getAny_attr();
    void setAny_attr(Object i);

    Object[] getSequence_attr();
    void setSequence_attr(Object[] str);

    ComplexTypes getStruct_attr();
    void setStruct_attr(ComplexTypes i);

    void raiseRuntimeException();
    void async();
    void sync();
    ComplexTypes complex_in(ComplexTypes aVal);
    /**
     * aVal is inout (3), so it arrives as a one-element array: the callee reads element 0 and may
     * replace it, and it also returns a ComplexTypes.
     */
    ComplexTypes complex_inout(ComplexTypes[] aVal);
    /**
     * complex_oneway is flagged oneway (16), so unlike complex_noreturn the caller does not wait
     * for it to finish.
     */
    void complex_oneway(ComplexTypes aVal);
    void complex_noreturn(ComplexTypes aVal);
    /**
     * The return value carries the interface flag (128), so the result comes back as an interface
     * reference across the bridge.
     */
    XPerformanceTest createObject();
}
