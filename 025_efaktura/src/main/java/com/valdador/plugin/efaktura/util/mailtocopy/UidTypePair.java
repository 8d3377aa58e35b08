/*
 * Pairs a message UID with its MailToCopyType; Lombok @Data generates accessors and equality.
 */
package com.valdador.plugin.efaktura.util.mailtocopy;

import com.valdador.plugin.efaktura.util.MailToCopyType;

import lombok.Data;

@Data
public class UidTypePair {
	
	private String messageUid;
	private MailToCopyType mailType;

}
