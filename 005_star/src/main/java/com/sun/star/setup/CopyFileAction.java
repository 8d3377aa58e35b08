/*
 * Holds one file copy step as plain data: source and destination file names, a component flag, a
 * timestamp and a rights value. These sit on top of the type and done flag from BaseAction.
 * Callers fill it through either constructor, and the UNO runtime reads the public fields in the
 * order UNOTYPEINFO gives.
 */
package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.util.DateTime;

public class CopyFileAction extends BaseAction {

    /**
     * By Java defaults this form leaves bUnoComponent false and nRights 0. The strings and the
     * timestamp get non-null empty values, and eType comes from BaseAction's no-argument
     * constructor.
     */
    public CopyFileAction() {
        strSourceFilename = "";
        strDestinationFilename = "";
        aDateTime = new DateTime();
    }

    /**
     * Stores every argument as given, with no checks. aDateTime is kept by reference, so later
     * changes through the caller's object show up here.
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

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here,
     * after those of BaseAction.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("strSourceFilename", 0, 0),
        new MemberTypeInfo("strDestinationFilename", 1, 0),
        new MemberTypeInfo("bUnoComponent", 2, 0),
        new MemberTypeInfo("aDateTime", 3, 0),
        new MemberTypeInfo("nRights", 4, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
