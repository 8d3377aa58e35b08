/*
 * Runs license verification and renewal with no parameters by handing the whole job to
 * LicenseService.renew. Start and end messages go to the client log, and the elapsed time goes to
 * both loggers.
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
 * Zadanie zaplanowane, ktore weryfikuje i odnawia
 * licencje na modul Plus efaktura.
 */
@ScheduledTask
public class RenewLicenseScheduledTask {
	
	public static Logger log = Logger.getLogger(RenewLicenseScheduledTask.class);
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");
	
	/**
	 * Injected by Spring; execute depends on this field being set.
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
        .id("efaktura-renew-license-scheduled-task")
        .name("Odnawianie licencji modułu E-Faktura")
        .description("Odnawianie licencji modułu E-Faktura");
    }

    /**
    * Metoda wykonujaca proces weryfikacji i odnawiania licencji.
    * Wywoluje metode serwisu licencji, ktora to wykonuje.
    */
   public void execute() {
   	log.info("************ renewLicense() ************");
    // The client log gets a start line here and an end line at the finish, so each run is visible
    // from both sides even when renewal fails in between.
    clientLog.info("Proces weryfikacji i odnawiania licencji rozpoczety");
   	long startTime = new Date().getTime();
   	
   	// Exceptions from renew are logged only to the class logger, with a stack trace, and are not
   	// rethrown. The client log therefore shows no error, only the usual duration and end lines.
   	try {
   		licenseService.renew();
    } catch (Exception exception) {
        log.error(exception.getMessage(), exception);
    }
   	long stopTime = new Date().getTime();
   	// formatDuration receives the elapsed milliseconds, for example 2000 for a two-second run.
   	String durationTime = PlusEFakturaTools.formatDuration(stopTime - startTime);
   	
   	log.info("Czas trwania procesu odnawiania licencji modulu Plus E-faktura: " + durationTime);
   	clientLog.info("Czas trwania procesu odnawiania licencji modulu Plus E-faktura: " + durationTime);
   	clientLog.info("Proces weryfikacji i odnawiania licencji zakonczony");
   }
}
