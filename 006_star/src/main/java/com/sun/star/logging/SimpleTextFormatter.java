/*
 * Instantiates the SimpleTextFormatter service via the context's service manager and returns it as
 * an XLogFormatter. An empty argument array is passed to the with-arguments factory call.
 * $castInstance confirms that the result supports XLogFormatter. Failures raise a
 * DeploymentException rather than returning null.
 */
package com.sun.star.logging;

import com.sun.star.uno.XComponentContext;

public final class SimpleTextFormatter {
  public static XLogFormatter create(XComponentContext context) {
    Object instance;
    com.sun.star.lang.XMultiComponentFactory factory =
      context.getServiceManager();
    // The empty array means the formatter is created without initialization arguments.
    java.lang.Object[] args = {
    };
    try {
      instance =
        factory.createInstanceWithArgumentsAndContext("com.sun.star.logging.SimpleTextFormatter", args, context);
    } catch (com.sun.star.uno.Exception exception) {
      throw new com.sun.star.uno.DeploymentException(
        "component context fails to supply service com.sun.star.logging.SimpleTextFormatter of type com.sun.star.logging.XLogFormatter: " + exception.toString(), context);
    }
    return (XLogFormatter) $castInstance(instance, context);
  }

  private static Object $castInstance(Object instance, XComponentContext context){
    // The type is named by string and interface class, so a formatter lacking XLogFormatter yields
    // null here.
    Object obj = com.sun.star.uno.UnoRuntime.queryInterface(new com.sun.star.uno.Type("com.sun.star.logging.XLogFormatter", com.sun.star.uno.TypeClass.INTERFACE), instance);
    if (obj != null) {
      return obj;
    } else {
      throw new com.sun.star.uno.DeploymentException(
        "component context fails to supply service com.sun.star.logging.SimpleTextFormatter of type com.sun.star.logging.XLogFormatter", context);
    }
  }
}
