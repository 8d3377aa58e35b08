package com.sun.star.helper.common;

/**
 * Maps int constants between MS Office and the office API by a table of pairs
 * { MS Office value, office value }. Where a value stands in several pairs the first one counts;
 * a value in no pair maps like the first pair.
 */
public class MSO2SOIntMapping {

    private final int[][] m_aPairs;

    public MSO2SOIntMapping(int[][] aPairs) {
        m_aPairs = aPairs;
    }

    public int getMSOFromSO(short nSO) {
        for (int i = 0; i < m_aPairs.length; i++) {
            if (m_aPairs[i][1] == nSO)
                return m_aPairs[i][0];
        }
        return m_aPairs[0][0];
    }

    public int getSOFromMSO(int nMSO) {
        for (int i = 0; i < m_aPairs.length; i++) {
            if (m_aPairs[i][0] == nMSO)
                return m_aPairs[i][1];
        }
        return m_aPairs[0][1];
    }
}
