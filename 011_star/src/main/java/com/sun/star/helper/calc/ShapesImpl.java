/*
 * Calc version of the shape collection of a draw page. It installs a cache that accepts every
 * shape and adds the creation of rectangles, ovals and lines. AddShape maps a numeric type to the
 * base class's rectangle and ellipse creators. AddLine builds a line shape directly: it converts
 * point values to hundredths of a millimetre, adds the shape to the page, names it and then sets
 * its position and size.
 */
package com.sun.star.helper.calc;

import com.sun.star.awt.Point;
import com.sun.star.awt.Size;
import com.sun.star.drawing.XDrawPage;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.writer.WriterUtilities;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;

public class ShapesImpl extends com.sun.star.helper.common.ShapesImpl implements XShapes {

    /**
     * Installed by initialize as m_aCurrentShapesList in place of the base class cache.
     */
    protected class ShapesHelperCache extends com.sun.star.helper.common.ShapesImpl.ShapesHelperCache {

        protected ShapesHelperCache(HelperInterfaceAdaptor oParent) {
            super(oParent);
        }

        @Override
        public boolean isValidImplementationObject(Object xInstance) {
            // every shape is accepted
            return true;
        }

    }

    protected ShapesImpl(HelperInterfaceAdaptor oParent, XDrawPage xDrawPage) throws com.sun.star.lang.IllegalArgumentException {
        super(oParent, xDrawPage);
    }

    @Override
    protected void initialize() {
        m_aCurrentShapesList = new ShapesHelperCache( this);
    }

    /**
     * Only types 1 and 9 create shapes; any other type produces a warning and returns null, as
     * does a UNO error once DebugHelper.exception returns. No options are passed to the creators.
     */
    public Object AddShape(int nType, int nLeft, int nTop, int nWidth, int nHeight) throws BasicErrorException {
        Object oOptions = null;
        try {
            // 1: rectangle, 9: oval
            if (nType == 1) {
                return this.AddRectangle(nLeft, nTop, nWidth, nHeight, oOptions);
            } else if (nType == 9) {
                return this.AddEllipse(nLeft, nTop, nWidth, nHeight, oOptions);
            } else {
                DebugHelper.warning(new NoSupportException("Shape type not supported."));
            }

        } catch (com.sun.star.uno.Exception exception) {
            DebugHelper.exception(exception);
        }
        return null;
    }

    public Object AddLine(int nBeginX, int nBeginY, int nEndX, int nEndY) throws BasicErrorException {

        // Width and height are end minus start in points, so a line drawn leftward or upward gets
        // a negative size.
        int nWidth = nEndX - nBeginX;
        int nHeight = nEndY - nBeginY;
        com.sun.star.drawing.XShape xShape = null;

        try {
            int nHundredthsOfOneMillimeterHeight = WriterUtilities.pointsToHundredthsMillimeter(nHeight);
            int nHundredthsOfOneMillimeterWidth = WriterUtilities.pointsToHundredthsMillimeter(nWidth);
            int nHundredthsOfOneMillimeterPosX = WriterUtilities.pointsToHundredthsMillimeter(nBeginX);
            int nHundredthsOfOneMillimeterPosY = WriterUtilities.pointsToHundredthsMillimeter(nBeginY);

            xShape = createShape("com.sun.star.drawing.LineShape");
            // The shape is added to the page before its name, default properties, position and
            // size are set.
            this.m_xShapes.add(xShape);
            // With the anchor at (0, 0), the position equals the converted start point.
            Point aAnchorPoint = new Point(0, 0);

            String sShapeName = com.sun.star.helper.common.ShapesImpl.ShapeName.create("Line", this);
            incrementShapeCount();

            setDefaultShapeProperties(xShape);
            setShape_NameProperty(xShape, sShapeName);

            //set position
            Point aPos = new Point();
            aPos.X = (int)(nHundredthsOfOneMillimeterPosX - aAnchorPoint.X);
            aPos.Y = (int)(nHundredthsOfOneMillimeterPosY - aAnchorPoint.Y);
            xShape.setPosition(aPos);

            //set size
            Size aSize = new Size();
            aSize.Height = nHundredthsOfOneMillimeterHeight;
            aSize.Width = nHundredthsOfOneMillimeterWidth;
            xShape.setSize(aSize);

        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.uno.Exception exception) {
            DebugHelper.exception(exception);
        }
        return new ShapeImpl((HelperInterfaceAdaptor) this.getParent(), this, xShape, 9);
    }
}
