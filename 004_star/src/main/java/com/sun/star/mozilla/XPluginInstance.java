package com.sun.star.mozilla;

import com.sun.star.uno.XInterface;

/**
 * a plug-in instance of the browser, handed out by XPluginInstanceProvider and passed to
 * XSessionManager.createSession. It declares no methods of its own.
 */
public interface XPluginInstance extends XInterface
{
    public static final Object UNORUNTIMEDATA = null;
}
