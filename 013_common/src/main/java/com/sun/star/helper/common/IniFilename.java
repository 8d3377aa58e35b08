package com.sun.star.helper.common;

/**
 * The name of an ini file. A name without a path is taken from the default directory; the
 * name is used as given, no other extensions are tried.
 */
public class IniFilename extends Filename
{
    public IniFilename( String sFileName, String sDefaultPath )
    {
        boolean bHasPath = sFileName.indexOf('/') >= 0 || sFileName.indexOf('\\') >= 0
            || sFileName.indexOf(':') >= 0;
        if ( !bHasPath && sDefaultPath != null && sDefaultPath.length() > 0 )
            sFileName = sDefaultPath + "/" + sFileName;
        initialise( sFileName, "" );
    }
}
