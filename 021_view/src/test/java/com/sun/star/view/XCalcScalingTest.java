/*
 * Pins XCalcScaling's methods, as the UNO runtime describes them, to a fixed string.
 */
package com.sun.star.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.star.lib.uno.typedesc.TypeDescription;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class XCalcScalingTest {

    /** The UNO runtime's view of an interface's own methods, in UNO order: "[oneway ]return name(in types)". */
    static String methods(Class<?> c) {
        // Only in-parameter types are printed, joined by "," with no spaces, so the expected text
        // must keep that form.
        return Arrays.stream(TypeDescription.getTypeDescription(c).getMethodDescriptions())
            .map(m -> (m.isOneway() ? "oneway " : "") + m.getReturnSignature().getTypeName() + " " + m.getName() + "("
                + Arrays.stream(m.getInSignature()).map(TypeDescription::getTypeName).collect(Collectors.joining(",")) + ")")
            .collect(Collectors.joining("; "));
    }

    @Test
    void matchesItsDeclaredMethods() {
        // A single method is expected: it takes a UNO long, which is a Java int, and returns any.
        assertEquals("any getCalcScaling(long)",
            methods(XCalcScaling.class));
    }
}
