/*
 * Walks XBridgeTestBase.UNOTYPEINFO and checks each entry against the UNO runtime's type
 * description of that interface: method and attribute positions, oneway flags, and the unsigned
 * flag on parameters. It then checks the fields of the struct that getStruct returns, and the
 * field count of ComplexTypes.
 */
package com.sun.star.test.bridge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.star.lib.uno.typedesc.MethodDescription;
import com.sun.star.lib.uno.typedesc.TypeDescription;
import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import org.junit.jupiter.api.Test;

class TypeInfoTest {
    @Test
    void typeDescriptionsFollowTables() throws Exception {
        TypeDescription td = TypeDescription.getTypeDescription(XBridgeTestBase.class);
        for (TypeInfo i : XBridgeTestBase.UNOTYPEINFO) {
            if (i instanceof AttributeTypeInfo a) {
                // An attribute is looked up through its getter "get" + name. Its runtime index is
                // its table index plus 3, because XInterface's three methods come first: table
                // index 0 gives method index 3.
                assertEquals(3 + a.getIndex(), td.getMethodDescription("get" + a.getName()).getIndex(), a.getName());
            } else if (i instanceof MethodTypeInfo m) {
                assertEquals(3 + m.getIndex(), td.getMethodDescription(m.getName()).getIndex(), m.getName());
                // The oneway flag in the table must match the runtime's flag for the same method.
                assertEquals(m.isOneway(), td.getMethodDescription(m.getName()).isOneway(), m.getName());
            } else if (i instanceof ParameterTypeInfo p && p.isUnsigned()) {
                MethodDescription d = td.getMethodDescription(p.getMethodName());
                // An out parameter's index counts positions in the method's out signature, and any
                // other parameter's index counts positions in its in signature.
                TypeDescription t = (p.isOUT() ? d.getOutSignature() : d.getInSignature())[p.getIndex()];
                // Removing "[]" lets a sequence such as "[]unsigned short" pass the same prefix
                // test as a single unsigned value.
                assertTrue(t.getTypeName().replace("[]", "").startsWith("unsigned "), p.getName());
            }
        }
        TypeDescription data = td.getMethodDescription("getStruct").getReturnSignature();
        assertEquals(16, data.getFieldDescriptions().length);
        assertEquals("unsigned hyper", data.getFieldDescription("U64Hyper").getTypeDescription().getTypeName());
        assertEquals("com.sun.star.test.bridge.TestEnum", data.getFieldDescription("Enum").getTypeDescription().getTypeName());
        assertEquals("[]com.sun.star.test.bridge.TestElement", data.getFieldDescription("Sequence").getTypeDescription().getTypeName());
        // ComplexTypes is checked only for its field count of 15.
        assertEquals(15, TypeDescription.getTypeDescription(com.sun.star.test.performance.ComplexTypes.class)
            .getFieldDescriptions().length);
    }
}
