/*
 * Builds a NumberingRules object for the given document and fills each of its levels from a preset
 * chosen by list type and template number. List type 1 puts one character from BULLETS on every
 * level. List type 2 copies one default continuous numbering, the same property array on every
 * level. Any other list type copies one default outline numbering level by level. Before each
 * level is written back, known() drops the preset properties that the rules' level does not name.
 * A UNO failure goes to DebugHelper.exception; if that returns, getNumberingRules gives the rules
 * created so far, or null when even the creation failed.
 */
package com.sun.star.helper.common;

import com.sun.star.beans.PropertyValue;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XIndexReplace;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.lang.Locale;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.NumberingType;
import com.sun.star.text.XDefaultNumberingProvider;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.UnoRuntime;

/**
 * The numbering rules of a list template of the list gallery: list type 1 bullets, 2 numbers,
 * 3 outline numbers, each with the templates 1 to 7. Numbers and outline numbers are the office's
 * default numberings (DefaultNumberingProvider); bullets are one bullet character on every level.
 */
public class PresetPropertiesForListTemplates
{
    /**
     * Seven characters, one per template. Template n takes character (n - 1) % 7, so templates 1
     * to 7 map to indexes 0 to 6 and template 8 would wrap back to index 0.
     */
    private static final String BULLETS = "\u2022\u25cf\u25cb\u25a0\u25a1\u25c6\u2713";

    /**
     * Null when the document could not create the rules object.
     */
    private final XIndexAccess m_xNumberingRules;

    public PresetPropertiesForListTemplates(XTextDocument xTextDocument, int nListType, int nTemplate)
        throws BasicErrorException
    {
        // Declared outside the try so the field can be assigned after a failure in the middle of
        // the steps.
        XIndexAccess xRules = null;
        try {
            XMultiServiceFactory xFactory = (XMultiServiceFactory) UnoRuntime.queryInterface(
                XMultiServiceFactory.class, xTextDocument);
            XIndexReplace xReplace = (XIndexReplace) UnoRuntime.queryInterface(XIndexReplace.class,
                xFactory.createInstance("com.sun.star.text.NumberingRules"));
            // Assigned right after creation, so a later failure still leaves the partly filled
            // rules in the field.
            xRules = xReplace;
            // The default numberings come from the application's service factory, not from the
            // document's factory.
            XDefaultNumberingProvider xProvider = (XDefaultNumberingProvider) UnoRuntime.queryInterface(
                XDefaultNumberingProvider.class,
                ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.text.DefaultNumberingProvider"));
            Locale aLocale = new Locale();
            // Each iteration fetches the provider's presets again for the level it writes.
            for (int nLevel = 0; nLevel < xReplace.getCount(); nLevel++) {
                PropertyValue[] aLevel;
                switch (nListType) {
                    case 1:
                        aLevel = new PropertyValue[] {
                            Properties.createProperty("NumberingType", new Short(NumberingType.CHAR_SPECIAL)),
                            Properties.createProperty("BulletChar",
                                String.valueOf(BULLETS.charAt((nTemplate - 1) % BULLETS.length()))) };
                        break;
                    case 2: {
                        PropertyValue[][] aNumberings = xProvider.getDefaultContinuousNumberingLevels(aLocale);
                        // The same continuous numbering array is used for every level; with 8
                        // numberings, template 3 takes index (3 - 1) % 8 = 2.
                        aLevel = aNumberings[(nTemplate - 1) % aNumberings.length];
                        break;
                    }
                    default: {
                        XIndexAccess[] aOutlines = xProvider.getDefaultOutlineNumberings(aLocale);
                        XIndexAccess xOutline = aOutlines[(nTemplate - 1) % aOutlines.length];
                        // When the outline numbering has fewer levels than the rules, the
                        // remaining rule levels are left as created.
                        if (nLevel >= xOutline.getCount())
                            continue;
                        aLevel = (PropertyValue[]) xOutline.getByIndex(nLevel);
                    }
                }
                // The rules' current level is read only to learn which property names it accepts,
                // and the filtered preset replaces it.
                xReplace.replaceByIndex(nLevel, known(aLevel, (PropertyValue[]) xReplace.getByIndex(nLevel)));
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        m_xNumberingRules = xRules;
    }

    /** The properties of aLevel the rules' level has: the default numberings also carry properties the rules refuse. */
    private static PropertyValue[] known(PropertyValue[] aLevel, PropertyValue[] aRulesLevel)
    {
        // Keeps the order of aLevel; an entry is added once for each rules entry with the same
        // name, so a duplicate name in the rules level adds it twice.
        java.util.ArrayList aKnown = new java.util.ArrayList();
        for (int i = 0; i < aLevel.length; i++)
            for (int j = 0; j < aRulesLevel.length; j++)
                if (aRulesLevel[j].Name.equals(aLevel[i].Name))
                    aKnown.add(aLevel[i]);
        return (PropertyValue[]) aKnown.toArray(new PropertyValue[aKnown.size()]);
    }

    /**
     * May return null; see the constructor.
     */
    public XIndexAccess getNumberingRules()
    {
        return m_xNumberingRules;
    }
}
