// Stands in for the workflow host's configuration: each setting is read from a system property of its name,
// else from the environment variable of the same name, else its default.
package com.plusmpm.host;

public class HostSettings {

	public static final String DB_URL = "EFAKTURA_DB_URL";
	public static final String DB_USER = "EFAKTURA_DB_USER";
	public static final String DB_PASSWORD = "EFAKTURA_DB_PASSWORD";
	public static final String HTTP_PORT = "HOST_HTTP_PORT";
	public static final String HTTP_USER = "HOST_HTTP_USER";

	public static String get(String name, String defaultValue) {
		String value = System.getProperty(name);
		if (value == null) {
			value = System.getenv(name);
		}
		return value != null ? value : defaultValue;
	}

	public static String dbUrl() {
		return get(DB_URL, "jdbc:postgresql://127.0.0.1:5432/efaktura");
	}

	public static String dbUser() {
		return get(DB_USER, "efaktura");
	}

	public static String dbPassword() {
		return get(DB_PASSWORD, "efaktura");
	}
}
