// Stands in for the workflow host's API (the host itself can't be had): data of a process type's task, kept in the host's table host_process_data.
package com.valdador.pwfl.workflow.process;

import com.valdador.pwfl.database.DBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ProcessDataService {

	/** The value of the field, or null when it isn't set. */
	public String getProcessData(String processType, String taskType, String field) {
		try (Connection connection = DBUtils.connectToDB();
				PreparedStatement statement = connection.prepareStatement(
						"select value from host_process_data where process_type = ? and task_type = ? and field = ?")) {
			statement.setString(1, processType);
			statement.setString(2, taskType);
			statement.setString(3, field);
			try (ResultSet resultSet = statement.executeQuery()) {
				return resultSet.next() ? resultSet.getString(1) : null;
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public void setProcessData(String processType, String taskType, String field, String value) {
		try (Connection connection = DBUtils.connectToDB();
				PreparedStatement statement = connection.prepareStatement(
						"insert into host_process_data (process_type, task_type, field, value) values (?, ?, ?, ?)"
								+ " on conflict (process_type, task_type, field) do update set value = excluded.value")) {
			statement.setString(1, processType);
			statement.setString(2, taskType);
			statement.setString(3, field);
			statement.setString(4, value);
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
