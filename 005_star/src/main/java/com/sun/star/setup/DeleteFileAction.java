/*
 * Holds one delete step as data: a destination path and a pattern, plus the component flag and
 * timestamp that CopyFileAction also carries. It adds no behavior, since both constructors only
 * set fields. The order in UNOTYPEINFO fixes how the UNO runtime lays out these members after
 * BaseAction's.
 */
package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.util.DateTime;

public class DeleteFileAction extends BaseAction {

    /**
     * bUnoComponent stays false; only the reference fields get non-null defaults.
     */
    public DeleteFileAction() {
        strDestinationPath = "";
        strPattern = "";
        aDateTime = new DateTime();
    }

    public DeleteFileAction(ActionType eType, boolean bDone, String strDestinationPath, String strPattern, boolean bUnoComponent, DateTime aDateTime) {
        super(eType, bDone);
        this.strDestinationPath = strDestinationPath;
        this.strPattern = strPattern;
        this.bUnoComponent = bUnoComponent;
        this.aDateTime = aDateTime;
    }

    public String strDestinationPath;
    public String strPattern;
    public boolean bUnoComponent;
    public DateTime aDateTime;

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strDestinationPath", 0, 0),
        new MemberTypeInfo("strPattern", 1, 0),
        new MemberTypeInfo("bUnoComponent", 2, 0),
        new MemberTypeInfo("aDateTime", 3, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
