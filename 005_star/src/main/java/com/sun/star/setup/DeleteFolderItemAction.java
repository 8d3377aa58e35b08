package com.sun.star.setup;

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

    public static Object UNORUNTIMEDATA = null;
}
