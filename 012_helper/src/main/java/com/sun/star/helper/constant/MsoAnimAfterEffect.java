package com.sun.star.helper.constant;

/**
 * A structure specifying Office Animation After Effect
 */
public interface MsoAnimAfterEffect {

    /**
     * -1 marks the mixed value, set apart from the effects 0 to 3.
     */
    int msoAnimAfterEffectDim = 1;
    int msoAnimAfterEffectHide = 2;
    int msoAnimAfterEffectHideOnNextClick = 3;
    int msoAnimAfterEffectMixed = -1;
    int msoAnimAfterEffectNone = 0;

}
