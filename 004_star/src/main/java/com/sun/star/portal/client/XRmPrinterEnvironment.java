/*
 * Exposes the current PrinterEnvironment value and registers an XRmPrinterObserver for change
 * notices. SetObserver is oneway, while GetPrinterEnvironment blocks until its result returns.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public abstract interface XRmPrinterEnvironment extends XInterface
{
  public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("GetPrinterEnvironment", 0, 0), 
 
        new MethodTypeInfo("SetObserver", 1, 16), 
        new ParameterTypeInfo("rObserver", "SetObserver", 0, 128) };

  public abstract PrinterEnvironment GetPrinterEnvironment();

  public abstract void SetObserver(XRmPrinterObserver rObserver);
}
