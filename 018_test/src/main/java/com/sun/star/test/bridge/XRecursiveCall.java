package com.sun.star.test.bridge;

import com.sun.star.uno.XInterface;

/**
 * the callee handed to XBridgeTestBase.startRecursiveCall. It declares no methods of its own.
 */
public interface XRecursiveCall extends XInterface {
}
