package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface to handle Options for the OpenOffice.org writer help.
 */
public interface XOptions extends XHelperInterface {

    /**
     * Indices run from 0 to 42 in list order. After getParent, each option takes two consecutive
     * entries: the read method at the odd index and the write method at the even one after it. For
     * example, DefaultFilePath is 1 and setDefaultFilePath is 2, up to getSavePropertiesPrompt at
     * 41 and setSavePropertiesPrompt at 42. DefaultFilePath has no get prefix, so its entry name
     * must stay as written. A new option takes 43 and 44, because inserting one in the middle
     * shifts every later index.
     */
    TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("DefaultFilePath", 1, 0),
        new MethodTypeInfo("setDefaultFilePath", 2, 0),
        new MethodTypeInfo("getCheckSpellingAsYouType", 3, 0),
        new MethodTypeInfo("setCheckSpellingAsYouType", 4, 0),
        new MethodTypeInfo("getIgnoreMixedDigits", 5, 0),
        new MethodTypeInfo("setIgnoreMixedDigits", 6, 0),
        new MethodTypeInfo("getIgnoreUppercase", 7, 0),
        new MethodTypeInfo("setIgnoreUppercase", 8, 0),
        new MethodTypeInfo("getShowReadabilityStatistics", 9, 0),
        new MethodTypeInfo("setShowReadabilityStatistics", 10, 0),
        new MethodTypeInfo("getIgnoreInternetAndFileAddresses", 11, 0),
        new MethodTypeInfo("setIgnoreInternetAndFileAddresses", 12, 0),
        new MethodTypeInfo("getSuggestSpellingCorrections", 13, 0),
        new MethodTypeInfo("setSuggestSpellingCorrections", 14, 0),
        new MethodTypeInfo("getSuggestFromMainDictionaryOnly", 15, 0),
        new MethodTypeInfo("setSuggestFromMainDictionaryOnly", 16, 0),
        new MethodTypeInfo("getAutoFormatApplyLists", 17, 0),
        new MethodTypeInfo("setAutoFormatApplyLists", 18, 0),
        new MethodTypeInfo("getAutoFormatApplyBulletedLists", 19, 0),
        new MethodTypeInfo("setAutoFormatApplyBulletedLists", 20, 0),
        new MethodTypeInfo("getAutoFormatApplyOtherParas", 21, 0),
        new MethodTypeInfo("setAutoFormatApplyOtherParas", 22, 0),
        new MethodTypeInfo("getAutoFormatReplaceQuotes", 23, 0),
        new MethodTypeInfo("setAutoFormatReplaceQuotes", 24, 0),
        new MethodTypeInfo("getAutoFormatAsYouTypeApplyBulletedLists", 25, 0),
        new MethodTypeInfo("setAutoFormatAsYouTypeApplyBulletedLists", 26, 0),
        new MethodTypeInfo("getAutoFormatAsYouTypeApplyHeadings", 27, 0),
        new MethodTypeInfo("setAutoFormatAsYouTypeApplyHeadings", 28, 0),
        new MethodTypeInfo("getAutoFormatAsYouTypeApplyNumberedLists", 29, 0),
        new MethodTypeInfo("setAutoFormatAsYouTypeApplyNumberedLists", 30, 0),
        new MethodTypeInfo("getAutoFormatAsYouTypeDefineStyles", 31, 0),
        new MethodTypeInfo("setAutoFormatAsYouTypeDefineStyles", 32, 0),
        new MethodTypeInfo("getAutoFormatAsYouTypeFormatListItemBeginning", 33, 0),
        new MethodTypeInfo("setAutoFormatAsYouTypeFormatListItemBeginning", 34, 0),
        new MethodTypeInfo("getAutoFormatAsYouTypeReplaceQuotes", 35, 0),
        new MethodTypeInfo("setAutoFormatAsYouTypeReplaceQuotes", 36, 0),
        new MethodTypeInfo("getConfirmConversions", 37, 0),
        new MethodTypeInfo("setConfirmConversions", 38, 0),
        new MethodTypeInfo("getSaveNormalPrompt", 39, 0),
        new MethodTypeInfo("setSaveNormalPrompt", 40, 0),
        new MethodTypeInfo("getSavePropertiesPrompt", 41, 0),
        new MethodTypeInfo("setSavePropertiesPrompt", 42, 0)
    };

    /**
     * Gets the parent object XWriter
     *
     * @return parent object
     */
    public XWriter getParent();

    /**
     * Gets the path to the default file locations.
     * This method accepts indexes from wdDefaultFilePath constants.
     *
     * @param index index
     */
    public String DefaultFilePath(int index)
            throws BasicErrorException;

    /**
     * Sets the path to the default file locations.
     * This method accepts indexes from wdDefaultFilePath constants.
     *
     * @param index index
     */
    public void setDefaultFilePath(int index, String path)
            throws BasicErrorException;

    /**
     * Gets whether misspelled words are flagged as the user enters text.
     *
     * @return true if misspelled words are flagged as the user enters text.
     */
    public boolean getCheckSpellingAsYouType()
            throws BasicErrorException;

    /**
     * Sets whether misspelled words are flagged as the user enters text.
     *
     * @param value new value
     */
    public void setCheckSpellingAsYouType(boolean value)
            throws BasicErrorException;

    /**
     * Gets whether words that contain numbers are ignored during spelling.
     *
     * @return true if words that contain numbers are ignored during spelling
     */
    public boolean getIgnoreMixedDigits()
            throws BasicErrorException;

    /**
     * Sets whether words that contain numbers are ignored during spelling.
     *
     * @param value new value
     */
    public void setIgnoreMixedDigits(boolean value)
            throws BasicErrorException;

    /**
     * Gets whether words written completely in uppercase are ignored
     * during spelling.
     *
     * @return true if words written completely in uppercase are ignored
     */
    public boolean getIgnoreUppercase()
            throws BasicErrorException;

    /**
     * Sets whether words written completely in uppercase are ignored
     * during spelling.
     *
     * @param value new value
     */
    public void setIgnoreUppercase(boolean value)
            throws BasicErrorException;


    /**
     * Gets whether readablity statistics is shown.
     *
     * @return true if readablity statistics is shown
     */
    public boolean getShowReadabilityStatistics();

    /**
     * Sets whether readablity statistics is shown.
     *
     * @param value new value
     */
    public void setShowReadabilityStatistics(boolean value)
            throws BasicErrorException;

    /**
     * Gets whether internet and file addresses are ignored during spelling.
     *
     * @return true if internet and file addresses are ignored
     */
    public boolean getIgnoreInternetAndFileAddresses();

    /**
     * Sets whether internet and file addresses are ignored during spelling.
     *
     * @param value new value
     */
    public void setIgnoreInternetAndFileAddresses(boolean value)
            throws BasicErrorException;

    /**
     * Gets whether spelling corrections are suggested.
     *
     * @return true if spelling corrections are suggested
     */
    public boolean getSuggestSpellingCorrections();

    /**
     * Sets whether spelling corrections are suggested.
     *
     * @param value new value
     */
    public void setSuggestSpellingCorrections(boolean value)
            throws BasicErrorException;

    /**
     * Gets whether correction suggestions are from main dictionary only.
     *
     * @return true if correction suggestions are from main dictionary only
     */
    public boolean getSuggestFromMainDictionaryOnly()
            throws BasicErrorException;

    /**
     * Sets whether correction suggestions are from main dictionary only.
     *
     * @param value new value
     */
    public void setSuggestFromMainDictionaryOnly(boolean value)
            throws BasicErrorException;

    /**
     * Gets whether AutoFormat applies lists.
     *
     * @return true if AutoFormat applies lists
     */
    public boolean getAutoFormatApplyLists();

    /**
     * Sets whether AutoFormat applies lists.
     *
     * @param value new value
     */
    public void setAutoFormatApplyLists(boolean value)
            throws BasicErrorException;

    /**
     * Gets whether AutoFormat applies bulleted lists.
     *
     * @return true if AutoFormat applies bulleted lists
     */
    public boolean getAutoFormatApplyBulletedLists()
            throws BasicErrorException;

    /**
     * Sets whether AutoFormat applies bulleted lists.
     *
     * @param value new value
     */
    public void setAutoFormatApplyBulletedLists(boolean value)
            throws BasicErrorException;

    /**
     * Gets whether this option adds more formatting.
     *
     * @return true if this option adds more formatting 
     */
    public boolean getAutoFormatApplyOtherParas();

    /**
     * Sets whether this option adds more formatting.
     *
     * @param value new value
     */
    public void setAutoFormatApplyOtherParas(boolean value)
            throws BasicErrorException;

    /**
     * Gets whether AutoFormat replaces straight quotation marks with
     * smart double or single quotation marks.
     *
     * @return true if AutoFormat replaces straight quotation marks
     */
    public boolean getAutoFormatReplaceQuotes()
            throws BasicErrorException;

    /**
     * Sets whether AutoFormat replaces straight quotation marks with
     * smart double or single quotation marks.
     *
     * @param value new value
     */
    public void setAutoFormatReplaceQuotes(boolean value)
            throws BasicErrorException;

    /**
     * Getter at index 25. It declares no BasicErrorException, so an implementation must handle
     * failures itself rather than throw that checked exception.
     */
    public boolean getAutoFormatAsYouTypeApplyBulletedLists();

    /**
     * Setter at index 26. Unlike its getter, it declares BasicErrorException.
     */
    public void setAutoFormatAsYouTypeApplyBulletedLists(boolean value)
            throws BasicErrorException;

    /**
     * Getter at index 27. It has no throws clause, so failures cannot surface as
     * BasicErrorException.
     */
    public boolean getAutoFormatAsYouTypeApplyHeadings();

    /**
     * Setter at index 28. It declares BasicErrorException, which callers must catch or rethrow.
     */
    public void setAutoFormatAsYouTypeApplyHeadings(boolean value)
            throws BasicErrorException;

    /**
     * Getter at index 29. It is one of the few as-you-type getters that declares
     * BasicErrorException.
     */
    public boolean getAutoFormatAsYouTypeApplyNumberedLists()
            throws BasicErrorException;

    /**
     * Setter at index 30. It declares BasicErrorException.
     */
    public void setAutoFormatAsYouTypeApplyNumberedLists(boolean value)
            throws BasicErrorException;

    /**
     * Getter at index 31. It declares no checked exception.
     */
    public boolean getAutoFormatAsYouTypeDefineStyles();

    /**
     * Setter at index 32. It declares BasicErrorException.
     */
    public void setAutoFormatAsYouTypeDefineStyles(boolean value)
            throws BasicErrorException;

    /**
     * Getter at index 33. It declares no checked exception, so callers need no handler.
     */
    public boolean getAutoFormatAsYouTypeFormatListItemBeginning();

    /**
     * Setter at index 34. Callers must handle BasicErrorException.
     */
    public void setAutoFormatAsYouTypeFormatListItemBeginning(boolean value)
            throws BasicErrorException;

    /**
     * Getter at index 35. Unlike most as-you-type getters, it declares BasicErrorException.
     */
    public boolean getAutoFormatAsYouTypeReplaceQuotes()
            throws BasicErrorException;

    /**
     * Setter at index 36. Like every setter in this interface, it declares BasicErrorException.
     */
    public void setAutoFormatAsYouTypeReplaceQuotes(boolean value)
            throws BasicErrorException;

    /**
     * Getter at index 37. It declares no checked exception.
     */
    public boolean getConfirmConversions();

    /**
     * Setter at index 38. It declares BasicErrorException.
     */
    public void setConfirmConversions(boolean value)
            throws BasicErrorException;

    /**
     * Getter at index 39. It declares no checked exception.
     */
    public boolean getSaveNormalPrompt();

    /**
     * Setter at index 40. It declares BasicErrorException.
     */
    public void setSaveNormalPrompt(boolean value)
            throws BasicErrorException;

    /**
     * Getter at index 41, the last read entry. It declares no checked exception.
     */
    public boolean getSavePropertiesPrompt();

    /**
     * Setter at index 42, the last entry in UNOTYPEINFO. A new option would follow it at 43.
     */
    public void setSavePropertiesPrompt(boolean value)
            throws BasicErrorException;
}
