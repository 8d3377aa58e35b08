// Stands in for the workflow host's API (the host itself can't be had): the archive's document classes, kept in the host's tables.
package com.valdador.pwfl.archive;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

public class DocumentClassService {

	/** The class of this name, or null. */
	public DocumentClass getDocumentClass(String name) {
		return Archive.run(connection -> Archive.documentClass(connection, "name", name));
	}

	/** The class of this name with the named parts fetched (the indexes always are), or null. */
	public DocumentClass getDocumentClass(String name, String[] fetch) {
		return getDocumentClass(name);
	}

	public DocumentClass get(Long id) {
		return Archive.run(connection -> Archive.documentClass(connection, "id", id));
	}

	/**
	 * Defines a document class with its indexes (index name to type: string, integer, float or date), or hands
	 * back the class of that name where it is already defined.
	 */
	public DocumentClass define(String name, Map<String, String> indexTypes) {
		return Archive.run(connection -> {
			DocumentClass existing = Archive.documentClass(connection, "name", name);
			if (existing != null) {
				return existing;
			}
			long id;
			try (PreparedStatement statement = connection.prepareStatement("insert into host_doc_class (name) values (?) returning id")) {
				statement.setString(1, name);
				try (ResultSet resultSet = statement.executeQuery()) {
					resultSet.next();
					id = resultSet.getLong(1);
				}
			}
			try (PreparedStatement statement = connection.prepareStatement(
					"insert into host_doc_class_index (doc_class_id, name, index_type) values (?, ?, ?)")) {
				for (Map.Entry<String, String> index : indexTypes.entrySet()) {
					statement.setLong(1, id);
					statement.setString(2, index.getKey());
					statement.setString(3, index.getValue());
					statement.executeUpdate();
				}
			}
			return Archive.documentClass(connection, "id", id);
		});
	}
}
