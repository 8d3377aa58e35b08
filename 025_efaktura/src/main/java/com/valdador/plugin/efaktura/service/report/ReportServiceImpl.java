/*
 * Stores reports of analyzed messages by passing them straight to ReportDao.save.
 */
package com.valdador.plugin.efaktura.service.report;

import com.valdador.plugin.efaktura.dao.report.ReportDao;
import com.valdador.plugin.efaktura.model.report.Report;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ReportServiceImpl implements ReportService {

	@Autowired
	private ReportDao reportDao;

	@Override
	public void add(Report report) {
		reportDao.save(report);
	}

}
