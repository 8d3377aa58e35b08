/*
 * Filename subclass for Writer templates that also keeps a default template filename, which it
 * reports as its working directory.
 */
package com.sun.star.helper.common;

public class WriterTemplateFilename extends Filename
{
    /**
     * Set from the constructor argument and returned unchanged by getWorkingDirectory.
     */
    String m_sTemplateDefaultFilename = "";

    public WriterTemplateFilename(String sService, String sTemplateDefaultFilename)
    {
        // begin default Constructor
        m_sTemplateDefaultFilename = sTemplateDefaultFilename;
        String sVersion = com.sun.star.helper.common.CommonUtilities.getVersion();
		// Only version 7 leaves ".ott" out; all other versions accept ".ott .stw .dot".
		if ( CommonUtilities.isVersion7() )
            initialise(sService, ".stw .dot");                  // sxw
        else if ( sVersion.startsWith("8") )
            initialise(sService, ".ott .stw .dot"); // odt
        else 
            initialise(sService, ".ott .stw .dot"); // odt 
        // end default Constructor
    }

    public WriterTemplateFilename(String sService,String sFilePathAndName, String sTemplateDefaultFilename )
    {
        m_sTemplateDefaultFilename = sTemplateDefaultFilename;
        initialise(sService, sFilePathAndName);
    }
    String getWorkingDirectory() {
        return m_sTemplateDefaultFilename;
    }
}
