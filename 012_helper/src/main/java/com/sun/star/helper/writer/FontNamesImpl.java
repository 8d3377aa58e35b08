/*
 * Builds, once at construction, a list of the distinct font names reported by a screen-compatible
 * device from the office toolkit, and serves that list as a 1-based collection. Item accepts
 * either a string key, which is handed to getItemByName, or a numeric key, which is converted by
 * NumericalHelper and looked up by getItemByIndex. If the service factory or the toolkit cannot be
 * obtained, the list stays null and Count returns 0.
 */
package com.sun.star.helper.writer;

import com.sun.star.awt.FontDescriptor;
import com.sun.star.awt.XToolkit;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;

/**
 *   Wrapper class implementing functionality for fontnames access.
 */
public class FontNamesImpl extends HelperInterfaceAdaptor implements XFontNames {

    /**
     * Every descriptor from the device; several can carry the same name, which is why the name
     * list is filtered.
     */
    FontDescriptor[] m_aFontDescriptor;
    /**
     * Distinct names in first-seen order; null when the toolkit could not be reached.
     */
    java.util.ArrayList m_aFontNameList;

    /** Creates a new instance of FontNamesImpl
     * @param parent the parent adaptor
     * @throws com.sun.star.script.BasicErrorException 
     */
    public FontNamesImpl(HelperInterfaceAdaptor parent) throws com.sun.star.script.BasicErrorException {
        super("com.sun.star.helper.writer.FontNamesImpl", parent);

        com.sun.star.lang.XMultiServiceFactory oXMSF = ApplicationImpl.getXMultiServiceFactory();
        Object oToolkit = null;

        if (oXMSF != null) {
            try {
                oToolkit = oXMSF.createInstance("com.sun.star.awt.Toolkit");
            } catch (com.sun.star.uno.Exception e) {
                DebugHelper.writeInfo("Can't create com.sun.star.awt.Toolkit");
            }
            if (oToolkit != null) {
                com.sun.star.awt.XToolkit oXToolkit =
                        (com.sun.star.awt.XToolkit) com.sun.star.uno.UnoRuntime.queryInterface(XToolkit.class
                        , oToolkit);
                if (oXToolkit != null) {
                    com.sun.star.awt.XDevice oXDevice =
                            oXToolkit.createScreenCompatibleDevice(0, 0);
                    m_aFontDescriptor = oXDevice.getFontDescriptors();
                    m_aFontNameList = new java.util.ArrayList();

                    for (int i = 0; i < m_aFontDescriptor.length; ++i) {
                        String aFontName = m_aFontDescriptor[i].Name;
                        // The contains check keeps only the first occurrence of each name, so list
                        // positions follow the device's order.
                        if (!m_aFontNameList.contains(aFontName)) {
                            m_aFontNameList.add(aFontName);
                        }
                    }
                }
            }
        }
    }

    public int Count() {
        return m_aFontNameList == null ? 0 : m_aFontNameList.size();
    }

    public String Item(Object aVariableKey) throws com.sun.star.script.BasicErrorException {
        String aItem = null;

        // String keys are looked up by name; every other key is treated as a number.
        if (com.sun.star.uno.AnyConverter.isString(aVariableKey)) {
            String aFontName = "";
            try {
                aFontName = com.sun.star.uno.AnyConverter.toString(aVariableKey);
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.exception(e);
            }

            aItem = getItemByName(aFontName);

        } else {
            int nIndex = 0;

            try {
                nIndex = com.sun.star.helper.common.NumericalHelper.toInt(aVariableKey);

                aItem = getItemByIndex(nIndex);

            } catch (com.sun.star.lang.IllegalArgumentException e) {
                // A key that cannot be converted to an int reports error 964 with its class name.
                DebugHelper.exception(964, aVariableKey.getClass().getName());
            }
        }

        // Both lookup paths end here, and a null result reports error 5.
        if (aItem == null) {
            DebugHelper.exception(5, "");
        }

        return aItem;
    }

    private String getItemByName(String aFontName) throws com.sun.star.script.BasicErrorException {

        String aItem = "";
        DebugHelper.exception(5, "Not implemented yet");
        return aItem;
    }

    private String getItemByIndex(int nIndex) throws BasicErrorException {

        String aItem = null;

        // The collection is 1-based: index 1 maps to list position 0, and index Count() maps to
        // the last name.
        int iPos = nIndex - 1;
        if ((iPos < 0) || (iPos >= Count())) {
            DebugHelper.exception(9, "");
        }

        aItem = (String) m_aFontNameList.get(iPos);

        return aItem;
    }
}
