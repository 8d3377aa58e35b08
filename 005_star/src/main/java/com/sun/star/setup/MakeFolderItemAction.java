/*
 * Holds one step that adds an item to a folder: the folder and item names, a destination path, an
 * executable name and a parameter string. All five fields are strings, so the default constructor
 * gives each an empty value and none is left null. The full constructor stores its arguments
 * unchecked.
 */
package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class MakeFolderItemAction extends BaseAction {

    public MakeFolderItemAction() {
        strFoldername = "";
        strItemname = "";
        strDestinationPath = "";
        strDestinationExecutable = "";
        strParameter = "";
    }

    /**
     * Passes eType and bDone to BaseAction first, then sets its own fields in the same order as
     * UNOTYPEINFO indices 0 to 4.
     */
    public MakeFolderItemAction(ActionType eType, boolean bDone, String strFoldername, String strItemname, String strDestinationPath, String strDestinationExecutable, String strParameter) {
        super(eType, bDone);
        this.strFoldername = strFoldername;
        this.strItemname = strItemname;
        this.strDestinationPath = strDestinationPath;
        this.strDestinationExecutable = strDestinationExecutable;
        this.strParameter = strParameter;
    }

    public String strFoldername;
    public String strItemname;
    public String strDestinationPath;
    public String strDestinationExecutable;
    public String strParameter;

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strFoldername", 0, 0),
        new MemberTypeInfo("strItemname", 1, 0),
        new MemberTypeInfo("strDestinationPath", 2, 0),
        new MemberTypeInfo("strDestinationExecutable", 3, 0),
        new MemberTypeInfo("strParameter", 4, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
