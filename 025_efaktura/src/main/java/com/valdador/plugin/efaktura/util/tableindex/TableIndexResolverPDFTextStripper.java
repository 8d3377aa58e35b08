package com.valdador.plugin.efaktura.util.tableindex;

import com.valdador.plugin.efaktura.util.TagElement;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.util.PDFTextStripper;
import org.apache.pdfbox.util.TextPosition;

/*
 * Na wejsciu klasa przyjmuje TagElement, z ktorego pobiera startPhrase, stopPhrase oraz zakres x, w ktorym szuka tekstu.
 * Znajduje pozycje Y startPhrase'a i zatrzymuje sie na pozycji Y stopPhrase'a (lub na koncu strony dla @EOP@).
 * Zbiera znaki lezace miedzy xStart a xStop.
 * 
 * startPhrase pochodzi z elementu VALUE, stopPhrase z elementu LASTVALUE.
 * xStart i xStop to zakres obcinania.
 * MERGEDLINES to liczba linii laczonych w jedna wartosc.
 * Dla MERGEDLINES=0 dwie pierwsze linie z danego obszaru trafiaja do pierwszej wartosci. Dla kolejnych linii porownywane sa odleglosci miedzy linijkami.
 * Jesli odleglosc jest wieksza niz poprzednia + 5 (bufor bezpieczenstwa), uznaje, ze to nowy element i zamyka poprzedni, w przeciwnym wypadku dopisuje kolejne linie.
 * Opcja wieksza niz zero powoduje, ze nie jest brana pod uwage odleglosc miedzy kolejnymi wierszami.
 */
public class TableIndexResolverPDFTextStripper extends PDFTextStripper
{

	private String startPhrase;
	private String stopPhrase;
	private float xStart;
	private float xStop;
	private float yStart;
	private float yStop;
	private float currentYPos;
	private int mergedLines;
	private int currentlyMergedLines;
	private boolean linesAutodetection;
	private boolean eliminateDuplication;
	private StringBuffer lines;
	private List<String> storage;
	private List<LineText> lineTexts;
	/**
	 * Allowed slack when comparing line gaps in autodetection: a gap must exceed the previous gap
	 * by more than this to start a new value.
	 */
	private float yOffset = new Float("5");
	private boolean collectLetters;
	private boolean stopPhraseFound;

	public TableIndexResolverPDFTextStripper(TagElement oneTag) throws IOException
	{
		this.startPhrase = oneTag.getValue();
		this.stopPhrase = oneTag.getLastvalue();
		this.xStart = oneTag.getXStartPos();
		this.xStop = oneTag.getXStopPos();
		// -1 means the start or stop phrase has not been found yet; a yStop of -1 leaves
		// collection unbounded below.
		this.yStart = new Float("-1");
		this.yStop = new Float("-1");
		this.mergedLines = oneTag.getMergedLines();
		// MERGEDLINES of 0 switches from fixed line counts to grouping lines by vertical gaps.
		this.linesAutodetection = oneTag.getMergedLines() == 0;
		this.currentlyMergedLines = 0;
		this.eliminateDuplication = oneTag.isEliminateDuplication();
		this.lines = new StringBuffer("");
		this.storage = new ArrayList<String>();
		this.lineTexts = new ArrayList<TableIndexResolverPDFTextStripper.LineText>();
		this.collectLetters = false;
		this.stopPhraseFound = false;
	}

	/**
	 * Text output goes to a throwaway StringWriter; the values are gathered in endPage, which runs
	 * for each page.
	 */
	private void populateCharactersPositions(PDDocument pdDoc) throws IOException
	{
		resetEngine();
		document = pdDoc;
		output = new StringWriter();
		processPages(document.getDocumentCatalog().getAllPages());
	}

	/**
	 * Przetwarza strone: wyznacza zakres Y i zbiera tekst z zadanego obszaru.
	 */
	protected void endPage(PDPage page) throws IOException
	{
		// Lines are gathered per page, so autodetection never groups lines across a page break.
		this.lineTexts = new ArrayList<TableIndexResolverPDFTextStripper.LineText>();
		// The page after the one holding the stop phrase starts with collection off, unless the
		// start phrase appears on it again.
		if (this.stopPhraseFound)
		{
			this.stopPhraseFound = false;
			collectLetters = false;
		}
		// A page that continues collection from the previous page is collected from its top.
		if (collectLetters)
		{
			this.yStart = Float.NEGATIVE_INFINITY;
		}
		// Pierwsza czesc: wyliczenie pozycji rozpoczecia i zakonczenia zbierania danych
		articles:
		for (List<TextPosition> textPositions : getCharactersByArticle())
		{
			StringBuffer pdfText = new StringBuffer("");
			for (TextPosition textPosition : textPositions)
			{
				pdfText.append(textPosition.getCharacter());
				// Clearing the buffer makes the stop phrase match only text that follows the start
				// phrase.
				if (pdfText.indexOf(this.startPhrase) != -1)
				{
					pdfText = new StringBuffer("");
					this.yStart = textPosition.getY();
					collectLetters = true;
					if (this.stopPhrase.equalsIgnoreCase("@EOP@"))
					{
						// zbieranie do konca strony
						this.yStop = Integer.MAX_VALUE;
						this.stopPhraseFound = true;
						break articles;
					}
				}
				// The stop phrase counts only once a start position exists; a start found on
				// earlier pages still counts.
				if (this.yStart != -1 && pdfText.indexOf(this.stopPhrase) != -1)
				{
					this.yStop = textPosition.getY();
					this.stopPhraseFound = true;
					break articles;
				}
			}
		}

		// druga czesc: zbieranie informacji
		for (List<TextPosition> textPositions : getCharactersByArticle())
		{
			float yLinePos = -1;
			this.currentlyMergedLines = 0;
			this.lines = new StringBuffer("");
			boolean bufferFlushed = true;

			for (TextPosition textPosition : textPositions)
			{
				float xPos = textPosition.getX();
				this.currentYPos = textPosition.getY();
				// A greater Y means a new line, so the previous line is flushed before this
				// character is handled.
				if (!bufferFlushed && yLinePos > -1 && this.currentYPos > yLinePos)
				{
					appendLines(yLinePos);
					bufferFlushed = true;
				}
				// Y must lie strictly between the start and stop positions; the X bounds are
				// inclusive.
				if (collectLetters && this.currentYPos > this.yStart && (this.yStop == -1 || this.currentYPos < this.yStop) && xPos >= this.xStart && xPos <= this.xStop)
				{
					yLinePos = new Float(this.currentYPos);
					this.lines.append(textPosition.getCharacter());
					bufferFlushed = false;
				}
			}

			if (!bufferFlushed)
			{
				appendLines(yLinePos); // domkniecie ostatniej linii
			}
		}
		if (this.linesAutodetection)
		{
			executeLinesAutodetection();
		}
	}

	private void appendLines(float lineYPos)
	{
		// Blank lines are skipped and do not count toward MERGEDLINES.
		if (this.lines.toString().trim().length() > 0)
		{
			if (this.linesAutodetection)
			{
				LineText lineText = new LineText();
				// The line's own Y: that of its last collected character.
				lineText.setLineYPos(lineYPos);
				lineText.setText(this.lines.toString().trim());
				this.lineTexts.add(lineText);
				this.lines = new StringBuffer("");
			}
			else
			{
				// If an article ends with fewer than MERGEDLINES lines, that partial group is
				// dropped when the next article resets the buffer.
				this.currentlyMergedLines++;
				if (this.mergedLines == this.currentlyMergedLines)
				{
					collect();
					this.currentlyMergedLines = 0;
				}
				else
				{
					this.lines.append("@PCTMERGEDLINESSEPARATOR@");
				}
			}
		}
	}

	/**
	 * Example with line Ys 100, 112, 124, 145: the first three lines form one value (12 ≤ 12+5),
	 * and 145 starts a new one (21 > 17).
	 */
	private void executeLinesAutodetection()
	{
		this.lines = new StringBuffer("");
		for (int i = 0; i < this.lineTexts.size(); i++)
		{
			LineText lineText = this.lineTexts.get(i);
			if (i < 2)
			{
				this.lines.append(lineText.getText());
				this.lines.append("@PCTMERGEDLINESSEPARATOR@");
				continue;
			}
			LineText prevLineText = this.lineTexts.get(i-1);
			LineText prevPrevLineText = this.lineTexts.get(i-2);
			if ((lineText.getLineYPos() - prevLineText.getLineYPos()) > ((prevLineText.getLineYPos() - prevPrevLineText.getLineYPos()) + yOffset))
			{
				collect();
			}
			this.lines.append(lineText.getText());
			this.lines.append("@PCTMERGEDLINESSEPARATOR@");
		}
		if (this.lines.length() > 0)
		{
			collect();
		}
	}

	private void collect()
	{
		// Trimming happens before separators become spaces, so a value that ends with a separator
		// ends with a space.
		String value = this.lines.toString().trim().replaceAll("@PCTMERGEDLINESSEPARATOR@", " ");
		// Duplicate checking compares exact strings against everything stored so far.
		if (!this.eliminateDuplication || (this.eliminateDuplication && !this.storage.contains(value)))
		{
			this.storage.add(value);
		}
		this.lines = new StringBuffer("");
	}

	/**
	 * The storage list is never cleared, so calling this again appends to the same list.
	 */
	public List<String> getTableIndexValues(PDDocument pdDoc) throws IOException
	{
		populateCharactersPositions(pdDoc);
		return this.storage;
	}

	private class LineText
	{
		private Float lineYPos;
		private String text;

		public Float getLineYPos()
		{
			return lineYPos;
		}

		public void setLineYPos(Float lineYPos)
		{
			this.lineYPos = lineYPos;
		}

		public String getText()
		{
			return text;
		}

		public void setText(String text)
		{
			this.text = text;
		}
	}
}
