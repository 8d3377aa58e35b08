package com.sun.star.helper.constant;

/**
 * 	Specifies the version of HTML to export to when saving a presentation as a Web page. 
 */
public interface PpHTMLVersion {
	/**
	 * Dual's value 3 equals v3 | v4, that is 1 | 2.
	 */
	public final static int ppHTMLDual = 0x3;
	public final static int ppHTMLv3 = 0x1;
	public final static int ppHTMLv4 = 0x2;
}
