/*
 * Holds one unzip step as data: source file, destination path, pattern, component flag, timestamp,
 * rights value and a list of sub-file names. It shares several field names with CopyFileAction and
 * DeleteFileAction and adds the string array. UNOTYPEINFO orders its seven members after
 * BaseAction's.
 */
package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.util.DateTime;

public class UnzipAction extends BaseAction {

    public UnzipAction() {
        strSourceFilename = "";
        strDestinationPath = "";
        strPattern = "";
        aDateTime = new DateTime();
        // Points at the shared zero-length static array, so a default instance reports no
        // sub-files without allocating. The shared array has no slots, so adding names means
        // assigning a new array.
        seqSubFiles = _static_seq_seqSubFiles;
    }

    public UnzipAction(ActionType eType, boolean bDone, String strSourceFilename, String strDestinationPath, String strPattern, boolean bUnoComponent, DateTime aDateTime, int nRights, String[] seqSubFiles) {
        super(eType, bDone);
        this.strSourceFilename = strSourceFilename;
        this.strDestinationPath = strDestinationPath;
        this.strPattern = strPattern;
        this.bUnoComponent = bUnoComponent;
        this.aDateTime = aDateTime;
        this.nRights = nRights;
        this.seqSubFiles = seqSubFiles;
    }

    public String strSourceFilename;
    public String strDestinationPath;
    public String strPattern;
    public boolean bUnoComponent;
    public DateTime aDateTime;
    public int nRights;
    public String[] seqSubFiles;
    /**
     * This is the shared empty default for seqSubFiles; being static, it is not a member in
     * UNOTYPEINFO.
     */
    public static final String[] _static_seq_seqSubFiles = new String[0];

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strSourceFilename", 0, 0),
        new MemberTypeInfo("strDestinationPath", 1, 0),
        new MemberTypeInfo("strPattern", 2, 0),
        new MemberTypeInfo("bUnoComponent", 3, 0),
        new MemberTypeInfo("aDateTime", 4, 0),
        new MemberTypeInfo("nRights", 5, 0),
        new MemberTypeInfo("seqSubFiles", 6, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
