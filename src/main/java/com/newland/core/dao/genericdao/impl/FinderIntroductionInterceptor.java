/*
 * Routes calls on a DAO proxy by method-name prefix. Finder, paging, count, update and named-batch
 * names become named-query executions on the target, which must implement FinderExecutor. The
 * map-based methods, the list-based batch methods and all other methods run on the target itself.
 * The order of the prefix checks decides routing, so a name matching several prefixes goes to the
 * first branch.
 */
package com.newland.core.dao.genericdao.impl;

import com.newland.core.dao.genericdao.FinderExecutor;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.aop.IntroductionInterceptor;

public class FinderIntroductionInterceptor implements IntroductionInterceptor {
    @SuppressWarnings("unchecked")
    public Object invoke(MethodInvocation methodInvocation) throws Throwable {
        // The cast runs first on every call, so a target that does not implement FinderExecutor
        // fails here with a ClassCastException even for methods that would just proceed.
        FinderExecutor executor=(FinderExecutor)methodInvocation.getThis();
        String methodName=methodInvocation.getMethod().getName();
        
        //当执行的是什么样方式的操作时，交给相应的执行体来处理
        if(methodName.startsWith("find")||methodName.startsWith("list")){//查询返回List
            //按参数Map查询的方法由目标对象自己执行
            if("findByArgs".equalsIgnoreCase(methodName)){
                // findByArgs, in any letter case, is implemented on the target, which builds its
                // own Method and calls executeFinder itself, so it is not redirected.
                return methodInvocation.proceed();
            }else{
                Object[] arguments=methodInvocation.getArguments();
                // For example, findByName on a User DAO runs the named query that the target's
                // naming strategy derives from the invoked method, with the raw arguments.
                return executor.executeFinder(methodInvocation.getMethod(),
                        arguments);
            }
        }else if(methodName.startsWith("iterate")){//查询多个Object
            Object[] arguments=methodInvocation.getArguments();
            return executor.iterateFinder(methodInvocation.getMethod(),
                    arguments);
        }else if(methodName.startsWith("batch")){//批量执行语句
            // The three list-based batch methods loop over entities on the target; any other
            // batch-prefixed name runs a named update statement and the proxy returns null.
            if("batchDelete".equalsIgnoreCase(methodName)||"batchUpdate".equalsIgnoreCase(methodName)||"batchInsert".equalsIgnoreCase(methodName)){
                return methodInvocation.proceed();
            }else{
                Object[] arguments=methodInvocation.getArguments();
                executor.executeBatch(methodInvocation.getMethod(),
                        arguments);
                return null;
            }
        }else if(methodName.startsWith("page")){//查询之分页
            
            Object[] arguments=methodInvocation.getArguments();
            //按参数Map查询的方法由目标对象自己执行
            if("pageByArgs".equalsIgnoreCase(methodName)){
                return methodInvocation.proceed();
            }else if("pageCountByArgs".equalsIgnoreCase(methodName)){
                return methodInvocation.proceed();
            }else if(methodName.startsWith("pageCount")){
                // Only reached by pageCount-prefixed names other than pageCountByArgs, which is
                // tested first; they get a page of rows plus a total count, while other
                // page-prefixed names get rows only.
                return executor.executePageAndCount(methodInvocation.getMethod(),
                        arguments);
            }else{
                return executor.executePage(methodInvocation.getMethod(),
                        arguments);
            }
        }else if(methodName.startsWith("count")){//查询总数
            
            Object[] arguments=methodInvocation.getArguments();
            // The result is the int from executeCount, boxed, so the proxied method's return type
            // must accept an Integer.
            return executor.executeCount(methodInvocation.getMethod(),
                       arguments);            
        }else if(methodName.startsWith("exec")){//执行更新语句
            Object[] arguments=methodInvocation.getArguments();
            // Returns the affected row count reported by the named update.
            return executor.executeUpdate(methodInvocation.getMethod(), arguments);
        }else{//其余的就是DAO的基础方法，交给目标对象处理
            return methodInvocation.proceed();
        }
        
    }
    public boolean implementsInterface(Class intf) {
        // Accepts only FinderExecutor itself or interfaces extending it; classes and unrelated
        // interfaces are rejected.
        if(!intf.isInterface()||!FinderExecutor.class.isAssignableFrom(intf)){
            return false;
        }
        return true;
    }
    
}
