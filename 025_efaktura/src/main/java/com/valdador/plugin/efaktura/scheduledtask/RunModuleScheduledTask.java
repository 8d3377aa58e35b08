/*
 * Runs the e-invoice mail module as a scheduled job: execute checks that the configuration file
 * exists, hands its parsed form to executeRunModule and logs the elapsed time. executeRunModule
 * first checks the license: the record exists, its archive is on disk, the archive checksum
 * matches the stored one, and the service validates it. When a monthly limit applies, it may email
 * a warning about the remaining invoices and stops once the limit is reached. It then splits the
 * semicolon-separated mailbox lists, decrypts or re-encrypts passwords, and calls
 * Mailbox.checkMailbox once per mailbox position. Every failure is logged and none is rethrown to
 * the scheduler.
 */
package com.valdador.plugin.efaktura.scheduledtask;

import com.plusmpm.ini.INIFile;
import com.valdador.plugin.efaktura.model.license.License;
import com.valdador.plugin.efaktura.service.license.LicenseService;
import com.valdador.plugin.efaktura.util.ForwardEmailAction;
import com.valdador.plugin.efaktura.util.Mailbox;
import com.valdador.plugin.efaktura.util.PasswordManager;
import com.valdador.plugin.efaktura.util.PlusEFakturaTools;
import com.valdador.plugin.efaktura.util.exception.LicenseException;
import com.valdador.plugin.efaktura.util.exception.PlusEFakturaException;
import com.valdador.pwfl.administration.scheduledtask.ScheduledTaskDefinitionBuilder;
import com.valdador.pwfl.administration.scheduledtask.annotation.ScheduledTask;
import com.valdador.pwfl.component.annotation.Define;
import com.valdador.pwfl.component.annotation.Param;
import com.valdador.pwfl.core.type.Types;

import java.io.File;
import java.util.Date;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The annotation registers the class as a scheduled task; definition describes it and execute does
 * the work with the configured parameter.
 */
@ScheduledTask
public class RunModuleScheduledTask {
	
	/**
	 * log gets technical detail, including stack traces; clientLog is a separately named logger
	 * that gets only the user-facing progress and warning messages.
	 */
	public static Logger log = Logger.getLogger(RunModuleScheduledTask.class);
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");

	/**
	 * Marks a password entry in EmailsPasswords as stored encrypted; the prefix is stripped before
	 * decrypting and prepended after encrypting, so both paths must use this same constant.
	 */
	private static final String PASSWORD_ENCRYPTING_PREFIX = "encrypted:";
	
	/**
	 * Supplies the license record, its validation, the monthly limit and used-invoice count, the
	 * notification decision, and saving the notification flag.
	 */
	@Autowired
	private LicenseService licenseService;
	
	@Define
    public void definition(ScheduledTaskDefinitionBuilder builder) {
    	builder
    		.id("efaktura-run-module-scheduled-task")
    		.name("Uruchomienie modułu E-faktura")
    		.description("Uruchomienie modułu E-faktura")
			.parameter()
				.id("configFilePath")
				.name("Ścieżka do pliku konfiguracyjnego")
				.type(Types.STRING)
			.create();
    }
	
	/**
	 * Never throws: every exception from reading the file or running the module is caught here or
	 * below, so the duration and end messages are always logged.
	 */
	public void execute(@Param String configFilePath){
		log.info("**************** runModule(configFilePath=" + configFilePath + ") *****************");
		clientLog.info("Rozpoczecie pracy modulu Plus E-faktura");
		
		// Pobranie aktualnego czasu
		long startTime = new Date().getTime();
		
		// Declared outside the try so the references exist before parsing starts; neither is used
		// after the try.
		INIFile configFile = null;
		File fConfigFile = null;
			
		// The INIFile is built from the path before the existence check, so how it behaves on a
		// missing file decides which catch handles that case.
		try	{
			// Pobranie danych konfiguracyjnych modulu Plus E-faktura
			configFile = new INIFile(configFilePath);
			fConfigFile = new File(configFilePath);
				if (!fConfigFile.exists())
				{
					// A missing file is an expected condition, so it ends in the warning branch
					// below, not the error branch.
					throw new PlusEFakturaException("Brak pliku konfiguracyjnego modulu Plus E-faktura w lokalizacji " + configFilePath);
				}
			
			// Wywolanie metody uruchamiajacej modul
			executeRunModule(configFile);
			
			}
			catch (PlusEFakturaException exception)	{
				// Known module problems are warned to both logs without a stack trace; anything
				// else reaches only the technical log, with its stack trace.
				log.warn(exception.getMessage());
				clientLog.warn(exception.getMessage());
			}
			catch (Exception exception)	{
				log.error(exception.getMessage(), exception);
			}
		
		// Pobranie aktualnego czasu
		long stopTime = new Date().getTime();
		// wyliczenie czasu wykonania
		String durationTime = PlusEFakturaTools.formatDuration(stopTime-startTime);
		
		// Computed after the try/catch, so a failed run still reports its time; for example 1500
		// ms between the two timestamps is what formatDuration receives.
		log.info("Czas wywolania modulu Plus E-faktura: " + durationTime);
		clientLog.info("Czas wywolania modulu Plus E-faktura: " + durationTime);
		clientLog.info("Zakonczenie pracy modulu Plus E-faktura");
	}
	
	/**
	 * Order matters: license checks, then the limit and notification, then mailbox configuration,
	 * then per-mailbox processing; a LicenseException or PlusEFakturaException at any step skips
	 * everything after it.
	 */
	private void executeRunModule(INIFile configFile)
	{
		log.info("**************** executeRunModule() *****************");

		// wczytanie uchwytu do archiwum z licencja modulu Plus E-faktura
		File fLicenseFile = null;
		// wczytanie komponentu z licencja
		License license = null;
		// wczytanie lokalizacji archiwum zip z plikiem licencyjnym
		String licensePath = "";
		// aktualna liczba faktur wykorzystana w limicie miesiecznym
		int noOfInvoices = -1;
		// wczytanie miesiecznego limitu faktur
		int limitSize = -1;
		// aktualna suma kontrolna archiwum z licencja
		String currentChecksum = "";
		// ostatnia, poprawna suma kontrolna archiwum z licencja
		String lastChecksum = "";
		// liczba faktur, po ktorej przekroczeniu nastepuje powiadomienie o wygasnieciu licencji
		int invoicesToFinishLicense = 100;
		
		// The outer catches at the end turn license failures and config errors into warnings, so a
		// bad license or configuration never reaches execute as an exception.
		try	{
			// Tworzenie obiektu umozliwiajacego wykonywanie operacji pocztowych na skrzynkach mailowych
			Mailbox mailbox = new Mailbox();
			
			//Wczytywanie komponentu licencji.
			Optional<License> licenseOpt = licenseService.get();
			// No stored license means no mailbox is processed in this run.
			if (!licenseOpt.isPresent())
			{
				throw new LicenseException("Brak wgranej licencji dla modulu Plus E-faktura");
			}
			license = licenseOpt.get();

			// Pobieranie sciezki do archiwum z plikiem licencyjnym modulu
			licensePath = license.getPath();
			// A blank path, whether null, empty or whitespace, is rejected before any File is
			// built from it.
			if (StringUtils.isBlank(licensePath))
			{
				throw new LicenseException("Licencja modulu Plus E-faktura nie okresla lokalizacji pliku licencyjnego");
			}
			// wczytanie uchwytu do pliku z licencja modulu i weryfikacja istnienia pliku
			fLicenseFile = new File(licensePath);
			// The archive must still be on disk because its checksum is recomputed on every run.
			if (fLicenseFile == null || !fLicenseFile.exists())
			{
				throw new LicenseException("Archiwum zip z plikiem licencyjnym modulu Plus E-faktura nie istnieje w lokalizacji " + licensePath);
			}
			// wczytanie ostatniej, poprawnej sumy kontrolnej archiwum z licencja
			lastChecksum = license.getChecksum();
			// wyliczenie aktualnej sumy kontrolnej archiwum z licencja
			currentChecksum = PlusEFakturaTools.getSHA1Checksum(licensePath);
			// porownanie ostatniej poprawnej i aktualnej sumy kontrolnej
			if (!currentChecksum.equals(lastChecksum))
			{
				// The stored checksum comes from the license record and the current one from the
				// file; any change to the archive since that checksum was recorded blocks the run.
				throw new LicenseException("Niezgodnosc sumy kontrolnej archiwum zip z plikiem licencyjnym modulu Plus E-faktura. Licencja zostala podnieniona!!!");
			}
			
			// Called only after the checksum matches; any exception it throws ends the method
			// through the outer catches.
			licenseService.validateWhenUsing(licensePath);

			// pobranie wartosci limitu miesiecznego
			limitSize = licenseService.getLimit(licensePath);
			// pobranie wartosci wykorzystanej liczby faktur
			noOfInvoices = licenseService.getNoOfInvoices(licensePath);
			
			// jesli korzystamy z wersji limitowanej licencji, wtedy ograniczaj liczbe wywolan procesu
			if (limitSize != 0)
			{
				// pobranie parametru uaktywniajacego wysylanie powiadomienie e-mail
				// dotyczacego bliskiego wyczerpania liczby faktur w ramach licencji
				String licenseNotificationActive = configFile.getStringProperty("PlusEFakturaConfiguration", "ActivateLicenseNotification");
				// jesli wlaczono wysylanie powiadomien o wyczerpywaniu licencji
				if (StringUtils.isNotBlank(licenseNotificationActive) && licenseNotificationActive.equalsIgnoreCase("TRUE"))
				{
					// pobranie wartosci liczby faktur, ponizej ktorej ma byc wysylana wiadomosc
					String sInvoicesToFinishLicense = configFile.getStringProperty("LicenseNotification", "InvoicesToFinishLicense");
					// jesli podano ile faktur brakowac ma do wyczerpania licencji, dokonaj walidacji liczby
					if (StringUtils.isNotBlank(sInvoicesToFinishLicense))
					{
						// A blank value keeps the default of 100, and a non-numeric one is logged
						// and also falls back to 100.
						try	{
							// Przeksztalcenie na wartosc numeryczna
							invoicesToFinishLicense = Integer.parseInt(sInvoicesToFinishLicense);
						}
						catch (NumberFormatException e)	{
							log.warn("Niepoprawna wartosc pola InvoicesToFinishLicense w sekcji LicenseNotification w pliku konfiguracyjnym modulu Plus E-faktura");
							invoicesToFinishLicense = 100;
						}
					}
					
					// Example: limit 1000 and 920 used leaves 80, which is at most 100, so a
					// warning is due if shouldSendLimitExceedNotification also agrees. After a
					// fully successful send the flag is set at 278 and saved.
					if (limitSize - noOfInvoices <= invoicesToFinishLicense && licenseService.shouldSendLimitExceedNotification(license)) {
						// Pobranie parametrów konfigurujacych powiadomienie
						String sEmail = configFile.getStringProperty("LicenseNotification", "Email");
						// Only needed when Authentication is TRUE; with any other value it may be
						// blank and is still passed on.
						String sEmailPassword = configFile.getStringProperty("LicenseNotification", "EmailPassword");
						String sOutgoingEmailPort = configFile.getStringProperty("LicenseNotification", "OutgoingEmailPort");
						String sEmailServer = configFile.getStringProperty("LicenseNotification", "EmailServer");
						String sAuth = configFile.getStringProperty("LicenseNotification", "Authentication");
						String sSendTo = configFile.getStringProperty("LicenseNotification", "SendNotificationTo");
							
							// Sprawdzenie poprawnosci parametrow
							try	{
								// The first missing field throws and is caught at 282, so no email
								// goes out but the run continues to the limit check.
								if (StringUtils.isBlank(sAuth)) {
									throw new PlusEFakturaException("Brak okreslonego pola Authentication w sekcji LicenseNotification w pliku konfiguracyjnym modulu Plus E-faktura");
								}
								
								if (StringUtils.isBlank(sEmail)) {
									throw new PlusEFakturaException("Brak okreslonego pola Email w sekcji LicenseNotification w pliku konfiguracyjnym modulu Plus E-faktura");
								}
								
								// sAuth is known to be non-blank here because of the check at 191.
								if (sAuth.equalsIgnoreCase("TRUE") && StringUtils.isBlank(sEmailPassword)) {
									throw new PlusEFakturaException("Brak okreslonego pola EmailPassword w sekcji LicenseNotification w pliku konfiguracyjnym modulu Plus E-faktura");
								}
								
								if (StringUtils.isBlank(sOutgoingEmailPort)) {
									throw new PlusEFakturaException("Brak okreslonego pola OutgoingEmailPort w sekcji LicenseNotification w pliku konfiguracyjnym modulu Plus E-faktura");
								}
								
								if (StringUtils.isBlank(sEmailServer)) {
									throw new PlusEFakturaException("Brak okreslonego pola EmailServer w sekcji LicenseNotification w pliku konfiguracyjnym modulu Plus E-faktura");
								}
								
								if (StringUtils.isBlank(sSendTo)) {
									throw new PlusEFakturaException("Brak okreslonego pola SendNotificationTo w sekcji LicenseNotification w pliku konfiguracyjnym modulu Plus E-faktura");
								}
								
								try	{
									// The port is only checked to be numeric; the original string
									// is still what gets passed to the sender.
									Integer.parseInt(sOutgoingEmailPort);
								}
								catch (NumberFormatException nfe) {
									throw new PlusEFakturaException("Pole OutgoingEmailPort w sekcji LicenseNotification w pliku konfiguracyjnym modulu Plus E-faktura nie okresla wymaganej wartosci liczbowej");
								}
								
								// Requires exactly one "@" with text on both sides: "a@b" gives 2
								// parts, "a@b@c" gives 3 and "user@" gives 1 because split drops
								// trailing empty strings.
								String[] emailParts = sEmail.split("@");
								if (emailParts.length != 2) {
									throw new PlusEFakturaException("Niepoprawny format adresu e-mail w polu Email w sekcji LicenseNotification w pliku konfiguracyjnym modulu Plus E-faktura");
								}
								
								String sSubject = "";
								String sContent = "";
								// Sprawdz, czy limit licencji zostal wyczerpany
								if (limitSize - noOfInvoices <= 0) {
									sSubject = "Wygasla licencja modułu Plus E-faktura";
									sContent = "UWAGA!!! Wygasła licencja modułu Plus E-faktura. Skontaktuj się z dostawcą w celu wykupienia " +
												"nowej licencji.";
								}
								// W przeciwnym przypadku, zbliza sie do wyczerpania limitu licencji
								else {
									sSubject = "Licencja modułu Plus E-faktura bliska wyczerpania";
									sContent = "UWAGA!!! Zbliża się limit wyczerpania licencji modułu Plus E-faktura. Do wyczerpania pozostało " + 
									String.valueOf(limitSize - noOfInvoices) +
									" faktur. Skontaktuj się z dostawcą PlusWorkflow w celu wykupienia nowej licencji.";
								}

								// Wysylka informacji o wygasnieciu licencji
								boolean limitNotification = true;
								// Recipients are handled one at a time, and a bad address or
								// failed send for one does not stop the others. Any failure clears
								// limitNotification, so the flag is not saved.
								String[] sSendToTab = sSendTo.split(";");
								for (String oneSendTo : sSendToTab)	{
									try	{
										// Sprawdzenie poprawnosci adresu e-mail
										emailParts = oneSendTo.split("@");
										if (emailParts.length != 2) {
											throw new PlusEFakturaException("Niepoprawny format adresu e-mail (" + oneSendTo + ") w polu SendNotificationTo " +
																	"w sekcji LicenseNotification w pliku konfiguracyjnym modulu Plus E-faktura");										
										}
										
										// Przygotownaie do wysylki wiadomosci bliskim wygasnieciu licencji
										boolean sent = ForwardEmailAction.sendLicenseNotification(oneSendTo, sEmail, sEmailPassword, 
												sOutgoingEmailPort, sEmailServer, sSubject, sContent, sAuth);
										// A false return is turned into an exception so it takes
										// the same failure path as a bad address.
										if (!sent) {
											throw new PlusEFakturaException ("Nie udalo sie wyslac powiadomienia o wygasnieciu licencji na adres " +
													oneSendTo);
										}
									}
									catch (PlusEFakturaException exception) {
										log.warn(exception.getMessage());
										limitNotification = false;
									}
									catch (Exception exception)	{
										log.error(exception.getMessage(), exception);
										limitNotification = false;
									}

								}
							
								// zablokowanie ponownego wysylania powiadomienia o bliskim
								// wyczerpaniu licencji
								if (limitNotification) {
									log.info("Blokowanie ponownego wysylania powiadomienia o wygascieniu licencji");
									// Saved only when every recipient succeeded; whether a later
									// run sends again is decided by
									// shouldSendLimitExceedNotification.
									license.setNotificationLimit(true);
									licenseService.edit(license);
								}					
							}
							catch (PlusEFakturaException exception) {
								// Notification problems are only logged; they never stop the limit
								// check or the mailbox processing.
								log.warn("Brak mozliwosci wyslania e-maila informujacego o wyczerpujacej sie licencji modulu Plus E-faktura");
								clientLog.warn("Brak mozliwosci wyslania e-maila informujacego o wyczerpujacej sie licencji modulu Plus E-faktura");
								log.warn(exception.getMessage());
							}
							catch (Exception exception)	{
								log.warn("Brak mozliwosci wyslania e-maila informujacego o wyczerpujacej sie licencji modulu Plus E-faktura");
								clientLog.warn("Brak mozliwosci wyslania e-maila informujacego o wyczerpujacej sie licencji modulu Plus E-faktura");
								log.error(exception.getMessage(), exception);
							}
						}
					}
					
					// Jesli przekroczyles miesieczny limit faktur lub wartosci sa niepoprawne, to wyrzuc wyjatek
					if (limitSize < 0 || noOfInvoices < 0 || limitSize <= noOfInvoices)
					{
						throw new LicenseException("UWAGA!!! Przekroczono miesieczny limit " + limitSize + " faktur. Skontaktuj sie z dostawca " +
								"PlusWorkflow w celu wykupienia dodatkowej licencji.");
					}
					// Reached only when used is below the limit, so the remaining count logged
					// here is always positive.
					log.info("Do wyczerpania licencji pozostalo " + (limitSize - noOfInvoices) + " faktur");
					clientLog.info("Do wyczerpania licencji pozostalo " + (limitSize - noOfInvoices) + " faktur");
				}
				else {
					// A limit of 0 means no cap: no notification and no exhaustion check, and
					// limitSize 0 is still passed to checkMailbox.
					log.info("Korzystasz z wersji nielimitowanej modulu Plus E-faktura");
					clientLog.info("Korzystasz z wersji nielimitowanej modulu Plus E-faktura");
				}
			
			// Pobranie parametrow konfigurujacych skrzynki pocztowe
			String sEmails = configFile.getStringProperty("MailboxesParams", "Emails");
			String sEmailsLogins = configFile.getStringProperty("MailboxesParams", "EmailsLogins");
			String sEmailsPasswords = configFile.getStringProperty("MailboxesParams", "EmailsPasswords");
			String sIncomingEmailsPorts = configFile.getStringProperty("MailboxesParams", "IncomingEmailsPorts");
			String sOutgoingEmailsPorts = configFile.getStringProperty("MailboxesParams", "OutgoingEmailsPorts");
			String sEmailsServers = configFile.getStringProperty("MailboxesParams", "EmailsServers");
			String sAuths = configFile.getStringProperty("MailboxesParams", "Authentications");
			String sSSLs = configFile.getStringProperty("MailboxesParams", "SSLs");
			String sStartTLSs = configFile.getStringProperty("MailboxesParams", "StartTLSs");
			String sNTLMs = configFile.getStringProperty("MailboxesParams", "NTLMs");
			String sRecentModes = configFile.getStringProperty("MailboxesParams", "RecentModes");
			String sImapsPartialFetch = configFile.getStringProperty("MailboxesParams", "IMAPsPartialFetch");
			String sSharedAccounts = configFile.getStringProperty("MailboxesParams", "SharedAccounts");
			String sMailboxesFolders = configFile.getStringProperty("MailboxesParams", "MailboxesFolders");
			String sProtocols = configFile.getStringProperty("MailboxesParams", "Protocols");
			String incomingEmailsServers = configFile.getStringProperty("MailboxesParams", "IncomingEmailsServers");
			String outgoingEmailsServers = configFile.getStringProperty("MailboxesParams", "OutgoingEmailsServers");
			
			// Sprawdzenie poprawnosci parametrow
			if (StringUtils.isBlank(sEmails)) {
				// The required lists are checked one by one, and the first blank one throws.
				throw new PlusEFakturaException("Brak okreslonego pola Emails w pliku konfiguracyjnym modulu Plus E-faktura");
			}
			if (StringUtils.isBlank(sEmailsLogins)) {
				throw new PlusEFakturaException("Brak okreslonego pola EmailsLogins w pliku konfiguracyjnym modulu Plus E-faktura");
			}
			if (StringUtils.isBlank(sEmailsPasswords)) {
				throw new PlusEFakturaException("Brak okreslonego pola EmailsPasswords w pliku konfiguracyjnym modulu Plus E-faktura");
			}
			if (StringUtils.isBlank(sIncomingEmailsPorts)) {
				throw new PlusEFakturaException("Brak okreslonego pola IncomingEmailsPorts w pliku konfiguracyjnym modulu Plus E-faktura");
			}
			if (StringUtils.isBlank(sOutgoingEmailsPorts)) {
				throw new PlusEFakturaException("Brak okreslonego pola OutgoingEmailsPorts w pliku konfiguracyjnym modulu Plus E-faktura");
			}
			// A mailbox server needs either the shared EmailsServers list or the specific incoming
			// list; the same rule is checked for outgoing at 347.
			if (StringUtils.isBlank(sEmailsServers) && StringUtils.isBlank(incomingEmailsServers)) {
				throw new PlusEFakturaException("Brak okreslonego pola EmailsServers lub IncomingEmailsServers w pliku konfiguracyjnym modulu Plus E-faktura");
			}
			if (StringUtils.isBlank(sEmailsServers) && StringUtils.isBlank(outgoingEmailsServers)) {
				throw new PlusEFakturaException("Brak okreslonego pola EmailsServers lub OutgoingEmailsServers w pliku konfiguracyjnym modulu Plus E-faktura");
			}
			if (StringUtils.isBlank(sAuths)) {
				throw new PlusEFakturaException("Brak okreslonego pola Authorizations w sekcji MailboxesParams w pliku konfiguracyjnym modulu Plus E-faktura");
			}
			if (StringUtils.isBlank(sSSLs)) {
				throw new PlusEFakturaException("Brak okreslonego pola SSLs w sekcji MailboxesParams w pliku konfiguracyjnym modulu Plus E-faktura");
			}
			
			// Przygotowanie lancuchow do dzielenia parametrow
			String[] sEmailsTab = sEmails.split(";");
			// Each list is split on ";" with trailing empty entries dropped, so "a;b;" has length
			// 2.
			String[] sEmailsLoginsTab = sEmailsLogins.split(";");
			String[] sEmailsPasswordsTab = sEmailsPasswords.split(";");
			String[] sIncomingEmailsPortsTab = sIncomingEmailsPorts.split(";");
			String[] sOutgoingEmailsPortsTab = sOutgoingEmailsPorts.split(";");
			
			String[] sAuthsTab = sAuths.split(";");
			String[] sSSLsTab = sSSLs.split(";");
			
			// The optional lists stay null when their key is blank; null later means every mailbox
			// uses the default for that setting.
			String[] sStartTLSsTab = null;
			String[] sNTLMsTab =	null;
			String[] sRecentModesTab = null;
			String[] sImapsPartialFetchTab = null;
			String[] sSharedAccountsTab = null;
			String[] sMailboxesFoldersTab = null;
			String[] sProtocolsTab = null;
			String[] incomingEmailsServersTab = null;
			String[] outgoingEmailsServersTab = null;
			
			// Rozdzielenie ciagu serwerow pocztowych na liste serwerow slużących
			// do odbierania i wysylania poczty
			// Odbieranie poczty
			if (StringUtils.isNotBlank(incomingEmailsServers)) {
				// The incoming and outgoing server lists fall back to EmailsServers independently,
				// so only one of them may be given separately.
				incomingEmailsServersTab = incomingEmailsServers.split(";");
			}
			else {
				incomingEmailsServersTab = sEmailsServers.split(";");
			}
			// Wysylanie poczty
			if (StringUtils.isNotBlank(outgoingEmailsServers)) {
				outgoingEmailsServersTab = outgoingEmailsServers.split(";");
			}
			else {
				outgoingEmailsServersTab = sEmailsServers.split(";");
			}

			// Pobranie informacji o uzyciu protokolu TLS
			if (StringUtils.isNotBlank(sStartTLSs)) {
				sStartTLSsTab = sStartTLSs.split(";");
			}
			// Pobranie parametru odpowiedzialnego za uzycie protolu NTLM
			if (StringUtils.isNotBlank(sNTLMs)) {
				sNTLMsTab = sNTLMs.split(";");
			}
			// Pobranie parametru odpowiedzialnego za uzywanie recent mode
			if (StringUtils.isNotBlank(sRecentModes)) {
				sRecentModesTab = sRecentModes.split(";");
			}
			// Pobranie parametru odpowiedzialnego za uzywanie pobieranie czesciowe dla protoklou IMAP
			if (StringUtils.isNotBlank(sImapsPartialFetch)) {
				sImapsPartialFetchTab = sImapsPartialFetch.split(";");
			}
			// Pobranie parametru odpowiedzialnego za okreslenie, kto uzywa danej skrzynki pocztowej
			if (StringUtils.isNotBlank(sSharedAccounts)) {
				sSharedAccountsTab = sSharedAccounts.split(";");
			}
			// Pobranie parametryzacji odpowiedzialnej za nazwe folderu skrzynki pocztowej, z ktorej odbierane
			// sa wiadomosci e-mail
			if (StringUtils.isNotBlank(sMailboxesFolders)) {
				sMailboxesFoldersTab = sMailboxesFolders.split(";");
			}
			// Pobranie parametryzacji odpowiedzialnj za protokol wykorzystywany dla danej skrzynki
			// pocztowej
			if (StringUtils.isNotBlank(sProtocols)) {
				sProtocolsTab = sProtocols.split(";");	
			}
				
			// Sprawdzenie, czy podano te same ilosci parametrow dla skrzynek pocztowych
			if (sEmailsTab.length != sEmailsLoginsTab.length || sEmailsTab.length != sEmailsPasswordsTab.length || 
					sEmailsTab.length != sIncomingEmailsPortsTab.length || sEmailsTab.length != sOutgoingEmailsPortsTab.length || 
					sEmailsTab.length != incomingEmailsServersTab.length || sEmailsTab.length != outgoingEmailsServersTab.length || sEmailsTab.length != sAuthsTab.length || sEmailsTab.length != sSSLsTab.length || 
					(sStartTLSsTab != null && sEmailsTab.length != sStartTLSsTab.length) || (sNTLMsTab != null && sEmailsTab.length != sNTLMsTab.length) || 
					(sRecentModesTab != null && sEmailsTab.length != sRecentModesTab.length) || (sImapsPartialFetchTab != null && sEmailsTab.length != sImapsPartialFetchTab.length) || 
					(sSharedAccountsTab != null && sEmailsTab.length != sSharedAccountsTab.length) || (sMailboxesFoldersTab != null && sEmailsTab.length != sMailboxesFoldersTab.length) || 
					(sProtocolsTab != null && sEmailsTab.length != sProtocolsTab.length)) {
				// Example: Emails "a;b" with EmailsLogins "x" gives 2 against 1 and throws. A null
				// optional list is skipped by this check, which keeps the indexing below within
				// bounds.
				throw new PlusEFakturaException("Niezgodnosc ilosci parametrow rozdzielonych srednikiem w sekcji MailboxesParams w pliku konfiguracyjnym modulu Plus E-faktura");
			}

			// Read before decryption but acted on only after it, at 444.
			String encodePasswords = configFile.getStringProperty("PlusEFakturaConfiguration", "EncodePasswords");
			// Decrypts in place in the array handed to checkMailbox; the raw sEmailsPasswords
			// string is left unchanged for the re-encryption below.
			for (int i = 0; i < sEmailsPasswordsTab.length; i++) {
				String password = sEmailsPasswordsTab[i];
				if (StringUtils.startsWith(password, PASSWORD_ENCRYPTING_PREFIX)) {
					sEmailsPasswordsTab[i] = PasswordManager.decrypt(StringUtils.substringAfter(password, PASSWORD_ENCRYPTING_PREFIX));
				}
			}

			// Entries that already carry the prefix are kept, and plain ones are encrypted and
			// prefixed. Example: "encrypted:X;secret" becomes "encrypted:X;encrypted:" followed by
			// the encrypted form of "secret".
			if (StringUtils.equalsIgnoreCase(encodePasswords, "TRUE")) {
				// A mutable holder is needed because the lambda below cannot assign a local
				// boolean.
				PasswordEncryptionInfo passwordEncryptionInfo = new PasswordEncryptionInfo();
				// Hasla juz zaszyfrowane pozostaja bez zmian, pozostale sa szyfrowane
				String encryptedPasswords = Stream.of(sEmailsPasswords.split(";")).map(
						plainPassword -> {
							if (StringUtils.startsWith(plainPassword, PASSWORD_ENCRYPTING_PREFIX)) {
								return plainPassword;
							}
							try {
								passwordEncryptionInfo.anyEncrypted();
								return PASSWORD_ENCRYPTING_PREFIX + PasswordManager.encrypt(plainPassword);
							} catch (Exception ex) {
								// A checked exception cannot leave the map lambda, so it is
								// wrapped; it reaches the generic catch at 586 and no mailbox is
								// processed.
								throw new UnsupportedOperationException(ex);
							}
						}
				).collect(Collectors.joining(";"));
				// The file is rewritten only if at least one plain password was encrypted, so a
				// fully encrypted list leaves the file untouched.
				if (passwordEncryptionInfo.isAnyEncrypted()) {
					configFile.setStringProperty("MailboxesParams", "EmailsPasswords", encryptedPasswords, null);
					configFile.save();
				}
			}

			// This catch wraps the whole loop, so a LicenseException from one mailbox skips every
			// later mailbox; a PlusEFakturaException from a bad port likewise ends the loop via
			// the outer catch.
			try	{
			// Ustawienie domyslnych wartosci, gdy nie okreslono uzycia parametrow
				// dla protokolu odbioru wiadomosci
				for (int i = 0; i < sEmailsTab.length; i++) {
					// Parametry, ktore mogly nie zostac okreslone w konfiguracji
					String sStartTLS = "";				// uzycie protokolu szyfrowania TLS
					// Each setting starts empty and gets either the configured value at index i or
					// a logged default.
					String sNTLM = "";					// uzycie protokolu NTLM
					String sRecentMode = "";			// uzycie recent mode
					String sImapPartialFetch = "";		// uzycie partial fetch
					String sSharedAccount = "";			// okreslenie czy jest konto udostepnione
					String sMailboxFolder = "";			// nazwa foldera skrzynki pocztowej
					String sProtocol = "";				// protokol dla skrzynki pocztowej
				
					// Sprawdzenie, czy okreslono uzycie szyfrowania TLS
					if (sStartTLSsTab != null) {
						// Only StartTLS and Protocol are lowercased; the other flags are passed
						// exactly as written.
						sStartTLS = sStartTLSsTab[i].toLowerCase();
					}
					else {
						log.warn("Nie okreslono uzycia szyfrowania TLS. Wykorzystanie ustawienia domyslnego dla skrzynki " + 
								sEmailsTab[i]);
						// Default when StartTLSs is absent.
						sStartTLS = "true";
					}
					
					// Sprawdzenie czy uzywac protokolu NTLM
					if (sNTLMsTab != null) {
						sNTLM = sNTLMsTab[i];
					}
					else {
						log.warn("Nie okreslono uzycia protokolu NTLM. Wykorzystanie ustawienia domyslnego dla skrzynki " +
								sEmailsTab[i]);
						// Default when NTLMs is absent.
						sNTLM = "false";
					}
					
					// Sprawdzenie uzycia recent mode
					if (sRecentModesTab != null) {
						sRecentMode = sRecentModesTab[i];
					}
					else {
						log.warn("Nie okreslono uzycia recent mode. Wykorzystanie ustawienia domyslnego dla skrzynki " + 
								sEmailsTab[i]);
						// Default when RecentModes is absent.
						sRecentMode = "false";
					}
				
					// Sprawdzenie uzycia partial fetch dla protokolu IMAP
					if (sImapsPartialFetchTab != null) {
						sImapPartialFetch = sImapsPartialFetchTab[i];
					}
					else {
						log.warn("Nie okreslono uzycia partial fetch dla protokolu IMAP. Wykorzystanie ustawienia domyslnego dla skrzynki " + 
								sEmailsTab[i]);
						// Default when IMAPsPartialFetch is absent.
						sImapPartialFetch = "true";
					}
					
					// Sprawdzenie okreslenia czy skrzynka jest konotem udostepnionym
					if (sSharedAccountsTab != null) {
						sSharedAccount = sSharedAccountsTab[i];
					}
					else {
						log.warn("Nie okreslono uzycia kont udostepnionych. Wykorzystanie ustawienia domyslnego dla skrzynki " +
								sEmailsTab[i]);
						// Default when SharedAccounts is absent.
						sSharedAccount = "false";
					}
					
					// Sprawdzenie nazwy folderu skrzynki pocztowej
					if (sMailboxesFoldersTab != null) {
						sMailboxFolder = sMailboxesFoldersTab[i];
					}
					else {
						log.warn("Nie okreslono nazwy folderu z odebranymi wiadomosciami. Wykorzystanie ustawienia domyslnego " +
								"dla skrzynki " + sEmailsTab[i]);
						// Default folder when MailboxesFolders is absent.
						sMailboxFolder = "INBOX";
					}
					
					// Sprawdzenie wykorzystywanego protokolu dla danej skrzynki pocztowej
					if (sProtocolsTab != null) {
						sProtocol = sProtocolsTab[i];
						sProtocol = sProtocol.toLowerCase();
						// A substring test, so values such as "imaps" pass; an entry with neither
						// word skips only this mailbox through continue.
						if (!sProtocol.contains("pop3") && !sProtocol.contains("imap")) {
							log.warn("Niepoprawnie okreslony protokol dla skrzynki " + sEmailsTab[i] + " w polu Protocols " +
									"w sekcji MailboxesParams w pliku konfiguracyjnym modulu Plus E-faktura");
							continue;
						}
					}
					else {
						log.warn("Nie okreslono protokolu odbioru poczty. Wykorzystanie domyslnego protokolu POP3 dla skrzynki " + sEmailsTab[i]);
						// Default protocol when Protocols is absent.
						sProtocol = "pop3";
					}
					
					// przeksztalcenie numeru portu protokolu odbioru poczty
					int iIncomingPort = -1;
					try {
						// Only the incoming port is parsed here, and the outgoing port goes on as
						// a string. A bad number throws out of the loop, so later mailboxes are
						// not checked.
						iIncomingPort = Integer.parseInt(sIncomingEmailsPortsTab[i]);
					}
					catch (NumberFormatException e)	{
						throw new PlusEFakturaException("Niepoprawny format liczby w pliku konfiguracyjnym modulu Plus E-faktura, sekcja MailboxesParams, pole IncomingEmailsPorts");
					}
					
					// przekazanie danych do sprawdzenia i pobrania skrzynki pocztowej
					mailbox.checkMailbox(configFile, sEmailsTab[i], sEmailsLoginsTab[i], sEmailsPasswordsTab[i], iIncomingPort, sOutgoingEmailsPortsTab[i], 
							incomingEmailsServersTab[i], outgoingEmailsServersTab[i], sAuthsTab[i], 
							sProtocol, sSSLsTab[i], sStartTLS, sNTLM, sRecentMode, sImapPartialFetch, sSharedAccount, 
							sMailboxFolder, license, limitSize);
				}
			}
			catch (LicenseException exception)	{
				// obsluga wyjatku licencji, np. przekroczenia liczby faktur w ramach miesiecznej licencji
				log.warn(exception.getMessage());
				// Limit problems raised during mailbox processing are warned to both logs, like
				// the checks made before the loop.
				clientLog.warn(exception.getMessage());
			}
		}
		catch (LicenseException exception)	{
			// obsluga wyjatku licencji, np. przekroczenia liczby faktur w ramach miesiecznej licencji
			log.warn(exception.getMessage());
			// Catches license failures from the checks before the mailbox loop, such as a missing
			// license, checksum mismatch or exhausted limit.
			clientLog.warn(exception.getMessage());
		}
		catch (PlusEFakturaException exception)	{
			log.warn(exception.getMessage());
			// Configuration errors end the run with a warning in both logs.
			clientLog.warn(exception.getMessage());
		}
		catch (Exception exception)	{
			// Unexpected failures, including a wrapped encryption error, reach only the technical
			// log, with a stack trace.
			log.error(exception.getMessage(), exception);
		}
	}

	/**
	 * A one-way flag the password lambda can set; once set it is never cleared.
	 */
	private class PasswordEncryptionInfo {

		/**
		 * Starts false and is set to true only by anyEncrypted().
		 */
		private boolean anyEncrypted;

		/**
		 * Called just before each plain password is encrypted, so it records that at least one
		 * was.
		 */
		public void anyEncrypted() {
			this.anyEncrypted = true;
		}

		/**
		 * Checked after the stream has been collected to decide whether the configuration file is
		 * saved.
		 */
		public boolean isAnyEncrypted() {
			return this.anyEncrypted;
		}

	}

}
