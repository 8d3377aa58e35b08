/*
 * Holds java.io.File objects in a list, which Add() appends to, and exposes them as a 1-based
 * collection of absolute paths. Sort() reorders the list in place by name, size, type or
 * modification time, optionally reversed, so later Item() indices follow the new order.
 */
package com.sun.star.helper.common;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.writer.XFoundFiles;
import com.sun.star.script.BasicErrorException;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FoundFilesImpl extends HelperInterfaceAdaptor implements XFoundFiles
{
    /** This is the public service name used by the factory.
    */
    protected final static String __serviceName = "com.sun.star.helper.common.FoundFiles";

    private ArrayList m_files = null;

    /**
        Constructor using the super constructor from interface adaptor.
    */
    public FoundFilesImpl(
        HelperInterfaceAdaptor parent)
    {
        super( __serviceName , parent );

        m_files = new ArrayList();
    }

    public com.sun.star.helper.XHelperInterface getParent()
    {
        return getParentHelper();
    }

    /**
        Number of found files.
        @returns number of found files.
    */
    public int Count()
    {
        return m_files.size();
    }

    /**
    @param index an index starting with 1.
    */
    public String Item(int index) throws BasicErrorException
    {
        // Valid indices run from 1 to Count(); index 1 reads list element 0.
        if ((index <= 0 ) ||
            (index > Count()) )
            DebugHelper.exception(5, "Index");

        File file = (File)m_files.get(index-1);

        return file.getAbsolutePath();
    }

    public void Add(File[] pSetOfFiles)
    {
        for (int i = 0; i < pSetOfFiles.length; i++)
        {
            m_files.add(pSetOfFiles[i]);
        }
    }

       public void Sort(int nBy, int nOrder)
       {
        // nBy 2 sorts by size, 3 by extension and 4 by modification time. 5 keeps the order files
        // were added. Any other value sorts by name.
        switch (nBy)
        {
            case 2 : // by size
                FileSizeComparator sizeComparator = new FileSizeComparator();
                Collections.sort(m_files, sizeComparator);
                break;
            case 3 : // by type
                FileTypeComparator typeComparator = new FileTypeComparator();
                Collections.sort(m_files, typeComparator);
                break;
            case 4 : // by modification date
                FileModComparator modComparator = new FileModComparator();
                Collections.sort(m_files, modComparator);
                break;
            case 5 : // keep the found order
                break;
            default  : // by name
                FileNameComparator nameComparator = new FileNameComparator();
                Collections.sort(m_files, nameComparator);
                break;
        }

        // descending order
        if (nOrder == 2)
        {
            // Applied after whichever sort ran, so nBy 5 with nOrder 2 yields the reverse of the
            // order files were added.
            Collections.reverse(m_files);
        }
       }

       class FileNameComparator implements Comparator
       {
        public int compare(Object left, Object right)
        {
        File leftFile  = (File ) left;
            File rightFile = (File ) right;

            // The collator comes from the default locale, so name order follows that locale's
            // rules rather than plain character codes.
            Collator aCollator = Collator.getInstance();

            return aCollator.compare(leftFile.getName(),rightFile.getName());
        }
    }

    class FileSizeComparator implements Comparator
       {
        public int compare(Object left, Object right)
        {
        File leftFile  = (File ) left;
            File rightFile = (File ) right;

            return Long.compare(leftFile.length(), rightFile.length());
        }
    }

    class FileModComparator implements Comparator
    {
    public int compare(Object left, Object right)
        {
        File leftFile  = (File ) left;
        File rightFile = (File ) right;

        return Long.compare(leftFile.lastModified(), rightFile.lastModified());
        }
    }

    class FileTypeComparator implements Comparator
       {
        public int compare(Object left, Object right)
        {
        File leftFile  = (File ) left;
            File rightFile = (File ) right;

            // The text after the last dot is compared. For "a.b.txt" the split gives "txt", while
            // a name without a dot compares by its whole name.
            String sLeftExt [] = leftFile.getName().split("\\.");
            String sLeft = sLeftExt[sLeftExt.length-1];

            String sRightExt [] = rightFile.getName().split("\\.");
            String sRight = sRightExt[sRightExt.length-1];

            // A case-sensitive String comparison, so "TXT" sorts before "txt".
            return sLeft.compareTo(sRight);
        }
    }

}
