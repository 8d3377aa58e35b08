/*
 * JPA entity tying a set of sender addresses and one receiving address to an embedded
 * TemplateDefinition. The emailsFrom list is the inverse side of EmailFrom.template, so each entry
 * must point back to this template; addEmailFrom keeps both sides in step and setEmailsFrom routes
 * through it. fromOldTemplate converts an OldTemplate into a new, unsaved Template with a single
 * sender.
 */
package com.valdador.plugin.efaktura.model.template;

import com.valdador.plugin.efaktura.util.TemplatePhraseLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.apache.commons.collections.CollectionUtils;

/**
 * Representation of additional data for invoice from specific sender, and/or specific filename or
 * content of this invoice.
 */
@Entity
@Table(name = "pm_efaktura_template", uniqueConstraints = { @UniqueConstraint(columnNames = { "name" }) })
@SequenceGenerator(name = "efaktura_template", sequenceName = "pm_efaktura_template_id")
public class Template implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "efaktura_template")
    private Long id;

    // Cascade ALL with orphanRemoval means saving or deleting a template saves or deletes its
    // EmailFrom rows, and an entry removed from this list is deleted on flush. The list starts
    // empty rather than null, so adding to it is always possible.
    @OneToMany(mappedBy = "template", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<EmailFrom> emailsFrom = new ArrayList<EmailFrom>();

    @Column(name = "email_to")
    private String emailTo;

    @Embedded
    private TemplateDefinition templateDefinition;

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
     * Get emailsFrom.
     *
     * @return
     */
    public List<EmailFrom> getEmailsFrom() {
        return emailsFrom;
    }

    /**
     * Set emailsFrom.
     *
     * @param emailsFrom
     */
    public void setEmailsFrom(List<EmailFrom> emailsFrom) {
        // Appends rather than replaces: a template holding A that is given [B, C] ends with [A, B,
        // C], with B and C pointing back here. A null or empty argument leaves the list unchanged.
        if (CollectionUtils.isNotEmpty(emailsFrom)) {
            emailsFrom.forEach(this::addEmailFrom);
        }
    }

    /**
     * Get emailTo.
     *
     * @return
     */
    public String getEmailTo() {
        return emailTo;
    }

    /**
     * Set emailTo.
     *
     * @param emailTo
     */
    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    /**
     * Get templateDefinition.
     *
     * @return
     */
    public TemplateDefinition getTemplateDefinition() {
        return templateDefinition;
    }

    /**
     * Set templateDefinition.
     *
     * @param templateDefinition
     */
    public void setTemplateDefinition(TemplateDefinition templateDefinition) {
        this.templateDefinition = templateDefinition;
    }

    // Both steps are needed: the list entry drives the cascaded save, and setTemplate fills
    // template_id on the owning side.
    public void addEmailFrom(EmailFrom emailFrom) {
        getEmailsFrom().add(emailFrom);
        emailFrom.setTemplate(this);
    }

    public static Template fromOldTemplate(OldTemplate oldTemplate) {
        TemplateDefinition templateDefinition = new TemplateDefinition();
        // OldTemplate supplies no name, so one is generated from System.nanoTime(); the table's
        // unique constraint on name needs each converted template to get a distinct value.
        templateDefinition.setName("template_" + System.nanoTime());
        templateDefinition.setPhrase(oldTemplate.getPhrase());
        // The old template keeps its phrase location as a description string, turned into a
        // TemplatePhraseLocation by getByDescription.
        templateDefinition.setPhraseLocation(TemplatePhraseLocation.getByDescription(oldTemplate.getPhraseLocation()));
        templateDefinition.setPriority(oldTemplate.getPriority());
        templateDefinition.setFileId(oldTemplate.getFileId());
        Template template = new Template();
        template.setEmailTo(oldTemplate.getReceivingEmail());
        template.setTemplateDefinition(templateDefinition);
        // The single old sender address becomes the only EmailFrom, linked back to this template
        // through addEmailFrom.
        template.addEmailFrom(new EmailFrom(oldTemplate.getEmail()));
        return template;
    }

}
