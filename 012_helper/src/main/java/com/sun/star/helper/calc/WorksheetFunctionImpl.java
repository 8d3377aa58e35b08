package com.sun.star.helper.calc;

/**
 * The WorksheetFunction object of the spreadsheet application: the worksheet functions with the
 * application as parent.
 */
public class WorksheetFunctionImpl extends SpreadsheetFunctionImpl {

    public WorksheetFunctionImpl(CalcImpl parent) {
        super(parent);
    }
}
