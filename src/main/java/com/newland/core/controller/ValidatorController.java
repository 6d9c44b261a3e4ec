/*
 * Validation endpoint that ignores the form and only prints its method name to standard output.
 */
package com.newland.core.controller;

import com.newland.core.form.BaseActionForm;

public class ValidatorController {

	public void validatorMethod(BaseActionForm form) {
		
		System.out.println("validatorMethod");
	}


}
