/*
 * Exposes a remote BSSP service as a local Spring bean that implements serviceInterface. Spring
 * calls the setters and then afterPropertiesSet, which builds an AOP proxy for the interface with
 * this object as its interceptor; getObject hands out that proxy as a singleton. Each call on the
 * proxy reaches invoke, which forwards serviceName, the method name, its declared parameter types
 * and the arguments to BsspRpc.
 */
package com.newland.core.bssp.rpc;

import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.ClassUtils;

/**
 * 
 * 可将此类配置为spring的BEAN，
 * 使得调用者无需手工进行远程服务调用，只需使用正常的接口调用方式，就可以调用远程服务。
 * <p>此类依赖spring容器,所以适用范围受spring影响。*/
public class BsspRpcProxyFactoryBean implements FactoryBean, MethodInterceptor,
		InitializingBean {
	private ClassLoader beanClassLoader = ClassUtils.getDefaultClassLoader();

	private Object serviceProxy;
	
	private Class serviceInterface;
	
	private String serviceName;
	
	private BsspRpc bsspRpc;
	/**
	 * Returns null until afterPropertiesSet has built the proxy.
	 */
	public Object getObject() throws Exception {
		return serviceProxy;
	}

	public Class getObjectType() {
		return this.serviceInterface;
	}

	public boolean isSingleton() {
		return true;
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		Method method = invocation.getMethod();
		// Parameter types come from the interface method rather than from the runtime arguments,
		// so the server looks for a method with exactly this signature.
		return bsspRpc.invoke(serviceName, method.getName(),
				method.getParameterTypes(), invocation.getArguments());
	}

	public void afterPropertiesSet() throws Exception {
		if (this.serviceInterface == null) {
			throw new IllegalArgumentException(
					"Property 'serviceInterface' is required");
		}
		this.serviceProxy = new ProxyFactory(this.serviceInterface, this)
				.getProxy(this.beanClassLoader);
	}

	public void setServiceInterface(Class serviceInterface) {
		this.serviceInterface = serviceInterface;
	}
	public void setBsspRpc(BsspRpc bsspRpc) {
		this.bsspRpc = bsspRpc;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
}
