package com.valdador.plugin.efaktura.dao.report;

import com.valdador.plugin.efaktura.dao.EfakturaEditableDao;
import com.valdador.plugin.efaktura.model.report.OldReport;
import com.valdador.plugin.efaktura.model.report.Report;

import java.util.List;

/**
 * Reports of processed messages; the old rows come back as OldReport objects.
 */
public interface ReportDao extends EfakturaEditableDao<Report, Long> {

	/**
	 * Empty when the old table does not exist.
	 */
	List<OldReport> findAllOldReports();

}
