package com.sun.star.helper.constant;

/**
 * 	The objects in the presentation to publish. 
 */
public interface PpPublishSourceType {
	/**
	 * All is 1, followed by SlideRange at 2 and NamedSlideShow at 3.
	 */
	public final static int ppPublishAll = 0x1;
	public final static int ppPublishNamedSlideShow = 0x3;
	public final static int ppPublishSlideRange = 0x2;
}
