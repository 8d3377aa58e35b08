package com.sun.star.setup;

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

    public static Object UNORUNTIMEDATA = null;
}
