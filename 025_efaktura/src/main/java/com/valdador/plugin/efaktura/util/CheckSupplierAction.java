/*
 * Splits received mail messages into those whose sender passes a supplier check for a monitored
 * mailbox and those that do not. filterBySupplierEmail uses the CheckSupplier option to decide
 * whether to check at all. When checking is on, filtering takes each message's addresses from
 * getAddresses and asks TemplateService about them, one at a time, until one is accepted.
 * Exceptions at each level are logged rather than thrown, so callers get a FilteredMessages back.
 */
package com.valdador.plugin.efaktura.util;

import com.valdador.plugin.efaktura.configuration.EfakturaSpringContext;
import com.valdador.plugin.efaktura.service.template.TemplateService;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class CheckSupplierAction {
	public static Logger log = Logger.getLogger(CheckSupplierAction.class);
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");

	public static FilteredMessages filterBySupplierEmail(String sEmail,
			List<Message> messages, AdditionalOptions additionalOptions) {
		log.trace(
				"************ filterBySupplierEmail(sEmail=" + sEmail + ", messages, AdditionalOptions) ************");
		FilteredMessages result = new FilteredMessages();

		try {
			// A null or empty list leaves result as the fresh instance, with both lists empty.
			if (CollectionUtils.isNotEmpty(messages)) {
				String sCheckSupplier = additionalOptions.getCheckSupplier();
				// Only the word TRUE, in any case, turns filtering on. Blank, null or any other
				// value marks every message supported and leaves unsupported empty.
				if (StringUtils.isNotBlank(sCheckSupplier)
						&& sCheckSupplier.equalsIgnoreCase("TRUE")) {
					log.info(
							"Filtrowanie odebranych wiadomosci po adresie email dostawcy. Ilosc wiadomosci przed filtrowaniem: "
									+ messages.size());
					clientLog.info(
							"Filtrowanie odebranych wiadomosci po adresie email dostawcy. Ilosc wiadomosci przed filtrowaniem: "
									+ messages.size());
					log.info("Laczenie sie z wewnetrzna baza danych w celu filtracji wiadomosci");
					result = filtering(sEmail, messages, additionalOptions);
				} else {
					// skip filtration
					result.setSupported(messages);
				}
			}
		} catch (Exception exception) {
			// The messages then end up in neither list, because result is still the empty instance
			// made above.
			log.error(exception.getMessage(), exception);
		}
		return result;
	}

	/**
	 * Returns false when the lookup throws, so a service error counts the address as rejected
	 * instead of stopping the loop in filtering.
	 */
	private static boolean executeCheckSupplierQuery(String sSupplierEmail, String sEmail) {
		log.trace("************ executeCheckSupplierQuery(sSupplierEmail=" + sSupplierEmail + ", sEmail=" + sEmail
				+ ") ************");
		boolean bResult = false;

		try {
			log.info("Weryfikacja adresu e-mail dostawcy. Skrzynka monitorowana: " + sEmail + ", adres dostawcy: "
					+ sSupplierEmail);

			// The service is fetched from the Spring context on every call, so once per address
			// checked.
			TemplateService templateService = EfakturaSpringContext.getBean(TemplateService.class);
			bResult = templateService.isSupplierSupported(sSupplierEmail, sEmail);
		} catch (Exception exception) {
			log.error(exception.getMessage(), exception);
		}

		return bResult;
	}

	private static FilteredMessages filtering(String sEmail, List<Message> messages,
			AdditionalOptions additionalOptions) {
		log.trace("************ filtering(sEmail=" + sEmail + ", messages) ************");

		FilteredMessages result = new FilteredMessages();
		List<Message> listOfAcceptedMessages = new ArrayList<Message>();
		List<Message> listOfUnsupportedMessages = new ArrayList<Message>();
		log.info("Filtrowanie wiadomosci");

		for (Message message : messages) {
			try {
				boolean supplierFound = false;

				// A message with no address array, or an empty one, goes to unsupported without
				// any query.
				Address[] addresses = getAddresses(message, additionalOptions);
				if (addresses == null || addresses.length == 0) {
					log.info("Nie udalo sie uzyskac adresu e-mail dostawcy");
					listOfUnsupportedMessages.add(message);
					continue;
				}

				// Addresses are tried in order, and null entries or ones that
				// PlusEFakturaTools.getAddress turns into null are skipped. For example, From [a,
				// b] with only b supported makes two queries and adds the message once.
				for (Address address : addresses) {
					if (address == null) {
						log.info("Pusty adres e-mail dostawcy");
						continue;
					} else {
						String supplierEmail = PlusEFakturaTools.getAddress(address);
						if (supplierEmail == null) {
							log.info("Pusty adres e-mail dostawcy");
							continue;
						} else {
							supplierFound = executeCheckSupplierQuery(supplierEmail, sEmail);
							if (supplierFound) {
								log.info("Akceptowany adres e-mail dostawcy. Skrzynka monitorowana: " + sEmail
										+ ", adres dostawcy: " + supplierEmail);
								listOfAcceptedMessages.add(message);
								// The break stops further queries, so a message is never added to
								// the accepted list twice.
								break;
							} else {
								log.info("Nieakceptowany adres e-mail dostawcy. Skrzynka monitorowana: " + sEmail
										+ ", adres dostawcy: " + supplierEmail);
							}
						}
					}
				}
				// supplierFound holds the answer of the last query made, so it stays false when
				// every address was rejected or skipped.
				if (!supplierFound) {
					listOfUnsupportedMessages.add(message);
				}

			} catch (Exception exception) {
				// A message that throws while being checked is counted unsupported, and the loop
				// goes on with the next one.
				log.error(exception.getMessage(), exception);
				listOfUnsupportedMessages.add(message);
			}
		}

		result.setSupported(listOfAcceptedMessages);
		result.setUnsupported(listOfUnsupportedMessages);

		return result;
	}

	private static Address[] getAddresses(Message message, AdditionalOptions additionalOptions)
			throws MessagingException {

		// DetectForwarding wins when both options are TRUE. With only the swap option set, the TO
		// recipients are used, and otherwise the From header. Both comparisons ignore case and
		// treat null as not TRUE.
		if (StringUtils.equalsIgnoreCase(additionalOptions.getDetectForwarding(), "TRUE"))
			return PlusEFakturaTools.getFromWithForwardingDetection(message);
		else if (StringUtils.equalsIgnoreCase(additionalOptions.getSwapEmailsForTemplateRetrieval(), "TRUE"))
			return message.getRecipients(Message.RecipientType.TO); // swap "from" and "to"
		else
			return message.getFrom();
	}

}
