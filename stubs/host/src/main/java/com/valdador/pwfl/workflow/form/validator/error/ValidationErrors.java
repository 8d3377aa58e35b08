// Stands in for the workflow host's API (the host itself can't be had): the errors a form validator reports.
package com.valdador.pwfl.workflow.form.validator.error;

import java.util.ArrayList;
import java.util.List;

public class ValidationErrors {

	private final List<String> errors = new ArrayList<>();

	public void add(String message) {
		errors.add(message);
	}

	public List<String> getErrors() {
		return errors;
	}

	public boolean isEmpty() {
		return errors.isEmpty();
	}
}
