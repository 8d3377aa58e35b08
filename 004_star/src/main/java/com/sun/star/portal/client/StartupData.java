/*
 * Bundles what is handed over at startup into one UNO struct: login strings, a server-type code,
 * client-side interface references, three object sequences, printer data and a version number. The
 * class only stores these values; both constructors fill the fields, and UNOTYPEINFO describes
 * them to UNO by name and position. Positions 0 to 15 follow the declaration order of the instance
 * fields and skip the static empty arrays, so a new field needs its own entry, and every later
 * index must be kept in step.
 */
package com.sun.star.portal.client;

import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.util.XAtomServer;

public class StartupData {
    public java.lang.String aUserName;
    public java.lang.String aPassword;
    public java.lang.String aClientSystemName;
    /**
     * An int code whose name matches StarOfficeServerType; nothing here checks it against those
     * values.
     */
    public int aStarOfficeServerType;
    public XMultiServiceFactory xClientFactory;
    public XMultiInstanceFactory xMultiClientFactory;
    public XRmSync xRVPSyncNormal;
    public XRmSync xRVPSyncSound;
    public XAtomServer xClientAtoms;
    public XRmStatus xClientStatus;
    /**
     * Zero-length arrays that instances built with the no-argument constructor point to, so their
     * sequence fields are empty rather than null.
     */
    public static final java.lang.Object _static_seq_aBitmapInterfaceSeq[] = {};
    public java.lang.Object aBitmapInterfaceSeq[];
    public static final java.lang.Object _static_seq_aWindowInterfaceSeq[] = {};
    public java.lang.Object aWindowInterfaceSeq[];
    public static final java.lang.Object _static_seq_aVirtualDeviceInterfaceSeq[] = {};
    public java.lang.Object aVirtualDeviceInterfaceSeq[];
    public XRmPrinterEnvironment xClientPrinterEnvironment;
    public PrinterEnvironment aPrinterEnvironment;
    public int nRemoteVersion;
/**
 * Gives the strings empty values, the sequences the shared empty arrays and aPrinterEnvironment a
 * fresh object; the interface references stay null and the two ints stay 0.
 */
public StartupData() {
        aUserName = "";
        aPassword = "";
        aClientSystemName = "";
        aBitmapInterfaceSeq = _static_seq_aBitmapInterfaceSeq;
        aWindowInterfaceSeq = _static_seq_aWindowInterfaceSeq;
        aVirtualDeviceInterfaceSeq = _static_seq_aVirtualDeviceInterfaceSeq;
        aPrinterEnvironment = new PrinterEnvironment();
}
/**
 * Stores all sixteen arguments in declaration order without copying or null checks, so the
 * caller's arrays remain the same objects this struct holds.
 */
public StartupData(java.lang.String aUserName, java.lang.String aPassword, java.lang.String aClientSystemName, int aStarOfficeServerType, XMultiServiceFactory xClientFactory, XMultiInstanceFactory xMultiClientFactory, XRmSync xRVPSyncNormal, XRmSync xRVPSyncSound, XAtomServer xClientAtoms, XRmStatus xClientStatus, java.lang.Object aBitmapInterfaceSeq[], java.lang.Object aWindowInterfaceSeq[], java.lang.Object aVirtualDeviceInterfaceSeq[], XRmPrinterEnvironment xClientPrinterEnvironment, PrinterEnvironment aPrinterEnvironment, int nRemoteVersion) {
        this.aUserName = aUserName;
        this.aPassword = aPassword;
        this.aClientSystemName = aClientSystemName;
        this.aStarOfficeServerType = aStarOfficeServerType;
        this.xClientFactory = xClientFactory;
        this.xMultiClientFactory = xMultiClientFactory;
        this.xRVPSyncNormal = xRVPSyncNormal;
        this.xRVPSyncSound = xRVPSyncSound;
        this.xClientAtoms = xClientAtoms;
        this.xClientStatus = xClientStatus;
        this.aBitmapInterfaceSeq = aBitmapInterfaceSeq;
        this.aWindowInterfaceSeq = aWindowInterfaceSeq;
        this.aVirtualDeviceInterfaceSeq = aVirtualDeviceInterfaceSeq;
        this.xClientPrinterEnvironment = xClientPrinterEnvironment;
        this.aPrinterEnvironment = aPrinterEnvironment;
        this.nRemoteVersion = nRemoteVersion;
}
public static final TypeInfo UNOTYPEINFO[] = {
    new MemberTypeInfo("aUserName", 0, 0),
    new MemberTypeInfo("aPassword", 1, 0),
    new MemberTypeInfo("aClientSystemName", 2, 0),
    new MemberTypeInfo("aStarOfficeServerType", 3, 0),
    new MemberTypeInfo("xClientFactory", 4, 128),
    new MemberTypeInfo("xMultiClientFactory", 5, 128),
    new MemberTypeInfo("xRVPSyncNormal", 6, 128),
    new MemberTypeInfo("xRVPSyncSound", 7, 128),
    new MemberTypeInfo("xClientAtoms", 8, 128),
    new MemberTypeInfo("xClientStatus", 9, 128),
    new MemberTypeInfo("aBitmapInterfaceSeq", 10, 64),
    new MemberTypeInfo("aWindowInterfaceSeq", 11, 64),
    new MemberTypeInfo("aVirtualDeviceInterfaceSeq", 12, 64),
    new MemberTypeInfo("xClientPrinterEnvironment", 13, 128),
    new MemberTypeInfo("aPrinterEnvironment", 14, 0),
    new MemberTypeInfo("nRemoteVersion", 15, 0x4)
};
}
