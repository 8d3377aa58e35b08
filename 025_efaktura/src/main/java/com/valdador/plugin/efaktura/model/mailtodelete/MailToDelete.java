/*
 * JPA entity that records one message, identified by a mailbox address and a message UID, to be
 * removed from that mailbox. The table's unique constraint on email plus message_uid lets each
 * pair be stored only once, so inserting the same pair again fails at the database. The id comes
 * from the pm_efaktura_mail_to_delete_id sequence on persist, and the accessors carry no logic.
 */
package com.valdador.plugin.efaktura.model.mailtodelete;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Represents mail that should be deleted from mailbox.
 */
@Entity
@Table(name = "pm_efaktura_mail_to_delete", uniqueConstraints = { @UniqueConstraint(columnNames = { "email",
        "message_uid" }) })
@SequenceGenerator(name = "efaktura_mail_to_delete", sequenceName = "pm_efaktura_mail_to_delete_id")
public class MailToDelete implements Serializable {

    private static final long serialVersionUID = 1L;

    // Stays null until the entity is persisted; the efaktura_mail_to_delete generator declared on
    // the class then draws it from the sequence.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "efaktura_mail_to_delete")
    private Long id;

    @Column
    private String email;

    @Column(name = "message_uid")
    private String messageUid;

    /**
     * Get id.
     *
     * @return
     */
    public Long getId() {
        return id;
    }

    /**
     * Set id.
     *
     * @param id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Get email.
     *
     * @return
     */
    public String getEmail() {
        return email;
    }

    /**
     * Set email.
     *
     * @param email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Get messageUid.
     *
     * @return
     */
    public String getMessageUid() {
        return messageUid;
    }

    /**
     * Set messageUid.
     *
     * @param messageUid
     */
    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

}
