// Stands in for the workflow host's API (the host itself can't be had): facts about the host's database.
package com.plusmpm.database.hibernate;

import com.plusmpm.database.DatabaseVendor;
import com.valdador.pwfl.database.DBUtils;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

public class HibernateUtil {

	/** Whether a table of this name (any letter case) exists in the database. */
	public static boolean tableExists(String tableName) {
		try (Connection connection = DBUtils.connectToDB()) {
			DatabaseMetaData metaData = connection.getMetaData();
			for (String name : new String[] { tableName, tableName.toLowerCase(), tableName.toUpperCase() }) {
				try (ResultSet tables = metaData.getTables(null, null, name, new String[] { "TABLE" })) {
					if (tables.next()) {
						return true;
					}
				}
			}
			return false;
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public static DatabaseVendor getDatabaseVendor() {
		try (Connection connection = DBUtils.connectToDB()) {
			String product = connection.getMetaData().getDatabaseProductName().toLowerCase();
			if (product.contains("oracle")) {
				return DatabaseVendor.ORACLE;
			}
			if (product.contains("microsoft") || product.contains("sql server")) {
				return DatabaseVendor.MSSQL;
			}
			return DatabaseVendor.POSTGRESQL;
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
