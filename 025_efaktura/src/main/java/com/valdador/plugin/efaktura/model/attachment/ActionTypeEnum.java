/*
 * Binds EnumNameUserType to AttachmentActionType, so renaming a constant breaks the reading of
 * rows that hold the old name.
 */
package com.valdador.plugin.efaktura.model.attachment;

import com.valdador.plugin.efaktura.model.EnumNameUserType;
import com.valdador.plugin.efaktura.util.AttachmentActionType;

/**
 * Stores AttachmentActionType by name.
 */
public class ActionTypeEnum extends EnumNameUserType<AttachmentActionType> {

	public ActionTypeEnum() {
		super(AttachmentActionType.class);
	}
}
