package com.valdador.plugin.efaktura.model.template;

import com.valdador.plugin.efaktura.util.TemplatePhraseLocation;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import lombok.Getter;
import lombok.Setter;

/**
 * What selects a template besides its addresses (phrase, where it occurs, priority) and the
 * archive file holding its XML. A fileId of null or -1 means the template has no file yet.
 */
@Embeddable
@Getter
@Setter
public class TemplateDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "name")
    private String name;

    @Column(name = "phrase")
    private String phrase;

    @Column(name = "phrase_location")
    @Enumerated(EnumType.STRING)
    private TemplatePhraseLocation phraseLocation;

    @Column(name = "priority")
    private Integer priority;

    @Column(name = "file_id")
    private Long fileId;

}
