/*
 * Plain holder whose accessors, equals, hashCode and toString come from Lombok's @Data, so callers
 * read each setting through a getter named after its field. Every setting is text. The switches
 * the shown code checks (DetectForwarding, UseSequenceAsMessageIdGenerator,
 * IndexesMappingException, SubjectAsIndexesForNonInvoiceAttachment) count as on only when equal to
 * TRUE ignoring case, and any other value, null included, is off. Fields named ...ToIndexFor...
 * hold index names, which PlusEFakturaTools turns into ids of the target document class, logging
 * and skipping a name the class lacks.
 */
package com.valdador.plugin.efaktura.util;

import javax.mail.Folder;
import javax.mail.Store;

import lombok.Data;

/**
 * Settings of one mailbox run, read from the module's INI file by Mailbox.checkMailbox, plus the
 * state of the run (open store and folder, current message id, last attachment flag).
 */
@Data
public class AdditionalOptions {

	private String acceptableExts;
	private String addFileAsNewVerForAttachment;
	private String addFileAsNewVerForMail;
	private String administrationUserLogin;
	private String attachmentNameToIndexForAttachment;
	private String ccToIndexForAttachment;
	private String ccToIndexForMail;
	private String ccToIndexForMailAsPdf;
	private String ccToIndexForNonInvoiceAttachment;
	private String checkOnlyUnseenMessage;
	private String checkSupplier;
	private String classNameWithPackage;
	private String contentToIndexForAttachment;
	private String contentToIndexForMail;
	private String contentToIndexForNonInvoiceAttachment;
	private String copyMessagesTo;
	private String copyUnprocessedMessagesTo;
	private String copyUnsupportedMessagesTo;
	/**
	 * handleAttachmentService writes this value to the message id index of a non-invoice
	 * attachment.
	 */
	private String currentMessageId;
	private String dateToIndexForAttachment;
	private String dateToIndexForMail;
	private String dateToIndexForNonInvoiceAttachment;
	private String debugOutput;
	private String deleteByTrashFolder;
	private String deleteMessagesAfterRead;
	private String deleteTemporaryFile;
	private String deleteUnprocessedMessages;
	/**
	 * TRUE makes getFrom take the sender from the first From: or Od: line of a forwarded message
	 * instead of the message's own sender.
	 */
	private String detectForwarding;
	private String differentDocClasses;
	private String dirPathForTempFile;
	private String docClassName;
	private String emailToIndexForAttachment;
	private String emailToIndexForMail;
	private String emailToIndexForMailAsPdf;
	private String emailToIndexForNonInvoiceAttachment;
	private String extensionToIndexForAttachment;
	private String extensionToIndexForMail;
	private String extensionToIndexForNonInvoiceAttachment;
	private String fileNameToIndexForMail;
	private String forwardEmail;
	private String forwardUnprocessedMessagesTo;
	private String ignoredExts;
	/**
	 * TRUE makes PlusEFakturaTools.handleException throw, so runEngine drops the whole result at
	 * the first index it cannot read.
	 */
	private String indexesMappingException;
	private String mailAsPdfDocxToPdfConverterType;
	private String mailAsPdfTemplatePath;
	private String mailboxAddress;
	private String mailboxToIndexForAttachment;
	private String mailboxToIndexForMail;
	private String mailboxToIndexForMailAsPdf;
	private String mailboxToIndexForNonInvoiceAttachment;
	private String messageIdToIndexForAttachment;
	private String messageIdToIndexForMail;
	private String messageIdToIndexForMailAsPdf;
	private String messageIdToIndexForNonInvoiceAttachment;
	private String nonInvoiceAttachmentNameToIndexForAttachment;
	private String nonInvoiceAttachmentProcessorClass;
	private String subjectAsIndexesDelimiterForAttachment;
	private String subjectAsIndexesDelimiterForMail;
	private String subjectAsIndexesDelimiterForMailAsPdf;
	private String subjectAsIndexesDelimiterForNonInvoiceAttachment;
	private String subjectAsIndexesForAttachment;
	private String subjectAsIndexesForMail;
	private String subjectAsIndexesForMailAsPdf;
	/**
	 * This switch acts only together with a non-blank delimiter and sequence of the same group.
	 */
	private String subjectAsIndexesForNonInvoiceAttachment;
	private String subjectAsIndexesSequenceForAttachment;
	private String subjectAsIndexesSequenceForMail;
	private String subjectAsIndexesSequenceForMailAsPdf;
	private String subjectAsIndexesSequenceForNonInvoiceAttachment;
	private String subjectToIndexForAttachment;
	private String subjectToIndexForMail;
	private String subjectToIndexForNonInvoiceAttachment;
	private String swapEmailsForTemplateRetrieval;
	/**
	 * TRUE draws the id from a database sequence; on a database error the Message-ID header is
	 * used instead, then random text.
	 */
	private String useSequenceAsMessageIdGenerator;

	private Store store;
	private Folder folder;
	private boolean lastAttachmentInMail;

}
