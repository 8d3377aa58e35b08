package com.sun.star.helper.constant;

/**
*<p> specifies the type of diagram created.</p>
*<p>It contains the following constant values:
*<br><b>MsoDiagramType.msoDiagramCycle =  2</b>
*<br><b>MsoDiagramType.msoDiagramMixed =  -2</b>
*<br><b>MsoDiagramType.msoDiagramOrgChart =  1</b>
*<br><b>MsoDiagramType.msoDiagramPyramid =  4</b>
*<br><b>MsoDiagramType.msoDiagramRadial =  3</b>
*<br><b>MsoDiagramType.msoDiagramTarget =  6</b>
*<br><b>MsoDiagramType.msoDiagramVenn =  5</b>
*/
public interface MsoDiagramType {
    /**
     * Values 1 to 6 are each used once, with OrgChart at 1. Mixed, at -2, falls outside that range
     * and fails a check for 1 to 6.
     */
    public static final int msoDiagramCycle = 2;
    public static final int msoDiagramMixed = -2;
    public static final int msoDiagramOrgChart = 1;
    public static final int msoDiagramPyramid = 4;
    public static final int msoDiagramRadial = 3;
    public static final int msoDiagramTarget = 6;
    public static final int msoDiagramVenn = 5;
}
