package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.linguistic2.XSpellAlternatives;
import com.sun.star.script.BasicErrorException;

/**
 * The alternatives the office's spell checker offers for a misspelled word.
 */
public class SpellingSuggestionsImpl extends HelperInterfaceAdaptor implements XSpellingSuggestions
{
    protected static final String __serviceName = "com.sun.star.helper.writer.SpellingSuggestions";

    // WdSpellingErrorType
    private static final int wdSpellingNotInDictionary = 1;

    private final String[] m_aAlternatives;

    public SpellingSuggestionsImpl(WriterImpl parent, XSpellAlternatives xAlternatives)
    {
        super(__serviceName, parent);
        m_aAlternatives = xAlternatives.getAlternatives();
    }

    public int Count()
    {
        return m_aAlternatives.length;
    }

    /** The suggestion at the 1-based index; other indices raise Basic error 9. */
    public String Item(int index) throws BasicErrorException
    {
        if (index < 1 || index > m_aAlternatives.length)
            DebugHelper.exception(9, "");
        return m_aAlternatives[index - 1];
    }

    /** The checker only offers alternatives for a word it does not know. */
    public int getSpellingErrorType()
    {
        return wdSpellingNotInDictionary;
    }
}
