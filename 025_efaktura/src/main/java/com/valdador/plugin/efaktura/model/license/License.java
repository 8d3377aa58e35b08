/*
 * JPA entity for table pm_efaktura_license that records a license file path, the date it was
 * added, its checksum and a notification flag. The path column is unique, so each path has at most
 * one row, and ids come from a named database sequence. fromOldLicense copies an OldLicense into a
 * new unsaved entity.
 */
package com.valdador.plugin.efaktura.model.license;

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

@Entity
@Table(
		name = "pm_efaktura_license",
		uniqueConstraints = @UniqueConstraint(columnNames = { "path" })
)
@SequenceGenerator(name = "efaktura_license", sequenceName = "pm_efaktura_license_id")
public class License implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "efaktura_license")
	private Long id;

	// Length 1024 allows long file paths, and this column carries the table's unique constraint.
	@Column(length = 1024)
	private String path;

	@Column(name = "date_of_addition")
	private Date dateOfAddition;

	@Column
	private String checksum;

	// A boxed Boolean, so an unset value stays null rather than being read as false.
	@Column(name = "notification_limit")
	private Boolean notificationLimit;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Date getDateOfAddition() {
		return dateOfAddition;
	}

	public void setDateOfAddition(Date dateOfAddition) {
		this.dateOfAddition = dateOfAddition;
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public Boolean getNotificationLimit() {
		return notificationLimit;
	}

	public void setNotificationLimit(Boolean notificationLimit) {
		this.notificationLimit = notificationLimit;
	}
	
	// limitNotification in OldLicense maps to notificationLimit here. The id stays null, so
	// persisting the result adds a row, and a path that already exists breaks the unique
	// constraint.
	public static License fromOldLicense(OldLicense oldLicense) {
		final License license = new License();
		license.setPath(oldLicense.getPath());
		license.setDateOfAddition(oldLicense.getDateOfAddition());
		license.setChecksum(oldLicense.getChecksum());
		license.setNotificationLimit(oldLicense.getLimitNotification());
		return license;
	}
}
