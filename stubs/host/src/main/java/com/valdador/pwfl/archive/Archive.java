// Stands in for the workflow host's API (the host itself can't be had): reads and writes the host's archive tables (see HostDatabase)
// for the archive services and finders.
package com.valdador.pwfl.archive;

import com.valdador.pwfl.database.DBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Archive {

	interface Work<R> {
		R run(Connection connection) throws SQLException;
	}

	static <R> R run(Work<R> work) {
		try (Connection connection = DBUtils.connectToDB()) {
			connection.setAutoCommit(false);
			try {
				R result = work.run(connection);
				connection.commit();
				return result;
			} catch (SQLException | RuntimeException e) {
				connection.rollback();
				throw e;
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** Index values are kept as text: dates as yyyy-MM-dd, numbers and strings as they print. */
	static String text(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Date) {
			return new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
		}
		return String.valueOf(value);
	}

	static DocumentClass documentClass(Connection connection, String where, Object key) throws SQLException {
		Long id = null;
		String name = null;
		try (PreparedStatement statement = connection.prepareStatement("select id, name from host_doc_class where " + where + " = ?")) {
			statement.setObject(1, key);
			try (ResultSet resultSet = statement.executeQuery()) {
				if (!resultSet.next()) {
					return null;
				}
				id = resultSet.getLong(1);
				name = resultSet.getString(2);
			}
		}
		List<DocumentClassIndex> indexes = new ArrayList<>();
		try (PreparedStatement statement = connection.prepareStatement(
				"select id, name, index_type from host_doc_class_index where doc_class_id = ? order by id")) {
			statement.setLong(1, id);
			try (ResultSet resultSet = statement.executeQuery()) {
				while (resultSet.next()) {
					indexes.add(new DocumentClassIndex(resultSet.getLong(1), resultSet.getString(2), resultSet.getString(3)));
				}
			}
		}
		return new DocumentClass(id, name, indexes);
	}

	static WfFile file(Connection connection, Long fileId) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(
				"select file_name, doc_class_id, version from host_file where id = ?")) {
			statement.setLong(1, fileId);
			try (ResultSet resultSet = statement.executeQuery()) {
				if (!resultSet.next()) {
					return null;
				}
				return new WfFile(fileId, resultSet.getString(1), documentClass(connection, "id", resultSet.getLong(2)),
						resultSet.getInt(3));
			}
		}
	}

	static List<WfFile> files(Connection connection, PreparedStatement statement) throws SQLException {
		List<Long> ids = new ArrayList<>();
		try (ResultSet resultSet = statement.executeQuery()) {
			while (resultSet.next()) {
				ids.add(resultSet.getLong(1));
			}
		}
		List<WfFile> files = new ArrayList<>();
		for (Long id : ids) {
			files.add(file(connection, id));
		}
		return files;
	}

	static WfDocument document(Connection connection, Long fileId) throws SQLException {
		WfFile file = file(connection, fileId);
		if (file == null) {
			return null;
		}
		List<IndexInfo> indexes = new ArrayList<>();
		try (PreparedStatement statement = connection.prepareStatement(
				"select i.id, i.name, v.value from host_doc_class_index i"
						+ " left join host_file_index v on v.index_id = i.id and v.file_id = ?"
						+ " where i.doc_class_id = ? order by i.id")) {
			statement.setLong(1, fileId);
			statement.setLong(2, file.getDocumentClass().getId());
			try (ResultSet resultSet = statement.executeQuery()) {
				while (resultSet.next()) {
					indexes.add(new IndexInfo(resultSet.getLong(1), resultSet.getString(2), resultSet.getString(3)));
				}
			}
		}
		return new WfDocument(file, indexes);
	}

	static void setIndexes(Connection connection, Long fileId, Map<Long, Object> values) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(
				"insert into host_file_index (file_id, index_id, value) values (?, ?, ?)"
						+ " on conflict (file_id, index_id) do update set value = excluded.value")) {
			for (Map.Entry<Long, Object> entry : values.entrySet()) {
				statement.setLong(1, fileId);
				statement.setObject(2, entry.getKey());
				statement.setString(3, text(entry.getValue()));
				statement.executeUpdate();
			}
		}
	}
}
