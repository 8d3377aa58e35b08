/*
 * String-only attachment rule from the old module; Lombok @Data generates its accessors.
 */
package com.valdador.plugin.efaktura.model.attachment;

import lombok.Data;

@Data
public class OldAttachment {

    private String fromEmail;
    private String detectionType;
    private String detectionValue;
    private String actionType;
    private String actionValue;

}
