/*
 * JPA entity holding one result row per processed message, with getters and setters generated by
 * Lombok. fromOldReport turns an OldReport into a new, unsaved Report, converting the forwarded
 * and deleted flags from strings into Booleans on the way.
 */
package com.valdador.plugin.efaktura.model.report;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * Report after reading and processing email/invoice.
 */
@Entity
@Table(name = "pm_efaktura_report")
@SequenceGenerator(name = "efaktura_report", sequenceName = "pm_efaktura_report_id")
@Getter
@Setter
public class Report implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "efaktura_report")
    private Long id;

    /**
     * Sender of message received by system.
     */
    @Column
    private String supplier;

    @Column(name = "email_id")
    private String emailId;

    @Column(name = "date_of_read")
    private Date dateOfRead;

    /**
     * Status of message received by system.
     */
    @Column
    private String status;

    @Column
    private Boolean forwarded;

    @Column
    private Boolean deleted;

    /**
     * The returned entity has no id, so persisting it assigns one from the sequence.
     * Boolean.parseBoolean gives true only for "true" in any letter case; null, "yes" or "1" all
     * become false, so forwarded and deleted are never null after this conversion.
     */
    public static Report fromOldReport(OldReport oldReport) {
        Report report = new Report();
        report.setSupplier(oldReport.getSupplier());
        report.setEmailId(oldReport.getEmailId());
        report.setDateOfRead(oldReport.getDateOfRead());
        report.setStatus(oldReport.getStatus());
        report.setForwarded(Boolean.parseBoolean(oldReport.getForwarded()));
        report.setDeleted(Boolean.parseBoolean(oldReport.getDeleted()));
        return report;
    }

}
