package com.valdador.plugin.efaktura.web.support.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Outcome of a create, update or delete request with the message shown to the user.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ManagementDto {

	private boolean success;
	private String message;
}
