// Stands in for the workflow host's own database tables: the archive (document classes and their indexes,
// files with their content and index values, files attached to processes, archive events), process data,
// users and process definition packages (XPDL). They are created in the database of HostSettings when missing.
package com.plusmpm.host;

import com.valdador.pwfl.database.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class HostDatabase {

	private static final String[] SCHEMA = {
		"create table if not exists host_doc_class (id bigserial primary key, name varchar(255) not null unique)",
		"create table if not exists host_doc_class_index (id bigserial primary key,"
				+ " doc_class_id bigint not null references host_doc_class(id) on delete cascade,"
				+ " name varchar(255) not null, index_type varchar(32) not null)",
		"create table if not exists host_file (id bigserial primary key,"
				+ " doc_class_id bigint not null references host_doc_class(id), file_name varchar(1024) not null,"
				+ " description varchar(1024), user_name varchar(255), version integer not null,"
				+ " content bytea not null, created timestamp not null)",
		"create table if not exists host_file_index (file_id bigint not null references host_file(id) on delete cascade,"
				+ " index_id bigint not null references host_doc_class_index(id) on delete cascade, value text,"
				+ " primary key (file_id, index_id))",
		"create table if not exists host_process_file (process_id varchar(255) not null,"
				+ " file_id bigint not null references host_file(id) on delete cascade, primary key (process_id, file_id))",
		"create table if not exists host_archive_event (id bigserial primary key, file_id bigint not null,"
				+ " event_type varchar(64) not null, created timestamp not null)",
		"create table if not exists host_process_data (process_type varchar(255) not null, task_type varchar(255) not null,"
				+ " field varchar(255) not null, value text, primary key (process_type, task_type, field))",
		"create table if not exists host_user (username varchar(255) primary key)",
		"create table if not exists host_xpdl_package (id varchar(255) primary key, content bytea not null)",
	};

	public static void createSchema() throws SQLException {
		try (Connection connection = DBUtils.connectToDB(); Statement statement = connection.createStatement()) {
			for (String sql : SCHEMA) {
				statement.execute(sql);
			}
		}
	}
}
