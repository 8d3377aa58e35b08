/*
 * Holds one font step as data: a font file name, a font name and a create flag, on top of
 * BaseAction's members.
 */
package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class FontAction extends BaseAction {

    /**
     * bCreate keeps Java's default of false, so a default-built instance carries two empty strings
     * and a false flag.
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

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strFontFilename", 0, 0),
        new MemberTypeInfo("strFontname", 1, 0),
        new MemberTypeInfo("bCreate", 2, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
