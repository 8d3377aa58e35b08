// Stands in for the workflow host's API (the host itself can't be had): SQL that differs between databases, here for PostgreSQL (the
// host's database). The queries are handed back as text to run, so the names are checked to be plain identifiers.
package com.plusmpm.database.dbspecific;

public abstract class NativeDatabase {

	private static final NativeDatabase POSTGRESQL = new NativeDatabase() {

		@Override
		public String getSequenceExistsQuery(String sequenceName) {
			return "select relname from pg_class where relkind = 'S' and relname = '" + identifier(sequenceName).toLowerCase() + "'";
		}

		@Override
		public String getCreateSequenceQuery(String sequenceName, long start, long increment) {
			return "create sequence " + identifier(sequenceName) + " start with " + start + " increment by " + increment;
		}
	};

	public static NativeDatabase getImplementation() {
		return POSTGRESQL;
	}

	/** A query that returns a row when the sequence exists and none when it doesn't. */
	public abstract String getSequenceExistsQuery(String sequenceName);

	public abstract String getCreateSequenceQuery(String sequenceName, long start, long increment);

	private static String identifier(String name) {
		if (!name.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			throw new IllegalArgumentException("Not a sequence name: " + name);
		}
		return name;
	}
}
