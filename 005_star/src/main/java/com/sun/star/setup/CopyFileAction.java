package com.sun.star.setup;

import com.sun.star.util.DateTime;

public class CopyFileAction extends BaseAction {

    /**
     * Strings start empty and aDateTime gets a fresh instance, so only the primitive fields hold
     * defaults (false and 0).
     */
    public CopyFileAction() {
        strSourceFilename = "";
        strDestinationFilename = "";
        aDateTime = new DateTime();
    }

    /**
     * Each argument is stored as passed; a null string or date is kept, not replaced.
     */
    public CopyFileAction(ActionType eType, boolean bDone, String strSourceFilename, String strDestinationFilename, boolean bUnoComponent, DateTime aDateTime, int nRights) {
        super(eType, bDone);
        this.strSourceFilename = strSourceFilename;
        this.strDestinationFilename = strDestinationFilename;
        this.bUnoComponent = bUnoComponent;
        this.aDateTime = aDateTime;
        this.nRights = nRights;
    }

    public String strSourceFilename;
    public String strDestinationFilename;
    public boolean bUnoComponent;
    public DateTime aDateTime;
    public int nRights;

    public static Object UNORUNTIMEDATA = null;
}
