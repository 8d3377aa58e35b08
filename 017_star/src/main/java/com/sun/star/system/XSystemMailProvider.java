package com.sun.star.system;

import com.sun.star.uno.XInterface;

/**
 * the interface of the SystemMailProvider service, as SystemMailProvider.create hands it out. It
 * declares no methods of its own.
 */
public interface XSystemMailProvider extends XInterface {
}
