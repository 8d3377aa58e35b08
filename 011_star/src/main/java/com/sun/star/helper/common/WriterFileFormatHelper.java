/*
 * Turns a numeric Writer file format identifier into a filter name and file extension, and appends
 * matching PropertyValue entries to a caller-owned list. The constructor runs init at once, so the
 * list is already extended when construction returns. Defaults depend on whether the office is
 * version 8.
 */
package com.sun.star.helper.common;

import com.sun.star.beans.PropertyValue;

import java.util.ArrayList;

public class WriterFileFormatHelper
{
    /**
     * The identifier selects the case in init; 0 and any unlisted value keep the native document
     * format.
     */
    int                 m_nFileFormatIdentifier;

    String              m_sFileFormat;
    String              m_sFileExtension;
    /**
     * Set to true only for the plain-text identifiers 2 to 5 and 7.
     */
    boolean             m_bStoreAsText;
    /**
     * The caller's own list; init appends to it in place, after any entries already present.
     */
    ArrayList           m_aPropertyList;
    
    public WriterFileFormatHelper( int nIdentifier, ArrayList aList )
    {
        m_nFileFormatIdentifier = 0;
        m_sFileFormat = "";
        m_sFileExtension = "";
        m_bStoreAsText = false;

        m_nFileFormatIdentifier = nIdentifier;
        m_aPropertyList = aList;
        init();
    }
    private void init()
    {
        // First set the default values
        if (com.sun.star.helper.common.CommonUtilities.isVersion8() )
        {
            m_sFileFormat = "writer8";
            m_sFileExtension = ".odt";
        }
        else
        {
            m_sFileFormat = "StarOffice XML (Writer)";
            m_sFileExtension = ".sxw";
        }

        // Example: 6 gives "Rich Text Format" with ".rtf", and 8 gives HTML with ".html". Under
        // version 8, 0 stays "writer8" with ".odt".
        switch ( m_nFileFormatIdentifier )
        {
            case 1:
                if ( com.sun.star.helper.common.CommonUtilities.isVersion8() )
                {
                    m_sFileFormat = "writer8_template";
                    m_sFileExtension = ".ott";
                }
                else
                {
                    m_sFileFormat = "writer_StarOffice_XML_Writer_Template";
                    m_sFileExtension = ".stw";
                }
                break;

            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
                m_sFileFormat = "Text (encoded)";
                m_sFileExtension = ".txt";
                m_bStoreAsText = true;
                break;
            case 6:
                m_sFileFormat = "Rich Text Format";
                m_sFileExtension = ".rtf";
                break;
            case 8:
                m_sFileFormat = "HTML (StarWriter)";
                m_sFileExtension = ".html";
                break;

        }
        // For identifier 1 the list receives two entries in this order: AsTemplate, then
        // FilterName.
        if ( m_nFileFormatIdentifier == 1 )
        {
            PropertyValue aValue = new PropertyValue();
            aValue.Name = "AsTemplate";
            aValue.Value = Boolean.TRUE;
            m_aPropertyList.add(aValue);
            DebugHelper.writeInfo("FileFormatHelper() Property 'AsTemplate' := 'true'");
        }

        // Every default and every case sets a non-empty name, so a FilterName entry is appended on
        // each construction.
        if ( m_sFileFormat.length() > 0 )
        {
            PropertyValue aValue = new PropertyValue();
            aValue.Name = "FilterName";
            aValue.Value = m_sFileFormat;
            m_aPropertyList.add(aValue);
            DebugHelper.writeInfo("FileFormatHelper(): Property 'FileFormat' := '" + m_sFileFormat + "'");
        }
    }
    
    // methods



    public String getFileFormat() { return m_sFileFormat; }
    public String getFileExtension() { return m_sFileExtension; }
    public boolean storeAsText() { return m_bStoreAsText; }

    public static void main(String[] args)
    {
    }
}
