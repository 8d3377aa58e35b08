/*
 * Bundles the SimpleTypes values with an int sequence, a string, an interface and an any as the
 * struct passed through the performance test interface; UNOTYPEINFO flags Interface with 128 and
 * Any with 64.
 */
package com.sun.star.test.performance;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class ComplexTypes extends SimpleTypes {
    /**
     * Zero-length default for Sequence, shared by every default-constructed instance; with no
     * elements, it cannot be altered through any of them.
     */
    static public final int[] _static_seq_Sequence = new int[0];

    static public final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MemberTypeInfo("Sequence", 0, 0),
        new MemberTypeInfo("String", 1, 0),
        new MemberTypeInfo("Interface", 2, 128),
        new MemberTypeInfo("Any", 3, 64)
    };

    public int[] Sequence;
    public String String;
    public Object Interface;
    public Object Any;

    public ComplexTypes() {
        Sequence = _static_seq_Sequence;
        String = "";
    }

    public ComplexTypes(boolean Bool, char Char, byte Byte, short Short, short UShort, int S32Long, int U32Long, long S64Hyper, long U64Hyper, float Float, double Double, int[] Sequence, String String, Object Interface, Object Any) {
        super(Bool, Char, Byte, Short, UShort, S32Long, U32Long, S64Hyper, U64Hyper, Float, Double);
        this.Sequence = Sequence;
        this.String = String;
        this.Interface = Interface;
        this.Any = Any;
    }
}
