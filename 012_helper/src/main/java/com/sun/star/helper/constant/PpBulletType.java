package com.sun.star.helper.constant;

/**
 * 	The type of bullet displayed in a text range. 
 */
public interface PpBulletType {
	/**
	 * Also declared in PpNumberedBulletStyle; implementing both makes unqualified use ambiguous.
	 */
	public final static int ppBulletMixed = 0xfffffffe;
	public final static int ppBulletNone = 0;
	public final static int ppBulletNumbered = 0x2;
	public final static int ppBulletPicture = 0x3;
	public final static int ppBulletUnnumbered = 0x1;
}
