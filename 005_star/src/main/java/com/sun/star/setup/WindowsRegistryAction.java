/*
 * Holds one registry step as data: key, subkey, name and value strings, followed by three flags
 * for create, hex value and delete-all. It holds no logic. The UNO runtime uses UNOTYPEINFO's
 * order, strings first and then flags, after BaseAction's two members.
 */
package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class WindowsRegistryAction extends BaseAction {

    /**
     * Only the strings need defaults; bCreate, bHexValue and bDeleteAll all start false.
     */
    public WindowsRegistryAction() {
        strKey = "";
        strSubkey = "";
        strName = "";
        strValue = "";
    }

    /**
     * The three booleans are adjacent, so callers passing them by position must keep the order
     * bCreate, bHexValue, bDeleteAll. A swap still compiles.
     */
    public WindowsRegistryAction(ActionType eType, boolean bDone, String strKey, String strSubkey, String strName, String strValue, boolean bCreate, boolean bHexValue, boolean bDeleteAll) {
        super(eType, bDone);
        this.strKey = strKey;
        this.strSubkey = strSubkey;
        this.strName = strName;
        this.strValue = strValue;
        this.bCreate = bCreate;
        this.bHexValue = bHexValue;
        this.bDeleteAll = bDeleteAll;
    }

    public String strKey;
    public String strSubkey;
    public String strName;
    public String strValue;
    public boolean bCreate;
    public boolean bHexValue;
    public boolean bDeleteAll;

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strKey", 0, 0),
        new MemberTypeInfo("strSubkey", 1, 0),
        new MemberTypeInfo("strName", 2, 0),
        new MemberTypeInfo("strValue", 3, 0),
        new MemberTypeInfo("bCreate", 4, 0),
        new MemberTypeInfo("bHexValue", 5, 0),
        new MemberTypeInfo("bDeleteAll", 6, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
