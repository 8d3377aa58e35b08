/*
 * Binds EnumNameUserType to AttachmentDetectionType; stored text must match a constant name
 * exactly, or reading the row fails.
 */
package com.valdador.plugin.efaktura.model.attachment;

import com.valdador.plugin.efaktura.model.EnumNameUserType;
import com.valdador.plugin.efaktura.util.AttachmentDetectionType;

/**
 * Stores AttachmentDetectionType by name.
 */
public class DetectionTypeEnum extends EnumNameUserType<AttachmentDetectionType> {

	public DetectionTypeEnum() {
		super(AttachmentDetectionType.class);
	}
}
