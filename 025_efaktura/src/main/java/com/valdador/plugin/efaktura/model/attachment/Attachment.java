/*
 * JPA entity for table pm_efaktura_attachment. Each row is a rule that matches a mail sender and a
 * detection type and value, and names an action type and value. The unique constraint allows only
 * one action per sender and detection pair. fromOldAttachment builds an unsaved entity from an
 * OldAttachment, whose fields are all strings, turning the detection and action names into enum
 * values.
 */
package com.valdador.plugin.efaktura.model.attachment;

import com.valdador.plugin.efaktura.util.AttachmentActionType;
import com.valdador.plugin.efaktura.util.AttachmentDetectionType;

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
@Table(name = "pm_efaktura_attachment", uniqueConstraints = { @UniqueConstraint(columnNames = { "email_from", "detection_type", "detection_value" }) })
@SequenceGenerator(name = "efaktura_attachment", sequenceName = "pm_efaktura_attachment_id")
public class Attachment implements Serializable {

    private static final long serialVersionUID = 1L;

    // The id is taken from the database sequence pm_efaktura_attachment_id through the named
    // generator.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "efaktura_attachment")
    private Long id;
    @Column(name = "email_from")
    private String emailFrom;
    @Column(name = "detection_type")
    @Type(type = "com.valdador.plugin.efaktura.model.attachment.DetectionTypeEnum")
    private AttachmentDetectionType detectionType;
    @Column(name = "detection_value")
    private String detectionValue;
    @Column(name = "action_type")
    @Type(type = "com.valdador.plugin.efaktura.model.attachment.ActionTypeEnum")
    private AttachmentActionType actionType;
    @Column(name = "action_value")
    private String actionValue;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmailFrom() {
        return emailFrom;
    }

    public void setEmailFrom(String emailFrom) {
        this.emailFrom = emailFrom;
    }

    public AttachmentDetectionType getDetectionType() {
        return detectionType;
    }

    public void setDetectionType(AttachmentDetectionType detectionType) {
        this.detectionType = detectionType;
    }

    public String getDetectionValue() {
        return detectionValue;
    }

    public void setDetectionValue(String detectionValue) {
        this.detectionValue = detectionValue;
    }

    public AttachmentActionType getActionType() {
        return actionType;
    }

    public void setActionType(AttachmentActionType actionType) {
        this.actionType = actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    // The id is left unset, so saving the result inserts a new row; the two enum fields are
    // resolved by name through getByName.
    public static Attachment fromOldAttachment(OldAttachment oldAttachment) {
        Attachment attachment = new Attachment();
        attachment.setEmailFrom(oldAttachment.getFromEmail());
        attachment.setDetectionType(AttachmentDetectionType.getByName(oldAttachment.getDetectionType()));
        attachment.setDetectionValue(oldAttachment.getDetectionValue());
        attachment.setActionType(AttachmentActionType.getByName(oldAttachment.getActionType()));
        attachment.setActionValue(oldAttachment.getActionValue());
        return attachment;
    }

}
