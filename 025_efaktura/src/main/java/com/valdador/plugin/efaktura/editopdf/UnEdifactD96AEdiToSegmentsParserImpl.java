/*
 * Parses UN/EDIFACT D96A text into Segments. The stream is read as UTF-8 and line breaks are
 * stripped. Escaped separators are hidden behind placeholder tokens, and the text is split into
 * segments on the apostrophe. Each segment is split on + and : into one flat list of trimmed
 * values, with the escaped characters restored. The first value is the label, and the rest form a
 * Record. The record is filed under the current section, which starts at HEADER and moves to
 * DETAILS on LIN or UNS+D, and to SUMMARY on UNS+S.
 */
package com.valdador.plugin.efaktura.editopdf;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;

@Component("unEdifactD96AEdiToSegmentsParser")
public class UnEdifactD96AEdiToSegmentsParserImpl implements EdiToSegmentsParser {

	public static Logger log = Logger.getLogger(UnEdifactD96AEdiToSegmentsParserImpl.class);

	/**
	 * In EDIFACT a "?" before a separator makes that separator a literal character.
	 */
	private static final String RELEASE_CHARACTER = "?";
	private static final String SEGMENT_TERMINATOR = "\'";
	private static final String SEGMENT_TAG = "+";
	private static final String COMPONENT_SEPARATOR = ":";

	/**
	 * Placeholder tokens stand in for escaped separators while splitting and are turned back by
	 * formatComponent; they must not occur in real input.
	 */
	private static final String SEGMENT_TERMINATOR_SUBSTITUTION = "@SEGMENT_TERMINATOR@";
	private static final String SEGMENT_TAG_SUBSTITUTION = "@SEGMENT_TAG@";
	private static final String COMPONENT_SEPARATOR_SUBSTITUTION = "@COMPONENT_SEPARATOR@";
	
	private static final int FIRST_ELEMENT = 0;

	private static final String LIN_LABEL = "LIN";
	private static final String HEADER_DETAILS_SECTION_SEPARATOR = "D";
	private static final String UNS_LABEL = "UNS";
	private static final String DETAILS_SUMMARY_SECTION_SEPARATOR = "S";
	private static final int SECOND_ELEMENT = 1;

	@Override
	public Segments parse(InputStream ediFileInputStream) {
		Segments segments = new Segments();
		// The section carries over from one segment to the next until a LIN or UNS segment changes
		// it.
		SectionName sectionName = SectionName.HEADER;
		List<String> segmentLines = readLines(ediFileInputStream);
		if (CollectionUtils.isNotEmpty(segmentLines)) {
			for (String segmentLine : segmentLines) {
				List<String> values = readValues(segmentLine);
				String label = getLabel(values);
				// The section is updated before the record is added, so the LIN or UNS segment
				// that opens a section is stored in that new section.
				sectionName = getSectionName(label, values, sectionName);
				Record record = buildRecord(values);
				segments.addRecord(sectionName, label, record);
			}
		}
		return segments;
	}
	
	private List<String> readLines(InputStream ediFileInputStream) {
		try {
			String text = IOUtils.toString(ediFileInputStream, "UTF-8");
			// CR and LF are removed so that line breaks between segments do not become part of any
			// value.
			text = StringUtils.remove(text, "\r");
			text = StringUtils.remove(text, "\n");
			// Escapes are replaced before any split, e.g. "NAD+BY+A?+B'" becomes
			// "NAD+BY+A@SEGMENT_TAG@B", which splits into "NAD", "BY", "A@SEGMENT_TAG@B" and is
			// restored to "A+B".
			text = StringUtils.replace(text, buildRelaseSeparatorPart(SEGMENT_TERMINATOR), SEGMENT_TERMINATOR_SUBSTITUTION);
			text = StringUtils.replace(text, buildRelaseSeparatorPart(SEGMENT_TAG), SEGMENT_TAG_SUBSTITUTION);
			text = StringUtils.replace(text, buildRelaseSeparatorPart(COMPONENT_SEPARATOR), COMPONENT_SEPARATOR_SUBSTITUTION);
			// The split limit of -1 keeps trailing empty strings, so text ending with an
			// apostrophe yields a last empty line, which becomes a record with label "".
			return readFragments(text, SEGMENT_TERMINATOR);
		} catch (IOException exception) {
			// On a read failure the error is logged and an empty list is returned, so parse
			// returns empty Segments.
			log.error(exception.getMessage(), exception);
			return new ArrayList<>();
		}
	}
	
	private String buildRelaseSeparatorPart(String separator) {
		StringBuilder part = new StringBuilder();
		part.append(RELEASE_CHARACTER);
		part.append(separator);
		return part.toString();
	}

	private List<String> readFragments(String text, String separator) {
		String regex = buildFragmentRegex(separator);
		String[] fragments = text.split(regex, -1);
		return Arrays.asList(fragments);
	}
	
	/**
	 * Putting the separator in square brackets makes it a regex character class, so "+" matches
	 * literally instead of acting as a quantifier.
	 */
	private String buildFragmentRegex(String separator) {
		StringBuilder regex = new StringBuilder();
		regex.append("[");
		regex.append(separator);
		regex.append("]");
		return regex.toString();
	}

	/**
	 * Data elements and their components are flattened into one list, e.g. "QTY+47:10" gives
	 * ["QTY", "47", "10"], so component grouping is not kept.
	 */
	private List<String> readValues(String segmentLine) {
		List<String> values = new ArrayList<>();
		List<String> segments = readFragments(segmentLine, SEGMENT_TAG);
		if (CollectionUtils.isNotEmpty(segments)) {
			for (String segment : segments) {
				List<String> components = readFragments(segment, COMPONENT_SEPARATOR);
				if (CollectionUtils.isNotEmpty(components)) {
					for (String component : components) {
						values.add(formatComponent(component));
					}
				}
			}
		}
		return values;
	}

	private String formatComponent(String component) {
		component = StringUtils.replace(component, SEGMENT_TERMINATOR_SUBSTITUTION, SEGMENT_TERMINATOR);
		component = StringUtils.replace(component, SEGMENT_TAG_SUBSTITUTION, SEGMENT_TAG);
		component = StringUtils.replace(component, COMPONENT_SEPARATOR_SUBSTITUTION, COMPONENT_SEPARATOR);
		// Values are trimmed after the placeholders are restored.
		return StringUtils.trim(component);
	}

	private String getLabel(List<String> values) {
		if (CollectionUtils.isNotEmpty(values)) {
			return values.get(FIRST_ELEMENT);
		}
		// An empty label is returned when there are no values, so the segment is still filed under
		// "".
		return "";
	}

	private SectionName getSectionName(String label, List<String> values, SectionName previousSectionName) {
		if (isDetailsSectionStart(label, values)) {
			return SectionName.DETAILS;
		} else if (isSummarySectionStart(label, values)) {
			return SectionName.SUMMARY;
		}
		return previousSectionName;
	}

	private boolean isDetailsSectionStart(String label, List<String> values) {
		// A LIN segment also starts the details section, even when no UNS+D came before it.
		return isUNSSectionWithValue(label, values, HEADER_DETAILS_SECTION_SEPARATOR) || StringUtils.equals(label, LIN_LABEL);
	}

	private boolean isSummarySectionStart(String label, List<String> values) {
		return isUNSSectionWithValue(label, values, DETAILS_SUMMARY_SECTION_SEPARATOR);
	}

	private boolean isUNSSectionWithValue(String label, List<String> values, String value) {
		// The size check guards the read of the second value, e.g. a bare "UNS" segment does not
		// match.
		return StringUtils.equals(label, UNS_LABEL) && CollectionUtils.size(values) >= 2 && StringUtils.equals(values.get(SECOND_ELEMENT), value);
	}

	private Record buildRecord(List<String> values) {
		Record record = new Record();
		if (CollectionUtils.isNotEmpty(values)) {
			// The loop starts at index 1 because index 0 is the label, which is passed separately
			// to addRecord.
			for (int i = 1; i < CollectionUtils.size(values); i++) {
				String value = values.get(i);
				record.addValue(value);
			}
		}
		return record;
	}
}
