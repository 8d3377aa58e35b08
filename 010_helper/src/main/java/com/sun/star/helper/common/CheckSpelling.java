package com.sun.star.helper.common;

import com.sun.star.beans.PropertyValue;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.lang.Locale;
import com.sun.star.linguistic2.XLinguServiceManager;
import com.sun.star.linguistic2.XSpellChecker;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;

/**
 * Spell checking with the office's spell checker, in the language the office spells in. The
 * properties set by setPropertyList (e.g. IsSpellUpperCase) go with every check.
 */
public class CheckSpelling
{
    private final XSpellChecker m_xSpellChecker;
    private PropertyValue[] m_aProperties = new PropertyValue[0];

    /** A missing spell checker raises Basic error 51. */
    public CheckSpelling() throws BasicErrorException
    {
        XSpellChecker xSpellChecker = null;
        try {
            XLinguServiceManager xLinguServiceManager = (XLinguServiceManager) UnoRuntime.queryInterface(
                XLinguServiceManager.class,
                ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.linguistic2.LinguServiceManager"));
            xSpellChecker = xLinguServiceManager.getSpellChecker();
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        m_xSpellChecker = xSpellChecker;
    }

    public XSpellChecker getSpellChecker()
    {
        return m_xSpellChecker;
    }

    /** The properties (PropertyValue) handed to the spell checker. */
    public void setPropertyList(ArrayList aProperties)
    {
        m_aProperties = (PropertyValue[]) aProperties.toArray(new PropertyValue[aProperties.size()]);
    }

    public PropertyValue[] getCurrentProperties()
    {
        return m_aProperties;
    }

    /**
     * The default locale of the office's linguistic settings; when that is empty, the locale the
     * office spells in then: its system locale, or its UI locale when that is not set either.
     */
    public Locale getCurrentLocale() throws com.sun.star.uno.Exception
    {
        Object aLinguProperties = ApplicationImpl.getXMultiServiceFactory()
            .createInstance("com.sun.star.linguistic2.LinguProperties");
        Locale aLocale = (Locale) new PropertySetHelper(aLinguProperties).getPropertyValueAsObject("DefaultLocale");
        if (aLocale.Language.length() > 0)
            return aLocale;
        PropertySetHelper aL10N = new PropertySetHelper(ConfigurationUtilities.getConfigurationPath("/org.openoffice.Setup/L10N"));
        String sTag = aL10N.getPropertyValueAsString("ooSetupSystemLocale", "");
        java.util.Locale aSpelled = java.util.Locale.forLanguageTag(sTag.length() > 0 ? sTag : aL10N.getPropertyValueAsString("ooLocale", ""));
        return new Locale(aSpelled.getLanguage(), aSpelled.getCountry(), aSpelled.getVariant());
    }

    /** True when every word of the text is spelled correctly. */
    public boolean checkSentence(String sText) throws BasicErrorException
    {
        try {
            Locale aLocale = getCurrentLocale();
            String[] aWords = sText.split("([\\s\\p{Punct}&&[^'-]]|(?<!\\p{L})['-]|['-](?!\\p{L}))+");
            for (int i = 0; i < aWords.length; i++) {
                if (aWords[i].length() > 0 && !m_xSpellChecker.isValid(aWords[i], aLocale, m_aProperties))
                    return false;
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return true;
    }
}
