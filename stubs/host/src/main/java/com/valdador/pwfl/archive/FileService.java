// Stands in for the workflow host's API (the host itself can't be had): changes archived files: index values, deletion, attachment to a process.
package com.valdador.pwfl.archive;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

public class FileService {

	public void changeFileIndexes(Long fileId, Map<Long, Object> values) {
		Archive.run(connection -> {
			Archive.setIndexes(connection, fileId, values);
			return null;
		});
	}

	/** Deletes the file with its index values and process attachments. */
	public void deleteFile(Long fileId) {
		Archive.run(connection -> {
			try (PreparedStatement statement = connection.prepareStatement("delete from host_file where id = ?")) {
				statement.setLong(1, fileId);
				statement.executeUpdate();
			}
			return null;
		});
	}

	/** Attaches the archived file to the documents of the process. */
	public void attachToProcess(String processId, Long fileId) {
		Archive.run(connection -> {
			try (PreparedStatement statement = connection.prepareStatement(
					"insert into host_process_file (process_id, file_id) values (?, ?) on conflict do nothing")) {
				statement.setString(1, processId);
				statement.setLong(2, fileId);
				statement.executeUpdate();
			}
			return null;
		});
	}

	public byte[] getContent(Long fileId) {
		return Archive.run(connection -> {
			try (PreparedStatement statement = connection.prepareStatement("select content from host_file where id = ?")) {
				statement.setLong(1, fileId);
				try (ResultSet resultSet = statement.executeQuery()) {
					return resultSet.next() ? resultSet.getBytes(1) : null;
				}
			}
		});
	}
}
