package com.sun.star.setup;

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

    public static Object UNORUNTIMEDATA = null;
}
