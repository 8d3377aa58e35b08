/*
 * Checks that the UNOTYPEINFO table published by each of two interfaces agrees with the UNO
 * runtime's type description of it. For a method entry it compares the index and the oneway flag.
 * For a parameter entry it checks that the interface flag matches the parameter's type class,
 * looking through a sequence to its element type. A last assertion checks one parameter's type
 * name directly.
 */
package com.sun.star.portal.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.star.lib.uno.typedesc.MethodDescription;
import com.sun.star.lib.uno.typedesc.TypeDescription;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.TypeClass;
import org.junit.jupiter.api.Test;

class TypeInfoTest {
    @Test
    void typeDescriptionsFollowTables() throws Exception {
        for (Class<?> c : new Class<?>[] { XSessionManager.class, XPluginInstanceProvider.class }) {
            TypeDescription td = TypeDescription.getTypeDescription(c);
            for (TypeInfo i : (TypeInfo[]) c.getField("UNOTYPEINFO").get(null)) {
                if (i instanceof MethodTypeInfo m) {
                    MethodDescription d = td.getMethodDescription(m.getName());
                    // Table indices count from the interface's own first method, while the runtime
                    // counts the three XInterface methods first; a method with table index 0 must
                    // therefore sit at runtime index 3.
                    assertEquals(3 + m.getIndex(), d.getIndex(), m.getName());
                    assertEquals(m.isOneway(), d.isOneway(), m.getName());
                } else if (i instanceof ParameterTypeInfo p) {
                    MethodDescription d = td.getMethodDescription(p.getMethodName());
                    // The table marks whether a parameter is an out parameter, and that flag picks
                    // the signature the parameter is looked up in by position.
                    TypeDescription t = (p.isOUT() ? d.getOutSignature() : d.getInSignature())[p.getIndex()];
                    TypeClass tc = p.isInterface() ? TypeClass.INTERFACE : TypeClass.ANY;
                    // The table only tells interface from any, so every listed parameter must
                    // resolve, through one sequence level, to one of those two type classes.
                    assertEquals(tc, (t.getTypeClass() == TypeClass.SEQUENCE ? t.getComponentType() : t).getTypeClass(), p.getName());
                }
            }
        }
        // createSession's second in parameter must resolve by name to XPluginInstance, the
        // interface that declares no methods of its own.
        assertEquals("com.sun.star.mozilla.XPluginInstance", TypeDescription.getTypeDescription(XSessionManager.class)
            .getMethodDescription("createSession").getInSignature()[1].getTypeName());
    }
}
