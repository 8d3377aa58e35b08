/*
 * Offers PGP encrypt, sign, decrypt-and-verify and preference queries by running Swing dialogs for
 * recipients and pass phrases, then handing the streams to an IPGP backend. Each operation first
 * checks that the backend has the user infos it needs and returns false if not. Once past that
 * check, the output stream is closed on every path, whether the work succeeds, a dialog is
 * cancelled or an IOException or PGPException is caught. On those exceptions an error box is shown
 * and false is returned. Decoder listeners are notified after a decryption, and one resource
 * bundle is cached and shared by all dialogs and instances.
 */
package com.sun.star.pgp;

import com.sun.star.io.IOException;
import com.sun.star.io.XInputStream;
import com.sun.star.io.XOutputStream;
import com.sun.star.lang.XMultiServiceFactory;

import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

/* The Implementation of the SimplePGP service.
*/
public class SimplePGPMailer implements XPGPEncoder, XPGPDecoder, XPGPPreferences
{
	static private final boolean DEBUG = false;
	private XMultiServiceFactory _xServiceFactory;
	/**
	 * Backend that performs every cryptographic call; each encode or decode method dereferences it
	 * first, so it must be non-null.
	 */
	private IPGP _currentPGP;

	public boolean encryptAndSign(String[] recipients, XInputStream inputStream, XOutputStream outputStream) throws com.sun.star.uno.RuntimeException {
		boolean bResult = true;
		
		// Both public and signature user infos must exist; without either, false is returned
		// before any dialog appears.
		if(!(_currentPGP.hasPublicUserInfos() && _currentPGP.hasSignatureUserInfos()))
		  return false;

		try {
			// call the encrypt/sign dialog
			PGPMainDialog aMainDialog = PGPMainDialog.invoke(getResourceBundle(), _currentPGP, recipients);
			if(aMainDialog != null) {
				// Conventional encryption asks for two pass phrases in order: a confirmed one for
				// the encryption, then the signer's; cancelling either skips the PGP call.
				if(aMainDialog.useConvEncryption()) {
					ConfirmedPassPhraseDialog aConvPassDlg = ConfirmedPassPhraseDialog.invoke(getResourceBundle());
					if(aConvPassDlg != null) {
						SignersPassPhraseDialog aPassPhraseDlg = SignersPassPhraseDialog.invoke(getResourceBundle(), _currentPGP);
						if(aPassPhraseDlg != null) {
							// do conventional sign and encrypt 
							_currentPGP.encryptAndSignConv(aPassPhraseDlg.getSigner(), aPassPhraseDlg.getPassPhrase(), aConvPassDlg.getPassPhrase(), inputStream, outputStream);
						}
					}
				}
				else {
					SignersPassPhraseDialog aPassPhraseDlg = SignersPassPhraseDialog.invoke(getResourceBundle(), _currentPGP);
					if(aPassPhraseDlg != null) {
						// do encrypt and sign
						_currentPGP.encryptAndSign(aPassPhraseDlg.getSigner(), aPassPhraseDlg.getPassPhrase(), aMainDialog.getRecipients(), inputStream, outputStream);
					}
				}
			}
			// This close is inside the try, so a failing close is reported as an IO error. On an
			// exception the output is closed in the catch.
			outputStream.closeOutput();
		} catch(IOException e) {
			// The error path closes the output again, and any further close error is dropped so it
			// cannot replace the message being shown.
			closeOutputQuietly(outputStream);
			JOptionPane.showMessageDialog(null, e.getMessage(), "IO Error", JOptionPane.ERROR_MESSAGE);
			bResult = false;
		} catch(PGPException e) {
			closeOutputQuietly(outputStream);
			JOptionPane.showMessageDialog(null, e.getMessage(), "PGP Error", JOptionPane.ERROR_MESSAGE);
			bResult = false;
		}
		// Still true when a dialog was cancelled, since a null dialog is not an exception; false
		// comes only from the failed precondition or a caught exception.
		return bResult;
	}


	/**
	 * Used only in error paths, where an IOException from close would otherwise hide the error
	 * already being reported.
	 */
	private static void closeOutputQuietly(XOutputStream out) {
		try {
			out.closeOutput();
		} catch(IOException e) {
		}
	}


	public boolean encrypt(String[] recipients, XInputStream inputStream, XOutputStream outputStream) throws com.sun.star.uno.RuntimeException {
		boolean bResult = true;
		// Plain encryption needs no signer, so only public user infos are checked.
		if(!_currentPGP.hasPublicUserInfos())
		  return false;
		try {
			// call the encrypt/sign dialog
			PGPMainDialog aMainDialog = PGPMainDialog.invoke(getResourceBundle(), _currentPGP, recipients);
			if(aMainDialog != null) {
				if(aMainDialog.useConvEncryption()) {
					ConfirmedPassPhraseDialog aConvPassDlg = ConfirmedPassPhraseDialog.invoke(getResourceBundle());
					if(aConvPassDlg != null) {
						// do conventional encrypt
						_currentPGP.encryptConv(aConvPassDlg.getPassPhrase(), inputStream, outputStream);
					}
				}
				else {
					// Encrypts to the recipients as returned by the main dialog, not the array
					// passed in.
					_currentPGP.encrypt(aMainDialog.getRecipients(), inputStream, outputStream);
				}
			}
			outputStream.closeOutput();
		} catch(IOException e) {
			closeOutputQuietly(outputStream);
			JOptionPane.showMessageDialog(null, e.getMessage(), "IO Error", JOptionPane.ERROR_MESSAGE);
			bResult = false;
		} catch(PGPException e) {
			closeOutputQuietly(outputStream);
			JOptionPane.showMessageDialog(null, e.getMessage(), "PGP Error", JOptionPane.ERROR_MESSAGE);
			bResult = false;
		}
		return bResult;
	}

	/**
	 * bClearsign is passed straight to the backend; signer and pass phrase come from a single
	 * dialog.
	 */
	public boolean sign(boolean bClearsign, XInputStream inputStream, XOutputStream outputStream) throws com.sun.star.uno.RuntimeException {
		boolean bResult = true;
		
		if(!_currentPGP.hasSignatureUserInfos())
		  return false;

		try {
			SignersPassPhraseDialog aPassPhraseDlg = SignersPassPhraseDialog.invoke(getResourceBundle(), _currentPGP);
			if(aPassPhraseDlg != null) {
				// do sign
				_currentPGP.sign(aPassPhraseDlg.getSigner(), aPassPhraseDlg.getPassPhrase(), bClearsign, inputStream, outputStream);
			}
			outputStream.closeOutput();
		} catch(IOException e) {
			closeOutputQuietly(outputStream);
			JOptionPane.showMessageDialog(null, e.getMessage(), "IO Error", JOptionPane.ERROR_MESSAGE);
			bResult = false;
		} catch(PGPException e) {
			closeOutputQuietly(outputStream);
			JOptionPane.showMessageDialog(null, e.getMessage(), "PGP Error", JOptionPane.ERROR_MESSAGE);
			bResult = false;
		}
		return bResult;
	}


	public void addDecoderListener(XPGPDecoderListener a) throws com.sun.star.uno.RuntimeException {
		// The Vector keeps insertion order, so a listener added twice is notified twice, and
		// removeElement drops only its first occurrence.
		_decoderListeners.addElement(a);
	}


	public void removeDecoderListener(XPGPDecoderListener a) throws com.sun.star.uno.RuntimeException {
		_decoderListeners.removeElement(a);
	}


	public boolean decryptAndVerify(XInputStream inputStream, XOutputStream outputStream) throws com.sun.star.uno.RuntimeException {
		boolean bResult = true;
		
		if(!(_currentPGP.hasPublicUserInfos() && _currentPGP.hasSignatureUserInfos()))
		  return false;

		try {
			// Asking for a pass phrase is left to the backend, which receives a dialog object
			// instead of a pass phrase.
			SignatureInfo aInfo = _currentPGP.decryptAndVerify(
				new DecryptPassPhraseDialogImpl(getResourceBundle()),
				inputStream, outputStream);

			// notify the status change listeners
			Enumeration e = _decoderListeners.elements();
			while(e.hasMoreElements()) {
				XPGPDecoderListener l = (XPGPDecoderListener) e.nextElement();
				// A null SignatureInfo means no listener is called; otherwise each gets a new
				// SignatureEvent with the user id and both check flags.
				if(aInfo != null) {
					l.verified(new SignatureEvent(this, aInfo._userId, aInfo._bSignatureChecked, aInfo._bMessageVerified));
				}
			}

			// Listeners run before the output is closed.
			outputStream.closeOutput();
		} catch(IOException e) {
			closeOutputQuietly(outputStream);
			JOptionPane.showMessageDialog(null, e.getMessage(), "IO Error", JOptionPane.ERROR_MESSAGE);
			bResult = false;
		} catch(PGPException e) {
			closeOutputQuietly(outputStream);
			JOptionPane.showMessageDialog(null, e.getMessage(), "PGP Error", JOptionPane.ERROR_MESSAGE);
			bResult = false;
		}
		return bResult;
	}


	/**
	 * All four preference getters return false without reading any stored setting.
	 */
	public boolean getEncryptToSelf() throws com.sun.star.uno.RuntimeException {
		return false;
	}


	public boolean getEncryptByDefault() throws com.sun.star.uno.RuntimeException {
		return false;
	}

	public boolean getSignByDefault() throws com.sun.star.uno.RuntimeException {
		return false;
	}

	public boolean getAutoDecrypt() throws com.sun.star.uno.RuntimeException {
		return false;
	}


	/**
	 * Mailers built by one factory all share that factory's single backend instance.
	 */
	public SimplePGPMailer(XMultiServiceFactory xSMgr, IPGP pgp) {
		_xServiceFactory = xSMgr;
		_currentPGP = pgp;
	}


	/* Retrieve the resource bundle for the user's language and country,
	*  loading it once and caching it afterwards.
	*/
	static ResourceBundle m_aBundle=null;
	/**
	 * Uses the user.language and user.country properties, defaulting to en and US; for example de
	 * and DE ask for the German variant of com.sun.star.pgp.resources.pgp. On SecurityException or
	 * a missing bundle the field stays null, null is returned, and the next call tries again.
	 */
	static public  ResourceBundle getResourceBundle() {
		if(m_aBundle != null)
		  return m_aBundle;
		try {
			String language = System.getProperty("user.language","en");
			String country = System.getProperty("user.country","US");
			m_aBundle = ResourceBundle.getBundle("com.sun.star.pgp.resources.pgp", new Locale(language, country));
		} catch(SecurityException e) {
			
		} catch(MissingResourceException e) {
			System.err.println(e.getMessage());
		}
		return m_aBundle;
	}

	/**
	 * Read only by decryptAndVerify.
	 */
	private java.util.Vector _decoderListeners = new java.util.Vector();

}
