/*
 * Obtains the EmfTools service from a component context's service manager and returns it as an
 * XEmfParser. create asks the factory for an instance by service name, then $castInstance queries
 * that instance for the XEmfParser interface. Either failure, a factory exception or a missing
 * interface, ends in an unchecked DeploymentException that carries the context.
 */
package com.sun.star.graphic;

import com.sun.star.uno.XComponentContext;

public final class EmfTools {
  public static XEmfParser create(XComponentContext the_context) {
    Object the_instance;
    com.sun.star.lang.XMultiComponentFactory the_factory = the_context.
      getServiceManager();
    try {
      the_instance = the_factory.createInstanceWithContext
        ("com.sun.star.graphic.EmfTools", the_context);
    } catch (com.sun.star.uno.Exception the_exception) {
      // The checked UNO exception is rethrown unchecked, with its text appended, so callers of
      // create need no try block.
      throw new com.sun.star.uno.DeploymentException(
        "component context fails to supply service com.sun.star.graphic." +
        "EmfTools of type com.sun.star.graphic.XEmfParser: " +
        the_exception.toString(), the_context);
    }
    return (XEmfParser) $castInstance(the_instance, the_context);
  }

  private static Object $castInstance(
    Object instance, com.sun.star.uno.XComponentContext context)
  {
    // queryInterface returns null rather than throwing when the instance lacks the interface,
    // which the null test below turns into an exception.
    Object o = com.sun.star.uno.UnoRuntime.queryInterface(
      new com.sun.star.uno.Type(
        "com.sun.star.graphic.XEmfParser", com.sun.star.uno.TypeClass.INTERFACE),
      instance);
    if (o != null) {
      return o;
    } else {
      throw new com.sun.star.uno.DeploymentException(
        "component context fails to supply service com.sun.star.graphic." +
        "EmfTools of type com.sun.star.graphic.XEmfParser",
        context);
    }
  }
}
