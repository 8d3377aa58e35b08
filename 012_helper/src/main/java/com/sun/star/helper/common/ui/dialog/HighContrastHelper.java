/*
 * Decides whether a window peer shows a dark, high contrast background by reading its
 * DisplayBackgroundColor, splitting that RGB integer into channels with the static share methods
 * and comparing a weighted brightness against a threshold. The answer is cached in a field after
 * the first computation.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.awt.XVclWindowPeer;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;

public class HighContrastHelper
{
	public XVclWindowPeer mxVclWindowPeer = null;
	private Boolean BisHighContrastModeActivated = null;
	
	
	public HighContrastHelper( XVclWindowPeer pmxVclWindowPeer ) throws BasicErrorException
	{
		mxVclWindowPeer = pmxVclWindowPeer;
		// Fills the cache at construction, so later calls return this first answer, including
		// false from a null peer, without reading the color again.
		BisHighContrastModeActivated = new Boolean( isHighContrastModeActivated( ) );
	}
	
	
	/**
	* Delivers true as return if the high contrast mode is activated
	* for the window peer of this helper
	*/
	public boolean isHighContrastModeActivated() throws BasicErrorException
	{
		try
		{
			if ( mxVclWindowPeer == null )
			{
				return false;
			}

			if ( BisHighContrastModeActivated == null )
			{
				int nBackgroundColor = 0;
				try
				{
					nBackgroundColor = 
					AnyConverter.toInt( mxVclWindowPeer.getProperty( "DisplayBackgroundColor" ) );
				}
				catch( IllegalArgumentException e1 )
				{
					e1.printStackTrace(System.out);
					return false;
				}
				
				int nRed   = getRedColorShare( nBackgroundColor );
		        int nGreen = getGreenColorShare( nBackgroundColor ); 
		        int nBlue  = getBlueColorShare( nBackgroundColor );
		        
		        // formula to compute intensity: .299 * red + .587 * green + .114 * blue
		        //    for better performance           77 * red + 151 * green +  28 * blue
		        double nIntensity = ( 77 * nRed + 151 * nGreen + 28 * nBlue ) / 256;
			 		        
		        // Example: a background of 0x101010 gives 16 per channel and an intensity of 16,
		        // so high contrast; 0x202020 gives 32, which is above 25.
		        BisHighContrastModeActivated = new Boolean( nIntensity <= 25 );
		        return BisHighContrastModeActivated.booleanValue();
			}
			
			return BisHighContrastModeActivated.booleanValue();
		}
		catch ( com.sun.star.lang.IllegalArgumentException e )
		{
			e.printStackTrace();
			return false;
		}
	}
	

	public static int getRedColorShare( int nColor )
	{
		int nRed, nGreen, nBlue;        
		    
		// Example: 0x123456 splits as red 18, green 52 and blue 86.
		nRed = nColor / (256 * 256);
		nColor %= (256 * 256);            
		nGreen = nColor / 256;
		nBlue = nColor % 256;
		    
		return nRed;
	}

	    
	public static int getGreenColorShare( int nColor )
	{
		int nRed, nGreen, nBlue;        
		        
		nRed = nColor / (256 * 256);
		nColor %= (256 * 256);            
		nGreen = nColor / 256;
		    
		return nGreen;
	}

	    
	public static int getBlueColorShare( int nColor )
	{
		int nRed, nGreen, nBlue;        
		    
		nRed = nColor / (256 * 256);
		nColor %= (256 * 256);            
		nGreen = nColor / 256;
		nBlue = nColor % 256;
		        
		return nBlue;
	}  	    
}
