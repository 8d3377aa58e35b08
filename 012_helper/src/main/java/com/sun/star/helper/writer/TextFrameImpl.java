package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;

/**
 * A TextFrame object represents a text frame.
 *  
 */
public class TextFrameImpl  extends HelperInterfaceAdaptor 
				implements XTextFrame, XUnoAccess
{	
	protected static final String __serviceName = "com.sun.star.helper.writer.TextFrame";

	private com.sun.star.text.XTextFrame xTextFrame = null;

	/**
	 * Margins are set and returned in points; in the API however
	 * margins use units of 1/100mm.
	 * Lowest value of text margins in point.
	 */
	private static final int MINPOINTS = 0;
    /** highest value of text margins in point
     */
    private static final int MAXPOINTS = 169093;
		
	/**
	 * Creates an <code>TextFrameImpl</code>.
	 * @param _aParentHelper The parent of the TextFrame.
	 * @param _xTextFrame The <code>com.sun.star.text.XTextFrame</code> from which
	 *		this high-level object was called.
     * @throws com.sun.star.lang.IllegalArgumentException if the frame is not usable.
	 */
	public TextFrameImpl(HelperInterfaceAdaptor _aParentHelper, com.sun.star.text.XTextFrame _xTextFrame)
			throws com.sun.star.lang.IllegalArgumentException
	{
		super( __serviceName, _aParentHelper );
		xTextFrame = (com.sun.star.text.XTextFrame) OptionalParamUtility.
						getObject(com.sun.star.text.XTextFrame.class, _xTextFrame);
	}
	
	/**
	 * returns the shape containing the TextFrame
	 * @return the shape containing the TextFrame
	 */
	public XShape getParent()
	{
		// This cast assumes the parent helper implements XShape; any other parent raises a
		// ClassCastException.
		return (XShape)getParentHelper();
	}
	
	
	/**
	 * @description
	 * You can use the frame's <code>TextRange()</code> method to
	 * access the text it contains:
	 * <br></br>
	 * <pre>
	 *    Dim sTemp As String
	 *    sTemp = TextFrame.TextRange.Text
	 * </pre>
     * @throws BasicErrorException whenever an UNO exception occurs. This includes
     *         <code>IllegalArgumentException</code>, which is converted to a
     *         <code>BasicErrorException</code>.
	 * @see XTextFrame#TextRange()
	 */ 
	public XRange TextRange() throws BasicErrorException
	{
		RangeImpl aRange = null;
		com.sun.star.text.XTextRange aTextRange = null;
		
		try
		{
			aTextRange = (XTextRange)OptionalParamUtility.
						getObject(XTextRange.class, xTextFrame.getText());
			
			XTextCursor aTextCursor = (XTextCursor)OptionalParamUtility.
						getObject(XTextCursor.class, aTextRange.getText().createTextCursor());

			// The range wraps the frame's whole text. An IllegalArgumentException is converted to
			// a BasicErrorException, as documented above.
			aRange = new RangeImpl(this, aTextRange);
		}
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			DebugHelper.exception(e);
		}
		
		return aRange;
	}
	

	/**
	 * returns the bottom margin value, expressed in points
	 * @return the bottom margin value, expressed in points
	 * @see XTextFrame#getMarginBottom()
	 */
	public float getMarginBottom() throws BasicErrorException
	{
		int nMarginHmm = 0;
		
		try
		{
			// The API stores the distance between border and text in 1/100 mm. For example, 1000
			// (10 mm) comes back as about 28.35 points.
			nMarginHmm = getMargin("BottomBorderDistance");
		}
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			DebugHelper.exception(e);
		}
		
		return WriterUtilities.hundredthsMillimeterToPoints(nMarginHmm);

	}
	
	
	/**
	 * sets the bottom margin of the shape. Use a value expressed in points.
	 * @param _fMarginBottom the value of the bottom margin, expressed in points
	 * @see XTextFrame#setMarginBottom( float arg0 )
	 */
	public void setMarginBottom( float _fMarginBottom ) throws BasicErrorException
	{
		try
		{
			setMargin("BottomBorderDistance", _fMarginBottom);
		}
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			DebugHelper.exception(e);
		}
	}
	
	
	/**
	 * returns the top margin value, expressed in points
	 * @return the top margin value, expressed in points
	 * @see XTextFrame#getMarginTop()
	 */
	public float getMarginTop() throws BasicErrorException
	{
		int nMarginHmm = 0;
		
		try
		{
			nMarginHmm = getMargin("TopBorderDistance");
		}
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			DebugHelper.exception(e);
		}
		
		return WriterUtilities.hundredthsMillimeterToPoints(nMarginHmm);

	}
	
	
	/**
	 * sets the top margin of the shape. Use a value expressed in points.
	 * @param _fMarginTop the value of the top margin, expressed in points
	 * @see XTextFrame#setMarginTop( float arg0 )
	 */
	public void setMarginTop( float _fMarginTop ) throws BasicErrorException
	{
		try
		{
			setMargin("TopBorderDistance", _fMarginTop);
		}
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			DebugHelper.exception(e);
		}

	}
	

	/**
	 * returns the left margin value, expressed in points
	 * @return the left margin value, expressed in points
	 * @see XTextFrame#getMarginLeft()
	 */
	public float getMarginLeft() throws BasicErrorException
	{
		int nMarginHmm = 0;
		
		try
		{
			nMarginHmm = getMargin("LeftBorderDistance");
		}
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			DebugHelper.exception(e);
		}
		
		return WriterUtilities.hundredthsMillimeterToPoints(nMarginHmm);

	}
	
	
	/**
	 * sets the left margin of the shape. Use a value expressed in points.
	 * @param _fMarginLeft the value of the left margin, expressed in points
	 * @see XTextFrame#setMarginLeft( float arg0 )
	 */
	public void setMarginLeft( float _fMarginLeft ) throws BasicErrorException
	{
		try
		{
			setMargin("LeftBorderDistance", _fMarginLeft);
		}
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			DebugHelper.exception(e);
		}
	}
	

	/**
	 * returns the right margin value, expressed in points
	 * @return the right margin value, expressed in points
	 * @see XTextFrame#getMarginRight()
	 */
	public float getMarginRight() throws BasicErrorException
	{
		int nMarginHmm = 0;
		
		try
		{
			nMarginHmm = getMargin("RightBorderDistance");
		}
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			DebugHelper.exception(e);
		}
		
		return WriterUtilities.hundredthsMillimeterToPoints(nMarginHmm);

	}
	
	
	/**
	 * sets the right margin of the shape. Use a value expressed in points.
	 * @param _fMarginRight the value of the right margin, expressed in points
	 * @see XTextFrame#setMarginRight( float arg0 )
	 */
	public void setMarginRight( float _fMarginRight ) throws BasicErrorException
	{
		try
		{
			setMargin("RightBorderDistance", _fMarginRight);
		}
		catch (com.sun.star.lang.IllegalArgumentException e)
		{
			DebugHelper.exception(e);
		}

	}
	

	/**
	 * Return the margins value in hmm's.
	 */	
	private int getMargin(String _sName) throws com.sun.star.lang.IllegalArgumentException
	{
		com.sun.star.beans.XPropertySet xPropertySet = null;
		Object aProperty = null;
		
		// The frame must expose XPropertySet, and the property value must be an Integer in 1/100
		// mm; getters convert the result to points.
		xPropertySet = (com.sun.star.beans.XPropertySet)OptionalParamUtility.
						getObject(XPropertySet.class, xTextFrame);
		aProperty = WriterUtilities.getProperty(xPropertySet, _sName); 
		
		Integer IMargin = (Integer)OptionalParamUtility.
						getObject(Integer.class, aProperty);
		
		return IMargin.intValue();

	}	
	
	
	/**
	 * Set the margins value in Point (pt).
	 */	
	private void setMargin(String _sName, float _fValue) throws BasicErrorException, com.sun.star.lang.IllegalArgumentException
	{
		com.sun.star.beans.XPropertySet xPropertySet = null;
		int nMargin = 0;

		// The check runs on the points value before conversion, so the negative values and values
		// above MAXPOINTS raise error 380 and the frame stays unchanged.
		if (_fValue < MINPOINTS || _fValue > MAXPOINTS)
		{
		    DebugHelper.exception(380,
			      "the specified value is out of range.");
		}
		else
		{
			// For example, 10 points is about 352.8, so roughly 353 hundredths of a millimetre are
			// written.
			nMargin = WriterUtilities.pointsToHundredthsMillimeter(_fValue);	
			Integer IMargin = new Integer(nMargin);

			xPropertySet = (com.sun.star.beans.XPropertySet)OptionalParamUtility.
							getObject(XPropertySet.class, xTextFrame);
			WriterUtilities.setProperty(xPropertySet, _sName, IMargin);
		}
	}	
	

	/**
	 * gives access to the underlying OOo API service.
	 * @return the underlying OOo API service
     * @throws BasicErrorException whenever an UNO exception occurs.
	 */	
	public Object getUnoObject() throws BasicErrorException
	{
		return xTextFrame;
	}
		
}
