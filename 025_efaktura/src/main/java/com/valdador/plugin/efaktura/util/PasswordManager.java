/*
 * Each encrypt call draws a new random salt and IV, so the same password gives a different text
 * every time. decrypt reads both back from fixed positions at the front of the decoded bytes (16
 * bytes of salt, then 12 of IV, the rest cipher text with its 128-bit GCM tag) and derives the key
 * again from the same pass phrase. A changed pass phrase or altered text makes doFinal fail with
 * AEADBadTagException.
 */
package com.valdador.plugin.efaktura.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

/**
 * Encrypts the mailbox passwords kept in the module's INI file (AES-GCM, Base64 text holding the
 * salt, the IV and the cipher text). The key is derived from the pass phrase of setting
 * EFAKTURA_PASSWORD_KEY (system property or environment), which must be set to use encrypted
 * passwords.
 */
public class PasswordManager {

	private static final String KEY_SETTING = "EFAKTURA_PASSWORD_KEY";
	private static final int SALT_LENGTH = 16;
	private static final int IV_LENGTH = 12;

	private PasswordManager() {
	}

	public static String encrypt(String password) throws Exception {
		SecureRandom random = new SecureRandom();
		byte[] salt = new byte[SALT_LENGTH];
		byte[] iv = new byte[IV_LENGTH];
		random.nextBytes(salt);
		random.nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, buildKey(salt), new GCMParameterSpec(128, iv));
		byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
		// Layout is salt, then IV, then cipher text, which is the order decrypt reads them in.
		return Base64.getEncoder().encodeToString(
				ByteBuffer.allocate(SALT_LENGTH + IV_LENGTH + encrypted.length).put(salt).put(iv).put(encrypted).array());
	}

	public static String decrypt(String encryptedPassword) throws Exception {
		ByteBuffer buffer = ByteBuffer.wrap(Base64.getDecoder().decode(encryptedPassword.trim()));
		byte[] salt = new byte[SALT_LENGTH];
		byte[] iv = new byte[IV_LENGTH];
		// Cipher text length is the decoded size minus 28; input shorter than 28 decoded bytes
		// gives a negative size and NegativeArraySizeException.
		byte[] encrypted = new byte[buffer.remaining() - SALT_LENGTH - IV_LENGTH];
		buffer.get(salt).get(iv).get(encrypted);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, buildKey(salt), new GCMParameterSpec(128, iv));
		return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
	}

	private static SecretKeySpec buildKey(byte[] salt) throws Exception {
		// The system property wins; the environment variable is used only when the property is
		// absent.
		String passPhrase = System.getProperty(KEY_SETTING, System.getenv(KEY_SETTING));
		if (StringUtils.isBlank(passPhrase)) {
			throw new IllegalStateException("Brak ustawienia " + KEY_SETTING + " potrzebnego do szyfrowania hasel skrzynek pocztowych");
		}
		// PBKDF2 with 65536 iterations and a 128-bit result, so the cipher is AES-128; the salt
		// ties each key to one encrypted text.
		byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
				.generateSecret(new PBEKeySpec(passPhrase.toCharArray(), salt, 65536, 128)).getEncoded();
		return new SecretKeySpec(key, "AES");
	}
}
