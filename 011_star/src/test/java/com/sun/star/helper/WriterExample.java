package com.sun.star.helper;

import com.sun.star.helper.writer.*;
import com.sun.star.uno.Any;

/**
 * Example run of the Writer jobs: does the office loader's part (the factory from UnoRegistration, the
 * Application made with the office's context, begun behind the product check as the tests do), then
 * writes, finds and replaces, adds a table, a bookmark and a table of contents, and closes the document
 * without saving.
 */
public class WriterExample {
    public static void main(String[] args) throws Exception {
        Object V = Any.VOID;
        XApplication application = ApplicationImplTest.fromLoader();
        XWriter writer = application.Writer();
        System.out.println("Application: " + writer.getName() + " " + writer.getVersion() + ", 2.54 cm = " + application.CentimetersToPoints(2.54) + " pt");

        XDocument doc = writer.getDocuments().Add(V, V, V, V);
        doc.Activate(); // an --invisible office gives no window the focus by itself
        try {
            doc.getContent().setText("Chapter one");
            doc.getParagraphs().Item(1).Range().setStyle("Heading 1");
            doc.getContent().InsertParagraphAfter();
            doc.getContent().InsertAfter("The cat sat on the mat.");
            XRange text = doc.getParagraphs().Item(2).Range();
            text.getFont().setBold(-1);
            boolean found = doc.getContent().Find().Execute("cat", true, true, V, V, V, true, V, V, "dog", 1, V, V, V, V);
            System.out.println("Replaced 'cat': " + found + " -> " + doc.getParagraphs().Item(2).Range().getText().trim());
            doc.getBookmarks().Add("start", doc.getParagraphs().Item(1).Range());
            System.out.println("Bookmark 'start' exists: " + doc.getBookmarks().Exists("start") + ", text " + doc.getBookmarks().Item("start").getRange().getText().trim());
            doc.getContent().InsertParagraphAfter();
            XRange end = doc.getParagraphs().Item(3).Range();
            XTable table = doc.getTables().Add(end, 2, 2, V, V);
            table.Cell(1, 1).Range().setText("Item");
            table.Cell(1, 2).Range().setText("Count");
            table.Cell(2, 1).Range().setText("Pens");
            table.Cell(2, 2).Range().setText("12");
            System.out.println("Table " + table.Rows().Count() + "x" + table.Columns().Count() + ", cell (2,2) " + table.Cell(2, 2).Range().getText());
            XTableOfContents toc = doc.getTablesOfContents().Add(doc.Range(0, 0), true, 1, 3, V, V, V, V, V, V, V, V);
            toc.Update();
            System.out.println("Tables of contents: " + doc.getTablesOfContents().Count() + ", paragraphs now " + doc.getParagraphs().Count());
        } finally {
            doc.Close(0, V, V);
        }
        System.out.println("Document closed; open documents: " + writer.getDocuments().Count());
        System.exit(0);
    }
}
