/*
 * Calc-package shape wrapper that passes the parent, the owning shape collection, the UNO shape
 * and a type code straight to the common ShapeImpl base.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;

public class ShapeImpl extends com.sun.star.helper.common.ShapeImpl {

    public ShapeImpl(HelperInterfaceAdaptor oParent, ShapesImpl oShapesImpl, com.sun.star.drawing.XShape xShapeRef, int nType) throws BasicErrorException {
        super(oParent, oShapesImpl, xShapeRef, nType);
    }
}
