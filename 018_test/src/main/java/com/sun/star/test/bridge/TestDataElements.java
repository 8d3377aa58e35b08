package com.sun.star.test.bridge;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * a TestElement together with a sequence of TestElements: the values XBridgeTestBase.setValues
 * takes, held in one struct.
 */
public class TestDataElements extends TestElement {
    /**
     * Member indices count from 0 within this class. Fields inherited from TestElement get no
     * entries here.
     */
    static public final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MemberTypeInfo("Sequence", 0, 0)
    };

    static public final TestElement[] _static_seq_Sequence = new TestElement[0];

    public TestElement[] Sequence;

    public TestDataElements() {
        Sequence = _static_seq_Sequence;
    }

    public TestDataElements(boolean Bool, char Char, byte Byte, short Short, short UShort, int S32Long, int U32Long, long S64Hyper, long U64Hyper, float Float, double Double, TestEnum Enum, String String, Object Interface, Object Any, TestElement[] Sequence) {
        super(Bool, Char, Byte, Short, UShort, S32Long, U32Long, S64Hyper, U64Hyper, Float, Double, Enum, String, Interface, Any);
        this.Sequence = Sequence;
    }
}
