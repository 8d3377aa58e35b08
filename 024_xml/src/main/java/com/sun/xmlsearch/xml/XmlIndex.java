/*
 * Extends a base index with per-document context data, a link-name table and an edge B-tree, and
 * turns query hits into text, XML or data objects. During indexing, compress appends each
 * document's context record to the CONTEXTS file and records where it starts, and writeOutOffsets
 * stores those starts after the base offsets. On open, readOffsetsTables decodes them and init
 * loads the context bytes and link names into a ContextTables. Each hit method moves that shared
 * ContextTables to the hit's document before asking it for locations.
 */
package com.sun.xmlsearch.xml;

import com.sun.xmlsearch.db.CompactEdgeFormat;
import com.sun.xmlsearch.db.FullVectorBtree;
import com.sun.xmlsearch.db.VectorBtreeParameters;
import com.sun.xmlsearch.util.Compressor;
import com.sun.xmlsearch.util.ConceptLocation;
import com.sun.xmlsearch.util.Index;
import com.sun.xmlsearch.util.IntegerArray;
import com.sun.xmlsearch.util.StreamDecompressor;
import com.sun.xmlsearch.xml.qe.QueryHit;
import com.sun.xmlsearch.xml.qe.QueryHitData;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Hashtable;

public final class XmlIndex extends Index
{
  private VectorBtreeParameters _edgesParams;

  private FullVectorBtree _edges;

  private byte[] _edge = CompactEdgeFormat.makeVector();

  /**
   * Start offset of each document's record in the CONTEXTS data, in document order; pruneIndex
   * briefly appends the file length as a closing entry.
   */
  private IntegerArray _contextsOffsets = new IntegerArray();

  protected RandomAccessFile _contextsFile = null;
  
  private byte[] _contextsData;

  private ContextTables _contextTables;

  private String[] _linkNames;

  public XmlIndex(String schema, boolean update)
  {
    super(schema, update);
  }

  public boolean init() throws Exception
  {
    if (super.init()) {
      _edgesParams = new VectorBtreeParameters(_schema, "EDGE", 9);
      // With no saved state the tree is new, so it gets a 1024-byte block size.
      if (!_edgesParams.readState()) {
        _edgesParams.setBlockSize(1024);
      }
      _edges = new FullVectorBtree(_edgesParams, _update);
      // Context data is loaded only when offsets were read; otherwise _contextTables stays null,
      // so the methods that use it need an index that holds documents.
      if (_contextsOffsets.cardinality() > 0) {
        _contextsData = readByteArray("CONTEXTS");
        _linkNames = (String[]) readObject("LINKNAMES");
        _contextTables = new ContextTables(_contextsOffsets.toIntArray(), 
                                           _contextsData, _linkNames);
      }

      return true;
    }
    else
      return false;
  }

  public String[] getLinkNames()
  {
    return _linkNames;
  }

  /**
   * Keeps only documents whose name is in neither table, copying their bytes out of the in-memory
   * _positions and _contextsData arrays. A name found only in protectcustomerservers is dropped
   * without removing its symbol. Example: offsets [0,40,90] and file length 130 become
   * [0,40,90,130], and keeping only document 1 writes bytes 40..90 (50 bytes) at new offset 0.
   */
  public void pruneIndex(Hashtable removetheseservers, 
                         Hashtable protectcustomerservers) throws Exception
  {
    int docsize = _documents.cardinality();
    IntegerArray tdocuments = new IntegerArray(docsize);
    IntegerArray ttitles = new IntegerArray(docsize);
    IntegerArray tmicroindexoffsets = new IntegerArray(docsize);
    IntegerArray tcontextsoffsets = new IntegerArray(docsize);

    // the file length is added as a closing offset so the last entry's length can be computed
    getContextsFile();
    _contextsOffsets.add((int) _contextsFile.length());
    // The file is emptied before the loop writes to it, so every kept record must come from the
    // arrays in memory, not from the file.
    _contextsFile.setLength(0);
    _contextsFile.seek(0);

    getPositionsFile();
    _microIndexOffsets.add((int) _positionsFile.length());
    _positionsFile.setLength(0);
    _positionsFile.seek(0);

    int poffset = 0;
    int coffset = 0;

    for (int i = 0; i < docsize; i++) {
      String servername = fetch(_documents.at(i));
      if (removetheseservers.get(servername) == null &&
          protectcustomerservers.get(servername) == null) {
        System.out.println("keeping " + servername);
        tmicroindexoffsets.add(poffset);
        poffset += writeOutMicroIndex(i);
        tcontextsoffsets.add(coffset);
        coffset += writeOutContextInfo(i);
        tdocuments.add(_documents.at(i));
        ttitles.add(_titles.at(i));
      }
      else {
        System.out.println("removing " + servername);
        if (removetheseservers.get(servername) != null)
          removeSymbol(servername);
      }
    }

    // The new arrays hold one entry per kept document and no closing entry.
    _documents = tdocuments;
    _microIndexOffsets = tmicroindexoffsets;
    _contextsOffsets = tcontextsoffsets;
    _titles = ttitles;

  }

  /**
   * The length is the gap to the next offset, so entry i+1 must exist; for the last document this
   * is the closing entry added by pruneIndex.
   */
  private int writeOutMicroIndex(int i) throws IOException
  {
    int offset = _microIndexOffsets.at(i);
    int length = _microIndexOffsets.at(i + 1) - offset;

    _positionsFile.write(_positions, offset, length);
    return length;
  }

  private int writeOutContextInfo(int i) throws IOException
  {
    // Same offset arithmetic as writeOutMicroIndex, applied to the contexts offsets.
    int offset = _contextsOffsets.at(i);
    int length = _contextsOffsets.at(i + 1) - offset;

    _contextsFile.write(_contextsData, offset, length);
    return length;
  }

  public RandomAccessFile getContextsFile() throws IOException
  {
    if (_contextsFile == null)
      _contextsFile = getRAF("CONTEXTS", _update);
    return _contextsFile;
  }

  protected void readOffsetsTables(InputStream offsetsStream) throws Exception
  {
    super.readOffsetsTables(offsetsStream);
    // This one is ascending...
    int version = offsetsStream.read();
    _contextsOffsets = new IntegerArray(_documents.cardinality() + 1);
    new StreamDecompressor(offsetsStream).ascDecode(version, _contextsOffsets);
  }

  /**
   * Closes the contexts file and the edge tree, saves the edge parameters only in update mode,
   * then lets the base class close.
   */
  public void close() throws Exception
  {
    if (_contextsFile != null) {
      _contextsFile.close();
      _contextsFile = null;
    }
    _edges.close();
    if (_update) {
      _edgesParams.updateSchema();
    }
    super.close();
  }

  public byte[] getPositions(int docnumber) throws Exception
  {
    // The context tables are moved to this document first, so later context lookups refer to the
    // same document as the returned positions.
    _contextTables.setMicroindex(docnumber);
    return super.getPositions(docnumber);
  }

  public void resetContextSearch()
  {
    _contextTables.resetContextSearch();
  }

  public ContextTables getContextInfo()
  {
    return _contextTables;
  }

  /**
   * Each call appends one record at the end of the file: one byte holding the low eight bits of
   * contextsPosition, then the compressor's output. The offset recorded is the file length before
   * the write. Example: a 200-byte file gives the offset 200.
   */
  public void compress(int document, int position, ConceptLocation[] locs,
    int numLocs, ConceptLocation[] docLocs, int numDocLocs,
    int contextsPosition, Compressor contexts) throws IOException
  {
    super.compress(document, position, locs, numLocs, docLocs, numDocLocs);
    RandomAccessFile test = getContextsFile();
    long size = test.length();
    test.seek(size);

    test.writeByte(contextsPosition);
    contexts.write(test);
    _contextsOffsets.add((int) size);
  }

  protected void writeOutOffsets() throws IOException
  {
    super.writeOutOffsets();
    // Offsets are written only when at least one document has recorded context data.
    if (_contextsOffsets.cardinality() > 0) {
      RandomAccessFile out = getOffsetsFile();
      Compressor textBuff = new Compressor();
      out.write(textBuff.compressAscending(_contextsOffsets));
      textBuff.write(out);
    }
  }

  /**
   * Matches come in pairs, and the even slots hold concept ids. Example: [12,5,0,9] gives two
   * concepts, fetch(12) and "--" for the zero id. The method is synchronized because it moves the
   * shared ContextTables cursor.
   */
  public synchronized String hitToString(QueryHit hit) throws Exception
  {
    StringBuffer out = new StringBuffer();

    out.append(hit.getPenalty());
    out.append(" {");
    int[] hpos = hit.getMatches();

    String[] concepts = new String[hpos.length >> 1];
    for (int i = 0; i < concepts.length; i++) {
      if (hpos[i << 1] > 0) {
        concepts[i] = fetch(hpos[i << 1]);
        out.append(concepts[i]);
      }
      else {
        out.append("--");
      }
      if (i < concepts.length - 1) {
        out.append(", ");
      }
    }
    out.append("}\n");

    out.append(documentName(hit.getDocument()));
    out.append(' ');
    out.append(hit.getDocument());
    out.append(' ');
    out.append(hit.getBegin());
    out.append(' ');
    out.append(hit.getEnd());
    out.append('\n');
    _contextTables.setMicroindex(hit.getDocument());
    _contextTables.resetContextSearch();

    _contextTables.hitLocation(concepts, hit.getMatches(), out);

    out.append('\n');

    return out.toString();
  }

  public synchronized QueryHitData hitToData(QueryHit hit) throws Exception
  {
    int[] hpos = hit.getMatches();

    // For a non-negative length, >>> 1 halves it the same way >> 1 does in the other hit methods;
    // ids of zero or less leave null entries.
    String[] namedconcepts = new String[hpos.length >>> 1];

    for (int i = 0; i < namedconcepts.length; i++) {
      if (hpos[i << 1] > 0) {
        namedconcepts[i] = fetch(hpos[i << 1]);
      }
    }
    int thedoc = hit.getDocument();
    QueryHitData data =
      new QueryHitData(hit.getPenalty(), documentName(thedoc), namedconcepts);
    _contextTables.setMicroindex(thedoc);
    _contextTables.resetContextSearch();
    _contextTables.hitLocation(namedconcepts, hpos, data);
    return data;
  }

  public synchronized void hitToXml(QueryHit hit, StringBuffer out)
    throws Exception
  {
    // The penalty and document name become attributes, and hitLocation writes the locations inside
    // the element.
    out.append("<QueryHit penalty=\"");
    out.append(hit.getPenalty());
    out.append("\" doc=\"");
    out.append(documentName(hit.getDocument()));
    out.append("\">");

    int[] hpos = hit.getMatches();

    String[] namedconcepts = new String[hpos.length >> 1];
    for (int i = 0; i < namedconcepts.length; i++) {
      if (hpos[i << 1] > 0) {
        namedconcepts[i] = fetch(hpos[i << 1]);
      }
    }
    _contextTables.setMicroindex(hit.getDocument());
    _contextTables.resetContextSearch();

    _contextTables.hitLocation(namedconcepts, hit.getMatches(), out);

    out.append("</QueryHit>");

  }

  /**
   * init reads LINKNAMES back with a cast to String[], so the array passed here must be a String[]
   * at runtime.
   */
  public void saveLinkNames(Object [] names) throws IOException
  {
    outputObject("LINKNAMES", names);
  }

}
