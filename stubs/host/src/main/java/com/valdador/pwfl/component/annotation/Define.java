// Stands in for the workflow host's API (the host itself can't be had): marks the method that defines a component (id, parameters) on a builder.
package com.valdador.pwfl.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Define {
}
