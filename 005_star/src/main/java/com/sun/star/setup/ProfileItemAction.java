package com.sun.star.setup;

public class ProfileItemAction extends BaseAction {

    /**
     * All four strings start empty; bCreate stays false.
     */
    public ProfileItemAction() {
        strProfilename = "";
        strSection = "";
        strKey = "";
        strValue = "";
    }

    /**
     * Arguments are stored as passed; no field is checked.
     */
    public ProfileItemAction(ActionType eType, boolean bDone, String strProfilename, String strSection, String strKey, String strValue, boolean bCreate) {
        super(eType, bDone);
        this.strProfilename = strProfilename;
        this.strSection = strSection;
        this.strKey = strKey;
        this.strValue = strValue;
        this.bCreate = bCreate;
    }

    public String strProfilename;
    public String strSection;
    public String strKey;
    public String strValue;
    public boolean bCreate;

    public static Object UNORUNTIMEDATA = null;
}
