/*
 * JPA entity for one sender address tied to a Template through the template_id column. It is the
 * owning side of Template's emailsFrom list, and the unique constraint on email_from plus
 * template_id keeps one address from appearing twice under the same template.
 */
package com.valdador.plugin.efaktura.model.template;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Representation of email address from which invoice will be received. For one template, can
 * be many email addresses.
 */
@Entity
@Table(name = "pm_efaktura_email_from", uniqueConstraints = { @UniqueConstraint(columnNames = { "email_from",
        "template_id" }) })
@SequenceGenerator(name = "efaktura_email_from", sequenceName = "pm_efaktura_email_from_id")
@Getter
@Setter
@NoArgsConstructor
public class EmailFrom implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "efaktura_email_from")
    private Long id;

    @Column(name = "email_from")
    private String emailFrom;

    // Lazy, so the Template is loaded only when accessed. Template.addEmailFrom sets this link;
    // since this side owns the join column, leaving it unset saves the row with a null
    // template_id.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "template_id")
    private Template template;

    // Sets only the address; the template has to be attached afterwards, as fromOldTemplate does
    // through addEmailFrom.
    public EmailFrom(String emailFrom) {
        this.emailFrom = emailFrom;
    }

}
