/*
 * Holds one element of the bridge test sequence: the TestSimple values plus a string, an interface
 * reference and an any, with UNOTYPEINFO marking Interface with the interface flag (128) and Any
 * with the any flag (64).
 */
package com.sun.star.test.bridge;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class TestElement extends TestSimple {
    static public final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MemberTypeInfo("String", 0, 0),
        new MemberTypeInfo("Interface", 1, 128),
        new MemberTypeInfo("Any", 2, 64)
    };

    public String String;
    public Object Interface;
    public Object Any;

    public TestElement() {
        // Only String gets a default here; Interface and Any stay null.
        String = "";
    }

    public TestElement(boolean Bool, char Char, byte Byte, short Short, short UShort, int S32Long, int U32Long, long S64Hyper, long U64Hyper, float Float, double Double, TestEnum Enum, String String, Object Interface, Object Any) {
        super(Bool, Char, Byte, Short, UShort, S32Long, U32Long, S64Hyper, U64Hyper, Float, Double, Enum);
        this.String = String;
        this.Interface = Interface;
        this.Any = Any;
    }
}
