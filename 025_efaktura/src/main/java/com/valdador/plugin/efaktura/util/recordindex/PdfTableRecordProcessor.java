package com.valdador.plugin.efaktura.util.recordindex;

/**
 * Reduces the lines of one record to a single value according to a RecordFormatAction name.
 */
public interface PdfTableRecordProcessor {

	String process(PdfTableRecord record, String recordFormatAction);

}
