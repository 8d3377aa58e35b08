// Stands in for the workflow host's API (the host itself can't be had): access to the host's Spring context.
package com.valdador.pwfl.util;

import org.springframework.context.ApplicationContext;

public class SpringContext {

	private static ApplicationContext context;

	public static void setContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> type) {
		return context.getBean(type);
	}
}
