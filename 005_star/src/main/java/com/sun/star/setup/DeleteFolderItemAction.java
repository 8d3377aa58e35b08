package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class DeleteFolderItemAction extends BaseAction {

    /**
     * Both names start empty, not null; eType takes ActionType's default.
     */
    public DeleteFolderItemAction() {
        strFoldername = "";
        strItemname = "";
    }

    public DeleteFolderItemAction(ActionType eType, boolean bDone, String strFoldername, String strItemname) {
        super(eType, bDone);
        this.strFoldername = strFoldername;
        this.strItemname = strItemname;
    }

    public String strFoldername;
    public String strItemname;

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strFoldername", 0, 0),
        new MemberTypeInfo("strItemname", 1, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
