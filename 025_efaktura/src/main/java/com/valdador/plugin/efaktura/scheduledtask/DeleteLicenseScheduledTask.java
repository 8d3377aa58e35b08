/*
 * Registers a scheduled task with no parameters that removes the module license by handing the
 * work to the injected LicenseService, then logs how long the run took. The task keeps no state
 * between runs beyond its two static loggers and the service reference.
 */
package com.valdador.plugin.efaktura.scheduledtask;

import com.valdador.plugin.efaktura.service.license.LicenseService;
import com.valdador.plugin.efaktura.util.PlusEFakturaTools;
import com.valdador.pwfl.administration.scheduledtask.ScheduledTaskDefinitionBuilder;
import com.valdador.pwfl.administration.scheduledtask.annotation.ScheduledTask;
import com.valdador.pwfl.component.annotation.Define;

import java.util.Date;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Zadanie zaplanowane, ktore usuwa licencje.
 */
@ScheduledTask
public class DeleteLicenseScheduledTask {
	
	public static Logger log = Logger.getLogger(DeleteLicenseScheduledTask.class);
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");
	
	/**
	 * Set by Spring injection; execute calls the service with no null check, so the task only
	 * works when the container creates it.
	 */
	@Autowired
	private LicenseService licenseService;
	
	/**
	 * Definicja parametrow zadania zaplanowanego
	 * 
	 * @param builder - obiekt odpowiedzialny za zdefiniowanie 
	 * 				    i zbudowanie parametrow wejsciowych
	 */
    @Define
    public void definition(ScheduledTaskDefinitionBuilder builder) {
        builder
        .id("efaktura-delete-license-scheduled-task")
        .name("Usuwanie licencji modułu E-Faktura")
        .description("Usuwanie licencji modułu E-Faktura");
    }
    
	/**
	 * Metoda usuwajaca licencje modulu.
	 */
    public void execute() {
    	log.info("************ deleteLicense() ************");
    	long startTime = new Date().getTime();
    	
    	// Any exception from the service is logged with its stack trace and swallowed, so the run
    	// still reaches the duration log below and nothing is rethrown to the scheduler.
    	try {
    		licenseService.delete();
		} catch (Exception exception) {
    		log.error(exception.getMessage(), exception);
    	}
    	// Elapsed time is the difference of two millisecond timestamps passed to formatDuration; a
    	// start of 1000 and a stop of 1250 give 250 ms.
    	long stopTime = new Date().getTime();
    	log.info("Czas trwania procesu usuwania licencji modulu Plus E-faktura: "
    			+ PlusEFakturaTools.formatDuration(stopTime - startTime));
    }
}
