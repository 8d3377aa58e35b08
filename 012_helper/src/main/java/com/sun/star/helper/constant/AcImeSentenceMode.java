package com.sun.star.helper.constant;

/**
 * A structure specifying Access IME Sentence Mode Table
 *
 */
public interface AcImeSentenceMode{

    /**
     * None is 3, not 0. Zero selects acImeSentenceModePhrasePredict.
     */
    public static final int acImeSentenceModeConversation = 2;
    public static final int acImeSentenceModeNone = 3;
    public static final int acImeSentenceModePhrasePredict = 0;
    public static final int acImeSentenceModePluralClause = 1;

}
