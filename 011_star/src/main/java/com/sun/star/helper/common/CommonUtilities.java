/*
 * Static helpers shared by the office automation layer: they read and cache the office setup
 * version from the configuration registry, map MS Office code-page numbers to office charset
 * names, test the host operating system, find a build id in the ini files beside an office
 * executable, run Basic macros through a frame's dispatch, and convert between system paths and
 * file URLs. getVersion fills one shared static cache, which isVersion8 and isVersion7 read
 * through it. ApplicationRun turns up to thirty optional arguments into a macro call string and
 * hands it to runBasicMacro. getBuildID picks the program directory, then tries the bootstrap file
 * before the version file. Apart from that cache the methods keep no state, and several of them
 * change behaviour with the os.name and file.separator system properties.
 */
package com.sun.star.helper.common;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XDispatch;
import com.sun.star.frame.XDispatchProvider;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XNotifyingDispatch;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.registry.InvalidRegistryException;
import com.sun.star.registry.InvalidValueException;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.registry.XSimpleRegistry;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XURLTransformer;

import java.io.File;
import java.util.ArrayList;

public class CommonUtilities{
    
    /**
     * Returns the cached setup version, reading it on the first successful call from the
     * Product/ooSetupVersion key under the org.openoffice.Setup configuration node. The method is
     * synchronized on the class, so concurrent callers don't race on the cache. A failed read
     * leaves the cache null, so the method returns null and the next call tries the registry
     * again.
     */
    public static synchronized String getVersion(){
        
        try{
            if (m_sSetupVersion == null){
                XMultiServiceFactory oMSF = ApplicationImpl.getXMultiServiceFactory();
                // This text is returned directly and not stored, so a later call that finds a
                // factory still reads the real version.
                if (oMSF == null){
                    return "Unknown version.";
                }
                
                Object oConfigRegistry = null;
                // A failure to create the registry service is only logged; oConfigRegistry stays
                // null and the interface check below then skips the lookup.
                try{
                    oConfigRegistry = oMSF.createInstance("com.sun.star.configuration.ConfigurationRegistry");
                }
                catch(com.sun.star.uno.Exception ex){
                    DebugHelper.exception(ex);                    
                }
    
                    XSimpleRegistry xSimpleRegistry = (XSimpleRegistry) UnoRuntime.queryInterface(
                                                        XSimpleRegistry.class, oConfigRegistry);
    
                    if (xSimpleRegistry != null)
                    {
                        try{
                            String sRegistryItem = "org.openoffice.Setup";
                            // The second argument opens the node read-only and the third asks not
                            // to create it when it is missing.
                            xSimpleRegistry.open(sRegistryItem, true, false);
                            // The inner try lets the finally close the registry even when openKey
                            // or getStringValue throws, so the registry is released before the
                            // outer catches log the error.
                            try{
                            if( xSimpleRegistry.isValid() )
                            {
                                // The key path is relative to the root of the opened Setup node;
                                // the cache is written only here, and only with the string
                                // actually read.
                                XRegistryKey oKey = xSimpleRegistry.getRootKey().openKey("Product/ooSetupVersion");
                                m_sSetupVersion = oKey.getStringValue();
                            }
                            }
                            finally{
                                xSimpleRegistry.close();
                            }
                        }
                        catch(InvalidRegistryException e){
                            DebugHelper.exception(e);
                        }
                        catch(InvalidValueException e){
                            DebugHelper.exception(e);
                        }
                    }
            }//if field == null
        
        }
        catch(BasicErrorException ex){
            // The cache is only filled at its single assignment, which comes after every call that
            // can throw here, so this path always returns null.
            DebugHelper.writeInfo("can't get version info.");
        }
        
        return m_sSetupVersion;
    }
    
    /**
     * This is a prefix test only: any version string starting with "8", such as "8.0.1", matches.
     * LibreOffice counts its versions anew (7.4, ...): every one of them has the version 8 formats.
     */
    public static boolean isVersion8(){
        // getVersion may return null when the registry can't be read; the null check then leaves
        // the decision to the application name alone. Example: "7.3.2" with the name "LibreOffice"
        // gives true, while "7.3.2" with another name or no application instance gives false.
        String sVersion = getVersion();
        if ((sVersion != null && sVersion.startsWith("8")) || (ApplicationImpl.getInstance() != null && "LibreOffice".equals(ApplicationImpl.getInstance().getName()))){
            return true;
        }
        else{
            return false;
        }
    }
    
    /**
     * Same prefix test as isVersion8, for "7" (LibreOffice 7.x is not version 7).
     */
    public static boolean isVersion7(){
        // The nested isVersion8 call reads the version a second time, which is cheap once the
        // cache is filled. Example: "7.0" under an application not named LibreOffice gives true;
        // the same string under LibreOffice gives false because isVersion8 wins.
        String sVersion = getVersion();
        if (sVersion != null && sVersion.startsWith("7") && !isVersion8()){
            return true;
        }
        else{
            return false;
        }
    }
    
    /**
     * Copies the list elements in order into a PropertyValue array. A null or empty list gives a
     * zero-length array rather than null, so callers can pass the result straight on. Each element
     * is cast, so an element of another type throws ClassCastException, while null elements are
     * copied as null.
     */
    public static PropertyValue[] createPropertyValueArrayFormArrayList(ArrayList alInProperties){
        
        PropertyValue[] aRetPropertyValue = null;

        
        if (alInProperties == null){
            aRetPropertyValue = new PropertyValue[0];
        }
        else{
            if (alInProperties.size() > 0){
                aRetPropertyValue = new PropertyValue[alInProperties.size()];
                for (int i = 0; i < alInProperties.size(); i++){
                    aRetPropertyValue[i] = (PropertyValue)alInProperties.get(i);
                }
            }
            else{  
                aRetPropertyValue = new PropertyValue[0];;
            }
        }
        
        return aRetPropertyValue;
    }


    /**
     * Maps an MS Office encoding (code page) to the office charset name.
     * @param nMsouEncoding
     * @return the charset name
     * @throws NoSupportException if the encoding has no charset equivalent
     */
    public static String getConvertMsoEncodingToSOCharSet(int nMsouEncoding) 
        throws NoSupportException{
        
        // "<NS>" marks "no supported charset"; every case that keeps it, listed or default, ends
        // in the NoSupportException below, so the method never returns this marker.
        String sRet = "<NS>"; //No Support

        // Several code pages share one charset name: 708 and 720 both give asmo708, 1256 and 28596
        // both give iso88596, 50220 to 50222 all give iso2022jp, and 50227 and 50229 both give
        // iso2022cn.
        switch (nMsouEncoding) { 
            //{{
            case 37: // IBM037: IBM EBCDIC (US-Canada)
                sRet = "<NS>";                
                break; 

            case 437: // IBM437: OEM United States
                sRet = "<NS>";                
                break; 

            case 500: // IBM500: IBM EBCDIC (International)
                sRet = "<NS>";                
                break; 

            case 708: // ASMO-708: Arabic
                sRet = "asmo708";
                break; 

            case 720: // DOS-720: Arabic
                sRet = "asmo708";
                break; 

            case 737: // ibm737: OEM Greek
                sRet = "<NS>";                
                break; 

            case 775: // IBM775: OEM Baltic
                sRet = "<NS>";                
                break; 

            case 850: // IBM850: OEM Multilingual Latin I
                sRet = "<NS>";                
                break; 

            case 852: // IBM852: OEM Latin II
                sRet = "<NS>";                
                break; 

            case 855: // IBM855: OEM Cyrillic
                sRet = "<NS>";                
                break; 

            case 857: // IBM857: OEM Turkish
                sRet = "<NS>";                
                break; 

            case 860: // IBM860: OEM Portuguese
                sRet = "<NS>";                
                break; 

            case 861: // IBM861: OEM Icelandic
                sRet = "<NS>";                
                break; 

            case 862: // DOS-862: OEM Hebrew
                sRet = "<NS>";                
                break; 

            case 863: // IBM863: OEM French Canadian
                sRet = "<NS>";                
                break; 

            case 864: // IBM864: OEM Arabic
                sRet = "<NS>";                
                break; 

            case 865: // IBM865: OEM Nordic
                sRet = "<NS>";                
                break;

            case 866: // cp866: OEM Russian
                sRet = "<NS>";                
                break;

            case 869: // ibm869: OEM Modern Greek
                sRet = "<NS>";                
                break; 

            case 870: // IBM870: IBM EBCDIC (Multilingual Latin-2)
                sRet = "<NS>";                
                break; 

            case 874: // windows-874: ANSI/OEM Thai
                sRet = "cp874";
                break;

            case 875: // cp875: IBM EBCDIC (Greek Modern)
                sRet = "<NS>";                
                break; 

            case 932: // shift_jis: Japanese (Shift-JIS)
                sRet = "shiftjis";
                break;
            
            case 936: // gb2312: Chinese Simplified (GBK)
                sRet = "gbk";
                break;
            
            case 949: //korean: Korean
                sRet = "korean";
                break;

            case 950: //big5: Chinese Traditional (Big5)
                sRet = "big5";
                break;

            case 1026: // IBM1026: IBM EBCDIC (Turkish Latin-5);
                sRet = "<NS>";                
                break; 

            case 1200: //utf16: Unicode (UTF-16)
                sRet = "unicode";                
                break;

            case 1201: //unicodeFFFE: Unicode (UTF-16 Big-Endian)
                sRet = "<NS>";                
                break;

            case 1250: //windows-1250: ANSI Central European
                sRet = "windows1250";
                break;

            case 1251: //windows-1251: ANSI Cyrillic
                sRet = "windows1251";
                break;

            case 1252: //windows-1252: ANSI Latin I;
                sRet = "windows1252";
                break;

            case 1253: //windows-1253: ANSI Greek
                sRet = "windows1253";
                break;

            case 1254: //windows-1254: ANSI Turkish
                sRet = "windows1254";
                break;

            case 1255: //windows-1255;
                sRet = "windows1255";
                break;

            case 1256: //iso8859-6;
                sRet = "iso88596";
                break;

            case 1257: //windows-1257: ANSI Baltic
                sRet = "windows1257";
                break;

            case 1258: //windows-1258
                sRet = "windows1258";
                break;

            case 1361: // Johab: Korean (Johab);
                sRet = "cp1361";
                break;

            // The Mac code pages from 10000 to 10082 return their own number as the charset
            // string, so 10007 gives "10007".
            case 10000: // macintosh: MAC Roman;
                sRet = "10000";
                break;

            case 10001: // x-mac-japanese: Japanese (Mac);
                sRet = "10001";
                break;

            case 10002: // x-mac-chinesetrad: MAC Traditional Chinese (Big5);
                sRet = "10002";
                break;

            case 10003: // x-mac-korean: Korean (Mac);
                sRet = "10003";
                break;

            case 10004: // x-mac-arabic: Arabic (Mac);
                sRet = "10004";
                break;

            case 10005: // x-mac-hebrew: Hebrew (Mac);
                sRet = "10005";
                break;

            case 10006: // x-mac-greek: Greek (Mac);
                sRet = "10006";
                break;

            case 10007: // x-mac-cyrillic: Cyrillic (Mac);
                sRet = "10007";
                break;

            case 10008: // x-mac-chinesesimp: MAC Simplified Chinese (GB 2312);
                sRet = "10008";
                break;

            case 10010: // x-mac-romanian: Romanian (Mac);
                sRet = "10010";
                break;
                                
            case 10017: // x-mac-ukrainian: Ukrainian (Mac);
                sRet = "10017";
                break;
                
            case 10029: // x-mac-ce: MAC Latin II;
                sRet = "10029";
                break;
            
            case 10079: // x-mac-icelandic: Icelandic (Mac);
                sRet = "10079";
                break;
            
            case 10081: // x-mac-turkish: Turkish (Mac);
                sRet = "10081";
                break;
                
            case 10082: // x-mac-croatian: Croatian (Mac);
            sRet = "10082";
                break;
                
            case 20000: // x-Chinese-CNS: CNS Taiwan;
                sRet = "<NS>";                
                break;
            
            case 20001: // x-cp20001: TCA Taiwan;
                sRet = "<NS>";                
                break;
              
            case 20002: // x-Chinese-Eten: Eten Taiwan;
                sRet = "<NS>";                
                break;
              
            case 20003: // x-cp20003: IBM5550 Taiwan;
                sRet = "<NS>";                
                break;

            case 20004: // x-cp20004: TeleText Taiwan;
                sRet = "<NS>";                
                break;
              
            case 20005: // x-cp20005: Wang Taiwan;
                sRet = "<NS>";                
                break;
              
            case 20105: // x-IA5: IA5 (IRV International Alphabet No. 5, 7-bit);
                sRet = "<NS>";                
                break;

            case 20106: // x-IA5-German: IA5 German (7-bit);
                sRet = "<NS>";                
                break;
              
            case 20107: // x-IA5-Swedish: IA5 Swedish (7-bit);
                sRet = "<NS>";                
                break;
            
            case 20108: // x-IA5-Norwegian: IA5 Norwegian (7-bit);
                sRet = "<NS>";                
                break;
                
            case 20127: // us-ascii: US-ASCII (7-bit);
                sRet = "usascii";
                break;
                
            case 20261: // x-cp20261: T.61;
                sRet = "<NS>";
                break;
              
            case 20269: // x-cp20269: ISO 6937 Non-Spacing Accent;
                sRet = "<NS>";                
                break;
                
            case 20273: // IBM273: IBM EBCDIC (Germany);
                sRet = "<NS>";                
                break;

            case 20277: // IBM277: IBM EBCDIC (Denmark-Norway);
                sRet = "<NS>";                
                break;

            case 20278: // IBM278: IBM EBCDIC (Finland-Sweden);
                sRet = "<NS>";                
                break;

            case 20280: // IBM280: IBM EBCDIC (Italy);
                sRet = "<NS>";                
                break;

            case 20284: // IBM284: IBM EBCDIC (Spain);
                sRet = "<NS>";                
                break;

            case 20285: // IBM285: IBM EBCDIC (UK);
                sRet = "<NS>";                
                break;

            case 20290: // IBM290: IBM EBCDIC (Japanese katakana);
                sRet = "<NS>";                
                break;

            case 20297: // IBM297: IBM EBCDIC (France);
                sRet = "<NS>";                
                break;

            case 20420: // IBM420: IBM EBCDIC (Arabic);
                sRet = "<NS>";                
                break;
            
            case 20423: // IBM423: IBM EBCDIC (Greek);
                sRet = "<NS>";                
                break;
                
            case 20424: // IBM424: IBM EBCDIC (Hebrew);
                sRet = "<NS>";                
                break;

            case 20833: // x-EBCDIC-KoreanExtended: IBM EBCDIC (Korean Extended);
                sRet = "<NS>";                
                break;

            case 20838: // IBM-Thai: IBM EBCDIC (Thai);
                sRet = "<NS>";
                break;
              
            case 20866: // koi8-r: Russian (KOI8-R);
                sRet = "koi8r";
                break;
              
            case 20871: // IBM871: IBM EBCDIC (Icelandic);
                sRet = "<NS>";                
                break;
        
            case 20880: // IBM880: IBM EBCDIC (Cyrillic Russian);
                sRet = "<NS>";                
                break;
        
            case 20905: // IBM905: IBM EBCDIC (Turkish);
                sRet = "<NS>";                
                break;

            case 21025: // x-cp21025: IBM EBCDIC (Cyrillic Serbian-Bulgarian);
                sRet = "<NS>";                
                break;
              
            case 21027: // IBM1027: IBM EBCDIC (Latin-5 Extended);
                sRet = "<NS>";                
                break;

            case 21866: // koi8-u: Ukrainian (KOI8-U);
                sRet = "koi8u";
                break;
               
            case 28591: // iso-8859-1: Western European (ISO);
                sRet = "iso88591";
                break;
                
            case 28592: // iso-8859-2: Central European (ISO);
                sRet = "iso88592";
                break;
                
            case 28593: // iso-8859-3: Latin 3 (ISO);
                sRet = "iso88593";
                break;
              
            case 28594: // iso-8859-4: Baltic (ISO);
                sRet = "iso88594";
                break;
               
            case 28595: // iso-8859-5: Cyrillic (ISO);
                sRet = "iso88595";
                break;
              
            case 28596: // iso-8859-6: Arabic (ISO);
                sRet = "iso88596";
                break;
               
            case 28597: // iso-8859-7: Greek (ISO);
                sRet = "iso88597";
                break;
                
            case 28598: // iso-8859-8: Hebrew (ISO-Visual);
                sRet = "iso88598";
                break;
                
            case 28599: // iso-8859-9: Turkish (ISO);
                sRet = "iso88599";
                break;
                
            case 28605: // iso-8859-15: Latin 9;
                sRet = "iso885915";
                break;
              
            case 29001: // x-Europa: Europa;
                sRet = "<NS>";                
                break;

            case 50220: // iso-2022-jp: Japanese (JIS);
                sRet = "iso2022jp";
                break;
              
            case 50221: // csISO2022JP: Japanese (JIS-Allow 1 byte Kana);
                sRet = "iso2022jp";
                break;
                
            case 50222: // iso-2022-jp: Japanese (JIS-Allow 1 byte Kana - SO/SI);
                sRet = "iso2022jp";
                break;
              
            case 50225: // iso-2022-kr: Korean (ISO);
                sRet = "iso2022kr";
                break;

            case 50227: // x-cp50227: Chinese (Simplified) (ISO-2022);
                sRet = "iso2022cn";
                break;
               
            case 50229: // ISO-2022-CN: Chinese (ISO-2022)
                sRet = "iso2022cn";
                break;
                
            case 50930: // x-cp50930: EBCDIC (Japanese and Japanese Katakana);
                sRet = "<NS>";
                break;
              
            case 50931: // x-cp50931: EBCDIC (US-Canada and Japanese);
                sRet = "<NS>";                
                break;
                
            case 50933: // x-cp50933: EBCDIC (Korean and Korean Extended);
                sRet = "<NS>";                
                break;
              
            case 50935: // x-cp50935: EBCDIC (Simplified Chinese Extended and Simplified Chinese);
                sRet = "<NS>";                
                break;
              
            case 50937: // x-cp50937: EBCDIC (US-Canada and Traditional Chinese);
                sRet = "<NS>";                
                break;
              
            case 50939: // x-cp50939: EBCDIC (Japanese (Latin) and Japanese Kanji);
                sRet = "<NS>";                
                break;
              
            case 51932: // euc-jp: Japanese (EUC);
                sRet = "eucjp";
                break;
                
            case 51936: // EUC-CN: Simplified Chinese (EUC);
                sRet = "<NS>";                
                break;
                
            case 51949: // euc-kr: Korean (EUC);
                sRet = "euckr";
                break;
                
            case 51950: // EUC-TW: Traditional Chinese (EUC);
                sRet = "<NS>";                
                break;
                
            case 52936: // hz-gb-2312: Chinese (Simplified) (HZ);
                sRet = "<NS>";                
                break;
                
            case 65000:  //utf7: Unicode (UTF-7);
                sRet = "utf7";
                break;
                
            case 65001: // utf8: Unicode (UTF-8);
                sRet = "utf8";
                break;
                
            // Any number not listed, including zero and negatives, keeps the marker and therefore
            // throws.
            default:
                sRet = "<NS>"; //No Support
                break;
                //}}
        }
        
        
        // Example: 1252 returns "windows1252", while 37 reaches this test with the marker and
        // throws with the message "MsoEncoding '37' has no Charset equivalent.".
        if (sRet.equals("<NS>")){
            throw new NoSupportException("MsoEncoding '"+nMsouEncoding+"' has no Charset equivalent.");
        }
        
		
        return sRet;
    }
    
    /**
     * The lowercased os.name is tested as a prefix, so any name beginning with "Windows" in any
     * case matches.
     */
    public static boolean isWindows(){
        if (System.getProperty("os.name").toLowerCase().startsWith("windows")){
                return true;
        }
        return false;
    }
    
    /**
     * The Linux and solaris tests are followed by a catch-all: any os.name that isWindows rejects,
     * such as "Mac OS X", also returns true, so the result equals the negation of isWindows.
     */
    public static boolean isUnix(){
        String sName = System.getProperty("os.name");
        
        if (sName.equals("Linux")){
            return true;
        }
        else if(sName.toLowerCase().startsWith("solaris")){
            return true;
        }
        
        if(! isWindows()){
            return true;
        }
        return false;
            
    }
    
    /**
     * Extracts the executable path from a command line, derives the office program directory from
     * it and returns the build id found there. It returns an empty string when the executable
     * doesn't exist or when neither ini file yields a value. A null sInString throws
     * NullPointerException at the first startsWith.
     */
    public static String getBuildID(String sInString) throws BasicErrorException {
    
        String sExecutable = "";
        
        // A quoted command line takes the text between the first quote and the next one, so a
        // quoted path containing spaces stays whole. Without a closing quote sExecutable stays
        // empty, the exists test then fails and the result is the empty string.
        if(sInString.startsWith("\"")){
            int nIndex = sInString.indexOf("\"", 1);
            if (nIndex == -1){
                //failed
            }
            else{
                sExecutable = sInString.substring(1, nIndex);
            }
        }
        else{
            // Unquoted, the executable ends at the first space searched from index 1, so
            // "/opt/office/program/soffice.bin -headless" gives "/opt/office/program/soffice.bin";
            // a line without spaces is used whole.
            int nIndex = sInString.indexOf(" ", 1);
            if (nIndex == -1){
                sExecutable = sInString;
            }
            else{
                sExecutable = sInString.substring(0, nIndex);
            }
        }
        
        String sSep = System.getProperty("file.separator");
        String sRet = "";

        String sIniBuildID = "";
        String sIniVersionID = "";
        
        File oFileExec = new File(sExecutable);
        // Only an existing file is examined; otherwise the method logs and returns the empty
        // string.
        if (oFileExec.exists()){
            // lastIndexOf picks the last program folder when the path holds more than one.
            int nIndex = sExecutable.lastIndexOf(sSep+"program");
            if (nIndex == -1){
                // On Windows a second, case-insensitive search on a lowercased copy also finds
                // folders such as "Program"; the index found is then used to cut the original
                // string, which keeps its own case.
                if (isWindows()){
                    nIndex = sExecutable.toLowerCase().lastIndexOf(sSep+"program");
                }
            }
            // LENGTH_PROGRAM_AND_FS covers the separator plus "program" (1 + 7 = 8). The cut
            // therefore keeps the program directory itself, without a trailing separator. For
            // "/opt/office/program/soffice.bin" the match is at 11 and the result is
            // "/opt/office/program". For "C:\Office\program\soffice.exe" the match is at 9, giving
            // "C:\Office\program". A path with no program folder takes the folder that holds the
            // executable.
            String sProgramDir = (nIndex == -1) ? oFileExec.getAbsoluteFile().getParent() : sExecutable.substring(0, nIndex+LENGTH_PROGRAM_AND_FS);
                    
            //get fields from bootstrap.ini
            sIniBuildID = getBuildIDFromBootstrap(sProgramDir);
            
            // The version file is read only when the bootstrap file gives an empty build id, so a
            // value in the bootstrap file always wins.
            if (sIniBuildID.length() == 0){
                sIniVersionID = getBuildIDFromVersion(sProgramDir);
                sRet = sIniVersionID;
            }
            else{
                sRet = sIniBuildID;
            }
        }
        else{
            DebugHelper.writeInfo("Office executable not found.");
        }
        return sRet;
    }

    /**
     * Reads key buildid from section Bootstrap of the platform's bootstrap file in the program
     * directory: bootstrap.ini on Windows, bootstraprc elsewhere. When IniFile.is() reports false
     * the method logs the path it tried and returns the empty string, which makes getBuildID fall
     * back to the version file.
     */
    private static String getBuildIDFromBootstrap(String sProgramDirectory) throws BasicErrorException{
        
        String sSep = System.getProperty("file.separator");
        String sRet = "";
        String sIniFilePath;
        String sProgramDir = sProgramDirectory;
        
        IniFile oIniFile = null;
        
        if (isWindows()){
           sIniFilePath = sProgramDir+sSep+"bootstrap.ini";
        }
        else{
           sIniFilePath = sProgramDir+sSep+"bootstraprc";
        }

        oIniFile = new IniFile(sIniFilePath);
        if (oIniFile.is()){
           sRet = oIniFile.getValue("Bootstrap", "buildid");
        }
        else{
            DebugHelper.writeInfo("Property Build, can't open file '"+sIniFilePath+"', please check.");
        }
        return sRet;
    }
    
    /**
     * Fallback counterpart of getBuildIDFromBootstrap, reading key buildid from section Version of
     * version.ini on Windows or versionrc elsewhere. A file that IniFile.is() rejects is logged
     * and gives the empty string, which getBuildID then returns.
     */
    private static String getBuildIDFromVersion(String sProgramDirectory) throws BasicErrorException{

        String sSep = System.getProperty("file.separator");
        String sRet = "";
        String sIniFilePath;
        String sProgramDir = sProgramDirectory;

        IniFile oIniFile = null;

        if (isWindows()){
            sIniFilePath = sProgramDir+sSep+"version.ini";
        }
        else{
            sIniFilePath = sProgramDir+sSep+"versionrc";
        }

        oIniFile = new IniFile(sIniFilePath);
        if (oIniFile.is()){
            sRet = oIniFile.getValue("Version", "buildid");
        }
        else{
            DebugHelper.writeInfo("Property Build, can't open file '"+sIniFilePath+"', please check.");
        }
        return sRet;
    }
    

    /**
     * Builds a Basic call to a macro in the Standard library from up to thirty optional arguments
     * and runs it on xFrame through runBasicMacro, returning whatever the dispatch result listener
     * holds. A UNO exception from conversion or dispatch is logged and turns into a null result.
     */
    public static Object ApplicationRun(XFrame xFrame, String sMacro, Object oInParam1, Object oInParam2, Object oInParam3, Object oInParam4, Object oInParam5, Object oInParam6, Object oInParam7, Object oInParam8, Object oInParam9, Object oInParam10, Object oInParam11, Object oInParam12, Object oInParam13, Object oInParam14, Object oInParam15, Object oInParam16, Object oInParam17, Object oInParam18, Object oInParam19, Object oInParam20, Object oInParam21, Object oInParam22, Object oInParam23, Object oInParam24, Object oInParam25, Object oInParam26, Object oInParam27, Object oInParam28, Object oInParam29, Object oInParam30) throws BasicErrorException{
        try{
            // First pass: count the non-void arguments so the string array can be sized exactly;
            // void arguments in between are skipped rather than passed as empty slots.
            int nCountArgs = 0;
            if (! AnyConverter.isVoid(oInParam1)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam2)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam3)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam4)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam5)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam6)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam7)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam8)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam9)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam10)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam11)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam12)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam13)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam14)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam15)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam16)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam17)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam18)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam19)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam20)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam21)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam22)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam23)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam24)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam25)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam26)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam27)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam28)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam29)){
                nCountArgs = nCountArgs+1;
            }
            if (! AnyConverter.isVoid(oInParam30)){
                nCountArgs = nCountArgs+1;
            }
            
            StringBuffer oArgBuf = new StringBuffer();
            // With no arguments this block is skipped and the buffer stays empty and unused.
            if (nCountArgs > 0){
                String[] sArgs = new String[nCountArgs];

                int nCurArg=0;
                // Second pass: the same void tests as the counting pass, in the same order, so
                // nCurArg never exceeds nCountArgs and the converted arguments keep their relative
                // order. Example: with only oInParam2 and oInParam5 set, nCountArgs is 2, the
                // second argument lands at index 0 and the fifth at index 1.
                if (! AnyConverter.isVoid(oInParam1)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg1", oInParam1, "", false);
                    nCurArg = nCurArg+1;
                    
                    // For this one macro the first argument is also read as an int and the Java
                    // thread sleeps that many seconds before dispatch; zero skips the sleep. The
                    // macro itself is still called afterwards with the argument.
                    if (sMacro.equals("TestMacros.SleepInSeconds")){
                        // the waiting is done here, in seconds
                        DebugHelper.writeInfo("TestMacros.SleepInSeconds waits really in seconds. ");
                        int nSeconds = OptionalParamUtility.getInt("varg1", oInParam1, 0, false);
                        if (nSeconds != 0){
                            CommonUtilities.SleepInSeconds(nSeconds);
                        }
                    }
                }
                if (! AnyConverter.isVoid(oInParam2)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg2", oInParam2, "", false);
                        nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam3)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg3", oInParam3, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam4)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg4", oInParam4, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam5)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg5", oInParam5, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam6)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg6", oInParam6, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam7)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg7", oInParam7, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam8)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg8", oInParam8, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam9)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg9", oInParam9, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam10)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg10", oInParam10, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam11)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg11", oInParam11, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam12)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg12", oInParam12, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam13)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg13", oInParam13, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam14)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg14", oInParam14, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam15)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg15", oInParam15, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam16)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg16", oInParam16, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam17)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg17", oInParam17, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam18)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg18", oInParam18, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam19)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg19", oInParam19, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam20)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg20", oInParam20, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam21)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg21", oInParam21, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam22)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg22", oInParam22, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam23)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg23", oInParam23, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam24)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg24", oInParam24, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam25)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg25", oInParam25, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam26)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg26", oInParam26, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam27)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg27", oInParam27, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam28)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg28", oInParam28, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam29)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg29", oInParam29, "", false);
                    nCurArg = nCurArg+1;
                }
                if (! AnyConverter.isVoid(oInParam30)){
                    sArgs[nCurArg] = OptionalParamUtility.getAsStringForApplicationRun("varg30", oInParam30, "", false);
                    nCurArg = nCurArg+1;
                }
                
                // Joins the converted strings with commas and no comma before the first, so two
                // arguments "a" and "b" give "a,b".
                boolean bHasParam = false;
                for (int c = 0; c < nCountArgs; c++){
                    if (bHasParam){
                        oArgBuf.append(",");
                    }
                    oArgBuf.append(sArgs[c]);
                    bHasParam = true;
                }
            } //count args
            
            StringBuffer oMacroCall = new StringBuffer();
            // Example: sMacro "Module1.Test" with arguments "a" and "b" gives
            // "Standard.Module1.Test(a,b)"; with no arguments the parentheses are left out, giving
            // "Standard.Module1.Test".
            oMacroCall.append("Standard.").append(sMacro);
            if (nCountArgs > 0){
                oMacroCall.append("(").append(oArgBuf).append(")");
            }
            
            // A UNO exception thrown by runBasicMacro is caught below, so callers of this method
            // see null instead of the exception.
            return CommonUtilities.runBasicMacro(oMacroCall.toString(), xFrame);
            
        } //try
        catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);
        }
        
        return null;
    }
    
    public static Object runBasicMacro(String sMacro, XFrame xFrame) throws com.sun.star.uno.Exception{
        XMultiServiceFactory oMSF = ApplicationImpl.getXMultiServiceFactory();        
            
        XURLTransformer oXURLTransformer = (XURLTransformer)
                    OptionalParamUtility.getObject(XURLTransformer.class,
                    (oMSF.createInstance("com.sun.star.util.URLTransformer")));


            //Service Provider
            XDispatchProvider oXDispatchProvider = (XDispatchProvider)
                    OptionalParamUtility.getObject(
                    XDispatchProvider.class,xFrame);

            // parseStrict takes its URL as a UNO inout parameter, which the Java mapping passes as
            // a one-element array; the parsed fields are read back from index 0.
            com.sun.star.util.URL[] aURLBox = new com.sun.star.util.URL[1];
            aURLBox[0] = new com.sun.star.util.URL();

            String sBasicMethodCall = "macro://./"+sMacro;
            aURLBox[0].Complete = sBasicMethodCall;
            // Parsing must happen before queryDispatch so that the URL's protocol and other fields
            // are filled in when the frame looks for a handler.
            oXURLTransformer.parseStrict(aURLBox);
            com.sun.star.util.URL oURL = aURLBox[0];

            ResultListenerImpl oListener = new ResultListenerImpl();
            // The empty target frame name and search flags 0 ask the frame itself for a handler.
            XDispatch oXDispatch = oXDispatchProvider.queryDispatch(
                oURL, "", 0);
            
            XNotifyingDispatch oXND = (XNotifyingDispatch)
                    UnoRuntime.queryInterface(XNotifyingDispatch.class,oXDispatch);
                    
            // oXND is null when the dispatch object lacks notification support, and the else
            // branch then throws.
            if (oXND != null){
    
                PropertyValue[] oPropertyValues = new PropertyValue[0];
                // No dispatch arguments are passed; the listener receives the result notification
                // and getResult returns what it collected.
                oXND.dispatchWithNotification(oURL, oPropertyValues, oListener);
                Object oNotifyResult = oListener.getResult();
                
                DebugHelper.writeInfo("Internal problem, the return value can not given back.");
                return oNotifyResult;
            }
            else{
                throw new com.sun.star.uno.Exception("Problems with dispatch.");
            }
        
        
    }
    
    /**
     * Sleeps nSeconds times ONE_MILLISECOND milliseconds, so 3 gives 3000 ms. The product is int
     * arithmetic, so values above 2147483 overflow, and a negative result makes Thread.sleep throw
     * IllegalArgumentException, which is not caught here.
     */
    public static void SleepInSeconds(int nSeconds){
        try{
            Thread.sleep(nSeconds*CommonUtilities.ONE_MILLISECOND);
        }
        catch(InterruptedException ex){
            // interruption ends the wait early
        }
    }
    
    public static String getSystemPathFromURL(String sFileURL){
        String sPath = "";
        
        if (sFileURL.indexOf("file://") < 0){
            //no encoded url string
            sPath = sFileURL;
        }
        else{
            sPath = Filename.decodeOOoFilename(sFileURL).substring("file://".length());  
        }
        String sFileSep = System.getProperty("file.separator");
        
        if (sFileSep.equalsIgnoreCase("\\")){
            // The extra substring(1) removes the slash before the drive letter, so it applies only
            // to URL input and a plain path keeps its first character; "/C:/Docs/a.txt" then
            // becomes "C:\Docs\a.txt".
            String sTemp = (sFileURL.indexOf("file://") < 0) ? sPath : sPath.substring(1);
            sTemp = sTemp.replace('/','\\');
            sPath = sTemp;
        }
        return sPath;
    }
    
    
    /**
     * Turns a system path into a file URL; strings already beginning with http: or file: are
     * returned unchanged, and the rest are encoded with Filename.encodeOOoFilename before the
     * scheme prefix is chosen.
     */
    public static String getURLFromSystemPath(String sSystemPath){

        if (sSystemPath.startsWith("http:")){
            return sSystemPath;
        }
        
        if (sSystemPath.startsWith("file:")){
            return sSystemPath;
        }

        String sPath = Filename.encodeOOoFilename(sSystemPath);
        String sProtocol = null;
        
        if (sPath.startsWith("\\\\")){
            //unc path  
            sProtocol = "file:";
        }
        sPath = sPath.replace('\\','/');
        
        if ( sProtocol == null){
            if (sPath.startsWith("//")){
                //samba
                sProtocol = "file:/";
            }
            else if(sPath.startsWith("/")){
                sProtocol = "file://";
            }
            else{
                //assume its windows filesystem.
                sProtocol = "file:///";
            }
        }
        return sProtocol+sPath;
    }
    
    
    //private fields
    private static String m_sSetupVersion = null;

    /**
     * Used by getBuildID; the count 1 + 7 holds because file.separator is one character on both
     * Windows and Unix.
     */
    private static final int LENGTH_PROGRAM_AND_FS = 8;
    /**
     * Multiplier that SleepInSeconds applies to turn seconds into the milliseconds Thread.sleep
     * expects.
     */
    private static final int ONE_MILLISECOND = 1000;
    
}
