package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class MakeDirAction extends BaseAction {

    /**
     * strDirname starts empty; nRights stays 0 until assigned.
     */
    public MakeDirAction() {
        strDirname = "";
    }

    public MakeDirAction(ActionType eType, boolean bDone, String strDirname, int nRights) {
        super(eType, bDone);
        this.strDirname = strDirname;
        this.nRights = nRights;
    }

    public String strDirname;
    public int nRights;

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strDirname", 0, 0),
        new MemberTypeInfo("nRights", 1, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
