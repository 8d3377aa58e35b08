/*
 * Gives calc code its own shape type, adding nothing to the common shape interface.
 */
package com.sun.star.helper.calc;

public interface XShape extends com.sun.star.helper.common.XShape {

}
