package com.sun.star.helper.common;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Interface to an OpenOffice.org document window.
 */
public interface XWindow extends XHelperInterface {


    /**
     * Activates the window
     */
    public void Activate();

    /**
     * Returns the state of this window
     * @return State of this window
     */
    public int getWindowState();

    /**
     * Sets the state of this window
     * @param _nState State of this window
     * @exception com.sun.star.lang.NoSupportException If state is not supported
     */
    public void setWindowState(int _nState) throws NoSupportException;

    /**
     * Changes width of this window
     * @param _nWidth Width to be set (POINTS)
     */
    public void setWidth(int _nWidth);

    /**
     * Returns width of this window
     * @return Width of this window (POINTS)
     */
    public int getWidth();

    /**
     * Changes height of this window
     * @param _nHeight Height to be set (POINTS)
     */
    public void setHeight(int _nHeight);

    /**
     * Returns height of this window
     * @return Height of this window (POINTS)
     */
    public int getHeight();

    /**
     * Changes "top border" of this window on the screen
     * @param _nTop Y-coordinate of window (POINTS)
     */
    public void setTop(int _nTop);

    /**
     * Returns "top border" of this window on the screen
     * @return Y-coordinate of window (POINTS)
     */
    public int getTop();

    /**
     * Changes "left border" of this window on the screen
     * @param _nLeft X-coordinate of window (POINTS)
     */
    public void setLeft(int _nLeft);

    /**
     * Returns "left border" of this window on the screen
     * @return X-coordinate of window (POINTS)
     */
    public int getLeft();

    /**
     * Returns title of this window (document name without application name)
     * @return Title of this window
     */
    public String getCaption();

    /**
     * Sets title for this window (document name without application name)
     * @param _sTitle Title of this window
     */
    public void setCaption(String _sTitle);

    /**
     * Changes visibility of this window
     * @param _bIsVisible Visibility of this window
     */
    public void setVisible(boolean _bIsVisible);

    /**
     * Returns visibility of this window
     * @return Visibility of this window
     */
    public boolean getVisible();

    /**
     * Indices follow the declaration order of the methods above, starting at 0. Adding or
     * reordering a method requires renumbering the entries that follow it, or calls are dispatched
     * to the wrong method.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[]{
       new MethodTypeInfo(
         "Activate", 0, 0 ),
       new MethodTypeInfo(
         "getWindowState", 1, 0 ),
       new MethodTypeInfo(
         "setWindowState", 2, 0 ),
       new MethodTypeInfo(
         "setWidth", 3, 0 ),
       new MethodTypeInfo(
         "getWidth", 4, 0 ),
       new MethodTypeInfo(
         "setHeight", 5, 0 ),
       new MethodTypeInfo(
         "getHeight", 6, 0 ),
       new MethodTypeInfo(
         "setTop", 7, 0 ),
       new MethodTypeInfo(
         "getTop", 8, 0 ),
       new MethodTypeInfo(
         "setLeft", 9, 0 ),
       new MethodTypeInfo(
         "getLeft", 10, 0 ),
       new MethodTypeInfo(
         "getCaption", 11, 0 ),
       new MethodTypeInfo(
         "setCaption", 12, 0 ),
       new MethodTypeInfo(
         "setVisible", 13, 0 ),
       new MethodTypeInfo(
         "getVisible", 14, 0 )
      };
}
