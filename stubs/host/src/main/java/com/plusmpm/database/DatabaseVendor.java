// Stands in for the workflow host's API (the host itself can't be had): the kinds of database the host runs on.
package com.plusmpm.database;

public enum DatabaseVendor {
	POSTGRESQL, ORACLE, MSSQL
}
