package com.sun.star.tool.starjar;

import com.sun.star.tool.starjar.regex.MalformedPatternException;
import com.sun.star.tool.starjar.regex.Pattern;

/**
 * One line of the filter file: "+|- <path pattern> <file name pattern>".
 * A file whose path and name both match is kept ("+") or dropped ("-").
 */
public class FilterElement {

    protected boolean m_include ;
    protected Pattern m_path ;
    protected Pattern m_filename ;

    public FilterElement(boolean include, String path, String filename) throws MalformedPatternException
    {
        m_include = include ;
        m_path = new Pattern(path) ;
        m_filename = new Pattern(filename) ;
    }

    public boolean isInclude()
    {
        return m_include ;
    }

    public boolean matches(FileListElement element)
    {
        return m_path.matches(element.getPath()) && m_filename.matches(element.getFilename()) ;
    }
}
