/*
 * Wraps one XShape and converts between points and the shape's 1/100 mm through Millimeter. Each
 * setter reads the current position or size, changes one coordinate, and writes the whole value
 * back, so the other coordinate keeps its value. Only size changes can be refused; a
 * PropertyVetoException then becomes Basic error 380 through DebugHelper.
 */
package com.sun.star.helper.common;

import com.sun.star.awt.Point;
import com.sun.star.awt.Size;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.script.BasicErrorException;

/**
 * Position and size of an office shape in points; the shape keeps them in 1/100 mm.
 */
public class ShapeHelper
{
    private final com.sun.star.drawing.XShape m_xShape;

    public ShapeHelper(com.sun.star.drawing.XShape xShape)
    {
        m_xShape = xShape;
    }

    public double getLeft()
    {
        return Millimeter.getInPoints(m_xShape.getPosition().X);
    }

    public double getTop()
    {
        return Millimeter.getInPoints(m_xShape.getPosition().Y);
    }

    public double getWidth()
    {
        return Millimeter.getInPoints(m_xShape.getSize().Width);
    }

    public double getHeight()
    {
        return Millimeter.getInPoints(m_xShape.getSize().Height);
    }

    public void setLeft(double dLeft)
    {
        // The position is read first so that setting X leaves Y as it was.
        Point aPosition = m_xShape.getPosition();
        aPosition.X = Millimeter.getInHundredthsOfOneMillimeter(dLeft);
        m_xShape.setPosition(aPosition);
    }

    public void setTop(double dTop)
    {
        Point aPosition = m_xShape.getPosition();
        aPosition.Y = Millimeter.getInHundredthsOfOneMillimeter(dTop);
        m_xShape.setPosition(aPosition);
    }

    /** A size the shape refuses (PropertyVetoException) raises Basic error 380. */
    public void setWidth(double dWidth) throws BasicErrorException
    {
        Size aSize = m_xShape.getSize();
        aSize.Width = Millimeter.getInHundredthsOfOneMillimeter(dWidth);
        setSize(aSize);
    }

    public void setHeight(double dHeight) throws BasicErrorException
    {
        Size aSize = m_xShape.getSize();
        aSize.Height = Millimeter.getInHundredthsOfOneMillimeter(dHeight);
        setSize(aSize);
    }

    /**
     * Shared by setWidth and setHeight so both report a refused size the same way.
     */
    private void setSize(Size aSize) throws BasicErrorException
    {
        try {
            m_xShape.setSize(aSize);
        } catch (PropertyVetoException e) {
            DebugHelper.exception(380, e.getMessage());
        }
    }
}
