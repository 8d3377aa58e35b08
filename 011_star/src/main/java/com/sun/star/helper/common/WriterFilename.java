/*
 * Filename subclass for Writer documents, initialised with either a version-dependent extension
 * list or an explicit path.
 */
package com.sun.star.helper.common;

public class WriterFilename extends Filename
{
    // the accepted file extensions depend on the office version
    public WriterFilename(String sService)
    {
        String sVersion = com.sun.star.helper.common.CommonUtilities.getVersion();
		// Only version 7 leaves ".odt" out; all other versions use ".odt .sxw .doc".
		if ( CommonUtilities.isVersion7() )
		    initialise(sService, ".sxw .doc");
		else if ( sVersion.startsWith("8") )
		    initialise(sService, ".odt .sxw .doc");
		else
		    initialise(sService, ".odt .sxw .doc");
    }

    public WriterFilename(String sService, String sFilePathAndName )
    {
        initialise(sService, sFilePathAndName);
    }
    public static String getWriterFileSuffix() 
	{
        // ".sxw" is returned only for version 7.
        if (CommonUtilities.isVersion7()) 
            return ".sxw";
        else 
            return ".odt";
	}
}
