// Stands in for the workflow host's API (the host itself can't be had): connections to the host's database (settings in HostSettings).
package com.valdador.pwfl.database;

import com.plusmpm.host.HostSettings;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DBUtils {

	public static Connection connectToDB() throws SQLException {
		return DriverManager.getConnection(HostSettings.dbUrl(), HostSettings.dbUser(), HostSettings.dbPassword());
	}

	public static void closeConnection(Connection connection) throws SQLException {
		if (connection != null && !connection.isClosed()) {
			connection.close();
		}
	}
}
