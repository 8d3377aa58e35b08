/*
 * Sends mail over SMTP with JavaMail. sendMail copies the MIME body of a received message into a
 * new message for a target address, while sendLicenseNotification sends one plain text part. Both
 * build session properties from host, port and auth settings and add an Authenticator unless auth
 * is FALSE. Both stamp a sent date cut to whole seconds and call Transport.send. Exceptions are
 * logged, not thrown, so a false return is the only failure signal callers get.
 */
package com.valdador.plugin.efaktura.util;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.compress.utils.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ForwardEmailAction {
	public static Logger log = Logger.getLogger(ForwardEmailAction.class);
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");

	/**
	 * Returns true only after Transport.send returns normally. supplierEmail is only logged. The
	 * sender is the configured username, and sEmail is the sole recipient.
	 */
	public static boolean sendMail(String supplierEmail, String sEmail, Message message, ForwardConfig forwardConfig,
			String sTitlePostfix, AdditionalOptions additionalOptions) {
		log.trace("*************** sendMail(supplierEmail=" + supplierEmail + ", sEmail=" + sEmail
				+ ", Message, ForwardConfig, sTitlePostfix=" + sTitlePostfix + ", additionalOptions) ***************");
		boolean bSent = false;
		Session session = null;
		OutputStream debugOutputStream = null;
		PrintStream debugPrintStream = null;

		try {
			final String sUsername = forwardConfig.getUsername();
			final String sPassword = forwardConfig.getPassword();
			String sHost = forwardConfig.getHost();
			String sOutgoingPort = forwardConfig.getOutgoingPort();
			String sAuth = forwardConfig.getAuth();

			log.info("---> Parametry konfiguracyjne forward'u");
			log.info("Adres dostawcy: " + supplierEmail);
			log.info("Adres odbiorcy: " + sEmail);
			log.info("Adres nadawcy: " + sUsername);
			log.info("Adres serwera pocztowego: " + sHost);
			log.info("Port poczty wychodzacej: " + sOutgoingPort);
			log.info("Autentykacja: " + sAuth);

			// This is a JVM-wide system property, so it affects every JavaMail multipart parse in
			// the process, not only this send. It makes JavaMail take the boundary from the body's
			// first line starting with two dashes instead of from the header parameter.
			System.setProperty("mail.mime.multipart.ignoreexistingboundaryparameter", "true");
			Properties props = new Properties();// dane nastawcze JavaMail
			props.put("mail.transport.protocol", "smtp");
			props.put("mail.host", sHost);
			props.put("mail.smtp.host", sHost);
			props.put("mail.port", sOutgoingPort);
			props.put("mail.smtp.port", sOutgoingPort);
			props.put("mail.socketFactory.port", sOutgoingPort);
			props.put("mail.smtp.socketFactory.port", sOutgoingPort);
			// The SSL socket factory is set on every send, whatever the StartTLS and SSL options
			// say.
			props.put("mail.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
			props.put("mail.debug", "true");
			// The StartTLS and SSL strings are passed through as given. Properties.put throws on a
			// null value, so a null setting ends in the catch with false.
			props.put("mail.starttls.enable", forwardConfig.getStartTls());
			props.put("mail.ssl.enable", forwardConfig.getSsl());
			props.put("mail.smtp.starttls.enable", forwardConfig.getStartTls());
			props.put("mail.smtp.ssl.enable", forwardConfig.getSsl());

			// Only FALSE, in any case, skips authentication; a null auth string throws here and
			// the send fails.
			if (sAuth.equalsIgnoreCase("FALSE")) {
				session = Session.getInstance(props, null);
			} else {
				props.put("mail.user", sUsername);
				props.put("mail.password", sPassword);
				props.put("mail.auth", "true");
				props.put("mail.smtp.auth", "true");
				session = Session.getInstance(props, new javax.mail.Authenticator() {
					@Override
					public PasswordAuthentication getPasswordAuthentication() {
						return new PasswordAuthentication(sUsername, sPassword);
					}
				});
			}

			// The debug file is opened on each send, appended to, and closed in finally.
			if (StringUtils.isNotBlank(forwardConfig.getDebugOutput())) {
				debugOutputStream = new FileOutputStream(forwardConfig.getDebugOutput(), true);
				debugPrintStream = new PrintStream(debugOutputStream);
				// With no debug path, debug is switched off even though mail.debug is true in the
				// properties.
				session.setDebug(true);
				session.setDebugOut(debugPrintStream);
			} else
				session.setDebug(false);

			// dodajemy wiadomosc
			Message forward = new MimeMessage(session);
			// The subject is "Fwd: " plus the original subject as returned by
			// PlusEFakturaTools.decodeText, plus sTitlePostfix.
			forward.setSubject("Fwd: " + PlusEFakturaTools.decodeText(message.getSubject(), false) + sTitlePostfix);
			forward.setFrom(new InternetAddress(sUsername));
			forward.addRecipient(Message.RecipientType.TO, new InternetAddress(sEmail));

			// Formatting to seconds and parsing back drops the milliseconds, so the sent date is
			// the current time cut to whole seconds.
			long time = (new Date()).getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String sDate = sdf.format(new Date(time));
			Date sentDate = sdf.parse(sDate);
			forward.setSentDate(sentDate);

			DataHandler dataHandler = message.getDataHandler();
			String contentType = dataHandler.getContentType();

			// All whitespace is removed, including folded header line breaks, so each parameter
			// after splitting starts with its name. The startsWith test below depends on this.
			contentType = contentType.replaceAll("(\\t|\\r|\\n| )", "");

			StringBuilder newContentType = new StringBuilder();
			boolean boundaryFound = false;

			// Each part is rejoined with a trailing semicolon, and only the first boundary
			// parameter is kept. For example, a;boundary=A;boundary=B becomes a;boundary=A; . The
			// prefix test is case-sensitive, so a Boundary= parameter is always kept.
			for (String oneConentType : contentType.split(";")) {
				if (!oneConentType.startsWith("boundary")) {
					newContentType.append(oneConentType);
					newContentType.append(";");
				} else {
					if (!boundaryFound) {
						newContentType.append(oneConentType);
						newContentType.append(";");
						boundaryFound = true;
					}
				}
			}
			DataSource dataSource = null;

			ByteArrayDataSource source;
			// The whole original body is read into memory. If the read throws
			// ArrayIndexOutOfBoundsException, Workaround.imapMessageNumberOutOfBounds is called
			// with the configured folder and the read is tried once more. A second failure falls
			// through to the outer catch.
			try {
				source = new ByteArrayDataSource(dataHandler.getInputStream(), newContentType.toString());
			} catch (ArrayIndexOutOfBoundsException exception) {
				Workaround.imapMessageNumberOutOfBounds(additionalOptions.getFolder());
				source = new ByteArrayDataSource(dataHandler.getInputStream(), newContentType.toString());
			}
			// The original parts are carried over from the copied bytes, and no text of the new
			// message's own is added.
			Multipart multipart = new MimeMultipart(source);
			forward.setContent(multipart);
			Transport.send(forward);

			log.info("Wiadomosc odeslana na adres " + sEmail);
			clientLog.info("Wiadomosc odeslana na adres " + sEmail);

			bSent = true;

		} catch (Exception exception) {
			// Any failure is only logged, from a bad address to a refused connection, and bSent
			// stays false.
			log.error(exception.getMessage(), exception);
		} finally {
			// Runs on success and on failure. Both streams are null when no debug path was set,
			// which closeQuietly accepts.
			IOUtils.closeQuietly(debugPrintStream);
			IOUtils.closeQuietly(debugOutputStream);
		}

		return bSent;
	}

	/**
	 * Sends sMessageContent under sSubject, with sUsername as both the login and the From address.
	 * Returns true only after Transport.send succeeds.
	 */
	public static boolean sendLicenseNotification(String sEmail, String sUsername, String sPassword, String sOutgoingPort, String sHost, String sSubject, String sMessageContent, String sAuth) {
		log.trace("************ sendLicenseNotification(sEmail=" + sEmail + ", sUsername=" + sUsername
				+ ", sPassword, sOutgoingPort=" + sOutgoingPort + ", sHost=" + sHost
				+ ", sSubject, sMessageContent, sAuth=" + sAuth + ") ************");
		boolean bSent = false;
		Session session = null;

		try {

			Properties props = new Properties();// dane nastawcze JavaMail
			props.put("mail.transport.protocol", "smtp");
			props.put("mail.host", sHost);
			props.put("mail.smtp.host", sHost);
			props.put("mail.port", sOutgoingPort);
			props.put("mail.smtp.port", sOutgoingPort);
			props.put("mail.socketFactory.port", sOutgoingPort);
			props.put("mail.smtp.socketFactory.port", sOutgoingPort);
			props.put("mail.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
			props.put("mail.debug", "true");

			// Unlike sendMail, StartTLS is enabled only in the authenticated branch, and the
			// mail.smtp StartTLS and SSL keys are never set here.
			if (sAuth.equalsIgnoreCase("FALSE")) {
				session = Session.getInstance(props, null);
			} else {
				props.put("mail.user", sUsername);
				props.put("mail.password", sPassword);
				props.put("mail.starttls.enable", "true");
				props.put("mail.smtp.auth", "true");
				session = Session.getInstance(props, new javax.mail.Authenticator() {
					@Override
					public PasswordAuthentication getPasswordAuthentication() {
						return new PasswordAuthentication(sUsername, sPassword);
					}
				});
			}

			// Debug is forced off, so the mail.debug property set above produces no output.
			session.setDebug(false);

			// dodajemy wiadomosc
			Message forward = new MimeMessage(session);
			forward.setSubject(sSubject);
			forward.setFrom(new InternetAddress(sUsername));
			forward.addRecipient(Message.RecipientType.TO, new InternetAddress(sEmail));

			long time = (new Date()).getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String sDate = sdf.format(new Date(time));
			Date sentDate = sdf.parse(sDate);
			forward.setSentDate(sentDate);

			// Builds a fresh multipart holding one part, which setText makes a plain text part.
			BodyPart messageBodyPart = new MimeBodyPart();
			messageBodyPart.setText(sMessageContent);
			Multipart multipart = new MimeMultipart();
			multipart.addBodyPart(messageBodyPart);

			forward.setContent(multipart);
			Transport.send(forward);

			log.info("Informacja o wygasaniu licencji odeslana na adres " + sEmail);
			clientLog.info("Informacja o wygasaniu licencji odeslana na adres " + sEmail);

			bSent = true;

		} catch (Exception exception) {
			log.error(exception.getMessage(), exception);
		}
		return bSent;
	}
}
