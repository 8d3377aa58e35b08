package com.sun.star.helper.constant;

/**
*<p> specifies the type of diagram node to add to the document</p>
*<p>It contains the following constant values:
*<br><b>MsoDiagramNodeType.msoDiagramAssistant =  2</b>
*<br><b>MsoDiagramNodeType.msoDiagramNode =  1</b>
*/
public interface MsoDiagramNodeType {
    /**
     * Node is 1 and Assistant is 2, and zero is neither.
     */
    public static final int msoDiagramAssistant = 2;
    public static final int msoDiagramNode = 1;
}
