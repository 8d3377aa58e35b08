/*
 * Runs the Calc helper jobs end to end against a live office. One Application and its Calc object
 * are built once for the class. Each test gets a fresh workbook, and most helpers work on its
 * active sheet. Tests write through the helper, then check the result through the helper's getters
 * and, where a round trip alone would prove little, through the office's own UNO objects. The
 * ThisComponent property is set after each workbook is created and cleared before it is closed.
 * Small helpers build ranges by address, read absolute addresses and wrap ranges in typed Any
 * values.
 */
package com.sun.star.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.star.helper.calc.*;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.Any;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import java.io.File;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Calc jobs, from the Application (begun behind the product check) through Calc(); needs the office. */
class CalcJobsTest {
    /**
     * Passed for each argument a call leaves out, so the helper treats that argument as not given.
     */
    static final Object V = Any.VOID;
    /**
     * Built once and shared by all tests, so the application and Calc objects outlive each test's
     * workbook.
     */
    static ApplicationImpl app;
    static XCalc calc;
    /**
     * Recreated before each test and closed after it; a test that closes it itself sets it to null
     * so the after-each step skips it.
     */
    XWorkbook book;
    XSheet sheet;

    @BeforeAll
    static void application() throws java.lang.Exception {
        // The Application is built behind the product check before Calc() is asked for, since calc
        // comes from app.
        XComponentContext office = ApplicationImplTest.office();
        app = new ApplicationImpl(new ApplicationImplTest.BehindProductCheck(office));
        calc = app.Calc();
    }

    @BeforeEach
    void newBook() throws java.lang.Exception {
        // A new workbook raises the open-workbook count by one, which workbooksAddSaveOpenClose
        // relies on when it compares counts.
        book = calc.Workbooks().Add(V, V, V, V);
        sheet = book.ActiveSheet();
        app.setFastPropertyValue(17, ((WorkbookImpl) book).getXModel()); // ThisComponent, as Basic sets it
    }

    @AfterEach
    void closeBook() throws java.lang.Exception {
        // Cleared before the workbook is closed, so the application's property never refers to a
        // closed model between tests.
        app.setFastPropertyValue(17, null);
        if (book != null) book.Close(false, V, V);
    }

    /**
     * Resolves an address on the current test's active sheet: a single cell, a range, or a
     * comma-separated list.
     */
    XRange r(String address) throws BasicErrorException { return sheet.Range(address, V); }

    @Test
    void workbooksAddSaveOpenClose() throws java.lang.Exception {
        // Counted while this test's workbook is open, so closing it must drop the count to count -
        // 1 and reopening must bring it back to count.
        int count = calc.Workbooks().Count();
        r("A1").setValue(7.0);
        // The folder name takes a dot from its prefix, which the extensionless rename below
        // depends on.
        File dir = java.nio.file.Files.createTempDirectory("calc.job").toFile(), file = new File(dir, "list.ods"), list = new File(dir, "list");
        book.SaveAs(file.getPath(), V, V, V, V, V, V, V, V, V, V);
        assertTrue(file.exists());
        assertTrue(book.Saved());
        book.Close(false, V, V);
        // Cleared so closeBook does not close the same workbook a second time.
        book = null;
        assertEquals(count - 1, calc.Workbooks().Count());
        XWorkbook opened = calc.Workbooks().Open(file.getPath(), V, V, V, V, V, V, V, V, V, V, V, V);
        try {
            assertEquals(count, calc.Workbooks().Count());
            assertEquals(file.getName(), opened.Name());
            // The 7.0 written before saving shows that the content survived the round trip, not
            // just the file name.
            assertEquals(7.0, opened.ActiveSheet().Range("A1", V).getValue());
        } finally {
            opened.Close(false, V, V);
        }
        assertTrue(file.renameTo(list)); // no extension, in a folder with a dot
        opened = calc.Workbooks().Open(list.getPath(), V, V, V, V, V, V, V, V, V, V, V, V);
        String name = opened.FullName();
        opened.Close(false, V, V);
        // The file and folder are removed before the assertion, so a failing check leaves nothing
        // behind.
        list.delete();
        dir.delete();
        assertEquals(list.getPath(), name);
        File text = File.createTempFile("calcjob", ".txt");
        java.nio.file.Files.writeString(text.toPath(), "name;count;price\nfig;3;0.5\nlime;7;0.25\n");
        // Opens the semicolon-separated text as a workbook; the lines name;count;price, fig;3;0.5
        // and lime;7;0.25 must fill A1:C3 as three columns.
        opened = calc.Workbooks().OpenText(text.getPath(), V, V, V, V, V, V, true, V, V, V, V, V, V, V);
        try {
            XRange cells = opened.ActiveSheet().Range("A1:C3", V);
            assertEquals("$A$1:$C$3", a(opened.ActiveSheet().UsedRange()));
            assertEquals("name", cells.Item(1, 1).Text());
            // Item(row, column) is 1-based within the range: Item(2, 2) is B2, holding 3 from the
            // fig line, and Item(3, 3) is C3, holding 0.25, both parsed as numbers.
            assertEquals(3.0, cells.Item(2, 2).getValue());
            assertEquals(0.25, cells.Item(3, 3).getValue());
        } finally {
            opened.Close(false, V, V);
            text.delete();
        }
    }

    /**
     * Returns the absolute A1-style address with every option left out, e.g. $B$2 or $A$1:$C$3.
     */
    String a(XRange range) throws BasicErrorException { return range.Address(V, V, V, V, V); }

    @Test
    void cells() throws java.lang.Exception {
        r("A1").setValue(21.0);
        r("B1").setFormula("=A1*2");
        // Text gives the shown result, 21 * 2 = 42, while getFormula gives the formula as entered.
        assertEquals("42", r("B1").Text());
        assertEquals("=A1*2", r("B1").getFormula());
        r("C1").setValue("text");
        assertEquals("text", r("C1").Text());
        // Cells().Item takes the row first, so (1, 2) is B1; with -4150 as the third argument the
        // address comes back as R1C2.
        XRange b1 = sheet.Cells().Item(1, 2);
        assertEquals("$B$1", a(b1));
        assertEquals("R1C2", b1.Address(V, V, -4150, V, V));
        // Relative to A1, B2 is one row down and one column right, which gives R[1]C[1].
        assertEquals("R[1]C[1]", r("B2").Address(false, false, -4150, V, r("A1"))); // the reference range itself, not in an Any
        // Offset moves the corner from A1 by (2, 2) to C3. Resize keeps the corner and takes 2
        // rows by 3 columns, giving A1:C2.
        assertEquals("$C$3", a(r("A1").Offset(2, 2)));
        assertEquals("$A$1:$C$2", a(r("A1").Resize(2, 3)));
        r("A2").setValue(1.0);
        r("A3").setValue(2.0);
        // With A1 to A3 filled, End(-4121) from A1 stops at A3 going down. With A1 to C1 filled,
        // End(-4161) stops at C1 going along row 1.
        assertEquals("$A$3", a(r("A1").End(-4121)));
        assertEquals("$C$1", a(r("A1").End(-4161)));
        // UsedRange is the bounding box of every cell written so far: rows 1 to 3, columns A to C.
        assertEquals("$A$1:$C$3", a(sheet.UsedRange()));
        // Rows 2-3 of A2:C3 and columns B-C of B1:D5 overlap, giving B2:C3.
        assertEquals("$B$2:$C$3", a(calc.Intersect(r("A2:C3"), r("B1:D5"), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V)));
        // Converting from style 1 to -4150 turns $A$1 into R1C1. With A1 as the anchor, B$7 keeps
        // row 7 absolute and column B becomes one column to the right, C[1].
        assertEquals("=R1C1*2", calc.ConvertFormula("=$A$1*2", 1, -4150, V, V));
        assertEquals("R7C[1]", calc.ConvertFormula("B$7", 1, -4150, V, any(r("A1"))));
        // A single index counts cells down the one-column range, so index 1500 of A1:A2000 is
        // A1500.
        assertEquals("$A$1500", a(r("A1:A2000").Item(1500, V)));
        // With the fourth argument true the address is external: the workbook name in brackets,
        // then the sheet name and an exclamation mark.
        assertEquals("[" + book.Name() + "]" + sheet.getName() + "!$B$2", r("B2").Address(V, V, V, true, V));
        // A comma-separated address yields one area per part, in the order written, so area 2 is
        // D4:E5.
        XAreas areas = r("A1:B2,D4:E5").Areas();
        assertEquals(2, areas.Count());
        assertEquals("$D$4:$E$5", a(areas.Item(2)));
    }
    @Test
    void formats() throws java.lang.Exception {
        // Formats set once on A1:B2 must reach every cell, which the reads from B2 alone confirm.
        XRange range = r("A1:B2");
        XFont font = range.Font();
        font.setBold(true);
        font.setItalic(true);
        font.setSize(14f);
        font.setName("DejaVu Serif");
        font.setColor(0x0000FF);
        font = r("B2").Font();
        assertTrue(font.getBold() && font.getItalic());
        assertEquals(14f, font.getSize());
        assertEquals("DejaVu Serif", font.getName());
        assertEquals(0x0000FF, font.getColor());
        // Underline 4 reads back as 2, so the setter and getter map through different values; the
        // test pins that pair.
        font.setUnderline(4);
        assertEquals(2, r("B2").Font().getUnderline());
        range.Interior().setColor(0x00FF00);
        assertEquals(0x00FF00, r("A2").Interior().getColor());
        // Borders set on the whole range are read per cell and per edge: B1's border item 8 must
        // report line style 1.
        range.Borders().setWeight(2);
        range.Borders().setLineStyle(1);
        assertEquals(1, r("B1").Borders().Item(8).getLineStyle());
        assertEquals(2, range.Borders().getWeight());
        // After color index 3 is set, the borders report both the index 3 and the RGB int
        // 0x0000FF.
        range.Borders().setColorIndex(3);
        assertEquals(3, range.Borders().getColorIndex());
        assertEquals(0x0000FF, range.Borders().getColor());
        // The format is set before the value, so 1.5 shows as 1.50 and the format string reads
        // back as 0.00.
        range.setNumberFormat("0.00");
        r("A1").setValue(1.5);
        assertEquals("1.50", r("A1").Text());
        assertEquals("0.00", r("A1").getNumberFormat());
        range.setHorizontalAlignment(-4108);
        // The alignment getters return a Number rather than an int, hence the intValue calls.
        assertEquals(-4108, ((Number) r("A1").getHorizontalAlignment()).intValue());
        range.setWrapText(true);
        assertEquals(true, r("B2").getWrapText());
        range.setMergeCells(true);
        assertEquals(true, range.getMergeCells());
        r("J4").setVerticalAlignment(-4160);
        assertEquals(-4160, ((Number) r("J4").getVerticalAlignment()).intValue());
        // Reading order is checked both in the office's WritingMode property on J4 and through the
        // getter, so both directions of the mapping are covered.
        r("J4").setReadingOrder(-5004);
        assertEquals((short) 1, UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class, sheet.getXSpreadsheet().getCellRangeByName("J4")).getPropertyValue("WritingMode"));
        assertEquals(-5004, ((Number) r("J4").getReadingOrder()).intValue());
        // Styles are 1-based with Default first; adding Ledger and Ledger2 must raise the count by
        // exactly two.
        int styles = book.Styles().Count();
        assertEquals("Default", book.Styles().Item(1).getName());
        book.Styles().Add("Ledger", V);
        r("K2").setStyle("Ledger");
        // Ledger2 is based on a range whose cell uses Ledger, so the office's CellStyles entry
        // must name Ledger as its parent.
        book.Styles().Add("Ledger2", r("K2"));
        assertEquals(styles + 2, book.Styles().Count());
        Object ledger2 = UnoRuntime.queryInterface(com.sun.star.style.XStyleFamiliesSupplier.class, ((WorkbookImpl) book).getXModel()).getStyleFamilies().getByName("CellStyles");
        ledger2 = UnoRuntime.queryInterface(com.sun.star.container.XNameAccess.class, ledger2).getByName("Ledger2");
        assertEquals("Ledger", UnoRuntime.queryInterface(com.sun.star.style.XStyle.class, ledger2).getParentStyle());
    }
    @Test
    void sheets() throws java.lang.Exception {
        // Sheets are 1-based; adding after Item(n) appends the new sheet at position n + 1.
        XSheets sheets = book.Worksheets();
        int n = sheets.Count();
        XSheet data = sheets.Add(V, sheets.Item(n), V, V);
        assertEquals(n + 1, book.Worksheets().Count());
        data.setName("Data");
        // Lookup by name ignores case: data finds Data.
        assertEquals("Data", book.Worksheets().Item("data").getName());
        assertEquals(n + 1, data.Index());
        // Copying before sheet 1 puts the copy first, named Data_2_. Moving Data before sheet 1
        // then puts Data first and the copy second, and Next and Previous walk between them.
        data.Copy(book.Worksheets().Item(1), V);
        assertEquals(n + 2, book.Worksheets().Count());
        assertEquals("Data_2_", book.Worksheets().Item(1).getName());
        data.Move(book.Worksheets().Item(1), V);
        assertEquals("Data", book.Worksheets().Item(1).getName());
        assertEquals("Data_2_", data.Next().getName());
        assertEquals("Data", book.Worksheets().Item(2).Previous().getName());
        // Visible 0 hides the sheet and -1 shows it again, before the protection and activation
        // steps.
        data.setVisible(0);
        assertEquals(0, data.getVisible());
        data.setVisible(-1);
        // Protect with a password turns ProtectContents on, and Unprotect with the same password
        // turns it off.
        data.Protect("pw", V, V, V, V, V, V, V, V, V, V, V, V, V, V, V);
        assertTrue(data.ProtectContents());
        data.Unprotect("pw");
        assertFalse(data.ProtectContents());
        data.Activate();
        assertEquals("Data", book.ActiveSheet().getName());
        // Deleting the copy brings the count back to n + 1.
        book.Worksheets().Item("Data_2_").Delete();
        assertEquals(n + 1, book.Worksheets().Count());
    }
    @Test
    void rowsAndColumns() throws java.lang.Exception {
        r("A1").setValue(1.0);
        r("A2").setValue(2.0);
        // Inserting an entire row and an entire column at A1 shifts A1's 1.0 to B2. Deleting them
        // shifts it back, and A2 again holds 2.0.
        r("A1").getEntireRow().Insert(V, V);
        r("A1").getEntireColumn().Insert(V, V);
        assertEquals(1.0, r("B2").getValue());
        r("A1").getEntireRow().Delete(V);
        r("A1").getEntireColumn().Delete(V);
        assertEquals(2.0, r("A2").getValue());
        r("A2").getEntireRow().setHidden(true);
        assertTrue(r("A2").getEntireRow().getHidden());
        r("A2").getEntireRow().setHidden(false);
        assertFalse(r("A2").getEntireRow().getHidden());
        r("A1").setColumnWidth(20);
        // Width and height come back as Numbers and are compared as the ints 20 and 30.
        assertEquals(20, ((Number) r("A1").getColumnWidth()).intValue());
        r("A1").setRowHeight(30);
        assertEquals(30, ((Number) r("A1").getRowHeight()).intValue());
        r("C1").setValue("a text much wider than the column");
        // The width is taken before Autofit, so the test can show that the column grew to fit the
        // long text.
        int width = r("C1").Width();
        r("C1").getEntireColumn().Autofit();
        assertTrue(r("C1").Width() > width);
        // Groups rows 3-4. The CellRangeAddress names the same rows zero-based (sheet 0, column 0,
        // rows 2 to 3), so hideDetail collapses the group and row 3 must be hidden.
        r("A3:A4").getEntireRow().Group();
        com.sun.star.sheet.XSheetOutline outline = UnoRuntime.queryInterface(com.sun.star.sheet.XSheetOutline.class, sheet.getXSpreadsheet());
        outline.hideDetail(new com.sun.star.table.CellRangeAddress((short) 0, 0, 2, 0, 3));
        assertTrue(r("A3").getEntireRow().getHidden());
        outline.showDetail(new com.sun.star.table.CellRangeAddress((short) 0, 0, 2, 0, 3));
        r("A3:A4").getEntireRow().Ungroup();
        sheet.Outline().setSummaryRow(1);
        assertEquals(1, sheet.Outline().getSummaryRow());
    }
    /**
     * Wraps a range in an Any typed as XRange, for parameters declared as Object that must carry a
     * range, such as Sort keys, Copy destinations and Names.Add targets.
     */
    static Any any(XRange range) { return new Any(new com.sun.star.uno.Type(XRange.class), range); }

    @Test
    void findReplaceSortFillCopy() throws java.lang.Exception {
        r("A1").setValue(3.0);
        r("A2").setValue(1.0);
        r("A3").setValue(2.0);
        r("B1").setValue("pear");
        r("B2").setValue("apple");
        r("B3").setValue("plum");
        // Find with -4163 over all cells locates the one cell holding apple, B2.
        assertEquals("$B$2", a(((com.sun.star.helper.calc.range.RangeImpl) sheet.Cells()).Find("apple", V, -4163, V, V, V, V, V)));
        // Replace reports true when it changed something; only B3 held plum.
        assertTrue(r("B1:B3").Replace("plum", "cherry", V, V, V, V));
        assertEquals("cherry", r("B3").Text());
        // Sorting on column A with order 1 moves whole rows. A becomes 1, 2, 3, and B follows as
        // apple, cherry, pear.
        r("A1:B3").Sort(any(r("A1")), 1, null, V, V, null, V, V, V, V, V, V);
        assertEquals("apple", r("B1").Text());
        assertEquals(3.0, r("A3").getValue());
        // Order 2 on B1:C3 puts pear, the last of apple, cherry and pear, in B1, so this sort runs
        // descending.
        r("B1:C3").Sort(any(r("B1")), 2, null, V, V, null, V, V, V, V, V, V);
        assertEquals("pear", r("B1").Text());
        r("C1").setValue(1.0);
        r("C2").setValue(2.0);
        // The seeds 1 and 2 set a step of 1, so AutoFill over C1:C5 ends with 5 in C5.
        r("C1:C2").AutoFill(r("C1:C5"), V);
        assertEquals(5.0, r("C5").getValue());
        // After the first sort A1:A3 holds 1, 2, 3, so the copy to D1 puts 3 in D3.
        r("A1:A3").Copy(any(r("D1")));
        assertEquals(3.0, r("D3").getValue());
        r("E1").setFormula("=A1*10");
        r("E1").Copy(V);
        // E1 (=A1*10) goes to the clipboard and is pasted with -4163, so F1 holds the value 10 as
        // its formula, not the reference.
        r("F1").PasteSpecial(-4163, V, V, V, V);
        assertEquals("10", r("F1").getFormula());
        // D1:D3 hold the copied values, so SpecialCells(4) returns the empty rest, D4:D5.
        // SpecialCells(11) returns F5: the last used row (5, from C5) crossed with the last used
        // column (F).
        assertEquals("$D$4:$D$5", a(r("D1:D5").SpecialCells(4, V)));
        assertEquals("$F$5", a(sheet.Cells().SpecialCells(11, V)));
        r("P1").setValue(3.0);
        r("Q1").setValue("Item 1");
        // FillDown copies the top row of P1:Q4 into the rows below it; FillUp copies the bottom
        // cell P10 up through P7.
        r("P1:Q4").FillDown();
        assertEquals(3.0, r("P4").getValue());
        assertEquals("Item 1", r("Q4").Text());
        r("P10").setValue(7.0);
        r("P7:P10").FillUp();
        assertEquals(7.0, r("P7").getValue());
    }
    @Test
    void names() throws java.lang.Exception {
        XNames names = book.Names();
        // Counted first, so the two adds can be checked as a rise of exactly two.
        int n = names.Count();
        // A name can be given either as a formula string or as a range wrapped in an Any.
        names.Add("Total", "=Sheet1!$A$1:$B$2", V);
        names.Add("Data", any(r("C1:C3")), V);
        assertEquals(n + 2, book.Names().Count());
        // getName on a range returns the name whose reference is exactly that range: A1:B2 for
        // Total and C1:C3 for Data.
        XName total = (XName) r("A1:B2").getName();
        assertEquals("Total", total.getName());
        assertEquals("=Sheet1!$A$1:$B$2", total.getRefersTo());
        assertEquals("$C$1:$C$3", a(((XName) r("C1:C3").getName()).RefersToRange()));
        r("B3").setFormula("=$A$1*C1");
        // Relative to B3, C1 is two rows up and one column right, hence R[-2]C[1]; $A$1 stays
        // absolute as R1C1.
        assertEquals("=R1C1*R[-2]C[1]", r("B3").getFormulaR1C1());
        // From A3, R[-1]C is A2 and R[-2]C is A1, so the A1-style formula is =$A$1+A2-A1.
        r("A3").setFormulaR1C1("=R1C1+R[-1]C-R[-2]C");
        assertEquals("=$A$1+A2-A1", r("A3").getFormula());
        // Notes is appended after the last sheet so that Stock can refer to a second sheet by
        // name.
        XSheet notes = book.Worksheets().Add(V, book.Worksheets().Item(book.Worksheets().Count()), V, V);
        notes.setName("Notes");
        names.Add("Stock", "=Notes!$B$2:$B$4", V);
        XName stock = (XName) notes.Range("B2:B4", V).getName();
        // The change must reach the office's named range. Its content uses the office form
        // $Notes.$D$2:$D$5, while the wrapper reports the =Notes!$D$2:$D$5 form.
        stock.setRefersTo("=Notes!$D$2:$D$5");
        Object content = ((com.sun.star.helper.common.XUnoAccess) names).getUnoObject();
        assertEquals("$Notes.$D$2:$D$5", UnoRuntime.queryInterface(com.sun.star.sheet.XNamedRange.class, UnoRuntime.queryInterface(com.sun.star.sheet.XNamedRanges.class, content).getByName("Stock")).getContent());
        assertEquals("=Notes!$D$2:$D$5", stock.getRefersTo());
        assertEquals("=Notes!$D$2:$D$5", stock.getValue());
    }
    @Test
    void charts() throws java.lang.Exception {
        String[] cells = {"A1", "x", "B1", "y", "A2", "a", "B2", "1", "A3", "b", "B3", "2"};
        // Every cell is set from a string, yet the digits still end up as numbers, as the label
        // text 2.0 below shows.
        for (int i = 0; i < cells.length; i += 2) r(cells[i]).setValue(cells[i + 1]);
        XChartObjects objects = sheet.ChartObjects();
        XChartObject object = objects.Add(10, 10, 300, 200);
        assertEquals(1, sheet.ChartObjects().getCount());
        XChart chart = object.getChart();
        // A1:B3 yields one series of two points, as the series and label counts below check.
        chart.setSourceData((XCalcRange) r("A1:B3"), 2);
        chart.setChartType(-4100);
        assertEquals(-4100, chart.getChartType());
        chart.setHasTitle(true);
        chart.getChartTitle().setText("Sales");
        assertEquals("Sales", chart.getChartTitle().getText());
        chart.setHasLegend(true);
        assertTrue(chart.getHasLegend());
        // Axes().Item(2, 1) is the axis the diagram treats as its Y axis: its title and its
        // deletion show up in the Y-axis properties checked below.
        XAxis values = chart.Axes().Item(2, 1);
        values.setMaximumScale(10);
        assertEquals(10.0, values.getMaximumScale());
        values.setMinimumScale(0);
        // The crossing mode -4114 must still read back after CrossesAt has been written.
        values.setCrosses(-4114);
        values.setCrossesAt(7);
        assertEquals(-4114, chart.Axes().Item(2, 1).getCrosses());
        assertEquals(1, chart.SeriesCollection().Count());
        XSeries series = chart.SeriesCollection().Item(1);
        series.setHasDataLabels(true);
        assertTrue(series.getHasDataLabels());
        // Labels are 1-based, one per point. Label 2 shows the second value as 2.0, and looking it
        // up by its own Name returns the same label.
        assertEquals(2, series.DataLabels().Count());
        assertEquals("2.0", series.DataLabels().Item(2).Text());
        assertNotNull(series.Points().Item(2));
        assertEquals("2.0", series.DataLabels().Item(series.DataLabels().Item(2).Name()).Text());
        // After renaming, the chart object can be found by name as well as by index.
        objects.Item(1).setName("Sales");
        assertEquals("Sales", sheet.ChartObjects().Item("Sales").getName());
        com.sun.star.chart.XDiagram diagram = ((ChartImpl) chart).getDiagram();
        com.sun.star.beans.XPropertySet diagramProps = UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class, diagram);
        com.sun.star.beans.XPropertySet yAxis = UnoRuntime.queryInterface(com.sun.star.chart.XAxisYSupplier.class, diagram).getYAxis();
        values.setMinorUnit(0.5); // with the automatic major unit
        // A minor unit turns off the Y axis's AutoStepHelp in the office and makes the helper
        // report the minor unit as not automatic.
        assertEquals(false, yAxis.getPropertyValue("AutoStepHelp"));
        assertFalse(values.getMinorUnitIsAuto());
        // Axis types 1 and 2 each get a title, and each must report HasTitle.
        for (int type = 1; type <= 2; type++) {
            chart.Axes().Item(type, 1).setHasTitle(true);
            assertTrue(chart.Axes().Item(type, 1).getHasTitle());
        }
        values.getAxisTitle().setText("units sold");
        assertEquals(true, diagramProps.getPropertyValue("HasYAxisTitle"));
        assertEquals("units sold", UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class, UnoRuntime.queryInterface(com.sun.star.chart.XAxisYSupplier.class, diagram).getYAxisTitle()).getPropertyValue("String"));
        // Deleting the value axis sets the diagram's HasYAxis to false; the chart itself remains
        // until its object is deleted.
        values.Delete();
        assertEquals(false, diagramProps.getPropertyValue("HasYAxis"));
        object.Delete();
        assertEquals(0, sheet.ChartObjects().getCount());
    }
    @Test
    void pageSetupAndBreaks() throws java.lang.Exception {
        for (String cell : new String[] {"A1", "A100", "A200"}) r(cell).setValue("page");
        // The temp name is reserved and then deleted, so that the file's later appearance comes
        // from the printout.
        File printed = File.createTempFile("calcjob", ".pdf");
        printed.delete();
        book.PrintOut(2, V, V, V, V, true, V, printed.getPath()); // to the last page
        String pdf = "";
        // The printout may finish after PrintOut returns, so the loop polls up to 100 times at 100
        // ms, about ten seconds, until %%EOF appears. ISO_8859_1 maps each byte to one char, so
        // the binary PDF reads without decoding errors.
        for (int i = 0; i < 100 && !pdf.contains("%%EOF"); i++, Thread.sleep(100))
            if (printed.exists()) pdf = java.nio.file.Files.readString(printed.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1);
        printed.delete();
        // The page tree's /Count 2 shows that printing from page 2 produced exactly two pages.
        assertTrue(pdf.contains("/Count 2>>"));
        XPageSetup setup = sheet.PageSetup();
        setup.setTopMargin(72);
        setup.setLeftMargin(36);
        setup.setOrientation(2);
        setup.setCenterHeader("Report");
        setup.setRightFooter("Page");
        setup.setFitToPagesWide((short) 1);
        setup.setFitToPagesTall((short) 2);
        // A fresh PageSetup is read back. The margins, given in points, are compared within 0.5 to
        // allow for rounding in the round trip.
        setup = sheet.PageSetup();
        assertEquals(72, setup.getTopMargin(), 0.5);
        assertEquals(36, setup.getLeftMargin(), 0.5);
        assertEquals(2, setup.getOrientation());
        assertEquals("Report", setup.getCenterHeader());
        assertEquals("Page", setup.getRightFooter());
        assertEquals(1, ((Number) setup.getFitToPagesWide()).intValue());
        assertEquals(2, ((Number) setup.getFitToPagesTall()).intValue());
        r("A1").setValue(1.0);
        r("F20").setValue(1.0);
        // h and v include any automatic breaks already present, so each manual break is checked as
        // one more.
        int h = sheet.HPageBreaks().Count(), v = sheet.VPageBreaks().Count();
        sheet.HPageBreaks().Add(any(r("A10")));
        sheet.VPageBreaks().Add(any(r("D1")));
        assertEquals(h + 1, sheet.HPageBreaks().Count());
        assertEquals(v + 1, sheet.VPageBreaks().Count());
        // A horizontal break before A10 is reported as the whole of row 10.
        assertEquals("$10:$10", a(sheet.HPageBreaks().Item(1).Location()));
        // Resetting brings both counts back to h and v.
        sheet.ResetAllPageBreaks();
        assertEquals(h, sheet.HPageBreaks().Count());
        assertEquals(v, sheet.VPageBreaks().Count());
        // Data reaching row 400 makes sure a horizontal break exists after the reset, so Item(1)
        // has one to report.
        r("A400").setValue(1.0);
        assertEquals(-4105, sheet.HPageBreaks().Item(1).getType());
    }
    @Test
    void queryTableAutofilterValidationConditions() throws java.lang.Exception {
        File csv = File.createTempFile("calcjob", ".csv");
        java.nio.file.Files.writeString(csv.toPath(), "n,v\na,3\nb,2\n");
        // The TEXT; prefix marks a text-file source; the file can be deleted once refresh has
        // imported it.
        XQueryTable query = sheet.QueryTables().Add("TEXT;" + csv.getPath(), r("A1"), V);
        query.setTextFileCommaDelimiter(true);
        query.refresh(V);
        csv.delete();
        // The third line, b,2, lands in row 3, with 2 as a number.
        assertEquals("b", r("A3").Text());
        assertEquals(2.0, r("B3").getValue());
        // Field 1 equal to a leaves only the a row shown and hides row 3.
        r("A1:B3").Autofilter(1, "a", V, V, V);
        assertTrue(sheet.getAutoFilterMode());
        assertTrue(r("A3").getEntireRow().getHidden());
        assertFalse(r("A2").getEntireRow().getHidden());
        // The criterion may be the Object that getValue returns. B3 holds 2, so row 2, whose value
        // is 3, is hidden; criterion 3 then swaps which row is hidden.
        r("A1:B3").Autofilter(2, r("B3").getValue(), V, V, V);
        assertTrue(r("A2").getEntireRow().getHidden());
        r("A1:B3").Autofilter(2, 3, V, V, V);
        assertFalse(r("A2").getEntireRow().getHidden());
        assertTrue(r("A3").getEntireRow().getHidden());
        // With every argument left out, the filter is removed and AutoFilterMode turns off.
        r("A1:B3").Autofilter(V, V, V, V, V);
        assertFalse(sheet.getAutoFilterMode());
        r("F2").setValue("Units");
        for (int i = 0; i < 6; i++) r("F" + (i + 3)).setValue(new double[] {3, 8, 11, 14, 21, 27}[i]);
        for (Object count : new Object[] {3, "3"}) { // xlTop10Items keeps the top 3 (14, 21, 27 in rows 6-8)
            // Field 3 of D2:F8 is column F, which holds 3, 8, 11, 14, 21 and 27. The count works
            // both as an int and as a string.
            r("D2:F8").Autofilter(3, count, 3, V, V);
            String shown = ""; for (int i = 3; i <= 8; i++) shown += r("F" + i).getEntireRow().getHidden() ? "-" : "+";
            assertEquals("---+++", shown, "count " + count);
        }
        // Validation added on C1:C3 is read back from C2 inside it, with both bound formulas
        // returned as the strings given.
        r("C1:C3").Validation().Add(1, V, 1, "1", "10");
        XValidation validation = r("C2").Validation();
        assertEquals(1, validation.getType());
        assertEquals("1", validation.Formula1());
        assertEquals("10", validation.Formula2());
        // A condition with operator 5 and formula 1 is the range's only one. The next two checks
        // show that a decimal bound and an expression (type 2) keep their text.
        XFormatCondition condition = r("B2:B3").FormatConditions().Add(1, 5, "1", V);
        assertEquals(1, r("B2:B3").FormatConditions().Count());
        assertEquals("1", condition.Formula1());
        assertEquals(5, condition.Operator());
        assertEquals("1.5", r("C5").FormatConditions().Add(1, 5, "1.5", V).Formula1());
        assertEquals("C1>5", r("A2").FormatConditions().Add(2, V, "C1>5", V).Formula1());
    }
    @Test
    void worksheetFunctions() throws java.lang.Exception {
        // A1:A3 hold 4, -1.5 and 10, so SUM is 12.5 and MAX is 10.
        r("A1").setValue(4.0);
        r("A2").setValue(-1.5);
        r("A3").setValue(10.0);
        r("B1").setFormula("=SUM(A1:A3)");
        r("B2").setFormula("=MAX(A1:A3)");
        XWorksheetFunction f = calc.WorksheetFunction();
        // The helper's results are compared with the sheet's own formulas; for these formula cells
        // getValue returns a String, hence the parse.
        assertEquals(Double.parseDouble((String) r("B1").getValue()), f.Sum(any(r("A1:A3")), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V));
        assertEquals(Double.parseDouble((String) r("B2").getValue()), f.Max(any(r("A1:A3")), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V));
        assertEquals(12.5, f.Sum(any(r("A1:A3")), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V));
    }
    @Test
    void windowsAndPanes() throws java.lang.Exception {
        // A zoom set through the active window must also be visible through the application's
        // window list, looked up by workbook name.
        XWindow window = book.getActiveWindow();
        window.setZoom((short) 150);
        assertEquals(150, ((Number) window.getZoom()).intValue());
        assertEquals(150, ((Number) calc.Windows().Item(book.Name()).getZoom()).intValue());
        window.setDisplayGridlines(false);
        assertFalse(book.getActiveWindow().getDisplayGridlines());
        // A split row splits the window without freezing it. Freezing then keeps split row 2, and
        // unfreezing clears FreezePanes.
        window.setSplitRow(2);
        assertTrue(window.getSplit());
        assertFalse(window.getFreezePanes());
        window.setFreezePanes(true);
        assertTrue(window.getFreezePanes());
        assertEquals(2, window.getSplitRow());
        window.setFreezePanes(false);
        assertFalse(window.getFreezePanes());
        window.setScrollRow(10);
        window.setScrollColumn(3);
        assertEquals(10, window.getScrollRow());
        assertEquals(3, window.getScrollColumn());
    }
    @Test
    void shapesAndComments() throws java.lang.Exception {
        // n counts the shapes already on the sheet, so the two additions can be checked as n + 2
        // both in the helper and on the office draw page.
        com.sun.star.helper.calc.XShapes shapes = (com.sun.star.helper.calc.XShapes) sheet.getShapes();
        int n = shapes.Count();
        XLineFormat line = ((com.sun.star.helper.common.XShape) shapes.AddLine(10, 20, 110, 20)).Line();
        line.setWeight((short) 2);
        assertEquals(2, line.getWeight());
        assertNotNull(shapes.AddShape(1, 10, 40, 100, 50));
        assertEquals(n + 2, sheet.getShapes().Count());
        assertEquals(n + 2, UnoRuntime.queryInterface(com.sun.star.drawing.XDrawPageSupplier.class, sheet.getXSpreadsheet()).getDrawPage().getCount());
        com.sun.star.drawing.XDrawPage page = UnoRuntime.queryInterface(com.sun.star.drawing.XDrawPageSupplier.class, sheet.getXSpreadsheet()).getDrawPage();
        // 72 points is one inch, so the office size in hundredths of a millimetre is 2540 by 2540.
        // The oval is the third added shape, at zero-based index n + 2 on the draw page.
        assertNotNull(shapes.AddShape(9, 72, 144, 72, 72)); // msoShapeOval
        com.sun.star.drawing.XShape oval = UnoRuntime.queryInterface(com.sun.star.drawing.XShape.class, page.getByIndex(n + 2));
        assertEquals("com.sun.star.drawing.EllipseShape", oval.getShapeType());
        assertEquals(2540, oval.getSize().Width);
        assertEquals(2540, oval.getSize().Height);
        // The helper's Item is 1-based, so Item(n + 2) is the rectangle, the second added shape,
        // at zero-based index n + 1 on the draw page.
        com.sun.star.helper.common.XShape rectangle = shapes.Item(n + 2);
        com.sun.star.beans.XPropertySet office = UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class, page.getByIndex(n + 1));
        // Rotation 30 plus an increment of 15 gives 45 degrees, which the office stores in
        // hundredths as 4500.
        rectangle.setRotation(30);
        rectangle.IncrementRotation(15);
        assertEquals(4500, office.getPropertyValue("RotateAngle"));
        com.sun.star.helper.common.XTextFrame frame = rectangle.TextFrame();
        frame.setMarginLeft(9);
        frame.setMarginRight(10);
        frame.setMarginTop(11);
        frame.setMarginBottom(12);
        String[] margins = {"TextLeftDistance", "TextRightDistance", "TextUpperDistance", "TextLowerDistance"};
        // Margins of 9 to 12 points are stored in hundredths of a millimetre, e.g. 9 * 2540 / 72 =
        // 317.5, so they are checked within 1 for integer rounding; the getter converts back to 9
        // within 0.1.
        for (int i = 0; i < 4; i++) assertEquals((9 + i) * 2540 / 72.0, (Integer) office.getPropertyValue(margins[i]), 1, margins[i]);
        assertEquals(9, frame.getMarginLeft(), 0.1);
        // A cell starts with no comment (null) and returns to null after Delete.
        assertNull(r("B2").getComment());
        r("B2").AddComment("checked");
        assertEquals("checked", r("B2").getComment().Text(V, V, V));
        r("B2").getComment().Delete();
        assertNull(r("B2").getComment());
    }
    @Test
    void harmlessMistakesGiveTheCodesOwnError() throws java.lang.Exception {
        // A1 holds 5, so the end of the test can show that the failed calls left existing content
        // alone.
        r("A1").setValue(5.0);
        // An address missing its row, A1:B, is rejected with the helper's BasicErrorException.
        assertThrows(BasicErrorException.class, () -> sheet.Range("A1:B", V));
        XSheets sheets = book.Worksheets();
        // The added sheet guarantees at least two sheets, so the name clash below has a second
        // sheet to clash with.
        sheets.Add(V, sheets.Item(1), V, V);
        int n = sheets.Count();
        XSheet first = sheets.Item(1);
        // Stepping before the first sheet or past the last one is an error, not a null result.
        assertThrows(BasicErrorException.class, () -> first.Previous());
        assertThrows(BasicErrorException.class, () -> sheets.Item(n).Next());
        String second = sheets.Item(2).getName();
        // Renaming to another sheet's name fails and leaves the count, the order and both names as
        // they were.
        assertThrows(BasicErrorException.class, () -> first.setName(second));
        assertEquals(n, book.Worksheets().Count());
        assertEquals(second, book.Worksheets().Item(2).getName());
        assertEquals(first.getName(), book.Worksheets().Item(1).getName());
        r("B1:B2").setName("Total");
        // A name already used for B1:B2 cannot be given to C1, and Total must still refer to
        // B1:B2.
        assertThrows(BasicErrorException.class, () -> r("C1").setName("Total"));
        assertEquals("$B$1:$B$2", a(((XName) r("B1:B2").getName()).RefersToRange()));
        assertEquals(5.0, r("A1").getValue());
    }

    // ---- ranges, R1C1 conversion, Intersect, Sort/Find and screen updating ----
    @Test
    void rangeFormulasInR1C1() throws java.lang.Exception {
        r("A1").setValue(2.0);
        // One formula set on B3:C3 is written to each cell; the reference is absolute, so the
        // range reports a single R1C1 formula.
        r("B3:C3").setFormula("=$A$1*1.5");
        assertEquals("=$A$1*1.5", r("B3").getFormula());
        assertEquals("=R1C1*1.5", r("B3:C3").getFormulaR1C1());
        r("C1").setFormula("=1*2+A1*2");
        // From C1, A1 is in the same row two columns left, RC[-2]. The constants 1*2 pass through
        // unchanged, and ConvertFormula with C1 as the anchor gives the same text.
        assertEquals("=1*2+RC[-2]*2", r("C1").getFormulaR1C1());
        assertEquals("=1*2+RC[-2]*2", calc.ConvertFormula("=1*2+A1*2", 1, -4150, 4, any(r("C1"))));
        // Converting back from R1C1 to A1 style turns R20000C1 into $A$20000.
        assertEquals("=$A$20000", calc.ConvertFormula("=R20000C1", -4150, 1, V, any(r("A1"))));
        assertEquals("R10", r("A10").getEntireRow().Address(V, V, -4150, V, V));
    }
    @Test
    void intersectSortFindAndScreenUpdating() throws java.lang.Exception {
        // The sheet name has a space and parentheses, so the Intersect and naming below run with a
        // name that must be quoted in references.
        sheet.setName("Data (1)");
        assertEquals("$B$2:$C$3", a(calc.Intersect(r("A2:C3"), r("B1:D5"), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V)));
        // B2:D4 meets A1:B2 only at B2 and D4:E5 only at D4, so the result has two single-cell
        // areas.
        XAreas areas = calc.Intersect(r("B2:D4"), r("A1:B2,D4:E5"), V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V).Areas();
        assertEquals(2, areas.Count());
        assertEquals("$D$4", a(areas.Item(2)));
        r("B1:B2").setName("Total");
        assertEquals("$B$1:$B$2", a(((XName) r("B1:B2").getName()).RefersToRange()));
        for (int i = 1; i <= 3; i++) r("A" + i).setValue((double) i);
        r("B1").setValue(7.0);
        r("B2").setValue(5.0);
        r("B3").setValue(5.0);
        // B holds 7, 5, 5, so row 1 moves last. Rows 2 and 3 tie on 5 and keep their order, giving
        // A as 2, 3, 1.
        r("A1:B3").Sort(any(r("B1")), 1, V, V, V, V, V, V, V, V, V, V); // only Key1: ties keep their order
        assertEquals("2.0 3.0 1.0", r("A1").getValue() + " " + r("A2").getValue() + " " + r("A3").getValue());
        // Find starts after B1, so the first 5 found is B2.
        assertEquals("$B$2", a(((com.sun.star.helper.calc.range.RangeImpl) sheet.Cells()).Find("5", any(r("B1")), -4163, V, V, V, V, V)));
        com.sun.star.frame.XModel model = ((WorkbookImpl) book).getXModel();
        // Two calls turning updating off and one turning it on must leave the model's controllers
        // unlocked, so repeated off calls do not stack.
        calc.setScreenUpdating(false);
        calc.setScreenUpdating(false);
        calc.setScreenUpdating(true);
        assertFalse(model.hasControllersLocked());
    }
    @Test
    void worksheetFunctionsWithOptionalArguments() throws java.lang.Exception {
        // A1:A3 hold 3, 6 and 9; the helper's ZTest with sigma 2 must match the sheet's ZTEST
        // within 1e-12.
        for (int i = 1; i <= 3; i++) r("A" + i).setValue((double) i * 3);
        r("B1").setFormula("=ZTEST(A1:A3;4;2)");
        XWorksheetFunction f = calc.WorksheetFunction();
        assertEquals(Double.parseDouble((String) r("B1").getValue()), f.ZTest(any(r("A1:A3")), 4, 2.0), 1e-12); // sigma given
    }
    // Sheets, windows and workbooks: wrong items, palette, page breaks, column count and opening text
    @Test
    void wrongSheetWindowOrPasteTargetGivesTheCodesOwnError() throws java.lang.Exception {
        // A negative sheet index, a window index one past the count, and a Paste onto A1 of the
        // sheet each raise BasicErrorException.
        assertThrows(BasicErrorException.class, () -> book.Worksheets().Item(-1));
        XWindows windows = book.getWindows();
        assertThrows(BasicErrorException.class, () -> windows.Item(windows.Count() + 1));
        assertThrows(BasicErrorException.class, () -> sheet.Paste("A1", V));
    }
    @Test
    void paletteBreaksAndColumnCount() throws java.lang.Exception {
        // Palette entries come back wrapped in an Any, so the objects inside are compared.
        assertEquals(((Any) book.Colors(11)).getObject(), ((Any) book.Colors(25)).getObject()); // both dark blue
        // The horizontal-break collection reports its own helper service name, and the workbook's
        // column count must match the office sheet's.
        assertTrue(((com.sun.star.lang.XServiceInfo) sheet.HPageBreaks()).supportsService("com.sun.star.helper.calc.HPageBreaks"));
        assertEquals(UnoRuntime.queryInterface(com.sun.star.table.XColumnRowRange.class, sheet.getXSpreadsheet()).getColumns().getCount(),
                ((WorkbookImpl) book).getSpreadsheetColumnCount());
    }
    @Test
    void openTextWithoutQualifierKeepsStartRow() throws java.lang.Exception {
        File text = File.createTempFile("calcjob", ".txt");
        java.nio.file.Files.writeString(text.toPath(), "name;count\n\"fig\";3\nlime;7\n");
        // Start row 2 skips the header line, so the fig line lands in row 1. With no text
        // qualifier the quotes stay in the text, and lime;7 puts 7 in B2.
        XWorkbook opened = calc.Workbooks().OpenText(text.getPath(), V, 2, V, -4142, V, V, true, V, V, V, V, V, V, V); // xlTextQualifierNone
        try {
            assertEquals("\"fig\"", opened.ActiveSheet().Range("A1", V).Text());
            assertEquals(7.0, opened.ActiveSheet().Range("B2", V).getValue());
        } finally {
            opened.Close(false, V, V);
            text.delete();
        }
    }
    // --- chart series and label names, font style, style parent, shape text font, query table, filter ---
    @Test
    void chartSeriesOnFreshWrapperAndLabelNames() throws java.lang.Exception {
        String[] cells = {"A1", "x", "B1", "y", "A2", "a", "B2", "1", "A3", "b", "B3", "2"};
        for (int i = 0; i < cells.length; i += 2) r(cells[i]).setValue(cells[i + 1]);
        XChart chart = sheet.ChartObjects().Add(10, 10, 300, 200).getChart();
        chart.setSourceData((XCalcRange) r("A1:B3"), 2);
        assertEquals(1, sheet.ChartObjects().Item(1).getChart().SeriesCollection().Count()); // a fresh wrapper
        XSeries series = chart.SeriesCollection().Item(1);
        series.setHasDataLabels(true);
        XDataLabels labels = series.DataLabels();
        // Names with a letter where the series or point number belongs raise BasicErrorException.
        assertThrows(BasicErrorException.class, () -> labels.Item("TextSxP1"));
        assertThrows(BasicErrorException.class, () -> labels.Item("TextS1Py"));
    }
    @Test
    void fontStyleAndStyleParent() throws java.lang.Exception {
        r("A1").Font().setItalic(true);
        // Italic alone gives the font style name Italic.
        assertEquals("Italic", r("A1").Font().getFontStyle());
        book.Styles().Add("Ledger", V);
        r("K2").setStyle("Ledger");
        // Ledger2 already exists with no parent when it is added again from K2; that second Add
        // must reparent it to Ledger without raising an error.
        book.Styles().Add("Ledger2", V);
        book.Styles().Add("Ledger2", r("K2")); // an existing name
        Object ledger2 = UnoRuntime.queryInterface(com.sun.star.style.XStyleFamiliesSupplier.class, ((WorkbookImpl) book).getXModel()).getStyleFamilies().getByName("CellStyles");
        ledger2 = UnoRuntime.queryInterface(com.sun.star.container.XNameAccess.class, ledger2).getByName("Ledger2");
        assertEquals("Ledger", UnoRuntime.queryInterface(com.sun.star.style.XStyle.class, ledger2).getParentStyle());
    }
    @Test
    void shapeTextFont() throws java.lang.Exception {
        com.sun.star.helper.common.XShape shape = (com.sun.star.helper.common.XShape) ((com.sun.star.helper.calc.XShapes) sheet.getShapes()).AddShape(1, 10, 40, 100, 50);
        // The font is reached through the shape's text frame characters and must read back bold.
        XFont font = shape.TextFrame().Characters().Font();
        font.setBold(true);
        assertTrue(font.getBold());
    }
    @Test
    void queryTableConsecutiveDelimitersAndSecondCriterion() throws java.lang.Exception {
        File text = File.createTempFile("calcjob", ".txt");
        // Two and three spaces separate the fields; with consecutive delimiters merged, each
        // number lands in column B.
        java.nio.file.Files.writeString(text.toPath(), "a  3\nb   2\n");
        XQueryTable query = sheet.QueryTables().Add("TEXT;" + text.getPath(), r("A1"), V);
        query.setTextFileSpaceDelimiter(true);
        query.setTextFileConsecutiveDelimiter(true);
        query.refresh(V);
        text.delete();
        assertEquals(3.0, r("B1").getValue());
        assertEquals(2.0, r("B2").getValue());
        r("D1").setValue("n");
        r("D2").setValue("a");
        r("D3").setValue("b");
        r("D1:D3").Autofilter(1, "a", V, V, V);
        // With a single criterion, the filter's second criterion reads back as an empty string.
        assertEquals("", ((XFilter) sheet.AutoFilter().Filters().Item(1)).Criteria2());
    }
    // Fill format: transparency and gradient fore color

    @Test
    void fillTransparencyAndGradientForeColor() throws java.lang.Exception {
        com.sun.star.helper.calc.XShapes shapes = (com.sun.star.helper.calc.XShapes) sheet.getShapes();
        com.sun.star.helper.common.FillFormatImpl fill = (com.sun.star.helper.common.FillFormatImpl) ((com.sun.star.helper.common.XShape) shapes.AddShape(1, 10, 40, 100, 50)).Fill();
        // Transparency 0.29 must round-trip within 1e-9.
        fill.setTransparency(0.29);
        assertEquals(0.29, fill.getTransparency(), 1e-9);
        // The ForeColor object is taken before the gradient is applied, and it must still set the
        // foreground afterwards.
        com.sun.star.helper.common.XColorFormat fore = fill.ForeColor();
        fill.TwoColorGradient(1, 1);
        fore.setRGB(0x0000FF); // red, still the foreground
        com.sun.star.drawing.XDrawPage page = UnoRuntime.queryInterface(com.sun.star.drawing.XDrawPageSupplier.class, sheet.getXSpreadsheet()).getDrawPage();
        // 0x0000FF written through the helper is stored with its bytes reversed, as the office
        // FillColor 0xFF0000 on the last shape of the draw page.
        assertEquals(0xFF0000, UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class, page.getByIndex(page.getCount() - 1)).getPropertyValue("FillColor"));
    }
}
