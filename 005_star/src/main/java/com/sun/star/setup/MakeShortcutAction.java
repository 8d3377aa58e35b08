/*
 * Holds one shortcut step made of four strings (source, destination, path and description), laid
 * out for UNO after BaseAction's members.
 */
package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class MakeShortcutAction extends BaseAction {

    /**
     * Every own field is a String, so these four empty defaults leave none of them null.
     */
    public MakeShortcutAction() {
        strSource = "";
        strDestination = "";
        strPath = "";
        strDescription = "";
    }

    /**
     * Stores the arguments as given; null strings are accepted.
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

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strSource", 0, 0),
        new MemberTypeInfo("strDestination", 1, 0),
        new MemberTypeInfo("strPath", 2, 0),
        new MemberTypeInfo("strDescription", 3, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
