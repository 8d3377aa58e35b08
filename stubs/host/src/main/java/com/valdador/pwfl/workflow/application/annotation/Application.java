// Stands in for the workflow host's API (the host itself can't be had): marks a workflow application. It is a Spring component, so the plug-in's
// component scan registers it and the host finds it by its definition's id.
package com.valdador.pwfl.workflow.application.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Component
public @interface Application {
}
