/*
 * Reduces a PdfTableRecord's lines to one string according to a named action. The actions are sum,
 * maximum and minimum of the lines read as numbers, and the default case joins the lines with
 * single spaces. Before parsing, commas become dots and spaces are removed, and lines that still
 * fail to parse are skipped.
 */
package com.valdador.plugin.efaktura.util.recordindex;

import java.math.BigDecimal;

/*
 * This implementation is stateless and considered to be thread safe.
 */
public class PdfTableRecordProcessorImpl implements PdfTableRecordProcessor {

	@Override
	public String process(PdfTableRecord record, String recordFormatAction) {

		switch (RecordFormatAction.getByName(recordFormatAction)) {
		case ADD_LINES:
			return addLines(record);
		case MAX_VALUE:
			return maxValue(record);
		case MIN_VALUE:
			return minValue(record);
		default:
			return joinLines(record);
		}

	}

	/**
	 * Each step adds through BigDecimal. For example, "1,10" and "2 000,20" become 1.1 and 2000.2,
	 * which sum to "2001.3". An empty record returns "0.0".
	 */
	private String addLines(PdfTableRecord record) {

		double result = new Double(0);
			
		for (String line: record) {
			try {
				String number = line.replaceAll(",", ".").replaceAll(" ", "");
				 result = add(result, new BigDecimal(number).doubleValue());
			} catch (Exception ex) {
				// just skip it
			}
		}

		return String.valueOf(result);
	}

	private double add(double a, double b){
	    return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
	}

	/**
	 * If no line parses, the result stays at -Double.MAX_VALUE and that value is returned as a
	 * string.
	 */
	private String maxValue(PdfTableRecord record) {
		
		double result = -Double.MAX_VALUE;
		
		for (String line: record) {
			try {
				double number = 
						Double.valueOf(line.replaceAll(",", ".").replaceAll(" ", ""));
				
				if (number > result) {
					result = number;
				}
				
			} catch (Exception ex) {
				// just skip it
			}
		}

		return String.valueOf(result);
	}
	
	/**
	 * If no line parses, Double.MAX_VALUE is returned as a string.
	 */
	private String minValue(PdfTableRecord record) {
		
		double result = Double.MAX_VALUE;
		
		for (String line: record) {
			try {
				double number = 
						Double.valueOf(line.replaceAll(",", ".").replaceAll(" ", ""));
				
				if (number < result) {
					result = number;
				}
				
			} catch (Exception ex) {
				// just skip it
			}
		}

		return String.valueOf(result);
	}

	/**
	 * The counter puts a space between lines but not after the last, so ["a", "b"] gives "a b".
	 */
	private String joinLines(PdfTableRecord record) {

		StringBuilder result = new StringBuilder();
		
		int counter = 1;
		
		for (String line: record) {
			result.append(line);
			if (counter < record.size()) {
				result.append(" ");
			}
			counter++;
		}
		
		return result.toString();
	}

}
