/*
 * Connects to a running office over a URP socket and checks that the Java service constructors
 * create working services there. Each assertion calls one method on a newly created service and
 * compares the result with a known answer. The test then compares XReportComponent's Java type
 * description with the office's own, member by member. setting supplies the host and port.
 */
package com.sun.star.linguistic2;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sun.star.bridge.UnoUrlResolver;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.container.XHierarchicalNameAccess;
import com.sun.star.geometry.RealPoint2D;
import com.sun.star.graphic.EmfTools;
import com.sun.star.graphic.GraphicObject;
import com.sun.star.i18n.LocaleData2;
import com.sun.star.i18n.NativeNumberMode;
import com.sun.star.i18n.NativeNumberSupplier2;
import com.sun.star.lang.Locale;
import com.sun.star.lib.uno.typedesc.MethodDescription;
import com.sun.star.lib.uno.typedesc.TypeDescription;
import com.sun.star.logging.LogLevel;
import com.sun.star.logging.LogRecord;
import com.sun.star.logging.SimpleTextFormatter;
import com.sun.star.reflection.XInterfaceMemberTypeDescription;
import com.sun.star.reflection.XInterfaceTypeDescription2;
import com.sun.star.report.XReportComponent;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import com.sun.star.util.DateTime;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** Needs the office (OFFICE_HOST, OFFICE_PORT; default 127.0.0.1:2002). */
class OfficeServicesTest {

    /**
     * A system property wins over an environment variable of the same name, and the fallback
     * applies only when neither is set; for example, -DOFFICE_PORT=2003 overrides OFFICE_PORT from
     * the environment.
     */
    static String setting(String name, String fallback) {
        return System.getProperty(name, System.getenv().getOrDefault(name, fallback));
    }

    @Test
    void serviceConstructorsCreateTheOfficeServices() throws Exception {
        XComponentContext ctx = UnoRuntime.queryInterface(XComponentContext.class, UnoUrlResolver.create(Bootstrap.createInitialComponentContext(null))
            .resolve("uno:socket,host=" + setting("OFFICE_HOST", "127.0.0.1") + ",port=" + setting("OFFICE_PORT", "2002") + ";urp;StarOffice.ComponentContext"));
        Locale en = new Locale("en", "US", "");
        assertEquals("one hundred twenty-three", NumberText.create(ctx).getNumberText("123", en));
        assertEquals("\u0661\u0662\u0663", NativeNumberSupplier2.create(ctx).getNativeNumberString("123", new Locale("ar", "EG", ""), NativeNumberMode.NATNUM1));
        assertEquals("Germany", LocaleData2.create(ctx).getLanguageCountryInfo(new Locale("de", "DE", "")).CountryDefaultName);
        // The expected text is the message followed by a line break, so the record's other fields
        // must not appear in the formatter's output.
        assertEquals("hello\n", SimpleTextFormatter.create(ctx).format(new LogRecord("l", "C", "m", "hello", new DateTime(), 1, "1", LogLevel.INFO)));
        // A newly created GraphicObject holds no graphic, so null is the expected answer.
        assertNull(GraphicObject.create(ctx).getGraphic());
        // There is no result to compare; the test only requires that the remote call completes
        // without an exception.
        EmfTools.create(ctx).setSizeHint(new RealPoint2D(10, 10));

        // XReportComponent as the office knows it: same attributes in the same order, after the same inherited methods
        XInterfaceMemberTypeDescription[] office = UnoRuntime.queryInterface(XInterfaceTypeDescription2.class,
            UnoRuntime.queryInterface(XHierarchicalNameAccess.class, ctx.getValueByName("/singletons/com.sun.star.reflection.theTypeDescriptionManager"))
                .getByHierarchicalName("com.sun.star.report.XReportComponent")).getMembers();
        // In the Java binding each attribute appears as accessor methods, a get and, for a
        // writable one, a set.
        MethodDescription[] java = TypeDescription.getTypeDescription(XReportComponent.class).getMethodDescriptions();
        // The office's position for the first own member must equal the Java index of the first
        // method, so both sides count the same inherited methods before it.
        assertEquals(office[0].getPosition(), java[0].getIndex());
        // Keeping only the get accessors and removing the prefix turns them back into attribute
        // names; for example, getX yields X. The names are joined in order, so a reordered
        // attribute fails too.
        assertEquals(Arrays.stream(office).map(XInterfaceMemberTypeDescription::getMemberName).collect(joining(" ")),
            Arrays.stream(java).map(MethodDescription::getName).filter(n -> n.startsWith("get")).map(n -> n.substring(3)).collect(joining(" ")));
    }
}
