/*
 * Translates between integer paper-format codes and page sizes held as com.sun.star.awt.Size
 * constants, with widths and heights in hundredths of a millimetre (A4 is 21000 by 29700).
 * getSizeForFormat looks a code up in a switch. getFormatForSize goes the other way by testing a
 * size against a fixed list of formats within a small tolerance. The two directions are not exact
 * inverses: several codes share one size, and codes 8 and 20 are only produced by the forward
 * lookup.
 */
package com.sun.star.helper.writer;

import com.sun.star.awt.Size;

public class PaperFormat
{
	
	// Paper format sizes ( width, height )

	private static final int A3_WIDTH = 29700;
	/**
	 * Each format is kept in portrait orientation, with the width smaller than the height. The
	 * Size built from each pair is a single shared instance that is handed to every caller that
	 * asks for that format.
	 */
	private static final int A3_HEIGHT = 42000;
	private static final Size a3Size = new Size( A3_WIDTH, A3_HEIGHT );
	private static final int A4_WIDTH = 21000;
	private static final int A4_HEIGHT = 29700;
	private static final Size a4Size = new Size( A4_WIDTH, A4_HEIGHT );
	private static final int A5_WIDTH = 14800;
	private static final int A5_HEIGHT = 21000;
	private static final Size a5Size = new Size( A5_WIDTH, A5_HEIGHT );
	private static final int B4ISO_WIDTH = 25000;
	private static final int B4ISO_HEIGHT = 35300;
	private static final Size b4IsoSize = new Size( B4ISO_WIDTH, B4ISO_HEIGHT );
	private static final int B5ISO_WIDTH = 17600;
	private static final int B5ISO_HEIGHT = 25000;
	private static final Size b5IsoSize = new Size( B5ISO_WIDTH, B5ISO_HEIGHT );
	private static final int B6ISO_WIDTH = 12500;
	private static final int B6ISO_HEIGHT = 17600;
	private static final Size b6IsoSize = new Size( B6ISO_WIDTH, B6ISO_HEIGHT );
	private static final int B4JIS_WIDTH = 25700;
	private static final int B4JIS_HEIGHT = 36400;
	private static final Size b4JisSize = new Size( B4JIS_WIDTH, B4JIS_HEIGHT );
	private static final int B5JIS_WIDTH = 18200;
	private static final int B5JIS_HEIGHT = 25700;
	private static final Size b5JisSize = new Size( B5JIS_WIDTH, B5JIS_HEIGHT );
	private static final int B6JIS_WIDTH = 12800;
	private static final int B6JIS_HEIGHT = 18200;
	private static final Size b6JisSize = new Size( B6JIS_WIDTH, B6JIS_HEIGHT );
	private static final int TABLOID_WIDTH = 27960;
	private static final int TABLOID_HEIGHT = 43130;
	private static final Size tabloid = new Size( TABLOID_WIDTH, TABLOID_HEIGHT );
	private static final int LETTER_WIDTH = 21590;
	private static final int LETTER_HEIGHT = 27940;
	private static final Size letter = new Size( LETTER_WIDTH, LETTER_HEIGHT );
	private static final int LEGAL_WIDTH = 21590;
	private static final int LEGAL_HEIGHT = 35570;
	private static final Size legal = new Size( LEGAL_WIDTH, LEGAL_HEIGHT );
	private static final int D1_WIDTH = 11000;
	private static final int D1_HEIGHT = 22000;
	private static final Size d1Size = new Size( D1_WIDTH, D1_HEIGHT );
	private static final int ENV_MONARCH_WIDTH = 9840;
	private static final int ENV_MONARCH_HEIGHT = 19050;
	private static final Size envMonarch = new Size( ENV_MONARCH_WIDTH, ENV_MONARCH_HEIGHT );
	private static final int ENV9_WIDTH = 9840;
	private static final int ENV9_HEIGHT = 22540;
	private static final Size env9 = new Size( ENV9_WIDTH, ENV9_HEIGHT );
	private static final int ENV10_WIDTH = 10480;
	private static final int ENV10_HEIGHT = 24130;
	private static final Size env10 = new Size( ENV10_WIDTH, ENV10_HEIGHT );
	private static final int ENV11_WIDTH = 11430;
	private static final int ENV11_HEIGHT = 26350;
	private static final Size env11 = new Size( ENV11_WIDTH, ENV11_HEIGHT );
	private static final int ENV12_WIDTH = 12065;
	private static final int ENV12_HEIGHT = 27940;
	private static final Size env12 = new Size( ENV12_WIDTH, ENV12_HEIGHT );
	private static final int C65_WIDTH = 11430;
	private static final int C65_HEIGHT = 22700;
	private static final Size c65Size = new Size( C65_WIDTH, C65_HEIGHT );
	private static final int C4_WIDTH = 22900;
	private static final int C4_HEIGHT = 32400;
	private static final Size c4Size = new Size( C4_WIDTH, C4_HEIGHT );
	private static final int C5_WIDTH = 16200;
	private static final int C5_HEIGHT = 22900;
	private static final Size c5Size = new Size( C5_WIDTH, C5_HEIGHT );
	private static final int C6_WIDTH = 11400;
	private static final int C6_HEIGHT = 16200;
	private static final Size c6Size = new Size( C6_WIDTH, C6_HEIGHT );
	private static final int SIZE_11X17_WIDTH = 27940;
	private static final int SIZE_11X17_HEIGHT = 43180;
	private static final Size size11x17 = new Size( SIZE_11X17_WIDTH, SIZE_11X17_HEIGHT );
	private static final int SIZE_10X14_WIDTH = 25400;
	private static final int SIZE_10X14_HEIGHT = 35560;
	private static final Size size10x14 = new Size( SIZE_10X14_WIDTH, SIZE_10X14_HEIGHT );
	/**
	 * Tolerance for getFormatForSize: width and height must both differ from a format by less than
	 * 4 units, so a difference of 3 matches and a difference of 4 does not.
	 */
	private static final int MAX_DEVIATION = 4;

	/**
	 * Returns the shared static Size for a code, or null for any code not listed, such as 3 or 5.
	 * The object is returned without copying, so a caller that changes its Width or Height also
	 * changes what later calls return for every code that shares it.
	 */
	public static Size getSizeForFormat( int nFormat )
	{
		Size size;
		switch ( nFormat )
		{
			case 0:
				size = size10x14;
				break;
			case 1:
				size = size11x17;
				break;
			case 2:
				size = letter;
				break;
			case 4:
				size = legal;
				break;
			case 6:
				size = a3Size;
				break;
			// Codes 7 and 8 both yield A4; getFormatForSize only ever returns 7 for that size.
			case 7:
				size = a4Size;
				break;
			case 8:
				size = a4Size;
				break;
			case 9:
				size = a5Size;
				break;
			case 10:
				size = b4IsoSize;
				break;
			case 11:
				size = b5IsoSize;
				break;
			// Codes 2, 20 and 41 all yield the letter size; the reverse lookup gives 2 for it.
			case 20:
				size = letter;
				break;
			case 23:
				size = tabloid;
				break;
			case 24:
				size = env9;
				break;
			case 25:
				size = env10;
				break;
			case 26:
				size = env11;
				break;
			case 27:
				size = env12;
				break;
			case 33:
				size = c4Size;
				break;
			case 34:
				size = c5Size;
				break;
			case 35:
				size = c6Size;
				break;
			case 36:
				size = c65Size;
				break;
			case 37:
				size = d1Size;
				break;
			case 39:
				size = envMonarch;
				break;
			// 41 is also the fallback of getFormatForSize, so an unmatched size that is looked up
			// again comes back as letter.
			case 41:
				size = letter;
				break;
			// Every other code yields null, so callers must check the result before reading Width
			// or Height.
			default:
				size = null;
		}
		return size;
	}

	// Convert a pageSetup size
	// to an appropiate paper format value
	//
	// if the size is not a good match, 41
	// is returned.

	public static int getFormatForSize( Size size )
	{
		// The result starts at the fallback code, and only the first matching branch below
		// overwrites it.
		int nFormat = 41;

		// Branches are tested in this order and the first one within tolerance wins. Width and
		// height are compared as given, so a landscape size such as 29700 by 21000 matches no
		// entry and ends as 41. A null size throws NullPointerException on the first read.
		if ( Math.abs( size.Height - letter.Height ) < MAX_DEVIATION && Math.abs( size.Width - letter.Width ) < MAX_DEVIATION )
		{
			nFormat = 2;
		}
		else if ( Math.abs( size.Height - legal.Height ) < MAX_DEVIATION && Math.abs( size.Width - legal.Width ) < MAX_DEVIATION )
		{
			// Letter and legal share the width 21590, so only the height separates 2 from 4.
			nFormat = 4;
		}
		else if ( Math.abs( size.Height - a4Size.Height ) < MAX_DEVIATION && Math.abs( size.Width - a4Size.Width ) < MAX_DEVIATION )
		{
			// Example: 21002 by 29698 misses letter and legal by far, then differs from A4 by 2 on
			// each axis, giving 7.
			nFormat = 7;
		}
		else if ( Math.abs( size.Height - env10.Height ) < MAX_DEVIATION && Math.abs( size.Width - env10.Width ) < MAX_DEVIATION )
		{
			nFormat = 25;
		}
		else if ( Math.abs( size.Height - size10x14.Height ) < MAX_DEVIATION && Math.abs( size.Width - size10x14.Width ) < MAX_DEVIATION )
		{
			nFormat = 0;
		}
		else if ( Math.abs( size.Height - size11x17.Height ) < MAX_DEVIATION && Math.abs( size.Width - size11x17.Width ) < MAX_DEVIATION )
		{
			nFormat = 1;
		}
		else if ( Math.abs( size.Height - a3Size.Height ) < MAX_DEVIATION && Math.abs( size.Width - a3Size.Width ) < MAX_DEVIATION )
		{
			nFormat = 6;
		}
		else if ( Math.abs( size.Height - a5Size.Height ) < MAX_DEVIATION && Math.abs( size.Width - a5Size.Width ) < MAX_DEVIATION )
		{
			nFormat = 9;
		}
		else if ( Math.abs( size.Height - tabloid.Height ) < MAX_DEVIATION && Math.abs( size.Width - tabloid.Width ) < MAX_DEVIATION )
		{
			// 11x17 (27940 by 43180) and tabloid (27960 by 43130) differ by 20 and 50 units, well
			// outside the tolerance, so each size reaches only its own branch.
			nFormat = 23;
		}
		else if ( Math.abs( size.Height - envMonarch.Height ) < MAX_DEVIATION && Math.abs( size.Width - envMonarch.Width ) < MAX_DEVIATION )
		{
			nFormat = 39;
		}
		else if ( Math.abs( size.Height - d1Size.Height ) < MAX_DEVIATION && Math.abs( size.Width - d1Size.Width ) < MAX_DEVIATION )
		{
			nFormat = 37;
		}
		else if ( Math.abs( size.Height - env9.Height ) < MAX_DEVIATION && Math.abs( size.Width - env9.Width ) < MAX_DEVIATION )
		{
			// env9 shares the width 9840 with envMonarch, so only the height (22540 against 19050)
			// decides between 24 and 39.
			nFormat = 24;
		}
		else if ( Math.abs( size.Height - env11.Height ) < MAX_DEVIATION && Math.abs( size.Width - env11.Width ) < MAX_DEVIATION )
		{
			nFormat = 26;
		}
		else if ( Math.abs( size.Height - env12.Height ) < MAX_DEVIATION && Math.abs( size.Width - env12.Width ) < MAX_DEVIATION )
		{
			nFormat = 27;
		}
		else if ( Math.abs( size.Height - c4Size.Height ) < MAX_DEVIATION && Math.abs( size.Width - c4Size.Width ) < MAX_DEVIATION )
		{
			nFormat = 33;
		}
		else if ( Math.abs( size.Height - c5Size.Height ) < MAX_DEVIATION && Math.abs( size.Width - c5Size.Width ) < MAX_DEVIATION )
		{
			nFormat = 34;
		}
		else if ( Math.abs( size.Height - c6Size.Height ) < MAX_DEVIATION && Math.abs( size.Width - c6Size.Width ) < MAX_DEVIATION )
		{
			nFormat = 35;
		}
		else if ( Math.abs( size.Height - c65Size.Height ) < MAX_DEVIATION && Math.abs( size.Width - c65Size.Width ) < MAX_DEVIATION )
		{
			// c65 shares the width 11430 with env11, so the heights 22700 and 26350 separate 36
			// from 26.
			nFormat = 36;
		}
		else if ( Math.abs( size.Height - b4IsoSize.Height ) < MAX_DEVIATION && Math.abs( size.Width - b4IsoSize.Width ) < MAX_DEVIATION )
		{
			nFormat = 10;
		}
		else if ( Math.abs( size.Height - b5IsoSize.Height ) < MAX_DEVIATION && Math.abs( size.Width - b5IsoSize.Width ) < MAX_DEVIATION )
		{
			nFormat = 11;
		}

		// Any size not matched above returns 41, including the B6 ISO and JIS B sizes, which are
		// never tested.
		return nFormat;
	}
}
