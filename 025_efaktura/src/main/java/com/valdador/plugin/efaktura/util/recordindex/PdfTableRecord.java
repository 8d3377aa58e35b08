package com.valdador.plugin.efaktura.util.recordindex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lines of one table record, in reading order. The object is reused: reset clears it.
 */
public class PdfTableRecord implements Iterable<String> {

	private final List<String> lines = new ArrayList<String>();

	public void addLine(String line) {
		lines.add(line);
	}

	public boolean hasLines() {
		return !lines.isEmpty();
	}

	public int size() {
		return lines.size();
	}

	public void reset() {
		lines.clear();
	}

	@Override
	public Iterator<String> iterator() {
		return lines.iterator();
	}
}
