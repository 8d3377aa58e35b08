package com.sun.star.helper.constant;

/**
 * Specifies the launch animation of menus.
 */
public interface MsoMenuAnimation {
    /**
     * No animation.
     */
    int msoMenuAnimationNone = 0;
    /**
     * Random animation.
     */
    int msoMenuAnimationRandom = 1;
    /**
     * Slide animation.
     */
    int msoMenuAnimationSlide = 3;
    /**
     * Unfold animation.
     */
    int msoMenuAnimationUnfold = 2;
}
