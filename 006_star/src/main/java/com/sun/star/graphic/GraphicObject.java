/*
 * Creates the GraphicObject service through the context's service manager and hands it back as an
 * XGraphicObject. The factory call passes an empty argument array. $castInstance then checks that
 * the object supports XGraphicObject, and both failure paths raise a DeploymentException tied to
 * the context.
 */
package com.sun.star.graphic;

import com.sun.star.uno.XComponentContext;

public final class GraphicObject {
  public static XGraphicObject create(XComponentContext context)
  {
    Object instance;
    com.sun.star.lang.XMultiComponentFactory factory =
      context.getServiceManager();
    // No constructor arguments are supplied, but the with-arguments factory method is still used,
    // so this array must stay non-null.
    java.lang.Object[] args = {
    };
    try {
      instance =
        factory.createInstanceWithArgumentsAndContext("com.sun.star.graphic.GraphicObject", args, context);
    } catch (com.sun.star.uno.Exception exception) {
      throw new com.sun.star.uno.DeploymentException(
        "component context fails to supply service com.sun.star.graphic.GraphicObject of type com.sun.star.graphic.XGraphicObject: " + exception.toString(), context);
    }
    return (XGraphicObject) $castInstance(instance, context);
  }

  private static Object $castInstance(Object instance, XComponentContext context)
  {
    // A null result means the created object does not offer XGraphicObject.
    Object obj = com.sun.star.uno.UnoRuntime.queryInterface(new com.sun.star.uno.Type("com.sun.star.graphic.XGraphicObject", com.sun.star.uno.TypeClass.INTERFACE), instance);
    if (obj != null) {
      return obj;
    } else {
      throw new com.sun.star.uno.DeploymentException(
        "component context fails to supply service com.sun.star.graphic.GraphicObject of type com.sun.star.graphic.XGraphicObject", context);
    }
  }
}
