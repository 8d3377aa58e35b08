// Stands in for the workflow host's API (the host itself can't be had): the definition builder of a workflow application.
package com.valdador.pwfl.workflow.application;

import com.valdador.pwfl.component.ComponentDefinitionBuilder;

public class ApplicationDefinitionBuilder extends ComponentDefinitionBuilder<ApplicationDefinitionBuilder> {
}
