package com.sun.star.tool.starjar;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The files of the archive, in the order they were found. Each file put is kept or
 * dropped by the last filter element that matches it; with none matching it is kept.
 */
public class FileList {

    protected Vector m_filter ;
    protected Vector m_elements = new Vector() ;
    protected Hashtable m_names = new Hashtable() ;

    public FileList(Vector filter)
    {
        m_filter = filter ;
    }

    /**
     * A name already in the list is an error for a file; an entry of a jar under a
     * name already there is left out, the first one found is kept.
     */
    public void put(FileListElement element, boolean fromJar) throws DoubleException
    {
        String name = element.getPath() + File.separator + element.getFilename() ;
        if (m_names.containsKey(name)) {
            if (fromJar)
                return ;
            throw new DoubleException(name) ;
        }
        Enumeration filter = m_filter.elements() ;
        while (filter.hasMoreElements()) {
            FilterElement f = (FilterElement)filter.nextElement() ;
            if (f.matches(element))
                element.setInclude(f.isInclude()) ;
        }
        m_names.put(name, element) ;
        m_elements.addElement(element) ;
    }

    public Enumeration elements()
    {
        return m_elements.elements() ;
    }
}
