/*
 * Persists License rows through the inherited Hibernate DAO methods and reads the rows of the old
 * license table with plain JDBC on the session's own connection. findFirst picks one stored
 * license by a fixed order, and findAllOldLicenses first checks that the old table exists, so
 * callers can ask for old rows on any database.
 */
package com.valdador.plugin.efaktura.dao.license;

import com.plusmpm.database.hibernate.HibernateUtil;
import com.valdador.plugin.efaktura.dao.EfakturaHibernateEditableDao;
import com.valdador.plugin.efaktura.model.license.License;
import com.valdador.plugin.efaktura.model.license.OldLicense;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.jdbc.ReturningWork;
import org.springframework.stereotype.Repository;

/**
 * Stores the license path and checksum and reads the old pm_plusefaktura_license table through
 * plain JDBC.
 */
@Repository
public class LicenseDaoImpl extends EfakturaHibernateEditableDao<License, Long> implements LicenseDao {

	/**
	 * Must name the same table as the FROM clause of the query below, because the existence check
	 * uses this constant while the query uses its own text.
	 */
	private static final String OLD_LICENSE_TABLE_NAME = "pm_plusefaktura_license";
	private static final String FIND_ALL_OLD_LICENSES_QUERY =
			"select path, dateofaddition, checksum, limitnotification from pm_plusefaktura_license";

	@Override
	public Optional<License> findFirst() {
		DetachedCriteria criteria = DetachedCriteria.forClass(License.class);
		// Ordering by ascending id makes the lowest id the result when more than one row is
		// stored, so repeated calls return the same row.
		criteria.addOrder(Order.asc("id"));
		return Optional.ofNullable(findOne(criteria));
	}

	@Override
	public List<OldLicense> findAllOldLicenses() {
		// Without this check the select would throw an SQLException on a database where the old
		// table was never created, and callers get an empty list instead.
		if (HibernateUtil.tableExists(OLD_LICENSE_TABLE_NAME))
			return getSession().doReturningWork(new ReturningWork<List<OldLicense>>() {
				@Override
				public List<OldLicense> execute(Connection connection) throws SQLException {
					PreparedStatement statement = connection.prepareStatement(FIND_ALL_OLD_LICENSES_QUERY);
					ResultSet resultSet = statement.executeQuery();
					List<OldLicense> oldLicenses = new ArrayList<>();
					while (resultSet.next()) {
						OldLicense oldLicense = new OldLicense();
						// Columns are read by position, 1 to 4 in the select's order, so
						// reordering that select list means changing these indexes; for SQL NULL
						// getTimestamp gives null and getBoolean gives false.
						oldLicense.setPath(resultSet.getString(1));
						oldLicense.setDateOfAddition(resultSet.getTimestamp(2));
						oldLicense.setChecksum(resultSet.getString(3));
						oldLicense.setLimitNotification(resultSet.getBoolean(4));
						oldLicenses.add(oldLicense);
					}
					return oldLicenses;
				}
			});
		else
			return new ArrayList<>();
	}

}
