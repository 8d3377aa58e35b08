package com.sun.star.setup;

public class FontAction extends BaseAction {

    /**
     * Both names start empty; bCreate stays false, as does bDone.
     */
    public FontAction() {
        strFontFilename = "";
        strFontname = "";
    }

    public FontAction(ActionType eType, boolean bDone, String strFontFilename, String strFontname, boolean bCreate) {
        super(eType, bDone);
        this.strFontFilename = strFontFilename;
        this.strFontname = strFontname;
        this.bCreate = bCreate;
    }

    public String strFontFilename;
    public String strFontname;
    public boolean bCreate;

    public static Object UNORUNTIMEDATA = null;
}
