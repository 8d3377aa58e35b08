package com.sun.star.setup;

public class MakeShortcutAction extends BaseAction {

    /**
     * All four strings start empty, not null; eType takes ActionType's default.
     */
    public MakeShortcutAction() {
        strSource = "";
        strDestination = "";
        strPath = "";
        strDescription = "";
    }

    /**
     * Each argument is stored unchanged, null included.
     */
    public MakeShortcutAction(ActionType eType, boolean bDone, String strSource, String strDestination, String strPath, String strDescription) {
        super(eType, bDone);
        this.strSource = strSource;
        this.strDestination = strDestination;
        this.strPath = strPath;
        this.strDescription = strDescription;
    }

    public String strSource;
    public String strDestination;
    public String strPath;
    public String strDescription;

    public static Object UNORUNTIMEDATA = null;
}
