package com.sun.star.comp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.fail;

import com.sun.star.awt.Key;
import com.sun.star.awt.KeyEvent;
import com.sun.star.awt.KeyModifier;
import com.sun.star.awt.MouseButton;
import com.sun.star.awt.MouseEvent;
import com.sun.star.awt.Size;
import com.sun.star.awt.XExtendedToolkit;
import com.sun.star.awt.XToolkitRobot;
import com.sun.star.awt.XVclContainer;
import com.sun.star.awt.XVclWindowPeer;
import com.sun.star.awt.XWindow;
import com.sun.star.awt.XWindow2;
import com.sun.star.beans.PropertyState;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertyAccess;
import com.sun.star.beans.XPropertySet;
import com.sun.star.document.XExporter;
import com.sun.star.drawing.LineStyle;
import com.sun.star.drawing.XDrawPagesSupplier;
import com.sun.star.drawing.XShape;
import com.sun.star.drawing.XShapes;
import com.sun.star.frame.XComponentLoader;
import com.sun.star.frame.XModel;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.ui.dialogs.XExecutableDialog;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import com.sun.star.view.XSelectionSupplier;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Needs the office (OFFICE_HOST, OFFICE_PORT; default 127.0.0.1:2002) started without --headless, on a display (Xvfb). */
class GraphicExportDialogTest {

    static XComponentContext ctx;
    static XMultiServiceFactory configProvider;
    static Object toolkit;

    @BeforeAll
    static void connect() throws Exception {
        ctx = ExportDialog.connect();
        configProvider = UnoRuntime.queryInterface(XMultiServiceFactory.class,
            ctx.getServiceManager().createInstanceWithContext("com.sun.star.configuration.ConfigurationProvider", ctx));
        toolkit = ctx.getServiceManager().createInstanceWithContext("com.sun.star.awt.Toolkit", ctx);
    }

    static ConfigurationAccess pngSettings() {
        return new ConfigurationAccess(configProvider, null, "Office.Common/Filter/Graphic/Export/PNG");
    }

    static PropertyValue value(String name, Object value) {
        return new PropertyValue(name, -1, value, PropertyState.DIRECT_VALUE);
    }

    /**
     * Does the office loader's part (media descriptor: a PNG export, the filter data and more), runs the component, hands the
     * dialog's controls to typing and presses the dialog's button from this thread.
     */
    static short execute(XPropertyAccess component, String button, PropertyValue[] filterData, Consumer<XWindow[]> typing,
            PropertyValue... more) throws Exception {
        component.setPropertyValues(Stream.concat(Stream.of(value("FilterName", "draw_png_Export"), value("FilterData", filterData)),
            Stream.of(more)).toArray(PropertyValue[]::new));
        FutureTask<Short> execution = new FutureTask<>(UnoRuntime.queryInterface(XExecutableDialog.class, component)::execute);
        new Thread(execution).start();
        XExtendedToolkit windows = UnoRuntime.queryInterface(XExtendedToolkit.class, toolkit);
        for (int tries = 0; !execution.isDone() && tries < 300; tries++) {
            for (int i = 0; i < windows.getTopWindowCount(); i++) {
                Object window = windows.getTopWindow(i);
                if (!UnoRuntime.queryInterface(XWindow2.class, window).isVisible()
                    || !"Export Options".equals(UnoRuntime.queryInterface(XVclWindowPeer.class, window).getProperty("Text")))
                    continue;
                XWindow[] controls = UnoRuntime.queryInterface(XVclContainer.class, window).getWindows();
                try {
                    typing.accept(controls);
                } catch (Throwable e) {
                    // an open modal dialog would take the next test's keys and clicks: end it first
                    press(controls, "Cancel", execution);
                    throw e;
                }
                return press(controls, button, execution);
            }
            Thread.sleep(100);
        }
        return fail("the export dialog did not show; is the office running without --headless?");
    }

    static short press(XWindow[] controls, String button, FutureTask<Short> execution) throws Exception {
        for (XWindow control : controls) {
            if (button.equals(String.valueOf(UnoRuntime.queryInterface(XVclWindowPeer.class, control).getProperty("Label")).replace("~", ""))) {
                // a click that comes while the office is busy can be lost: press again until the dialog ends
                for (int clicks = 0; clicks < 10 && !execution.isDone(); clicks++) {
                    try {
                        click(control);
                        return execution.get(3, TimeUnit.SECONDS);
                    } catch (TimeoutException | com.sun.star.uno.RuntimeException e) {
                    }
                }
                return execution.get(1, TimeUnit.SECONDS);
            }
        }
        return fail("the dialog has no button " + button);
    }

    static void click(XWindow control) {
        MouseEvent click = new MouseEvent(control, (short) 0, MouseButton.LEFT, 5, 5, 1, false);
        UnoRuntime.queryInterface(XToolkitRobot.class, toolkit).mousePress(click);
        UnoRuntime.queryInterface(XToolkitRobot.class, toolkit).mouseRelease(click);
        pause();
    }

    /** Presses the keys in the focused control of the dialog as the user would; digits and '.' type themselves. */
    static void type(XWindow control, int modifiers, short... keys) {
        for (short code : keys) {
            char c = code == Key.POINT ? '.' : code >= Key.NUM0 && code <= Key.NUM9 ? (char) ('0' + code - Key.NUM0) : 0;
            KeyEvent key = new KeyEvent(control, (short) modifiers, code, c, (short) 0);
            UnoRuntime.queryInterface(XToolkitRobot.class, toolkit).keyPress(key);
            UnoRuntime.queryInterface(XToolkitRobot.class, toolkit).keyRelease(key);
            pause();
        }
    }

    /**
     * Enters a value in a unit as a user does, a step at a time, as the office can lose a key or click that comes while it is
     * busy: into the field, on with TAB to its unit list, up to its first entry and down to the unit's, back into the field,
     * all its text selected, the value typed (digits and '.').
     */
    static void enter(XWindow field, XWindow units, int unit, String value) {
        click(field);
        type(field, 0, Key.TAB);
        for (int i = 0; i < 6 + unit; i++)
            type(units, 0, i < 6 ? Key.UP : Key.DOWN);
        click(field);
        type(field, KeyModifier.MOD1, Key.A);
        for (char c : value.toCharArray())
            type(field, 0, c == '.' ? Key.POINT : (short) (Key.NUM0 + c - '0'));
    }

    static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Types until the dialog's message (control 21) tells the memory the picture needs, up to 30 seconds: the dialog hears of each
     * key after the office has shown it, and one that comes while it rewrites its controls is lost, as a user's quick key can be.
     */
    static void typeUntil(XWindow message, String memory, Runnable typing) {
        for (int tries = 0; ; tries++) {
            String text = String.valueOf(UnoRuntime.queryInterface(XVclWindowPeer.class, message).getProperty("Text"));
            if (text.contains("about " + memory + " of"))
                return;
            if (tries == 300)
                fail("the dialog never told of " + memory + ": " + text);
            if (tries % 20 == 0)
                typing.run();
            pause();
        }
    }

    static Map<String, Object> filterData(XPropertyAccess component) {
        return Arrays.stream((PropertyValue[]) component.getPropertyValues()[1].Value).collect(Collectors.toMap(p -> p.Name, p -> p.Value));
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
            assertEquals(1, execute(component, "OK", new PropertyValue[] {value("Compression", 9)}, controls -> {}));
            Map<String, Object> filterData = filterData(component);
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

        assertEquals(0, execute(component, "Cancel", filterData, controls -> {}));
        assertSame(filterData, component.getPropertyValues()[1].Value);
        assertEquals(compression, pngSettings().getPropertyValue("Compression", null));
    }

    @Test
    void aResolutionInPixelsPerCmIsConvertedToPixelsPerInch() throws Exception {
        XPropertyAccess component = component();
        // controls 9 and 10 are the resolution's field and unit list: pixels/cm, then 37 (777 x 1098 pixels) and 37.8 (96 pixels/inch)
        assertEquals(1, execute(component, "OK", new PropertyValue[0], controls -> {
            typeUntil(controls[21], "2,44 MB", () -> enter(controls[9], controls[10], 1, "37"));
            typeUntil(controls[21], "2,55 MB", () -> enter(controls[9], controls[10], 1, "37.8"));
        }));
        assertEquals(793, filterData(component).get("PixelWidth"));
        assertEquals(1122, filterData(component).get("PixelHeight"));
    }

    @Test
    void aSelectionOfOneShapeHasTheShapesSize() throws Exception {
        XComponent document = UnoRuntime.queryInterface(XComponentLoader.class, ctx.getServiceManager().createInstanceWithContext(
            "com.sun.star.frame.Desktop", ctx)).loadComponentFromURL("private:factory/scalc", "_blank", 0, new PropertyValue[] {value("Hidden", true)});
        try {
            XShape shape = UnoRuntime.queryInterface(XShape.class,
                UnoRuntime.queryInterface(XMultiServiceFactory.class, document).createInstance("com.sun.star.drawing.RectangleShape"));
            // without a line the office's bounds are one unit larger than the size: 2540 x 5080, 1 x 2 inches
            shape.setSize(new Size(2539, 5079));
            UnoRuntime.queryInterface(XPropertySet.class, shape).setPropertyValue("LineStyle", LineStyle.NONE);
            UnoRuntime.queryInterface(XShapes.class, UnoRuntime.queryInterface(XDrawPagesSupplier.class, document).getDrawPages().getByIndex(0)).add(shape);
            UnoRuntime.queryInterface(XSelectionSupplier.class, UnoRuntime.queryInterface(XModel.class, document).getCurrentController()).select(shape);
            XPropertyAccess component = component();
            UnoRuntime.queryInterface(XExporter.class, component).setSourceDocument(document);

            assertEquals(1, execute(component, "OK", new PropertyValue[0], controls -> {}, value("SelectionOnly", true)));
            assertEquals(96, filterData(component).get("PixelWidth"));
            assertEquals(192, filterData(component).get("PixelHeight"));
        } finally {
            document.dispose();
        }
    }

    @Test
    void aWidthInPointsIsConvertedToCentimetres() throws Exception {
        XPropertyAccess component = component();
        // controls 4 and 5 are the width's field and unit list: points, then 100 pt (133 x 188 pixels at 96 pixels/inch)
        assertEquals(1, execute(component, "OK", new PropertyValue[0], controls -> {
            typeUntil(controls[21], "73,25 kB", () -> enter(controls[4], controls[5], 4, "100"));
        }));
        assertEquals(133, filterData(component).get("PixelWidth"));
        assertEquals(188, filterData(component).get("PixelHeight"));
    }
}
