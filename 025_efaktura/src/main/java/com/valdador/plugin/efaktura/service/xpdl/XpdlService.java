package com.valdador.plugin.efaktura.service.xpdl;

/**
 * Hands the module's XPDL process packages to the workflow host.
 */
public interface XpdlService {

	void load();

}
