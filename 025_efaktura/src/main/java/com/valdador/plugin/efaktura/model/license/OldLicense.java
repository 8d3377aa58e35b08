/*
 * Lombok @Data holder whose four fields License.fromOldLicense copies into the entity.
 */
package com.valdador.plugin.efaktura.model.license;

import java.util.Date;

import lombok.Data;

@Data
public class OldLicense {

	private String path;
	private Date dateOfAddition;
	
	private String checksum; 
	
	private Boolean limitNotification;

}
