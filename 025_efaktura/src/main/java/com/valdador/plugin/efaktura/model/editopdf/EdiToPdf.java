/*
 * JPA entity for table pm_efaktura_edi_to_pdf that stores, per sender email address, an EDI type,
 * a template path, a DOCX-to-PDF converter type string and a file name. Ids come from a named
 * database sequence, and the unique constraint allows at most one row per email_from value. The
 * static factory builds an unsaved instance from the plain OldEdiToPdf holder and turns its string
 * EDI type into an EdiType value.
 */
package com.valdador.plugin.efaktura.model.editopdf;

import com.valdador.plugin.efaktura.util.EdiType;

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
@Table(
		name = "pm_efaktura_edi_to_pdf",
		uniqueConstraints = @UniqueConstraint(columnNames = { "email_from" })
)
@SequenceGenerator(name = "efaktura_edi_to_pdf", sequenceName = "pm_efaktura_edi_to_pdf_id")
public class EdiToPdf implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "efaktura_edi_to_pdf")
	private Long id;
	
	// Unique across the table, so flushing a second entity with an existing sender address breaks
	// the constraint.
	@Column(name = "email_from")
	private String emailFrom;
	
	// Read and written through the custom Hibernate type named in @Type, so that class sets the
	// column format.
	@Column(name = "edi_type")
	@Type(type = "com.valdador.plugin.efaktura.model.editopdf.EdiTypeEnum")
	private EdiType ediType;
	
	// Length 1024 allows paths longer than the JPA default of 255 that the other string columns
	// use.
	@Column(name = "template_path", length = 1024)
	private String templatePath;
	
	@Column(name = "docx_to_pdf_converter_type")
	private String docxToPdfConverterType;	
	
	@Column(name = "file_name")
	private String fileName;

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

	public EdiType getEdiType() {
		return ediType;
	}

	public void setEdiType(EdiType ediType) {
		this.ediType = ediType;
	}

	public String getTemplatePath() {
		return templatePath;
	}

	public void setTemplatePath(String templatePath) {
		this.templatePath = templatePath;
	}

	public String getDocxToPdfConverterType() {
		return docxToPdfConverterType;
	}

	public void setDocxToPdfConverterType(String docxToPdfConverterType) {
		this.docxToPdfConverterType = docxToPdfConverterType;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	// The id stays null, so persisting the result inserts a new row. fromEmail maps to emailFrom,
	// and the EDI type string is resolved by EdiType.getByName.
	public static EdiToPdf fromOldEdiToPdf(OldEdiToPdf oldEdiToPdf) {
		final EdiToPdf ediToPdf = new EdiToPdf();
		ediToPdf.setEmailFrom(oldEdiToPdf.getFromEmail());
		ediToPdf.setEdiType(EdiType.getByName(oldEdiToPdf.getEdiType()));
		ediToPdf.setTemplatePath(oldEdiToPdf.getTemplatePath());
		ediToPdf.setDocxToPdfConverterType(oldEdiToPdf.getDocxToPdfConverterType());
		ediToPdf.setFileName(oldEdiToPdf.getFileName());
		return ediToPdf;		
	}
}
