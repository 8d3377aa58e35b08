/*
 * Lets callers register and unregister XMultiEntryClipboardListener objects, which receive
 * MultiEntryClipboardEvent notifications through changedContents.
 */
package com.sun.star.datatransfer.multientryclipboard;

public interface XMultiEntryClipboardNotifier extends com.sun.star.uno.XInterface {
    public void addClipboardListener(com.sun.star.datatransfer.multientryclipboard.XMultiEntryClipboardListener listener);
    public void removeClipboardListener(com.sun.star.datatransfer.multientryclipboard.XMultiEntryClipboardListener listener);
    /**
     * Lists both methods but, unlike XMultiEntryClipboard's table, has no parameter entries.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("addClipboardListener",0,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("removeClipboardListener",1,0)
    };
}
