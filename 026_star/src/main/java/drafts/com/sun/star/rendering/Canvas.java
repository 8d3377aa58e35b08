/*
 * Obtains a canvas from a UNO component context: create asks the context's service manager to
 * instantiate the named service, then queries the result for the XCanvas interface. Each failure
 * along the way is reported as a DeploymentException that carries the context: a missing service
 * manager, a creation exception, or an instance without that interface.
 */
package drafts.com.sun.star.rendering;

import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.uno.XComponentContext;

public final class Canvas {
    /**
     * The steps run in a fixed order: fetch the factory, create the instance, then query its
     * interface.
     */
    public static XCanvas create(XComponentContext the_context) {
        XMultiComponentFactory the_factory = $getFactory(the_context);
        Object the_instance;
        try {
            // Any checked UNO exception from creation is rethrown as an unchecked
            // DeploymentException, with the original exception's text appended.
            the_instance = the_factory.createInstanceWithContext(
                "drafts.com.sun.star.rendering.Canvas", the_context);
        } catch (com.sun.star.uno.Exception the_exception) {
            throw new com.sun.star.uno.DeploymentException(
                ("component context fails to supply service "
                 + "drafts.com.sun.star.rendering.Canvas" + " of type "
                 + "drafts.com.sun.star.rendering.XCanvas" + ": "
                 + the_exception.toString()),
                the_context);
        }
        // This cast cannot receive null, because $castInstance throws instead of returning null.
        return (XCanvas) $castInstance(the_instance, the_context);
    }

    private static XMultiComponentFactory $getFactory(
        XComponentContext the_context) {
        // A context without a service manager returns null here, and it is reported now rather
        // than as a NullPointerException later.
        XMultiComponentFactory the_factory = the_context.getServiceManager();
        if (the_factory != null) {
            return the_factory;
        } else {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager",
                the_context);
        }
    }

    private static Object $castInstance(Object the_instance,
                                        XComponentContext the_context) {
        // queryInterface yields null when the instance does not offer XCanvas, and that null
        // becomes the exception below.
        Object the_object = com.sun.star.uno.UnoRuntime.queryInterface
            (new com.sun.star.uno.Type(
                "drafts.com.sun.star.rendering.XCanvas",
                com.sun.star.uno.TypeClass.INTERFACE),
             the_instance);
        if (the_object != null) {
            return the_object;
        } else {
            throw new com.sun.star.uno.DeploymentException(
                ("component context fails to supply service "
                 + "drafts.com.sun.star.rendering.Canvas" + " of type "
                 + "drafts.com.sun.star.rendering.XCanvas"),
                the_context);
        }
    }
}
