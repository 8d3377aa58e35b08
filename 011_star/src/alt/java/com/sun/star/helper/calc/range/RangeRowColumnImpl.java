package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.calc.SheetImpl;
import com.sun.star.helper.calc.XRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.constant.XlDeleteShiftDirection;
import com.sun.star.helper.constant.XlInsertShiftDirection;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

/**
 * Shared base for column-, row- and cell-shaped ranges. isColumn chooses whether properties and
 * defaults apply to the columns or to the rows collection.
 */
public abstract class RangeRowColumnImpl extends RangeImpl
                                implements XlInsertShiftDirection,
                                XlDeleteShiftDirection{
    public RangeRowColumnImpl( SheetImpl parent, XPropertySet xPropertySet)
            throws BasicErrorException {
        super( parent, xPropertySet);
    }

    static private Class xPropertySetClass = null;

    protected XPropertySet getXRowColumnPropertySet() {
        XPropertySet xPropertySet;
        // The property set is the columns or rows collection itself, so a property written here
        // applies to every column or row of the range at once. The class object is looked up on
        // the first call and then cached.
        xPropertySet = (XPropertySet) UnoRuntime.queryInterface(xPropertySetClass == null ?
                          xPropertySetClass = classForName( "com.sun.star.beans.XPropertySet")
                                :xPropertySetClass, getXIndexAccessInterface());
        return xPropertySet;
    }
    
    static private Class xIndexAccessClass=null;

    /**
     * @return The interface XIndexAccess for the column or row range
     */
    protected XIndexAccess getXIndexAccessInterface() {
        XIndexAccess xTableRows;
        if (isColumn()) {
            // this points to a column
            xTableRows = getXColumnRowRange().getColumns();
        }
        else
        {
            // by default it is a row
            xTableRows = getXColumnRowRange().getRows();
        }
        return xTableRows;
    }

    /**
     * @return true is range is a column range
     */
    protected abstract boolean isColumn();

    /**
     * Sets a range to be hidden or to be not hidden
     * 
     * @param hidden
     *            the new value, true means hidden, false means visible
     */
    public void setHidden(boolean hidden)
    throws BasicErrorException
    {

        try
        {
            // IsVisible is the inverse of hidden, so true hides and false shows.
            getXRowColumnPropertySet().setPropertyValue("IsVisible", Boolean
                    .valueOf(!hidden));
        } catch (com.sun.star.uno.Exception e)
        {
            DebugHelper.exception( 1004, "");
        }
    }

    //---------------------------------------------------*
    public int getCount()
    throws BasicErrorException
    {
        // The count comes from the same collection object as the property set, seen through
        // XIndexAccess.
        XIndexAccess xIndexAccess = (XIndexAccess) UnoRuntime.queryInterface( xIndexAccessClass == null ? 
                xIndexAccessClass  = classForName("com.sun.star.container.XIndexAccess") : 
                xIndexAccessClass, getXRowColumnPropertySet());

        return xIndexAccess.getCount();
    }

    public boolean getHidden()
    throws BasicErrorException
    {
        boolean bVisible = false;
        
        try
        {
            // The range is reported as hidden when IsVisible is false. If reading fails and the
            // error report returns, false is returned.
            bVisible = !(
                    ((Boolean)getXRowColumnPropertySet().getPropertyValue("IsVisible")).booleanValue());
        } catch (com.sun.star.uno.Exception e)
        {
            DebugHelper.exception( 1004, "");
        }
        return bVisible;
    }

    //---------------------------------------------------*
    /**
     * Widens or narrows a range so that the fit the content of a cell with the greatest width or height
     */
    public XRange Autofit()
    throws BasicErrorException
    {
        try 
        {
            XPropertySet xPropertySet = getXRowColumnPropertySet();
 
            // Columns get an optimal width and rows an optimal height; the other dimension is left
            // unchanged.
            if (isColumn()) 
            {
                xPropertySet.setPropertyValue("OptimalWidth", Boolean.TRUE);
            }
            else 
            {
                xPropertySet.setPropertyValue("OptimalHeight", Boolean.TRUE);
            }
        }
        catch( com.sun.star.uno.Exception e)
        {
            DebugHelper.exception( 1004, "");
        }
        
        // Returns this range so that calls can be chained.
        return this;
    }

    //---------------------------------------------------*
    /**
     * Inserts cells. Without a valid shift direction, columns are shifted
     * to the right and rows are shifted down.
     * 
     * @param oShift
     *            the shift direction
     * @param Copyorigin
     *            passed on to the range implementation
     * @return The object that represents the inserted range of cells
     * @throws BasicErrorException conversion error
     */ 
    public Object Insert( Object oShift, Object Copyorigin)
    throws BasicErrorException
    {
        if( NumericalHelper.isValid( oShift )== true)
        {
            return super.Insert( oShift, Copyorigin);
        }
        else
        {
            // With no valid shift given, a column range shifts right and any other range shifts
            // down.
            oShift = null;
            
            if (isColumn()) 
            {
                // Shift insertion for a column
                oShift = new Integer( XlInsertShiftDirection.xlShiftToRight) ;
            }
            else 
            {
                // Shift insertion for a row
                oShift= new Integer( XlInsertShiftDirection.xlShiftDown) ;
            }
            
            return super.Insert( oShift, Copyorigin);
        }
    }

    public void Delete ( Object Shift )
    throws BasicErrorException
    {
        if( NumericalHelper.isValid( Shift )== true)
        {
            super.Delete( Shift);
        }
        else
        {
            // With no valid shift given, a column range shifts left and any other range shifts up.
            Shift = null;
            
            if (isColumn()) 
            {
                // columns shift to the left
                Shift = new Integer(XlDeleteShiftDirection.xlShiftToLeft);
            }
            else 
            {
                // rows shift up
                Shift = new Integer(XlDeleteShiftDirection.xlShiftUp);
            }
            super.Delete( Shift);
        }
    }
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
