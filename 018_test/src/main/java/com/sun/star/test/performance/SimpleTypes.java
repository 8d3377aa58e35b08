/*
 * Holds one value of each simple UNO type in public fields, alongside the UNOTYPEINFO table the
 * UNO Java runtime reads to describe the struct. The table's indices must stay in step with the
 * field order, because each index names the position of a field.
 */
package com.sun.star.test.performance;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * the plain members of ComplexTypes: one of each simple UNO type.
 */
public class SimpleTypes {
    /**
     * Indices follow the field order; the unsigned members carry flag 4.
     */
    static public final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MemberTypeInfo("Bool", 0, 0),
        new MemberTypeInfo("Char", 1, 0),
        new MemberTypeInfo("Byte", 2, 0),
        new MemberTypeInfo("Short", 3, 0),
        new MemberTypeInfo("UShort", 4, 4),
        new MemberTypeInfo("S32Long", 5, 0),
        new MemberTypeInfo("U32Long", 6, 4),
        new MemberTypeInfo("S64Hyper", 7, 0),
        new MemberTypeInfo("U64Hyper", 8, 4),
        new MemberTypeInfo("Float", 9, 0),
        new MemberTypeInfo("Double", 10, 0)
    };

    public boolean Bool;
    public char Char;
    public byte Byte;
    public short Short;
    /**
     * UShort is an unsigned 16-bit value kept in a signed short, so 65535 reads back as -1 in
     * Java, and (UShort & 0xFFFF) gives 65535 again.
     */
    public short UShort;
    public int S32Long;
    /**
     * U32Long works the same way with 32 bits: 4294967295 is stored as -1, and (U32Long &
     * 0xFFFFFFFFL) recovers it.
     */
    public int U32Long;
    public long S64Hyper;
    public long U64Hyper;
    public float Float;
    public double Double;

    /**
     * Every field keeps Java's default of false or 0.
     */
    public SimpleTypes() {
    }

    /**
     * Arguments come in field order and are stored as given, with no range check on the unsigned
     * members.
     */
    public SimpleTypes(boolean Bool, char Char, byte Byte, short Short, short UShort, int S32Long, int U32Long, long S64Hyper, long U64Hyper, float Float, double Double) {
        this.Bool = Bool;
        this.Char = Char;
        this.Byte = Byte;
        this.Short = Short;
        this.UShort = UShort;
        this.S32Long = S32Long;
        this.U32Long = U32Long;
        this.S64Hyper = S64Hyper;
        this.U64Hyper = U64Hyper;
        this.Float = Float;
        this.Double = Double;
    }
}
