/*
 * Holds an ordered list of File objects filled by Add and serves it as a 1-based collection of
 * absolute paths. Sort reorders that same list in place using one of the inner comparators, chosen
 * by a numeric code, and then reverses it when descending order is requested, so later Item calls
 * see the new order.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;

import java.io.File;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;

public class FoundFilesImpl extends HelperInterfaceAdaptor implements XFoundFiles {

    protected static final String __serviceName = "com.sun.star.helper.writer.FoundFiles";
    /**
     * Files in insertion order, or in the order left by the last Sort; duplicates are kept.
     */
    private java.util.ArrayList m_files = null;

    public FoundFilesImpl(HelperInterfaceAdaptor parent) {
        super(__serviceName, parent);
        m_files = new java.util.ArrayList();
    }

    public com.sun.star.helper.XHelperInterface getParent() {
        return getParentHelper();
    }

    /**
     * Appends the files in array order after any existing entries, without checking for
     * duplicates.
     */
    public void Add(java.io.File[] files) {
        for (int i = 0; i < files.length; i++) {
            m_files.add(files[i]);
        } // eof for
    }

    public int Count() {
        return m_files.size();
    }

    public String Item(int index) throws BasicErrorException {
        // Valid indexes run from 1 to Count(); 0 or anything larger reports error 5.
        if (index <= 0 || index > this.Count()) {
            DebugHelper.exception(5, "Index");
        }

        java.io.File file = (java.io.File) m_files.get(index - 1);
        return file.getAbsolutePath();
    }

    /**
     * Codes: 2 sorts by size, 3 by extension, 4 by modification time, 5 keeps the current order,
     * and any other code sorts by name.
     */
    public void Sort(int PropertyName, int AscendingOrDescending) {
        switch (PropertyName) {
            default:
                FileNameComparator comp = new FileNameComparator();
                java.util.Collections.sort(m_files, comp);
                break;
            case 3:
                FileTypeComparator typeComp = new FileTypeComparator();
                java.util.Collections.sort(m_files, typeComp);
                break;
            case 2:
                FileSizeComparator sizeComp = new FileSizeComparator();
                java.util.Collections.sort(m_files, sizeComp);
                break;
            case 4:
                FileModComparator modComp = new FileModComparator();
                java.util.Collections.sort(m_files, modComp);
                break;
            case 5:
                break;
        } // eof switch

        /* Reverse the list for descending order */
        if (AscendingOrDescending == 2) {
            // Reversal runs after the stable sort, so elements that compared equal also swap their
            // relative order; with code 5 it simply reverses the current order.
            Collections.reverse(m_files);
        }
    }

    /**
     * Orders by file name alone through a Collator for the default locale, so the order follows
     * locale rules rather than raw character codes.
     */
    class FileNameComparator implements Comparator {

        public int compare(Object left, Object right) {
            File leftFile = (File) left;
            File rightFile = (File) right;

            Collator collator = Collator.getInstance();

            return collator.compare(leftFile.getName(), rightFile.getName());
        }
    }

    class FileSizeComparator implements Comparator {

        public int compare(Object left, Object right) {
            File leftFile = (File) left;
            File rightFile = (File) right;

            // length() and lastModified() query the file system on every comparison, and
            // Long.compare gives the sign without the overflow that subtracting could cause.
            return Long.compare(leftFile.length(), rightFile.length());
        }
    }

    class FileModComparator implements Comparator {

        public int compare(Object left, Object right) {
            File leftFile = (File) left;
            File rightFile = (File) right;

            return Long.compare(leftFile.lastModified(), rightFile.lastModified());
        }
    }

    /**
     * Orders by the text after the last dot: report.tar.gz gives gz, README gives an empty string
     * that sorts first, and .profile gives profile. String.compareTo is case-sensitive, so TXT
     * sorts before txt.
     */
    class FileTypeComparator implements Comparator {

        public int compare(Object left, Object right) {
            File leftFile = (File) left;
            File rightFile = (File) right;

            /* Cut extensions and compare */
            String[] leftTokens = leftFile.getName().split("\\.");
            String leftExt = leftTokens.length > 1 ? leftTokens[leftTokens.length - 1] : "";

            String[] rightTokens = rightFile.getName().split("\\.");
            String rightExt = rightTokens.length > 1 ? rightTokens[rightTokens.length - 1] : "";

            /* return == 0  if extensions equal */
            return leftExt.compareTo(rightExt);
        }
    }
}
