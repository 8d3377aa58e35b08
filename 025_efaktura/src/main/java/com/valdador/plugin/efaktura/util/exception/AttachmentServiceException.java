package com.valdador.plugin.efaktura.util.exception;

import com.valdador.plugin.efaktura.model.attachment.Attachment;
import com.valdador.plugin.efaktura.util.AdditionalOptions;

import java.io.File;

import javax.mail.Message;

/**
 * Checked exception that carries the attachment, mail, file and options involved in the failure.
 * No message or cause is passed on, so getMessage() returns null. Every field may be null and can
 * be replaced through the setters.
 */
public class AttachmentServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	private Attachment attachmentService;
	private Message mail;
	private File file;
	private AdditionalOptions additionalOptions;

	public AttachmentServiceException(Attachment attachmentService, Message mail, File file,
			AdditionalOptions additionalOptions) {
		this.attachmentService = attachmentService;
		this.mail = mail;
		this.file = file;
		this.additionalOptions = additionalOptions;
	}

	/**
	 * @return the attachmentService
	 */
	public Attachment getAttachmentService() {
		return attachmentService;
	}

	/**
	 * @param attachmentService the attachmentService to set
	 */
	public void setAttachmentService(Attachment attachmentService) {
		this.attachmentService = attachmentService;
	}

	/**
	 * @return the mail
	 */
	public Message getMail() {
		return mail;
	}

	/**
	 * @param mail the mail to set
	 */
	public void setMail(Message mail) {
		this.mail = mail;
	}

	/**
	 * @return the file
	 */
	public File getFile() {
		return file;
	}

	/**
	 * @param file the file to set
	 */
	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * @return the additionalOptions
	 */
	public AdditionalOptions getAdditionalOptions() {
		return additionalOptions;
	}

	/**
	 * @param additionalOptions the additionalOptions to set
	 */
	public void setAdditionalOptions(AdditionalOptions additionalOptions) {
		this.additionalOptions = additionalOptions;
	}

}
