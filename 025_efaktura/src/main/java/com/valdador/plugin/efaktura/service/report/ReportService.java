package com.valdador.plugin.efaktura.service.report;

import com.valdador.plugin.efaktura.model.report.Report;

/**
 * Reports of analyzed messages.
 */
public interface ReportService {

	void add(Report report);

}
