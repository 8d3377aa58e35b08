// Stands in for the workflow host's API (the host itself can't be had): finds archived files.
package com.valdador.pwfl.archive;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileFinder {

	/** The files attached to the process's documents, in the order they were archived. */
	public List<WfFile> getDocumentsFromProcess(String processId, String[] fetch) {
		return Archive.run(connection -> {
			try (PreparedStatement statement = connection.prepareStatement(
					"select file_id from host_process_file where process_id = ? order by file_id")) {
				statement.setString(1, processId);
				return Archive.files(connection, statement);
			}
		});
	}

	/** The files of the class whose index values equal all the given ones (index id to value). */
	public List<WfFile> findByIndexes(Map<Long, Object> indexes, Long documentClassId) {
		StringBuilder sql = new StringBuilder("select f.id from host_file f where f.doc_class_id = ?");
		List<Object> parameters = new ArrayList<>();
		parameters.add(documentClassId);
		for (Map.Entry<Long, Object> index : indexes.entrySet()) {
			sql.append(" and exists (select 1 from host_file_index v where v.file_id = f.id and v.index_id = ? and v.value = ?)");
			parameters.add(index.getKey());
			parameters.add(Archive.text(index.getValue()));
		}
		sql.append(" order by f.id");
		return Archive.run(connection -> {
			try (PreparedStatement statement = connection.prepareStatement(sql.toString())) {
				for (int i = 0; i < parameters.size(); i++) {
					statement.setObject(i + 1, parameters.get(i));
				}
				return Archive.files(connection, statement);
			}
		});
	}
}
