/*
 * Pins XTestDialogHandler's methods, as the UNO runtime sees them, to a fixed string. Any change
 * of name, order, oneway flag, return type or in-parameter type makes the test fail.
 */
package com.sun.star.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.star.lib.uno.typedesc.TypeDescription;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class XTestDialogHandlerTest {

    /** The UNO runtime's view of an interface's own methods, in UNO order: "[oneway ]return name(in types)". */
    static String methods(Class<?> c) {
        // Only the in signature is printed, so out parameters leave no trace. Methods are joined
        // by "; " and parameter types by "," with no spaces, and the expected string must follow
        // that exact form.
        return Arrays.stream(TypeDescription.getTypeDescription(c).getMethodDescriptions())
            .map(m -> (m.isOneway() ? "oneway " : "") + m.getReturnSignature().getTypeName() + " " + m.getName() + "("
                + Arrays.stream(m.getInSignature()).map(TypeDescription::getTypeName).collect(Collectors.joining(",")) + ")")
            .collect(Collectors.joining("; "));
    }

    @Test
    void matchesItsDeclaredMethods() {
        // Four methods are expected in this order; handleEvent takes no in parameters.
        assertEquals("string createDialog(string,com.sun.star.frame.XModel,com.sun.star.frame.XFrame); void copyText(com.sun.star.awt.XDialog,any); "
            + "void handleEvent(); void handleEventWithArguments(com.sun.star.awt.XDialog,any)",
            methods(XTestDialogHandler.class));
    }
}
