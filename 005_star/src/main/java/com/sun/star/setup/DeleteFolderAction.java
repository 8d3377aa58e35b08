package com.sun.star.setup;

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

    public static Object UNORUNTIMEDATA = null;
}
