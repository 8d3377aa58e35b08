package com.valdador.plugin.efaktura.model.template;

import lombok.Data;

/**
 * Row of the old pm_plusefaktura_templates table; Template.fromOldTemplate converts it.
 */
@Data
public class OldTemplate {

	private String email;
	private String receivingEmail;
	private String phrase;
	private String phraseLocation;
	private int priority;
	private long fileId;

}
