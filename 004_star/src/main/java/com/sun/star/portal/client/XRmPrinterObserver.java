/*
 * Notification interface with a single oneway call, PrinterSettingsChanged, which carries no data.
 * It is registered through XRmPrinterEnvironment.SetObserver.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public abstract interface XRmPrinterObserver extends XInterface
{
  public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("PrinterSettingsChanged", 0, 16) };

  public abstract void PrinterSettingsChanged();
}
