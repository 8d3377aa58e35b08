package com.valdador.plugin.efaktura.scheduledtask;

import com.valdador.plugin.efaktura.model.license.License;
import com.valdador.plugin.efaktura.service.license.LicenseService;
import com.valdador.plugin.efaktura.util.PlusEFakturaTools;
import com.valdador.plugin.efaktura.util.exception.LicenseException;
import com.valdador.plugin.efaktura.util.exception.PlusEFakturaException;
import com.valdador.pwfl.administration.scheduledtask.ScheduledTaskDefinitionBuilder;
import com.valdador.pwfl.administration.scheduledtask.annotation.ScheduledTask;
import com.valdador.pwfl.component.annotation.Define;
import com.valdador.pwfl.component.annotation.Param;
import com.valdador.pwfl.core.type.Types;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Zadanie zaplanowane
 * dodawanie licencji do Plus E-Faktury
 * 
 * Parametry:
 * sciezka do pliku licencji zawierajacego klucz
 * sciezka do archiwum zip, w ktorym plik licencji mialby zostac
 * przekonwertowany do postaci zaszyfrowanej
 */
@ScheduledTask
public class AddLicenseScheduledTask {
	
	public static Logger log = Logger.getLogger(AddLicenseScheduledTask.class);
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");
	
	@Autowired
	private LicenseService licenseService;
	
	/**
	 * Definicja parametrow
	 * 
	 * @param builder - obiekt odpowiedzialny za zdefiniowanie i zbudowanie
	 * 				    parametrow wejsciowych zadania zaplanowanego dla Workflow Suite
	 */
    @Define
    public void definition(ScheduledTaskDefinitionBuilder builder) {
        builder
        .id("efaktura-add-license-scheduled-task")
        .name("Dodawanie licencji modułu E-Faktura")
        .description("Dodawanie licencji modułu E-Faktura")
        .parameter()
            .id("xmlFilePath")
            .name("Ścieżka do pliku licencji")
            .type(Types.STRING)
        .create()
        .parameter().id("zipFilePath").name("Ścieżka archiwum ZIP").type(Types.STRING).create();
    }

	/**
	 * Glowna metoda wykonujaca zadanie
	 * 
	 * @param xmlFilePath - String - sciezka do pliku licencji bedacego plikiem xml
	 * @param zipFilePath - String - sciezka docelowa, w ktorej plik licencji mialby zostac przekonwertowany
	 * 								 do postaci zaszyfrowanej przez archiwizacje zip, ktora ustawiona w modulu
	 *         	           			 zostanie zapisana do bazy danych. Funkcja wymaga rowniez utworzenia oraz
	 *         	           			 kontroli suamy kontrolnej sha1 zarchiwizowanego pliku licencji.
	 */
    public void execute(@Param String xmlFilePath, @Param String zipFilePath) {
    	log.info("************ addLicense(xmlFilePath=" + xmlFilePath + ", zipFilePath=" +
        		zipFilePath + ") ************");
    	long startTime = new Date().getTime();
    	
    	//tworzenie zmiennych
    	File inFile = null;
    	File outFile = null;
    	String xmlFileName = "";
    	boolean licenseFound = false;
    	License license = null;
    	
    	// Every failure ends in one of the catch blocks below and is only logged. execute never
    	// throws, and the duration is logged in every case.
    	try {
    		
    		//sprawdzenie wartosci zadania zaplanowanego
        	if (StringUtils.isBlank(xmlFilePath) || StringUtils.isBlank(zipFilePath)) {
        		throw new PlusEFakturaException("Wartosci zadania zaplanowanego maja niepoprawne wartosci - sa puste");
        	}
        	
        	//domyslny parametr
        	if (xmlFilePath.equalsIgnoreCase("ustaw parametr") || zipFilePath.equalsIgnoreCase("ustaw parametr")) {
        		// The literal "ustaw parametr", in any letter case, counts as a parameter the user
        		// never set.
        		throw new PlusEFakturaException("Ustaw parametry zadania zaplanowanego");
        	}
        	
        	//konwersja sciezki wpisanej przez uzytkownika na poprawna dla danego systemu operacyjnego
        	xmlFilePath = PlusEFakturaTools.convertBackslashesToSlashes(xmlFilePath);
        	zipFilePath = PlusEFakturaTools.convertBackslashesToSlashes(zipFilePath);
        	
        	//sprawdzenie pliku licencji
        	inFile = new File(xmlFilePath);
        	if (inFile == null || !inFile.exists()) {
        		throw new PlusEFakturaException("Plik licencyjny modulu Plus E-faktura nie istnieje " +
        				"w lokalizacji " + xmlFilePath);
        	}
        	
        	//pobranie ze sciezki nazwy pliku bedacego licencja
        	xmlFileName = inFile.getName();
        	if (StringUtils.isBlank(xmlFileName)) {
        		throw new PlusEFakturaException("Brak nazwy pliku XML w lokzalizacji " + xmlFilePath);
        	}
        	
        	//uzyskanie z nazwy pliku licencji jego rozszerzenia i porownanie z wymaganym
        	int lastDotPos = inFile.getName().lastIndexOf(".");
        	// Text after the last dot is compared ignoring case. For example, "license.XML" gives
        	// "XML" and is accepted. With no dot, lastIndexOf is -1 and the whole name is
        	// compared.
        	String ext = xmlFileName.substring(lastDotPos + 1, xmlFileName.length());
        	if (ext == null || !ext.equalsIgnoreCase("xml")) {
        		throw new PlusEFakturaException("Plik licencyjny nie ma wymaganego rozszerzenia .xml");
        	}
        	
        	//ze sciezki docelowej uzyskaj rozszerzenie pliku i porownaj z wymaganym
        	lastDotPos = zipFilePath.lastIndexOf(".");
        	// Same rule applied to the whole target path. For example, "d:/lic/license.zip" gives
        	// "zip".
        	ext = zipFilePath.substring(lastDotPos + 1, zipFilePath.length());
        	if (ext == null || !ext.equalsIgnoreCase("zip")) {
        		throw new PlusEFakturaException("Plik docelowy nie posiada wymaganego rozszerzenia .zip");
        	}
        	
        	//sprawdz czy sciezka docelowa nie jest zajeta
        	licenseService.validateWhenAdding(xmlFilePath);
        	// The existing-archive and stored-license checks both run before zip, so a rejected
        	// run writes nothing.
        	outFile = new File(zipFilePath);
        	if (outFile.exists()) {
        		throw new PlusEFakturaException("Archiwum zip z plikiem licencyjnym istnieje juz w lokalizacji " 
        				+ zipFilePath);
        	}
        	
        	//sprawdz, czy w bazie danych znajduje sie licencja
        	licenseFound = licenseService.get().isPresent();
        	
        	// Only one stored license is allowed. If get() returns one, nothing is zipped or
        	// stored.
        	if (licenseFound) {
        		throw new PlusEFakturaException("Modul Plus E-faktura posiada juz wgrana licencje");
        	}
        	
        	//wywolaj metode, ktora zaszyfruje i skompresuje plik licencyjny
        	licenseService.zip(inFile, outFile);
        	
        	//sprawdz poprawnosc przeprowadzenia operacji
        	if (!outFile.exists()) {
        		// Existence is the only proof of success taken from zip. The archive content is
        		// not inspected here.
        		throw new PlusEFakturaException("Archiwum zip z plikiem licencyjnym nie zostalo "
        				+ "poprawnie utworzone w lokzalizacji " + zipFilePath);
        	}
        	// From here on the archive exists. If the checksum or add step fails, the archive
        	// stays, and a rerun with the same zipFilePath stops at the existence check.
        	log.info("Utworzono zaszyfrowany plik licencyjny w lokalizacji " + zipFilePath);
        	
        	//utworz nowy obiekt License
        	license = new License();
        	license.setPath(zipFilePath);
        	// The stored path is the target after slash conversion, not as typed. The checksum set
        	// next is read from the archive now on disk, so zip must have finished first.
        	license.setDateOfAddition(Calendar.getInstance().getTime());
        	
        	//wywolaj metode umieszczajaca w obiekcie sume kontrolna sha1 
        	license.setChecksum(PlusEFakturaTools.getSHA1Checksum(zipFilePath));
        	
        	//umiesc w bazie danych sciezke do utworzonego archiwum
        	licenseService.add(license);
        	log.info("Dodano sciezke do licencji w bazie danych");
        	
        	//usun plik xml
        	if (inFile != null && inFile.exists()) {
        		// The XML is removed only after the license is stored. If the delete fails, the
        		// stored license stays and only a warning is logged.
        		boolean xmlDeleted = inFile.delete();
        		if (!xmlDeleted) {
        			throw new PlusEFakturaException("Uwaga! Plik licencyjny xml z lokalizacji " + xmlFilePath
                			+ " nie zostal usuniety. Usun go recznie");
        		}
        		
            	log.info("Plik licencyjny xml z lokalizacji " + xmlFilePath + " usuniety poprawnie");
        	}
    	} catch (PlusEFakturaException exception) {
        	// Expected validation failures are logged as warnings without a stack trace. Other
        	// exceptions are logged at error level with the stack trace.
        	log.warn(exception.getMessage());
    	} catch (LicenseException exception) {
    		log.warn(exception.getMessage());
    	} catch (Exception exception) {
    		log.error(exception.getMessage(), exception);
    	}
    	long stopTime = new Date().getTime();
    	log.info("Czas trwania procesu ustawiania licencji modulu Plus E-faktura: "
    			+ PlusEFakturaTools.formatDuration(stopTime - startTime));
    }
}
