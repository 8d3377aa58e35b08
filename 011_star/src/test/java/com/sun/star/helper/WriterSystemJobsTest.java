/*
 * Tests that drive the Writer helper objects against a running office: mail merge, views and
 * headers, printing, document properties, spelling, statistics, file search, system and INI
 * access, options, templates, command bars and dialogs. @BeforeAll builds the single
 * ApplicationImpl, or reuses one that already exists, and every test then gets a new document that
 * @AfterEach closes. Calls that open a modal dialog block the caller, so a helper (answer,
 * answerInput or typeInput) is started first to answer the dialog from another thread. The
 * blocking call itself runs under assertTimeoutPreemptively, so a dialog nobody answers fails the
 * test after 60 seconds instead of hanging the run. Temporary files are made by createTempFile and
 * then deleted, which gives each test an unused path to save to.
 */
package com.sun.star.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.star.accessibility.XAccessible;
import com.sun.star.accessibility.XAccessibleAction;
import com.sun.star.accessibility.XAccessibleContext;
import com.sun.star.awt.XExtendedToolkit;
import com.sun.star.awt.XToolkitExperimental;
import com.sun.star.awt.XVclContainer;
import com.sun.star.beans.PropertyState;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.writer.*;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.text.XDependentTextField;
import com.sun.star.text.XTextRange;
import com.sun.star.ui.test.XUIObject;
import com.sun.star.ui.test.XUITest;
import com.sun.star.uno.XNamingService;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sdbc.XCloseable;
import com.sun.star.uno.Any;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Writer's mail merge, view, print, properties, spelling, file search, system, dialog and option jobs; needs the office. */
class WriterSystemJobsTest {
    /**
     * Passed for every optional argument a call leaves out.
     */
    static final Object V = Any.VOID;
    /**
     * Shared by all tests; it is set once in application() and is the instance
     * ApplicationImpl.getInstance() returns.
     */
    static ApplicationImpl app;
    static XWriter writer;
    /**
     * A test that closes and reopens its document reassigns this field, so closeDocument closes
     * whichever document is current.
     */
    XDocument doc;

    @BeforeAll
    static void application() throws java.lang.Exception {
        // Connects to the running office whose component context the tests in ApplicationImplTest
        // provide.
        XComponentContext office = ApplicationImplTest.office();
        // Building an ApplicationImpl makes it the instance getInstance returns, so a second test
        // class in the same JVM reuses the first one rather than making another.
        if (ApplicationImpl.getInstance() == null) new ApplicationImpl(new ApplicationImplTest.BehindProductCheck(office));
        app = ApplicationImpl.getInstance();
        writer = app.Writer();
    }

    @BeforeEach
    void newDocument() throws BasicErrorException {
        // Each test starts from an empty new document.
        doc = writer.getDocuments().Add(V, V, V, V);
    }

    @AfterEach
    void closeDocument() throws BasicErrorException {
        // The null check covers a failure in newDocument, where Add never assigned doc.
        if (doc != null) doc.Close(0, V, V);
    }

    @Test
    void viewsAndWindows() throws java.lang.Exception {
        XWindow window = doc.getActiveWindow();
        assertSame(doc, window.getDocument());
        assertTrue(doc.getWindows().Count() >= 1);
        XView view = window.View();
        view.Zoom().setPercentage(150);
        assertEquals(150, view.Zoom().getPercentage());
        // The first toggle leaves the option in some known state; the test reads it back, then
        // checks that a second toggle inverts exactly that value.
        view.setShowParagraphs(!view.getShowParagraphs());
        boolean shown = view.getShowParagraphs();
        view.setShowParagraphs(!shown);
        assertEquals(!shown, view.getShowParagraphs());
        assertEquals(1, window.Panes().Count());
        assertEquals(150, window.Panes().Item(1).View().Zoom().getPercentage());
        assertEquals(150, window.ActivePane().View().Zoom().getPercentage());

        for (String name : new String[] {"First Page", "Standard"}) { // the first page in a style of its own, with its own header
            XPropertySet style = UnoRuntime.queryInterface(XPropertySet.class, WriterUtilities.getPageStyleByName(((DocumentImpl) doc).getXModel(), name));
            style.setPropertyValue("HeaderIsOn", true);
            UnoRuntime.queryInterface(com.sun.star.text.XText.class, style.getPropertyValue("HeaderText")).setString(name + " head");
        }
        // At 80 lines the text runs past the first page, so a second page exists to move to.
        doc.getContent().setText("line\n".repeat(80));
        // Setting the first paragraph's page style puts page one in "First Page", while the
        // remaining text keeps "Standard".
        UnoRuntime.queryInterface(XPropertySet.class, doc.getParagraphs().Item(1).Range().getXTextRange()).setPropertyValue("PageDescName", "First Page");
        // The cursor goes to the start of the text, so the header that the seek reaches is page
        // one's.
        doc.Range(0, 0).Select();
        view.setSeekView(9); // wdSeekCurrentPageHeader
        assertEquals(1, view.getSeekView()); // wdSeekPrimaryHeader
        // The seek moves the selection into the header, so the selection's HeaderFooter is the one
        // on page one.
        XHeaderFooter header = window.getSelection().HeaderFooter();
        assertTrue(header.isHeader());
        assertEquals("First Page head", header.Range().getText());
        view.NextHeaderFooter(); // to the second page's header
        // The view cursor now sits in the second page's header, and the text it is in holds that
        // header's string.
        assertEquals("Standard head", WriterUtilities.getXTextViewCursor(((DocumentImpl) doc).getXModel()).getText().getString());
    }

    @Test
    void documentProperties() throws java.lang.Exception {
        // the office ends making a new document in events of its own, which can reset its author later: they run first
        UnoRuntime.queryInterface(XToolkitExperimental.class, ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.awt.Toolkit"))
            .processEventsToIdle();
        // The four built-in values are set here and then checked again after a save and reopen, so
        // each one must survive the file format.
        XDocumentProperties builtIn = doc.getBuiltInDocumentProperties();
        builtIn.Item("Title").setValue("Merge letter");
        builtIn.Item("Subject").setValue("Jobs");
        builtIn.Item("Author").setValue("Ada");
        builtIn.Item("Keywords").setValue("tax, 2026");
        doc.getCustomDocumentProperties().Add("Client", false, (byte) 4, "ACME");
        doc.getCustomDocumentProperties().Add("Order", false, (byte) 4, "1");
        assertEquals("ACME", doc.getCustomDocumentProperties().Item("Client").getValue());
        doc.getCustomDocumentProperties().Item("Order").setValue("42");
        // createTempFile followed by delete leaves an unused path, which SaveAs then writes a new
        // file to.
        File file = File.createTempFile("writerprops", ".odt");
        file.delete();
        doc.SaveAs(file.getPath(), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V);
        doc.Close(0, V, V);
        // Reopening from disk proves the properties were written to the file and not just held in
        // memory.
        doc = writer.getDocuments().Open(file.getPath(), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V);
        file.delete();
        assertEquals("Merge letter", doc.getBuiltInDocumentProperties().Item("Title").getValue());
        assertEquals("Jobs", doc.getBuiltInDocumentProperties().Item("Subject").getValue());
        assertEquals("Ada", doc.getBuiltInDocumentProperties().Item("Author").getValue());
        assertEquals("tax, 2026", doc.getBuiltInDocumentProperties().Item("Keywords").getValue());
        assertEquals("ACME", doc.getCustomDocumentProperties().Item("Client").getValue());
        // Custom properties are indexed from 1 in the order they were added, so Order, added
        // second, is Item(2).
        assertEquals("42", doc.getCustomDocumentProperties().Item(2).getValue());
        assertEquals(2, doc.getCustomDocumentProperties().Count());
        // After Order is deleted, ACME moves into place as the only entry, Item(1).
        doc.getCustomDocumentProperties().Item("Order").Delete();
        assertEquals(1, doc.getCustomDocumentProperties().Count());
        assertEquals("ACME", doc.getCustomDocumentProperties().Item(1).getValue());
        // Add returns the property it made, so its value is readable straight away.
        assertEquals("North", doc.getCustomDocumentProperties().Add("Region", false, (byte) 4, "North").getValue());
        assertEquals("North", doc.getCustomDocumentProperties().Item("Region").getValue());
    }

    @Test
    void openedDocumentWithMacros() throws java.lang.Exception {
        // Gives the document a Basic library "Job" whose Module1 holds an empty Sub Main, so the
        // saved file contains macros.
        UnoRuntime.queryInterface(com.sun.star.script.XLibraryContainer.class, UnoRuntime.queryInterface(XPropertySet.class, ((DocumentImpl) doc).getXModel())
            .getPropertyValue("BasicLibraries")).createLibrary("Job").insertByName("Module1", "Sub Main\nEnd Sub\n");
        File file = File.createTempFile("writermacro", ".odt");
        file.delete();
        doc.SaveAs(file.getPath(), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V);
        doc.Close(0, V, V);
        answer("Warning", null, null, "ok"); // the office's macro security warns of the macros (its default level runs none unsigned)
        // The answering thread is started before Open, because Open does not return until the
        // warning has been dismissed.
        doc = assertTimeoutPreemptively(Duration.ofSeconds(60), () -> writer.getDocuments().Open(file.getPath(), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V));
        file.delete();
        // With the warning only acknowledged, the reopened document reports that macro execution
        // is not allowed.
        assertFalse(UnoRuntime.queryInterface(com.sun.star.document.XEmbeddedScripts.class, ((DocumentImpl) doc).getXModel()).getAllowMacroExecution());
    }

    // ---- custom properties held in a variable across a Delete ----
    @Test
    void customPropertiesAfterDelete() throws java.lang.Exception {
        // The collection is held in a variable while one entry is deleted; the later lookups by
        // name through that same reference must still find the right properties.
        XDocumentProperties custom = doc.getCustomDocumentProperties();
        custom.Add("A", false, (byte) 4, "1");
        custom.Add("B", false, (byte) 4, "2");
        custom.Add("C", false, (byte) 4, "3");
        custom.Item("A").Delete();
        custom.Item("B").setValue("20");
        // Both checks read through a fresh collection from the document, confirming the held
        // reference changed the document itself.
        assertEquals("20", doc.getCustomDocumentProperties().Item("B").getValue());
        assertEquals("3", doc.getCustomDocumentProperties().Item("C").getValue());
    }
    @Test
    void fileSearch() throws java.lang.Exception {
        File dir = Files.createTempDirectory("filesearch").toFile();
        // Three empty files, two of which match "*.txt", so a correct search finds 2 and skips
        // c.odt.
        for (String name : new String[] {"a.txt", "b.txt", "c.odt"}) new File(dir, name).createNewFile();
        XFileSearch search = writer.FileSearch();
        search.NewSearch();
        search.setLookIn(dir.getPath());
        search.setFileName("*.txt");
        // Execute returns the number of files found, which must match the size of the FoundFiles
        // list.
        assertEquals(2, search.Execute(V, V, V));
        assertEquals(2, search.getFoundFiles().Count());
        // FoundFiles is indexed from 1 and returns full paths, with a.txt listed before b.txt.
        assertEquals(new File(dir, "a.txt").getPath(), search.getFoundFiles().Item(1));
        assertEquals(new File(dir, "b.txt").getPath(), search.getFoundFiles().Item(2));
        for (File f : dir.listFiles()) f.delete();
        dir.delete();
    }

    @Test
    void system() throws java.lang.Exception {
        XSystem system = app.System();
        // Both values must agree with what the Java runtime reports for the same machine.
        assertEquals(System.getProperty("os.name"), system.getOperatingSystem());
        assertEquals(System.getProperty("os.version"), system.getVersion());
        ((DocumentImpl) doc).getXModel().getCurrentController().getFrame().activate(); // setCursor sets the pointer on the current frame
        system.setCursor(0); // wdCursorWait
        assertEquals(0, system.getCursor());
        system.setCursor(1); // wdCursorIBeam
        assertEquals(1, system.getCursor());
        File ini = File.createTempFile("profile", ".ini");
        // The INI starts with one section and one key, so the read below exercises an existing
        // entry.
        Files.writeString(ini.toPath(), "[Paths]\nHome=/home/ada\n");
        assertEquals("/home/ada", system.PrivateProfileString(ini.getPath(), "Paths", "Home"));
        // One write adds a key to an existing section and the next creates a whole new section;
        // the check afterwards confirms the original Home line is still in the file.
        system.SetPrivateProfileString(ini.getPath(), "Paths", "Work", "/work");
        system.SetPrivateProfileString(ini.getPath(), "New", "Key", "value");
        assertEquals("/work", system.PrivateProfileString(ini.getPath(), "Paths", "Work"));
        assertEquals("value", system.PrivateProfileString(ini.getPath(), "New", "Key"));
        assertTrue(Files.readString(ini.toPath()).contains("Home=/home/ada"));
        ini.delete();
        // A fake office layout: an empty "soffice" beside a versionrc whose [Version] buildid is
        // 42(Build:1).
        File office = Files.createTempDirectory("office").toFile(), soffice = new File(office, "soffice"), version = new File(office, "versionrc");
        soffice.createNewFile(); // an executable in a folder not named program: its ini files lie beside it
        Files.writeString(version.toPath(), "[Version]\nbuildid=42(Build:1)\n");
        // getBuildID is handed a command line with an argument after the executable, and it still
        // finds versionrc beside the executable and returns that buildid.
        assertEquals("42(Build:1)", com.sun.star.helper.common.CommonUtilities.getBuildID(soffice.getPath() + " --invisible"));
        soffice.delete();
        version.delete();
        office.delete();
    }
    @Test
    void printToFile() throws java.lang.Exception {
        // At 120 lines the text fills more than two pages, which the page-count check below relies
        // on.
        doc.getContent().setText("line\n".repeat(120));
        File file = File.createTempFile("printjob", ".odt"), out = new File(file.getPath().replace(".odt", ".pdf"));
        file.delete();
        doc.SaveAs(file.getPath(), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V);
        // Statistic 2 counts pages, the same one the example prints as "page(s)".
        assertTrue(doc.ComputeStatistics(2, V) > 2);
        ((DocumentImpl) doc).PrintOut(false, false, 3, out.getPath(), 2, 2, V, V, V, V, true, V, file.getPath(), V, V, V, V, V, V);
        // Printing finishes in the background, so this polls up to 100 times, 100 ms apart, about
        // 10 seconds, until the output file has some bytes.
        for (int i = 0; i < 100 && out.length() == 0; i++) Thread.sleep(100);
        // ISO-8859-1 maps each byte to exactly one char, so a binary PDF decodes without errors
        // and its markers can be matched as text.
        String printed = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
        assertTrue(printed.startsWith("%PDF") || printed.startsWith("%!PS"), out.getPath());
        // Printing only page 2 must leave exactly one page object. The pattern matches "/Type
        // /Page" but not "/Pages", and split with limit -1 keeps trailing pieces, so the piece
        // count minus 1 is the number of matches.
        assertEquals(1, printed.split("/Type\\s*/Page[^s]", -1).length - 1);
        file.delete();
        out.delete();
        assertThrows(NoSupportException.class, () -> ((DocumentImpl) doc).PrintOut(V, V, V, V, V, V, V, V, V, 1, V, V, V, V, V, V, V, V, V)); // odd pages only
    }

    @Test
    void spellingAndStatistics() throws java.lang.Exception {
        // The language is passed by its display name; the other options stay VOID.
        XSpellingSuggestions suggestions = writer.GetSpellingSuggestions("helo", V, "English (United States)", V, V, V, V, V, V, V, V, V, V, V);
        assertTrue(suggestions.Count() > 0);
        boolean hello = false;
        for (int i = 1; i <= suggestions.Count(); i++) hello |= suggestions.Item(i).equals("hello");
        assertTrue(hello);
        // "recieve" must fail the check and "receive" must pass it.
        assertFalse(writer.CheckSpelling("recieve", V, V, V, V, V, V, V, V, V, V, V, V));
        assertTrue(writer.CheckSpelling("receive", V, V, V, V, V, V, V, V, V, V, V, V));
        doc.getContent().setText("One two three.\nFour five.");
        // Statistic 0 counts words: One, two, three, Four, five gives 5.
        assertEquals(5, doc.ComputeStatistics(0, V));
        // Statistic 3 counts characters without spaces: "One two three." has 12 and "Four five."
        // has 9, giving 21.
        assertEquals(21, doc.ComputeStatistics(3, V));
        // Statistic 4 counts paragraphs; the newline splits the text into 2.
        assertEquals(2, doc.ComputeStatistics(4, V));
        assertEquals(1, doc.ComputeStatistics(2, V));
        // The page count is also readable as a built-in property and must match statistic 2.
        assertEquals(1, doc.getBuiltInDocumentProperties().Item("Number of pages").getValue());
    }

    @Test
    void optionsAndTemplates() throws java.lang.Exception {
        XOptions options = writer.getOptions();
        boolean auto = options.getCheckSpellingAsYouType();
        // Every option flipped here is restored to the value read first, because the options
        // belong to the office and outlast the test.
        options.setCheckSpellingAsYouType(!auto);
        assertEquals(!auto, options.getCheckSpellingAsYouType());
        options.setCheckSpellingAsYouType(auto);
        boolean quotes = options.getAutoFormatReplaceQuotes();
        options.setAutoFormatReplaceQuotes(!quotes);
        assertEquals(!quotes, options.getAutoFormatReplaceQuotes());
        assertEquals(!quotes, options.getAutoFormatAsYouTypeReplaceQuotes()); // the same AutoCorrect setting
        options.setAutoFormatReplaceQuotes(quotes);
        // The path at index 0 is saved, replaced with a temp folder for the check, and then put
        // back.
        String work = options.DefaultFilePath(0);
        File dir = Files.createTempDirectory("workpath").toFile();
        options.setDefaultFilePath(0, dir.getPath());
        assertEquals(dir.getPath(), options.DefaultFilePath(0));
        options.setDefaultFilePath(0, work);
        dir.delete();
        XTemplate template = doc.AttachedTemplate();
        // The attached template must be a real file on disk; its path is shown in the message if
        // the check fails.
        assertTrue(new File(template.getFullName()).exists(), template.getFullName());
        XAutoTextEntries entries = template.AutoTextEntries();
        assertTrue(entries.Count() > 0);
        assertFalse(entries.Item(1).isEmpty());
        // Looking up an AutoText name that does not exist raises a BasicErrorException with code
        // 5.
        BasicErrorException e = assertThrows(BasicErrorException.class, () -> entries.Item("no such entry"));
        assertEquals(5, e.ErrorCode);
        XDocument opened = template.OpenAsDocument();
        assertEquals(template.getName(), opened.getName()); // normal.ott itself, not a new document from it
        opened.Close(0, V, V);
    }
    @Test
    void mailMerge() throws java.lang.Exception {
        File list = new File(Files.createTempDirectory("mailmerge").toFile(), "list.ods");
        // The sheet has a header row (Name, City) and two records, Ada with London and Grace with
        // no city.
        XMailMerge merge = mailMergeOn(list, "Sheet1", "A1=Name", "A2=Ada", "A3=Grace", "B1=City", "B2=London");
        XDocument result = null;
        try {
            merge.OpenDataSource(list.getPath(), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V);
            // The data source takes the spreadsheet's path as its name.
            assertEquals(list.getPath(), merge.DataSource().Name());
            assertEquals("London", merge.DataSource().DataFields().Item(2).Value()); // columns count from 1
            // With destination 0 the merge opens its result as a new document, which
            // mailMergeResult then finds among the open documents.
            merge.setDestination(0);
            merge.Execute(V);
            result = mailMergeResult();
            // One "Dear <Name>" per record. Carriage returns are removed so the comparison does
            // not depend on the paragraph separator.
            assertEquals("Dear Ada\nDear Grace", result.getContent().getText().trim().replace("\r", ""));
            assertTrue(result.ComputeStatistics(2, V) >= 2); // one page per record (the layout may add blank ones between)
        } finally {
            // Cleanup runs even if the merge fails; result is null if the merge never produced a
            // document.
            closeMailMerge(merge, result, list);
        }
    }

    /** Saves the cells ("A1=Name", ...) to list on a sheet of that name, puts "Dear " and its Name field in doc and gives doc's mail merge. */
    XMailMerge mailMergeOn(File list, String sheetName, String... cells) throws java.lang.Exception {
        // Each cell string must have a two-character address followed by "=": "B2=London" gives
        // address "B2" (substring 0 to 2) and value "London" (from index 3).
        com.sun.star.helper.calc.XWorkbook book = app.Calc().Workbooks().Add(V, V, V, V);
        book.ActiveSheet().setName(sheetName);
        for (String cell : cells) book.ActiveSheet().Range(cell.substring(0, 2), V).setValue(cell.substring(3));
        book.SaveAs(list.getPath(), V, V, V, V, V, V, V, V, V, V);
        // The workbook is closed without saving again, since SaveAs has already written the file
        // the data source reads.
        book.Close(false, V, V);
        XMultiServiceFactory factory = UnoRuntime.queryInterface(XMultiServiceFactory.class, ((DocumentImpl) doc).getXModel());
        XDependentTextField field = UnoRuntime.queryInterface(XDependentTextField.class, factory.createInstance("com.sun.star.text.TextField.Database"));
        XPropertySet master = UnoRuntime.queryInterface(XPropertySet.class, factory.createInstance("com.sun.star.text.FieldMaster.Database"));
        // The field master refers to the saved spreadsheet by its path, to the sheet as its table
        // and to the Name column, so the field shows each record's Name.
        master.setPropertyValue("DataBaseName", list.getPath());
        master.setPropertyValue("DataTableName", sheetName);
        master.setPropertyValue("DataColumnName", "Name");
        field.attachTextFieldMaster(master);
        // setText replaces the whole text, so the field is inserted after "Dear " at the end of
        // the text; false means the range is not absorbed.
        doc.getContent().setText("Dear ");
        XTextRange end = doc.getContent().getXTextRange().getEnd();
        end.getText().insertTextContent(end, field, false);
        return doc.MailMerge();
    }

    /** The merged document the mail merge opened, or null. */
    XDocument mailMergeResult() throws java.lang.Exception {
        XDocument result = null;
        // Searches from the highest document index down and stops at the first name starting with
        // "mailmerge_resultdoc".
        for (int i = writer.getDocuments().Count(); i > 0 && result == null; i--)
            if (writer.getDocuments().Item(i).getName().startsWith("mailmerge_resultdoc")) result = writer.getDocuments().Item(i);
        return result;
    }

    /** Closes the merge's connection and the result, and removes the data source and its files. */
    void closeMailMerge(XMailMerge merge, XDocument result, File list) throws java.lang.Exception {
        // The merge's open connection to the data source is closed first, before its files are
        // deleted.
        UnoRuntime.queryInterface(XCloseable.class, UnoRuntime.queryInterface(XPropertySet.class, ((MailMergeImpl) merge).getUnoObject()).getPropertyValue("ActiveConnection")).close();
        if (result != null) {
            // The result's full name is read before Close, while the document can still report it.
            new File(result.getFullName()).delete();
            result.Close(0, V, V);
        }
        // The data source was registered under the spreadsheet's path; revoking it removes that
        // registration from the office.
        UnoRuntime.queryInterface(XNamingService.class, ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.sdb.DatabaseContext")).revokeObject(list.getPath());
        // The database file is looked for in the temp folder under the list's name with .odb in
        // place of .ods, e.g. list.ods becomes list.odb.
        new File(System.getProperty("java.io.tmpdir"), list.getName().replace(".ods", ".odb")).delete();
        list.delete();
        // The parent is the folder mailMerge made; it can only be deleted once it is empty.
        list.getParentFile().delete();
    }
    @Test
    void commandBars() throws java.lang.Exception {
        ((DocumentImpl) doc).getXModel().getCurrentController().getFrame().activate(); // the command bars are those of the current document
        com.sun.star.helper.common.ui.XCommandBars bars = app.CommandBars();
        // Both the built-in toolbar and the menu bar must be found by name, and each must have
        // controls.
        assertTrue(bars.count() > 0);
        assertTrue(bars.Item("standardbar").Controls().count() > 0);
        assertTrue(bars.Item("Menu Bar").Controls().count() > 0);
        String name = "JobBar" + System.nanoTime(); // a fresh name: the office session keeps what earlier runs did under a name
        // The final true argument and the cast to CommandBarsImpl are what these tests use to add
        // a bar.
        com.sun.star.helper.common.ui.XCommandBar bar = ((com.sun.star.helper.common.ui.CommandBarsImpl) bars).Add(name, V, V, true);
        com.sun.star.helper.common.ui.XCommandBarControl control = ((com.sun.star.helper.common.ui.CommandBarControlsImpl) bar.Controls()).Add(V, V, V, V, true);
        control.setCaption("Run job");
        // A control can be found by its caption, and the new bar must contain only this one
        // control.
        assertEquals("Run job", bars.Item(name).Controls().Item("Run job").getCaption());
        assertEquals(1, bars.Item(name).Controls().count());
        assertEquals(name, bars.Item(name).getName());
        // Deleting the bar keeps it out of later runs in the same office session.
        bar.Delete();
    }
    /**
     * Answers the next dialog (the one titled mark or showing a control named mark) as its user would, from another thread: types the
     * text into the field (into the focused control when field is null), then clicks the button (presses Return when null).
     */
    static void answer(String mark, String field, String text, String button) {
        // The loop runs on its own thread, because the test thread is blocked in the call that
        // shows the dialog.
        new Thread(() -> {
            try {
                // Uses the office's UI test service to read the focused top window and act on its
                // controls.
                XUITest ui = UnoRuntime.queryInterface(XUITest.class, ApplicationImpl.getXMultiServiceFactory().createInstance("org.libreoffice.uitest.UITest"));
                // The loop checks up to 100 times, sleeping 100 ms after each one, including
                // skipped ones, so it waits about 10 seconds; if no dialog turns up, the thread
                // ends without doing anything.
                for (int i = 0; i < 100; i++, Thread.sleep(100)) {
                    XUIObject dialog = ui.getTopFocusWindow();
                    // A window is skipped if there is none, if it is not really visible, or if
                    // mark is neither among its child IDs nor its Text.
                    if (dialog == null || !"true".equals(state(dialog, "ReallyVisible"))
                        || !Arrays.asList(dialog.getChildren()).contains(mark) && !mark.equals(state(dialog, "Text"))) continue;
                    Thread.sleep(500); // the dialog gives its field the focus
                    // With no field name, the text is typed into the dialog window itself, which
                    // passes it on to whichever control has the focus.
                    if (text != null) (field == null ? dialog : dialog.getChild(field)).executeAction("TYPE", new PropertyValue[] {new PropertyValue("TEXT", 0, text, PropertyState.DIRECT_VALUE)});
                    if (button != null) dialog.getChild(button).executeAction("CLICK", new PropertyValue[0]);
                    else dialog.executeAction("TYPE", new PropertyValue[] {new PropertyValue("KEYCODE", 0, "RETURN", PropertyState.DIRECT_VALUE)});
                    return;
                }
            } catch (java.lang.Exception e) {
                // Errors are only printed; the test then fails through the timeout on its blocking
                // call.
                e.printStackTrace();
            }
        }).start();
    }

    /** Answers the next input box titled title from another thread: clicks its OK button (the office shows no way to type into its field). */
    static void answerInput(String title) {
        // Works through the toolkit's top windows and their accessibility data, for input boxes
        // that the UI test service cannot reach.
        new Thread(() -> {
            try {
                XExtendedToolkit toolkit = UnoRuntime.queryInterface(XExtendedToolkit.class, ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.awt.Toolkit"));
                // Each try goes through every top window; tries repeat 100 times, 100 ms apart.
                for (int i = 0; i < 100; i++, Thread.sleep(100))
                    for (int w = 0; w < toolkit.getTopWindowCount(); w++)
                        if (title.equals(UnoRuntime.queryInterface(XAccessible.class, toolkit.getTopWindow(w)).getAccessibleContext().getAccessibleName())) {
                            for (Object control : UnoRuntime.queryInterface(XVclContainer.class, toolkit.getTopWindow(w)).getWindows()) {
                                XAccessibleContext button = UnoRuntime.queryInterface(XAccessible.class, control).getAccessibleContext();
                                // Action 0 is run on every child whose accessible name is "OK".
                                if ("OK".equals(button.getAccessibleName())) UnoRuntime.queryInterface(XAccessibleAction.class, button).doAccessibleAction(0);
                            }
                            // The thread stops after the first window with the matching title,
                            // whether or not it found an OK control.
                            return;
                        }
            } catch (java.lang.Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** Types text into the input box titled title from another thread, as its user would (xdotool), and confirms it with Return. */
    static void typeInput(String title, String text) {
        new Thread(() -> {
            try {
                for (int i = 0; i < 100; i++, Thread.sleep(100)) {
                    // Asks xdotool for visible windows whose name matches the title; it prints
                    // their IDs.
                    Process search = new ProcessBuilder("xdotool", "search", "--onlyvisible", "--name", title).start();
                    // The output is read before waitFor, so the ID is collected from the finished
                    // search.
                    String window = new String(search.getInputStream().readAllBytes()).trim();
                    // Retries if the search failed or printed nothing, meaning the box is not
                    // showing yet.
                    if (search.waitFor() != 0 || window.isEmpty()) continue;
                    Thread.sleep(500); // the box gives its field the focus
                    // A single xdotool run focuses the window, types the text as one argument,
                    // focuses it again and presses Return; waitFor holds the thread until all of
                    // that has finished.
                    new ProcessBuilder("xdotool", "windowfocus", "--sync", window, "type", "--args", "1", text, "windowfocus", "--sync", window, "key", "Return").start().waitFor();
                    return;
                }
            } catch (java.lang.Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Returns the Value of the control's first state property with this name; if there is none, it
     * returns the Value of an empty PropertyValue, so callers compare against it with equals.
     */
    static Object state(XUIObject control, String name) {
        return Arrays.stream(control.getState()).filter(p -> p.Name.equals(name)).findFirst().orElse(new PropertyValue()).Value;
    }

    @Test
    void dialogs() throws java.lang.Exception {
        // The writer's dialog collection reports 2 entries.
        assertEquals(2, writer.Dialogs().Count());
        XDialog open = writer.Dialogs().Item(80);
        File file = File.createTempFile("dialogjob", ".odt");
        // Dialog 80 is answered by typing the temp file's path into its file_name field and
        // clicking open.
        answer("open", "file_name", file.getPath(), "open");
        // Show returns -1 once open is clicked, and the dialog's Name then holds the path that was
        // typed in.
        assertEquals(-1, assertTimeoutPreemptively(Duration.ofSeconds(60), () -> open.Show(V)));
        assertEquals(file.getPath(), open.getName());
        answer("ExplorerFileDialog", null, null, "cancel");
        // Cancelling dialog 84 makes its Show return 0.
        assertEquals(0, assertTimeoutPreemptively(Duration.ofSeconds(60), () -> writer.Dialogs().Item(84).Show(V)));
        file.delete();
        BasicErrorException e = assertThrows(BasicErrorException.class, () -> writer.Dialogs().Item(1));
        // Asking for a dialog index the collection does not provide raises error code 51.
        assertEquals(51, e.ErrorCode);
        com.sun.star.helper.calc.XWorkbook book = app.Calc().Workbooks().Add(V, V, V, V);
        try {
            app.setFastPropertyValue(17, ((com.sun.star.helper.calc.WorkbookImpl) book).getXModel()); // ThisComponent, as the office's Basic sets it
            // The unique title keeps the answering thread from matching a box left open by an
            // earlier test.
            String title = "Job " + System.nanoTime();
            answerInput(title);
            // answerInput clicks OK without typing anything, so the box returns an empty string.
            assertEquals("", assertTimeoutPreemptively(Duration.ofSeconds(60), () -> app.Calc().InputBox("Your name?", title, V, V, V, V, V, V)));
            typeInput(title, "=A1*2");
            // typeInput types the formula and presses Return; the box returns exactly the text
            // typed.
            assertEquals("=A1*2", assertTimeoutPreemptively(Duration.ofSeconds(60), () -> app.Calc().InputBox("Formula?", title, V, V, V, V, V, 0))); // type 0: a formula
            com.sun.star.helper.common.ui.dialog.XAssistant assistant = app.Calc().Assistant();
            assistant.setOn(true);
            com.sun.star.helper.common.ui.dialog.XBalloon balloon = assistant.NewBalloon(); // its default button set: OK
            balloon.setHeading(title);
            balloon.setText("Saved.");
            answerInput(title);
            // The balloon shows as a box titled with its heading, so answerInput can find it and
            // click OK, and Show then returns -1.
            assertEquals(-1, assertTimeoutPreemptively(Duration.ofSeconds(60), () -> balloon.Show())); // msoBalloonButtonOK
        } finally {
            // Clears the fast property again, so the closed workbook's model is not left set on
            // the shared application.
            app.setFastPropertyValue(17, null);
            book.Close(false, V, V);
        }
    }

    // Spelling: contractions and suggestions
    @Test
    void spellingKeepsContractionsWhole() throws java.lang.Exception {
        // Contractions and hyphenated words must be checked whole: "couldn't" and "re-enter" pass,
        // while "could'nt" makes the sentence fail.
        assertTrue(writer.CheckSpelling("We couldn't re-enter.", V, V, V, V, V, V, V, V, V, V, V, V));
        assertFalse(writer.CheckSpelling("We could'nt re-enter.", V, V, V, V, V, V, V, V, V, V, V, V));
    }
    @Test
    void spellingSuggestionsWithIgnoreUppercase() throws java.lang.Exception {
        // Here false is the third argument and the language moves to the fourth; the suggestions
        // must still be non-null and non-empty.
        XSpellingSuggestions suggestions = writer.GetSpellingSuggestions("helo", V, false, "English (United States)", V, V, V, V, V, V, V, V, V, V);
        assertNotNull(suggestions);
        assertTrue(suggestions.Count() > 0);
    }
    // Mail merge from a named sheet, seeking a missing header and command bar lookups

    @Test
    void mailMergeFromSheetNotNamedSheet1() throws java.lang.Exception {
        File list = new File(Files.createTempDirectory("mailmerge").toFile(), "clients.ods");
        // Only the Name column and two records on a sheet named "Clients"; that name becomes the
        // field master's DataTableName.
        XMailMerge merge = mailMergeOn(list, "Clients", "A1=Name", "A2=Ada", "A3=Grace");
        XDocument result = null;
        try {
            merge.OpenDataSource(list.getPath(), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V);
            merge.setDestination(0);
            merge.Execute(V);
            result = mailMergeResult();
            assertEquals("Dear Ada\nDear Grace", result.getContent().getText().trim().replace("\r", ""));
        } finally {
            closeMailMerge(merge, result, list);
        }
    }

    @Test
    void seekToMissingEvenPagesHeaderLeavesViewUnlocked() throws java.lang.Exception {
        // With its header on and shared, the Standard style has no separate even-page header.
        XPropertySet style = UnoRuntime.queryInterface(XPropertySet.class, WriterUtilities.getPageStyleByName(((DocumentImpl) doc).getXModel(), "Standard"));
        style.setPropertyValue("HeaderIsOn", true);
        style.setPropertyValue("HeaderIsShared", true);
        XView view = doc.getActiveWindow().View();
        BasicErrorException e = assertThrows(BasicErrorException.class, () -> view.setSeekView(3)); // wdSeekEvenPagesHeader: a shared header has none
        // Seeking a header the style lacks raises error code 445.
        assertEquals(445, e.ErrorCode);
        // The failed seek must not leave the document's controllers locked.
        assertFalse(((DocumentImpl) doc).getXModel().hasControllersLocked());
    }

    @Test
    void largeButtons() throws java.lang.Exception {
        String misc = "/org.openoffice.Office.Common/Misc";
        XPropertySet icons = UnoRuntime.queryInterface(XPropertySet.class, com.sun.star.helper.common.ConfigurationUtilities.getConfigurationPath(misc));
        // The original value is kept so the finally block can restore this office-wide setting.
        Object size = icons.getPropertyValue("SymbolSet"); // the office's toolbar icon size: 0 small, 1 large
        // The layout's visibility is read before the change so the test can confirm it stays the
        // same.
        com.sun.star.frame.XLayoutManager layout = CommandBarsImpl.getLayoutManager(((DocumentImpl) doc).getXModel());
        boolean visible = layout.isVisible();
        try {
            doc.CommandBars().setLargeButtons(true);
            // A fresh configuration read must show 1, proving that setLargeButtons wrote the
            // setting through to the configuration.
            assertEquals((short) 1, UnoRuntime.queryInterface(XPropertySet.class, com.sun.star.helper.common.ConfigurationUtilities.getConfigurationPath(misc)).getPropertyValue("SymbolSet"));
            assertTrue(doc.CommandBars().getLargeButtons());
            assertEquals(visible, layout.isVisible()); // the toolbars stay
            doc.CommandBars().setLargeButtons(false);
            assertFalse(doc.CommandBars().getLargeButtons());
        } finally {
            icons.setPropertyValue("SymbolSet", size);
            // The restored value only takes effect in the configuration once it is committed.
            UnoRuntime.queryInterface(com.sun.star.util.XChangesBatch.class, icons).commitChanges();
        }
    }

    @Test
    void commandBarLookups() throws java.lang.Exception {
        ((DocumentImpl) doc).getXModel().getCurrentController().getFrame().activate();
        com.sun.star.helper.common.ui.XCommandBars bars = app.CommandBars();
        // Reading visibility of the menu bar, which has no window state, must not throw.
        assertDoesNotThrow(() -> bars.Item("Menu Bar").getVisible()); // the menubar has no window state
        String name = "JobBar" + System.nanoTime();
        com.sun.star.helper.common.ui.XCommandBar bar = ((com.sun.star.helper.common.ui.CommandBarsImpl) bars).Add(name, V, V, true);
        try {
            ((com.sun.star.helper.common.ui.CommandBarControlsImpl) bar.Controls()).Add(V, V, V, V, true).setCaption("Run job");
            // Looking up a caption that no control has raises error code 51.
            assertEquals(51, assertThrows(BasicErrorException.class, () -> bars.Item(name).Controls().Item("No such job")).ErrorCode);
        } finally {
            // The bar is deleted in finally, so a failed check still removes it from the session.
            bar.Delete();
        }
    }
}
