package com.valdador.plugin.efaktura.model.report;

import java.util.Date;

import lombok.Data;

/**
 * Row of the old pm_plusefaktura_reports table, flags as text; Report.fromOldReport converts it.
 */
@Data
public class OldReport {

	private String supplier;
	private String emailId;
	private Date dateOfRead;
	private String status;
	private String forwarded;
	private String deleted;

}
