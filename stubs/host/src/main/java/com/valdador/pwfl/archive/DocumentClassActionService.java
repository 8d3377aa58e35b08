// Stands in for the workflow host's API (the host itself can't be had): runs the archive actions of a document class on a document event.
// The stand-in's only action is the host's event log: each event is recorded in host_archive_event.
package com.valdador.pwfl.archive;

import java.sql.PreparedStatement;
import java.sql.Timestamp;

public class DocumentClassActionService {

	public void executeArchiveActions(WfDocument document, String eventType) {
		Archive.run(connection -> {
			try (PreparedStatement statement = connection.prepareStatement(
					"insert into host_archive_event (file_id, event_type, created) values (?, ?, ?)")) {
				statement.setLong(1, document.getFile().getId());
				statement.setString(2, eventType);
				statement.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
				statement.executeUpdate();
			}
			return null;
		});
	}
}
