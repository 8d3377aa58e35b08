/*
 * Declares count, 1-based item access and the error type for a word's spelling suggestions.
 * SpellingSuggestionsImpl implements it.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * The spelling suggestions for a word, 1-based.
 */
public interface XSpellingSuggestions extends XHelperInterface {

    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Count", 0, 0),
        new MethodTypeInfo("Item", 1, 0),
        new MethodTypeInfo("getSpellingErrorType", 2, 0),
    };

    public int Count();
    /**
     * In SpellingSuggestionsImpl, an index outside 1 to Count raises Basic error 9.
     */
    public String Item(int index) throws BasicErrorException;
    /**
     * SpellingSuggestionsImpl always returns 1, its wdSpellingNotInDictionary.
     */
    public int getSpellingErrorType();
}
