package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class MakeFolderAction extends BaseAction {

    /**
     * strFoldername starts empty; bUserFolder and bDone stay false.
     */
    public MakeFolderAction() {
        strFoldername = "";
    }

    public MakeFolderAction(ActionType eType, boolean bDone, String strFoldername, boolean bUserFolder) {
        super(eType, bDone);
        this.strFoldername = strFoldername;
        this.bUserFolder = bUserFolder;
    }

    public String strFoldername;
    public boolean bUserFolder;

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strFoldername", 0, 0),
        new MemberTypeInfo("bUserFolder", 1, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
