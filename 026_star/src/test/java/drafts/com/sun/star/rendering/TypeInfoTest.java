/*
 * For XMapping2D, FontInfo and Panose, checks that every UNOTYPEINFO entry's index matches the UNO
 * runtime's TypeDescription and that the table lists every method or field. It also checks that
 * FontInfo's FontDescription field has the type Panose.
 */
package drafts.com.sun.star.rendering;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.star.lib.uno.typedesc.TypeDescription;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import drafts.com.sun.star.geometry.XMapping2D;
import org.junit.jupiter.api.Test;

class TypeInfoTest {
    @Test
    void typeDescriptionsFollowTables() throws Exception {
        for (Class<?> c : new Class<?>[] { XMapping2D.class, FontInfo.class, Panose.class }) {
            TypeDescription td = TypeDescription.getTypeDescription(c);
            TypeInfo[] table = (TypeInfo[]) c.getField("UNOTYPEINFO").get(null);
            for (TypeInfo i : table) {
                if (i instanceof MethodTypeInfo m) {
                    // Runtime method indices start after the three XInterface methods
                    // (queryInterface, acquire, release), so table index 0 is runtime index 3.
                    assertEquals(3 + m.getIndex(), td.getMethodDescription(m.getName()).getIndex(), m.getName());
                } else {
                    assertEquals(((MemberTypeInfo) i).getIndex(), td.getFieldDescription(i.getName()).getIndex(), i.getName());
                }
            }
            // Interfaces are compared by method count and structs by field count, so a table that
            // leaves out a member fails.
            assertEquals(table.length, c.isInterface() ? td.getMethodDescriptions().length : td.getFieldDescriptions().length);
        }
        assertEquals("drafts.com.sun.star.rendering.Panose",
            TypeDescription.getTypeDescription(FontInfo.class).getFieldDescription("FontDescription").getTypeDescription().getTypeName());
    }
}
