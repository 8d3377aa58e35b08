/*
 * Lists the files in a single directory whose names match a wildcard pattern, then sorts the
 * result. NewSearch, which the constructor also runs, resets the pattern to "*", the directory to
 * the user's home and the results to an empty set. setFileName recompiles the inner filter each
 * time the pattern changes. Execute lists only the immediate non-directory entries of the LookIn
 * directory that match the filter, puts them into a fresh FoundFilesImpl, sorts it and returns the
 * count. Callers read the matches through getFoundFiles.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/** implements XFileSearch.
 */
public class FileSearchImpl extends HelperInterfaceAdaptor implements XFileSearch, XUnoAccess
{
    protected static final String __serviceName = "com.sun.star.helper.writer.FileSearch";
    /**
     * Raw wildcard text; setFileName and NewSearch keep the filter's compiled regex in step with
     * it.
     */
    private String m_fileName = "*";
    private String m_lookIn = null;
    private FoundFilesImpl m_foundFiles = null;
    /**
     * Initialised at declaration because field initialisers run before the constructor body, whose
     * NewSearch call uses it.
     */
    private MyFileFilter m_fileFilter = new MyFileFilter( "*" );

    public FileSearchImpl( HelperInterfaceAdaptor _parent )
    {
        super( __serviceName, _parent );
        NewSearch();
    }

    public XHelperInterface getParent()
    {
        return getParentHelper();
    }

    public void NewSearch()
    {
        m_fileName = defaultSearchPattern();
        m_lookIn = defaultLookInPath();
        m_foundFiles = new FoundFilesImpl( this );
        m_fileFilter.setNewPattern( m_fileName );
    }

    public void setLookIn( String _value )
    {
        m_lookIn = _value;
    }

    public String getLookIn()
    {
        return m_lookIn;
    }

    public void setFileName( String _value )
    {
        m_fileName = _value;
        m_fileFilter.setNewPattern( m_fileName );
    }

    public String getFileName()
    {
        return m_fileName;
    }

    public XFoundFiles getFoundFiles()
    {
        // Before any search this returns an empty result set instead of null.
        if( m_foundFiles == null )
        {
            m_foundFiles = new FoundFilesImpl( this );
        }

        return m_foundFiles;
    }

    // XUnoAccess
    public Object getUnoObject( ) throws BasicErrorException 
    { 
        return null;
    }

    public int Execute( Object _sortBy, Object _sortOrder, Object _alwaysAccurate )
    {
        // SortBy and SortOrder default to 1 when they are omitted.
        int nSortBy = ( int ) OptionalParamUtility.getAnyNumber( "SortBy", _sortBy, 1L, false );
        int nSortOrder = ( int ) OptionalParamUtility.getAnyNumber( "SortOrder", _sortOrder, 1L, false );
        OptionalParamUtility.getBoolean( "AlwaysAccurate", _alwaysAccurate, true, false );

        // Each Execute discards the previous results.
        m_foundFiles = new FoundFilesImpl( this );
        File directory = new File( m_lookIn );
        // Only the directory's direct entries are listed; subdirectories are not searched.
        File[] files = directory.listFiles( m_fileFilter );
        m_foundFiles.Add( files );
        m_foundFiles.Sort( nSortBy, nSortOrder );

        return m_foundFiles.Count();
    }

    private String defaultLookInPath()
    {
        return System.getProperty( "user.home" );
    }

    private String defaultSearchPattern()
    {
        return "*";
    }

    /**
     * Inner class which provides filtering for files returned by the file search.
     * It matches file names against a wildcard pattern ('*' and '?');
     * directories are never accepted.
     */
    private class MyFileFilter implements FileFilter
    {
        private String m_pattern = null;

        public MyFileFilter( String _pattern )
        {
            setNewPattern( _pattern );
        }

        public void setNewPattern( String _pattern )
        {
            m_pattern = rewriteFileNameToRegex( _pattern );
        }

        /**
         * Characters map as '*' to "(.)*", '?' to ".", '.' to "\." and any other character to a
         * quoted literal; for example "*.txt" becomes (.)*\.\Qt\E\Qx\E\Qt\E, and an empty pattern
         * gives an empty regex that matches no non-empty name.
         */
        private String rewriteFileNameToRegex( String _pattern )
        {
            String s = new String();

            for( int i = 0; i < _pattern.length(); ++i )
            {
                char c = _pattern.charAt( i );

                if( c == '*' )
                {
                    s = s + "(.)*";
                }
                else if( c == '?' )
                {
                    s = s + ".";
                }
                else if( c == '.' )
                {
                    s = s + "\\.";
                }
                else
                {
                    s = s + Pattern.quote( String.valueOf( c ) );
                }
            }

            return s;
        }

        public boolean accept( File _file )
        {
            if( _file.isDirectory() )
            {
                return false;
            }

            // Pattern.matches needs the whole name to match, so "*.txt" accepts "notes.txt" but
            // rejects "notes.txt1". The match is case-sensitive, so it also rejects "NOTES.TXT".
            return Pattern.matches( m_pattern, _file.getName() );
        }
    }

}
