/*
 * Bootstraps a fresh local component context and expects the syslog handler's static factory to
 * fail on it with a DeploymentException.
 */
package com.sun.star.logging;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.star.beans.NamedValue;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.uno.DeploymentException;
import org.junit.jupiter.api.Test;

class SyslogHandlerTest {

    @Test
    void contextWithoutTheServiceFailsWithDeploymentException() throws Exception {
        DeploymentException e = assertThrows(DeploymentException.class, () -> SyslogHandler.createWithSettings(
            Bootstrap.createInitialComponentContext(null), new NamedValue[] {new NamedValue("Facility", "user")}));
        // The message has to name the service the context could not supply; the message is also
        // passed as the assertion text, so a mismatch shows it.
        assertTrue(e.getMessage().startsWith("component context fails to supply service com.sun.star.logging.SyslogHandler"), e.getMessage());
    }
}
