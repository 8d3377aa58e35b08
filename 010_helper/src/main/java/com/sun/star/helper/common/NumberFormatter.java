/*
 * Wraps the office's NumberFormatter service, attached to one document's number formats supplier.
 * It also uses that supplier to give a form text control the standard logical format. The
 * constructor attaches the supplier right after creating the service. The supplier is kept in a
 * field so the control can point at the same formats collection the format key came from.
 */
package com.sun.star.helper.common;

import com.sun.star.awt.XControl;
import com.sun.star.awt.XTextComponent;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XModel;
import com.sun.star.lang.Locale;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.NumberFormat;
import com.sun.star.util.XNumberFormatTypes;
import com.sun.star.util.XNumberFormatsSupplier;
import com.sun.star.util.XNumberFormatter;

/**
 * The office's number formatter on the number formats of a document.
 */
public class NumberFormatter
{
    /**
     * The formats collection that the format keys refer to. A key number names a format only
     * within its own supplier.
     */
    private final XNumberFormatsSupplier m_xSupplier;
    private final XNumberFormatter m_xFormatter;

    public NumberFormatter(XMultiServiceFactory xMSF, XNumberFormatsSupplier xSupplier)
        throws com.sun.star.uno.Exception
    {
        m_xSupplier = xSupplier;
        m_xFormatter = (XNumberFormatter) UnoRuntime.queryInterface(XNumberFormatter.class,
            xMSF.createInstance("com.sun.star.util.NumberFormatter"));
        // From here on, the formatter works with this document's formats rather than some other
        // set.
        m_xFormatter.attachNumberFormatsSupplier(xSupplier);
    }

    /** The formatter on the number formats of the document model. */
    public NumberFormatter(XMultiServiceFactory xMSF, XModel xModel)
        throws com.sun.star.uno.Exception
    {
        // The model must offer number formats, because queryInterface yields null for an interface
        // the object does not support.
        this(xMSF, (XNumberFormatsSupplier) UnoRuntime.queryInterface(XNumberFormatsSupplier.class, xModel));
    }

    /**
     * Gives the formatted field the standard logical (boolean) format of the document's number
     * formats, in the office's default locale.
     */
    public void setStandardLogicalFormatKey(XTextComponent xTextComponent)
        throws com.sun.star.uno.Exception
    {
        XNumberFormatTypes xTypes = (XNumberFormatTypes) UnoRuntime.queryInterface(
            XNumberFormatTypes.class, m_xSupplier.getNumberFormats());
        // Asks the document's formats for the key of the standard format of the logical type.
        int nKey = xTypes.getStandardFormat(NumberFormat.LOGICAL, new Locale());
        XControl xControl = (XControl) UnoRuntime.queryInterface(XControl.class, xTextComponent);
        // The format settings are properties of the control's model, not of the control itself.
        XPropertySet xModel = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xControl.getModel());
        // The supplier is set before the key, since the key number is read against the supplier's
        // formats collection.
        xModel.setPropertyValue("FormatsSupplier", m_xSupplier);
        xModel.setPropertyValue("FormatKey", new Integer(nKey));
    }
}
