/*
 * Holds one profile entry step as data: profile name, section, key and value strings plus a create
 * flag, laid out for UNO after BaseAction's members.
 */
package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class ProfileItemAction extends BaseAction {

    /**
     * The four strings start empty; bCreate is not set and so stays false.
     */
    public ProfileItemAction() {
        strProfilename = "";
        strSection = "";
        strKey = "";
        strValue = "";
    }

    /**
     * Passes eType and bDone up to BaseAction, then stores its five own values unchecked and in
     * UNOTYPEINFO order.
     */
    public ProfileItemAction(ActionType eType, boolean bDone, String strProfilename, String strSection, String strKey, String strValue, boolean bCreate) {
        super(eType, bDone);
        this.strProfilename = strProfilename;
        this.strSection = strSection;
        this.strKey = strKey;
        this.strValue = strValue;
        this.bCreate = bCreate;
    }

    public String strProfilename;
    public String strSection;
    public String strKey;
    public String strValue;
    public boolean bCreate;

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strProfilename", 0, 0),
        new MemberTypeInfo("strSection", 1, 0),
        new MemberTypeInfo("strKey", 2, 0),
        new MemberTypeInfo("strValue", 3, 0),
        new MemberTypeInfo("bCreate", 4, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
