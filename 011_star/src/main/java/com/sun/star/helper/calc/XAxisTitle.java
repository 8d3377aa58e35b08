package com.sun.star.helper.calc;

/**
 * Title of a chart axis.
 */
public interface XAxisTitle extends XTitle {
}
