/*
 * Spring builds a DataSource from the host's database settings and passes it by type to the schema
 * initializer and to the session factory bean. The SessionFactory that the factory bean produces
 * is then handed to the transaction manager, so @Transactional methods in the scanned package run
 * in Hibernate transactions on that same database.
 */
package com.valdador.plugin.efaktura.configuration;

import com.plusmpm.host.HostSettings;

import java.util.Properties;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * The module's Spring configuration: its components, a Hibernate SessionFactory over its entities
 * on the host's database, and transactions. The module's tables and sequences
 * (efaktura-schema.sql) are created when missing.
 */
@Configuration
@ComponentScan("com.valdador.plugin.efaktura")
@EnableTransactionManagement
public class EfakturaConfiguration {

	private static final String ENTITIES_PACKAGE = "com.valdador.plugin.efaktura.model";
	private static final String SCHEMA = "efaktura-schema.sql";

	@Bean
	public DataSource efakturaDataSource() {
		// The URL, user and password are read once, when the bean is created.
		// DriverManagerDataSource opens a new connection on each getConnection call and does not
		// pool them.
		DriverManagerDataSource dataSource = new DriverManagerDataSource(HostSettings.dbUrl(), HostSettings.dbUser(),
				HostSettings.dbPassword());
		// The PostgreSQL driver must be on the class path; if it cannot be loaded, this call fails
		// and context startup stops.
		dataSource.setDriverClassName("org.postgresql.Driver");
		return dataSource;
	}

	@Bean
	public DataSourceInitializer efakturaSchemaInitializer(DataSource efakturaDataSource) {
		DataSourceInitializer initializer = new DataSourceInitializer();
		initializer.setDataSource(efakturaDataSource);
		// The script runs when the initializer bean is initialized. By default,
		// ResourceDatabasePopulator stops at the first failing statement and reports it as an
		// exception.
		initializer.setDatabasePopulator(new ResourceDatabasePopulator(new ClassPathResource(SCHEMA)));
		return initializer;
	}

	@Bean
	public LocalSessionFactoryBean sessionFactory(DataSource efakturaDataSource) {
		LocalSessionFactoryBean sessionFactory = new LocalSessionFactoryBean();
		sessionFactory.setDataSource(efakturaDataSource);
		// Only annotated entity classes in this package are mapped.
		sessionFactory.setPackagesToScan(ENTITIES_PACKAGE);
		Properties properties = new Properties();
		// No hbm2ddl setting is given, so Hibernate does not change the schema; the tables come
		// from the script.
		properties.setProperty("hibernate.dialect", "org.hibernate.dialect.PostgreSQL95Dialect");
		sessionFactory.setHibernateProperties(properties);
		return sessionFactory;
	}

	@Bean
	public HibernateTransactionManager transactionManager(SessionFactory sessionFactory) {
		// Transactions open and bind Hibernate sessions from this SessionFactory, and commit or
		// roll them back.
		return new HibernateTransactionManager(sessionFactory);
	}
}
