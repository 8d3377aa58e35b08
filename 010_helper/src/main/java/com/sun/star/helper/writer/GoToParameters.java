package com.sun.star.helper.writer;

import com.sun.star.helper.common.NumericalHelper;

/**
 * The arguments of Selection.GoTo: What (WdGoToItem, default page), Which (WdGoToDirection:
 * 1 first or absolute, -1 last, 2 next or relative, 3 previous; default 1), Count (default 1)
 * and Name (default "").
 */
public class GoToParameters
{
    private final int m_nWhat;
    private final int m_nWhich;
    private final int m_nCount;
    private final String m_sName;

    public GoToParameters(Object aWhat, Object aWhich, Object aCount, Object aName)
    {
        m_nWhat = NumericalHelper.toInt(aWhat, 1);
        m_nWhich = NumericalHelper.toInt(aWhich, 1);
        m_nCount = NumericalHelper.toInt(aCount, 1);
        m_sName = NumericalHelper.toString(aName, "");
    }

    public int getWhat()
    {
        return m_nWhat;
    }

    public int getWhich()
    {
        return m_nWhich;
    }

    public int getCount()
    {
        return m_nCount;
    }

    public String getName()
    {
        return m_sName;
    }
}
