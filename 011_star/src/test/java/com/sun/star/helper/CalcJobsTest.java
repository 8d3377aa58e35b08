package com.sun.star.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.star.bridge.UnoUrlResolver;
import com.sun.star.comp.helper.Bootstrap;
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
    static final Object V = Any.VOID;
    static XCalc calc;
    XWorkbook book;
    XSheet sheet;

    @BeforeAll
    static void application() throws java.lang.Exception {
        XComponentContext office = UnoRuntime.queryInterface(XComponentContext.class, UnoUrlResolver.create(Bootstrap.createInitialComponentContext(null))
            .resolve("uno:socket,host=" + ApplicationImplTest.setting("OFFICE_HOST", "127.0.0.1") + ",port=" + ApplicationImplTest.setting("OFFICE_PORT", "2002") + ";urp;StarOffice.ComponentContext"));
        calc = new ApplicationImpl(new ApplicationImplTest.BehindProductCheck(office)).Calc();
    }

    @BeforeEach
    void newBook() throws BasicErrorException {
        book = calc.Workbooks().Add(V, V, V, V);
        sheet = book.ActiveSheet();
    }

    @AfterEach
    void closeBook() throws BasicErrorException {
        if (book != null) book.Close(false, V, V);
    }

    XRange r(String address) throws BasicErrorException { return sheet.Range(address, V); }

    @Test
    void workbooksAddSaveOpenClose() throws java.lang.Exception {
        int count = calc.Workbooks().Count();
        r("A1").setValue(7.0);
        File file = File.createTempFile("calcjob", ".ods");
        file.delete();
        book.SaveAs(file.getPath(), V, V, V, V, V, V, V, V, V, V);
        assertTrue(file.exists());
        assertTrue(book.Saved());
        book.Close(false, V, V);
        book = null;
        assertEquals(count - 1, calc.Workbooks().Count());
        XWorkbook opened = calc.Workbooks().Open(file.getPath(), V, V, V, V, V, V, V, V, V, V, V, V);
        try {
            assertEquals(count, calc.Workbooks().Count());
            assertEquals(file.getName(), opened.Name());
            assertEquals(7.0, opened.ActiveSheet().Range("A1", V).getValue());
        } finally {
            opened.Close(false, V, V);
            file.delete();
        }
    }
}
