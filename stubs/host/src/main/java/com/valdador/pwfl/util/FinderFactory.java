// Stands in for the workflow host's API (the host itself can't be had): static access to the host's archive file finder.
package com.valdador.pwfl.util;

import com.valdador.pwfl.archive.FileFinder;

public class FinderFactory {

	public static FileFinder getFileFinder() {
		return SpringContext.getBean(FileFinder.class);
	}
}
