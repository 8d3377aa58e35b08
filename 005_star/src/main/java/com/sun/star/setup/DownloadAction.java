/*
 * Holds one download step as data: a file name plus size and checksum values as plain ints, laid
 * out for UNO after BaseAction's two members.
 */
package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class DownloadAction extends BaseAction {

    /**
     * nSizeKB and nCRC stay 0 here. Only strFilename needs an explicit default, because a String
     * field would otherwise be null.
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

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strFilename", 0, 0),
        new MemberTypeInfo("nSizeKB", 1, 0),
        new MemberTypeInfo("nCRC", 2, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
