// Stands in for the workflow host's start of the plug-in (the host itself can't be had). It does the host's
// part and no more: creates the host's tables and context, opens the plug-in's Spring context (its own
// configuration, setting HOST_PLUGIN_CONFIG), calls the plug-in hook's start(), then runs what the command line says:
//
//   [setup...] task ID [param=value...]          a scheduled task
//   [setup...] application ID [param=value...]   a workflow application (VARIABLE parameters start with the value given)
//   [setup...] validator ID [param=value...]     a form validator (prints its errors)
//   [setup...] datachooser ID [param=value...] [--query Q] [--filter column=value] [--start N] [--limit N] [--sort column:ASC|DESC]
//   [setup...] serve                             the plug-in's controllers over HTTP on 127.0.0.1:HOST_HTTP_PORT (8080)
//   [setup...] list                              the ids of the plug-in's components
//
// A STRING_ARRAY parameter takes every value given for it (repeat param=value). Setup, what the host's
// administrator would have done in the host:
//   --user LOGIN                                  a host user
//   --class "NAME=INDEX:TYPE,INDEX:TYPE"           a document class with its indexes (TYPE string, integer, float or date)
//   --process-data PROCESSTYPE/TASK/FIELD=VALUE    process data
//   --attach PROCESSID=CLASS:PATH                 archives the file in the class and attaches it to the process (prints the file id)
package com.plusmpm.host;

import com.valdador.plugin.framework.PluginsException;
import com.valdador.plugin.framework.support.PluginHook;
import com.valdador.pwfl.administration.scheduledtask.ScheduledTaskDefinitionBuilder;
import com.valdador.pwfl.administration.scheduledtask.annotation.ScheduledTask;
import com.valdador.pwfl.archive.DocumentClass;
import com.valdador.pwfl.archive.DocumentClassService;
import com.valdador.pwfl.archive.DocumentService;
import com.valdador.pwfl.archive.FileService;
import com.valdador.pwfl.archive.WfDocument;
import com.valdador.pwfl.archive.util.DocumentDefinition;
import com.valdador.pwfl.component.ComponentDefinitionBuilder;
import com.valdador.pwfl.component.ParameterDefinition;
import com.valdador.pwfl.component.annotation.Define;
import com.valdador.pwfl.component.annotation.Param;
import com.valdador.pwfl.search.Pagination;
import com.valdador.pwfl.search.SortDirection;
import com.valdador.pwfl.search.Sorter;
import com.valdador.pwfl.translation.Translator;
import com.valdador.pwfl.util.SpringContext;
import com.valdador.pwfl.workflow.application.ApplicationDefinitionBuilder;
import com.valdador.pwfl.workflow.application.annotation.Application;
import com.valdador.pwfl.workflow.component.ComponentQueryData;
import com.valdador.pwfl.workflow.form.datachooser.DataChooserDefinitionBuilder;
import com.valdador.pwfl.workflow.form.datachooser.DataChooserResult;
import com.valdador.pwfl.workflow.form.datachooser.annotation.DataChooser;
import com.valdador.pwfl.workflow.form.validator.ValidatorDefinitionBuilder;
import com.valdador.pwfl.workflow.form.validator.annotation.Validator;
import com.valdador.pwfl.workflow.form.validator.error.ValidationErrors;
import com.valdador.pwfl.workflow.process.ProcessDataService;
import com.valdador.pwfl.workflow.variable.Variable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.enhydra.shark.Shark;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.util.ClassUtils;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

public class HostMain {

	public static final String PLUGIN_CONFIG = "HOST_PLUGIN_CONFIG";
	private static final String DEFAULT_PLUGIN_CONFIG = "com.valdador.plugin.efaktura.configuration.EfakturaConfiguration";

	private static final Map<String, Class<? extends Annotation>> KINDS = new LinkedHashMap<>();
	private static final Map<String, Class<? extends ComponentDefinitionBuilder<?>>> BUILDERS = new HashMap<>();
	private static final Map<String, String> METHODS = new HashMap<>();

	static {
		kind("task", ScheduledTask.class, ScheduledTaskDefinitionBuilder.class, "execute");
		kind("application", Application.class, ApplicationDefinitionBuilder.class, "execute");
		kind("validator", Validator.class, ValidatorDefinitionBuilder.class, "validate");
		kind("datachooser", DataChooser.class, DataChooserDefinitionBuilder.class, "data");
	}

	private static void kind(String name, Class<? extends Annotation> annotation,
			Class<? extends ComponentDefinitionBuilder<?>> builder, String method) {
		KINDS.put(name, annotation);
		BUILDERS.put(name, builder);
		METHODS.put(name, method);
	}

	public static void main(String[] args) throws Exception {
		// The host logs through log4j 1.2 (log4j.properties); Spring finds log4j-api on the class path, without an implementation.
		if (System.getProperty("log4j2.loggerContextFactory") == null) {
			System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		}
		List<String> rest = new ArrayList<>(Arrays.asList(args));
		AnnotationConfigApplicationContext host = openHost();
		setup(rest);
		if (rest.isEmpty()) {
			System.err.println("usage: [setup...] task|application|validator|datachooser ID [param=value...] | serve | list");
			System.exit(2);
		}
		String command = rest.remove(0);
		if (command.equals("serve")) {
			serve(host);
			return;
		}
		ConfigurableApplicationContext plugin = openPlugin(host, new AnnotationConfigApplicationContext());
		try {
			if (command.equals("list")) {
				for (String kind : KINDS.keySet()) {
					for (String id : ids(plugin, kind)) {
						System.out.println(kind + " " + id);
					}
				}
			} else if (KINDS.containsKey(command) && !rest.isEmpty()) {
				print(run(plugin, command, rest.remove(0), rest), System.out);
			} else {
				System.err.println("unknown command: " + command);
				System.exit(2);
			}
		} finally {
			close(plugin);
			host.close();
		}
	}

	/** The host's part before the plug-in: its tables and context. */
	public static AnnotationConfigApplicationContext openHost() throws Exception {
		HostDatabase.createSchema();
		AnnotationConfigApplicationContext host = new AnnotationConfigApplicationContext(HostConfiguration.class);
		SpringContext.setContext(host);
		return host;
	}

	/** Opens the plug-in's context (its own configuration) as a child of the host's and starts the plug-in's hooks. */
	public static <C extends ConfigurableApplicationContext> C openPlugin(ApplicationContext host, C plugin) throws Exception {
		Class<?> configuration = Class.forName(HostSettings.get(PLUGIN_CONFIG, DEFAULT_PLUGIN_CONFIG));
		plugin.setParent(host);
		if (plugin instanceof AnnotationConfigWebApplicationContext) {
			((AnnotationConfigWebApplicationContext) plugin).register(configuration, HostWebConfiguration.class);
			return plugin;
		}
		((AnnotationConfigApplicationContext) plugin).register(configuration);
		plugin.refresh();
		startHooks(plugin);
		return plugin;
	}

	/** The host part, the plug-in's context and its hooks started, in one call (for tests and callers in process). */
	public static AnnotationConfigApplicationContext open() throws Exception {
		return openPlugin(openHost(), new AnnotationConfigApplicationContext());
	}

	private static void startHooks(ApplicationContext plugin) throws PluginsException {
		for (PluginHook hook : plugin.getBeansOfType(PluginHook.class).values()) {
			hook.start();
		}
	}

	public static void close(ConfigurableApplicationContext plugin) throws PluginsException {
		for (PluginHook hook : plugin.getBeansOfType(PluginHook.class).values()) {
			hook.stop();
		}
		plugin.close();
	}

	private static void setup(List<String> args) throws Exception {
		while (args.size() >= 2 && args.get(0).startsWith("--")) {
			String option = args.remove(0);
			String value = args.remove(0);
			if (option.equals("--user")) {
				Shark.getInstance().getAdminInterface().getUserGroupAdministration().createUser(value);
			} else if (option.equals("--class")) {
				String[] nameAndIndexes = value.split("=", 2);
				Map<String, String> indexes = new LinkedHashMap<>();
				if (nameAndIndexes.length > 1 && !nameAndIndexes[1].isEmpty()) {
					for (String index : nameAndIndexes[1].split(",")) {
						String[] nameAndType = index.split(":", 2);
						indexes.put(nameAndType[0].trim(), nameAndType.length > 1 ? nameAndType[1].trim().toLowerCase() : "string");
					}
				}
				DocumentClass documentClass = SpringContext.getBean(DocumentClassService.class).define(nameAndIndexes[0].trim(), indexes);
				System.out.println("class " + documentClass.getName() + " " + documentClass.getId());
			} else if (option.equals("--process-data")) {
				String[] keyAndValue = value.split("=", 2);
				String[] key = keyAndValue[0].split("/", 3);
				SpringContext.getBean(ProcessDataService.class).setProcessData(key[0], key[1], key[2], keyAndValue[1]);
			} else if (option.equals("--attach")) {
				String[] processAndFile = value.split("=", 2);
				String[] classAndPath = processAndFile[1].split(":", 2);
				System.out.println("file " + attach(processAndFile[0], classAndPath[0], new File(classAndPath[1])));
			} else {
				throw new IllegalArgumentException("unknown option " + option);
			}
		}
	}

	/** Archives the file in the class (as the host's user admin) and attaches it to the process; the file's id. */
	public static Long attach(String processId, String className, File file) throws IOException {
		DocumentClass documentClass = SpringContext.getBean(DocumentClassService.class).getDocumentClass(className);
		if (documentClass == null) {
			throw new IllegalArgumentException("no document class " + className);
		}
		DocumentDefinition definition = new DocumentDefinition();
		definition.setDocumentClassId(documentClass.getId());
		definition.setDescription(documentClass.getName());
		definition.setFileName(file.getName());
		definition.setUserName("admin");
		definition.setInputStream(new FileInputStream(file));
		WfDocument document = SpringContext.getBean(DocumentService.class).addDocument(definition);
		SpringContext.getBean(FileService.class).attachToProcess(processId, document.getFile().getId());
		return document.getFile().getId();
	}

	private static ComponentDefinitionBuilder<?> define(Object bean, String kind) throws Exception {
		ComponentDefinitionBuilder<?> builder = BUILDERS.get(kind).getDeclaredConstructor().newInstance();
		for (Method method : ClassUtils.getUserClass(bean).getMethods()) {
			if (method.isAnnotationPresent(Define.class)) {
				method.invoke(bean, builder);
				return builder;
			}
		}
		throw new IllegalStateException(ClassUtils.getUserClass(bean).getName() + " has no @Define method");
	}

	private static List<String> ids(ApplicationContext plugin, String kind) throws Exception {
		List<String> ids = new ArrayList<>();
		for (Object bean : plugin.getBeansWithAnnotation(KINDS.get(kind)).values()) {
			ids.add(define(bean, kind).getId());
		}
		return ids;
	}

	/**
	 * Runs the component of the kind (task, application, validator, datachooser) with this id, with the
	 * arguments of the command line (param=value, and for data choosers the grid's --query, --filter, --start,
	 * --limit, --sort). Hands back what it produced: the Variables by id, the ValidationErrors, the
	 * DataChooserResult, or null for a task.
	 */
	public static Object run(ApplicationContext plugin, String kind, String id, List<String> args) throws Exception {
		for (Object bean : plugin.getBeansWithAnnotation(KINDS.get(kind)).values()) {
			ComponentDefinitionBuilder<?> definition = define(bean, kind);
			if (id.equals(definition.getId())) {
				return invoke(bean, kind, definition, args);
			}
		}
		throw new IllegalArgumentException("no " + kind + " " + id);
	}

	private static Object invoke(Object bean, String kind, ComponentDefinitionBuilder<?> definition, List<String> args) throws Exception {
		Map<String, List<String>> values = new HashMap<>();
		Map<String, String> filters = new HashMap<>();
		String query = null;
		int start = 0;
		int limit = 25;
		Sorter sorter = null;
		for (int i = 0; i < args.size(); i++) {
			String arg = args.get(i);
			if (arg.equals("--query")) {
				query = args.get(++i);
			} else if (arg.equals("--filter")) {
				String[] filter = args.get(++i).split("=", 2);
				filters.put(filter[0], filter.length > 1 ? filter[1] : "");
			} else if (arg.equals("--start")) {
				start = Integer.parseInt(args.get(++i));
			} else if (arg.equals("--limit")) {
				limit = Integer.parseInt(args.get(++i));
			} else if (arg.equals("--sort")) {
				String[] sort = args.get(++i).split(":", 2);
				sorter = new Sorter(sort[0], sort.length > 1 ? SortDirection.valueOf(sort[1].toUpperCase()) : SortDirection.ASC);
			} else {
				String[] keyAndValue = arg.split("=", 2);
				values.computeIfAbsent(keyAndValue[0], k -> new ArrayList<>()).add(keyAndValue.length > 1 ? keyAndValue[1] : "");
			}
		}
		Method method = null;
		for (Method candidate : ClassUtils.getUserClass(bean).getMethods()) {
			if (candidate.getName().equals(METHODS.get(kind))) {
				method = candidate;
			}
		}
		if (method == null) {
			throw new IllegalStateException(ClassUtils.getUserClass(bean).getName() + " has no method " + METHODS.get(kind));
		}
		Map<String, Variable> variables = new LinkedHashMap<>();
		ValidationErrors errors = new ValidationErrors();
		DataChooserResult result = new DataChooserResult();
		List<ParameterDefinition> parameters = definition.getParameters();
		Object[] arguments = new Object[method.getParameterCount()];
		int next = 0;
		for (int i = 0; i < arguments.length; i++) {
			Parameter parameter = method.getParameters()[i];
			Class<?> type = parameter.getType();
			if (parameter.isAnnotationPresent(Param.class)) {
				ParameterDefinition parameterDefinition = parameters.get(next++);
				List<String> given = values.getOrDefault(parameterDefinition.getId(), new ArrayList<>());
				switch (parameterDefinition.getType()) {
				case STRING_ARRAY:
					arguments[i] = given.toArray(new String[0]);
					break;
				case VARIABLE:
					Variable variable = new Variable(parameterDefinition.getId(), given.isEmpty() ? null : given.get(given.size() - 1));
					variables.put(variable.getId(), variable);
					arguments[i] = variable;
					break;
				default:
					arguments[i] = given.isEmpty() ? null : given.get(given.size() - 1);
				}
			} else if (type == Translator.class) {
				arguments[i] = new Translator(new Locale("pl"));
			} else if (type == ValidationErrors.class) {
				arguments[i] = errors;
			} else if (type == DataChooserResult.class) {
				arguments[i] = result;
			} else if (type == ComponentQueryData.class) {
				arguments[i] = new ComponentQueryData(query, filters, new Pagination(start, limit, sorter));
			}
		}
		try {
			method.invoke(bean, arguments);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
		switch (kind) {
		case "application":
			return variables;
		case "validator":
			return errors;
		case "datachooser":
			return result;
		default:
			return null;
		}
	}

	private static void print(Object produced, PrintStream out) {
		if (produced instanceof Map) {
			for (Object variable : ((Map<?, ?>) produced).values()) {
				out.println(((Variable) variable).getId() + "=" + ((Variable) variable).getValue());
			}
		} else if (produced instanceof ValidationErrors) {
			List<String> errors = ((ValidationErrors) produced).getErrors();
			out.println(errors.isEmpty() ? "valid" : "errors: " + errors.size());
			errors.forEach(out::println);
		} else if (produced instanceof DataChooserResult) {
			out.println("total: " + ((DataChooserResult) produced).getTotal());
			for (DataChooserResult.Row row : ((DataChooserResult) produced).getRows()) {
				out.println(row.getValues());
			}
		}
	}

	/**
	 * Serves the plug-in's controllers (Spring MVC) on 127.0.0.1. The host's login stands in as a session whose
	 * "username" is the setting HOST_HTTP_USER (admin).
	 */
	private static void serve(ApplicationContext host) throws Exception {
		AnnotationConfigWebApplicationContext plugin = openPlugin(host, new AnnotationConfigWebApplicationContext());
		int port = Integer.parseInt(HostSettings.get(HostSettings.HTTP_PORT, "8080"));
		String user = HostSettings.get(HostSettings.HTTP_USER, "admin");
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(port);
		server.addConnector(connector);
		ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.SESSIONS);
		handler.setContextPath("/");
		Filter login = (request, response, chain) -> {
			HttpSession session = ((HttpServletRequest) request).getSession(true);
			if (session.getAttribute("username") == null) {
				session.setAttribute("username", user);
			}
			chain.doFilter(request, response);
		};
		handler.addFilter(new FilterHolder(login), "/*", java.util.EnumSet.of(DispatcherType.REQUEST));
		ServletHolder dispatcher = new ServletHolder(new DispatcherServlet(plugin));
		dispatcher.setInitOrder(1);
		handler.addServlet(dispatcher, "/");
		server.setHandler(handler);
		server.start();
		startHooks(plugin);
		System.out.println("serving on http://127.0.0.1:" + connector.getLocalPort() + "/");
		server.join();
	}
}
