package com.sun.star.helper.common;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * A path setting of the office that holds several paths separated by ';'.
 */
public class MultiPath
{
    private static final String SEPARATOR = ";";

    private final ArrayList m_aPaths = new ArrayList();

    public MultiPath(String sMultiPath)
    {
        StringTokenizer aTokenizer = new StringTokenizer(sMultiPath == null ? "" : sMultiPath, SEPARATOR);
        while (aTokenizer.hasMoreTokens())
            m_aPaths.add(aTokenizer.nextToken());
    }

    /** The last path, "" when there is none. */
    public String getLastPath()
    {
        return m_aPaths.isEmpty() ? "" : (String) m_aPaths.get(m_aPaths.size() - 1);
    }

    /** Replaces the last path; with no path at all the new one is the only one. */
    public void replaceLastPath(String sPath)
    {
        if (m_aPaths.isEmpty())
            m_aPaths.add(sPath);
        else
            m_aPaths.set(m_aPaths.size() - 1, sPath);
    }

    /** All paths, separated by ';'. */
    public String getAll()
    {
        StringBuffer aAll = new StringBuffer();
        for (int i = 0; i < m_aPaths.size(); i++)
        {
            if (i > 0)
                aAll.append(SEPARATOR);
            aAll.append((String) m_aPaths.get(i));
        }
        return aAll.toString();
    }
}
