/*
 * Looks up the NumberText service in the context's service manager and returns it as an
 * XNumberText. The instance comes back as a plain Object, so $castInstance queries it for
 * XNumberText before create casts the result. A failed creation and a failed query each throw a
 * DeploymentException. Only the first of these appends the cause's text.
 */
package com.sun.star.linguistic2;

public final class NumberText
{
    public static XNumberText create( com.sun.star.uno.XComponentContext the_context )
    {
        Object                              the_instance;
        com.sun.star.lang.XMultiComponentFactory     the_factory;

        the_factory = the_context.getServiceManager();
        try {
           the_instance = the_factory.createInstanceWithContext("com.sun.star.linguistic2.NumberText", the_context );
        } catch ( com.sun.star.uno.Exception the_exception ) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.linguistic2.NumberText of type com.sun.star.linguistic2.XNumberText: " + the_exception.toString(),
                the_context );
        }

        // The cast cannot fail here, since $castInstance either returns an object supporting
        // XNumberText or throws.
        return (XNumberText) $castInstance( the_instance, the_context );
    }

    private static Object $castInstance(
        Object instance, com.sun.star.uno.XComponentContext context
    )
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type( "com.sun.star.linguistic2.XNumberText", com.sun.star.uno.TypeClass.INTERFACE), instance  );
        if ( o != null )
            return o;
        throw new com.sun.star.uno.DeploymentException(
            "component context fails to supply service com.sun.star.linguistic2.NumberText of type com.sun.star.linguistic2.XNumberText",
            context );
    }
    
}
