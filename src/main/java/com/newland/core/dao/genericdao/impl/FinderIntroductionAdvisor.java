/*
 * Wraps FinderIntroductionInterceptor as a Spring introduction advisor, so advised proxies route
 * finder-style method names to named-query execution.
 */
package com.newland.core.dao.genericdao.impl;

import org.springframework.aop.support.DefaultIntroductionAdvisor;

public class FinderIntroductionAdvisor extends DefaultIntroductionAdvisor {
    private static final long serialVersionUID = 3624524908312490928L;
    
    public FinderIntroductionAdvisor() {
        super(new FinderIntroductionInterceptor());
    }
    
}
