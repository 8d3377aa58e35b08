/*
 * Applies or reads one named property across every portion enumerated from a paragraph cursor.
 * setPropertyValue writes the same value to each portion. getPropertyValue returns the first
 * portion's value together with a flag that tells whether all portions agree. A missing cursor or
 * enumeration is reported through DebugHelper.exception with code 51, and each property failure is
 * reported through DebugHelper.exception from inside the loop.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XEnumeration;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XParagraphCursor;

public class ParagraphFormatHelper
{
	/**
	 * The private constructor prevents instances; only the static methods are used.
	 */
	private ParagraphFormatHelper(){}
	
	public static void setPropertyValue( java.lang.String _arg1, java.lang.Object Value, XParagraphCursor rParCursor )
		throws BasicErrorException
	{
		if ( rParCursor == null )
			DebugHelper.exception( 51, "" );

		XEnumeration rPortEnum = HelperUtilities.getEnumeration( rParCursor );
		if ( rPortEnum == null )
			DebugHelper.exception( 51, "" );

		// The try wraps each portion separately, so each failure is handled at that portion, and
		// portions processed earlier keep the new value.
		while ( rPortEnum.hasMoreElements() )
		{
			try
			{
				Object xPortion = rPortEnum.nextElement();
		
				// The portion is queried for XPropertySet before the value is written.
				XPropertySet rPortProps = (XPropertySet) com.sun.star.helper.common.OptionalParamUtility.getObject( XPropertySet.class, xPortion );
				rPortProps.setPropertyValue( _arg1, Value );
			}
			catch ( com.sun.star.beans.UnknownPropertyException e )
			{
				DebugHelper.exception( e );
			}
			catch ( com.sun.star.beans.PropertyVetoException e )
			{
				DebugHelper.exception( e );
			}
			catch ( com.sun.star.container.NoSuchElementException e )
			{
				DebugHelper.exception( e );
			}
			catch ( com.sun.star.lang.WrappedTargetException e )
			{
				DebugHelper.exception( e );
			}
			catch ( com.sun.star.lang.IllegalArgumentException e )
			{
				DebugHelper.exception( e );
			}
		}
		
	}
	
	public static Object[] getPropertyValue( java.lang.String _arg1, XParagraphCursor rParCursor )
		throws BasicErrorException
	{
		boolean differ = false;
		Object aVal = null;
		
		if ( rParCursor == null )
			DebugHelper.exception( 51, "" );

		XEnumeration rPortEnum = HelperUtilities.getEnumeration( rParCursor );
		if ( rPortEnum == null )
			DebugHelper.exception( 51, "" );

		while ( rPortEnum.hasMoreElements() )
		{
			try
			{
				Object xPortion = rPortEnum.nextElement();
				
				XPropertySet rPortProps = (XPropertySet) com.sun.star.helper.common.OptionalParamUtility.getObject( XPropertySet.class, xPortion );
				
				// detect whether all portions share the same value
								
				Object aProp = rPortProps.getPropertyValue( _arg1 );
				
				// Null means that no value has been taken yet. With the values null, "A", "B", the
				// reference becomes "A" and the "B" then sets differ. With "A" followed by null,
				// equals fails and differ is set as well.
				if ( aVal == null ) // fill with first value
				{
					aVal = aProp;
				}
				else // check against first value
				{
					if ( !aVal.equals( aProp ) )
						differ = true;
				}
			}
			catch ( com.sun.star.beans.UnknownPropertyException e )
			{
				DebugHelper.exception( e );
			}
			catch ( com.sun.star.container.NoSuchElementException e )
			{
				DebugHelper.exception( e );
			}
			catch ( com.sun.star.lang.WrappedTargetException e )
			{
				DebugHelper.exception( e );
			}
			catch ( com.sun.star.lang.IllegalArgumentException e )
			{
				DebugHelper.exception( e );
			}
		}
				
		// The second element is TRUE when every portion matched the first value. An empty
		// enumeration returns null with TRUE.
		return new Object[] { aVal, differ ? Boolean.FALSE : Boolean.TRUE };
	}
}
