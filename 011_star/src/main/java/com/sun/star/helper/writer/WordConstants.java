/*
 * Shared int constants for the writer helpers; members of an interface are implicitly public
 * static final.
 */
package com.sun.star.helper.writer;

public interface WordConstants
{
    static interface Undefined
    {
        static final int wdUndefined = 9999999;
        static final int wdColorAutomatic = -16777216;
        /*** Modul font highlight colors ***/
        static final int wdNoHighlight = 0;
        static final int wdAnimationNone = 0;
        /*** Emphasis marks ***/
        static final int wdEmphasisMarkNone = 0;
    }

    /**
     * Sits outside Undefined, so it is referenced as WordConstants.wdToggle.
     */
    static final int wdToggle = 9999998;

}
