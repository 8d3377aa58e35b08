/*
 * A callback through which the printer side pulls page data. XRmPrinter.StartJob receives one as
 * its aRequestor argument. requestJobSetup is synchronous and returns an RmJobSetup for an
 * unsigned page number, while requestPage and requestCompleted are oneway.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public abstract interface XRmPageRequestor extends XInterface
{
  public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("requestJobSetup", 0, 0), 
        new ParameterTypeInfo("page", "requestJobSetup", 0, 4), 
 
        new MethodTypeInfo("requestPage", 1, 16), 
        new ParameterTypeInfo("page", "requestPage", 0, 4), 
 
        new MethodTypeInfo("requestCompleted", 2, 16) };

  public abstract RmJobSetup requestJobSetup(int page);

  public abstract void requestPage(int page);

  public abstract void requestCompleted();
}
