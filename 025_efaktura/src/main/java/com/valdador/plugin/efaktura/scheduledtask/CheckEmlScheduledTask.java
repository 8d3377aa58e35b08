package com.valdador.plugin.efaktura.scheduledtask;

import com.valdador.plugin.efaktura.util.PlusEFakturaTools;
import com.valdador.pwfl.administration.scheduledtask.ScheduledTaskDefinitionBuilder;
import com.valdador.pwfl.administration.scheduledtask.annotation.ScheduledTask;
import com.valdador.pwfl.component.annotation.Define;
import com.valdador.pwfl.component.annotation.Param;
import com.valdador.pwfl.core.type.Types;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;
import org.apache.poi.util.IOUtils;

/**
 * Zadanie zaplanowane pomocnicze, wykorzystywane do zbadania zawartosci pliku eml,
 * w sensie liczby zalacznikow oraz ich nazw.
 */
@ScheduledTask
public class CheckEmlScheduledTask {
	
	public static Logger log = Logger.getLogger(SaveTemplateDocumentClassScheduledTask.class);
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");
	
	/**
	 * Definicja parametrow zadania zaplanowanego
	 * 
	 * @param builder - obiekt odpowiedzialny za zdefiniowanie 
	 * 				    i zbudowanie parametrow wejsciowych
	 */
    @Define
    public void definition(ScheduledTaskDefinitionBuilder builder) {
        builder
        .id("efaktura-check-eml-scheduled-task")
        .name("Analiza pliku eml")
        .description("Analiza pliku eml")
        .parameter()
            .id("emlPath")
            .name("Ścieżka do pliku eml")
            .type(Types.STRING)
        .create();
    }
    
	/**
	 * Metoda otwierajaca plik eml i obrabiajaca jego zawartosc. Wlasciwie korzysta
	 * tylko metod z PlusEFakturaTools, tak jak np. metoda pobierajaca zalaczniki.
	 * 
	 * @param emlPath - sciezka do pliku eml
	 */
    public void execute(@Param String emlPath) {
    	long startTime = new Date().getTime();
    	InputStream inputStream = null;
    	
    	try {
	    	//utworz strumien, zainicjuj go plikiem eml, a z pliku eml utworz wiadomosc
    		inputStream = new FileInputStream(emlPath);
			// Parsing a message from a stream needs no mail Session, so null is passed.
			Message message = new MimeMessage(null, inputStream);
			
			//z wiadomosci wyciagnij jej zawartosc
			Object object = PlusEFakturaTools.getPartContent(message);
			
			//sprawdz, czy typ zawartosci wiadomosci pokrywa sie z wymaganym
			if (object instanceof Multipart) {
				List<Part> attachmentParts = new ArrayList<Part>();
				// Cast it into a Multipart for later processing
				Multipart multipart = (Multipart) object;
				int multipartCounter = 0;
				// Always equal to attachmentParts.size().
				int attachmentsToInvestigate = 0;
				try {
					// No part count is read. The loop runs until getBodyPart fails past the last
					// index, and the Throwable catch below ends it. An error inside a part is logged
					// and the scan goes on with the next part.
					while (true) {
						/* Examine this part in the message for attachments
						 * Note: indexing starts at 0.
						 */
						Part partFromMultipart = multipart.getBodyPart(multipartCounter);
						// Each top-level part is expanded by deepPartSearch, and every returned
						// part is classified.
						try {
						List<Part> partDecomposition = PlusEFakturaTools.deepPartSearch(partFromMultipart);
						if (partDecomposition != null && partDecomposition.size() > 0) {
							for (Part part : partDecomposition) {
								String disposition = PlusEFakturaTools.getPartDisposition(part);
								// ATTACHMENT always counts. INLINE, or a missing disposition,
								// counts only when the part has a file name. Any other disposition
								// never counts.
								if (disposition != null) {
									//does it have the appropriate attachment disposition
									if (disposition.equalsIgnoreCase(Part.ATTACHMENT)) {
										// Give me all attachments
										attachmentParts.add(part);
										attachmentsToInvestigate++;
									} else if (disposition.equalsIgnoreCase(Part.INLINE)) {
										//inline parts count as attachments only when they have a file name
										String fileName = PlusEFakturaTools.getPartFileName(part);
										if (fileName != null) {
											attachmentParts.add(part);
											attachmentsToInvestigate++;
										}
									}
								} else {
									//basically some documents don't specify an attachment disposition
									String fileName = PlusEFakturaTools.getPartFileName(part);
									if (fileName != null) {
										attachmentParts.add(part);
										attachmentsToInvestigate++;
									}
								}
							}
						}
						}
						catch (Exception partExc) {
							log.error(partExc.getMessage(), partExc);
						}
						//increment counter to examine the next part in the multipart set
						multipartCounter++;
					}
				} catch (Throwable t) {
					//the loop ends when getBodyPart is called past the last part
				}
				log.info("Ilosc zalacznikow: " + attachmentsToInvestigate);
	          
				for (Part part : attachmentParts) {
					String name = PlusEFakturaTools.getPartFileName(part);
					log.error("Nazwa zalacznika: " + name);
				}
			} else {
				log.warn("Wiadomosc eml nie jest typu Multipart");
			}
		} catch (Exception exception) {
			log.error(exception.getMessage(), exception);
		} finally {
			// Closed here so the stream is released even when parsing fails.
			IOUtils.closeQuietly(inputStream);
		}
    	long stopTime = new Date().getTime();
		//wyprintowanie czasu sprawdzenia wiadomosci eml
		log.info("Czas sprawdzania wiadomosci eml: " + PlusEFakturaTools.formatDuration(stopTime - startTime));
    }
}
