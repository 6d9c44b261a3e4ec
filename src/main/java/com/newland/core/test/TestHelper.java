/*
 * Base class for JUnit 3 tests that need a Spring context, a Hibernate session and DbUnit data.
 * Static state is shared by every test: the settings read from config/dataset.properties, the
 * lazily built ApplicationContext, the cached base dataset and the DbUnit connection. For each
 * test, setUp binds a Hibernate session to the thread and, when initialisation is on, refreshes
 * the base dataset into the database; tearDown unbinds and closes the session, then clears the
 * dataset's tables, re-inserts the base data and closes the connection. The static dataset helpers
 * use that connection, so they only work between setUp and tearDown.
 */
package com.newland.core.test;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.dao.genericdao.impl.GenericDaoHibernateImpl;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;

import javax.sql.DataSource;

import junit.framework.TestCase;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dbunit.database.DatabaseConnection;
import org.dbunit.database.IDatabaseConnection;
import org.dbunit.dataset.DataSetException;
import org.dbunit.dataset.IDataSet;
import org.dbunit.dataset.xml.FlatXmlDataSet;
import org.dbunit.operation.DatabaseOperation;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.ResourceUtils;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * 包含了常用dao的获取,session的打开，关闭操作等 作为测试基类使用 <br>
 * 使用本基类 时在配置文件中加上填加的dao:
 * 
 * <pre>
 *       &lt;bean id=&quot;beanId&quot; class=&quot;xxClass&quot;&gt;
 *          &lt;property name=&quot;sessionFactory&quot;&gt;
 *              &lt;ref local=&quot;sessionFactory&quot;/&gt;
 *          &lt;/property&gt;
 *          &lt;!-- 使用注解配置映射 --&gt;
 *          &lt;property name=&quot;persistentClass&quot;&gt;
 *              &lt;value&gt;com.newland.core.other.annotation.ddl.ValidTestUc&lt;/value&gt;
 *          &lt;/property&gt;
 *      &lt;/bean&gt;
 * </pre>
 */

public abstract class TestHelper extends TestCase {

	/** log */
	protected final Log log = LogFactory.getLog(this.getClass());

	/** 默认测试数据文件 */
	protected final static String DEFAULT_DATASET_PATH = "classpath:testdata//initData.xml";

	/** 存放应用配置信息 */
	private static PropertiesConfiguration config = new PropertiesConfiguration();

	/** 数据库连接 */
	private static IDatabaseConnection connection = null;

	/** schema */
	private static String schema = null; 

	/** 初始化测试数据集 */
	private static IDataSet baseDataSet = null;

	/** applicationcontext文件路径 */
	private static String APPLICATIONCONTEXT_PATH = "config/applicationContext-test.xml";

	/** spring context */
	private static ApplicationContext factory = null;

	//向数据库中填充本次测试的数据
	private static boolean needInitiate = true;

	/**是否需要仿真应用环境，如WEB应用（用于资源文件读取应用环境物理路径）*/
	private static boolean needMock = false;

	static {
		// 读取配置
		try {
			// If loading fails the error is only printed, and the getString calls below then fall
			// back to DEFAULT_DATASET_PATH and APPLICATIONCONTEXT_PATH.
			config.load("config/dataset.properties");
		} catch (ConfigurationException e) {
			System.out.println(e.toString());
		}

	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// The session is bound to the thread through TransactionSynchronizationManager and unbound
		// in tearDown, so every setUp must be matched by a tearDown or the next bind fails on the
		// key that is still bound.
		openSession();
		if(needInitiate){
			DataSource ds = TestHelper.getDataSource();
			Connection jdbcConnection = ds.getConnection();
			// Auto-commit is off so the whole refresh is committed in one step below.
			jdbcConnection.setAutoCommit(false);
			// A schema given through setSchema is passed to DbUnit so table lookups are made in
			// that schema.
			if (schema == null) {
				connection = new DatabaseConnection(jdbcConnection);
			} else {
				connection = new DatabaseConnection(jdbcConnection, schema);
			}
			if (getDataSet() != null) {
				// REFRESH updates rows whose primary keys already exist and inserts the rest,
				// leaving rows outside the dataset untouched.
				DatabaseOperation.REFRESH.execute(connection, getDataSet());
			}
			connection.getConnection().commit();
		}
		
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
		// The session is flushed and closed before the data reset, so pending Hibernate changes
		// reach the database before the tables are cleared.
		closeSession();
		if(needInitiate){
			try {
				// DELETE_ALL empties every table named in the dataset; if it fails, DELETE removes
				// only the rows whose keys appear in the dataset. The base data is then inserted
				// again so the next test starts from the same state.
				try {
					DatabaseOperation.DELETE_ALL.execute(connection, getDataSet());
				} catch (Exception e) {
					DatabaseOperation.DELETE.execute(connection, getDataSet());
				}
				DatabaseOperation.INSERT.execute(connection, getDataSet());
				connection.getConnection().commit();
			} finally {
				// The connection is closed even if the reset fails; setUp opens a new one for each
				// test.
				connection.close();
			}
		}
	
	}

	/**
	 * 获取测试数据
	 * 
	 * @return IDataSet
	 * @throws Exception
	 */
	private static IDataSet getDataSet() throws Exception {
		// The dataset file is read once and cached for all tests until setBaseDataSet replaces it.
		if (baseDataSet == null) {
			baseDataSet = new FlatXmlDataSet(ResourceUtils.getFile(config
							.getString("dataset_path",DEFAULT_DATASET_PATH)));
		}
		return baseDataSet;
	}

	/**
	 * 获取指定路径的数据集
	 * 
	 * @param resourcePath
	 *            File or url path
	 * @return IDataSet
	 */
	private static IDataSet getDataSet(String resourcePath) throws Exception {
		return new FlatXmlDataSet(ResourceUtils.getFile(resourcePath));
	}
	
	/**
	 * @param dataSet
	 *            File or url path
	 * @throws FileNotFoundException
	 */
	public static void setBaseDataSet(Object dataSet) throws DataSetException,
			FileNotFoundException, IOException {
		// A String is read as a file or classpath path and an IDataSet is used as is; any other
		// value, null included, leaves the current dataset unchanged. Call it before setUp for it
		// to affect that test's loading.
		if (dataSet instanceof String) {
			baseDataSet = new FlatXmlDataSet(ResourceUtils
					.getFile((String) dataSet));
		} else {
			if (dataSet instanceof IDataSet) {
				baseDataSet = (IDataSet) dataSet;
			}
		}
	}

	/**
	 * 打开session
	 * 
	 */
	public static void openSession() {
		SessionFactory sessionFactory = getSessionFactory();
		// Passing true lets SessionFactoryUtils create a session when none is bound; wrapping it
		// in a SessionHolder lets Spring's Hibernate support reuse it on this thread.
		Session session = SessionFactoryUtils.getSession(sessionFactory, true);
		TransactionSynchronizationManager.bindResource(sessionFactory,
				new SessionHolder(session));
	}

	/**
	 * 关闭session
	 * 
	 */
	public static void closeSession() {
		SessionFactory sessionFactory = getSessionFactory();
		// unbindResource throws if nothing is bound, so closeSession must follow openSession.
		SessionHolder sessionHolder = (SessionHolder) TransactionSynchronizationManager
				.unbindResource(sessionFactory);
		sessionHolder.getSession().flush();
		sessionHolder.getSession().close();
		SessionFactoryUtils.releaseSession(sessionHolder.getSession(),
				sessionFactory);
	}

	/**
	 * reopen session
	 * 
	 */
	public static void restartSession() {
		// Closing flushes and drops the old session, so the new one reads fresh state from the
		// database instead of the old first-level cache.
		closeSession();
		openSession();
	}

	private static SessionFactory getSessionFactory() {
		return (SessionFactory) TestHelper.getFactory().getBean(
				"sessionFactory");
	}

	/**
	 * 获取FinderDao的一个实例
	 * 
	 * @param daoBeanName
	 * @return GenericDao
	 */
	public static GenericDao getFinderDao(String daoBeanName) {
		return (GenericDao) getFactory().getBean(daoBeanName);
	}

	/**
	 * getDataSource获取application 中dataSource定义 * @return
	 */
	public static DataSource getDataSource() {
		return (DataSource) getFactory().getBean("dataSource");
	}

	/**
	 * 获取NoFinderDao的一个实例
	 * 
	 * @param daoBeanName
	 * @return GenericDaoHibernateImpl
	 */
	public static GenericDaoHibernateImpl getNoFinderDao(String daoBeanName) {
		return (GenericDaoHibernateImpl) getFactory().getBean(daoBeanName);
	}

	/**
	 * 获取一个业务对象的实例
	 * 
	 * @param beanName
	 * @return Object
	 */
	public static Object getBean(String beanName) {
		return getFactory().getBean(beanName);
	}

	/**
	 * @return Returns the factory.
	 */
	public static ApplicationContext getFactory() {
		// The context is built once on first use and shared by all tests, so setNeedMock only
		// matters before that first call. With needMock set, a web context backed by a
		// MockServletContext is used so that beans needing a servlet context can start.
		if (factory == null) {
			String configFile = config.getString(
					"applicationcontext_path", APPLICATIONCONTEXT_PATH);
			if (needMock) {
				XmlWebApplicationContext ctx = new XmlWebApplicationContext();
				String[] paths = { configFile };
				ctx.setConfigLocations(paths);
				ctx.setServletContext(new MockServletContext(""));
				factory = ctx;
				ctx.refresh();
			} else {
				factory = new ClassPathXmlApplicationContext(
							configFile);
			}
		}
		return factory;
	}

	/**
	 * @param factory
	 *            The factory to set.
	 */
	public static void setFactory(Object factory) {
		// A String is taken as a classpath config path for a new context, an ApplicationContext is
		// stored directly, and other values are ignored; either case replaces any context already
		// built.
		if (factory instanceof String) {
			TestHelper.factory = new ClassPathXmlApplicationContext(
					(String) factory);
		} else if (factory instanceof ApplicationContext) {
			TestHelper.factory = (ApplicationContext) factory;
		}
	}

	/*------------------------------------------------------------------------------------*/
	// 设定数据集        
	/*------------------------------------------------------------------------------------*/
	public static void cleanInsertDataSet(String resourcePath) throws Exception {
		// CLEAN_INSERT deletes all rows of the file's tables, then inserts the file's rows. Like
		// the helpers below, it uses the connection opened in setUp, which exists only when
		// needInitiate is true.
		DatabaseOperation.CLEAN_INSERT.execute(connection, getDataSet(resourcePath));
	}

	/*------------------------------------------------------------------------------------*/
	// 删除表的所有记录但保留表结构        
	/*------------------------------------------------------------------------------------*/
	public static void deleteAllDataSet(String resourcePath) throws Exception {
		// Whole tables named in the file are emptied, whatever rows they hold.
		DatabaseOperation.DELETE_ALL.execute(connection, getDataSet(resourcePath));
	}

	/*------------------------------------------------------------------------------------*/
	// 删除表记录但保留表结构        
	/*------------------------------------------------------------------------------------*/
	public static void deleteDataSet(String resourcePath) throws Exception {
		// Only rows whose primary keys appear in the file are removed.
		DatabaseOperation.DELETE.execute(connection, getDataSet(resourcePath));
	}

	/*------------------------------------------------------------------------------------*/
	// 插入记录        
	/*------------------------------------------------------------------------------------*/
	public static void insertDataSet(String resourcePath) throws Exception {
		// Plain INSERT, so a row whose key already exists makes it fail.
		DatabaseOperation.INSERT.execute(connection, getDataSet(resourcePath));
	}

	/*------------------------------------------------------------------------------------*/
	// 刷新数据集        
	/*------------------------------------------------------------------------------------*/
	public static void refreshDataSet(String resourcePath) throws Exception {
		// Existing rows are updated by primary key and missing ones inserted.
		DatabaseOperation.REFRESH.execute(connection, getDataSet(resourcePath));
	}
	
		/*------------------------------------------------------------------------------------*/
		// 修改记录        
		/*------------------------------------------------------------------------------------*/
		public static void updateDataSet(String resourcePath) throws Exception {
			// Existing rows are changed by primary key; nothing is inserted.
			DatabaseOperation.UPDATE.execute(connection, getDataSet(resourcePath));
		}

	/**
	 * 返回是否需要初始化数据
	 * @return
	 */
	public static boolean isNeedIninate() {
		return needInitiate;
	}

	/**
	 * 设置是否需要初始化数据
	 * @param toInitiate
	 */
	public static void setNeedIninate(boolean toInitiate) {
		// Turning this off skips the connection and data handling in both setUp and tearDown,
		// leaving only the session handling.
		needInitiate = toInitiate;
	}
	/**
	 * 获得当前是否需要仿真模拟
	 * @return
	 */
	public static boolean isNeedMock() {
		return needMock;
	}
	/**
	 * 设置是否需要仿真模拟
	 * @param needMock
	 */
	public static void setNeedMock(boolean needMock) {
		TestHelper.needMock = needMock;
	}

	public static void setSchema(String schema) {
		// Read in setUp when the DbUnit connection is built, so set it before the test runs.
		TestHelper.schema = schema;
	}

}
