/*
 * Event object passed to XMultiEntryClipboardListener.changedContents, carrying the source object
 * and a one-byte Type code.
 */
package com.sun.star.datatransfer.multientryclipboard;

public class MultiEntryClipboardEvent extends com.sun.star.lang.EventObject {
    /**
     * Leaves Type at its default of 0.
     */
    public MultiEntryClipboardEvent() {super();}
    public MultiEntryClipboardEvent( java.lang.Object Source,byte Type ) { super( Source); this.Type = Type; }
    public byte Type;
    /**
     * Lists Type as the only member this class adds.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
        new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Type",0,0)
    };
}
