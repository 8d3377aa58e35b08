/*
 * Drives the Writer helper API against a running office and checks each result twice: through the
 * helper's own getters and through the office's UNO properties, selections or text. The
 * Application is begun once per JVM in begin(), which sets the user profile name around the
 * constructor and clears it again. Each test then gets a fresh document from newDocument(), which
 * waits until that document is the desktop's current component so that selection and view calls
 * reach its window. closeDocument() closes it without saving afterwards unless the test has
 * already done so and set doc to null.
 */
package com.sun.star.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNamed;
import com.sun.star.drawing.FillStyle;
import com.sun.star.drawing.XDrawPageSupplier;
import com.sun.star.frame.XModel;
import com.sun.star.helper.writer.*;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.TextColumn;
import com.sun.star.text.TextContentAnchorType;
import com.sun.star.text.XTextColumns;
import com.sun.star.text.XTextTableCursor;
import com.sun.star.uno.Any;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import com.sun.star.util.XChangesBatch;
import com.sun.star.view.XSelectionSupplier;
import java.io.File;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Writer and application jobs, from the Application (begun behind the product check) through Writer(); needs the office. */
class WriterJobsTest {
    /**
     * Passed wherever a Basic caller would leave an optional argument out, so the helper's
     * handling of omitted arguments is exercised throughout.
     */
    static final Object V = Any.VOID;
    /**
     * Shared by every test. It is set once in begin() from getInstance, whether this class or an
     * earlier one created the Application.
     */
    static ApplicationImpl app;
    static XWriter writer;
    /**
     * True only when this class created the Application. It guards the user-name check in
     * application(), because the profile name is set only on that path.
     */
    static boolean named;
    /**
     * Owned by the current test. A test that closes it itself sets it to null or replaces it, so
     * closeDocument never closes the same document twice.
     */
    XDocument doc;

    @BeforeAll
    static void begin() throws java.lang.Exception {
        XComponentContext office = ApplicationImplTest.office();
        // The assignment inside the condition records whether no Application existed yet. When one
        // already exists, the profile setup and the constructor are skipped and named stays false.
        if (named = ApplicationImpl.getInstance() == null) { // the user name is read when the first Application begins
            // Opens the UserProfile/Data configuration node for update through the office's
            // ConfigurationProvider, using a nodepath argument.
            XMultiServiceFactory config = UnoRuntime.queryInterface(XMultiServiceFactory.class, office.getServiceManager()
                .createInstanceWithContext("com.sun.star.configuration.ConfigurationProvider", office));
            PropertyValue path = new PropertyValue();
            path.Name = "nodepath";
            path.Value = "/org.openoffice.UserProfile/Data";
            Object data = config.createInstanceWithArguments("com.sun.star.configuration.ConfigurationUpdateAccess", new Object[] {path});
            XPropertySet user = UnoRuntime.queryInterface(XPropertySet.class, data);
            // The given name and surname are committed before the constructor runs, so it can read
            // them. application() expects the joined form "Ada Lovelace".
            user.setPropertyValue("givenname", "Ada");
            user.setPropertyValue("sn", "Lovelace");
            UnoRuntime.queryInterface(XChangesBatch.class, data).commitChanges();
            // The new object is not kept in a variable here; app is read back through getInstance
            // below.
            new ApplicationImpl(new ApplicationImplTest.BehindProductCheck(office));
            // Both values are cleared and committed again only after the Application has been
            // built, so it still holds the name.
            user.setPropertyValue("givenname", ""); // the office would sign the other tests' documents with it
            user.setPropertyValue("sn", "");
            UnoRuntime.queryInterface(XChangesBatch.class, data).commitChanges();
        }
        app = ApplicationImpl.getInstance();
        writer = app.Writer();
    }

    @BeforeEach
    void newDocument() throws java.lang.Exception {
        // All four arguments omitted: a new document from the default template. documents() checks
        // this gives document type 0.
        doc = writer.getDocuments().Add(V, V, V, V);
        doc.Activate(); // the office runs --invisible: no window gets the focus by itself
        // Polls up to 50 times at 100 ms, about five seconds, comparing UNO identity of the
        // desktop's current component with this document's model. If they never match, the loop
        // simply ends and the test runs anyway.
        for (int i = 0; i < 50 && !UnoRuntime.areSame(ApplicationImpl.getXDesktop().getCurrentComponent(), ((DocumentImpl) doc).getXModel()); i++)
            Thread.sleep(100);
    }

    @AfterEach
    void closeDocument() throws BasicErrorException {
        // A null doc means the test already closed it and did not open another.
        if (doc != null) doc.Close(0, V, V);
    }

    @Test
    void application() throws java.lang.Exception {
        assertEquals("LibreOffice Writer", writer.getName());
        assertEquals(app.getVersion(), writer.getVersion());
        // The conversions all rest on 72 points to the inch: 1 in = 72 pt, 2.54 cm = 72 pt, and 72
        // pt = 25.4 mm. Each is held to a 1e-9 tolerance.
        assertEquals(72.0, app.InchesToPoints(1), 1e-9);
        assertEquals(72.0, app.CentimetersToPoints(2.54), 1e-9);
        assertEquals(2.54, app.PointsToCentimeters(72), 1e-9);
        assertEquals(25.4, app.PointsToMillimeters(72), 1e-9);
        assertTrue(app.getVisible());
        assertTrue(writer.getVisible());
        // Skipped when another class began the Application, since the profile name was then never
        // set.
        if (named) assertEquals("Ada Lovelace", writer.getUserName());
    }

    @Test
    void documents() throws java.lang.Exception {
        XDocuments docs = writer.getDocuments();
        // The count is taken with the per-test document already open. Later checks compare against
        // it after closing and reopening.
        int count = docs.Count();
        assertEquals(0, doc.getType()); // wdTypeDocument: made from normal.ott, not the template itself
        doc.getContent().setText("saved text");
        File file = File.createTempFile("writerjob", ".odt");
        // The empty temp file is removed first, so file.exists() afterwards proves that SaveAs
        // wrote it.
        file.delete();
        doc.SaveAs(file.getPath(), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V);
        assertTrue(file.exists());
        assertTrue(doc.getSaved());
        assertEquals(file.getName(), doc.getName());
        // Looking the document up by its file name must return the very same wrapper object, not
        // just an equal one.
        assertSame(doc, docs.Item(file.getName()));
        doc.Close(0, V, V);
        // Cleared before the count check so that closeDocument skips it if an assertion fails
        // before the reopen.
        doc = null;
        assertEquals(count - 1, docs.Count());
        doc = docs.Open(file.getPath(), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V);
        assertEquals(count, docs.Count());
        // Content text ends with the final paragraph mark, which getText returns as "\n".
        assertEquals("saved text\n", doc.getContent().getText());
        doc.getContent().InsertAfter("more");
        assertFalse(doc.getSaved());
        doc.Save();
        assertTrue(doc.getSaved());
        File rtf = new File(file.getPath().replace(".odt", ".rtf"));
        // File format 6 writes RTF. The check reads the file and looks only for the RTF header.
        doc.SaveAs(rtf.getPath(), 6, V, V, V, V, V, V, V, V, V, V, V, V, V, V);
        assertTrue(java.nio.file.Files.readString(rtf.toPath()).startsWith("{\\rtf"));
        doc.Protect(0, V, V); // revisions only: shows or hides the changes
        // Protection type 2 is refused with error code 969, while type 0 above is accepted.
        assertEquals(969, assertThrows(BasicErrorException.class, () -> doc.Protect(2, V, V)).ErrorCode);
        file.delete();
        rtf.delete();
        // An index one past the count throws Java's IndexOutOfBoundsException rather than a
        // BasicErrorException, and leaves the count unchanged.
        assertThrows(IndexOutOfBoundsException.class, () -> docs.Item(count + 1)); // the collection's own error
        assertEquals(count, docs.Count());
        File ott = new File(file.getPath().replace(".odt", ".ott"));
        doc.SaveAs(ott.getPath(), 1, V, V, V, V, V, V, V, V, V, V, V, V, V, V); // wdFormatTemplate
        assertEquals(1, doc.getType()); // wdTypeTemplate: the template itself
        doc.Close(0, V, V); // Add would hand back the open template
        // Add with a template path makes a new document from it. doc is reassigned, so
        // closeDocument closes this one.
        doc = docs.Add(ott.getPath(), V, V, V);
        assertEquals(0, doc.getType()); // wdTypeDocument: a new document from our template
        ott.delete();
    }

    @Test
    void text() throws java.lang.Exception {
        XRange range = doc.getContent();
        range.setText("middle");
        // Range(0, 6) covers "middle". InsertBefore and InsertAfter then grow this range to
        // include the added text, 16 characters in all.
        range = doc.Range(0, 6);
        range.InsertBefore("Start ");
        range.InsertAfter(" end");
        assertEquals("Start middle end", range.getText());
        range.InsertParagraphAfter();
        doc.getContent().InsertAfter("second");
        assertEquals(2, doc.getParagraphs().Count());
        XFont font = range.getFont();
        font.setBold(-1);
        font.setItalic(-1);
        font.setSize(14);
        font.setName("Liberation Serif");
        // A fresh Range(0, 5) over "Start" reads the formatting set through the whole range; -1 is
        // how a true value is reported.
        font = doc.Range(0, 5).getFont();
        assertEquals(-1, font.getBold());
        assertEquals(-1, font.getItalic());
        assertEquals(14, font.getSize());
        assertEquals("Liberation Serif", font.getName());
        font.setUnderline(6); // wdUnderlineThick
        assertEquals(com.sun.star.awt.FontUnderline.BOLD, UnoRuntime.queryInterface(XPropertySet.class, doc.Range(0, 5).getXTextRange()).getPropertyValue("CharUnderline"));
        // The helper swaps the red and blue bytes between its colour order and the office's.
        // 0x00FFFF becomes CharBackColor 0xFFFF00, and 0xFF0000 becomes 0x0000FF. The getters give
        // back the values as they were set.
        font.setBgColor(0x00FFFF); // yellow, in the library's colour order as Color takes it
        font.setUnderlineColor(0xFF0000); // blue
        XPropertySet chars = UnoRuntime.queryInterface(XPropertySet.class, doc.Range(0, 5).getXTextRange());
        assertEquals(0xFFFF00, chars.getPropertyValue("CharBackColor"));
        assertEquals(0x0000FF, chars.getPropertyValue("CharUnderlineColor"));
        assertEquals(0x00FFFF, font.getBgColor());
        assertEquals(0xFF0000, font.getUnderlineColor());
        XParagraphFormat format = doc.getParagraphs().Item(2).Range().getParagraphFormat();
        format.setAlignment(1);
        format.setSpaceBefore(12);
        format.setLeftIndent(36);
        // Counted before adding, since the paragraph may already carry tab stops. Two adds follow,
        // one with null and one with V for the omitted arguments.
        int tabs = format.getTabStops().Count();
        format.getTabStops().Add(72, null, null);
        assertEquals(1, format.getAlignment());
        // Spacing and indent are stored in hundredths of a millimetre, so the points read back are
        // checked to 0.1.
        assertEquals(12, format.getSpaceBefore(), 0.1);
        assertEquals(36, format.getLeftIndent(), 0.1);
        assertEquals(tabs + 1, format.getTabStops().Count());
        format.getTabStops().Add(36, V, V); // Alignment and Leader omitted, as Basic passes them
        assertEquals(tabs + 2, format.getTabStops().Count());
        // The range's first enumerated element is the paragraph object itself, which carries the
        // fill and border properties checked below.
        XPropertySet paragraph = UnoRuntime.queryInterface(XPropertySet.class, UnoRuntime.queryInterface(com.sun.star.container.XEnumerationAccess.class,
            doc.getParagraphs().Item(2).Range().getXTextRange()).createEnumeration().nextElement());
        // The RGB colour is overwritten by colour index 2 before the texture makes the fill solid.
        // FillColor 0x0000FF is the index's colour, and the getter reports it as 0xFF0000 in the
        // helper's byte order.
        format.Shading().setForegroundPatternColor(0x00FF00);
        format.Shading().setForegroundPatternColorIndex(2); // wdBlue
        format.Shading().setTexture(1000); // wdTextureSolid
        assertEquals(com.sun.star.drawing.FillStyle.SOLID, paragraph.getPropertyValue("FillStyle"));
        assertEquals(0x0000FF, paragraph.getPropertyValue("FillColor"));
        assertEquals(0xFF0000, format.Shading().getForegroundPatternColor());
        XBorder border = format.getBorders().Item(-1); // wdBorderTop, made with a single line
        border.setLineWidth(12); // wdLineWidth150pt
        // A helper line width of 12 shows in the office as LineWidth 150 and reads back as 12.
        // Hiding the border sets the office width to 0.
        assertEquals(150, ((com.sun.star.table.BorderLine2) paragraph.getPropertyValue("TopBorder")).LineWidth);
        assertEquals(12, border.getLineWidth());
        border.setVisible(false);
        assertEquals(0, ((com.sun.star.table.BorderLine2) paragraph.getPropertyValue("TopBorder")).LineWidth);
        XBorder bottom = format.getBorders().Item(-3); // wdBorderBottom
        bottom.setLineStyle(7); // wdLineStyleDouble: two lines
        assertEquals(com.sun.star.table.BorderLineStyle.DOUBLE, ((com.sun.star.table.BorderLine2) paragraph.getPropertyValue("BottomBorder")).LineStyle);
        assertEquals(7, bottom.getLineStyle());
        format.setKeepWithNext(true);
        format.setKeepTogether(true);
        // Read from the range rather than the enumerated paragraph. Keep-together shows as
        // ParaSplit false.
        XPropertySet para = UnoRuntime.queryInterface(XPropertySet.class, doc.getParagraphs().Item(2).Range().getXTextRange());
        assertEquals(true, para.getPropertyValue("ParaKeepTogether")); // the office's keep-with-next
        assertEquals(false, para.getPropertyValue("ParaSplit"));
        // Set through the whole Paragraphs collection. Paragraph 1 gains ParaKeepTogether, and
        // paragraph 2's ParaSplit stays false as set before.
        doc.getParagraphs().setKeepWithNext(true); // every paragraph's keep-with-next, its keep-together left alone
        assertEquals(true, UnoRuntime.queryInterface(XPropertySet.class, doc.getParagraphs().Item(1).Range().getXTextRange()).getPropertyValue("ParaKeepTogether"));
        assertEquals(false, para.getPropertyValue("ParaSplit"));
        assertTrue(doc.getParagraphs().getKeepWithNext());
        XRange second = doc.getParagraphs().Item(2).Range();
        second.setStyle("Heading 1");
        assertEquals("Heading 1", ((XStyle) second.getStyle()).getNameLocal());
        assertNotNull(doc.getStyles().Item("Heading 1"));
        // An unknown style name fails with a BasicErrorException whose message names the cause,
        // and the range keeps its style.
        assertTrue(assertThrows(BasicErrorException.class, () -> second.setStyle("No such style")).getMessage().contains("Unknown style"));
        doc.getParagraphs().Item(1).Range().setStyle("Heading 2"); // the first paragraph's alone
        assertEquals("Heading 1", ((XStyle) second.getStyle()).getNameLocal());
        // setStyle also accepts a style object from the Styles collection, not only a name. The
        // office's ParaStyleName confirms it.
        second.setStyle(doc.getStyles().Item("Heading 2")); // a Style object, as Basic passes it
        assertEquals("Heading 2", UnoRuntime.queryInterface(XPropertySet.class, second.getXTextRange()).getPropertyValue("ParaStyleName"));
        // A date field is inserted at offset 6, inside the first paragraph.
        doc.Fields().Add(doc.Range(6, 6), 31, V, V); // wdFieldDate: one cursor step, many characters
        int end = doc.getContent().getEnd();
        // Offsets count the field as a single position, so the three positions before the computed
        // end still hold the tail of "second".
        assertEquals("ond", doc.Range(end - 3, end).getText());

        doc.getContent().setText("alpha beta gamma delta");
        // A word includes its trailing space, so word 2 of "alpha beta gamma delta" is "beta ".
        assertEquals("beta ", doc.getContent().Words().Item(2).getText());
        XRange moved = doc.Range(0, 5);
        // "alpha" at 0..5 collapses to its end, 5, and moves one character to 6.
        moved.Move(1, 1); // wdCharacter: from the end
        assertEquals(6, moved.getStart());
        moved = doc.Range(6, 11);
        // "beta " at 6..11 collapses to its start, 6, and moves back one character to 5.
        moved.Move(1, -1); // from the start
        assertEquals(5, moved.getEnd());
        moved = doc.Range(7, 7);
        // From 7, inside "beta", the end of the word is 11, past its trailing space.
        moved.EndOf(V, V); // by word
        assertEquals(11, moved.getEnd());
        moved = doc.Range(8, 8);
        moved.StartOf(V, V); // Extend omitted: moves
        assertEquals(6, moved.getStart());
        assertEquals(6, moved.getEnd());
        moved = doc.Range(8, 10);
        // Range 8..10 grows to the whole word 6..11, "beta ".
        moved.Expand(2); // wdWord: from the start of the word
        assertEquals(6, moved.getStart());
        assertEquals("beta ", moved.getText());
        doc.getContent().InsertParagraphAfter();
        doc.getContent().InsertAfter("epsilon");
        moved = doc.Range(8, 10);
        // The first paragraph is the 22 characters of text plus its mark, so 0..23. "epsilon" then
        // runs 23..30, with no mark after the last paragraph.
        moved.Expand(4); // wdParagraph: the whole paragraph
        assertEquals(0, moved.getStart());
        assertEquals(23, moved.getEnd());
        moved = doc.Range(26, 28);
        moved.Expand(4); // in the last paragraph: up to its end
        assertEquals(23, moved.getStart());
        assertEquals(30, moved.getEnd());
        doc.Range(0, 0).Select();
        XSelection selection = doc.getActiveWindow().getSelection();
        // One line down from 0 lands on the second paragraph's start, 23, and the call reports one
        // unit moved.
        assertEquals(1, selection.Move(5, 1)); // wdLine
        assertEquals(23, selection.getStart());
        doc.Range(0, 5).Select();
        // The end moves two characters, 5 to 7. Below, MoveStart moves the start one character, 6
        // to 7, and reports 1.
        assertEquals(2, selection.MoveEnd(1, 2)); // wdCharacter
        assertEquals(7, selection.getEnd());
        doc.Range(6, 11).Select();
        assertEquals(1, selection.MoveStart(1, 1));
        assertEquals(7, selection.getStart());
        doc.getContent().setText("Amber tides roll north");
        XRange broken = doc.Range(6, 11);
        // In "Amber tides roll north", "tides" is 6..11. After the break the range is 6..12,
        // taking in the new mark.
        broken.InsertParagraphBefore(); // the range and the new mark
        assertEquals(6, broken.getStart());
        assertEquals(12, broken.getEnd());
        broken = doc.Range(0, 5);
        // "Amber" at 0..5 grows to 0..6 with the mark after it, so the text now has three
        // paragraphs.
        broken.InsertParagraphAfter();
        assertEquals(0, broken.getStart());
        assertEquals(6, broken.getEnd());
        assertEquals(3, doc.getParagraphs().Count());
        doc.Range(0, 0).InsertDateTime(V, V, V, V, V);
        // With all arguments omitted, InsertDateTime places a date field, found as the TextField
        // of the single position at 0.
        Object field = UnoRuntime.queryInterface(XPropertySet.class, doc.Range(0, 1).getXTextRange()).getPropertyValue("TextField");
        assertEquals(true, UnoRuntime.queryInterface(XPropertySet.class, field).getPropertyValue("IsDate"));
        doc.Range(0, 0).InsertDateTime("yyyy", V, V, V, V);
        // With format "yyyy", the one-position field's text is the current year, so a field takes
        // one offset yet gives its full text.
        assertEquals(String.valueOf(java.time.Year.now().getValue()), doc.Range(0, 1).getText());
        // 150 short lines make the text longer than one screen, so a screen move goes somewhere.
        doc.getContent().setText("line\n".repeat(150));
        doc.Range(0, 0).Select();
        selection.Move(7, 1); // wdScreen: down (the office's first screenDown from the top reports false)
        assertTrue(selection.getStart() > 0);
        doc.Range(200, 200).Select();
        // Starting from offset 200, the window unit goes to the very end of the text and reports
        // one move. -1 goes back to 0.
        assertEquals(1, selection.Move(11, 1)); // wdWindow: to the end
        assertEquals(doc.getContent().getEnd(), selection.getStart());
        selection.Move(11, -1); // to the start
        assertEquals(0, selection.getStart());

        doc.getContent().setText("Maple leaves fall early. Oaks stay green.");
        // From "Maple" at 0..5, the next word is "leaves " at 6..13.
        XRange next = doc.Range(0, 5).Next(2, 1); // wdWord
        assertEquals("leaves ", next.getText());
        assertEquals(13, next.getEnd());
        doc.Range(6, 12).Select();
        XRange previous = selection.Previous(2, 1);
        assertEquals("Maple ", previous.getText());
        assertEquals(0, previous.getStart());
        // The whole text fits on page one, so the adjusted page number is 1.
        assertEquals(1, selection.Information(1)); // wdActiveEndAdjustedPageNumber
        // "Alpha one" is 0..9 with its mark at 9, "Beta two" is 10..18 with its mark at 18, and
        // "Gamma three" is 19..30. Offset 14 is inside "Beta".
        doc.getContent().setText("Alpha one");
        doc.getContent().InsertParagraphAfter();
        doc.getContent().InsertAfter("Beta two");
        doc.getContent().InsertParagraphAfter();
        doc.getContent().InsertAfter("Gamma three");
        doc.Range(14, 14).Select();
        selection.HomeKey(5, V); // wdLine
        assertEquals(10, selection.getStart());
        doc.Range(14, 14).Select();
        selection.EndKey(5, V);
        assertEquals(18, selection.getStart());
        doc.Range(14, 14).Select();
        selection.HomeKey(6, V); // wdStory
        assertEquals(0, selection.getStart());
        doc.Range(14, 14).Select();
        selection.EndKey(6, V); // wdStory: the end of the document
        assertEquals(30, selection.getStart());
        doc.Range(0, 0).Select();
        // One paragraph down from 0 reaches "Beta" at 10, and the call reports 1. MoveUp from 19
        // also lands on 10.
        assertEquals(1, selection.MoveDown(4, 1, V)); // wdParagraph
        assertEquals(10, selection.getStart());
        doc.Range(19, 19).Select();
        selection.MoveUp(4, 1, V);
        assertEquals(10, selection.getStart());
        doc.getContent().setText("Maple leaves fall early");
        doc.Range(0, 5).Select();
        // "Red " goes before "Maple", and the selection grows to cover both, 0..9.
        selection.InsertBefore("Red ");
        assertEquals(0, selection.getStart());
        assertEquals(9, selection.getEnd());
        doc.Range(8, 8).Select();
        selection.Extend(V);
        selection.Extend(V); // to what the range's extendNext reaches
        // Only checked loosely: after two Extend calls the selection must still contain 8 and
        // reach past it. The message prints start and end if it fails.
        assertTrue(selection.getStart() <= 8 && selection.getEnd() > 8, selection.getStart() + "/" + selection.getEnd());
    }

    @Test
    void findAndReplace() throws java.lang.Exception {
        doc.getContent().setText("Cat catalog cat dog");
        XFind find = doc.getContent().Find();
        // With match case and whole word on, "Cat" at 0 and "catalog" are passed over; only "cat"
        // at 12 matches. A match becomes the window's selection.
        assertTrue(find.Execute("cat", true, true, V, V, V, true, V, V, V, V, V, V, V, V));
        assertTrue(find.getFound());
        XSelection selection = doc.getActiveWindow().getSelection();
        assertEquals("cat", selection.getText());
        assertEquals(12, selection.getStart());
        assertFalse(doc.getContent().Find().Execute("bird", V, V, V, V, V, V, V, V, V, V, V, V, V, V));
        // The earlier Find object is checked for false after a failed search made through a new
        // Find.
        assertFalse(find.getFound());
        assertFalse(doc.getContent().Find().Execute("zebra", V, V, V, V, V, V, V, V, V, 0, V, V, V, V)); // wdReplaceNone
        assertTrue(doc.getContent().Find().Execute("dog", V, V, V, V, V, V, V, V, V, 0, V, V, V, V));
        assertEquals(16, selection.getStart());
        // A single replacement changes the first "dog" to "wolf" and still reports a match.
        assertTrue(doc.getContent().Find().Execute("dog", V, V, V, V, V, V, V, V, "wolf", 1, V, V, V, V));
        assertEquals("Cat catalog cat wolf\n", doc.getContent().getText());
        // With case and whole word off, a replace-all changes "Cat", the "cat" inside "catalog"
        // and the lone "cat" into "cow".
        assertTrue(doc.getContent().Find().Execute("cat", false, false, V, V, V, true, V, V, "cow", 2, V, V, V, V));
        assertEquals("cow cowalog cow wolf\n", doc.getContent().getText());
    }

    @Test
    void tables() throws java.lang.Exception {
        doc.getContent().setText("Before");
        doc.getContent().InsertParagraphAfter();
        // The table goes at the empty second paragraph. That paragraph stays after the table, and
        // cells are not counted as paragraphs.
        XTable table = doc.getTables().Add(doc.getParagraphs().Item(2).Range(), 2, 3, V, V);
        assertEquals(1, doc.getTables().Count());
        assertEquals(2, doc.getParagraphs().Count()); // the table's cells are not counted
        assertEquals("", doc.getParagraphs().Item(2).Range().getText()); // the paragraph after the table
        for (int row = 1; row <= 2; row++)
            for (int column = 1; column <= 3; column++)
                table.Cell(row, column).Range().setText(row + "" + column);
        assertEquals("23", table.Cell(2, 3).Range().getText());
        XWriterTableRows rows = table.Rows();
        // A row given to Add gets the new row before it, so the old row 1 ("11") becomes row 2.
        rows.Add(rows.Item(1));
        assertEquals("11", table.Cell(2, 1).Range().getText());
        table.Rows().Add(V); // at the end when no row is given
        assertEquals(4, table.Rows().Count());
        // With four rows, the old row 2 now sits at row 3, so "23" is at (3, 3).
        assertEquals("23", table.Cell(3, 3).Range().getText());
        rows = table.Rows();
        XWriterTableRow last = rows.Item(4);
        rows.Item(1).Delete();
        // Row wrappers keep their identity across deletions. After row 1 goes, the object for row
        // 4 is the one at index 3 and reports Index 3.
        assertSame(last, rows.Item(3));
        assertEquals(3, last.Index());
        last.Delete();
        XWriterTableColumns columns = table.Columns();
        XWriterTableColumn third = columns.Item(3);
        columns.Item(2).Delete();
        // Deleting column 2 shifts the third column's wrapper to index 2. The table is now 2x2,
        // holding 11, 13, 21 and 23.
        assertEquals(2, third.Index());
        assertEquals(2, table.Rows().Count());
        assertEquals(2, table.Columns().Count());
        XBorder top = table.Borders().Item(-1); // wdBorderTop
        top.setLineStyle(1);
        top.setColor(255);
        assertTrue(top.getVisible());
        assertEquals(255, table.Borders().Item(-1).getColor());
        // The table becomes text with ";" between cells and a paragraph per row. The returned
        // range holds that text, and the table collection empties.
        XRange text = table.ConvertToText(";", V);
        assertEquals(0, doc.getTables().Count());
        assertEquals("11;13\n21;23", text.getText().trim());
        doc.getTables().Add(doc.getParagraphs().Item(doc.getParagraphs().Count()).Range(), 3, 3, V, V);
        doc.getContent().InsertParagraphAfter();
        doc.getTables().Add(doc.getParagraphs().Item(doc.getParagraphs().Count()).Range(), 13, 2, V, V);
        // Item(1) is the 3x3 table, Item(2) is the 13x2 table of 26 cells.
        assertEquals(3, doc.getTables().Item(1).Rows().Count()); // in document order
        assertEquals(26, doc.getTables().Item(2).Range().Cells().Count());

        doc.getContent().InsertParagraphAfter(); // a 4x3 table: its indent, its selection, a selected column's cells
        XTable words = doc.getTables().Add(doc.getParagraphs().Item(doc.getParagraphs().Count()).Range(), 4, 3, V, V);
        XPropertySet wordsProps = UnoRuntime.queryInterface(XPropertySet.class, ((TableImpl) words).getWrappedTable());
        words.Rows().setAlignment(0); // wdAlignRowLeft
        // The starting margin is read after left alignment. Each SetLeftIndent(36, ...) then adds
        // 36 pt, 1270 hundredths of a millimetre, to it: margin+1270, margin+2540, margin+3810.
        int margin = (Integer) wordsProps.getPropertyValue("LeftMargin");
        words.Rows().SetLeftIndent(36, 0); // wdAdjustNone
        assertEquals(margin + 1270, wordsProps.getPropertyValue("LeftMargin")); // 36 pt
        words.Borders().Item(-1).setLineStyle(7); // wdLineStyleDouble
        assertEquals(com.sun.star.table.BorderLineStyle.DOUBLE, ((com.sun.star.table.BorderLine2) UnoRuntime.queryInterface(XPropertySet.class,
            ((TableImpl) words).getWrappedTable().getCellByName("A1")).getPropertyValue("TopBorder")).LineStyle);
        assertEquals(7, words.Borders().Item(-1).getLineStyle());
        com.sun.star.text.TableColumnSeparator[] separators = (com.sun.star.text.TableColumnSeparator[]) wordsProps.getPropertyValue("TableColumnSeparators");
        // Separator positions are relative to the table's width, where 10000 is the whole, so 2000
        // and 5000 give the 20, 30 and 50 % columns.
        separators[0].Position = 2000; // columns of 20, 30 and 50 %
        separators[1].Position = 5000;
        wordsProps.setPropertyValue("TableColumnSeparators", separators);
        int width = (Integer) wordsProps.getPropertyValue("Width");
        words.Rows().SetLeftIndent(36, 1); // wdAdjustProportional
        assertEquals(margin + 2540, wordsProps.getPropertyValue("LeftMargin"));
        // Proportional adjustment takes the 1270 off the width and keeps the separators at 2000
        // and 5000, within 10.
        assertEquals(width - 1270, wordsProps.getPropertyValue("Width"));
        separators = (com.sun.star.text.TableColumnSeparator[]) wordsProps.getPropertyValue("TableColumnSeparators");
        assertEquals(2000, separators[0].Position, 10);
        assertEquals(5000, separators[1].Position, 10);
        words.Rows().SetLeftIndent(36, 3); // wdAdjustSameWidth
        assertEquals(margin + 3810, wordsProps.getPropertyValue("LeftMargin"));
        // Same-width adjustment takes another 1270 off the width and spreads three equal columns,
        // at 3333 and 6667.
        assertEquals(width - 2540, wordsProps.getPropertyValue("Width"));
        separators = (com.sun.star.text.TableColumnSeparator[]) wordsProps.getPropertyValue("TableColumnSeparators");
        assertEquals(3333, separators[0].Position, 10);
        assertEquals(6667, separators[1].Position, 10);
        words.Select();
        XSelectionSupplier view = UnoRuntime.queryInterface(XSelectionSupplier.class, ((DocumentImpl) doc).getXModel().getCurrentController());
        // Selecting the table selects every cell, A1 to C4, in the current view.
        assertEquals("A1:C4", UnoRuntime.queryInterface(XTextTableCursor.class, view.getSelection()).getRangeName());
        words.Cell(1, 2).Range().Select();
        XSelection selection = doc.getActiveWindow().getSelection();
        // From a selection in cell (1, 2), SelectColumn takes all four cells of that column.
        selection.SelectColumn();
        assertEquals(4, selection.Cells().Count());
    }

    @Test
    void fieldsVariablesBookmarksTableOfContents() throws java.lang.Exception {
        doc.getContent().setText("Page ");
        XField page = doc.Fields().Add(doc.Range(5, 5), 33, V, V); // wdFieldPage
        assertNotNull(page);
        // Update returns 0, and the page field's text then shows page 1 after "Page ".
        assertEquals(0, doc.Fields().Update());
        assertEquals(1, doc.Fields().Count());
        assertEquals("Page 1", doc.getParagraphs().Item(1).Range().getText().trim());

        doc.getVariables().Add("Customer", "ACME");
        assertEquals("ACME", doc.getVariables().Item("Customer").getValue());
        doc.getVariables().Item("Customer").setValue("Initech");
        assertEquals("Initech", doc.getVariables().Item("Customer").getValue());

        doc.getContent().InsertParagraphAfter();
        doc.getContent().InsertAfter("Chapter one");
        XRange heading = doc.getParagraphs().Item(2).Range();
        heading.setStyle("Heading 1");
        doc.getBookmarks().Add("chapter", heading);
        assertTrue(doc.getBookmarks().Exists("chapter"));
        assertFalse(doc.getBookmarks().Exists("appendix"));
        assertEquals("Chapter one", doc.getBookmarks().Item("chapter").getRange().getText());
        // GoTo by bookmark name returns a range at the bookmark's start, checked against the
        // heading's start.
        XRange at = doc.GoTo(-1, V, V, "chapter"); // wdGoToBookmark
        assertEquals(heading.getStart(), at.getStart());
        // A missing bookmark name raises a BasicErrorException with code 5, while Exists simply
        // returns false.
        assertEquals(5, assertThrows(BasicErrorException.class, () -> doc.getBookmarks().Item("appendix")).ErrorCode);
        assertEquals(1, doc.getBookmarks().Count());

        XTableOfContents toc = doc.getTablesOfContents().Add(doc.Range(0, 0), true, 1, 3, V, V, V, V, V, V, V, V);
        toc.Update();
        assertEquals(1, doc.getTablesOfContents().Count());
        String text = doc.getContent().getText();
        // The table of contents is at offset 0 and repeats the Heading 1 text, so "Chapter one"
        // occurs twice and the first is earlier than the last.
        assertTrue(text.indexOf("Chapter one") < text.lastIndexOf("Chapter one"), text); // listed in the table of contents
        toc.setRightAlignPageNumbers(false);
        assertFalse(toc.getRightAlignPageNumbers());
        toc.setRightAlignPageNumbers(true);
        assertTrue(toc.getRightAlignPageNumbers());
    }

    @Test
    void lists() throws java.lang.Exception {
        doc.getContent().setText("one");
        doc.getContent().InsertParagraphAfter();
        doc.getContent().InsertAfter("two");
        XRange range = doc.getContent();
        // Gallery 2, template 1, is applied to both paragraphs of the content range, so two
        // numbered items are counted.
        XListTemplate numbered = writer.ListGalleries().Item(2).ListTemplates().Item(1); // wdNumberGallery
        range.ListFormat().ApplyListTemplate(numbered, V, V, V);
        assertEquals(2, range.ListFormat().CountNumberedItems());
        assertTrue(range.ListFormat().ListString().contains("1"), range.ListFormat().ListString());
        range.ListFormat().RemoveNumbers(V);
        assertEquals(0, range.ListFormat().CountNumberedItems());
        // The test closes the document and calls newDocument itself. The second document is then
        // closed by closeDocument.
        doc.Close(0, V, V); // the galleries were used in that document
        newDocument();
        doc.getContent().setText("three");
        XRange other = doc.getContent();
        other.ListFormat().ApplyListTemplate(writer.ListGalleries().Item(1).ListTemplates().Item(1), V, V, V); // wdBulletGallery
        assertEquals(1, other.ListFormat().CountNumberedItems());
        other.ListFormat().RemoveNumbers(V);
        assertEquals(0, other.ListFormat().CountNumberedItems());
    }

    @Test
    void pageLayout() throws java.lang.Exception {
        XPageSetup setup = doc.getPageSetup();
        setup.setTopMargin(72);
        setup.setLeftMargin(36);
        // Margins are stored in hundredths of a millimetre, so the points read back are checked to
        // 0.5.
        assertEquals(72, setup.getTopMargin(), 0.5);
        assertEquals(36, setup.getLeftMargin(), 0.5);
        setup.setPaperSize(5); // wdPaperExecutive, 7.25 x 10.5 in
        assertEquals(5, setup.getPaperSize());
        // 7.25 in × 72 = 522 pt, checked to within 1 pt.
        assertEquals(522, setup.getPageWidth(), 1);
        setup.setOrientation(1); // wdOrientLandscape
        assertEquals(1, setup.getOrientation());
        // Landscape must make the width exceed the height.
        assertTrue(setup.getPageWidth() > setup.getPageHeight());
        setup.getLineNumbering().setActive(true);
        assertTrue(doc.getPageSetup().getLineNumbering().getActive());
        XColumns columns = setup.getTextColumns();
        columns.setCount((short) 2);
        columns.setLineBetween(true);
        assertTrue(doc.getPageSetup().getTextColumns().getLineBetween());

        // a text section (made by the test: the Sections collection has no Add) and its page style's header and footer
        doc.getContent().setText("Body");
        XModel model = ((DocumentImpl) doc).getXModel();
        com.sun.star.text.XTextContent section = UnoRuntime.queryInterface(com.sun.star.text.XTextContent.class,
            UnoRuntime.queryInterface(XMultiServiceFactory.class, model).createInstance("com.sun.star.text.TextSection"));
        // With absorb true, the section takes in the whole content, "Body", so the document has
        // exactly one section.
        doc.getContent().getXTextRange().getText().insertTextContent(doc.getContent().getXTextRange(), section, true);
        assertEquals(1, doc.getSections().Count());
        // Header and footer are switched on in the "Standard" page style, where Headers and
        // Footers of the first section then find them.
        XPropertySet pageStyle = UnoRuntime.queryInterface(XPropertySet.class, WriterUtilities.getPageStyleByName(WriterUtilities.getPageStyleContainer(model), "Standard"));
        pageStyle.setPropertyValue("HeaderIsOn", true);
        pageStyle.setPropertyValue("FooterIsOn", true);
        XSection first = doc.getSections().Item(1);
        first.Headers().Item(1).Range().setText("Head");
        XRange footer = first.Footers().Item(1).Range();
        doc.Fields().Add(footer, 33, V, V); // wdFieldPage
        assertEquals("Head", first.Headers().Item(1).Range().getText());
        // The page field in the footer shows "1", and shows "I" once the number style is changed.
        assertEquals("1", first.Footers().Item(1).Range().getText());
        first.Footers().Item(1).PageNumbers().setNumberStyle(1); // wdPageNumberStyleUppercaseRoman
        assertEquals(1, first.Footers().Item(1).PageNumbers().getNumberStyle());
        assertEquals("I", first.Footers().Item(1).Range().getText());
        assertEquals(1, doc.getStyles().Item("Heading 1").getType()); // wdStyleTypeParagraph
        assertEquals(2, doc.getStyles().Item("Emphasis").getType()); // wdStyleTypeCharacter

        columns = doc.getPageSetup().getTextColumns();
        columns.setCount((short) 3);
        columns.setWidth(120); // each column's text, the middle one's too
        // Text width is page width less both page margins, in hundredths of a millimetre.
        int textWidth = (Integer) pageStyle.getPropertyValue("Width") - (Integer) pageStyle.getPropertyValue("LeftMargin") - (Integer) pageStyle.getPropertyValue("RightMargin");
        XTextColumns read = UnoRuntime.queryInterface(XTextColumns.class, pageStyle.getPropertyValue("TextColumns"));
        // Each column's share of the text width is textWidth × Width / ReferenceValue. Its own
        // left and right margins are subtracted, and the result in points must be 120, within 0.5.
        for (TextColumn column : read.getColumns())
            assertEquals(120, WriterUtilities.hundredthsMillimeterToPoints(textWidth * column.Width / read.getReferenceValue() - column.LeftMargin - column.RightMargin), 0.5);

        // three rectangles of our own (the collection adds none), anchored to a paragraph: as characters, the office groups none
        XMultiServiceFactory factory = UnoRuntime.queryInterface(XMultiServiceFactory.class, model);
        for (String name : new String[] {"North", "Middle", "South"}) {
            com.sun.star.drawing.XShape rectangle = UnoRuntime.queryInterface(com.sun.star.drawing.XShape.class, factory.createInstance("com.sun.star.drawing.RectangleShape"));
            rectangle.setSize(new com.sun.star.awt.Size(2000, 1000));
            UnoRuntime.queryInterface(XPropertySet.class, rectangle).setPropertyValue("AnchorType", TextContentAnchorType.AT_PARAGRAPH);
            // Each 2000 × 1000 rectangle is added to the document's draw page and named after
            // adding, so Shapes sees three.
            UnoRuntime.queryInterface(XDrawPageSupplier.class, model).getDrawPage().add(rectangle);
            UnoRuntime.queryInterface(XNamed.class, rectangle).setName(name);
        }
        // Indexes are 1-based, so 2 and 3 select "Middle" and "South", checked by name in
        // selection order.
        doc.getShapes().Range(new Object[] {2, 3}).Select(); // Array(2, 3)
        XIndexAccess selected = UnoRuntime.queryInterface(XIndexAccess.class,
            UnoRuntime.queryInterface(XSelectionSupplier.class, model.getCurrentController()).getSelection());
        assertEquals(2, selected.getCount());
        assertEquals("Middle", UnoRuntime.queryInterface(XNamed.class, selected.getByIndex(0)).getName());
        assertEquals("South", UnoRuntime.queryInterface(XNamed.class, selected.getByIndex(1)).getName());
        // Grouping shapes 1 and 2 yields one GroupShape, so the count drops from three to two.
        XShape group = doc.getShapes().Range(new Object[] {1, 2}).Group();
        assertEquals("com.sun.star.drawing.GroupShape", ((com.sun.star.drawing.XShape) ((ShapeImpl) group).getUnoObject()).getShapeType());
        assertEquals(2, doc.getShapes().Count());
        // AddTextbox adds one shape, three again, and gives it a solid fill.
        XShape box = (XShape) doc.getShapes().AddTextbox(1, 72, 144, 100, 50, V); // msoTextOrientationHorizontal
        assertEquals(3, doc.getShapes().Count());
        assertEquals(FillStyle.SOLID, UnoRuntime.queryInterface(XPropertySet.class, ((ShapeImpl) box).getUnoObject()).getPropertyValue("FillStyle"));
    }

    @Test
    void findWithWrapAndWildcards() throws java.lang.Exception {
        doc.getContent().setText("Cat sat. Dog ran.");
        // The search starts in "ran" (13..16), after "Cat". Only the wrap setting lets it find
        // "Cat" at 0.
        assertTrue(doc.Range(13, 16).Find().Execute("Cat", V, V, V, V, V, true, 1, V, V, V, V, V, V, V)); // wdFindContinue: on from the document's start
        XSelection selection = doc.getActiveWindow().getSelection();
        assertEquals(0, selection.getStart());
        XFind find = doc.getContent().Find();
        // With wildcards and match case on, "Do*" matches in "Dog ran.". The match-case setting is
        // read back afterwards.
        assertTrue(find.Execute("Do*", true, V, true, V, V, true, 0, V, V, V, V, V, V, V)); // a star at the end
        assertTrue(find.getMatchCase()); // as it was before the wildcard search
        // Each star spans any characters, so "C*t s*t" selects "Cat sat".
        assertTrue(doc.getContent().Find().Execute("C*t s*t", V, V, true, V, V, true, V, V, V, V, V, V, V, V));
        assertEquals("Cat sat", selection.getText());
    }

    @Test
    void spaceAfterAndLastWord() throws java.lang.Exception {
        doc.getContent().setText("alpha beta");
        doc.getParagraphs().Item(1).setSpaceAfter(12); // stored as 423 hundredths of a millimetre, 11.99 pt
        // A delta of 0 requires the stored value to come back as exactly 12 pt, from one paragraph
        // and from the whole collection.
        assertEquals(12, doc.getParagraphs().Item(1).getSpaceAfter(), 0);
        assertEquals(12, doc.getParagraphs().getSpaceAfter(), 0);
        XWords words = doc.getContent().Words();
        // The last word, at index Count, must exist: the upper end of the 1-based range.
        assertNotNull(words.Item(words.Count()));
        doc.getContent().setText("alpha beta gamma delta");
        // Range 6..16 covers "beta gamma", so Words counts two and word 1 is "beta ".
        XWords part = doc.Range(6, 16).Words(); // "beta gamma": the range's words, not the document's
        assertEquals(2, part.Count());
        assertEquals("beta ", part.Item(1).getText());
    }

    @Test
    void stylesOfTwoDocuments() throws java.lang.Exception {
        // Taken before the second document exists, to check that the first document's collection
        // stays its own.
        XStyles styles = doc.getStyles();
        XDocument other = writer.getDocuments().Add(V, V, V, V);
        try {
            int count = other.getStyles().Count(); // the other document's collection, made last
            styles.Add("Own style", V);
            assertEquals("Own style", styles.Item("Own style").getNameLocal());
            // Adding a style to the first document leaves the other document's style count
            // unchanged.
            assertEquals(count, other.getStyles().Count());
        } finally {
            // Closed in finally so the second document does not stay open when an assertion fails.
            other.Close(0, V, V);
        }
    }

    @Test
    void selectRowBelowRowNine() throws java.lang.Exception {
        XTable table = doc.getTables().Add(doc.getParagraphs().Item(1).Range(), 12, 2, V, V);
        XSelectionSupplier view = UnoRuntime.queryInterface(XSelectionSupplier.class, ((DocumentImpl) doc).getXModel().getCurrentController());
        // Cells A11 and A12 are selected directly through the view. SelectRow must widen this to
        // both columns of rows 11 and 12, "A11:B12".
        view.select(UnoRuntime.queryInterface(com.sun.star.table.XCellRange.class, ((TableImpl) table).getWrappedTable()).getCellRangeByName("A11:A12"));
        doc.getActiveWindow().getSelection().SelectRow();
        assertEquals("A11:B12", UnoRuntime.queryInterface(XTextTableCursor.class, view.getSelection()).getRangeName());
    }

    @Test
    void addWithMissingTemplate() {
        // A template path that does not exist fails at Add with a BasicErrorException, and no
        // document is opened.
        assertEquals(53, assertThrows(BasicErrorException.class, () -> writer.getDocuments().Add("/nonexistent/none.ott", V, V, V)).ErrorCode); // File not found
    }

    @Test
    void screenRefreshKeepsScreenUpdating() {
        writer.ScreenRefresh();
        // ScreenRefresh must leave screen updating on.
        assertTrue(writer.getScreenUpdating());
    }
    // ---- tables, borders, indexes, lists and page formats ----

    @Test
    void tableRangesInsideBordersAndColumnWidths() throws java.lang.Exception {
        doc.getContent().setText("Before");
        doc.getContent().InsertParagraphAfter();
        XTable table = doc.getTables().Add(doc.getParagraphs().Item(2).Range(), 3, 3, V, V);
        com.sun.star.text.XTextTable xTable = ((TableImpl) table).getWrappedTable();
        // Index 0 is below the 1-based range and throws the UNO IndexOutOfBoundsException.
        assertThrows(com.sun.star.lang.IndexOutOfBoundsException.class, () -> doc.getTables().Item(0));
        XBorders cells = table.Range().Cells().Borders();
        // Inside borders are set on the cells of the whole table. Cell B2 gets double top and left
        // lines, while B1's top edge is outer and stays single.
        cells.Item(-5).setLineStyle(7); // wdBorderHorizontal, wdLineStyleDouble
        cells.Item(-6).setLineStyle(7); // wdBorderVertical
        XPropertySet b2 = UnoRuntime.queryInterface(XPropertySet.class, xTable.getCellByName("B2"));
        assertEquals(com.sun.star.table.BorderLineStyle.DOUBLE, ((com.sun.star.table.BorderLine2) b2.getPropertyValue("TopBorder")).LineStyle);
        assertEquals(com.sun.star.table.BorderLineStyle.DOUBLE, ((com.sun.star.table.BorderLine2) b2.getPropertyValue("LeftBorder")).LineStyle);
        assertNotEquals(com.sun.star.table.BorderLineStyle.DOUBLE, ((com.sun.star.table.BorderLine2) UnoRuntime.queryInterface(XPropertySet.class,
            xTable.getCellByName("B1")).getPropertyValue("TopBorder")).LineStyle); // the outer edge is no inside border

        XPropertySet props = UnoRuntime.queryInterface(XPropertySet.class, xTable);
        props.setPropertyValue("HoriOrient", com.sun.star.text.HoriOrientation.LEFT);
        props.setPropertyValue("RelativeWidth", (short) 100); // a width relative to the page
        assertTrue((Boolean) props.getPropertyValue("IsWidthRelative"));
        // With a relative width of 100, each of the three equal columns is a third of the table
        // width, checked in points to within 1.
        int third = (Integer) props.getPropertyValue("Width") / 3;
        WriterTableColumnImpl first = (WriterTableColumnImpl) table.Columns().Item(1);
        assertEquals(WriterUtilities.hundredthsMillimeterToPoints(third), (Integer) first.getWidth(), 1);
        first.setWidth(72); // 2540: the others keep theirs, the relative width follows the sum
        // The other two columns keep their width and the relative width follows the new sum. If a
        // third were 5000, that is (2540 + 10000) × 100 / 15000 ≈ 83.6.
        assertEquals((2540 + 2 * third) * 100.0 / (3 * third), (Short) props.getPropertyValue("RelativeWidth"), 1);

        XWriterTableColumns columns = table.Columns();
        columns.Item(3).Delete();
        assertEquals(2, columns.Count());
        XWriterTableRows rows = table.Rows();
        rows.Item(3).Delete();
        assertEquals(2, rows.Count());
        // The table is removed through UNO directly. Tables then counts 0, read from the document
        // rather than from earlier wrappers.
        UnoRuntime.queryInterface(com.sun.star.text.XTextContent.class, xTable).dispose(); // removed by the office, not through the helper
        assertEquals(0, doc.getTables().Count());
    }

    @Test
    void tableAddedBeforeAnotherAndConvertedAfterAnother() throws java.lang.Exception {
        doc.getContent().setText("Before");
        doc.getContent().InsertParagraphAfter();
        XTable first = doc.getTables().Add(doc.getParagraphs().Item(2).Range(), 2, 2, V, V);
        first.Cell(1, 1).Range().setText("first");
        // Paragraph 2 now follows the first table, so the second table goes right after it.
        XTable second = doc.getTables().Add(doc.getParagraphs().Item(2).Range(), 1, 2, V, V); // right after the first table
        second.Cell(1, 1).Range().setText("x");
        second.Cell(1, 2).Range().setText("y");
        doc.getTables().Add(doc.Range(0, 0), 3, 2, V, V); // before all text: the document's first table
        // The table added last at offset 0 comes first, with 3 rows. The first table made is now
        // Item(2), with 2 rows.
        assertEquals(3, doc.getTables().Item(1).Rows().Count()); // in document order, not in the order made
        assertEquals(2, doc.getTables().Item(2).Rows().Count());
        // A single row converts to "x;y" with no trailing paragraph. Only the converted table
        // leaves the count, giving 2.
        assertEquals("x;y", second.ConvertToText(";", V).getText());
        String text = doc.getContent().getText();
        assertTrue(text.matches("(?s)Before.*first.*x;y.*"), text); // the text stands where the table stood
        assertEquals(2, doc.getTables().Count());
    }

    @Test
    void hiddenBorderKeepsWhatIsSetMeanwhile() throws java.lang.Exception {
        doc.getContent().setText("boxed");
        XPropertySet paragraph = UnoRuntime.queryInterface(XPropertySet.class, UnoRuntime.queryInterface(com.sun.star.container.XEnumerationAccess.class,
            doc.getParagraphs().Item(1).Range().getXTextRange()).createEnumeration().nextElement());
        XBorder top = doc.getParagraphs().Item(1).Range().getParagraphFormat().getBorders().Item(-1); // wdBorderTop
        // While hidden, the colour and style are remembered by the helper, but the office line
        // keeps width 0.
        top.setVisible(false);
        top.setColor(0x0000FF);
        top.setLineStyle(7); // wdLineStyleDouble
        assertEquals(0, ((com.sun.star.table.BorderLine2) paragraph.getPropertyValue("TopBorder")).LineWidth); // still hidden
        assertEquals(7, top.getLineStyle());
        assertEquals(0x0000FF, top.getColor());
        // Showing the border applies the double style and the colour set while hidden. 0x0000FF in
        // the helper's order is 0xFF0000 in the office.
        top.setVisible(true);
        com.sun.star.table.BorderLine2 line = (com.sun.star.table.BorderLine2) paragraph.getPropertyValue("TopBorder");
        assertEquals(com.sun.star.table.BorderLineStyle.DOUBLE, line.LineStyle);
        assertEquals(0xFF0000, line.Color);
    }

    @Test
    void lineSpacingRuleMultipleIsProportional() throws java.lang.Exception {
        doc.getContent().setText("spaced");
        doc.getContent().getFont().setSize(10);
        XParagraphFormat format = doc.getParagraphs().Item(1).Range().getParagraphFormat();
        format.setLineSpacingRule(5); // wdLineSpaceMultiple: the 10 point characters' height in 12 point lines
        assertEquals(com.sun.star.style.LineSpacingMode.PROP, ((com.sun.star.style.LineSpacing) UnoRuntime.queryInterface(XPropertySet.class,
            doc.getParagraphs().Item(1).Range().getXTextRange()).getPropertyValue("ParaLineSpacing")).Mode);
        assertEquals(5, format.getLineSpacingRule());
        // The proportional mode is checked in the office's ParaLineSpacing, and the helper reports
        // the spacing as 10 pt, within 0.1.
        assertEquals(10, format.getLineSpacing(), 0.1);
    }

    @Test
    void tablesOfContentsAmongOtherIndexes() throws java.lang.Exception {
        doc.getContent().setText("Text");
        XMultiServiceFactory factory = UnoRuntime.queryInterface(XMultiServiceFactory.class, ((DocumentImpl) doc).getXModel());
        com.sun.star.text.XText text = doc.getContent().getXTextRange().getText();
        // An alphabetical index at the end and a table of contents at the start: only the latter
        // is counted by TablesOfContents.
        text.insertTextContent(text.getEnd(), UnoRuntime.queryInterface(com.sun.star.text.XTextContent.class,
            factory.createInstance("com.sun.star.text.DocumentIndex")), false); // an alphabetical index
        text.insertTextContent(text.getStart(), UnoRuntime.queryInterface(com.sun.star.text.XTextContent.class,
            factory.createInstance("com.sun.star.text.ContentIndex")), false); // a table of contents made without the helper
        assertEquals(1, doc.getTablesOfContents().Count());
        assertNotNull(doc.getTablesOfContents().Item(1));
    }

    @Test
    void bulletListStringAndCharacterStyle() throws java.lang.Exception {
        doc.getContent().setText("plain stressed");
        XRange range = doc.getContent();
        range.ListFormat().ApplyListTemplate(writer.ListGalleries().Item(1).ListTemplates().Item(1), V, V, V); // wdBulletGallery
        XPropertySet paragraph = UnoRuntime.queryInterface(XPropertySet.class, UnoRuntime.queryInterface(com.sun.star.container.XEnumerationAccess.class,
            range.getXTextRange()).createEnumeration().nextElement());
        // The numbering rules of the paragraph's current level hold the bullet character under
        // BulletChar.
        PropertyValue[] level = (PropertyValue[]) UnoRuntime.queryInterface(XIndexAccess.class, paragraph.getPropertyValue("NumberingRules"))
            .getByIndex((Short) paragraph.getPropertyValue("NumberingLevel"));
        String bullet = java.util.Arrays.stream(level).filter(p -> p.Name.equals("BulletChar")).findFirst().get().Value.toString();
        // The bullet must be a character above 255, and ListString must return exactly that
        // character.
        assertTrue(bullet.charAt(0) > 255, bullet);
        assertEquals(bullet, range.ListFormat().ListString());
        XRange word = doc.Range(6, 14);
        // "stressed" at 6..14 takes a character style, and getStyle reports it.
        word.setStyle("Emphasis");
        assertEquals("Emphasis", ((XStyle) word.getStyle()).getNameLocal());
    }

    @Test
    void widthOfASingleTextColumn() throws java.lang.Exception {
        XColumns columns = doc.getPageSetup().getTextColumns();
        columns.setCount((short) 1);
        // With one column, setting a width must not throw.
        assertDoesNotThrow(() -> columns.setWidth(200)); // a single column has no gap to share
    }
    // Field codes and document variables

    @Test
    void fieldCodeReplacedByAnotherKind() throws java.lang.Exception {
        doc.getContent().setText("Page ");
        XField field = doc.Fields().Add(doc.Range(5, 5), 33, V, V); // wdFieldPage
        // The field's code text is replaced with that of another field kind and reads back as
        // written, before the field is deleted.
        field.Code().setText(" INDEX ");
        assertEquals(" INDEX ", field.Code().getText());
        field.Delete();
    }

    @Test
    void variablesReportWhatTheDocumentRefuses() throws java.lang.Exception {
        // Adding without a name throws and adds no variable, so the count stays 0.
        assertThrows(BasicErrorException.class, () -> doc.getVariables().Add(V, "ACME")); // no name
        assertEquals(0, doc.getVariables().Count());
        XVariable customer = doc.getVariables().Add("Customer", "ACME");
        // Setting a number on a variable holding a string throws and keeps "ACME".
        assertThrows(BasicErrorException.class, () -> customer.setValue(42)); // the document holds a string
        assertEquals("ACME", customer.getValue());
    }
}
