/*
 * Declares, for UNO, the contract of a remote frame window. Its methods create, place, size, show,
 * title and release a window, and query its state, resolutions, key names, drag-and-drop objects
 * and clipboard. The UNOTYPEINFO table adds what the Java signatures cannot express: it tells the
 * UNO bridge which calls are oneway, which parameters are out or interface-typed, and which
 * integers are unsigned. Out parameters follow the UNO Java convention of one-element arrays that
 * the implementation fills at index 0. Create and SetParent take another XRmFrameWindow as parent,
 * so windows can form a tree.
 */
package com.sun.star.portal.client;

import com.sun.star.accessibility.XAccessibleContext;
import com.sun.star.datatransfer.clipboard.XClipboard;
import com.sun.star.datatransfer.dnd.XDragSource;
import com.sun.star.datatransfer.dnd.XDropTarget;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public abstract interface XRmFrameWindow extends XInterface
{
  /**
   * Each entry must match a declared method or parameter name exactly. A method's index is its
   * position in declaration order, and a parameter's index is its zero-based argument position.
   * For example, Create's aSystemWorkWindowToken at 3 is the Object argument after windowId,
   * xEventInterface and xAccessibleContext. Method flag 16 marks a oneway call that the caller
   * does not wait on, while 0 marks a normal synchronous call. A parameter with no entry needs no
   * extra flag.
   */
  public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Create", 0, 16), 
        new ParameterTypeInfo("xEventInterface", "Create", 1, 128), 
        new ParameterTypeInfo("xAccessibleContext", "Create", 2, 128), 
        new ParameterTypeInfo("aSystemWorkWindowToken", "Create", 3, 64), 
        new ParameterTypeInfo("xParent", "Create", 4, 128), 
 
        new MethodTypeInfo("ReleaseWindow", 1, 16), 
 
        new MethodTypeInfo("SetTitle", 2, 16), 
 
        new MethodTypeInfo("Show", 3, 16), 
 
        new MethodTypeInfo("SetClientSize", 4, 16), 
 
        new MethodTypeInfo("GetClientSize", 5, 0), 
        new ParameterTypeInfo("rWidth", "GetClientSize", 0, 2), 
        new ParameterTypeInfo("rHeight", "GetClientSize", 1, 2), 
 
        new MethodTypeInfo("GetWindowState", 6, 0), 
 
        new MethodTypeInfo("SetWindowState", 7, 16), 
 
        new MethodTypeInfo("GetFontResolution", 8, 0), 
        new ParameterTypeInfo("nDPIX", "GetFontResolution", 0, 2), 
        new ParameterTypeInfo("nDPIY", "GetFontResolution", 1, 2), 
 
        new MethodTypeInfo("GetFrameResolutions", 9, 0), 
 
        new MethodTypeInfo("ToTop", 10, 16), 
        new ParameterTypeInfo("nFlags", "ToTop", 0, 4), 
 
        new MethodTypeInfo("StartPresentation", 11, 16), 
        new ParameterTypeInfo("nStartFlags", "StartPresentation", 1, 4), 
 
        new MethodTypeInfo("SetAlwaysOnTop", 12, 16), 
 
        new MethodTypeInfo("ShowFullScreen", 13, 16), 
 
        new MethodTypeInfo("CaptureMouse", 14, 16), 
 
        new MethodTypeInfo("SetPointer", 15, 16), 
        new ParameterTypeInfo("ePointerStyle", "SetPointer", 0, 4), 
 
        new MethodTypeInfo("SetPointerPos", 16, 16), 
 
        new MethodTypeInfo("Beep", 17, 16), 
        new ParameterTypeInfo("eSoundType", "Beep", 0, 4), 
 
        new MethodTypeInfo("GetKeyNames", 18, 0), 
        new ParameterTypeInfo("rKeyNames", "GetKeyNames", 0, 2), 
 
        new MethodTypeInfo("Enable", 19, 16), 
 
        new MethodTypeInfo("SetIcon", 20, 16), 
 
        new MethodTypeInfo("SetMinClientSize", 21, 16), 
 
        new MethodTypeInfo("MouseMoveProcessed", 22, 16), 
 
        new MethodTypeInfo("KeyInputProcessed", 23, 16), 
 
        new MethodTypeInfo("SetInputContext", 24, 16), 
        new ParameterTypeInfo("eOptions", "SetInputContext", 1, 4), 
 
        new MethodTypeInfo("EndExtTextInput", 25, 16), 
        new ParameterTypeInfo("nFlags", "EndExtTextInput", 0, 4), 
 
        new MethodTypeInfo("SetCursorRect", 26, 16), 
 
        new MethodTypeInfo("GetDragSourceDropTarget", 27, 0), 
        new ParameterTypeInfo("xDragSource", "GetDragSourceDropTarget", 0, 130), 
        new ParameterTypeInfo("xDropTarget", "GetDragSourceDropTarget", 1, 130), 
 
        new MethodTypeInfo("GetClipboardAndSelection", 28, 0), 
        new ParameterTypeInfo("xClipboard", "GetClipboardAndSelection", 0, 130), 
        new ParameterTypeInfo("xSelection", "GetClipboardAndSelection", 1, 130), 
 
        new MethodTypeInfo("SetPosSize", 29, 16), 
        new ParameterTypeInfo("nFlags", "SetPosSize", 4, 4), 
 
        new MethodTypeInfo("SetParent", 30, 0), 
        new ParameterTypeInfo("xParent", "SetParent", 0, 128) };

  /**
   * windowId has no table entry, so it travels as a plain signed 64-bit value.
   */
  public abstract void Create(long windowId, XEventHdl xEventInterface, XAccessibleContext xAccessibleContext, Object aSystemWorkWindowToken, XRmFrameWindow xParent);

  public abstract void ReleaseWindow();

  public abstract void SetTitle(String title);

  public abstract void Show(boolean visible);

  public abstract void SetClientSize(short width, short height);

  /**
   * Callers must pass arrays with at least one element, because the results land at index 0.
   */
  public abstract void GetClientSize(short[] rWidth, short[] rHeight);

  public abstract String GetWindowState();

  public abstract void SetWindowState(String state);

  public abstract void GetFontResolution(int[] nDPIX, int[] nDPIY);

  public abstract RmFrameResolutions GetFrameResolutions();

  public abstract void ToTop(short nFlags);

  public abstract void StartPresentation(boolean start, short nStartFlags);

  public abstract void SetAlwaysOnTop(boolean onTop);

  public abstract void ShowFullScreen(boolean fullScreen);

  public abstract void CaptureMouse(boolean capture);

  public abstract void SetPointer(short ePointerStyle);

  public abstract void SetPointerPos(short x, short y);

  public abstract void Beep(short eSoundType);

  /**
   * The outer array is only the out holder: rKeyNames[0] receives the whole key-name sequence.
   */
  public abstract void GetKeyNames(IDLKeyNameInfo[][] rKeyNames);

  public abstract void Enable(boolean enable);

  public abstract void SetIcon(short icon);

  public abstract void SetMinClientSize(short width, short height);

  public abstract void MouseMoveProcessed();

  public abstract void KeyInputProcessed();

  public abstract void SetInputContext(IDLFont font, int eOptions);

  public abstract void EndExtTextInput(short nFlags);

  public abstract void SetCursorRect(int x, int y, int width, int height, int extWidth);

  /**
   * The caller reads the two references from xDragSource[0] and xDropTarget[0] after the call
   * returns.
   */
  public abstract void GetDragSourceDropTarget(XDragSource[] xDragSource, XDropTarget[] xDropTarget);

  public abstract void GetClipboardAndSelection(XClipboard[] xClipboard, XClipboard[] xSelection);

  public abstract void SetPosSize(short x, short y, short width, short height, short nFlags);

  public abstract void SetParent(XRmFrameWindow xParent);
}
