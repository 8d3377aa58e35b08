package com.sun.star.helper.calc;

/**
 * Interface for XHPageBreak - same as PageBreak
 */
public interface XHPageBreak extends XPageBreak{
}
