/*
 * Fetches the LocaleData2 service from the context's service manager and exposes it through the
 * XLocaleData5 interface. The service name and the interface name differ, so the lookup uses one
 * and the type query in $castInstance uses the other. A factory error and an unsupported interface
 * both become a DeploymentException naming the service and type.
 */
package com.sun.star.i18n;

import com.sun.star.uno.XComponentContext;

public final class LocaleData2 {
  public static XLocaleData5 create(XComponentContext the_context) {
    Object the_instance;
    com.sun.star.lang.XMultiComponentFactory the_factory = the_context.
      getServiceManager();
    try {
      the_instance = the_factory.createInstanceWithContext
        ("com.sun.star.i18n.LocaleData2", the_context);
    } catch (com.sun.star.uno.Exception the_exception) {
      throw new com.sun.star.uno.DeploymentException(
        "component context fails to supply service com.sun.star.i18n." +
        "LocaleData2 of type com.sun.star.i18n.XLocaleData5: " +
        the_exception.toString(), the_context);
    }
    return (XLocaleData5) $castInstance(the_instance, the_context);
  }

  private static Object $castInstance(
    Object instance, com.sun.star.uno.XComponentContext context)
  {
    // The instance is asked for XLocaleData5 specifically; an object offering only an older
    // locale-data interface yields null here.
    Object o = com.sun.star.uno.UnoRuntime.queryInterface(
      new com.sun.star.uno.Type(
        "com.sun.star.i18n.XLocaleData5", com.sun.star.uno.TypeClass.INTERFACE),
      instance);
    if (o != null) {
      return o;
    } else {
      throw new com.sun.star.uno.DeploymentException(
        "component context fails to supply service com.sun.star.i18n." +
        "LocaleData2 of type com.sun.star.i18n.XLocaleData5",
        context);
    }
  }
}
