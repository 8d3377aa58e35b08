// Stands in for the workflow host's API (the host itself can't be had): an INI file, read from and saved to
// its path. Sections [name], lines key=value, comments starting with ; or #. The order of sections, keys and
// comment lines is kept on save.
package com.plusmpm.ini;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class INIFile {

	private final Path path;
	private final List<Section> sections = new ArrayList<>();

	public INIFile(String path) {
		this.path = Paths.get(path);
		Section section = new Section(null);
		sections.add(section);
		if (Files.isRegularFile(this.path)) {
			try {
				String text = new String(Files.readAllBytes(this.path), StandardCharsets.UTF_8);
				if (text.startsWith("\uFEFF")) {
					text = text.substring(1);
				}
				for (String line : text.split("\r?\n")) {
					String trimmed = line.trim();
					if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
						section = new Section(trimmed.substring(1, trimmed.length() - 1).trim());
						sections.add(section);
					} else {
						section.lines.add(line);
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + path, e);
			}
		}
	}

	/** The value of the key in the section (names compared ignoring case), or null. */
	public String getStringProperty(String sectionName, String key) {
		Section section = find(sectionName);
		if (section == null) {
			return null;
		}
		int index = section.indexOf(key);
		return index < 0 ? null : value(section.lines.get(index));
	}

	public void setStringProperty(String sectionName, String key, String value, String comment) {
		Section section = find(sectionName);
		if (section == null) {
			section = new Section(sectionName);
			sections.add(section);
		}
		int index = section.indexOf(key);
		if (index >= 0) {
			section.lines.set(index, key + "=" + value);
		} else {
			int at = section.lines.size();
			while (at > 0 && section.lines.get(at - 1).trim().isEmpty()) {
				at--;
			}
			if (comment != null && !comment.isEmpty()) {
				section.lines.add(at++, ";" + comment);
			}
			section.lines.add(at, key + "=" + value);
		}
	}

	public boolean save() {
		List<String> out = new ArrayList<>();
		for (Section section : sections) {
			if (section.name != null) {
				out.add("[" + section.name + "]");
			}
			out.addAll(section.lines);
		}
		try {
			Files.write(path, out, StandardCharsets.UTF_8);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private Section find(String name) {
		for (Section section : sections) {
			if (section.name != null && section.name.equalsIgnoreCase(name)) {
				return section;
			}
		}
		return null;
	}

	private static String key(String line) {
		String trimmed = line.trim();
		int eq = trimmed.indexOf('=');
		if (trimmed.isEmpty() || trimmed.startsWith(";") || trimmed.startsWith("#") || eq < 0) {
			return null;
		}
		return trimmed.substring(0, eq).trim();
	}

	private static String value(String line) {
		return line.substring(line.indexOf('=') + 1).trim();
	}

	private static class Section {

		final String name;
		final List<String> lines = new ArrayList<>();

		Section(String name) {
			this.name = name;
		}

		int indexOf(String key) {
			for (int i = 0; i < lines.size(); i++) {
				String lineKey = key(lines.get(i));
				if (lineKey != null && lineKey.equalsIgnoreCase(key)) {
					return i;
				}
			}
			return -1;
		}
	}
}
