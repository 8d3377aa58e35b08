package com.sun.star.helper.common;

import com.sun.star.script.BasicErrorException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * An ini file: "[section]" lines followed by "key=value" lines. Section and key names are
 * matched without regard to case. The file is read when the object is made and written only by
 * store(); lines the object does not change (comments too) are written back as they were.
 */
public class IniFile
{
    private final String m_sFileName;
    private final ArrayList m_aLines = new ArrayList();
    private boolean m_bRead = false;

    public IniFile(String sFileName)
    {
        m_sFileName = sFileName;
        File aFile = new File(sFileName);
        if (aFile.isFile())
        {
            try {
                BufferedReader aReader = new BufferedReader(new FileReader(aFile));
                try {
                    String sLine;
                    while ((sLine = aReader.readLine()) != null)
                        m_aLines.add(sLine);
                    m_bRead = true;
                } finally {
                    aReader.close();
                }
            } catch (IOException e) {
                m_aLines.clear();
                DebugHelper.writeInfo("can't read ini file '" + sFileName + "': " + e.getMessage());
            }
        }
    }

    /** True when the file was there and has been read. */
    public boolean is()
    {
        return m_bRead;
    }

    /** The value of the key in the section, "" when there is none. */
    public String getValue(String sSection, String sKey)
    {
        int nLine = findKey(sSection, sKey);
        if (nLine < 0)
            return "";
        String sLine = (String) m_aLines.get(nLine);
        return sLine.substring(sLine.indexOf('=') + 1).trim();
    }

    /** Sets the value of the key; a missing key or section is added. */
    public void insertValue(String sSection, String sKey, String sValue)
    {
        String sEntry = sKey + "=" + sValue;
        int nLine = findKey(sSection, sKey);
        if (nLine >= 0)
        {
            m_aLines.set(nLine, sEntry);
            return;
        }
        int nSection = findSection(sSection);
        if (nSection < 0)
        {
            m_aLines.add("[" + sSection + "]");
            m_aLines.add(sEntry);
            return;
        }
        // after the last non-empty line of the section
        int nInsert = nSection + 1;
        for (int i = nSection + 1; i < m_aLines.size() && !isSection((String) m_aLines.get(i)); i++)
        {
            if (((String) m_aLines.get(i)).trim().length() > 0)
                nInsert = i + 1;
        }
        m_aLines.add(nInsert, sEntry);
    }

    /** Writes the file; a failure raises Basic error 57 (device I/O error). */
    public void store() throws BasicErrorException
    {
        try {
            PrintWriter aWriter = new PrintWriter(new FileWriter(m_sFileName));
            try {
                for (int i = 0; i < m_aLines.size(); i++)
                    aWriter.println((String) m_aLines.get(i));
            } finally {
                aWriter.close();
            }
            if (aWriter.checkError())
                DebugHelper.exception(57, m_sFileName);
        } catch (IOException e) {
            DebugHelper.exception(57, m_sFileName);
        }
    }

    private static boolean isSection(String sLine)
    {
        return sLine.trim().startsWith("[");
    }

    private int findSection(String sSection)
    {
        for (int i = 0; i < m_aLines.size(); i++)
        {
            String sLine = ((String) m_aLines.get(i)).trim();
            if (sLine.startsWith("[") && sLine.endsWith("]")
                && sLine.substring(1, sLine.length() - 1).trim().equalsIgnoreCase(sSection))
                return i;
        }
        return -1;
    }

    private int findKey(String sSection, String sKey)
    {
        int nSection = findSection(sSection);
        if (nSection < 0)
            return -1;
        for (int i = nSection + 1; i < m_aLines.size() && !isSection((String) m_aLines.get(i)); i++)
        {
            String sLine = (String) m_aLines.get(i);
            int nEquals = sLine.indexOf('=');
            if (nEquals > 0 && sLine.substring(0, nEquals).trim().equalsIgnoreCase(sKey))
                return i;
        }
        return -1;
    }
}
