// Stands in for the workflow host's API (the host itself can't be had): the hook the host calls when it starts and stops a plug-in.
package com.valdador.plugin.framework.support;

import com.valdador.plugin.framework.PluginsException;

public interface PluginHook {

	void start() throws PluginsException;

	void stop() throws PluginsException;
}
