/*
 * Builds a JAR archive from files on disk and from entries of existing JAR files, selected through
 * a filter file, and writes a manifest with SHA and MD5 digests for chosen entries. main reads the
 * filter rules with importFilter into a FileList, then walks each given root with
 * parseDirectoryTree, which opens top-level JAR files through parseJarFile and records other
 * existing files. zipFiles reads the manifest template, builds the manifest in a first pass over
 * the included elements, writes it as the first entry, then copies every element with addEntry in
 * a second pass. Any exception reaching main deletes the output file.
 */
package com.sun.star.tool.starjar;

import com.sun.star.tool.starjar.regex.MalformedPatternException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.Adler32;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class StarJar{

    /**
     * Cache of opened ZipFile objects shared by all instances, keyed by the bare name from
     * File.getName(), so files with the same name in different directories map to one entry;
     * nothing here removes or closes them.
     */
    protected static Hashtable m_jarFiles =  new Hashtable() ;
    /**
     * Prefix given to every disk element that parseDirectoryTree creates; main sets it per root
     * token, and it stays null when roots are passed as separate arguments.
     */
    protected String m_classPrefix ;
    protected static ZipFile getJarFile( File file )
                        throws ZipException , IOException
    {
        ZipFile zipFile = null ;
        // A hit returns the cached archive whatever directory the file is in; a miss opens the
        // file, and if ZipFile throws, nothing is cached.
        if ( m_jarFiles.containsKey( file.getName() ) == true)
            zipFile = (ZipFile)m_jarFiles.get( file.getName());
        else
        {
            zipFile = new ZipFile( file );
            m_jarFiles.put( file.getName() , zipFile );
        }
        return zipFile ;
    }
    
    protected static ZipFile getJarFile( String filename )
                        throws ZipException ,IOException
    {
        // Wraps the name in a File so both overloads share the one cache.
        return( getJarFile( new File(filename)) );
    }

    /**
     * Appends a FilterElement for each line whose first token is + or -, in file order; blank
     * lines and lines starting with any other token are skipped. The reader is closed after the
     * last line is read.
     */
    public void importFilter( Vector filter , InputStreamReader reader ) throws FilterSyntaxException,IOException, MalformedPatternException 
    {
        // LineNumberReader supplies the line number shown in the syntax error message.
        LineNumberReader lnr=new LineNumberReader(reader);
        String line;
        while ((line = lnr.readLine()) != null) {
    		StringTokenizer t = new StringTokenizer(line);
			if (t.countTokens() > 0) {
                String key = t.nextToken();
				if (key.equals("+") || key.equals("-")) {
					int zahl = t.countTokens();
					// After "+" or "-" a nonzero even number of tokens is required. Only the first two
					// are used: "+ a b c d" passes and keeps a and b.
					if (zahl == 0 || zahl % 2!=0)
						throw new FilterSyntaxException("Zeile "+lnr.getLineNumber()+": zu wenig Parameter");
					// The boolean is true for + and false for -, and the next two tokens go to
					// FilterElement in that order.
					filter.addElement(new FilterElement((key.equals("+") ? true : false), t.nextToken(), t.nextToken()));
				}
			}
        }
        lnr.close();
    }

	/**
	 * Adds file, or everything under it, to collection. jarOpen is true only for the roots passed
	 * by main; recursive calls pass false, so a .jar or .JAR found inside a directory is added as
	 * a plain file rather than opened.
	 */
	public void parseDirectoryTree(FileList collection, File file, boolean jarOpen)
		throws IOException, DoubleException {
		// A missing root or child is reported on stderr and skipped instead of ending the run.
		if (!file.exists()) {
			System.err.println( "File: " +
					file.getPath() + 
					File.separator +
					file.getName()+" does not exist, ignored!!!" );
			return;
		}			
		if (file.isFile() && (file.getName().endsWith(".jar") || file.getName().endsWith(".JAR")) && jarOpen) {
			parseJarFile(collection, file);
			return;
		}
		if (file.isFile()) {
			// The path is the text before the last separator: "classes/a/B.class" gives path
			// "classes/a" and name "B.class", while a bare "B.class" gets an empty path.
			if (file.getPath().lastIndexOf(File.separator)!=-1) {
				String path = file.getPath().substring(0, file.getPath().lastIndexOf(File.separator));
				// Disk elements carry null archive, zip and entry arguments and are put with
				// false, while parseJarFile puts its elements with true.
				collection.put(new FileListElement(m_classPrefix, 
					path, 
						file.getName(), 
					file.length(), 
					true,
					null,
					null,
					null,
					false),false);
			} else {
				collection.put(new FileListElement(m_classPrefix, 
					"", 
				file.getName(), 
					file.length(), 
					true,
					null,
					null,
					null,
					false),false);
			}
			return;
		}
		if (file.isDirectory()) {
			// list() returns null when the directory cannot be read, which is reported and
			// skipped.
			String filelist[] = file.list();
			if (filelist == null) {
				System.err.println( "Directory: " + file.getPath() + " cannot be read, ignored!!!" );
				return;
			}
			int i=0;
			while (i<filelist.length) {
				// Children are visited in the order list() returns them, which the platform does
				// not define.
				parseDirectoryTree(collection, new File(file, filelist[i]),false);
				i++;
			}
			return;
		}
	}

	/**
	 * Adds every entry of the archive, directory entries included, to collection. The ZipFile is
	 * opened directly, not through the cache, and is not closed here because each element keeps it
	 * for reading in zipFiles.
	 */
	public void parseJarFile (FileList collection, File file)
		throws ZipException, IOException, DoubleException {
		System.err.println( "parsingJar:" + file);
		ZipFile zip = new ZipFile(file);
		Enumeration list = zip.entries();
		while (list.hasMoreElements()) {
			ZipEntry entry = (ZipEntry)list.nextElement();
			// Zip names always use '/'. They are converted to the local separator so splitting
			// matches disk files. For example, "a/b/C.class" gives path "a/b" and name "C.class".
			// A name without a separator gets an empty path, as a bare file name on disk does.
			String jarEntryName=entry.getName().replace('/', File.separator.charAt(0));			
             String name=jarEntryName ;
             String path="";
             int slashpos ;
             slashpos = jarEntryName.lastIndexOf(File.separator);
             if ( slashpos > -1 ){
              name=jarEntryName.substring(slashpos+1);
              path=jarEntryName.substring( 0,slashpos-0);
             } 
			// The recorded archive name joins the path and the name, so "lib/x.jar" is stored as
			// "lib/x.jar/x.jar"; zipFiles uses it only in its log line.
			collection.put(new FileListElement(path, name, entry.getSize(), true, file.getPath() + File.separator + file.getName(), zip, entry, true),true);
		}
	}

	/**
	 * Writes entry into large with bytes from in, then flushes and closes in. With no compression
	 * method set (getMethod() is -1) it copies until end of stream; otherwise it copies at most
	 * getSize() bytes and stops early at end of stream. Every ZipEntry built in zipFiles leaves
	 * the method unset, so all of them take the first path.
	 */
	public void addEntry(ZipEntry entry, InputStream in, ZipOutputStream large) throws IOException {
		byte[] buffer = new byte[1024];
		
		large.putNextEntry(entry);
		// method not set: copy until end of stream
		if (entry.getMethod()==-1) {
			int len;
			while ((len = in.read(buffer)) >= 0) {
				large.write(buffer, 0, len);
			}
		} else {
			// A size of 0 or -1 makes the loop copy nothing.
			int bytesToWrite = (int) entry.getSize() ;
			int len;
            while ( bytesToWrite > 0 &&
                    -1 != (len=in.read(buffer,0, Math.min( buffer.length , bytesToWrite ) ))) {
				large.write(buffer, 0, len);
                bytesToWrite-=len;
			}
		}
		large.flush();	
		in.close();
	}

    /**
     * creates an JAR-file from the elements of the enumeration
     */
	public void zipFiles(Enumeration listOfFiles, String jarFilename, String manifestFile) 
		throws IOException {
		// The whole manifest text is built before writing, because it becomes the first entry of
		// the archive.
		StringBuffer manifest = new StringBuffer();
		ZipOutputStream large = null;
        BufferedOutputStream dest=null;            
		try {
			int count;
			// digestEntries maps a Name: value to its attribute lines; manifestLines holds the
			// main section blocks; entryList keeps the included elements for the second pass.
			Hashtable digestEntries = new Hashtable();
			Vector manifestLines    = new Vector();
			Vector entryList        = new Vector();

            BufferedReader manis = null;
            try {
                FileInputStream manisub = new FileInputStream(manifestFile); 
                manis = new BufferedReader(
                                        new InputStreamReader(manisub));
        		String line; 
                // Each trimmed non-blank line starts a block, and the lines after it up to the
                // next blank line or end of file are joined with "\n" as its body. For example,
                // "Name: a/B.class" then "Foo: 1" and a blank line maps "a/B.class" to "Foo: 1".
                while ((line = manis.readLine()) != null) {
          		    String nextline = new String("");
            		count = 0; 
                    line = line.trim();
            		if (line.startsWith("Name: ", 0)) {
                        String sub = manis.readLine();
						while (sub != null && !sub.trim().equals("")) {
							if (count++ > 0) nextline = nextline + "\n";
							nextline=nextline + sub;
							sub = manis.readLine();							
						}
       					// Ignoriert auch solche Zeilen, in denen nur Blanks vorkommen
                        if (!nextline.equals("")) {
							// substring(6) drops the "Name: " prefix; a Name block without a body
							// is not stored, so its file later gets no section and no digest.
							digestEntries.put(line.substring(6),nextline);
						}
        			} else { 
                          if (!line.equals("")) {
                              String sub = manis.readLine();							
                              while (sub != null && !sub.trim().equals("")) {
        						if (count++ > 0) nextline = nextline + "\n";
         						nextline=nextline + sub;
                                sub = manis.readLine();							
        					  }
                              // A Manifest-Version line that holds the text !MANIFEST_VERSION!
                              // after its first character is replaced by a fixed 1.0 line before
                              // its body is attached.
                              if ( line.startsWith("Manifest-Version:")
                                   && line.indexOf("!MANIFEST_VERSION!") > 0  ) { 
                                  line = new String("Manifest-Version: 1.0"); 
                              }

        			          if (!nextline.equals("")) {
        						line = line.concat(new StringBuffer("\n").append(nextline).toString() );
        					  }
        					  // Only the first block is checked; if it lacks Manifest-Version:,
        					  // that header is inserted ahead of it.
        					  if (manifestLines.size()==0 && !line.startsWith("Manifest-Version:")) 
        						  manifestLines.addElement("Manifest-Version: 1.0");
        					  manifestLines.addElement(line);
                         }
                      }
				}
			} catch (Exception e) { 
                // Any failure, such as a template that cannot be opened, is reported, and the
                // blocks read so far are kept.
                System.out.println("No valid manifest file: " + e); 
            } finally {
                if (manis != null) manis.close();
            }

			// Without usable template blocks the main section holds only a version header.
			if (manifestLines.size()==0) 
				manifestLines.addElement("Manifest-Version: 1.0\n");
			
			Enumeration traverseManifest=manifestLines.elements();
			while (traverseManifest.hasMoreElements()) {
				// Each block ends with "\n", and the extra "\n" after the loop leaves the blank
				// line that separates the main section from the Name sections.
				manifest.append((String)traverseManifest.nextElement());
				manifest.append("\n");
			}
			manifest.append("\n");
			dest = new BufferedOutputStream(new CheckedOutputStream(
							new FileOutputStream(jarFilename),new Adler32()
							  ));
			large = new ZipOutputStream(dest);

			// First pass: derives each included element's entry name, and when the template has a
			// Name: block for it, appends that block plus SHA and MD5 digests of the element's
			// content.
			while (listOfFiles.hasMoreElements() ) {
				FileListElement obj=(FileListElement)listOfFiles.nextElement();
				if ( obj.isInclude() ) {
					String item;
                    if ( obj.isInJarFile() == false ){
                      // Entry names for disk files: path "." gives the file name alone; other
                      // paths with ':' lose everything up to their first separator; other
                      // non-empty paths give path/name, and an empty path gives the name alone.
                      // These rules are repeated in the second pass, and both must agree or a
                      // digest would be listed under a name absent from the archive.
                      if (! obj.getPath().equals(".")) { 
                        if (obj.getPath().indexOf(':',0) != -1) {
           					// On Windows, path "C:\src\a" with "B.class" gives "src\a\B.class",
           					// then "src/a/B.class" after the replace.
           					item=obj.getPath().substring(obj.getPath().indexOf(File.separator,0)+1)+File.separator+obj.getFilename();
           					item=item.replace('\\','/');
                        } else {
              			  if (! obj.getPath().equals("")) {
            				item=obj.getPath()+File.separator+obj.getFilename();
            				item=item.replace('\\','/');
              			  } else {
              				item=obj.getFilename();
            				item=item.replace('\\','/');
              			  }
         			    }
            		  } else {
      					item=obj.getFilename();
            			item=item.replace('\\','/');
              		  }
                   }   
                   else
                     item  = obj.getZipFileEntry().getName() ;
           			// The lookup needs an exact match, so a Name: value in the template must use
           			// '/' and equal the derived name.
           			if (digestEntries.containsKey(item)) {
			      		manifest.append(new String(new StringBuffer("Name: ").append(item).append("\n").toString()));
						String val=(String)digestEntries.get(item);
						if (val!=null)
			     			manifest.append(new StringBuffer(val).append("\n").toString());
    	  				try {
                            InputStream indis ; 
                            if ( obj.isInJarFile() == false ) { 
                                // An empty real path opens the file name alone, relative to the
                                // working directory.
                                indis = new FileInputStream(((obj.getRealPath().equals(""))? "":obj.getRealPath()+File.separator)+obj.getFilename() );
                            } else { 
                                indis= new BufferedInputStream(
                                            obj.getZipFile().getInputStream(
                                                obj.getZipFileEntry() )); 
                            } 
                            // The buffer is sized from getSize(), and the loop repeats because a
                            // single read may return fewer bytes than asked.
                            byte[] buf = new byte[(int)obj.getSize()]; 
                            int ix=0 ; 
                            while ( ix < buf.length ) {
                                int n = indis.read(buf, ix, buf.length - ix);
                                if (n < 0) break;
                                ix+=n;
                            }
                            indis.close();
                            
	      					// Each digest line comes from base64Hash, so "SHA" yields a line
	      					// starting "SHA-Digest: " followed by the Base64 value.
	      					manifest.append(new String("Digest-Algorithms: SHA MD5\n"));
	      					manifest.append( base64Hash("SHA",buf) + "\n" );
	      					manifest.append( base64Hash("MD5",buf) + "\n" ); 
                            
							// The blank line closes this Name section.
							manifest.append("\n");
						} catch (Exception e) { System.out.println("Exception while creating digest-key: "+e); }
           			}                     
                    // Each included element is queued for writing, whether or not it got a digest.
                    entryList.addElement(obj);
				}
			}

			ZipEntry manifestEntry = new ZipEntry(new String("META-INF/MANIFEST.MF"));
			// All backslashes in the manifest, including those in template lines, become '/'
			// before UTF-8 encoding.
			ByteArrayInputStream in=new ByteArrayInputStream(manifest.toString().replace('\\','/').getBytes("UTF-8"));
			// The size is the byte count of the UTF-8 encoded text.
			manifestEntry.setSize(in.available());
			CRC32 crc = new CRC32();
			manifestEntry.setCrc(crc.getValue());
			addEntry(manifestEntry, in, large);
			// Second pass: writes the queued elements in the order the first pass met them,
			// rebuilding the same entry names.
			Enumeration traverse=entryList.elements();
			while (traverse.hasMoreElements()) {
				FileListElement obj=(FileListElement)traverse.nextElement();
				if (obj.isInclude()) {
					String fname=null ;                        
					ZipEntry entry=null;
					try {
						BufferedInputStream origin=null;
						if (obj.isInJarFile() == false) {
							if (!obj.getPath().equals(".")) { 
								if (obj.getPath().indexOf(':',0) != -1) {
           							entry= new ZipEntry((
                                                            obj.getPath().substring(
                                                                obj.getPath().indexOf(File.separator,0)+1
                                                            )
                                                            +File.separator+obj.getFilename() 
                                                         ).replace('\\','/')
                                                    );
								} else {
									if (!obj.getPath().equals("")) {
            							entry=new ZipEntry((
                                                             obj.getPath() + File.separator+obj.getFilename() )
                                                            .replace('\\','/')
                                                          );
									} else {
              							entry=new ZipEntry(obj.getFilename().replace('\\','/'));
									}
								}
        					} else {
          						entry = new ZipEntry(obj.getFilename().replace('\\','/'));
        					}
							entry.setSize(obj.getSize());
							CRC32 checksum = new CRC32();
							entry.setCrc(checksum.getValue());
                            // The data is read from the real path, not from the path used for the
                            // entry name.
                            fname = (((obj.getRealPath().equals(""))? "":obj.getRealPath()+File.separator))
                                             + obj.getFilename(); 
                            System.out.println( "Adding " + fname + " as " +entry.getName() ); 
							origin = new BufferedInputStream(new FileInputStream(fname));
						} else {
                            System.out.println("Adding from JAR (" + obj.getJarFilename() + ") " +obj.getFilename() ) ;
							// Archive entries keep their original name, and their data comes from
							// the ZipFile stored in the element.
							entry=new ZipEntry(obj.getZipFileEntry().getName());
							entry.setSize(obj.getSize());
							CRC32 checksum = new CRC32();
							entry.setCrc(checksum.getValue());
							origin = new BufferedInputStream( obj.getZipFile().getInputStream(obj.getZipFileEntry()) );
						}
						// addEntry closes origin after copying.
						addEntry(entry,origin,large);
						
					} catch (FileNotFoundException e) {
							System.out.println("Datei "+obj.getPath()+obj.getFilename()+" nicht gefunden.");
							e.printStackTrace();
							// This stops adding entries. The finally block closes the archive,
							// and the exception reaches main, which deletes it.
							throw e;
					}
				}
			}

            
		} finally {
				// Closing the ZipOutputStream writes the central directory and closes the file
				// underneath, also when an exception is leaving the method.
				if (large!=null) large.close();
		}
			// Printed only after every entry has been written.
			System.out.println("Ok ! -> " + jarFilename );
	}

	/**
	 * Returns digestName, then "-Digest: ", then the Base64 form of the digest of buffer; if
	 * MessageDigest does not know the algorithm or encoding fails, it prints a message and returns
	 * null.
	 */
	public static String base64Hash(String digestName, byte[] buffer) {
		CharacterEncoder encoder = new BASE64Encoder();
		try {
			MessageDigest digest= MessageDigest.getInstance(digestName);
			return ( new String(digestName +"-Digest: "+encoder.encode(digest.digest(buffer)) ));
		} catch (Exception e) { System.out.println("Exception in base64Hash: "+e); }
		return null;
	}


	/**
	 * Arguments are the output JAR, the manifest template, the filter file, a separator and the
	 * inputs. A single space as separator takes args[4] onward as separate roots with
	 * m_classPrefix null; any other value splits only args[4] at each of its characters, so ":"
	 * turns "classes:lib/x.jar" into roots "classes" and "lib/x.jar", each also set as
	 * m_classPrefix, and later arguments are ignored.
	 */
	public static void main(String args[]) {
		if (args.length < 5) {
			System.out.println("Usage : java stardiv.starjar.StarJar <jarfile> <manifestfile>|- <filterfile> <fileseparator> <files...>");
			System.out.println("        Achtung, auch 'Space' muss als FileSeparator angegeben werden!");
			return;
		}
 		StarJar jar = new StarJar();
        Vector filter=new Vector(); 
		FileReader read=null;
		try {
			read=new FileReader(args[2]);
		} catch (FileNotFoundException fnf) {
			System.out.println("error reading filter file:\n"+fnf);
			// A filter file that cannot be opened ends the run with status 1 before any archive is
			// created.
			System.exit(1);
		}

		try {
			
			jar.importFilter(filter, read);
			FileList fileList=new FileList(filter);
			
			if (args[3].equals(" ")) {
				int i=4;
				while (i<args.length) {
                    jar.parseDirectoryTree(fileList, new File(args[i]), true);
					i++;
                }
			} else {
               
				StringTokenizer tokens=new StringTokenizer(args[4], args[3]);
				while (tokens.hasMoreTokens()) {
                    String class_prefix = tokens.nextToken();
                    jar.m_classPrefix = class_prefix ;
					jar.parseDirectoryTree(fileList, new File( class_prefix), true);
				}
            }
			jar.zipFiles(fileList.elements(), args[0], args[1]);
		} catch (Exception fs) {
			System.err.println( "Exception occurred: " + fs);
			System.err.print( "deleting archive:"+args[0] +" ...");
			// Any exception, from a filter syntax error to a missing input file in zipFiles,
			// deletes the partly written archive and exits with -1.
			new File(args[0]).delete();
			System.err.println();
			System.exit(-1);
		}
	}
}
