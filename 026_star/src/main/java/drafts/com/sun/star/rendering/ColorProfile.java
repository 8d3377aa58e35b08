/*
 * Struct with a single byte field and a one-entry UNO member table, and both constructors only
 * store or default it.
 */
package drafts.com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class ColorProfile {
    public byte dummy;

    /**
     * Leaves dummy at 0.
     */
    public ColorProfile() {
    }
    public ColorProfile(
            byte dummy_) {
        dummy = dummy_;
    }
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "dummy",
            (short) 0,
            (short) 0)
        };
}
