package com.sun.star.setup;

public class DownloadAction extends BaseAction {

    /**
     * Only strFilename is set here; nSizeKB and nCRC stay 0 until assigned.
     */
    public DownloadAction() {
        strFilename = "";
    }

    public DownloadAction(ActionType eType, boolean bDone, String strFilename, int nSizeKB, int nCRC) {
        super(eType, bDone);
        this.strFilename = strFilename;
        this.nSizeKB = nSizeKB;
        this.nCRC = nCRC;
    }

    public String strFilename;
    public int nSizeKB;
    public int nCRC;

    public static Object UNORUNTIMEDATA = null;
}
