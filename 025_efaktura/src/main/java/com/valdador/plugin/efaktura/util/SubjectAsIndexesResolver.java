package com.valdador.plugin.efaktura.util;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Reads index values from a message subject built as values separated by a delimiter. The
 * sequence names the index of each value in order, separated by ";"; an empty name skips its
 * value. For example delimiter "_", sequence "Numer faktury;;NIP" and subject "FV1/2020_x_123"
 * give "Numer faktury" = FV1/2020 and "NIP" = 123.
 */
public class SubjectAsIndexesResolver {

	public static Logger log = Logger.getLogger(SubjectAsIndexesResolver.class);

	private final String delimiter;
	private final String sequence;
	private final String subject;
	private final String archiveClass;
	private final AdditionalOptions additionalOptions;

	public SubjectAsIndexesResolver(String delimiter, String sequence, String subject, String archiveClass,
			AdditionalOptions additionalOptions) {
		this.delimiter = delimiter;
		this.sequence = sequence;
		this.subject = subject;
		this.archiveClass = archiveClass;
		this.additionalOptions = additionalOptions;
	}

	/**
	 * Entries "indexId;value"; a name the document class lacks and a value the subject lacks are
	 * left out.
	 */
	public Set<String> resolve() {
		Set<String> indexes = new HashSet<>();
		String[] values = StringUtils.defaultString(subject).split(Pattern.quote(delimiter), -1);
		String[] indexNames = sequence.split(Constants.INDEX_VALUE_EXTERNAL_SEPARATOR, -1);
		for (int i = 0; i < indexNames.length && i < values.length; i++) {
			if (StringUtils.isBlank(indexNames[i]) || StringUtils.isBlank(values[i])) {
				continue;
			}
			String indexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, indexNames[i]);
			if (indexId.equals("-1")) {
				log.warn("Indeks o nazwie " + indexNames[i] + " nie istnieje w klasie dokumentow " + archiveClass
						+ ". Brak mozliwosci przypisania wartosci z tematu wiadomosci skrzynki " + additionalOptions.getMailboxAddress());
				continue;
			}
			indexes.add(indexId + ";" + values[i].trim());
		}
		return indexes;
	}
}
