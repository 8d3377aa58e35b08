package com.sun.star.helper.common;

/**
 * Implemented by ShapeRangeImpl, which counts the groups it has created.
 */
interface ShapeNameCounter {
	/**
	* Gets the current count used to build unique shape names.
	*
	* @returns the current count.
	*/
	int getCurrentShapeNameCount();
}
