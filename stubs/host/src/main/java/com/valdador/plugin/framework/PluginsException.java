// Stands in for the workflow host's API (the host itself can't be had): the plug-in framework's exception.
package com.valdador.plugin.framework;

public class PluginsException extends Exception {

	private static final long serialVersionUID = 1L;

	public PluginsException(String message) {
		super(message);
	}

	public PluginsException(String message, Throwable cause) {
		super(message, cause);
	}
}
