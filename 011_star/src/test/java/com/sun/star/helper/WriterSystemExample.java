package com.sun.star.helper;

import com.sun.star.helper.writer.*;
import com.sun.star.uno.Any;
import java.io.File;
import java.nio.file.Files;

/**
 * Example run of the Writer's system jobs: does the office loader's part (the factory from UnoRegistration,
 * the Application made with the office's context, begun behind the product check as the tests do), then
 * reads the system, an INI file and a file search, sets document properties, counts words, asks for
 * spelling suggestions and prints a page to a PDF file; the document and the files made are removed.
 */
public class WriterSystemExample {
    public static void main(String[] args) throws Exception {
        Object V = Any.VOID;
        XApplication application = ApplicationImplTest.fromLoader();
        XWriter writer = application.Writer();

        File dir = Files.createTempDirectory("writersystem").toFile(), ini = new File(dir, "job.ini");
        XSystem system = application.System();
        system.SetPrivateProfileString(ini.getPath(), "Job", "Owner", "Ada");
        System.out.println("System: " + system.getOperatingSystem() + " " + system.getVersion() + "; " + ini.getName() + " [Job] Owner = "
            + system.PrivateProfileString(ini.getPath(), "Job", "Owner"));
        XFileSearch search = application.FileSearch();
        search.NewSearch();
        search.setLookIn(dir.getPath());
        search.setFileName("*.ini");
        System.out.println("File search for *.ini: " + search.Execute(V, V, V) + " found, first " + search.getFoundFiles().Item(1));

        XDocument doc = writer.getDocuments().Add(V, V, V, V);
        File odt = new File(dir, "letter.odt"), pdf = new File(dir, "letter.pdf");
        try {
            doc.getContent().setText("Dear Ada,\nthe job ran.");
            doc.getBuiltInDocumentProperties().Item("Title").setValue("Job letter");
            doc.getCustomDocumentProperties().Add("Client", false, (byte) 4, "ACME");
            System.out.println("Properties: Title = " + doc.getBuiltInDocumentProperties().Item("Title").getValue()
                + ", Client = " + doc.getCustomDocumentProperties().Item("Client").getValue());
            System.out.println("Statistics: " + doc.ComputeStatistics(0, V) + " words, " + doc.ComputeStatistics(3, V) + " characters, "
                + doc.ComputeStatistics(4, V) + " paragraphs, " + doc.ComputeStatistics(2, V) + " page(s)");
            XSpellingSuggestions suggestions = writer.GetSpellingSuggestions("helo", V, "English (United States)", V, V, V, V, V, V, V, V, V, V, V);
            System.out.print("Suggestions for 'helo':");
            for (int i = 1; suggestions != null && i <= suggestions.Count(); i++) System.out.print(" " + suggestions.Item(i));
            System.out.println();
            doc.SaveAs(odt.getPath(), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V);
            ((DocumentImpl) doc).PrintOut(false, false, 3, pdf.getPath(), 1, 1, V, V, V, V, true, V, odt.getPath(), V, V, V, V, V, V);
            for (int i = 0; i < 100 && pdf.length() == 0; i++) Thread.sleep(100);
            System.out.println("Printed page 1 to " + pdf.getName() + ": " + pdf.length() + " bytes");
        } finally {
            doc.Close(0, V, V);
            for (File f : dir.listFiles()) f.delete();
            dir.delete();
        }
        System.out.println("Document closed; open documents: " + writer.getDocuments().Count());
        System.exit(0);
    }
}
