package com.sun.star.helper.constant;

/**
 * 	Specifies the type of a media clip. 
 */
public interface PpMediaType {
	/**
	 * Mixed is -2; Other is 1, Sound 2 and Movie 3.
	 */
	public final static int ppMediaTypeMixed = 0xfffffffe;
	public final static int ppMediaTypeMovie = 0x3;
	public final static int ppMediaTypeOther = 0x1;
	public final static int ppMediaTypeSound = 0x2;
}
