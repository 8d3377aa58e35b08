/*
 * Holds one input for the archive, either a file on disk or an entry of an opened jar, along with
 * its archive path, name, size and keep flag. FileList.put may overwrite the keep flag from the
 * filters before the element is stored.
 */
package com.sun.star.tool.starjar;

import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A file or jar entry to be put into the archive.
 * The path is the real path less the class prefix the file was found under.
 */
public class FileListElement {

    protected String m_path ;
    protected String m_realPath ;
    protected String m_filename ;
    protected long m_size ;
    protected boolean m_include ;
    protected String m_jarFilename ;
    protected ZipFile m_zipFile ;
    protected ZipEntry m_zipEntry ;
    protected boolean m_inJar ;

    public FileListElement(String classPrefix, String path, String filename, long size, boolean include,
                           String jarFilename, ZipFile zipFile, ZipEntry zipEntry, boolean inJar)
    {
        // m_realPath keeps the path as found, while m_path may lose its prefix below.
        m_realPath = path ;
        m_path = path ;
        // With prefix "classes" and path "classes/p", the prefix is cut to "/p" and then the
        // leading separator is removed, giving "p". If the path equals the prefix the result is
        // "", and a null prefix leaves the path unchanged.
        if (classPrefix != null && path.startsWith(classPrefix)) {
            m_path = path.substring(classPrefix.length()) ;
            // Only one leading separator is removed.
            if (m_path.startsWith(File.separator))
                m_path = m_path.substring(1) ;
        }
        m_filename = filename ;
        m_size = size ;
        m_include = include ;
        m_jarFilename = jarFilename ;
        m_zipFile = zipFile ;
        m_zipEntry = zipEntry ;
        m_inJar = inJar ;
    }

    /**
     * Without a class prefix, the archive path is the path as given.
     */
    public FileListElement(String path, String filename, long size, boolean include,
                           String jarFilename, ZipFile zipFile, ZipEntry zipEntry, boolean inJar)
    {
        this(null, path, filename, size, include, jarFilename, zipFile, zipEntry, inJar) ;
    }

    public boolean isInclude() { return m_include ; }

    /**
     * FileList.put calls this for each filter element that matches, so the last match decides.
     */
    public void setInclude(boolean include) { m_include = include ; }

    public boolean isInJarFile() { return m_inJar ; }

    public String getPath() { return m_path ; }

    public String getFilename() { return m_filename ; }

    public String getRealPath() { return m_realPath ; }

    public long getSize() { return m_size ; }

    public ZipEntry getZipFileEntry() { return m_zipEntry ; }

    public ZipFile getZipFile() { return m_zipFile ; }

    public String getJarFilename() { return m_jarFilename ; }
}
