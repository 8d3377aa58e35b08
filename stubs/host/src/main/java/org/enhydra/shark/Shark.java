// Stands in for the workflow host's API (the host itself can't be had): the workflow engine's entry point.
package org.enhydra.shark;

import org.enhydra.shark.api.client.wfservice.AdminInterface;

public class Shark {

	private static final Shark INSTANCE = new Shark();

	private final AdminInterface adminInterface = new AdminInterface();

	public static Shark getInstance() {
		return INSTANCE;
	}

	public AdminInterface getAdminInterface() {
		return adminInterface;
	}
}
