package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Base for every action type in this package; holds only the type and the done flag.
 */
public class BaseAction {

    public BaseAction() {
        // eType takes ActionType's default and bDone starts false.
        this.eType = ActionType.getDefault();
    }

    public BaseAction(ActionType eType, boolean bDone) {
        this.eType = eType;
        this.bDone = bDone;
    }

    public ActionType eType;
    public boolean bDone;

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("eType", 0, 0),
        new MemberTypeInfo("bDone", 1, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
