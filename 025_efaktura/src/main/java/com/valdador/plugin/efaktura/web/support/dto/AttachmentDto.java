/*
 * Plain data holder; Lombok's @Data generates getters, setters, equals, hashCode and toString, so
 * adding a field changes all of these.
 */
package com.valdador.plugin.efaktura.web.support.dto;

import lombok.Data;

@Data
public class AttachmentDto {

	private String fromEmail;
	private String detectionType;
	private String detectionValue;
	private String actionType;
	private String actionValue;
	private Long actionId;

	private String text;
	private String icon;
	private Boolean isService;
	private Boolean leaf;

	private String detectionTypeValue;
	private String detectionValueValue;
	private String actionTypeValue;
	private String actionValueValue;
}
