/*
 * Turns an email part's body into XHTML in three steps, which extract runs in order. First the raw
 * bytes are decoded as UTF-8. Next, the attributes of each font tag are copied as CSS declarations
 * into the style of its nearest enclosing paragraph, and a new paragraph is wrapped around the tag
 * if there is none. Last, jsoup's re-serialized document is passed through JTidy with XHTML
 * output. No state is kept between calls: each call builds its own jsoup document and Tidy
 * instance.
 */
package com.valdador.plugin.efaktura.util.emailtopdf;

import com.valdador.plugin.efaktura.util.AdditionalOptions;
import com.valdador.plugin.efaktura.util.Workaround;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.w3c.tidy.Configuration;
import org.w3c.tidy.Tidy;

public class HtmlPartExtractorImpl implements HtmlPartExtractor {

	private static final String FONT_TAG = "font";
	private static final String PARAGRAPH_TAG = "p";
	private static final String STYLE_ATTRIBUTE_NAME = "style";

	@Override
	public String extract(EmailPart part, AdditionalOptions additionalOptions) throws IOException {
		String html = getRawHtml(part, additionalOptions);
		html = convertStyles(html);
		html = tidy(html);

		return html;
	}

	/**
	 * Reads the whole part stream. If reading throws ArrayIndexOutOfBoundsException, the folder
	 * from the options is passed to Workaround and the read is tried once more; a second failure
	 * propagates to the caller. The bytes are decoded as UTF-8 whatever charset the part declares.
	 */
	private String getRawHtml(EmailPart part, AdditionalOptions additionalOptions) throws IOException {
		byte[] bytes = null;

		try {
		  bytes = IOUtils.toByteArray(part.getInputStream());
		} catch (ArrayIndexOutOfBoundsException exception) {
			Workaround.imapMessageNumberOutOfBounds(additionalOptions.getFolder());
			bytes = IOUtils.toByteArray(part.getInputStream());
		}

		return new String(bytes, "UTF-8");
	}

	private String convertStyles(String html) {
		Document document = Jsoup.parse(html);
		Iterator<Element> fontTags = document.getElementsByTag(FONT_TAG).iterator();

		while (fontTags.hasNext()) {
			Element fontTag = fontTags.next();
			// Nested font tags can share one paragraph, and each adds its declarations to that
			// paragraph's style. For example, <font color="red" size="2"> inside a <p> gives the p
			// the style "color: red;size: 2;".
			Element parent = getOrCreateParent(fontTag, PARAGRAPH_TAG);
			rewriteElementStyleAttribute(fontTag, parent);
		}

		return document.html();
	}

	/**
	 * Walks the ancestors from the nearest outward and returns the first whose tag matches,
	 * ignoring case. Only when none matches is the element wrapped in a new empty element of that
	 * tag, and that wrapper is then its parent.
	 */
	private Element getOrCreateParent(Element element, String tagName) {
		Iterator<Element> parents = element.parents().iterator();

		while (parents.hasNext()) {
			Element parent = parents.next();
			if (StringUtils.equalsIgnoreCase(parent.tagName(), tagName)) {
				return parent;
			}
		}

		// For "p" this yields "<p></p>".
		String newElementHtml = buildNewElementHtml(tagName);
		element.wrap(newElementHtml);
		return element.parent();
	}

	private String buildNewElementHtml(String tagName) {
		StringBuilder html = new StringBuilder();

		html.append("<");
		html.append(tagName);
		html.append(">");
		html.append("</");
		html.append(tagName);
		html.append(">");

		return html.toString();
	}

	/**
	 * Every attribute of the source becomes a declaration, with no filtering by name. Declarations
	 * are joined with no separator because each one already ends with ";".
	 */
	private void rewriteElementStyleAttribute(Element from, Element to) {
		List<String> style = new ArrayList<String>();
		Iterator<Attribute> attributes = from.attributes().iterator();

		while (attributes.hasNext()) {
			Attribute attribute = attributes.next();
			style.add(buildStyleProperty(attribute));
		}

		setElementAttribute(to, STYLE_ATTRIBUTE_NAME, StringUtils.join(style, ""));
	}

	private String buildStyleProperty(Attribute attribute) {
		StringBuilder property = new StringBuilder();

		property.append(attribute.getKey());
		property.append(": ");
		property.append(attribute.getValue());
		property.append(";");

		return property.toString();
	}

	/**
	 * A blank existing style (empty or whitespace) is replaced. Otherwise the new declarations are
	 * appended after a space, so "margin: 0;" plus "color: red;" becomes "margin: 0; color: red;".
	 */
	private void setElementAttribute(Element element, String attributeName, String attributeValue) {
		String initialStyle = element.attr(attributeName);

		if (StringUtils.isBlank(initialStyle)) {
			element.attr(attributeName, attributeValue);
		} else {
			element.attr(attributeName, buildAttributeValue(initialStyle, attributeValue));
		}
	}

	private String buildAttributeValue(String initialValue, String newValue) {
		StringBuilder value = new StringBuilder();

		value.append(initialValue);
		value.append(" ");
		value.append(newValue);

		return value.toString();
	}

	/**
	 * Tidy reads a UTF-8 stream of the string and writes to memory, and the output is decoded as
	 * UTF-8 to match the encoding set in buildTidy. The input stream is closed quietly in finally,
	 * even when parse throws.
	 */
	private String tidy(String html) throws IOException {
		InputStream inputStream = null;

		try {
			inputStream = IOUtils.toInputStream(html, "UTF-8");
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

			Tidy tidy = buildTidy();
			tidy.parse(inputStream, outputStream);
			byte[] bytes = outputStream.toByteArray();

			return new String(bytes, Charset.forName("UTF-8"));
		} finally {
			IOUtils.closeQuietly(inputStream);
		}
	}

	private Tidy buildTidy() {
		Tidy tidy = new Tidy();
		tidy.setXHTML(true);
		tidy.setShowWarnings(false);
		tidy.setCharEncoding(Configuration.UTF8);

		tidy.setConfigurationFromProps(buildTidyProperties());

		return tidy;
	}

	private Properties buildTidyProperties() {
		Properties properties = new Properties();

		// Tags unknown to Tidy, declared as block-level so that they are kept
		properties.setProperty("new-blocklevel-tags", "article aside bdi details dialog figcaption figure footer header "
				+ "hgroup main mark menuitem meter nav progress rp "
				+ "rt ruby section summary time wbr o:p");

		return properties;
	}

}
