/*
 * Binds EnumNameUserType to MailToCopyType; stored values must stay equal to the constants' names.
 */
package com.valdador.plugin.efaktura.model.mailtocopy;

import com.valdador.plugin.efaktura.model.EnumNameUserType;
import com.valdador.plugin.efaktura.util.MailToCopyType;

/**
 * Stores MailToCopyType by name.
 */
public class MailTypeEnum extends EnumNameUserType<MailToCopyType> {

	public MailTypeEnum() {
		super(MailToCopyType.class);
	}
}
