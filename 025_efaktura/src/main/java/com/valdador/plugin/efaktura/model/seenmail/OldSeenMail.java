/*
 * Lombok @Data holder whose four fields SeenMail.fromOldSeenMail reads into a new entity.
 */
package com.valdador.plugin.efaktura.model.seenmail;

import java.util.Date;

import lombok.Data;

@Data
public class OldSeenMail {

    private String email;

    private String messageUid;

    private Date dateOfRead;

    private String attachmentMessageId;

}
