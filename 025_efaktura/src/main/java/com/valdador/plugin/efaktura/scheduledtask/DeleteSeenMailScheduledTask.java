/*
 * Removes stored seen-mail records for each supplier mailbox address given as the task parameter,
 * calling SeenMailService.deleteAllByEmail once per address in array order. Progress goes to two
 * loggers: the class logger, and the shared "PlusEFakturaClientLog" logger for client-facing
 * messages. A missing address list ends the run early with a warning, and other failures are
 * logged as errors. In every case the elapsed time and a closing message are logged at the end.
 */
package com.valdador.plugin.efaktura.scheduledtask;

import com.valdador.plugin.efaktura.service.seenmail.SeenMailService;
import com.valdador.plugin.efaktura.util.PlusEFakturaTools;
import com.valdador.plugin.efaktura.util.exception.PlusEFakturaException;
import com.valdador.pwfl.administration.scheduledtask.ScheduledTaskDefinitionBuilder;
import com.valdador.pwfl.administration.scheduledtask.annotation.ScheduledTask;
import com.valdador.pwfl.component.annotation.Define;
import com.valdador.pwfl.component.annotation.Param;
import com.valdador.pwfl.core.type.Types;

import java.util.Arrays;
import java.util.Date;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Zadanie zaplanowane
 * usuwa wiadomosci przeczytane, ktore znajduja sie w bazie danych w tabeli pm_efaktura_seen_mail
 * 
 * Parametry:
 *  
 * adresy email dostawcow
 */
@ScheduledTask
public class DeleteSeenMailScheduledTask {
	
	public static Logger log = Logger.getLogger(DeleteSeenMailScheduledTask.class);
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");
	
	@Autowired
	private SeenMailService seenMailService;
	
	/**
	 * Definicja parametrow
	 * 
	 * @param builder - obiekt odpowiedzialny za zdefiniowanie i zbudowanie
	 * 				    parametrow wejsciowych zadania zaplanowanego dla Workflow Suite
	 */
    @Define
    public void definition(ScheduledTaskDefinitionBuilder builder) {
        // The single parameter is declared as a string array, which matches the String[] argument
        // that execute receives.
        builder
        .id("efaktura-delete-seen-mail-scheduled-task")
        .name("Usuwanie przeczytanych wiadomości")
        .description("Usuwanie przeczytanych wiadomości")
        .parameter()
            .id("emailsFrom")
            .name("Adresy e-mail dostawcy")
            .type(Types.STRING_ARRAY)
        .create();
    }
    
	/**
	 * Glowna metoda wykonujaca zadanie
	 * 
	 * @param emailsFrom - String[] - tablica stringow, zawierajaca
	 * 								 adresy email nadawcow na serwerze pocztowym
	 */
    public void execute(@Param String[] emailsFrom) {
    	log.info("**************** deleteSeenMails(emailsFrom=" + Arrays.toString(emailsFrom) + ") *****************");
    	clientLog.info("Usuwanie z bazy danych przeczytanych wiadomosci ze skrzynek: " + Arrays.toString(emailsFrom));
    	
    	long startTime = new Date().getTime();
    	
    	try {
    		// ArrayUtils.isEmpty is true for both null and zero-length arrays, so either case
    		// throws before any deletion and is reported as a warning in both logs.
    		if (ArrayUtils.isEmpty(emailsFrom)) {
    			throw new PlusEFakturaException("Brak adresów e-mail nadawcy");
    		}
    			
    		// Addresses are handled one at a time. If a deletion throws, the loop stops there:
    		// addresses already processed stay deleted and the rest are skipped. A duplicate
    		// address simply calls the service twice.
    		for (String emailFrom : emailsFrom)  {
    			seenMailService.deleteAllByEmail(emailFrom);
    			log.info("Przeczytane wiadomosci dla skrzynki " + emailFrom + " usuniete z bazy danych z tabeli pm_efaktura_seen_mail");
    			clientLog.info("Przeczytane wiadomosci dla skrzynki " + emailFrom + " usuniete z bazy danych z tabeli pm_efaktura_seen_mail");
    		}
    	} catch (PlusEFakturaException exception) {
    		// Only this branch writes the failure to clientLog; a general exception reaches the
    		// class logger alone.
    		log.warn(exception.getMessage(), exception);
    		clientLog.warn(exception.getMessage(), exception);
    	} catch (Exception exception) {
    		log.error(exception.getMessage(), exception);
    	}
    	// The duration is computed once and reused, so both log lines report the same value.
    	long stopTime = new Date().getTime();
    	String durationTime = PlusEFakturaTools.formatDuration(stopTime - startTime);
    	
    	log.info("Czas usuwania wiadomosci przeczytanych z tabeli pm_plusefaktura_seenmails: " + durationTime);
    	clientLog.info("Czas usuwania wiadomosci przeczytanych z tabeli pm_plusefaktura_seenmails: " + durationTime);
    	clientLog.info("Zakonczono proces usuwania wiadomosci przeczytanych");
    }
}
