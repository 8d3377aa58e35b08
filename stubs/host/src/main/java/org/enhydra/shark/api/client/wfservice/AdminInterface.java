// Stands in for the workflow host's API (the host itself can't be had): the workflow engine's administration.
package org.enhydra.shark.api.client.wfservice;

public class AdminInterface {

	private final UserGroupAdministration userGroupAdministration = new UserGroupAdministration();

	public UserGroupAdministration getUserGroupAdministration() {
		return userGroupAdministration;
	}
}
