/*
 * Carries the settings of one installation run as a single UNO struct. It holds the target system
 * type, destination path, cluster and drive sizes, the selected language values and module states,
 * and a block of user contact strings. Unlike the action records it does not extend BaseAction, so
 * UNOTYPEINFO lists all twenty-four members starting at index 0. XSetup.getActionListForInstall
 * takes it together with the installer version.
 */
package com.sun.star.setup;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class InstallEnvironment {

    /**
     * The default form starts eOSType at OSType.getDefault(), which is INVALID, and sets every
     * string to empty. bFullWebinstall, nClusterSize and nDriveSize stay false and 0.
     */
    public InstallEnvironment() {
        this.eOSType = OSType.getDefault();
        this.strDestinationPath = "";
        // Both sequences point at shared zero-length static arrays rather than new ones, so all
        // default instances share them. Being empty, they have no slots to write into. Setting
        // languages or modules means assigning a new array to the field.
        this.seqLanguages = _static_seq_seqLanguages;
        this.seqModuleIDList = _static_seq_seqModuleIDList;
        this.strUserName = "";
        this.strUserFirstName = "";
        this.strUserId = "";
        this.strCompanyname = "";
        this.strStreet = "";
        this.strCountry = "";
        this.strZip = "";
        this.strCity = "";
        this.strTitle = "";
        this.strPosition = "";
        this.strPhonePriv = "";
        this.strPhoneCompany = "";
        this.strPhoneFax = "";
        this.strEmail = "";
        this.strState = "";
        this.strFatherName = "";
        this.strApartmentNr = "";
    }

    /**
     * Assigns all twenty-four arguments in declaration order, without copying or null checks. The
     * two arrays are therefore shared with the caller, and a null argument passes straight
     * through.
     */
    public InstallEnvironment(OSType eOSType, boolean bFullWebinstall, String strDestinationPath, int nClusterSize, int nDriveSize, short[] seqLanguages, ModuleState[] seqModuleIDList, String strUserName, String strUserFirstName, String strUserId, String strCompanyname, String strStreet, String strCountry, String strZip, String strCity, String strTitle, String strPosition, String strPhonePriv, String strPhoneCompany, String strPhoneFax, String strEmail, String strState, String strFatherName, String strApartmentNr) {
        this.eOSType = eOSType;
        this.bFullWebinstall = bFullWebinstall;
        this.strDestinationPath = strDestinationPath;
        this.nClusterSize = nClusterSize;
        this.nDriveSize = nDriveSize;
        this.seqLanguages = seqLanguages;
        this.seqModuleIDList = seqModuleIDList;
        this.strUserName = strUserName;
        this.strUserFirstName = strUserFirstName;
        this.strUserId = strUserId;
        this.strCompanyname = strCompanyname;
        this.strStreet = strStreet;
        this.strCountry = strCountry;
        this.strZip = strZip;
        this.strCity = strCity;
        this.strTitle = strTitle;
        this.strPosition = strPosition;
        this.strPhonePriv = strPhonePriv;
        this.strPhoneCompany = strPhoneCompany;
        this.strPhoneFax = strPhoneFax;
        this.strEmail = strEmail;
        this.strState = strState;
        this.strFatherName = strFatherName;
        this.strApartmentNr = strApartmentNr;
    }

    /**
     * The default constructor sets this to OSType.INVALID; the full constructor accepts any value,
     * including null.
     */
    public OSType eOSType;
    public boolean bFullWebinstall;
    public String strDestinationPath;
    public int nClusterSize;
    public int nDriveSize;
    /**
     * The languages are held as short values, the same element type that
     * XSetup.getAvailableLanguages returns.
     */
    public short[] seqLanguages;
    public ModuleState[] seqModuleIDList;
    /**
     * These are the empty defaults used by the no-argument constructor. Being static, they are not
     * members in UNOTYPEINFO.
     */
    public static final short[] _static_seq_seqLanguages = new short[0];
    public static final ModuleState[] _static_seq_seqModuleIDList = new ModuleState[0];
    public String strUserName;
    public String strUserFirstName;
    public String strUserId;
    public String strCompanyname;
    public String strStreet;
    public String strCountry;
    public String strZip;
    public String strCity;
    public String strTitle;
    public String strPosition;
    public String strPhonePriv;
    public String strPhoneCompany;
    public String strPhoneFax;
    public String strEmail;
    public String strState;
    public String strFatherName;
    public String strApartmentNr;

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("eOSType", 0, 0),
        new MemberTypeInfo("bFullWebinstall", 1, 0),
        new MemberTypeInfo("strDestinationPath", 2, 0),
        new MemberTypeInfo("nClusterSize", 3, 0),
        new MemberTypeInfo("nDriveSize", 4, 0),
        new MemberTypeInfo("seqLanguages", 5, 0),
        new MemberTypeInfo("seqModuleIDList", 6, 0),
        new MemberTypeInfo("strUserName", 7, 0),
        new MemberTypeInfo("strUserFirstName", 8, 0),
        new MemberTypeInfo("strUserId", 9, 0),
        new MemberTypeInfo("strCompanyname", 10, 0),
        new MemberTypeInfo("strStreet", 11, 0),
        new MemberTypeInfo("strCountry", 12, 0),
        new MemberTypeInfo("strZip", 13, 0),
        new MemberTypeInfo("strCity", 14, 0),
        new MemberTypeInfo("strTitle", 15, 0),
        new MemberTypeInfo("strPosition", 16, 0),
        new MemberTypeInfo("strPhonePriv", 17, 0),
        new MemberTypeInfo("strPhoneCompany", 18, 0),
        new MemberTypeInfo("strPhoneFax", 19, 0),
        new MemberTypeInfo("strEmail", 20, 0),
        new MemberTypeInfo("strState", 21, 0),
        new MemberTypeInfo("strFatherName", 22, 0),
        new MemberTypeInfo("strApartmentNr", 23, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
