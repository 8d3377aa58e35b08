/*
 * JPA entity recording a message already read, keyed by mailbox address and message UID, with
 * Lombok accessors. The pair is unique in the table and is also the only basis of equality.
 * fromOldSeenMail builds an unsaved entity from an OldSeenMail holder.
 */
package com.valdador.plugin.efaktura.model.seenmail;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Information about email that is already read by system.
 */
@Entity
@Table(name = "pm_efaktura_seen_mail", uniqueConstraints = { @UniqueConstraint(columnNames = { "email",
        "message_uid" }) })
@SequenceGenerator(name = "efaktura_seen_mail", sequenceName = "pm_efaktura_seen_mail_id")
@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class SeenMail implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "efaktura_seen_mail")
    private Long id;

    // Only email and messageUid take part in equals and hashCode, matching the table's unique
    // pair, so two instances with the same pair are equal even when their ids differ or one has
    // not been persisted yet.
    @EqualsAndHashCode.Include
    @Column
    private String email;

    @EqualsAndHashCode.Include
    @Column(name = "message_uid")
    private String messageUid;

    @Column(name = "date_of_read")
    private Date dateOfRead;

    @Column(name = "attachment_message_id")
    private String attachmentMessageId;

    // Copies all four fields and leaves id null; persisting a result whose email and messageUid
    // pair already exists breaks the unique constraint.
    public static SeenMail fromOldSeenMail(OldSeenMail oldSeenMail) {
        SeenMail seenMail = new SeenMail();
        seenMail.setEmail(oldSeenMail.getEmail());
        seenMail.setMessageUid(oldSeenMail.getMessageUid());
        seenMail.setDateOfRead(oldSeenMail.getDateOfRead());
        seenMail.setAttachmentMessageId(oldSeenMail.getAttachmentMessageId());
        return seenMail;
    }

}
