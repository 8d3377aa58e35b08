/*
 * Gives XVPageBreaks its element type, adding no members to XPageBreak.
 */
package com.sun.star.helper.calc;

public interface XVPageBreak extends XPageBreak{

}
