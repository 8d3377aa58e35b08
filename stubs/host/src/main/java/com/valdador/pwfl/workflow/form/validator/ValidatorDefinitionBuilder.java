// Stands in for the workflow host's API (the host itself can't be had): the definition builder of a form validator.
package com.valdador.pwfl.workflow.form.validator;

import com.valdador.pwfl.component.ComponentDefinitionBuilder;

public class ValidatorDefinitionBuilder extends ComponentDefinitionBuilder<ValidatorDefinitionBuilder> {
}
