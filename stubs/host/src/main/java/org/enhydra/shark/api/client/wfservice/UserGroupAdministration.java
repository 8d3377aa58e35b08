// Stands in for the workflow host's API (the host itself can't be had): the workflow engine's users, kept in the host's table host_user.
package org.enhydra.shark.api.client.wfservice;

import com.valdador.pwfl.database.DBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class UserGroupAdministration {

	public boolean doesUserExist(String username) throws SQLException {
		try (Connection connection = DBUtils.connectToDB();
				PreparedStatement statement = connection.prepareStatement("select 1 from host_user where username = ?")) {
			statement.setString(1, username);
			try (ResultSet resultSet = statement.executeQuery()) {
				return resultSet.next();
			}
		}
	}

	public void createUser(String username) throws SQLException {
		try (Connection connection = DBUtils.connectToDB();
				PreparedStatement statement = connection.prepareStatement(
						"insert into host_user (username) values (?) on conflict do nothing")) {
			statement.setString(1, username);
			statement.executeUpdate();
		}
	}
}
