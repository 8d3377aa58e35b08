package com.sun.star.helper.writer;

class ShapeName {
    
    private static final int m_nBeginningNumber = 1;
    
    /**
     * Builds "<_sDesiredShapeName> <count + 1>". With "Group" and a count of 2, the result
     * is "Group 3".
     */
    public static String create(String _sDesiredShapeName, ShapeNameCounter _aShapeNameCounter) {
        
        int nCount = _aShapeNameCounter.getCurrentShapeNameCount() + m_nBeginningNumber;
        
        StringBuffer aSBuffer = new StringBuffer();
        aSBuffer.append(_sDesiredShapeName).append(" ").append(String.valueOf(nCount));
        return aSBuffer.toString();
    }
}
