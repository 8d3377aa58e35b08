package com.valdador.plugin.efaktura.util;

import lombok.Data;

/**
 * One index definition of an invoice template (an INDEX element of the template XML): the archive
 * index it fills and how its value is found in the PDF.
 * <ul>
 * <li>type TEXT: the text after VALUE on its line, or up to LASTVALUE when given;</li>
 * <li>type TABLE: the lines between VALUE and LASTVALUE (@EOP@: the end of the page) whose
 * characters lie between XSTART and XSTOP, MERGEDLINES lines a value (0: by line gaps);</li>
 * <li>type RECORD: records starting at VALUE up to LASTVALUE or TABLEEND, between XSTART and
 * XSTOP, each reduced by RECORDFORMATACTION.</li>
 * </ul>
 */
@Data
public class TagElement {

	public static final String TYPE_TEXT = "TEXT";
	public static final String TYPE_TABLE = "TABLE";
	public static final String TYPE_RECORD = "RECORD";

	private String indexName;
	private String type = TYPE_TEXT;
	private String value;
	private String lastvalue;
	private float xStartPos;
	private float xStopPos = Float.MAX_VALUE;
	private int mergedLines = Integer.parseInt(Constants.DEFAULT_MERGED_LINES);
	private boolean eliminateDuplication;
	private String tableEnd;
	private String recordFormatAction;

}
