package com.sun.star.system;

import com.sun.star.uno.Type;
import com.sun.star.uno.TypeClass;
import com.sun.star.uno.UnoRuntime;

public final class SystemMailProvider {
    /** Creates an instance of the service.

        @throws com.sun.star.uno.DeploymentException if instantiating the service
            fails or if the new instance does not implement the required interface

        @param context the context to access the component context and
            the service manager from which to retrieve the instance; must not be null
     */
    public static com.sun.star.system.XSystemMailProvider create(
            com.sun.star.uno.XComponentContext context)
    {
        com.sun.star.lang.XMultiComponentFactory factory = getFactory(context);
        // The service is created with no constructor arguments.
        java.lang.Object[] args = new java.lang.Object[0];
        java.lang.Object inst;
        try {
            inst
                = factory.createInstanceWithArgumentsAndContext(
                    "com.sun.star.system.SystemMailProvider", args, context);
        } catch (com.sun.star.uno.Exception e) {
            // The checked UNO exception becomes an unchecked DeploymentException, keeping the
            // cause's text in the message.
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.system.SystemMailProvider"
                    + " of type com.sun.star.system.XSystemMailProvider: " + e.toString(), context);
        }
        return
            (com.sun.star.system.XSystemMailProvider) castInstance(inst, context);
    }

    /**
     * A null context throws NullPointerException here.
     */
    private static com.sun.star.lang.XMultiComponentFactory getFactory(
            com.sun.star.uno.XComponentContext context)
    {
        com.sun.star.lang.XMultiComponentFactory factory
            = context.getServiceManager();
        // Checked here so a context without a service manager gives a DeploymentException instead
        // of a NullPointerException at the create call.
        if (factory == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager", context);
        }
        return factory;
    }

    private static java.lang.Object castInstance(
        java.lang.Object inst, com.sun.star.uno.XComponentContext context)
    {
        // queryInterface yields null when the instance lacks the interface, so a created service
        // of the wrong type fails here rather than at a later call.
        Object casted = UnoRuntime.queryInterface(
            new Type("com.sun.star.system.XSystemMailProvider", TypeClass.INTERFACE), inst);
        if (casted == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.system.SystemMailProvider"
                    + " of type com.sun.star.system.XSystemMailProvider",
                context);
        }
        return casted;
    }
}
