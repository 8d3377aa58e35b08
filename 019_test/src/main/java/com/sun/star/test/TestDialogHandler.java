/*
 * Obtains an XTestDialogHandler service instance from a UNO component context. create takes the
 * service manager from getFactory, asks it to instantiate the service by name with the same
 * context, then passes the result to castInstance to get the interface. Three failures are
 * reported as DeploymentException carrying the context: a missing service manager, a UNO exception
 * during creation, or an instance that lacks the interface.
 */
package com.sun.star.test;

public final class TestDialogHandler {
    public static com.sun.star.test.XTestDialogHandler create(
                com.sun.star.uno.XComponentContext the_context)
            throws com.sun.star.uno.DeploymentException {
        com.sun.star.lang.XMultiComponentFactory the_factory = getFactory(
                    the_context);
        Object the_instance;
        try {
            // Checked UNO exceptions from creation are rethrown as DeploymentException, with the
            // cause's toString appended so its message is kept.
            the_instance = the_factory.createInstanceWithContext("com.sun.star.test.TestDialogHandler",
                        the_context);
        } catch (com.sun.star.uno.Exception the_exception) {
            throw new com.sun.star.uno.DeploymentException(
                        "component context fails to supply service com.sun.star.test.TestDialogHandler of type com.sun.star.test.XTestDialogHandler: " +
                        the_exception.toString(), the_context);
        }
        // The cast holds because castInstance returns only a non-null result of querying for
        // XTestDialogHandler.
        return (com.sun.star.test.XTestDialogHandler) castInstance(
                    the_instance, the_context);
    }

    private static com.sun.star.lang.XMultiComponentFactory getFactory(
                com.sun.star.uno.XComponentContext the_context)
            throws com.sun.star.uno.DeploymentException {
        com.sun.star.lang.XMultiComponentFactory the_factory
            = the_context.getServiceManager();
        // A context with no service manager fails here, before any instantiation is attempted.
        if (the_factory == null) {
            throw new com.sun.star.uno.DeploymentException(
                        "component context fails to supply service manager",
                        the_context);
        }
        return the_factory;
    }

    private static Object castInstance(Object the_instance,
                                       com.sun.star.uno.XComponentContext
                                       the_context)
            throws com.sun.star.uno.DeploymentException {
        // The interface type is built from its name with TypeClass.INTERFACE, and queryInterface
        // yields null when the instance does not support it.
        Object the_interface = com.sun.star.uno.UnoRuntime.queryInterface(new com.sun.star.uno.Type("com.sun.star.test.XTestDialogHandler", com.sun.star.uno.TypeClass.INTERFACE),
                    the_instance);
        if (the_interface == null) {
            throw new com.sun.star.uno.DeploymentException(
                        "component context fails to supply service com.sun.star.test.TestDialogHandler of type com.sun.star.test.XTestDialogHandler",
                        the_context);
        }
        return the_interface;
    }
}
