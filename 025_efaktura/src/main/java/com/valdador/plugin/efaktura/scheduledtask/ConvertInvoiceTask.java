package com.valdador.plugin.efaktura.scheduledtask;

import com.valdador.plugin.efaktura.util.PDFAnalyzer;
import com.valdador.plugin.efaktura.util.PlusEFakturaTools;
import com.valdador.plugin.efaktura.util.exception.PlusEFakturaException;
import com.valdador.pwfl.administration.scheduledtask.ScheduledTaskDefinitionBuilder;
import com.valdador.pwfl.administration.scheduledtask.annotation.ScheduledTask;
import com.valdador.pwfl.component.annotation.Define;
import com.valdador.pwfl.component.annotation.Param;
import com.valdador.pwfl.core.type.Types;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Zadanie zaplanowane
 * konwertuje plik pdf o podanej sciezce do pliku txt
 * w tym samym miejscu co plik pdf, o nazwie pliku pdf
 * zmienionej rozszerzeniem na txt 
 */
@ScheduledTask
public class ConvertInvoiceTask {
	
	public static Logger log = Logger.getLogger(ConvertInvoiceTask.class);
	
	/**
	 * Definicja parametrow
	 * 
	 * @param builder - obiekt odpowiedzialny za zdefiniowanie i zbudowanie
	 * 				    parametrow wejsciowych zadania zaplanowanego dla Workflow Suite
	 */
    @Define
    public void definition(ScheduledTaskDefinitionBuilder builder) {
        builder
        .id("efaktura-convert-invoice-scheduled-task")
        .name("Konwertowanie pliku PDF do postaci tekstowej")
        .description("Konwertowanie faktury PDF do postaci tekstowej")
        .parameter()
            .id("pdfFilePath")
            .name("Ścieżka do pliku PDF")
            .type(Types.STRING)
        .create();
    }
    
	/**
	 * Glowna metoda wykonujaca zadanie
	 * 
	 * @param pdfFilePath - String - sciezka do pliku PDF z dokumentem
	 * 								 do konwertowania do pliku txt
	 */
    public void execute(@Param String pdfFilePath) {
    	log.info("**************** convertInvoice(pdfFilePath=" + pdfFilePath + ") *****************");
    	long startTime = new Date().getTime();
    	
    	String sTxtName = "";
    	String sPdfName = "";
    	String sPdfNameWithpoutExt = "";
    	String sTxtPath = "";
    	String sParsedText = null;
    	String sPathWithoutName = "";
    	File pdfFile = null;
    	File txtFile = null;
    	FileOutputStream fos = null;
    	boolean fosClosed = false;
    	
    	try {
    		if (StringUtils.isBlank(pdfFilePath)) {
    			throw new PlusEFakturaException("Brak podanej sciezko do pliku pdf");
    		}
        	
        	// Checked on the raw text before slash conversion, ignoring case. For example, "a.PDF"
        	// and "a.pdf.sig" both pass.
        	if (!pdfFilePath.toLowerCase().endsWith("pdf") && !pdfFilePath.toLowerCase().endsWith("sig")) {
        		throw new PlusEFakturaException("Sciezka nie odnosi sie do pliku pdf");
        	}
        	
    		// Must run before the directory split below, which looks only for "/".
    		pdfFilePath = PlusEFakturaTools.convertBackslashesToSlashes(pdfFilePath);
        	
        	//obtain PDF file with invoice
        	pdfFile = new File(pdfFilePath);
        	if (!pdfFile.exists()) {
        		throw new PlusEFakturaException("Nie istnieje plik o lokalizacji " + pdfFilePath);
        	}
        	
        	//obtain file name with extension, for example invoice.pdf and convert it to invoice.txt
        	sPdfName = pdfFile.getName();
        	if (StringUtils.isBlank(sPdfName)) {
        		throw new PlusEFakturaException("Brak nazwy pliku pdf");
        	}
        	
        	//obtain path to a directory with pdf file
        	int lastSlashPos = pdfFilePath.lastIndexOf("/");
            // Directory part including its trailing slash. For example, "/data/in/f1.pdf" gives
            // "/data/in/". With no slash, lastIndexOf is -1, the result is empty and the task
            // stops, so bare file names are rejected.
            sPathWithoutName = pdfFilePath.substring(0, lastSlashPos + 1);
            if (StringUtils.isBlank(sPathWithoutName)) {
            	throw new PlusEFakturaException("Nie udalo sie poprawnie uzyskac sciezki dla pliku txt");
            }
            
            if (!sPathWithoutName.endsWith("/")) {
            	sPathWithoutName += "/";
            }
        	
        	//try to parse the PDF and obtain String from it
        	sParsedText = PDFAnalyzer.readPDFWithPdfBox_1_7_1(pdfFile);
        	// Text that is only whitespace counts as empty, and no txt file is created.
        	if (StringUtils.isBlank(sParsedText) || sParsedText.equalsIgnoreCase("\n") || sParsedText.equalsIgnoreCase("\r\n")
        			|| sParsedText.equalsIgnoreCase(" ")) {
        		throw new PlusEFakturaException("Nie udalo sie uzyskac zawartosci pliku pdf. Plik txt nie bedzie tworzony");
        	}
        	log.info("Poprawnie pobrano zawartosc tekstowa pliku pdf z lokalizacji " + pdfFilePath);
        	
        	//create file with extension .txt
    		int lastDotPos = sPdfName.lastIndexOf(".");
    		// Only the last extension is replaced. "f1.pdf" becomes "f1.txt", and "f1.pdf.sig"
    		// becomes "f1.pdf.txt".
    		sPdfNameWithpoutExt = sPdfName.substring(0, lastDotPos);
    		sTxtName = sPdfNameWithpoutExt + ".txt";
    		
    		sTxtPath = sPathWithoutName + sTxtName;
    		txtFile = new File(sTxtPath);
    		// createNewFile returns false when the file already exists, so an existing txt is
    		// never overwritten and the task stops instead.
    		boolean txtFileCreated = txtFile.createNewFile();
    		if (!txtFileCreated || !txtFile.exists()) {
    			throw new PlusEFakturaException("Nie udalo sie utworzyc pliku txt w lokalizacji " + sTxtPath + ". Sprawdz, czy plik juz istnieje");
    		}
    		log.info("Udalo sie utworzyc plik txt w lokalizacji " + sTxtPath);
    		
    		//save String from reading PDF into txt file
    		fos = new FileOutputStream(sTxtPath);
    		// The text is encoded with the platform default charset.
    		fos.write(sParsedText.getBytes());
    		//log the information about the process of saving txt file
    		
    		log.info("Plik pdf z lokalizacji " + pdfFilePath + " przekonwertowany do pliku txt w lokalizacji " + sTxtPath);
    		
		} catch (PlusEFakturaException exception) {
        	// Every PlusEFakturaException is raised before the stream is opened, so this branch
        	// deletes nothing.
        	log.warn(exception.getMessage());
		} catch (Exception exception) {
    		log.error(exception.getMessage(), exception);
    		// On an unexpected error after the stream was opened, the stream is closed and the
    		// partial txt is removed. fosClosed stops the finally block from closing it a second
    		// time.
    		try {
    			if (fos != null && txtFile != null) {
    				fos.close();
    				fosClosed = true;
    				txtFile.delete();
    				log.info("Usunieto niepoprawnie utworzony plik txt z lokalizaci " + sTxtPath);
    			}
    		} catch (Exception exception2) {
    			log.error(exception2.getMessage(), exception2);
    		}
    	} finally {
    		try {
    			if (fos != null && !fosClosed) {
    				fos.close();
    			}
    		} catch (Exception exception) {
    			log.error(exception.getMessage(), exception);
    		}
    	}
    	long stopTime = new Date().getTime();
    	log.info("Czas konwertowania faktury z pdf do txt: "
    			+ PlusEFakturaTools.formatDuration(stopTime - startTime));
    }
}
