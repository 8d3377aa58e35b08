/*
 * Collects the outcome of adding messages: document ids, a translated status text, unmapped index
 * names, an unmapped flag and a count of non-invoices. The constructor starts each field empty,
 * false or zero. setMsgStatus stores the translated text and sets the flag only for
 * INDEX_MAPPING_EXCEPTION, resetting it for any other status.
 */
package com.valdador.plugin.efaktura.util;

import java.util.ArrayList;
import java.util.List;

public class AddResult {

	private List<String> docIds;
	private String msgStatus;
	private List<String> unmappedIndexes;
	private boolean isUnmapped;
	private int nonInvoices;

	public AddResult() {

		docIds = new ArrayList<>();
		msgStatus = "";
		unmappedIndexes = new ArrayList<>();
		isUnmapped = false;
		nonInvoices = 0;
	}

	public List<String> getDocIds() {
		return docIds;
	}

	public void addDocId(String docId) {
		this.docIds.add(docId);
	}

	public String getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(MsgStatus msgStatus) {
		this.msgStatus = PlusEFakturaTools.getMsgStatusTranslation(msgStatus);
		if (msgStatus.equals(MsgStatus.INDEX_MAPPING_EXCEPTION)) {
			isUnmapped = true;
		} else {
			isUnmapped = false;
		}
	}

	/**
	 * Only the text is emptied; isUnmapped keeps whatever the last setMsgStatus call left there.
	 */
	public void clearMsgStatus() {
		this.msgStatus = "";
	}

	public List<String> getUnmappedIndexes() {
		return unmappedIndexes;
	}

	public void addUnmappedIndex(String unmappedIndex) {
		this.unmappedIndexes.add(unmappedIndex);
	}

	public boolean isUnmapped() {
		return isUnmapped;
	}

	public int getNonInvoices() {
		return nonInvoices;
	}

	public void incrementNonIncoives() {
		this.nonInvoices++;
	}

}
