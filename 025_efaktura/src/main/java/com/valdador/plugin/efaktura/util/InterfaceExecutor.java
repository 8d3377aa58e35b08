/*
 * Runs optional hooks in external classes named in AdditionalOptions. Each public method reads a
 * class name, skips the hook when that name is blank or "NULL", builds a fixed argument array with
 * matching parameter types, and calls the named method by reflection on a new instance of the
 * class that ExternalClassRegistry returns. One hook group receives the message, an index set and
 * the file; the other receives the message, the file, the current message id and a last-attachment
 * flag. Any exception from lookup, instantiation or the call is caught and logged, and the method
 * then returns its default.
 */
package com.valdador.plugin.efaktura.util;

import com.valdador.plugin.efaktura.module.ExternalClassRegistry;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import javax.mail.Message;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class InterfaceExecutor {
	public static Logger log = Logger.getLogger (InterfaceExecutor.class);
	
	/**
	 * These names are resolved with getMethod, which finds only public methods whose parameter
	 * types exactly equal the type arrays built below.
	 */
	private static String ANALYZE_MAIL_CONTENT_METHOD_NAME = "analyzeMailContent";
	private static String SET_MORE_INDEXES_FOR_FILE_METHOD_NAME = "setMoreIndexesForFile";
	private static String SHOULD_PROCESS_METHOD_NAME = "shouldProcess";
	private static String SET_INDEXES_METHOD_NAME = "setIndexes";
	
	/*
	 * Interfejs IPlusEFakturaInterface
	 */
	public String executeAnalyzeMailContent (Message message, Set<String> indexes, File file, AdditionalOptions additionalOptions) {
		// This default is kept when the hook is disabled or fails. A hook that returns null also
		// lands here, because calling toString on null throws and the exception is caught.
		String continueAdding = "true";
		String className = additionalOptions.getClassNameWithPackage ();

		if (shouldExecuteInterface(className)) {
			try {
				log.info ("Wywolanie funkcji " + ANALYZE_MAIL_CONTENT_METHOD_NAME + " z klasy " + className);
				Object[] oMethodArgs = buildPlusEFakturaInterfaceMethodArgumentValues (message, indexes, file);
				Class<?>[] cMethodArgs = buildPlusEFakturaInterfaceMethodArgumentTypes ();

				// The hook's return value is turned into text, so a Boolean true becomes "true"
				// and callers get a string rather than a boolean.
				continueAdding = executeClassMethod (className, ANALYZE_MAIL_CONTENT_METHOD_NAME, oMethodArgs, cMethodArgs).toString ();
			} catch (Exception e) {
				log.warn ("Blad w definicji klasy, metody lub brak definicji dla metody akceptacji " + ANALYZE_MAIL_CONTENT_METHOD_NAME + ". Dodawanie dokumentu bedzie kontynuowane");
			}
		}

		return continueAdding;
	}

	public Set<String> executeSetMoreIndexesForFile (Message message, Set<String> indexes, File file, AdditionalOptions additionalOptions) {
		String className = additionalOptions.getClassNameWithPackage ();

		if (shouldExecuteInterface(className)) {
			try {
				log.info ("Wywolanie funkcji " + SET_MORE_INDEXES_FOR_FILE_METHOD_NAME + " z klasy " + className);
				// On success the result holds only the hook's indexes. The incoming set is passed
				// to the hook but not copied into the result, and a null return gives an empty
				// set.
				Set<String> finalIndexes = new HashSet<String> ();
				Object[] oMethodArgs = buildPlusEFakturaInterfaceMethodArgumentValues (message, indexes, file);
				Class<?>[] cMethodArgs = buildPlusEFakturaInterfaceMethodArgumentTypes ();
				
				Set<String> help = (Set<String>) executeClassMethod (className, SET_MORE_INDEXES_FOR_FILE_METHOD_NAME, oMethodArgs, cMethodArgs);
				if (help != null) {
					log.info ("Dolaczenie dodatkowych mapowan indeksow z zewnetrznej klasy " + className);
					finalIndexes.addAll(help);
				}

				return finalIndexes;
			} catch (Exception e) {
				log.warn ("Blad w definicji klasy, metody lub brak definicji dla funkcji dodatkowego mapowania indeksow " + SET_MORE_INDEXES_FOR_FILE_METHOD_NAME + ". Brak nowych mapowan indeksow");
			}
		}
		
		// This line is reached when the hook is disabled or throws, including a ClassCastException
		// when the result is not a Set. The caller's own set object is returned.
		return indexes;
	}
	
	/*
	 * Interfejs INonInvoiceAttachmentProcessorInterface
	 */
	public boolean executeShouldProcessNonInvoiceAttachment (Message message, File file, AdditionalOptions additionalOptions) {
		boolean shouldProcess = true;

		String className = additionalOptions.getNonInvoiceAttachmentProcessorClass ();

		if (shouldExecuteInterface(className)) {
			try {
				log.info ("Wywolanie funkcji " + SHOULD_PROCESS_METHOD_NAME + " z klasy " + className);
				Object[] oMethodArgs = buildNonInvoiceAttachmentProcessorInterfaceMethodArgumentValues (message, file, additionalOptions);
				Class<?>[] cMethodArgs = buildNonInvoiceAttachmentProcessorInterfaceMethodArgumentTypes ();

				// Unboxing a null Boolean throws, and the catch then keeps the default true.
				shouldProcess = (Boolean) executeClassMethod (className, SHOULD_PROCESS_METHOD_NAME, oMethodArgs, cMethodArgs);
			} catch (Exception e) {
				log.warn ("Blad w definicji klasy, metody lub brak definicji dla metody akceptacji " + SHOULD_PROCESS_METHOD_NAME + ". Dodawanie dokumentu bedzie kontynuowane");
			}
		}

		return shouldProcess;
	}
	
	public Set<String> executeSetIndexesForNonInvoiceAttachment (Message message, File file, AdditionalOptions additionalOptions) {
		// This hook starts from an empty set and falls back to an empty set, not to any input.
		Set<String> indexes = new HashSet<String> ();

		String className = additionalOptions.getNonInvoiceAttachmentProcessorClass ();
		
		if (shouldExecuteInterface(className)) {
			try {
				log.info ("Wywolanie funkcji " + SET_INDEXES_METHOD_NAME + " z klasy " + className);
				Object[] oMethodArgs = buildNonInvoiceAttachmentProcessorInterfaceMethodArgumentValues (message, file, additionalOptions);
				Class<?>[] cMethodArgs = buildNonInvoiceAttachmentProcessorInterfaceMethodArgumentTypes ();
				
				Set<String> help = (Set<String>) executeClassMethod (className, SET_INDEXES_METHOD_NAME, oMethodArgs, cMethodArgs);
				if (help != null) {
					log.info ("Dolaczenie dodatkowych mapowan indeksow z zewnetrznej klasy " + className);
					indexes.addAll(help);
				}
			} catch (Exception e) {
				log.warn ("Blad w definicji klasy, metody lub brak definicji dla funkcji dodatkowego mapowania indeksow " + SET_INDEXES_METHOD_NAME + ". Brak nowych mapowan indeksow");
			}
		}

		return indexes;
	}
	
	/*
	 * Private methods
	 */
	private boolean shouldExecuteInterface (String className) {
		// The comparison with "NULL" is case-sensitive, so a lower-case "null" is treated as a
		// class name.
		return StringUtils.isNotBlank(className) && !StringUtils.equals(className, "NULL");
	}
	
	private Object[] buildPlusEFakturaInterfaceMethodArgumentValues (Message message, Set<String> indexes, File file) {
		// The order must match the type array, so the hook must declare its parameters as
		// (Message, Set, File).
		Object[] values = new Object[3];
		values[0] = message;
		values[1] = indexes;
		values[2] = file;
		return values;
	}
	
	private Class<?>[] buildPlusEFakturaInterfaceMethodArgumentTypes () {
		Class<?>[] types = new Class[3];
		types[0] = Message.class;
		types[1] = Set.class;
		types[2] = File.class;
		return types;
	}

	private Object[] buildNonInvoiceAttachmentProcessorInterfaceMethodArgumentValues (Message message, File file, AdditionalOptions additionalOptions) {
		Object[] values = new Object[4];
		values[0] = message;
		values[1] = file;
		values[2] = additionalOptions.getCurrentMessageId();
		// The boolean is autoboxed to Boolean to match Boolean.class, so a hook that declares a
		// primitive boolean parameter is not found by getMethod.
		values[3] = additionalOptions.isLastAttachmentInMail();
		return values;
	}
	
	private Class<?>[] buildNonInvoiceAttachmentProcessorInterfaceMethodArgumentTypes () {
		Class<?>[] types = new Class[4];
		types[0] = Message.class;
		types[1] = File.class;
		types[2] = String.class;
		types[3] = Boolean.class;
		return types;
	}
	
	private Object executeClassMethod (String className, String methodName, Object[] arguments, Class<?>[] argumentTypes) throws Exception {
		Class<?> clazz = ExternalClassRegistry.get(className);
		// The method is resolved before the instance is created, so a missing method fails without
		// running the constructor. newInstance needs an accessible no-argument constructor and
		// makes a new object on every call. Exceptions thrown inside the hook arrive wrapped in
		// InvocationTargetException.
		Method method = clazz.getMethod(methodName, argumentTypes);
		Object object = clazz.newInstance();
		
		return method.invoke(object, arguments);
	}
	
}
