package com.sun.star.setup;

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

    public static Object UNORUNTIMEDATA = null;
}
