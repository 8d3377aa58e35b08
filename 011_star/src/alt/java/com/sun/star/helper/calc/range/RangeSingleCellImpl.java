package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.calc.CalcImpl;
import com.sun.star.helper.calc.CommentImpl;
import com.sun.star.helper.calc.SheetImpl;
import com.sun.star.helper.calc.XComment;
import com.sun.star.helper.calc.XRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.CellDeleteMode;
import com.sun.star.sheet.GoalResult;
import com.sun.star.sheet.XCellAddressable;
import com.sun.star.sheet.XGoalSeek;
import com.sun.star.sheet.XSheetAnnotationAnchor;
import com.sun.star.sheet.XSheetOutline;
import com.sun.star.table.CellAddress;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XCell;
import com.sun.star.text.XText;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XMergeable;

/**
 * A range of exactly one cell. Value, formula, comment and goal-seek operations work on the
 * top-left cell of the range.
 */
public class RangeSingleCellImpl extends RangeRowColumnImpl {

    /**
     * Aliases of the "cell".
     */
    protected XCell mxCell = null;

    protected XText mxText = null;

    protected XTextRange mxTextRange = null;

    
    public RangeSingleCellImpl( SheetImpl parent, XPropertySet xPropertySet)
    		            throws BasicErrorException 
	{
		super(parent, xPropertySet);

		try
		{
			// This is the top-left cell of the range. The text and text-range views below are
			// queried from this same cell, so it must be fetched first.
			mxCell = getXCellRange().getCellByPosition( 0, 0);

			mxText = (XText) UnoRuntime.queryInterface( xTextClass == null ?
					xTextClass = 
						classForName( "com.sun.star.text.XText") : 
					xTextClass, mxCell);
			
			mxTextRange = (XTextRange) UnoRuntime.queryInterface( xTextRangeClass == null ?
					xTextRangeClass = 
						classForName( "com.sun.star.text.XTextRange") : 
							xTextRangeClass,mxCell);
		} 
		catch( com.sun.star.uno.Exception e)
		{
			DebugHelper.exception( 1004, "");
		}
    }

    protected boolean isColumn() {
        return false;
    }
    /**
     * @return The default delete direction in which the cells are moved to the left.
     *  
     */
    public CellDeleteMode getCellDeleteMode() {
        return CellDeleteMode.LEFT;
    }

    /**
     * Returns an A1-style reference to a cell.
     * 
     * @throws BasicErrorException
     *             Conversion error
     * @return A string representation of the address
     */

    public String Address(Object rowAbsolute, Object columnAbsolute,
            Object referenceStyle, Object external, Object relativeTo)
            throws BasicErrorException {

        return AddressImpl.getAddressforSingleCell(this, rowAbsolute,
                columnAbsolute, referenceStyle, external, relativeTo);
    }

    /**
     * Returns the formula of the cell; in a formula the separators ';' and the
     * sheet separator '.' are replaced by ',' and '!'.
     * 
     * @return A String with a formula for example =MAX(A4:A10), or the cell
     *         content if it is not a formula
     */
    public Object getFormula()
    throws BasicErrorException {

        String sFormula = ""; 

        sFormula = mxCell.getFormula();

        // Only formulas are rewritten; text and numbers come back unchanged.
        if (sFormula.startsWith("=")) {
      
            // replace the ; with a comma (for nested functions)
            sFormula = sFormula.replaceAll( ";", ",");
            // Only dots that separate a sheet name from a cell reference are replaced; decimal
            // numbers and dots inside quoted text or quoted sheet names are kept.
            sFormula = localizeSheetDots( sFormula);
        }
        return sFormula;
    }

    private static String localizeSheetDots( String sFormula) {
        StringBuffer aBuffer = new StringBuffer( sFormula.length());
        boolean bInText = false;
        boolean bInName = false;
        for (int i = 0; i < sFormula.length(); i++) {
            char c = sFormula.charAt( i);
            if (c == '"' && !bInName)
                bInText = !bInText;
            else if (c == '\'' && !bInText)
                bInName = !bInName;
            else if (c == '.' && !bInText && !bInName && i + 1 < sFormula.length()
                    && (Character.isLetter( sFormula.charAt( i + 1)) || sFormula.charAt( i + 1) == '$'))
                c = '!';
            aBuffer.append( c);
        }
        return aBuffer.toString();
    }
    
    /**
     * Sets the formula for a single cell.
     */
    public void setFormula( Object oFormula)
        throws BasicErrorException
    {
        String sFormula = "";
    
        sFormula = NumericalHelper.toStringWithErrorMessage( oFormula);
        mxCell.setFormula( sFormula);
    }
    
    /**
     * Returns the formula for a single cell in R1C1 style.<BR>
     * 
     * @return the formula for the cell in R1C1 style
     */
    public Object getFormulaR1C1()
    throws BasicErrorException {

        // The comma and exclamation form from getFormula is what gets converted, relative to this
        // cell's own address.
        String sFormula = (String) getFormula();
        CellAddress xCellAddress = ((XCellAddressable)UnoRuntime.queryInterface
                ( xCellAddressableClass == null ? 
                        xCellAddressableClass = 
                            classForName( "com.sun.star.sheet.XCellAddressable") :
                                xCellAddressableClass, mxCell)).getCellAddress();
        
        return ((CalcImpl) Application()).ConvertFastFormula(
                sFormula, 1,
                -4150, xCellAddress);
    }
    
    /**
     * Checks whether a cell is a formula
     * 
     * @return True if the Cell is a Range with Formula, otherwise false
     */
    public Object HasFormula() throws BasicErrorException {
        Object bHasFormula = Boolean.FALSE;

        String sDummy = (String) getFormula();
        
        if (sDummy.startsWith("="))
            bHasFormula = Boolean.TRUE;

        return bHasFormula;
    }
    
    /**
     * Returns the value of the cell
     * 
     * @return The cell content, a Double, String or empty String
     */
    public Object getValue()
    throws BasicErrorException {

        Object oValue = null; // something wrong

        // Any type value outside 0 to 3 leaves the result null.
        switch (mxCell.getType().getValue())
        {
            case 0: // empty
                oValue = "";
                break;
            case 1: // value
                oValue = new Double(mxCell.getValue());
                break;
            case 2: // text
                oValue = mxTextRange.getString();
                break;
            case 3: // formula, numeric or text result
                // A formula result counts as numeric only when its displayed string reads as a
                // number or date under the range's number format. Otherwise the string is
                // returned.
                if (isCellValueNumeric())
                {
                    oValue = new Double(mxCell.getValue());
                    break;
                }
                oValue = mxTextRange.getString();
                break;
        }
        return oValue;
    }
    /**
     * Before inserting value in the current working cell, the method performs  numerical conversion 
     * @throws BasicErrorException type error, number format
     */

    public void setValue(Object oValue)
    throws BasicErrorException
    {
        try 
        {
            String sValue;
            
            // Numbers are tested first, so they are stored as values rather than as text.
            if ( NumericalHelper.isNumerical( oValue))
            {
                double dValue = 0;
                
                dValue = NumericalHelper.toDouble( oValue);
                mxCell.setValue( dValue);
                
            }
            else if ( oValue instanceof String) // it is a human string
            {
                sValue = (String)oValue;
                
                // The length test keeps charAt from failing on an empty string. An empty string is
                // written as text.
                if ( ( sValue.length() > 0) && (sValue.charAt( 0) == '=') )    // supposed to be a Formula
                {
                    mxCell.setFormula( sValue);
                }
                else
                {
                    mxText.setString( (String)oValue);
                }
            }
            else
            {
                // Values that are neither numerical nor strings are reported as error 1004.
                DebugHelper.exception( 1004, "No cells were found");
            }
        }
        catch( com.sun.star.uno.Exception e)
        {
            DebugHelper.exception( 1004, "" );
        }
    }

    /**
     * Returns true if the string content of the cell is numeric or a date
     */
    public boolean isCellValueNumeric()
    throws BasicErrorException
    {               
        // Check is done against the string representation and the number format of the range
        return NumericalHelper.isObjectNumericRepresentation(
                mxTextRange.getString(), getNumberFormatter(), getXRangePropertySet());
    }
    /**
     * @return the text contained in the cell XText interface (there is no heuristics to find numbers, a 
     *  cell digit may have leading apostrophes) e.g. '10 returns ten sign
     */
    public Object Text()
    throws BasicErrorException
    {
        return mxText.getString();
    }

	 
    public Object getMergeCells()
		throws BasicErrorException
	{
        boolean bMerged = false;
		
		XMergeable  xMergeable =(XMergeable) 
                    UnoRuntime.queryInterface( xMergeableClass==null ? 
                            xMergeableClass  =
                            classForName( "com.sun.star.util.XMergeable"): xMergeableClass, getXCellRange());
		
		bMerged = xMergeable.getIsMerged();

        // When the cell does not report itself as merged, the inherited check decides.
        if ( !bMerged) 
            bMerged = super.isMerged( xMergeable );
		
		return new Boolean( bMerged );
	}
	
    /**
     * Insert the supplied string into the comment object <BR>
     * 
     * @param oText
     *            the text annotated with this comment
     * @return the XComment object.
     * @throws BasicErrorException
     */
    public XComment AddComment( Object oText ) throws BasicErrorException
    {
        XComment xComment = getComment();  
        // Text that converts to an empty string leaves the comment untouched, but the comment
        // object is still returned.
        String sText = NumericalHelper.toString( oText, "");   
        if ( !sText.equals("")) 
        {
            xComment.Text( sText, new Integer( 1), new Boolean(true) );
        }
        return xComment;
    }
	static private Class xTextClass = null;
	static private Class xTextRangeClass = null;
	static private Class xCellAddressableClass = null;
	static private Class xMergeableClass = null;
    static private Class xSheetAnnotationAnchorClass = null;
    static private Class xSheetOutlineClass = null;
    /**
     * @return the comment associated to a single cell range object.  
     */
    public XComment getComment()
    throws BasicErrorException 
    {
    	XSheetAnnotationAnchor xSheetAnnotationAnchor = 
            (XSheetAnnotationAnchor) 
    			UnoRuntime.queryInterface( xSheetAnnotationAnchorClass == null ? 
                        xSheetAnnotationAnchorClass   = classForName(
                "com.sun.star.sheet.XSheetAnnotationAnchor"): 
                        xSheetAnnotationAnchorClass, mxCell);
    	
    	// Every call creates a new wrapper around the cell's annotation.
    	return new CommentImpl(this, xSheetAnnotationAnchor.getAnnotation() );
    }
    //--------------------------------------------------------------------------*
    public XRange SpecialCells( Object _Type, Object _Value )      

    throws BasicErrorException
    {
        int nType =  NumericalHelper.toIntWithErrorMessage( _Type );
        
        XRange xRange = null;
        
        // The first group of types is left to the inherited search on this cell. The second group
        // is searched over the area from the first cell to the end of the used range. Any other
        // type is reported as error 1004.
        switch( nType )
        {
            case -4175:
            case -4174:
            case -4173:
            case -4172:
            case 11:
            case 12:
                // left to the range implementation below
                break;
            case -4144:
            case -4123:
            case 2:
            case 4:
            {
                // search in the range from the first cell to the last used cell
                RangeImpl xUsedRange = (RangeImpl) getWorksheet().UsedRange();
                if ( xUsedRange != null)
                {
                    CellRangeAddress xCellRangeAddress = xUsedRange.getXCellRangeAddressable().getRangeAddress();
                    // The used-range end is zero-based. Adding 1 puts it in the same numbering as
                    // the start position (1, 1), so EndColumn 4 and EndRow 9 give getRange(1, 1,
                    // 5, 10).
                    int nColumn = xCellRangeAddress.EndColumn +1;
                    int nRow = xCellRangeAddress.EndRow +1;

                    xRange = getRangeHelper().getRange
                        ( 1, 1, nColumn, nRow).SpecialCells( _Type, _Value);
                }
                break;
            }
            default:
            {
                DebugHelper.exception( 1004, "No cells were found");
                break;
            }
        }
        // Falls back to the inherited search when no range was built above, including when there
        // is no used range.
        if ( xRange==null) xRange = (RangeImpl)super.SpecialCells( _Type, _Value);

        return xRange;
    }
    public void AutoOutline( )
    throws BasicErrorException
    {
        XSheetOutline xOutL = (XSheetOutline) 
                UnoRuntime.queryInterface( xSheetOutlineClass == null ? xSheetOutlineClass = 
                classForName("com.sun.star.sheet.XSheetOutline"): xSheetOutlineClass , 
                getXSpreadsheet());   
        xOutL.autoOutline( getXCellRangeAddressable().getRangeAddress() );
    }
   
    static private Class xGoalSeekClass = null;
    /**
     * Solves a problem by using iteration. Goal seeking stops when either a
     * solution is found or a fixed number of iterations
     * 
     * @param Goal              is the value to be solved
     * @param ChangingCell      variable cell (p.e. $B$1 )
     * @return true if a solution is found, otherwise -- false
     */
    public boolean GoalSeek(Object Goal, XRange ChangingCell)
            throws BasicErrorException {
        boolean bSucessRate = false;

        try 
         {
           // This cell is the formula cell whose result should reach the goal. ChangingCell is the
           // cell whose value is varied.
           XCellAddressable xCell =(XCellAddressable)
                   UnoRuntime.queryInterface( xCellAddressableClass == null ?
                           xCellAddressableClass = 
                               classForName( "com.sun.star.sheet.XCellAddressable"):
                                   xCellAddressableClass, mxCell);
           
           XCellAddressable xTarget = (XCellAddressable)
                   UnoRuntime.queryInterface( xCellAddressableClass == null ?
                           xCellAddressableClass = 
                               classForName( "com.sun.star.sheet.XCellAddressable"):
                                   xCellAddressableClass , 
                       ((RangeImpl) ChangingCell).getXCellRange());
           
           XGoalSeek xGoalSeek = (XGoalSeek) 
           UnoRuntime.queryInterface( xGoalSeekClass == null ? xGoalSeekClass = 
               classForName("com.sun.star.sheet.XGoalSeek") : 
                   xGoalSeekClass , getXModel());
           
            // The goal value is passed to the seek as a string.
            GoalResult xGoalResult = xGoalSeek.seekGoal( xCell.getCellAddress(), xTarget
                            .getCellAddress(), NumericalHelper
                            .toString( Goal) );
            
            if ( xGoalResult != null && xGoalResult.Divergence == 0.0 ) 
            {
                // The value found is written into the changing cell.
                ChangingCell.setValue( new Double( xGoalResult.Result));
                bSucessRate = true;
            } 
            else 
            {
                ChangingCell.setValue( new Double( xGoalResult.Result));
            }
        } 
        catch ( com.sun.star.uno.Exception e) 
        {
            DebugHelper.exception( 1004, "");
        }
        return bSucessRate;
    }

    /**
     * Each class keeps its own copy of this helper, hiding the one in RangeRowColumnImpl. A
     * missing class becomes a NoClassDefFoundError that carries the original cause.
     */
    static Class classForName( String className )
    {
        Class class_ = null;
        try
        {
            class_ = Class.forName( className );

        }
        catch ( ClassNotFoundException e )
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError(). initCause( e );
        }
        return class_;
    }
}
