/*
 * Declares a remote printer for UNO. Its calls create info or print instances from job setups,
 * edit a job setup, read page geometry, paper bins and capabilities, open a setup dialog under an
 * XRmFrameWindow, and run a print job. Setters such as SetOrientation take the RmJobSetup as an
 * inout one-element array, so the implementation reads rRmJobSetup[0], may replace it, and reports
 * success as a boolean. StartJob receives an XRmPageRequestor, through which the printer side asks
 * for job setups and pages. Exactly four calls are oneway: UserSetup, StartPage, EndPage and
 * AbortJob.
 */
package com.sun.star.portal.client;

import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public abstract interface XRmPrinter extends XInterface
{
  public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("CreateInfoInstance", 0, 0), 
        new ParameterTypeInfo("rRmJobSetup", "CreateInfoInstance", 1, 2), 
 
        new MethodTypeInfo("CreatePrintInstance", 1, 0), 
 
        new MethodTypeInfo("SetJobSetup", 2, 0), 
        new ParameterTypeInfo("rRmJobSetup", "SetJobSetup", 0, 3), 
 
        new MethodTypeInfo("SetOrientation", 3, 0), 
        new ParameterTypeInfo("nOrientation", "SetOrientation", 0, 4), 
        new ParameterTypeInfo("rRmJobSetup", "SetOrientation", 1, 3), 
 
        new MethodTypeInfo("SetPaperBin", 4, 0), 
        new ParameterTypeInfo("nPaperBin", "SetPaperBin", 0, 4), 
        new ParameterTypeInfo("rRmJobSetup", "SetPaperBin", 1, 3), 
 
        new MethodTypeInfo("SetPaper", 5, 0), 
        new ParameterTypeInfo("nPaper", "SetPaper", 0, 4), 
        new ParameterTypeInfo("rRmJobSetup", "SetPaper", 1, 3), 
 
        new MethodTypeInfo("SetPaperSizeUser", 6, 0), 
        new ParameterTypeInfo("rRmJobSetup", "SetPaperSizeUser", 2, 3), 
 
        new MethodTypeInfo("GetPageInfo", 7, 0), 
        new ParameterTypeInfo("rOutWidth", "GetPageInfo", 0, 2), 
        new ParameterTypeInfo("rOutHeight", "GetPageInfo", 1, 2), 
        new ParameterTypeInfo("rPageOffX", "GetPageInfo", 2, 2), 
        new ParameterTypeInfo("rPageOffY", "GetPageInfo", 3, 2), 
        new ParameterTypeInfo("rPageWidth", "GetPageInfo", 4, 2), 
        new ParameterTypeInfo("rPageHeight", "GetPageInfo", 5, 2), 
 
        new MethodTypeInfo("GetPaperBins", 8, 0), 
 
        new MethodTypeInfo("GetCapabilities", 9, 4), 
        new ParameterTypeInfo("nType", "GetCapabilities", 0, 4), 
 
        new MethodTypeInfo("UserSetup", 10, 16), 
        new ParameterTypeInfo("xParent", "UserSetup", 0, 128), 
        new ParameterTypeInfo("EventID", "UserSetup", 1, 4), 
 
        new MethodTypeInfo("StartJob", 11, 0), 
        new ParameterTypeInfo("nCopies", "StartJob", 0, 4), 
        new ParameterTypeInfo("nPages", "StartJob", 5, 4), 
        new ParameterTypeInfo("aRequestor", "StartJob", 6, 128), 
 
        new MethodTypeInfo("StartPage", 12, 16), 
 
        new MethodTypeInfo("EndPage", 13, 16), 
 
        new MethodTypeInfo("AbortJob", 14, 16), 
 
        new MethodTypeInfo("EndJob", 15, 0), 
        new ParameterTypeInfo("factory", "EndJob", 0, 128) };

  public abstract void CreateInfoInstance(RmQueueInfo queueInfo, RmJobSetup[] rRmJobSetup);

  public abstract void CreatePrintInstance(RmJobSetup jobSetup);

  public abstract boolean SetJobSetup(RmJobSetup[] rRmJobSetup);

  public abstract boolean SetOrientation(short nOrientation, RmJobSetup[] rRmJobSetup);

  public abstract boolean SetPaperBin(short nPaperBin, RmJobSetup[] rRmJobSetup);

  public abstract boolean SetPaper(short nPaper, RmJobSetup[] rRmJobSetup);

  public abstract boolean SetPaperSizeUser(int width, int height, RmJobSetup[] rRmJobSetup);

  public abstract void GetPageInfo(int[] rOutWidth, int[] rOutHeight, int[] rPageOffX, int[] rPageOffY, int[] rPageWidth, int[] rPageHeight);

  public abstract String[] GetPaperBins();

  public abstract int GetCapabilities(short nType);

  public abstract void UserSetup(XRmFrameWindow xParent, int eventId);

  public abstract boolean StartJob(short nCopies, boolean collate, String jobName, String appName, boolean direct, int nPages, XRmPageRequestor aRequestor);

  public abstract void StartPage();

  public abstract void EndPage();

  public abstract void AbortJob();

  public abstract void EndJob(XMultiServiceFactory factory);
}
