package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class DeleteFolderAction extends BaseAction {

    /**
     * strFoldername starts empty, not null, and bDone stays false.
     */
    public DeleteFolderAction() {
        strFoldername = "";
    }

    public DeleteFolderAction(ActionType eType, boolean bDone, String strFoldername) {
        super(eType, bDone);
        this.strFoldername = strFoldername;
    }

    public String strFoldername;

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strFoldername", 0, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
