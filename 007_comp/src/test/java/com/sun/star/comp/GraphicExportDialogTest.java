package com.sun.star.comp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.fail;

import com.sun.star.awt.MouseButton;
import com.sun.star.awt.MouseEvent;
import com.sun.star.awt.XExtendedToolkit;
import com.sun.star.awt.XToolkitRobot;
import com.sun.star.awt.XVclContainer;
import com.sun.star.awt.XVclWindowPeer;
import com.sun.star.awt.XWindow;
import com.sun.star.awt.XWindow2;
import com.sun.star.beans.PropertyState;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertyAccess;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.ui.dialogs.XExecutableDialog;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Needs the office (OFFICE_HOST, OFFICE_PORT; default 127.0.0.1:2002) started without --headless, on a display (Xvfb). */
class GraphicExportDialogTest {

    static XComponentContext ctx;
    static XMultiServiceFactory configProvider;

    @BeforeAll
    static void connect() throws Exception {
        ctx = ExportDialog.connect();
        configProvider = UnoRuntime.queryInterface(XMultiServiceFactory.class,
            ctx.getServiceManager().createInstanceWithContext("com.sun.star.configuration.ConfigurationProvider", ctx));
    }

    static ConfigurationAccess pngSettings() {
        return new ConfigurationAccess(configProvider, null, "Office.Common/Filter/Graphic/Export/PNG");
    }

    static PropertyValue value(String name, Object value) {
        return new PropertyValue(name, -1, value, PropertyState.DIRECT_VALUE);
    }

    /** Does the office loader's part, runs the component for a PNG export and presses the dialog's button from this thread. */
    static short execute(XPropertyAccess component, String button, PropertyValue[] filterData) throws Exception {
        component.setPropertyValues(new PropertyValue[] {value("FilterName", "draw_png_Export"), value("FilterData", filterData)});
        FutureTask<Short> execution = new FutureTask<>(UnoRuntime.queryInterface(XExecutableDialog.class, component)::execute);
        new Thread(execution).start();
        Object toolkit = ctx.getServiceManager().createInstanceWithContext("com.sun.star.awt.Toolkit", ctx);
        XExtendedToolkit windows = UnoRuntime.queryInterface(XExtendedToolkit.class, toolkit);
        for (int tries = 0; !execution.isDone() && tries < 300; tries++) {
            for (int i = 0; i < windows.getTopWindowCount(); i++) {
                Object window = windows.getTopWindow(i);
                if (!UnoRuntime.queryInterface(XWindow2.class, window).isVisible()
                    || !"Export Options".equals(UnoRuntime.queryInterface(XVclWindowPeer.class, window).getProperty("Text")))
                    continue;
                for (XWindow control : UnoRuntime.queryInterface(XVclContainer.class, window).getWindows()) {
                    if (button.equals(String.valueOf(UnoRuntime.queryInterface(XVclWindowPeer.class, control).getProperty("Label")).replace("~", ""))) {
                        MouseEvent click = new MouseEvent(control, (short) 0, MouseButton.LEFT, 5, 5, 1, false);
                        UnoRuntime.queryInterface(XToolkitRobot.class, toolkit).mousePress(click);
                        UnoRuntime.queryInterface(XToolkitRobot.class, toolkit).mouseRelease(click);
                        return execution.get(30, TimeUnit.SECONDS);
                    }
                }
            }
            Thread.sleep(100);
        }
        return fail("the export dialog did not show; is the office running without --headless?");
    }

    static XPropertyAccess component() throws Exception {
        return UnoRuntime.queryInterface(XPropertyAccess.class,
            GraphicExportDialog.__getComponentFactory(GraphicExportDialog.class.getName()).createInstanceWithContext(ctx));
    }

    @Test
    void okReturnsTheFilterDataTheDialogComputedAndStoresTheSettings() throws Exception {
        Object compression = pngSettings().getPropertyValue("Compression", null);
        XPropertyAccess component = component();
        try {
            assertEquals(1, execute(component, "OK", new PropertyValue[] {value("Compression", 9)}));
            PropertyValue[] result = component.getPropertyValues();
            Map<String, Object> filterData = Arrays.stream((PropertyValue[]) result[result.length - 1].Value)
                .collect(Collectors.toMap(p -> p.Name, p -> p.Value));
            // no document: an A4 page (21 x 29.7 cm) at 96 pixels/inch
            assertEquals(793, filterData.get("PixelWidth"));
            assertEquals(1122, filterData.get("PixelHeight"));
            assertEquals(9, filterData.get("Compression"));
            assertEquals(9, pngSettings().getPropertyValue("Compression", null));
        } finally {
            ConfigurationAccess settings = pngSettings();
            settings.setPropertyValue("Compression", compression);
            settings.commit();
        }
    }

    @Test
    void cancelReturnsZeroAndLeavesTheSettings() throws Exception {
        Object compression = pngSettings().getPropertyValue("Compression", null);
        PropertyValue[] filterData = {value("Compression", compression.equals(1) ? 2 : 1)};
        XPropertyAccess component = component();

        assertEquals(0, execute(component, "Cancel", filterData));
        assertSame(filterData, component.getPropertyValues()[1].Value);
        assertEquals(compression, pngSettings().getPropertyValue("Compression", null));
    }
}
