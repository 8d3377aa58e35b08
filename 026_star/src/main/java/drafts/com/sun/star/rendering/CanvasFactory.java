/*
 * Creates the canvas factory service from a UNO component context: the context's service manager
 * instantiates the named service, and the result is queried for XMultiComponentFactory. The object
 * returned is a second factory, distinct from the service manager that built it. Each failure is
 * reported as a DeploymentException carrying the context: no service manager, an exception during
 * creation, or an instance lacking the interface.
 */
package drafts.com.sun.star.rendering;

import com.sun.star.uno.XComponentContext;

public final class CanvasFactory {
    /**
     * The steps run in a fixed order: fetch the service manager, create the instance, then query
     * its interface.
     */
    public static com.sun.star.lang.XMultiComponentFactory
        create(XComponentContext the_context) {
        com.sun.star.lang.XMultiComponentFactory the_factory
            = $getFactory(the_context);
        Object the_instance;
        try {
            // Any checked UNO exception thrown here is wrapped in an unchecked DeploymentException
            // that keeps the original exception's text.
            the_instance = the_factory.createInstanceWithContext(
                "drafts.com.sun.star.rendering.CanvasFactory", the_context);
        } catch (com.sun.star.uno.Exception the_exception) {
            throw new com.sun.star.uno.DeploymentException(
                ("component context fails to supply service "
                 + "drafts.com.sun.star.rendering.CanvasFactory" + " of type "
                 + "com.sun.star.lang.XMultiComponentFactory" + ": "
                 + the_exception.toString()),
                the_context);
        }
        // This cast cannot receive null, because $castInstance throws rather than return null.
        return (com.sun.star.lang.XMultiComponentFactory)
            $castInstance(the_instance, the_context);
    }

    private static com.sun.star.lang.XMultiComponentFactory $getFactory(
        com.sun.star.uno.XComponentContext the_context) {
        // A null service manager is turned into an exception here instead of failing later with a
        // NullPointerException.
        com.sun.star.lang.XMultiComponentFactory the_factory
            = the_context.getServiceManager();
        if (the_factory != null) {
            return the_factory;
        } else {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager",
                the_context);
        }
    }

    private static Object $castInstance(
        Object the_instance, com.sun.star.uno.XComponentContext the_context) {
        // The query uses a Type built from the interface name, and a null result means the
        // instance does not support XMultiComponentFactory.
        Object the_object = com.sun.star.uno.UnoRuntime.queryInterface
            (new com.sun.star.uno.Type(
                "com.sun.star.lang.XMultiComponentFactory",
                com.sun.star.uno.TypeClass.INTERFACE),
             the_instance);
        if (the_object != null) {
            return the_object;
        } else {
            throw new com.sun.star.uno.DeploymentException(
                ("component context fails to supply service "
                 + "drafts.com.sun.star.rendering.CanvasFactory" + " of type "
                 + "com.sun.star.lang.XMultiComponentFactory"),
                the_context);
        }
    }
}
