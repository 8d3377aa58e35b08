package com.valdador.plugin.efaktura.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.log4j.Logger;

/**
 * Checks the certificate of a mail server before an SSL connection against the trust store
 * jssecacerts (the file named by javax.net.ssl.trustStore, else next to the JVM's cacerts when
 * writable, otherwise in java.io.tmpdir) or, when there is none, the JVM's cacerts. An existing
 * jssecacerts, where an administrator installs the server's certificate, then becomes the JVM's
 * trust store. A chain that is not trusted is not added, so the connection fails.
 */
public class CertInstallation {

	public static Logger log = Logger.getLogger(CertInstallation.class);

	private static final int TIMEOUT = 10000;

	private CertInstallation() {
	}

	public static void installCert(String host, int port, String passphrase) {
		try {
			char[] password = passphrase.toCharArray();
			File trustStoreFile = getTrustStoreFile();
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			File source = trustStoreFile.exists() ? trustStoreFile
					: new File(System.getProperty("java.home"), "lib/security/cacerts");
			try (InputStream inputStream = new FileInputStream(source)) {
				keyStore.load(inputStream, password);
			}

			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);
			SavingTrustManager trustManager = new SavingTrustManager((X509TrustManager) trustManagerFactory.getTrustManagers()[0]);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] { trustManager }, null);

			try (SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket(host, port)) {
				socket.setSoTimeout(TIMEOUT);
				socket.startHandshake();
				log.info("Certyfikat serwera " + host + ":" + port + " jest zaufany");
			} catch (SSLException exception) {
				log.warn("Certyfikat serwera " + host + ":" + port + " nie jest zaufany w " + source);
			}

			if (trustManager.chain == null) {
				log.warn("Serwer " + host + ":" + port + " nie przekazal certyfikatu");
				return;
			}
			if (source != trustStoreFile) {
				return;
			}
			System.setProperty("javax.net.ssl.trustStore", trustStoreFile.getAbsolutePath());
			System.setProperty("javax.net.ssl.trustStorePassword", passphrase);
			SSLContext defaultContext = SSLContext.getInstance("TLS");
			defaultContext.init(null, trustManagerFactory.getTrustManagers(), null);
			SSLContext.setDefault(defaultContext);
		} catch (Exception exception) {
			log.error(exception.getMessage(), exception);
		}
	}

	private static File getTrustStoreFile() {
		if (System.getProperty("javax.net.ssl.trustStore") != null) {
			return new File(System.getProperty("javax.net.ssl.trustStore"));
		}
		File securityDir = new File(System.getProperty("java.home"), "lib/security");
		if (securityDir.canWrite()) {
			return new File(securityDir, "jssecacerts");
		}
		return new File(System.getProperty("java.io.tmpdir"), "jssecacerts");
	}

	/**
	 * Keeps the chain the server presented, whether or not it is trusted.
	 */
	private static class SavingTrustManager implements X509TrustManager {

		private final X509TrustManager trustManager;
		private X509Certificate[] chain;

		SavingTrustManager(X509TrustManager trustManager) {
			this.trustManager = trustManager;
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			throw new CertificateException("Client certificates are not checked");
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			this.chain = chain;
			trustManager.checkServerTrusted(chain, authType);
		}
	}
}
