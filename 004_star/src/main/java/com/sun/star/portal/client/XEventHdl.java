/*
 * Declares the callbacks a window-event receiver gets over UNO: mouse, wheel and key input,
 * painting, resizing, focus changes, file drops, closing, user events, extended text input, and
 * changes to geometry or decoration. Of these, only QueryDropFile and DropFile return a value, a
 * boolean. UNOTYPEINFO adds parameter entries for only some parameters, each keyed by method name
 * and zero-based position.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XEventHdl extends XInterface {
/**
 * The button and move methods share one parameter list with short coordinates; their type info
 * covers positions 2 to 4 only, so nPosX and nPosY have no entries.
 */
public void MouseButtonUp(short nPosX, short nPosY, short nMode, short nCode, int nSystemTime );
public void MouseButtonDown(short nPosX, short nPosY, short nMode, short nCode, int nSystemTime );
public void MouseMove(short nPosX, short nPosY, short nMode, short nCode, int nSystemTime );
/**
 * Unlike the other mouse methods, this one takes int positions; type info marks positions 2, 3 and
 * 6, which are nCode, nSystemTime and nScrollLines, and gives c, d and f no entries.
 */
public void MouseWheel(int nPosX, int nPosY, short nCode, int nSystemTime, int c, int d, int nScrollLines, boolean f);
/**
 * KeyUp has the same shape without the repeat count, so its entries stop at position 1.
 */
public void KeyInput(short nKeyCode, short nChar, short nRepeat );
public void KeyUp(short nKeyCode, short nChar );
/**
 * Paint and Resize have method entries but no parameter entries.
 */
public void Paint(int nX, int nY, int nWidth, int nHeight);
public void Resize(short nNewWidth, short nNewHeight);
public void GetFocus();
public void LoseFocus();
/**
 * Takes the event as an array, the Java UNO form for a parameter the callee can write back; type
 * info names it rDropFileEvent at position 0, while DropFile's plain event has no entry.
 */
public boolean QueryDropFile(RmDropFileEvent[] rEvent);
public boolean DropFile(RmDropFileEvent rEvent);
public void Close();
/**
 * Type info names position 0 EventID and position 1 Parameter; the Object argument passes through
 * untyped.
 */
public void UserEvent(int id, java.lang.Object any);

public void StartExtTextInput();
/**
 * Type info marks positions 1 to 4, naming aValues aAttributes, and gives the text at position 0
 * no entry.
 */
public void ExtTextInput(java.lang.String aText, short[] aValues, int nCursorPos, short nCursorFlags, int nSystemTime);
public void EndExtTextInput();
public void InputContextChange(java.lang.String aText);
/**
 * Only nWidth and nHeight, at positions 2 and 3, have type info entries.
 */
public void GeometryChange(short nX, short nY, short nWidth, short nHeight);
/**
 * Its four entries rename the parameters nLeftDecoration through nBottomDecoration, keeping
 * positions 0 to 3.
 */
public void DecorationChange(short nLeft, short nTop, short nRight, short nBottom);


/**
 * Method entries are numbered in declaration order; inserting a method means renumbering every
 * later entry. Parameter entries refer to zero-based positions, not Java names. For the mouse
 * methods, nSysTime is nSystemTime. For KeyInput, nCount at 2 is nRepeat. Void event methods
 * carry 0x10, while QueryDropFile and DropFile, which return boolean, carry 0x0; keep that pairing
 * when adding methods.
 */
public static final TypeInfo UNOTYPEINFO[] = {
    /*
     * the virtual methods for external events
     */
    new MethodTypeInfo("MouseButtonUp", 0, 0x10),
    new ParameterTypeInfo("nMode", "MouseButtonUp", 2, 0x4),
    new ParameterTypeInfo("nCode", "MouseButtonUp", 3, 0x4),
    new ParameterTypeInfo("nSysTime", "MouseButtonUp", 4, 0x4),
    new MethodTypeInfo("MouseButtonDown", 1, 0x10),
    new ParameterTypeInfo("nMode", "MouseButtonDown", 2, 0x4),
    new ParameterTypeInfo("nCode", "MouseButtonDown", 3, 0x4),
    new ParameterTypeInfo("nSysTime", "MouseButtonDown", 4, 0x4),
    new MethodTypeInfo("MouseMove", 2, 0x10),
    new ParameterTypeInfo("nMode", "MouseMove", 2, 0x4),
    new ParameterTypeInfo("nCode", "MouseMove", 3, 0x4),
    new ParameterTypeInfo("nSysTime", "MouseMove", 4, 0x4),
    new MethodTypeInfo("MouseWheel", 3, 0x10),
    new ParameterTypeInfo("nCode", "MouseWheel", 2, 0x4),
    new ParameterTypeInfo("nSysTime", "MouseWheel", 3, 0x4),
    new ParameterTypeInfo("nScrollLines", "MouseWheel", 6, 0x4),

    new MethodTypeInfo("KeyInput", 4, 0x10),
    new ParameterTypeInfo("nKeyCode", "KeyInput", 0, 0x4),
    new ParameterTypeInfo("nChar", "KeyInput", 1, 0x4),
    new ParameterTypeInfo("nCount", "KeyInput", 2, 0x4),
    new MethodTypeInfo("KeyUp", 5, 0x10),
    new ParameterTypeInfo("nKeyCode", "KeyUp", 0, 0x4),
    new ParameterTypeInfo("nChar", "KeyUp", 1, 0x4),
    new MethodTypeInfo("Paint", 6, 0x10),
    new MethodTypeInfo("Resize", 7, 0x10),
    new MethodTypeInfo("GetFocus", 8, 0x10),
    new MethodTypeInfo("LoseFocus", 9, 0x10),
    new MethodTypeInfo("QueryDropFile", 10, 0x0),
    new ParameterTypeInfo("rDropFileEvent", "QueryDropFile", 0, 0x3),
    new MethodTypeInfo("DropFile", 11, 0x0),
    new MethodTypeInfo("Close", 12, 0x10),
    new MethodTypeInfo("UserEvent", 13, 0x10),
    new ParameterTypeInfo("EventID", "UserEvent", 0, 0x4),
    new ParameterTypeInfo("Parameter", "UserEvent", 1, 0x40),

    new MethodTypeInfo("StartExtTextInput", 14, 0x10),
    new MethodTypeInfo("ExtTextInput", 15, 0x10),
    new ParameterTypeInfo("aAttributes", "ExtTextInput", 1, 0x4),
    new ParameterTypeInfo("nCursorPos", "ExtTextInput", 2, 0x4),
    new ParameterTypeInfo("nCursorFlags", "ExtTextInput", 3, 0x4),
    new ParameterTypeInfo("nSysTime", "ExtTextInput", 4, 0x4),

    new MethodTypeInfo("EndExtTextInput", 16, 0x10),
    new MethodTypeInfo("InputContextChange", 17, 0x10),
    new MethodTypeInfo("GeometryChange", 18, 0x10),
    new ParameterTypeInfo("nWidth", "GeometryChange", 2, 0x4),
    new ParameterTypeInfo("nHeight", "GeometryChange", 3, 0x4),
    new MethodTypeInfo("DecorationChange", 19, 0x10),
    new ParameterTypeInfo("nLeftDecoration", "DecorationChange", 0, 0x4),
    new ParameterTypeInfo("nTopDecoration", "DecorationChange", 1, 0x4),
    new ParameterTypeInfo("nRightDecoration", "DecorationChange", 2, 0x4),
    new ParameterTypeInfo("nBottomDecoration", "DecorationChange", 3, 0x4),
};

}
