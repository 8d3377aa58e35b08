package com.valdador.plugin.efaktura.docxtopdf;

import java.util.List;

import org.docx4j.TraversalUtil;
import org.docx4j.wml.P;
import org.docx4j.wml.R;
import org.docx4j.wml.RPr;

/**
 * Removes what keeps Word from leaving a ${variable} in one run: revision ids on paragraphs and
 * runs, and the language and no-proofing marks Word puts on parts of a word. Runs that differ only
 * in these are then joined by the variable preparation.
 */
public class DocxTemplateFixer extends TraversalUtil.CallbackImpl {

	@Override
	public List<Object> apply(Object object) {
		if (object instanceof P) {
			P paragraph = (P) object;
			paragraph.setRsidR(null);
			paragraph.setRsidRPr(null);
			paragraph.setRsidRDefault(null);
			paragraph.setRsidP(null);
		} else if (object instanceof R) {
			R run = (R) object;
			run.setRsidR(null);
			run.setRsidRPr(null);
			RPr properties = run.getRPr();
			if (properties != null) {
				properties.setLang(null);
				properties.setNoProof(null);
			}
		}
		return null;
	}
}
