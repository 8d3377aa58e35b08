/*
 * Builds a group of shapes drawn from a sheet's shapes collection and can select them in the
 * current view. The constructor turns its index argument into XShape references kept in
 * myShapesCol. Select then passes each one to the controller's selection supplier. Problems are
 * reported through the DebugHelper and HelperUtilities routines rather than by returning a status.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

import java.util.Vector;

public class ShapeRangeImpl extends HelperInterfaceAdaptor implements XShapeRange {

    protected final static String __serviceName = "com.sun.star.helper.calc.ShapeRange";
    HelperInterfaceAdaptor myParentObject;

    /**
     * Holds XShape references in the order they were added, and Select walks it in that order. An
     * argument that resolves nothing leaves it empty, and Select then does nothing.
     */
    Vector myShapesCol = null;

    /** Creates a new instance of ShapeRangeImpl */
    public ShapeRangeImpl(HelperInterfaceAdaptor parent, com.sun.star.drawing.XShapes myShapes, Object index) throws BasicErrorException {
        super(__serviceName, parent);
        myParentObject = parent;

        myShapesCol = new Vector();
        try {
            // A numeric index is one-based, so 1 reads getByIndex(0).
            if (NumericalHelper.isNumerical(index)) {
                int i = 0;
                i = NumericalHelper.toInt(index);
                try
				{
                    // the index is one-based
                    Object aObject = myShapes.getByIndex(i - 1);
                    com.sun.star.drawing.XShape myShape = (com.sun.star.drawing.XShape) UnoRuntime.queryInterface(com.sun.star.drawing.XShape.class, aObject);
                    myShapesCol.add(myShape);

                }
                catch (com.sun.star.lang.IndexOutOfBoundsException ex) {
                    // An index outside the collection is reported with code 341 instead of being
                    // passed on as the UNO exception.
                    DebugHelper.exception(341, "This Index does not exist");
                }
				catch ( WrappedTargetException ex )
				{
					DebugHelper.exception( ex );
				}
            }
            else if (index instanceof Integer[]) {
                Integer args[] = (Integer[]) index;
            }
            else if (index instanceof String) {
                String sName = "";
                sName = NumericalHelper.toString(index);
            }

            else {
                // Any argument that is neither numeric, an Integer array nor a String is reported
                // with code 5.
                DebugHelper.exception(5, "Wrong Parameter");
            }
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }

    }

    public void Select() {

        // Selection goes through whichever controller is current for the model when Select is
        // called.
        XSelectionSupplier xSelSupp = (XSelectionSupplier) UnoRuntime.queryInterface(XSelectionSupplier.class, getXModel().getCurrentController());

        for (int i = 0; i < myShapesCol.size(); i++) {
            Object aObject = myShapesCol.get(i);

            com.sun.star.drawing.XShape myShape = (com.sun.star.drawing.XShape) UnoRuntime.queryInterface(com.sun.star.drawing.XShape.class, aObject);
            try {
                // Each shape is selected in turn. An IllegalArgumentException for one shape is
                // handed to HelperUtilities, and the loop moves on to the next shape.
                xSelSupp.select(myShape);
            }
            catch (com.sun.star.lang.IllegalArgumentException exIllegalArg) {
                HelperUtilities.exception(exIllegalArg);
            }
        }
    }
}
