/*
 * Declares a clipboard that holds several entries, each addressed by a short id. A caller can get
 * the current ids from getEntryIdList and then, per id, read the entry's transferable content, its
 * type byte or its preview text. It can also delete one entry, delete all of them, or call
 * skipClipboardUpdateFor on an id.
 */
package com.sun.star.datatransfer.multientryclipboard;

public interface XMultiEntryClipboard extends com.sun.star.uno.XInterface {
    public com.sun.star.datatransfer.XTransferable getEntry(short nId);
    public void deleteEntry(short nId);
    public void deleteAllEntries();
    /**
     * Returns ids of the same short type that the other methods take as nId.
     */
    public short[] getEntryIdList();
    /**
     * Returns a byte, the same type as MultiEntryClipboardEvent.Type.
     */
    public byte getEntryType(short nId);
    public java.lang.String getEntryPreviewText(short nId);
    public void skipClipboardUpdateFor(short nId);
    /**
     * Has one entry for each method, and each nId entry names the method it belongs to.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEntry",0,0),
        new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nId","getEntry",0,5),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("deleteEntry",1,0),
        new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nId","deleteEntry",0,5),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("deleteAllEntries",2,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEntryIdList",3,4),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEntryType",4,0),
        new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nId","getEntryType",0,5),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEntryPreviewText",5,0),
        new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nId","getEntryPreviewText",0,5),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("skipClipboardUpdateFor",6,0),
        new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nId","skipClipboardUpdateFor",0,5)
    };
}
