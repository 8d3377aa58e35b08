/*
 * Obtains an XFontVariations implementation from a component context. create asks the context's
 * service manager for the named service, then $castInstance queries that object for the interface.
 * Both failure paths throw the unchecked UNO DeploymentException, carrying the context.
 */
package com.sun.star.awt;

public final class FontVariations {
    public static com.sun.star.awt.XFontVariations create(
        com.sun.star.uno.XComponentContext the_context)
    {
        com.sun.star.lang.XMultiComponentFactory the_factory
            = the_context.getServiceManager();
        java.lang.Object the_service;
        // Checked UNO exceptions from instance creation are rethrown as a DeploymentException with
        // the original message appended, so callers need no throws clause.
        try {
            the_service = the_factory.createInstanceWithContext(
                "com.sun.star.awt.FontVariations", the_context);
        } catch (com.sun.star.uno.Exception the_exception) {
            String the_message = the_exception.toString();
            throw new com.sun.star.uno.DeploymentException(
                ("component context fails to supply service" +
                 " com.sun.star.awt.FontVariations of" +
                 " type com.sun.star.awt.XFontVariations: " + the_message), the_context);
        }
        return
            (com.sun.star.awt.XFontVariations) $castInstance(the_service, the_context);
    }

    private static java.lang.Object $castInstance(java.lang.Object the_instance,
                                                  com.sun.star.uno.XComponentContext the_context)
    {
        // queryInterface returns null when the object does not provide XFontVariations; that case
        // falls through to the exception below.
        java.lang.Object the_result = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.awt.XFontVariations",
                com.sun.star.uno.TypeClass.INTERFACE),
            the_instance);
        if (the_result != null) {
            return the_result;
        }
        throw new com.sun.star.uno.DeploymentException(
            ("component context fails to supply service" +
             " com.sun.star.awt.FontVariations of" +
             " type com.sun.star.awt.XFontVariations"), the_context);
    }
}
