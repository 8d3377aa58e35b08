package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * provides access to a cursor that is used to navigate and make
 * selections in a view of a text document.
 */
public interface XTextViewCursor extends com.sun.star.text.XTextCursor
{
    // methods
    /**
     * Returns TRUE if the cursor is visible on screen
     */
    public boolean isVisible() throws com.sun.star.uno.RuntimeException;
    /**
     * shows or hides the cursor on screen.
     */
    public void setVisible(boolean bVis) throws com.sun.star.uno.RuntimeException;
    /**
     * returns the current cursor position.
     */
    public com.sun.star.awt.Point getPosition() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690429 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Indices restart at 0 even though XTextViewCursor extends XTextCursor, whose own table
     * already uses 0 to 7. The bVis parameter of setVisible has no entry.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "isVisible", 0, (short)0x20),
        new MethodTypeInfo( "setVisible", 1, (short)0x10),
        new MethodTypeInfo( "getPosition", 2, (short)0x20)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextViewCursor

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
