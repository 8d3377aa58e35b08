package com.valdador.plugin.efaktura.module;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Classes named in the module's configuration (mail analysis and non-invoice attachment hooks),
 * loaded once through the thread's class loader, which sees classes deployed beside the module.
 */
public class ExternalClassRegistry {

	private static final Map<String, Class<?>> CLASSES = new ConcurrentHashMap<>();

	private ExternalClassRegistry() {
	}

	public static Class<?> get(String className) throws ClassNotFoundException {
		Class<?> clazz = CLASSES.get(className);
		if (clazz == null) {
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			clazz = Class.forName(className, true, classLoader != null ? classLoader : ExternalClassRegistry.class.getClassLoader());
			CLASSES.put(className, clazz);
		}
		return clazz;
	}
}
