// Stands in for the workflow host's API (the host itself can't be had): reads archive index definitions from the host's database.
package com.plusmpm.database;

import com.valdador.pwfl.database.DBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBManagement {

	/** The index of the given id, or null when there is none. */
	public static IndexTable getIndex(String indexId) throws SQLException {
		try (Connection connection = DBUtils.connectToDB();
				PreparedStatement statement = connection.prepareStatement(
						"select id, name, index_type from host_doc_class_index where id = ?")) {
			statement.setLong(1, Long.parseLong(indexId.trim()));
			try (ResultSet resultSet = statement.executeQuery()) {
				return resultSet.next() ? new IndexTable(resultSet.getLong(1), resultSet.getString(2), resultSet.getString(3)) : null;
			}
		}
	}
}
