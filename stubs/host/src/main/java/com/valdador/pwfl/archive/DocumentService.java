// Stands in for the workflow host's API (the host itself can't be had): archives documents: file content and index values in the host's tables.
package com.valdador.pwfl.archive;

import com.valdador.pwfl.archive.util.DocumentDefinition;

import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Collections;

public class DocumentService {

	/**
	 * Archives the file in the class with its index values. With saveAsNewVersion, a file of the same name in
	 * the same class gets the content as its next version (keeping its id); else a new file is added.
	 */
	public WfDocument addDocument(DocumentDefinition definition) throws IOException {
		byte[] content;
		try (InputStream inputStream = definition.getInputStream()) {
			content = inputStream.readAllBytes();
		}
		Timestamp now = new Timestamp(System.currentTimeMillis());
		return Archive.run(connection -> {
			Long fileId = null;
			if (definition.isSaveAsNewVersion()) {
				try (PreparedStatement statement = connection.prepareStatement(
						"select max(id) from host_file where doc_class_id = ? and file_name = ?")) {
					statement.setLong(1, definition.getDocumentClassId());
					statement.setString(2, definition.getFileName());
					try (ResultSet resultSet = statement.executeQuery()) {
						resultSet.next();
						fileId = (Long) resultSet.getObject(1);
					}
				}
			}
			if (fileId != null) {
				try (PreparedStatement statement = connection.prepareStatement("update host_file set content = ?, version = version + 1,"
						+ " description = ?, user_name = ?, created = ? where id = ?")) {
					statement.setBytes(1, content);
					statement.setString(2, definition.getDescription());
					statement.setString(3, definition.getUserName());
					statement.setTimestamp(4, now);
					statement.setLong(5, fileId);
					statement.executeUpdate();
				}
			} else {
				try (PreparedStatement statement = connection.prepareStatement("insert into host_file"
						+ " (doc_class_id, file_name, description, user_name, version, content, created)"
						+ " values (?, ?, ?, ?, 1, ?, ?) returning id")) {
					statement.setLong(1, definition.getDocumentClassId());
					statement.setString(2, definition.getFileName());
					statement.setString(3, definition.getDescription());
					statement.setString(4, definition.getUserName());
					statement.setBytes(5, content);
					statement.setTimestamp(6, now);
					try (ResultSet resultSet = statement.executeQuery()) {
						resultSet.next();
						fileId = resultSet.getLong(1);
					}
				}
			}
			Archive.setIndexes(connection, fileId,
					definition.getIndexes() != null ? definition.getIndexes() : Collections.emptyMap());
			return Archive.document(connection, fileId);
		});
	}
}
