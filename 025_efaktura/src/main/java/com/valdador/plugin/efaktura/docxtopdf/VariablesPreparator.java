/*
 * Prepares a docx4j XML part so template variables can be found in its text. It first runs a
 * DocxTemplateFixer visitor over the part. It then finds every proofErr, bookmarkStart and
 * bookmarkEnd node by XPath and removes each one from its parent's content list. Last, it walks
 * the paragraphs with docx4j's VariablePrepare paragraph visitor. The removals come before that
 * walk, so the paragraph visitor sees runs without these markers between them.
 */
package com.valdador.plugin.efaktura.docxtopdf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.apache.commons.collections.CollectionUtils;
import org.docx4j.TraversalUtil;
import org.docx4j.model.datastorage.migration.VariablePrepare;
import org.docx4j.openpackaging.parts.JaxbXmlPartXPathAware;
import org.docx4j.utils.SingleTraversalUtilVisitorCallback;
import org.docx4j.wml.CTBookmark;
import org.docx4j.wml.CTMarkupRange;
import org.docx4j.wml.ContentAccessor;
import org.docx4j.wml.ProofErr;
import org.jvnet.jaxb2_commons.ppp.Child;
import org.springframework.stereotype.Component;

@Component
public class VariablesPreparator {

	private static final String PROOF_ERR_X_PATH = "//w:proofErr";
	private static final String BOOKMARK_START_X_PATH = "//w:bookmarkStart";
	private static final String BOOKMARK_END_X_PATH = "//w:bookmarkEnd";

	/**
	 * The steps run in a fixed order: fixer visitor, the three XPath removals, then the paragraph
	 * walk; moving the walk earlier would let it see markers that are only removed afterwards.
	 */
	public <T> void prepare(JaxbXmlPartXPathAware<T> element) {
		TraversalUtil.visit(element, new DocxTemplateFixer());
		removeProofErr(element);
		removeBookmarkStart(element);
		removeBookmarkEnd(element);
		walkElementsByParagraph(element);
	}

	private <T> void removeProofErr(JaxbXmlPartXPathAware<T> element) {
		// getNodes gives an empty list when the XPath query throws, so a failed query just means
		// nothing is removed.
		List<Object> nodes = getNodes(element, PROOF_ERR_X_PATH);
		if (CollectionUtils.isNotEmpty(nodes)) {
			for (Object node : nodes) {
				// Only real ProofErr objects are removed; any other kind of node the query returns
				// is skipped.
				if( node instanceof ProofErr ) {
					ProofErr proofErr = (ProofErr) node;
					removeItselfFromParent(proofErr);
				}
			}
		}
	}

	private <T> void removeBookmarkStart(JaxbXmlPartXPathAware<T> element) {
		List<Object> nodes = getNodes(element, BOOKMARK_START_X_PATH);
		if (CollectionUtils.isNotEmpty(nodes)) {
			for (Object node : nodes) {
				if( isBookmarkStartElement(node) ) {
					CTBookmark bookmark = getBookmarkStartElement(node);
					// The parent comes from the unwrapped CTBookmark, but the JAXBElement wrapper
					// itself is removed, because the parent's content list holds the wrapper and
					// not the bare bookmark.
					Object parent = bookmark.getParent();
					removeChildFromParent(parent, node);
				}
			}
		}
	}

	private boolean isBookmarkStartElement(Object element) {
		// A bookmarkStart node is reached as a JAXBElement wrapping a CTBookmark, so both the
		// wrapper and its value are checked before casting.
		return element instanceof JAXBElement && ((JAXBElement) element).getValue() instanceof CTBookmark;
	}

	private CTBookmark getBookmarkStartElement(Object node) {
		JAXBElement<?> jaxbElement = (JAXBElement<?>) node;
		CTBookmark bookmark = (CTBookmark) jaxbElement.getValue();
		return bookmark;
	}

	private <T> void removeBookmarkEnd(JaxbXmlPartXPathAware<T> element) {
		List<Object> nodes = getNodes(element, BOOKMARK_END_X_PATH);
		if (CollectionUtils.isNotEmpty(nodes)) {
			for (Object node : nodes) {
				if( isBookmarkEndElement(node) ) {
					CTMarkupRange bookmark = getBookmarkEndElement(node);
					// As with bookmarkStart, the parent is read from the unwrapped value, while
					// the wrapper node is what gets removed from the parent's content.
					Object parent = bookmark.getParent();
					removeChildFromParent(parent, node);
				}
			}
		}
	}

	private boolean isBookmarkEndElement(Object element) {
		return element instanceof JAXBElement && ((JAXBElement) element).getValue() instanceof CTMarkupRange;
	}

	private CTMarkupRange getBookmarkEndElement(Object node) {
		JAXBElement<?> jaxbElement = (JAXBElement<?>) node;
		CTMarkupRange bookmark = (CTMarkupRange) jaxbElement.getValue();
		return bookmark;
	}

	/**
	 * The false argument asks docx4j not to refresh the XML before querying; any exception from
	 * the query becomes an empty list.
	 */
	private <T> List<Object> getNodes(JaxbXmlPartXPathAware<T> element, String xPath) {
		try {
			return element.getJAXBNodesViaXPath(xPath, false);
		} catch (Exception exception) {
			return new ArrayList<>();
		}
	}

	private boolean removeItselfFromParent(Child child) {
		Object parent = child.getParent();
		return removeChildFromParent(parent, child);
	}

	/**
	 * Only parents that expose a content list can be edited; for any other parent this returns
	 * false and the node stays in the tree.
	 */
	private boolean removeChildFromParent(Object parent, Object child) {
		if (parent instanceof ContentAccessor) {
			ContentAccessor contentAccessor = (ContentAccessor) parent;
			return contentAccessor.getContent().remove(child);
		}
		return false;
	}

	/**
	 * The paragraph visitor runs last, on the part with proof errors and bookmarks already
	 * removed.
	 */
	private <T> void walkElementsByParagraph(JaxbXmlPartXPathAware<T> element) {
		SingleTraversalUtilVisitorCallback paragraphVisitor = new SingleTraversalUtilVisitorCallback(
				new VariablePrepare.TraversalUtilParagraphVisitor());
		paragraphVisitor.walkJAXBElements(element);
	}
}
