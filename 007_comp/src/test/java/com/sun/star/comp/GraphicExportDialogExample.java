package com.sun.star.comp;

import com.sun.star.beans.PropertyState;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertyAccess;
import com.sun.star.ui.dialogs.XExecutableDialog;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

/**
 * Does the office loader's part for the GraphicExportDialog component: the context of the office
 * on OFFICE_HOST/OFFICE_PORT (default 127.0.0.1:2002), the factory from
 * GraphicExportDialog.__getComponentFactory, an instance with the office's context, a PNG export's
 * media descriptor, execute() (press OK or Cancel in the dialog), then the descriptor it returns.
 */
public class GraphicExportDialogExample {

    public static void main(String[] args) throws Exception {
        XComponentContext ctx = ExportDialog.connect();
        Object component = GraphicExportDialog.__getComponentFactory(GraphicExportDialog.class.getName()).createInstanceWithContext(ctx);

        XPropertyAccess descriptor = UnoRuntime.queryInterface(XPropertyAccess.class, component);
        descriptor.setPropertyValues(new PropertyValue[] {
            new PropertyValue("FilterName", -1, "draw_png_Export", PropertyState.DIRECT_VALUE),
            new PropertyValue("FilterData", -1, new PropertyValue[] {
                new PropertyValue("Compression", -1, 6, PropertyState.DIRECT_VALUE) }, PropertyState.DIRECT_VALUE) });
        System.out.println("execute() = " + UnoRuntime.queryInterface(XExecutableDialog.class, component).execute());
        for (PropertyValue value : descriptor.getPropertyValues()) {
            if (value.Value instanceof PropertyValue[]) {
                for (PropertyValue data : (PropertyValue[]) value.Value)
                    System.out.println(value.Name + "/" + data.Name + " = " + data.Value);
            } else {
                System.out.println(value.Name + " = " + value.Value);
            }
        }
        System.exit(0);
    }
}
