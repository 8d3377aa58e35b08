/*
 * Maps a text shape's wrapping to numeric wrap types and sides, and converts its margins to and
 * from points. The parent helper must be a ShapeImpl; each access fetches its UNO object as an
 * XShape and reads or writes "TextWrap", "SurroundContour" and the four margin properties through
 * PropertySetHelper. Type and side given by the caller are kept in members and written together by
 * makeWrap, so setting either one re-applies the combination. Getters derive their answer from the
 * shape's current properties, not from the members. UNO exceptions are handed to
 * DebugHelper.exception, after which a getter returns its default.
 */
package com.sun.star.helper.common;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.writer.XWrapFormat;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;

public class WrapFormatImpl extends HelperInterfaceAdaptor implements XWrapFormat
{
    protected static final String __serviceName = "com.sun.star.helper.common.WrapFormat";
    /**
     * Last value passed to setType, starting at 0; it only takes effect while the side is 0 or 3.
     */
    private int					m_nWrapFormatType;			// type of the wrapping
    /**
     * 1 and 2 force left or right wrapping, 0 and 3 let the type decide, and any other value makes
     * makeWrap write nothing.
     */
    private int					m_nSide;					// side of the wrapping
    /**
     * Created on first use by getMillimeterHelper and reused for every later conversion.
     */
    private Millimeter			m_aMillimeterConverterHelper;

    /** constructs a helper with the relationship to a parent helper.
     *  @param  legacy  the parent helper.
     */
    public WrapFormatImpl( HelperInterfaceAdaptor legacy )
    {
        super( __serviceName,legacy );
        m_nWrapFormatType = 0;
        m_nSide			  = 0;
        m_aMillimeterConverterHelper = null;
    }
    // ----* private methods *-----
    // The WrapFormat type and side property's will be set to the UNO objec  through this method
    private void makeWrap()
                throws BasicErrorException
    {
        try
        {
            com.sun.star.drawing.XShape xShape;
            // Throws ClassCastException if the parent helper is not a ShapeImpl.
            ShapeImpl helper = (ShapeImpl)this.getParent();
            xShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class,helper.getUnoObject());
            PropertySetHelper helper2 = new PropertySetHelper(xShape);

            // a left or right side sets the wrapping directly, the type is only used for the sides 0 and 3
            if ( m_nSide == 1 )
            {
                helper2.setPropertyValue("TextWrap", com.sun.star.text.WrapTextMode.LEFT);
            }
            else if ( m_nSide == 2 )
            {
                helper2.setPropertyValue("TextWrap", com.sun.star.text.WrapTextMode.RIGHT);
            }
            else if ( ( m_nSide == 0 ) || ( m_nSide == 3 ) )
            {
				// Example: with side 0, type 1 writes PARALLEL with SurroundContour true, and type
				// 0 writes PARALLEL with it false. Types 2 and 3 both write THROUGHT.
				switch ( m_nWrapFormatType )
				{
					case 0 :
						helper2.setPropertyValue("TextWrap", com.sun.star.text.WrapTextMode.PARALLEL);
						helper2.setPropertyValue("SurroundContour", Boolean.FALSE);
						break;
					case 1 :
						helper2.setPropertyValue("TextWrap", com.sun.star.text.WrapTextMode.PARALLEL);
						helper2.setPropertyValue("SurroundContour", Boolean.TRUE);
						break;
					case 2 :
						helper2.setPropertyValue("TextWrap", com.sun.star.text.WrapTextMode.THROUGHT);
						break;
					case 3 :
						helper2.setPropertyValue("TextWrap", com.sun.star.text.WrapTextMode.THROUGHT);
						break;
					case 4 :
						helper2.setPropertyValue("TextWrap", com.sun.star.text.WrapTextMode.NONE);
						break;
					case 7 :
						// nothing is set for this type
						break;
					default :
						// Types 5, 6 and any other unlisted value leave the shape unchanged and
						// only raise a warning.
						DebugHelper.warning(new NoSupportException("In Property WrapFormat the given type is not supported."));
				}
            }
		}
		catch( com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);			
		}
    }
    
    // XWrapFormat
    // ----------------------------
    public void setType( int nType )
                throws BasicErrorException
    {
        m_nWrapFormatType = nType;
        // While the side is 1 or 2 the new type does not reach the shape, but it is kept for a
        // later setSide(0) or setSide(3).
        makeWrap();
    }
    public int getType()
                throws BasicErrorException
    {
        int nWrapFormatType = 0;
		try
		{
			com.sun.star.drawing.XShape xShape;
			ShapeImpl helper = (ShapeImpl)getParent();
			xShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject( com.sun.star.drawing.XShape.class, helper.getUnoObject());
			PropertySetHelper helper2 = new PropertySetHelper(xShape);

			// Because the type is read back from the shape, it can differ from what was set:
			// setType(2) reads back as 3, and an unlisted mode yields 0.
			com.sun.star.text.WrapTextMode aWrapTextMode = 	(com.sun.star.text.WrapTextMode)helper2.getPropertyValueAsObject("TextWrap");
			
			if ( aWrapTextMode == com.sun.star.text.WrapTextMode.NONE  )
			{
			   nWrapFormatType  = 4;
			}
			else if ( aWrapTextMode ==  com.sun.star.text.WrapTextMode.THROUGHT  )
			{
				// both through types are stored as THROUGHT, so only one of them can be reported
				nWrapFormatType = 3;
			}
			else if ( aWrapTextMode ==  com.sun.star.text.WrapTextMode.PARALLEL   )
			{
				// the contour decides between the two parallel types
				if ( helper2.getPropertyValueAsBoolean("SurroundContour",false) == true )
				{
					nWrapFormatType = 1;
				}
				else
				{
					nWrapFormatType = 0;
				}
			 }
			 else if  ( ( aWrapTextMode ==  com.sun.star.text.WrapTextMode.DYNAMIC ) || 
							( aWrapTextMode ==  com.sun.star.text.WrapTextMode.LEFT   ) ||
							( aWrapTextMode ==  com.sun.star.text.WrapTextMode.RIGHT  )    )
			 {
				// these modes have no own type and are reported as type 2
				nWrapFormatType = 2 ;
			 }
		}
		catch( com.sun.star.uno.Exception e )
		{
			DebugHelper.exception(e);
		}
		return nWrapFormatType;
    }
    public void setSide( int nType )
                throws BasicErrorException
    {
        m_nSide = nType;
        // Re-runs makeWrap with the stored type, so setSide(0) after setType(4) writes NONE.
        makeWrap();
    }
    public int getSide()
                throws BasicErrorException
    {
        int nSide = 0;
		try
		{
			com.sun.star.drawing.XShape xShape;
			ShapeImpl helper = (ShapeImpl)getParent();
			xShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject( com.sun.star.drawing.XShape.class,helper.getUnoObject());
			PropertySetHelper helper2 = new PropertySetHelper(xShape);

			com.sun.star.text.WrapTextMode aWrapTextMode = (com.sun.star.text.WrapTextMode)helper2.getPropertyValueAsObject("TextWrap");
			
			// Only LEFT and RIGHT have a side of their own. Every other mode reads back as 0, so
			// setSide(3) is reported as 0.
			if ( aWrapTextMode == com.sun.star.text.WrapTextMode.LEFT )
			{
			   nSide = 1;
			}	
			else if ( aWrapTextMode == com.sun.star.text.WrapTextMode.RIGHT )
			{
			   nSide = 2;
			}
		}
		catch( com.sun.star.uno.Exception e)	
		{
			DebugHelper.exception(e);
		}
        return nSide;
    }
    Millimeter getMillimeterHelper() 
				throws BasicErrorException 
	{ 
		if ( m_aMillimeterConverterHelper == null )
			m_aMillimeterConverterHelper = new Millimeter();
		
		return m_aMillimeterConverterHelper;
	}
    private double getDistance(String sMethod) 
                throws BasicErrorException
    {
		double aDistance = 0.0;
		try
		{
			com.sun.star.drawing.XShape xShape;
			ShapeImpl helper = (ShapeImpl)getParent();
			xShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class,helper.getUnoObject());
			PropertySetHelper helper2 = new PropertySetHelper(xShape);

			// The margin property is an integer in hundredths of a millimetre, defaulting to 0,
			// and is converted to points through the shared Millimeter helper.
			int nDistance = helper2.getPropertyValueAsInteger(sMethod,0);
			
			Millimeter aMillimeter = getMillimeterHelper();
			aMillimeter.setInHundredthsOfOneMillimeter( nDistance );
			
			aDistance = aMillimeter.getInPoints();
		}
		catch( com.sun.star.uno.Exception e )
		{
			DebugHelper.exception(e);
		}
        return aDistance;
    }
    private void setDistance(String sMethod,double aDistance) 
                throws BasicErrorException
    {
		try
		{
			com.sun.star.drawing.XShape xShape;
			ShapeImpl helper = (ShapeImpl)getParent();
			xShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class,helper.getUnoObject());
			PropertySetHelper helper2 = new PropertySetHelper(xShape);
			 
			Millimeter aMillimeter = getMillimeterHelper();
			aMillimeter.setInPoints( aDistance );
			// The cast to int drops any fractional hundredth of a millimetre before the value is
			// written.
			Integer nMillimeter = new Integer((int)aMillimeter.getInHundredthsOfOneMillimeter());
						
			helper2.setPropertyValue(sMethod ,nMillimeter);
		}
		catch( com.sun.star.uno.Exception e )
		{
			DebugHelper.exception(e);
		}
    }
    public void setDistanceTop(double aDistance) 
                throws BasicErrorException 
	{
		// Each of the four distance pairs differs only in the margin property name passed to
		// setDistance and getDistance.
		setDistance( "TopMargin", aDistance );
	}
    public double getDistanceTop() 
                throws BasicErrorException
	{
		return getDistance( "TopMargin" );
	}   
    public void setDistanceBottom(double aDistance) 
                throws BasicErrorException 
	{
		setDistance( "BottomMargin", aDistance );
	}
    public double getDistanceBottom() 
                throws BasicErrorException
	{
		return getDistance( "BottomMargin" );
	}    
    public void setDistanceLeft(double aDistance) 
                throws BasicErrorException 
	{
		setDistance( "LeftMargin", aDistance );
	}
    public double getDistanceLeft() 
                throws BasicErrorException
	{
		return getDistance( "LeftMargin" );
	}    
    public void setDistanceRight(double aDistance) 
                throws BasicErrorException 
	{
		setDistance( "RightMargin", aDistance );
	}
    public double getDistanceRight() 
                throws BasicErrorException
	{
		return getDistance( "RightMargin" );
	}    
    public void setAllowOverlap(boolean value) 
                throws BasicErrorException 
	{		
		// TODO: Need to be implemented.
		DebugHelper.warning( new NoSupportException("AllowOverlay is not supported."));
	}
    public boolean getAllowOverlap() 
                throws BasicErrorException 
	{
		DebugHelper.writeInfo("AllowOverlap returns always true.");
        return true;
    }
}
