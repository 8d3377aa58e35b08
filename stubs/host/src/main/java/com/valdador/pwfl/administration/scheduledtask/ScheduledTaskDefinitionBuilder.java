// Stands in for the workflow host's API (the host itself can't be had): the definition builder of a scheduled task.
package com.valdador.pwfl.administration.scheduledtask;

import com.valdador.pwfl.component.ComponentDefinitionBuilder;

public class ScheduledTaskDefinitionBuilder extends ComponentDefinitionBuilder<ScheduledTaskDefinitionBuilder> {
}
