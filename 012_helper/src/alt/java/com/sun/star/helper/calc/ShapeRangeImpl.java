/*
 * Builds a shape range from a sheet's shape collection and an item selector, then lets a script
 * select those shapes in the document view. The constructor resolves the selector into the shape
 * list once, and Select later reads that same list, so a range selects only what was resolved when
 * it was built.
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

public class ShapeRangeImpl extends HelperInterfaceAdaptor implements
		XShapeRange 
{

	protected final static String __serviceName = "com.sun.star.helper.calc.ShapeRange";

	/**
	 * Shapes resolved by the constructor; it adds at most one, and an empty list makes Select do
	 * nothing.
	 */
	Vector myShapesCol = null;

	// create connections to the different app levels
	public ShapeRangeImpl(HelperInterfaceAdaptor Parent,
			com.sun.star.drawing.XShapes Shapes, Object Item) throws BasicErrorException {
		super(__serviceName, Parent);

		myShapesCol = new Vector();

		try {
			if (NumericalHelper.isNumerical(Item)) {
				int nItem = 0;
				nItem = NumericalHelper.toInt(Item);
				try {
					// The item is one-based, as in scripts: item 1 reads index 0 of the
					// collection.
					Object oShape = Shapes.getByIndex(nItem - 1);
					com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape) UnoRuntime
							.queryInterface(com.sun.star.drawing.XShape.class, oShape);
					myShapesCol.add(xShape);
				} catch (com.sun.star.lang.IndexOutOfBoundsException e) {
					DebugHelper.exception(341,
							"This Index does not exist");
				} catch (WrappedTargetException e) {
					DebugHelper.exception(e);
				}
			}

			else if (Item instanceof Integer [])
			{
				// integer arrays are accepted but not evaluated
			}

			else if (Item instanceof String)
			{
				// names are accepted but not evaluated
				String nItr = "";
			}

			else
			{
				// Any selector other than a number, an Integer array or a String raises error 5.
				DebugHelper.exception(5, "Wrong Parameter");
			}
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}

	public void Select() throws BasicErrorException {

		// The selection supplier comes from the model's current controller, so shapes are selected
		// in the active view.
		XSelectionSupplier xSel = (XSelectionSupplier) UnoRuntime.queryInterface(
				XSelectionSupplier.class, getXModel()
						.getCurrentController());
		for (int i = 0; i < myShapesCol.size(); i++) {

			Object oObj = myShapesCol.get(i);
			com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape) UnoRuntime
					.queryInterface(com.sun.star.drawing.XShape.class, oObj);
			try {
				xSel.select(xShape);
			} catch (com.sun.star.lang.IllegalArgumentException e) {
				HelperUtilities.exception(e);
			}
		}
	}
}
