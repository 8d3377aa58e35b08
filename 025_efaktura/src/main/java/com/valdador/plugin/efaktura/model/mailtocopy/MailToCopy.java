/*
 * JPA entity for table pm_efaktura_mail_to_copy that records a mail message by mailbox email
 * address and message UID, together with its MailToCopyType. The email and message_uid pair is
 * unique, so a message of one mailbox is stored once, while one address can have many rows. Ids
 * come from a named database sequence.
 */
package com.valdador.plugin.efaktura.model.mailtocopy;

import com.valdador.plugin.efaktura.util.MailToCopyType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "pm_efaktura_mail_to_copy",
		uniqueConstraints = @UniqueConstraint(columnNames = { "email", "message_uid" }))
@SequenceGenerator(name = "efaktura_mail_to_copy", sequenceName = "pm_efaktura_mail_to_copu_id")
public class MailToCopy implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "efaktura_mail_to_copy")
	private Long id;

	@Column
	private String email;

	@Column(name = "message_uid")
	private String messageUid;

	// Set to UNKNOWN for instances built with new, and stored through the custom Hibernate type
	// named in @Type.
	@Column(name = "mail_type")
	@Type(type = "com.valdador.plugin.efaktura.model.mailtocopy.MailTypeEnum")
	private MailToCopyType mailType = MailToCopyType.UNKNOWN;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMessageUid() {
		return messageUid;
	}

	public void setMessageUid(String messageUid) {
		this.messageUid = messageUid;
	}

	public MailToCopyType getMailType() {
		return mailType;
	}

	public void setMailType(MailToCopyType mailType) {
		this.mailType = mailType;
	}

}
