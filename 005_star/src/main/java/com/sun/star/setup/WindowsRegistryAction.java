package com.sun.star.setup;

public class WindowsRegistryAction extends BaseAction {

    /**
     * All four strings start empty; bCreate, bHexValue and bDeleteAll stay false.
     */
    public WindowsRegistryAction() {
        strKey = "";
        strSubkey = "";
        strName = "";
        strValue = "";
    }

    /**
     * Strings and flags are stored as passed; no combination of flags is rejected.
     */
    public WindowsRegistryAction(ActionType eType, boolean bDone, String strKey, String strSubkey, String strName, String strValue, boolean bCreate, boolean bHexValue, boolean bDeleteAll) {
        super(eType, bDone);
        this.strKey = strKey;
        this.strSubkey = strSubkey;
        this.strName = strName;
        this.strValue = strValue;
        this.bCreate = bCreate;
        this.bHexValue = bHexValue;
        this.bDeleteAll = bDeleteAll;
    }

    public String strKey;
    public String strSubkey;
    public String strName;
    public String strValue;
    public boolean bCreate;
    public boolean bHexValue;
    public boolean bDeleteAll;

    public static Object UNORUNTIMEDATA = null;
}
