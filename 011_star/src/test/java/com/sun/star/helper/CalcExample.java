package com.sun.star.helper;

import com.sun.star.helper.calc.*;
import com.sun.star.uno.Any;

/**
 * Example run of the Calc jobs: does the office loader's part (the factory from UnoRegistration, the
 * Application made with the office's context, begun behind the product check as the tests do), then
 * fills, formats and charts a workbook and closes it without saving.
 */
public class CalcExample {
    public static void main(String[] args) throws Exception {
        Object V = Any.VOID;
        XApplication application = ApplicationImplTest.fromLoader();
        System.out.println("Application: " + application.getName() + " " + application.getVersion());

        XCalc calc = application.Calc();
        XWorkbook book = calc.Workbooks().Add(V, V, V, V);
        try {
            XSheet sheet = book.ActiveSheet();
            String[] cells = {"A1", "Month", "B1", "Sales", "A2", "Jan", "B2", "21", "A3", "Feb", "B3", "34"};
            for (int i = 0; i < cells.length; i += 2) sheet.Range(cells[i], V).setValue(cells[i + 1]);
            sheet.Range("B4", V).setFormula("=B2*2");
            sheet.Range("A1:B1", V).Font().setBold(true);
            Any sales = new Any(new com.sun.star.uno.Type(XRange.class), sheet.Range("B2:B3", V));
            System.out.println("Sheet " + sheet.getName() + ", used range " + sheet.UsedRange().Address(V, V, V, V, V)
                + ", B4 " + sheet.Range("B4", V).getFormula() + " = " + sheet.Range("B4", V).Text());
            System.out.println("Sum(B2:B3) " + calc.WorksheetFunction().Sum(sales, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V, V)
                + ", R1C1 of B4 " + sheet.Range("B4", V).Address(V, V, -4150, V, V));
            XChart chart = sheet.ChartObjects().Add(10, 80, 300, 200).getChart();
            chart.setSourceData((XCalcRange) sheet.Range("A1:B3", V), 2);
            chart.setHasTitle(true);
            chart.getChartTitle().setText("Sales");
            System.out.println("Chart \"" + chart.getChartTitle().getText() + "\" with " + chart.SeriesCollection().Count() + " series");
        } finally {
            book.Close(false, V, V);
        }
        System.out.println("Workbook closed; open workbooks: " + calc.Workbooks().Count());
        System.exit(0);
    }
}
