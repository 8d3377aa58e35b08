package com.sun.star.setup;

public class MakeFolderItemAction extends BaseAction {

    /**
     * All five strings start empty, not null, and eType takes ActionType's default.
     */
    public MakeFolderItemAction() {
        strFoldername = "";
        strItemname = "";
        strDestinationPath = "";
        strDestinationExecutable = "";
        strParameter = "";
    }

    /**
     * Arguments are stored in the order given; no field is checked or defaulted.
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

    public static Object UNORUNTIMEDATA = null;
}
