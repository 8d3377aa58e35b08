/*
 * Extracts plain text from a PDF file with one of two PDFBox readers or with iText, then
 * normalises the text through conversions. The PDFBox readers return an empty string for a null or
 * missing file. On any other Throwable, including a failure inside conversions, they fall back to
 * readPDFWithIText on the same file. All three readers close their streams and documents in
 * finally blocks and log any close error instead of throwing it.
 */
package com.valdador.plugin.efaktura.util;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.valdador.plugin.efaktura.util.exception.PlusEFakturaException;

import java.io.File;
import java.io.FileInputStream;

import org.apache.log4j.Logger;
import org.pdfbox.cos.COSDocument;
import org.pdfbox.pdfparser.PDFParser;
import org.pdfbox.pdmodel.PDDocument;
import org.pdfbox.util.PDFTextStripper;

public class PDFAnalyzer {
	public static Logger log = Logger.getLogger(PDFAnalyzer.class);

	public static String readPDFWithPdfBox_0_7_3 (File file) {
		log.trace("********** readPDFWithPdfBox_0_7_3(File file) **********");
		
		PDFParser parser = null;  
        String parsedText = "";  
        PDFTextStripper pdfStripper = null;  
        PDDocument pdDoc = null;  
        COSDocument cosDoc = null;
        FileInputStream fis = null;
        
        try {
        	// Validation
        	if (file == null || !file.exists()) {
				throw new PlusEFakturaException("Plik poddawany analizie nie istnieje"); 
			}
        	
            fis = new FileInputStream(file);  
            parser = new PDFParser(fis);  
            parser.parse();  
            cosDoc = parser.getDocument();  
            pdfStripper = new PDFTextStripper();  
            pdDoc = new PDDocument(cosDoc);  
            parsedText = pdfStripper.getText(pdDoc);  
            parsedText = conversions(parsedText);
        } catch (PlusEFakturaException e) {
        	log.warn (e.getMessage());
        } catch (Throwable e) {
			// Fall back to iText when PDFBox fails
            parsedText = readPDFWithIText(file);
        } finally {  
            try {  
                if (cosDoc != null) {  
                    cosDoc.close(); 
                }
				if (pdDoc != null) {  
                    pdDoc.close(); 
                }
				if (fis != null) {
					fis.close();
				}
            } catch (Exception e) {  
            	log.error (e.getMessage(), e);
            }  
        }
        
        return parsedText;
	}
	
	public static String readPDFWithPdfBox_1_7_1 (File file) {
		log.trace("********** readPDFWithPdfBox_1_7_1(File file) **********");
		
		org.apache.pdfbox.pdfparser.PDFParser parser = null;  
        String parsedText = "";  
        org.apache.pdfbox.util.PDFTextStripper pdfStripper = null;  
        org.apache.pdfbox.pdmodel.PDDocument pdDoc = null;  
        org.apache.pdfbox.cos.COSDocument cosDoc = null;
        FileInputStream fis = null;
        
        try {
        	// Validation
        	if (file == null || !file.exists()) {
				throw new PlusEFakturaException("Plik poddawany analizie nie istnieje"); 
			}
        	
            fis = new FileInputStream(file);  
            parser = new org.apache.pdfbox.pdfparser.PDFParser(fis);  
            parser.parse();  
            cosDoc = parser.getDocument();  
            pdfStripper = new org.apache.pdfbox.util.PDFTextStripper();  
            pdDoc = new org.apache.pdfbox.pdmodel.PDDocument(cosDoc);  
            pdDoc.setAllSecurityToBeRemoved(true);
            // The stripper that extracts the text is created with UTF-8 as its encoding.
            pdfStripper = new org.apache.pdfbox.util.PDFTextStripper("UTF-8");
            parsedText = pdfStripper.getText(pdDoc);  
            parsedText = conversions(parsedText);
        } catch (PlusEFakturaException e) { 
        	log.warn (e.getMessage());
        } catch (Throwable e) {
			// Fall back to iText when PDFBox fails
            parsedText = readPDFWithIText(file);
        } finally {  
            try {  
                if (cosDoc != null) {  
                    cosDoc.close(); 
                }
				if (pdDoc != null) {  
                    pdDoc.close(); 
                }
				if (fis != null) {
					fis.close();
				}
            } catch (Exception e) {  
            	log.error (e.getMessage(), e);
            }  
        }
        
        return parsedText;
	}
	
	public static String readPDFWithIText (File file) {
		log.trace("********** readPDFWithIText(File file) **********");
		
		String parsedText = "";
		FileInputStream fis = null;
		
		try {
			// A null file makes this constructor throw a NullPointerException, which the catch
			// logs, and the method returns an empty string.
			fis = new FileInputStream(file); 
			PdfReader reader = new PdfReader(fis);
			
			int ret, i;
			String str;
			ret = reader.getNumberOfPages();
			PdfTextExtractor extractor = new PdfTextExtractor (reader);
				
			// iText numbers pages from 1, so the loop runs from 1 to the page count inclusive.
			for (i = 1; i <= ret; i++) {
				
				str = extractor.getTextFromPage(i);
				
				if (str != null) {
					//Podmiana enterow na obecny
					if (Constants.ENTER.compareToIgnoreCase("\n") == 0) {
						str = str.replaceAll("\r", "");
					} else if (Constants.ENTER.compareToIgnoreCase("\r\n") == 0) {
						str = str.replaceAll("\n", Constants.ENTER);
						str = str.replaceAll("\r\r", "\r");
					}
					
					parsedText = parsedText.concat(str);
					
					// Pages are joined by one ENTER, with none after the last page. A page whose
					// text is null adds neither text nor a separator.
					if (i != ret) {
						parsedText = parsedText.concat(Constants.ENTER);
					}
				}
			}
			
			parsedText = conversions(parsedText);
			
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		} finally {
			try {  
				if (fis != null) {
					fis.close();
				}
            } catch (Exception e) {  
            	log.error(e.getMessage(), e);
            } 
		}
		
		return parsedText;
	}
	
	/**
	 * decodeText runs first, and if it returns null the method returns null. Each FL…h token is
	 * replaced by the character whose hexadecimal code point is written inside it, so "FL0142h"
	 * becomes U+0142. The patterns contain no regex metacharacters, so replaceAll matches them
	 * literally.
	 */
	private static String conversions (String parsedText) throws Exception {
		parsedText = PlusEFakturaTools.decodeText (parsedText, false);
		

		if (parsedText != null) {
			parsedText = parsedText.replaceAll("FL017Ch", "\u017C");
			parsedText = parsedText.replaceAll("FL0142h", "\u0142");
			parsedText = parsedText.replaceAll("FL0141h", "\u0141");
			parsedText = parsedText.replaceAll("FL015Bh", "\u015B");
			parsedText = parsedText.replaceAll("FL0107h", "\u0107");
			parsedText = parsedText.replaceAll("FL0143h", "\u0143");
			parsedText = parsedText.replaceAll("FL0105h", "\u0105");
			parsedText = parsedText.replaceAll("FL0119h", "\u0119");

			parsedText = parsedText.trim();

			// After trimming, one trailing ENTER is removed if it is still present.
			if (parsedText.endsWith(Constants.ENTER)) {
				parsedText = parsedText.substring(0, parsedText.length() - Constants.ENTER.length());	
			}
		}
		
		return parsedText;
	}
}
