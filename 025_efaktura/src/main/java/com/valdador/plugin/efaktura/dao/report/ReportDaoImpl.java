/*
 * Stores Report entities through the inherited Hibernate DAO and reads the rows of the old report
 * table with plain JDBC on the session's connection. findAllOldReports checks first that the table
 * exists, so callers need no check of their own and get an empty list when there is no table.
 */
package com.valdador.plugin.efaktura.dao.report;

import com.plusmpm.database.hibernate.HibernateUtil;
import com.valdador.plugin.efaktura.dao.EfakturaHibernateEditableDao;
import com.valdador.plugin.efaktura.model.report.OldReport;
import com.valdador.plugin.efaktura.model.report.Report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.jdbc.ReturningWork;
import org.springframework.stereotype.Repository;

/**
 * Stores reports and reads the old pm_plusefaktura_reports table through plain JDBC.
 */
@Repository
public class ReportDaoImpl extends EfakturaHibernateEditableDao<Report, Long> implements ReportDao {

	private static final String OLD_REPORT_TABLE_NAME = "pm_plusefaktura_reports";
	private static final String FIND_ALL_OLD_REPORTS_QUERY =
			"select supplier, emailid, dateofread, status, forwarded, deleted from pm_plusefaktura_reports";

	@Override
	public List<OldReport> findAllOldReports() {
		// Without this check the select would throw an SQLException on databases that never had
		// the old table.
		if (HibernateUtil.tableExists(OLD_REPORT_TABLE_NAME))
			return getSession().doReturningWork(new ReturningWork<List<OldReport>>() {
				@Override
				public List<OldReport> execute(Connection connection) throws SQLException {
					// Try-with-resources closes the result set and then the statement, even when a
					// row fails to map; the connection belongs to the session and stays open.
					try (PreparedStatement statement = connection.prepareStatement(FIND_ALL_OLD_REPORTS_QUERY);
							ResultSet resultSet = statement.executeQuery()) {
						List<OldReport> oldReports = new ArrayList<>();
						while (resultSet.next()) {
							OldReport oldReport = new OldReport();
							// Values are read by position in the select's column order, 1 to 6, so
							// any change to that list must change these indexes too.
							oldReport.setSupplier(resultSet.getString(1));
							oldReport.setEmailId(resultSet.getString(2));
							oldReport.setDateOfRead(resultSet.getTimestamp(3));
							oldReport.setStatus(resultSet.getString(4));
							oldReport.setForwarded(resultSet.getString(5));
							oldReport.setDeleted(resultSet.getString(6));
							oldReports.add(oldReport);
						}
						return oldReports;
					}
				}
			});
		else
			return new ArrayList<>();
	}

}
