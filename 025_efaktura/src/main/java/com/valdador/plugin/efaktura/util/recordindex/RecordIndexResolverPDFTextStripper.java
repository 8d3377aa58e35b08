/*
 * Extracts table column values from a PDF using position-sorted text. On each page, lines are
 * rebuilt character by character, and collecting starts when a line contains the start phrase.
 * Only characters whose x lies strictly between xStart and xStop are kept. A record closes at each
 * new start phrase, at the stop phrase, or at the table-end phrase, and each closed record is
 * reduced with the tag's format action and appended to storage. getRecordIndexValues drives the
 * run; storage and tableEnded keep their values across calls on the same instance.
 */
package com.valdador.plugin.efaktura.util.recordindex;

import com.valdador.plugin.efaktura.util.TagElement;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.util.PDFTextStripper;
import org.apache.pdfbox.util.TextPosition;

public class RecordIndexResolverPDFTextStripper extends PDFTextStripper {

	private String startPhrase;	// identifies the start of a record
	private String stopPhrase;	// identifies the end of the records
	private float xStart;
	private float xStop;
	private String tableEnd;
	private String recordFormatAction;
	
	private PdfTableRecordProcessor recordProcessor;
	
	private boolean tableEnded;
	
	private List <String> storage;
	
	public RecordIndexResolverPDFTextStripper(TagElement oneTag) throws IOException {
		super();
		
		this.startPhrase = oneTag.getValue();
		this.stopPhrase = oneTag.getLastvalue();
		this.xStart = oneTag.getXStartPos();
		this.xStop = oneTag.getXStopPos();
		this.tableEnd = oneTag.getTableEnd();
		this.recordFormatAction = oneTag.getRecordFormatAction();
		this.recordProcessor = new PdfTableRecordProcessorImpl();
		
		this.storage = new ArrayList<String>();
		
		this.tableEnded = false;
	}
	
	/**
	 * Sorting by position delivers characters in reading order, which the line detection in
	 * endPage depends on.
	 */
	private void populateCharactersPositions(PDDocument pdDoc) throws IOException {
		
        resetEngine();
        
        this.setSortByPosition(true);
                
        document = pdDoc;
        output = new StringWriter();

        processPages(document.getDocumentCatalog().getAllPages());
        
	}
	
    /**
     * Overrides the PDFBox per-page hook and does nothing once the table-end phrase has been seen.
     * collecting and record restart on every page, so a record still open at the page's end is
     * closed below.
     */
    protected void endPage(PDPage page) throws IOException {

    	if (!tableEnded) {
	        StringBuilder lineText = new StringBuilder();
	        
	        StringBuilder xSectorLineText = new StringBuilder();
	        
	        boolean collecting = false;
	        
			float previousLineY = 0;
	        
	        PdfTableRecord record = new PdfTableRecord();
	        
			for (List<TextPosition> textPositions: getCharactersByArticle()) {
				
				for (TextPosition textPosition: textPositions) {
		            				            	
		            String character = textPosition.getCharacter();
		            
		            float x = textPosition.getX();
		            float y = textPosition.getY();
		            
		            // A larger y means a new line; previousLineY starts at 0. The column text
		            // gathered for the finished line is stored before it is cleared.
		            if (y > previousLineY) {
		            	previousLineY = y;
		            	lineText = new StringBuilder();
		            	
		            	
		            	// just finished one line
		            	if (collecting) {
		            		collectLine(xSectorLineText, record);
			            }
		
		            	// new line
		            	xSectorLineText = new StringBuilder();
			
		            }

	            	lineText.append(character);
	            	
	            	// The match is tested after every character of the growing line. After the
	            	// first hit, the later calls on the same line find the record empty and add
	            	// nothing.
	            	if (lineText.indexOf(startPhrase) != -1) {
	            		collecting = true;
	
	            		collectRecord(record);
	            	}
	
	            	
	            	if (collecting && lineText.indexOf(stopPhrase) != -1) {
	            		
	            		collectRecord(record);
	            		
	            		collecting = false;
	            		            	
	            	}
	            	
	            	
	            	if (collecting && lineText.indexOf(this.tableEnd) != -1) {
	            		
	            		collectRecord(record);
	            		
	            		collecting = false;
	            		
	            		tableEnded = true; // the table is over, so later pages are not collected again
	            	
	            	}
            		
		            
	            	// this is processed in every row
	            	if ((x > xStart) && (x < xStop)) {
	            		// Runs whether or not collecting is on, but the text reaches the record
	            		// only while collecting.
	            		xSectorLineText.append(character);
	            	}
					
				}
				
				// Flushes the pending column text at the end of each article.
				if (collecting) {
	        		collectLine(xSectorLineText, record);
	            }
				
			}
			
			if (collecting) {
	    		collectRecord(record);
	        }
			
    	}
    }

	
	/**
	 * The text is trimmed, and a blank line adds nothing to the record.
	 */
	private void collectLine(StringBuilder xSectorLineText, PdfTableRecord record) {
		String line = xSectorLineText.toString().trim();
		
		if (line.length() > 0) {
			
			record.addLine(line);
			
		}
	}
	
	/**
	 * An empty record yields no value, so repeated triggers do not store empty entries. The record
	 * is reset and reused.
	 */
	private void collectRecord(PdfTableRecord record) {
		
		if (record.hasLines()) {
			
			String value = recordProcessor.process(record, recordFormatAction);
			
			storage.add(value);
			
			record.reset();
		}
	}
	
	
	/**
	 * Returns the internal list itself, holding one value per closed record in document order.
	 */
	public List <String> getRecordIndexValues(PDDocument pdDoc) throws IOException {
		
				
		populateCharactersPositions(pdDoc);
		
		return storage;
		
	}


}
