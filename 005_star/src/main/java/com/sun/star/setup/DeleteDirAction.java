package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class DeleteDirAction extends BaseAction {

    /**
     * strDirname starts empty, not null; eType takes ActionType's default.
     */
    public DeleteDirAction() {
        strDirname = "";
    }

    public DeleteDirAction(ActionType eType, boolean bDone, String strDirname) {
        super(eType, bDone);
        this.strDirname = strDirname;
    }

    public String strDirname;

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strDirname", 0, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
