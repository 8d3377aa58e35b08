/*
 * Declares XChartTitle as an XTitle that adds no methods, so it has no UNOTYPEINFO of its own.
 */
package com.sun.star.helper.calc;

public interface XChartTitle extends com.sun.star.helper.calc.XTitle {
}
