/*
 * Builds the NativeNumberSupplier2 service with the context's service manager and returns it typed
 * as XNativeNumberSupplier2. create performs the lookup by name and wraps any UNO exception.
 * $castInstance performs the interface query and rejects a null answer. Either error is reported
 * as a DeploymentException holding the context.
 */
package com.sun.star.i18n;

public final class NativeNumberSupplier2
{
    public static XNativeNumberSupplier2 create( com.sun.star.uno.XComponentContext the_context )
    {
        Object                              the_instance;
        com.sun.star.lang.XMultiComponentFactory     the_factory;

        // Because the context is dereferenced here, a null context fails with a
        // NullPointerException before any service lookup happens.
        the_factory = the_context.getServiceManager();
        try {
           the_instance = the_factory.createInstanceWithContext("com.sun.star.i18n.NativeNumberSupplier2", the_context );
        } catch ( com.sun.star.uno.Exception the_exception ) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.i18n.NativeNumberSupplier2 of type com.sun.star.i18n.XNativeNumberSupplier2: " + the_exception.toString(),
                the_context );
        }

        return (XNativeNumberSupplier2) $castInstance( the_instance, the_context );
    }

    private static Object $castInstance(
        Object instance, com.sun.star.uno.XComponentContext context
    )
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type( "com.sun.star.i18n.XNativeNumberSupplier2", com.sun.star.uno.TypeClass.INTERFACE), instance  );
        // Only a non-null query result is returned; otherwise control falls through to the throw.
        if ( o != null )
            return o;
        throw new com.sun.star.uno.DeploymentException(
            "component context fails to supply service com.sun.star.i18n.NativeNumberSupplier2 of type com.sun.star.i18n.XNativeNumberSupplier2",
            context );
    }
    
}
