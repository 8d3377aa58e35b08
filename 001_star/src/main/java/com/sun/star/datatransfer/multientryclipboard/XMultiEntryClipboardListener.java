/*
 * Callback that receives a MultiEntryClipboardEvent through changedContents; because it extends
 * XEventListener, implementers also get the disposing callback.
 */
package com.sun.star.datatransfer.multientryclipboard;

public interface XMultiEntryClipboardListener extends com.sun.star.lang.XEventListener {
    public void changedContents(com.sun.star.datatransfer.multientryclipboard.MultiEntryClipboardEvent eventObject);
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("changedContents",0,0)
    };
}
