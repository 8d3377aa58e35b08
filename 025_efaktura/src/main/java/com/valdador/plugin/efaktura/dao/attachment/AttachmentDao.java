/*
 * Declares the attachment-rule lookups on the editable DAO base: by sender, by sender plus
 * detection settings, and a read of every legacy row.
 */
package com.valdador.plugin.efaktura.dao.attachment;

import com.valdador.plugin.efaktura.dao.EfakturaEditableDao;
import com.valdador.plugin.efaktura.model.attachment.Attachment;
import com.valdador.plugin.efaktura.model.attachment.OldAttachment;

import java.util.List;
import java.util.Optional;

public interface AttachmentDao extends EfakturaEditableDao<Attachment, Long> {

    List<Attachment> findAllByFromEmail(String fromEmail);

    Optional<Attachment> findByParameters(String fromEmail, String detectionType, String detectionValue);

    List<OldAttachment> findAllOldAttachments();
}
