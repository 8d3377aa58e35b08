// Stands in for the workflow host's API (the host itself can't be had): the workflow engine's administration (users, process definition packages).
package org.enhydra.shark.api.client.wfservice;

public class AdminInterface {

	private final UserGroupAdministration userGroupAdministration = new UserGroupAdministration();
	private final PackageAdministration packageAdministration = new PackageAdministration();

	public UserGroupAdministration getUserGroupAdministration() {
		return userGroupAdministration;
	}

	public PackageAdministration getPackageAdministration() {
		return packageAdministration;
	}
}
