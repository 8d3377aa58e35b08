/*
 * Asks the UNO Java runtime to describe XSystemMailProvider and checks it is an interface whose
 * supertype is XInterface. It then calls SystemMailProvider.create with a context from
 * Bootstrap.createInitialComponentContext(null) and expects a DeploymentException.
 */
package com.sun.star.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.lib.uno.typedesc.TypeDescription;
import com.sun.star.uno.DeploymentException;
import com.sun.star.uno.TypeClass;
import org.junit.jupiter.api.Test;

class SystemMailProviderTest {
    @Test
    void createFailsWhereTheServiceIsMissing() throws Exception {
        TypeDescription td = TypeDescription.getTypeDescription(XSystemMailProvider.class);
        assertEquals(TypeClass.INTERFACE, td.getTypeClass());
        assertEquals("com.sun.star.uno.XInterface", td.getSuperType().getTypeName());
        DeploymentException e = assertThrows(DeploymentException.class,
            () -> SystemMailProvider.create(Bootstrap.createInitialComponentContext(null)));
        // The exception message must name the interface that was asked for; the message is also
        // passed to the assertion, so a failure shows the whole text.
        assertTrue(e.getMessage().contains("com.sun.star.system.XSystemMailProvider"), e.getMessage());
    }
}
