/*
 * Spring before-advice: before the advised method runs, each argument is cast to BaseActionForm
 * and validated against that method, and any other argument type ends in a plain Exception.
 */
package com.newland.core.other;

import com.newland.core.form.BaseActionForm;

import java.lang.reflect.Method;

import org.springframework.aop.MethodBeforeAdvice;

/**
 * 校验拦截器
 */
public class ValidatorAdvice implements MethodBeforeAdvice {

	public void before(Method method, Object[] args, Object target) throws Throwable {
		try {
			for (int i = 0; i < args.length; i++) {
				BaseActionForm form = (BaseActionForm) args[i];

				form.validate(method);
			}

		} catch (ClassCastException e) {
			throw new Exception("在Validator的Advice中，Controllor中方法的参数必须继承于BaseActionForm！");
		}
	}

}
