/*
 * Generic Hibernate DAO for one entity class that also runs named queries chosen from invoked
 * method names. CRUD and list-batch methods work directly on the current Spring-managed session.
 * Finder methods go through prepareQuery, which asks the naming strategy for a query name, fetches
 * that named query and binds the arguments positionally or by name. Binding also stores any Page
 * argument in the page field, which the paging methods then read, so the page is mutable state
 * shared across calls on the same instance. The session factory must be set before any database
 * method is called.
 */
package com.newland.core.dao.genericdao.impl;

import com.newland.core.dao.genericdao.FinderArgumentTypeFactory;
import com.newland.core.dao.genericdao.FinderExecutor;
import com.newland.core.dao.genericdao.FinderNamingStrategy;
import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.other.BusinessException;
import com.newland.core.other.Constants;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.CacheMode;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.type.Type;
import org.springframework.orm.hibernate3.SessionFactoryUtils;

/**
 * 基于Hibernate3的数据库访问接口实现
 * 
 * @see com.newland.core.dao.genericdao.GenericDao
 * 
 * @param <T>
 *            这个Dao负责的实体类对象
 * @param <PK>
 *            这个实体类对象所对应的数据库表的主键
 */
public class GenericDaoHibernateImpl<T, PK extends Serializable> implements
        GenericDao<T, PK>,FinderExecutor {
    private SessionFactory sessionFactory;
    
    /**
     * Matches from as a whole word in any case, so from_date or fromAddr are not taken as the
     * clause start.
     */
    private static final Pattern FROM_KEYWORD = Pattern.compile("\\bfrom\\b", Pattern.CASE_INSENSITIVE);
    
    /**
     * The default maps a method to the named query entity simple name, dot, method name.
     */
    private FinderNamingStrategy namingStrategy = new SimpleFinderNamingStrategy();
    
    /**
     * The default returns no type for any argument, so Hibernate infers each parameter's type.
     */
    private FinderArgumentTypeFactory argumentTypeFactory = new SimpleFinderArgumentTypeFactory();
    
    protected Log logger = LogFactory.getLog(this.getClass());
    
    /*不同的GenericDAO管理不同的实体类型的数据*/
    private Class<T> type;
    
    /**
     * Parsed when the DAO is built; a non-numeric constant makes construction throw
     * NumberFormatException, and a zero value makes the batch loops throw ArithmeticException on
     * the modulo.
     */
    private int batchSize = Integer.valueOf(Constants.HIBERNATE_PROPERTIES);
    
    /**
     * Current page for paging queries; it is replaced whenever a Page argument is bound, otherwise
     * the last page set, or this default, is reused.
     */
    private Page page = new Page();
    
    public GenericDaoHibernateImpl(Class<T> type) {
        this.type = type;
    }
    public PK create(T o) {
        // The identifier returned by save is cast to PK unchecked, so a PK that does not match the
        // entity's id type surfaces as a ClassCastException where the caller uses it.
        return (PK) getSession().save(o);
    }
    public T read(PK id) {
        // Session.get returns null when no row has this id.
        return (T) getSession().get(type, id);
    }
    public void update(T o) {
        getSession().update(o);
    }
    public void delete(T o) {
        getSession().delete(o);
    }
    
    public void batchDelete(List<T> objectList) {
        // The cache mode is set on the session, so it stays IGNORE for later work in the same
        // session, not just this loop.
        getSession().setCacheMode(CacheMode.IGNORE);
        for (int i = 0; i < objectList.size(); i++) {
            delete(objectList.get(i));
            // Flush and clear happen when i is a multiple of batchSize; with batchSize 20 that is
            // after items 0, 20, 40 and so on, and items after the last such index wait for the
            // session's next flush.
            if(i%batchSize==0){
                getSession().flush();
                getSession().clear();
            }
        }
    }
    public void batchInsert(List<T> objectList) {
        getSession().setCacheMode(CacheMode.IGNORE);
        for (int i = 0; i < objectList.size(); i++) {
            create(objectList.get(i));
            // Same flush rule as batchDelete; clearing also detaches the objects saved so far.
            if(i%batchSize==0){
                getSession().flush();
                getSession().clear();
            }
        }
    }
    public void batchUpdate(List<T> objectList) {
        getSession().setCacheMode(CacheMode.IGNORE);
        
        for (int i = 0; i < objectList.size(); i++) {
            // Same flush rule as batchDelete.
            update(objectList.get(i));
            if(i%batchSize==0){
                getSession().flush();
                getSession().clear();
            }
        }
    }
    /**
     * 通过提交参数动态增加查询条件
     * 
     * @param filterArgs
     *            查询参数
     * @return 查询的List列表
     */
    @SuppressWarnings("unchecked")
    public List<T> findByArgs(Map<String, Object> filterArgs) {
        Method method;
        try {
            // Looks up this public method on the runtime class so the naming strategy resolves the
            // named query for findByArgs; the map becomes the single argument and is bound by
            // name.
            method = this.getClass().getMethod("findByArgs",
                    new Class[] { Map.class });
            Object[] queryArgs = new Object[] { filterArgs };
            return (List<T>) executeFinder(method, queryArgs);
        } catch (SecurityException e) {
            // Reflection failures are wrapped into BusinessException with the exception's message
            // and its cause, not the exception itself.
            throw new BusinessException("METHOD SECURITY ERROR", e.getMessage(),
                    e.getCause());
        } catch (NoSuchMethodException e) {
            throw new BusinessException("METHOD NOT EXIST ERROR",
                    e.getMessage(), e.getCause());
        }
        
    }
    /**
     * 通过提交参数进行分页查询
     * 
     * @param filterArgs
     * @param page
     *            需要查询的页码对象
     * @return 封装结果后的Result对象
     */
    @SuppressWarnings("unchecked")
    public Result<T> pageByArgs(Map<String, Object> filterArgs, Page page) {
        Method method;
        try {
            Class[] paramTypes = new Class[] { Map.class, Page.class };
            // The trailing Page becomes the current page during binding, before executePage reads
            // its offset and size.
            method = this.getClass().getMethod("pageByArgs", paramTypes);
            Object[] queryArgs = new Object[] { filterArgs, page };
            return executePage(method, queryArgs);
        } catch (SecurityException e) {
            throw new BusinessException("METHOD SECURITY ERROR", e.getMessage(),
                    e.getCause());
        } catch (NoSuchMethodException e) {
            throw new BusinessException("METHOD NOT EXIST ERROR",
                    e.getMessage(), e.getCause());
        }
        
    }
    /**
     * 通过提交参数计算结果总数
     * 
     * @param filterArgs
     * @param page
     *            需要查询的页码对象
     * @return 封装结果后的Result对象
     */
    @SuppressWarnings("unchecked")
    public Result<T> pageCountByArgs(Map<String, Object> filterArgs, Page page) {
        Method method;
        try {
            Class[] paramTypes = new Class[] { Map.class, Page.class };
            // Same as pageByArgs, but through executePageAndCount, so the page's total item count
            // is also filled in.
            method = this.getClass().getMethod("pageCountByArgs", paramTypes);
            Object[] queryArgs = new Object[] { filterArgs, page };
            return executePageAndCount(method, queryArgs);
        } catch (SecurityException e) {
            throw new BusinessException("METHOD SECURITY ERROR", e.getMessage(),
                    e.getCause());
        } catch (NoSuchMethodException e) {
            throw new BusinessException("METHOD NOT EXIST ERROR",
                    e.getMessage(), e.getCause());
        }
        
    }
    
    /**
     * 批量执行sql或hql语句
     * 
     * @param method
     *            提交的方法
     * @param filterArgs
     *            需要注入的SQL或HQL参数
     */
    public void executeBatch(Method method, Object[] filterArgs) {
        // The statement runs only for its side effect; the affected row count is dropped.
        Query batchQuery = this.prepareQuery(method, filterArgs);
        batchQuery.executeUpdate();
    }
    
    /**
     * 查询返回List的结果
     * 
     * @param method
     *            提交的方法
     * @param queryArgs
     *            需要注入的SQL或HQL参数
     * @return 查询的结果(List)
     */
    @SuppressWarnings("unchecked")
    public List<T> executeFinder(Method method, Object[] queryArgs) {
        Query namedQuery = prepareQuery(method, queryArgs);
        return (List<T>) namedQuery.list();
    }
    public int executeUpdate(Method method, Object[] queryArgs) {
        Query namedQuery = prepareQuery(method, queryArgs);
        return  namedQuery.executeUpdate();
    }
    /**
     * 查询指定的返回结果
     * 
     * @param method
     *            提交的方法
     * @param queryArgs
     *            需要注入的SQL或HQL参数
     * @return 查询的结果(Iterator)
     */
    @SuppressWarnings("unchecked")
    public Iterator<T> iterateFinder(Method method, Object[] queryArgs) {
        Query namedQuery = prepareQuery(method, queryArgs);
        // The iterator comes from Hibernate's iterate, which loads entities as it is consumed, so
        // it must be read while the session is open.
        return (Iterator<T>) namedQuery.iterate();
    }
    /**
     * 查询指定的返回结果(分页)
     * 
     * @param method
     *            提交的方法
     * @param filterArgs
     *            需要注入的SQL或HQL参数
     * @return 查询的结果(Result)
     */
    @SuppressWarnings("unchecked")
    public Result<T> executePage(Method method, Object[] filterArgs) {
        // prepareQuery must run first, because binding a trailing Page argument replaces the page
        // field that the offset and limit are read from.
        Query pageQuery = this.prepareQuery(method, filterArgs);
        pageQuery.setFirstResult(page.getBeginIndex()).setMaxResults(
                page.getPageSize());
        Result<T> result = new Result<T>();
        List contentList = pageQuery.list();
        result.setContent(contentList);
        result.setPage(this.getPage());
        return result;
    }
    
    /**
     * 查询指定的返回结果(分页)，并计算结果总数
     * 
     * @param method
     *            提交的方法
     * @param filterArgs
     *            需要注入的SQL或HQL参数
     * @return 查询的结果(Result)
     */
    @SuppressWarnings("unchecked")
    public Result<T> executePageAndCount(Method method, Object[] filterArgs) {
        Query pageQuery = this.prepareQuery(method, filterArgs);
        pageQuery.setFirstResult(page.getBeginIndex()).setMaxResults(
                page.getPageSize());
        // The count query keeps everything from the first "from" keyword onward, in any case, so
        // the select list is replaced while joins, where and order clauses stay.
        String queryStr = pageQuery.getQueryString();
        Matcher fromMatcher = FROM_KEYWORD.matcher(queryStr);
        // fromIndex is the start of the first whole-word from, or -1 when there is none.
        int fromIndex = fromMatcher.find() ? fromMatcher.start() : -1;
        int distinctIndex = queryStr.toLowerCase().indexOf("distinct");
        long count = 0;
        if (pageQuery instanceof SQLQuery) {
            String countSql = null;
            // Only a "distinct" found after the start of the string switches to counting the
            // distinct rows of the whole query.
            if (distinctIndex > 0) {
                // For example, select distinct a.x from A a becomes select count(1) as count_ from
                // (select distinct a.x from A a) distinct_.
                countSql = "select count(1) as count_ from (" + queryStr + ") distinct_";
            } else {
                // For example, select a.id, a.name from A a where a.y = ? becomes select count(1)
                // as count_ from A a where a.y = ?.
                countSql = "select count(1) as count_ " + queryStr.substring(fromIndex);
            }
            Query countQuery = getSession().createSQLQuery(countSql);
            // The count query is bound with the same arguments, so its placeholders must match the
            // page query's; the Page is bound again, but it is the same object, so the page field
            // is unchanged.
            countQuery = this.setQueryParams(countQuery, filterArgs);
            ((SQLQuery) countQuery).addScalar("count_", Hibernate.LONG);
            // The count_ alias is read as a long scalar and parsed from its string form.
            count = Long.parseLong(((SQLQuery) countQuery).uniqueResult().toString());
        } else {
            String countSql = null;
            // An alias t_ preceded by a space switches to counting that alias; for example, select
            // t_ from User t_ where t_.age > ? becomes select count(t_) from User t_ where t_.age
            // > ?.
            if (queryStr.indexOf(" t_") > 0) {
                if (distinctIndex > 0) {
                    countSql = "select count(distinct t_) " + queryStr.substring(fromIndex);
                } else {
                    countSql = "select count(t_) " + queryStr.substring(fromIndex);
                }
            } else {
                if (distinctIndex > 0) {
                    // e.g. "select distinct u.name from User u" counts "distinct u.name".
                    countSql = "select count(" + queryStr.substring(distinctIndex, fromIndex).trim() + ") "
                            + queryStr.substring(fromIndex);
                } else {
                    // Without distinct or t_, the select list is replaced by count(*) and
                    // everything from the from keyword onward is kept.
                    countSql = "select count(*) " + queryStr.substring(fromIndex);
                }
            }
            Query countQuery = getSession().createQuery(countSql);
            countQuery = this.setQueryParams(countQuery, filterArgs);
            // The HQL count is the first iterated value, cast to Long.
            count = (Long) countQuery.iterate().next();
        }
        Result<T> result = new Result<T>();
        // The page query runs after the count, with the offset and limit set at the start of the
        // method.
        List contentList = pageQuery.list();
        result.setContent(contentList);
        logger.info("page size" + page.getPageSize());
        // The total is written into the shared page object, so it is also visible through getPage
        // afterwards.
        page.setTotalItems(count);
        logger.info("item 总数" + page.getTotalItems());
        result.setPage(page);
        return result;
    }
    
    /**
     * 计算读取项目总数
     * 
     * @param query
     *            HQL默认为空
     * @return 项目总数
     */
    public long getTotalCount(Object query) {
        long result = 0;
        
        if (query == null || query instanceof String) {
            Query countQuery = null;
            if (query == null || "".equals(query)) {
                // A null or empty string counts every row of the entity, using its fully qualified
                // class name as the entity name, for example select count(*) from a.b.User t.
                countQuery = getSession().createQuery(
                        "select count(*) from " + type.getName() + " t");
            } else {
                // Any other string is run as a complete count query, and its first iterated value
                // must be a Long.
                countQuery = getSession().createQuery((String) query);
            }
            result = (Long) countQuery.iterate().next();
        } else if (query instanceof DetachedCriteria) {
            Criteria criteria = ((DetachedCriteria) query)
            .getExecutableCriteria(getSession());
            // A DetachedCriteria is bound to the current session and projected to a row count; any
            // other argument type leaves the result at 0.
            criteria.setProjection(Projections.rowCount());
            result = (Long) criteria.uniqueResult();
        }
        return result;
    }
    
    /**
     * 计算查询的项目总数
     * 
     * @param method
     *            提交的方法
     * @param filterArgs
     *            需要注入的SQL或HQL参数
     * @return 项目总数
     */
    public int executeCount(Method method, Object[] filterArgs) {
        Query countQuery = this.prepareQuery(method, filterArgs);
        // The first iterated value, whatever its numeric type, is turned into an int through its
        // string form.
        return Integer.parseInt(countQuery.iterate().next().toString());
    }
    
    //  运用在public方法中，参数首位按照优先级分别为：1、Map 2、Object[] 
    private Query prepareQuery(Method method, Object[] queryArgs) {
        // With type User and method findByName, the default strategy yields User.findByName, which
        // must exist as a named query in the mapping.
        String queryName = getNamingStrategy().queryNameFromMethod(this.type,
                method);
        Query namedQuery = getSession().getNamedQuery(queryName);
        return setQueryParams(namedQuery, queryArgs);
    }
    
    private Query setQueryParams(Query namedQuery, Object[] queryArgs) {
        String[] namedParameters = namedQuery.getNamedParameters();
        // Queries with no named parameters are bound by position; otherwise all binding is by
        // name.
        if (namedParameters.length == 0) {
            this.setPositionalParams(queryArgs, namedQuery);
        } else {
            this.setNamedParams(namedParameters, queryArgs, namedQuery);
        }
        return namedQuery;
    }
    
    //  当执行sql或hql查询的时候，初始化的参数组合有4种情况
    //  1、所有的变量都是命名变量，提供一个MAP作为参数，包括必需数据和分页数据 length=1
    //  2、没有命名变量，只有必要参数，最后一个参数需是分页的页码数据 length>1或=0
    //  3、提供个单个对象作为参数，可能是数组或集合，可能带分页对象:queryArgs.length>1&&instanceof page
    //  4、不需要参数的查询，最少有一个分页参数  instanceof page queryArgs.length
    private void setPositionalParams(Object[] queryArgs, Query namedQuery) {
        // With null or empty arguments nothing is bound and the page field stays as it was.
        if (queryArgs == null || queryArgs.length == 0) {
            return;
        }
        int len = queryArgs.length;
        // A trailing Page becomes the current page and is left out of binding, so the arguments
        // (bob, 30, page) bind position 0 to bob and position 1 to 30.
        if (queryArgs[len - 1] instanceof Page) {
            configurePage(queryArgs[len - 1]);
            len--;
        }
        for (int i = 0; i < len; i++) {
            Object arg = queryArgs[i];
            // A null argument is skipped, so its position is not bound here.
            if (arg != null) {
                Type argType = this.getArgumentTypeFactory().getArgumentType(
                        arg);
                // A type from the factory is used when one is given; the default factory gives
                // none.
                if (argType != null) {
                    namedQuery.setParameter(i, arg, argType);
                } else {
                    namedQuery.setParameter(i, arg);
                }
            }
        }
    }
    
    //  当执行sql或hql查询的时候，初始化的参数组合有4种情况
    //  1、所有的变量都是命名变量，提供一个MAP作为参数，包括必需数据和分页数据 length=1
    //  2、没有命名变量，只有必要参数，最后一个参数需是分页的页码数据 length>1或=0
    //  3、提供个单个对象作为参数，可能是数组或集合，可能带分页对象:queryArgs.length>1&&instanceof page
    //  4、不需要参数的查询，最少有一个分页参数  instanceof page queryArgs.length
    private void setNamedParams(String[] namedParameters, Object[] queryArgs,
            Query namedQuery) {
        int namedParLen = namedParameters.length;
        int queryArgsLen = queryArgs.length;
        
        //  2 3 4 知道这是一个有参数或无参数的查询
        if (namedParLen == 0) {
            if (queryArgs.length == 0) {
                return;
            } else if (queryArgs.length > 1 && !(queryArgs[0] instanceof Page)) {
                throw new IllegalArgumentException(
                "传进来的参数跟配置文件里头声明的参数不一致，请检查.");
            }
            configurePage(queryArgs[queryArgsLen - 1]);
        }
        
        //  3 4 知道这是一个单个变量或不需要参数的查询
        if (namedParLen == 1 && !(queryArgs[0] instanceof Map)) {
            if (queryArgsLen < 1) {
                throw new IllegalArgumentException(
                "传进来的参数跟配置文件里头声明的参数不一致，请检查.");
            }
            // A single named parameter with a non-Map first argument takes that argument directly,
            // for example a list of ids for where u.id in (:ids).
            Object oneArg = queryArgs[0];
            if (oneArg instanceof Map || oneArg instanceof Page) {
                // 该配置文件声明的就是不需要参数的查询
            } else {
                String argName = namedQuery.getNamedParameters()[0];
                if (oneArg.getClass().isArray()) {
                    // Arrays and collections are expanded as parameter lists; an array must be an
                    // Object array for the cast to succeed.
                    namedQuery.setParameterList(argName, (Object[]) oneArg);
                } else if (oneArg instanceof Collection) {
                    namedQuery.setParameterList(argName, (Collection) oneArg);
                } else
                    namedQuery.setParameter(argName, oneArg);
            }
            //  如果不是map且有多个参数，分页对象一般在第二位
            if (queryArgsLen > 1 && queryArgs[1] instanceof Page) {
                // A Page in second position becomes the current page; the code reads the last
                // argument, which is the same slot when exactly two are passed.
                configurePage(queryArgs[queryArgsLen - 1]);
            }
            // 1 type 知道这肯定是一个MAP
        } else {
            // More than one named parameter, or a Map as first argument: all values must come from
            // a Map.
            if (!(queryArgs[0] instanceof Map)) {
                throw new IllegalArgumentException(
                "传进来的参数类型不对，请以MAP的方式传进来.");
            }
            Map argMap = (Map) queryArgs[0];
            // The map needs at least as many entries as named parameters, and extra keys are
            // ignored; a query with :name and :age accepts {name, age, other} but rejects {name}.
            if (namedParLen > argMap.size()) {
                throw new IllegalArgumentException("传进来的参数不匹配."
                        + "查询语句里是" + namedParameters.length + "个查询条件，"
                        + "而实际参数里的个数是:" + argMap.size());
            }
            setNamedParamsByMap(argMap, namedQuery);
            // For (map, page) the page becomes current; for a lone map the last argument is the
            // map itself, and the page field is left unchanged.
            configurePage(queryArgs[queryArgsLen - 1]);
        }
    }
    
    private void setNamedParamsByMap(Map queryArgs, Query namedQuery) {
        Set queryKeys = queryArgs.keySet();
        for (String argName : namedQuery.getNamedParameters()) {
            // Every named parameter must be a key of the map, while a key mapped to null is
            // allowed and bound as null.
            if (!queryKeys.contains(argName)) {
                throw new IllegalArgumentException("查询条件中没有包含这样的属性:" + argName
                        + ".请检查传进来的参数");
            }
            if (queryArgs.get(argName) != null
                    && queryArgs.get(argName).getClass().isArray()) {
                namedQuery.setParameterList(argName, (Object[]) queryArgs
                        .get(argName));
            } else if (queryArgs.get(argName) != null
                    && queryArgs.get(argName) instanceof Collection) {
                namedQuery
                .setParameterList(argName, (Collection) queryArgs
                        .get(argName));
            } else {
                namedQuery.setParameter(argName, queryArgs.get(argName));
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    public List<T> getAllList() {
        Criteria criteria = getSession().createCriteria(type);
        // Requires a mapped property named id, and the rows are sorted by it in descending order.
        criteria.addOrder(Order.desc("id"));
        return criteria.list();
    }
    
    private void configurePage(Object page) {
        // Only Page instances replace the current page; other values, including null, are ignored.
        if (page instanceof Page) {
            setPage((Page) page);
        }
    }
    
    public Session getSession() {
        // Spring's SessionFactoryUtils returns the session bound to the current transaction if
        // there is one, and otherwise opens a new one because allowCreate is true.
        return SessionFactoryUtils.getSession(sessionFactory, true);
    }
    
    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }
    
    public FinderNamingStrategy getNamingStrategy() {
        return namingStrategy;
    }
    
    public void setNamingStrategy(FinderNamingStrategy namingStrategy) {
        this.namingStrategy = namingStrategy;
    }
    
    public FinderArgumentTypeFactory getArgumentTypeFactory() {
        return argumentTypeFactory;
    }
    
    public void setArgumentTypeFactory(
            FinderArgumentTypeFactory argumentTypeFactory) {
        this.argumentTypeFactory = argumentTypeFactory;
    }
    
    public Page getPage() {
        return page;
    }
    
    public void setPage(Page page) {
        this.page = page;
    }
    
}
