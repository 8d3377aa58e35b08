package com.sun.star.pgp;

import com.sun.star.io.XInputStream;
import com.sun.star.io.XOutputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Implementation of Pretty Good Privacy 2.6.3* for encrypting, signing an
 * decrypting mail attachments.
 */
public class PGP263x implements IPGP {
    
    
    // *************************************************************************
    // constants
    // *************************************************************************
    
    
    // debug flag
    static final boolean DEBUG = false;
    
    
    // *************************************************************************
    // member
    // *************************************************************************
    
    
    // true when this implementation is available
    private boolean     _bIsAvailable       = false;
    
    // user informations
    private UserInfo[]  _publicUsers;
    private UserInfo[]  _signatureUsers;
    private UserInfo    _defaultUser;
    
    // name of implementation
    private String      _name;
    
    
    // *************************************************************************
    // get the user infos
    // *************************************************************************
    
    
    /**
     * Get the user infos.
     */
    private boolean getUserInfos(InputStream keyListStream)
    throws IOException {
        
        // reader to read by line
        BufferedReader reader = 
            new BufferedReader(new InputStreamReader(keyListStream));
        
        // skip the first three lines
        int skipCount = 2;
        String line;
        while (skipCount-- >= 0) {
            if ((line = reader.readLine()) == null)
                
                return false;
        }
        
        // now remember rest of lines
        Vector lines = new Vector();
        while ((line = reader.readLine()) != null)
            lines.addElement(line);
        
        // analyze the information in the lines
        // the key definition is like 
        // pub  1024/80D4C921 1996/12/31 Full Name <address>
        // or
        // sec  1024/80D4C921 1996/12/31 Full Name <address>
        // these are stored in a vector
        
        // number of lines containing information
        int lineCount = lines.size() - 1;
        if (lineCount <= 0)
            
            return false;
        
        // vector with public keys
        Vector publicKeys = new Vector();
        
        // vector with signature keys
        Vector signatureKeys = new Vector();
        
        // the user infos
        UserInfo newInfo;
        // last user info, used for double check of user names
        UserInfo lastInfo = null;
        
        int nPos;
        int nLen;
        char aChar;
        
        Enumeration elements = lines.elements();
        while (lineCount-- > 0) {
            line = (String)(elements.nextElement());
            if (DEBUG) System.out.println("Line " + lineCount 
                + " reads " + line);
            
            // create new one if it doesn't exist
            boolean isPublicKey = (line.indexOf("pub") == 0);
            newInfo = new UserInfo();
            if (DEBUG) System.out.println("Public Key: " + isPublicKey);
            
            // read bits
            nLen = line.length();
            nPos = 0;
            // go to space
            while (nPos < nLen && line.charAt(nPos) != ' ')
                nPos++;
            // skip space
            while (nPos < nLen && line.charAt(nPos) == ' ')
                nPos++;
            
            if (isPublicKey) {
                StringBuffer buffer = new StringBuffer();     
                while (nPos < nLen && (aChar = line.charAt(nPos)) != '/') {
                    buffer.append(aChar);
                    nPos++;
                }
                if (nPos < nLen)
                    nPos++;
                if (DEBUG) System.out.println("Bits are " + buffer.toString());
                newInfo._bits = buffer.toString();
            }
            
            // read key id
            StringBuffer buffer = new StringBuffer();     
            while (nPos < nLen && (aChar = line.charAt(nPos)) != ' ') {
                buffer.append(aChar);
                nPos++;
            }
            if (DEBUG) System.out.println("Key ID is " + buffer.toString());
            newInfo._key = buffer.toString();
            
            // skip space
            while (nPos < nLen && line.charAt(nPos) == ' ')
                nPos++;
            
            // check if newInfo is really a new one                
            if (!isPublicKey && lastInfo != null
                && lastInfo._key.equals(newInfo._key)) {
                
                // back to what we originally read before
                newInfo = lastInfo;
                if (DEBUG) System.out.println("Existing Key ID!");
            }
            else {    
                if (isPublicKey) {
                    // read in date
                    buffer = new StringBuffer();
                    while (nPos < nLen && (aChar = line.charAt(nPos)) != ' ') {
                        buffer.append(aChar);
                        nPos++;
                    }
                    if (DEBUG) System.out.println("Date is " + buffer.toString());
                    newInfo._date = buffer.toString();
                    
                    // skip space
                    while (nPos < nLen && line.charAt(nPos) == ' ')
                        nPos++;
                }
                    
                // read in user name or e-mail address
                StringBuffer fullNameBuffer = new StringBuffer();
                StringBuffer nameBuffer = new StringBuffer();
                StringBuffer eMailBuffer = new StringBuffer();
                boolean readEMail = false;
                while (nPos < nLen) {
                    aChar = line.charAt(nPos);
                    switch(aChar) {
                        case '<':
                        readEMail = true;
                        break;
                        case '>':
                        readEMail = false;
                        break;
                        default:
                        if (readEMail)
                            eMailBuffer.append(aChar);
                        else
                            nameBuffer.append(aChar);
                    }
                    fullNameBuffer.append(aChar);
                    nPos++;
                }
                
                if (DEBUG) System.out.println("Full User Name is '" 
                    + fullNameBuffer.toString() + "'");
                newInfo._fullName = fullNameBuffer.toString();
                
                if (DEBUG) System.out.println("E-Mail is '" 
                    + eMailBuffer.toString() + "'");
                newInfo._eMail = eMailBuffer.toString().trim();
                
                if (DEBUG) System.out.println("Name is '" 
                    + nameBuffer.toString() + "'");
                newInfo._name = nameBuffer.toString().trim();                    
            }    
            
            if (isPublicKey)
                publicKeys.addElement(newInfo);
            else if (!signatureKeys.contains(newInfo))
                signatureKeys.addElement(newInfo);
            lastInfo = newInfo;
        }
        
        // store public key info in array
        int count = 0;
        _publicUsers = new UserInfo[publicKeys.size()];
        elements = publicKeys.elements();
        while (elements.hasMoreElements())                
            _publicUsers[count++] = (UserInfo)(elements.nextElement());
        
        // store signature key info in array
        count = 0;
        _signatureUsers = new UserInfo[signatureKeys.size()];
        elements = signatureKeys.elements();
        while (elements.hasMoreElements())                
            _signatureUsers[count++] = (UserInfo)(elements.nextElement());
        
        return true;
    }
    
            
    // *************************************************************************
    // initialize PGP implementation
    // *************************************************************************
    
    
    /**
     * Description of PGP.
     */
    public String toString() {
        return _name;
    }
    
    
    /**
     * Only constructor.
     */
    public PGP263x() {
        // the PGP process
        Process process = null;
        
        // check out user information from PGP
        
        try {    
            
            // call PGP2.6.3
            String[] commands = new String[4];
            commands[0] = "pgp";
            commands[1] = "+batchmode";
            commands[2] = "+language=en";
            commands[3] = "-fkvv";
            
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(commands);
            
            BufferedReader reader = 
                new BufferedReader(new InputStreamReader(process.getErrorStream()));
            
            // read lines, hoping the first one gives the version of PGP
            String line;
            
            // check if PGP is available
            _bIsAvailable = false;
            int index;
            while ((line = reader.readLine()) != null) {
                if ((index = line.indexOf("2.6.3")) >= 0) {
                    
                    // cut name from line
                    int endIndex;
                    if ((endIndex = line.indexOf(' ', index)) < 0)
                        endIndex = index+5;
                    _name = "PGP " + line.substring(index, endIndex);
                    
                    // this implementation is available
                    if (DEBUG) System.out.println("PGP 2.6.3 available:\n\n" + line);
                    
                    // continue with reading information
                    _bIsAvailable = getUserInfos(process.getInputStream());
                    if (_bIsAvailable && _signatureUsers.length > 0)
                        _defaultUser = _signatureUsers[0];
                    
                    break;
                }
            }
        }
        catch (IOException ex) {
        }
        finally {
            release(process, null, null);
        }
    }
    
    
    // *************************************************************************
    // implement interface methods
    // *************************************************************************

    
    /**
     * Test if the PGP is available.
     */
    public boolean isAvailable() {
        return _bIsAvailable;
    }
    
    
    /** Retrieve list of PGP users for public key.
        
        @return the information in pubic user info
    */
    public UserInfo[] getPublicUserInfos() {
        return _publicUsers;
    }
    
    
    /** Test whether there are any public user information. 
        
        @return test result
    */
    public boolean hasPublicUserInfos() {
        if (_publicUsers != null && _publicUsers.length > 0)                
            
            return true;
        
        return false;
    }    
    
    
    /** Retrieve list of PGP users for private key, used for 
        signing messages.
        
        @return the information 
    */
    public UserInfo[] getSignatureUserInfos() {
        return _signatureUsers;
    }
    
    
    /** Test whether there are any signature user information. 
        
        @return test result
    */
    public boolean hasSignatureUserInfos() {
        if (_signatureUsers != null && _signatureUsers.length > 0)                
            
            return true;
        
        return false;
    }    
    
    
    /** Retrieve the default user for private key. 
        
        @return the default, null if none
    */
    public UserInfo getDefaultPrivateUserInfo() {
        return _defaultUser;
    }
    
                
    /**
     * Assume this implementation is available. 
     * @exception when not available
     */
    void assumeAvailable()    
    throws PGPException {
        if (!isAvailable())
            throw new PGPException("PGP 2.6.3 is not available!");
    }
    
    
    /** Write message.
        
        @param passphrase the pass phrase, given to PGP in PGPPASS (null if none)
        @param passphrase2 a second pass phrase, given to PGP as the first line of
        its input (null if none)
        @param input the inputstream
        @return the signature information
    */
    private SignatureInfo processPGP(String[] commands,
        String passphrase, String passphrase2,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException {
        
        assumeAvailable();
        
        if (DEBUG) {
            int count = 0;
            while (commands != null && commands.length > count)                
                System.out.println("com[" + count +"]=" + commands[count++]);
        }
        
        // the output file of PGP and its reader
        File outFile = null;
        InputStream in = null;
        
        // the process
        Process process = null;  
        
        // collected user information
        SignatureInfo signerInfo = null;      
        
        try {
            // start PGP, its output going to a file so that it never waits for us
            outFile = File.createTempFile("pgp", null);
            outFile.deleteOnExit();
            // the pass phrases go outside the command line, which other users can list
            ProcessBuilder builder = new ProcessBuilder(commands).redirectOutput(outFile);
            if (passphrase != null)
                builder.environment().put("PGPPASS", passphrase);
            if (passphrase2 != null)
                builder.environment().put("PGPPASSFD", "0");
            process = builder.start();
            
            // write to input stream
            OutputStream outputStream = process.getOutputStream();
            if (passphrase2 != null)
                outputStream.write((passphrase2 + "\n").getBytes());

            int chunkSize = 65536;
            byte[] bytes[] = new byte[1][];
            int outputCount;
            do {
                outputCount = input.readBytes(bytes, chunkSize);
                outputStream.write(bytes[0], 0, outputCount); 
            }
            while (outputCount == chunkSize);
            outputStream.close();

            // analyze error stream
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            
            String line;
            
            while ((line = reader.readLine()) != null) {
                if (DEBUG)
                    System.out.println("Error Stream: " + line);
                if (line.indexOf("Error:") == 1)
                    throw new PGPException(line.substring(7).trim());
            }
            
            // read in data
            process.waitFor();
            in = new FileInputStream(outFile);
            final byte[] buffer = new byte[chunkSize];
            int size;
            while ((size = in.read(buffer)) >= 0)  {
                if (size == -1)
                    output.writeBytes(buffer);
                else {
                    byte[] outBuffer = new byte[size];
                    System.arraycopy(buffer, 0, outBuffer, 0, size);
                    output.writeBytes(outBuffer);
                }
                if (DEBUG)
                    System.out.println("Wrote " + size + " bytes.");
            }
            in.close();
            outFile.delete();
            
            return signerInfo;
        }
        catch (IOException | InterruptedException ex) {
            if (DEBUG)
                ex.printStackTrace();
            throw new com.sun.star.io.IOException(ex.getMessage(), null);
        }
        finally {
            release(process, in, outFile);
        }
    }    

    
    /** Encrypt and sign the input.
        
        @param signer the signing user
        @param recipients the user which can be recipients
        @param input the input data
        @param output the processed output
    */
    public void encryptAndSign(UserInfo signer, String passphrase, 
        UserInfo[] recipients,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException {        
        
        // prepare command
        String[] commands = new String[6 + recipients.length];
        int nIndex = 0;
        commands[nIndex++] = "pgp";
        commands[nIndex++] = "+batchmode";
        commands[nIndex++] = "+language=en";
        commands[nIndex++] = "-feas";
        int count = recipients.length;
        while (count-- > 0)
            commands[nIndex++] = "0x" + recipients[count]._key;
        commands[nIndex++] = "-u";
        commands[nIndex++] = "0x" + signer._key;
            
        processPGP(commands, passphrase, null, input, output);
    }    
    

    /** Encrypt the input.
        
        @param recipients the user which can be recipients
        @param input the input data
        @param output the processed output
    */
    public void encrypt(UserInfo[] recipients,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException {        
        
        // prepare command
        String[] commands = new String[4 + recipients.length];
        int nIndex = 0;
        commands[nIndex++] = "pgp";
        commands[nIndex++] = "+batchmode";
        commands[nIndex++] = "+language=en";
        commands[nIndex++] = "-fea";
        int count = recipients.length;
        while (count-- > 0)
            commands[nIndex++] = "0x" + recipients[count]._key;
            
        processPGP(commands, null, null, input, output);
    }
    

    /** Sign the input.
        
        @param signer the signing user
    @param input the input data
    @param output the processed output
    */
    public void sign(UserInfo signer, String passphrase, boolean bCanonical,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException {    
        
        String[] commands = 
            bCanonical
                ? new String[6]
                : new String[6];
        if (bCanonical) {
            commands[0] = "pgp";
            commands[1] = "+batchmode";
            commands[2] = "+language=en";
            commands[3] = "-fast";
            commands[4] = "-u";
            commands[5] = "0x" + signer._key;
        }
        else {
            commands[0] = "pgp";
            commands[1] = "+batchmode";
            commands[2] = "+language=en";
            commands[3] = "-fas";
            commands[4] = "-u";
            commands[5] = "0x" + signer._key;
        }
            
        processPGP(commands, passphrase, null, input, output);
    }


    /** Encrypt conventional only.
        
        @param passphrase the passphrase
    @param input the input data
    @param output the processed output
    */
    public void encryptConv(String passphrase,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException {        
        
        // prepare command
        String[] commands = new String[4];
        int nIndex = 0;
        commands[nIndex++] = "pgp";
        commands[nIndex++] = "+batchmode";
        commands[nIndex++] = "+language=en";
        commands[nIndex++] = "-fac";
            
        processPGP(commands, passphrase, null, input, output);
    }
    
    
    /** Encrypt and sign conventional only.
        
        @param signer the user info of the signer
    @param passphrase1 the passphrase for signing
    @param passphrase2 the passphrase for encryption
    @param input the input data
    @param output the processed output
    */
    public void encryptAndSignConv(UserInfo signer, 
        String passphrase1, String passphrase2,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException {
        
        String[] commands = new String[6];
        commands[0] = "pgp";
        commands[1] = "+batchmode";
        commands[2] = "+language=en";
        commands[3] = "-fasc";
        commands[4] = "-u";
        commands[5] = "0x" + signer._key;
            
        processPGP(commands, passphrase1, passphrase2, input, output);
    }    
    
    
    /** Two operations:
        <ul>
            <li>verify signature when provided</li>
        <li>decrypt data when encrypted</li>
        </ul>
        When the signature is okay or not exists, the returned SignatureInfo object
        just helps to introduce who made the signature. 
        If signature is not valid, the returned SignatureInfo marks the message
        as not verified.
        If the data is encrypted with a public key but the user doesn't hold the
        secert key, an PGPException is thrown.
        
        @param input the input data
        @param output the processed output
        @return the signature information(can be null)
    */
    public SignatureInfo decryptAndVerify(IPassPhraseDialog phraseDlg,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException {
        
        // the process, its output file and the reader of it
        Process process = null;
        File outFile = null;
        InputStream in = null;
        
        assumeAvailable();
        
        // collected user information
        SignatureInfo signerInfo = null;      
        
        try {    
            
            // read first bytes from inputstream
            byte[][] bytes = new byte[1][];
            int headerCount = 100;
            int headerLen = input.readBytes(bytes, headerCount);
            String phrase = null;
            
            // check if message is only signed
            // if not, require PGP passphrase
            if (new String(bytes[0], 0, headerLen).indexOf("BEGIN PGP SIGNED MESSAGE")
            == -1) {
                // require passphrase when dialog is given
                if ( (phrase = phraseDlg.getPassPhrase()) == null)
                    
                    return null;
            }
            
            String[] commands = new String[4];
            commands[0] = "pgp";
            commands[1] = "+batchmode";
            commands[2] = "+language=en";
            commands[3] = "-f";
                
            // start PGP, the pass phrase going outside the command line, which other users can list
            outFile = File.createTempFile("pgp", null);
            outFile.deleteOnExit();
            ProcessBuilder builder = new ProcessBuilder(commands).redirectOutput(outFile);
            if (phrase != null)
                builder.environment().put("PGPPASS", phrase);
            process = builder.start();
            
            // write to input stream
            OutputStream outputStream = process.getOutputStream();

            // write header into 
            outputStream.write(bytes[0], 0, headerLen);
            
            // write on...
            int chunkSize = 65536;
            int outputCount;
            do {
                outputCount = input.readBytes(bytes, chunkSize);
                outputStream.write(bytes[0], 0, outputCount); 
            }
            while (outputCount == chunkSize);
            outputStream.close();

            // analyze error stream
            BufferedReader reader = 
                new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String line;
            String userKey;
            while ( (line = reader.readLine()) != null) {
                if (DEBUG) System.out.println("Read line: " + line);
                if (line.indexOf("Error:") == 1)
                    throw new PGPException(line.substring(7).trim());
                else if (line.indexOf("signature from user") != -1) {
                    // it is a signature from user
                    userKey = line.substring(
                        line.indexOf('"')+1, line.lastIndexOf('"')).trim();
                    // the container for signature information
                    signerInfo = new SignatureInfo();
                    signerInfo._userId = userKey;
                    // check if signature is okay
                    signerInfo._bSignatureChecked = true;
                    signerInfo._bMessageVerified = (line.indexOf("Good") == 0);
                    // we have the key id of the signer
                    if (DEBUG) System.out.println("Signature from '" + userKey + "'");
                }
                else if (line.indexOf("Key matching expected Key ID") == 1) {
                    // couldn't check signature
                    userKey = line.substring(29, line.indexOf("not found")).trim();
                    // the container for signature information
                    signerInfo = new SignatureInfo();
                    signerInfo._userId = userKey;
                    // check if signature is okay
                    signerInfo._bSignatureChecked = false;
                    signerInfo._bMessageVerified = false;
                    // we have the key id of the signer
                    if (DEBUG) System.out.println("Can't Check Signature '" + userKey + "'");
                }
            }
                
            // read in data
            process.waitFor();
            in = new FileInputStream(outFile);
            final byte[] buffer = new byte[chunkSize];
            int size;
            while ( (size = in.read(buffer)) >= 0) {
                if (size == -1)
                    output.writeBytes(buffer);
                else {
                    byte[] outBuffer = new byte[size];
                    System.arraycopy(buffer, 0, outBuffer, 0, size);
                    output.writeBytes(outBuffer);
                }
                if (DEBUG) System.out.println("Wrote " + size + " bytes.");
            }
            in.close();
            outFile.delete();
        
            return signerInfo;
        }
        catch (IOException | InterruptedException ex) {
            if (DEBUG)
                ex.printStackTrace();
            throw new com.sun.star.io.IOException(ex.getMessage(), null);
        }
        finally {
            release(process, in, outFile);
        }
    }
    
    
    /** Release the PGP process, the reader of its output and the output file. */
    private static void release(Process process, InputStream in, File outFile) {
        if (in != null)
            try { in.close(); } catch (IOException ex) {}
        if (process != null)
            process.destroy();
        if (outFile != null)
            outFile.delete();
    }
}
