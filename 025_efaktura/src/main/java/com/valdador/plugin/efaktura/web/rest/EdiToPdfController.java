/*
 * Exposes the EDI-to-PDF HTTP endpoints under /api/editopdf, each handing its input straight to
 * EdiToPdfService and only shaping the response. Create and update read the user from the session
 * and return the service's ManagementDto with a text/html content type, while downloadTemplate and
 * convertInvoice send raw bytes as a downloadable file with a DOCX or PDF type. The other
 * endpoints return service results serialized through @ResponseBody.
 */
package com.valdador.plugin.efaktura.web.rest;

import com.valdador.plugin.efaktura.service.editopdf.EdiToPdfService;
import com.valdador.plugin.efaktura.web.support.dto.EdiToPdfConvertInvoiceDto;
import com.valdador.plugin.efaktura.web.support.dto.EdiToPdfDto;
import com.valdador.plugin.efaktura.web.support.dto.EdiToPdfEmailDto;
import com.valdador.plugin.efaktura.web.support.dto.ManagementDto;
import com.valdador.plugin.efaktura.web.support.dto.TemplateDownloadDto;
import com.valdador.plugin.efaktura.web.support.dto.TranslationDto;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

@Controller
@RequestMapping("/api/editopdf")
public class EdiToPdfController {

	private static final String HTML_CONTENT_TYPE = "text/html";
	/**
	 * DOCX is the type of downloaded templates and PDF the type of converted invoices; HTML is set
	 * on create and update responses.
	 */
	private static final String DOCX_CONTENT_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
	private static final String PDF_CONTENT_TYPE = "application/pdf";

	/**
	 * Injected by Spring into the field; every endpoint depends on it.
	 */
	@Autowired
	private EdiToPdfService ediToPdfService;

	@RequestMapping(value = "getTranslations", method = RequestMethod.GET)
	public @ResponseBody TranslationDto getTranslations() {
		return ediToPdfService.getTranslations();
	}

	@RequestMapping(value = "read", method = RequestMethod.GET)
	public @ResponseBody List<EdiToPdfEmailDto> read(@RequestParam String fromEmails) {
		return ediToPdfService.read(fromEmails);
	}

	@RequestMapping(value = "create", method = RequestMethod.POST)
	public ResponseEntity<ManagementDto> create(HttpServletRequest request, EdiToPdfDto ediToPdfDto) {
		// getSession(false) does not create a session, so the user id comes only from a session
		// that already exists.
		String userId = (String) request.getSession(false).getAttribute("username");

		ManagementDto dto = ediToPdfService.create(userId, ediToPdfDto);
		return buildHtmlResponse(dto);
	}

	@RequestMapping(value = "update", method = RequestMethod.POST)
	public ResponseEntity<ManagementDto> update(HttpServletRequest request, EdiToPdfDto ediToPdfDto) {
		String userId = (String) request.getSession(false).getAttribute("username");

		ManagementDto dto = ediToPdfService.update(userId, ediToPdfDto);
		return buildHtmlResponse(dto);
	}

	/**
	 * Deletion is mapped to GET, with the id taken from the path.
	 */
	@RequestMapping(value = "delete/{conversionId}", method = RequestMethod.GET)
	public @ResponseBody ManagementDto delete(@PathVariable Long conversionId) {
		return ediToPdfService.remove(conversionId);
	}

	@RequestMapping(value = "downloadTemplate/{conversionId}", method = RequestMethod.GET)
	public ResponseEntity<byte[]> downloadTemplate(@PathVariable long conversionId) throws IOException {

		// The service supplies both the file content and the name the client will see.
		TemplateDownloadDto dto = ediToPdfService.download(conversionId);

		byte[] bytes = dto.getBytes();
		HttpHeaders responseHeaders = buildHeaders(bytes, DOCX_CONTENT_TYPE, dto.getFileName());

		return new ResponseEntity<byte[]>(bytes, responseHeaders, HttpStatus.OK);
	}

	@RequestMapping(value = "convertInvoice", method = RequestMethod.POST)
	public ResponseEntity<byte[]> convertInvoice(EdiToPdfConvertInvoiceDto ediToPdfConvertInvoiceDto) throws IOException {

		byte[] bytes = ediToPdfService.convertInvoice(ediToPdfConvertInvoiceDto);
		// The download name comes from the uploaded invoice, not from the service.
		HttpHeaders responseHeaders = buildHeaders(bytes, PDF_CONTENT_TYPE,
				buildConvertedInvoceFileName(ediToPdfConvertInvoiceDto.getInvoice()));

		return new ResponseEntity<byte[]>(bytes, responseHeaders, HttpStatus.OK);
	}

	/**
	 * Both create and update go through here, so their JSON result carries a text/html content
	 * type.
	 */
	private ResponseEntity<ManagementDto> buildHtmlResponse(ManagementDto dto) {
		HttpHeaders responseHeaders = buildHeaders(HTML_CONTENT_TYPE);

		return new ResponseEntity<ManagementDto>(dto, responseHeaders, HttpStatus.OK);
	}

	private HttpHeaders buildHeaders(String contentType) {
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.setContentType(MediaType.parseMediaType(contentType));
		return responseHeaders;
	}

	/**
	 * FilenameUtils.getBaseName drops any path and the last extension, so an upload named
	 * "in/faktura.xml" becomes "faktura.pdf" and "inv" becomes "inv.pdf".
	 */
	private String buildConvertedInvoceFileName(CommonsMultipartFile invoice) {
		StringBuilder fileName = new StringBuilder();
		fileName.append(FilenameUtils.getBaseName(invoice.getOriginalFilename()));
		fileName.append(".");
		fileName.append("pdf");
		return fileName.toString();
	}

	/**
	 * ArrayUtils.getLength gives 0 for a null array, so a null body yields a length of 0. The
	 * disposition is built as form-data with name "attachment" plus the given filename.
	 */
	private HttpHeaders buildHeaders(byte[] bytes, String contentType, String filename) {
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.setContentType(MediaType.parseMediaType(contentType));
		responseHeaders.setContentLength(ArrayUtils.getLength(bytes));
		responseHeaders.setContentDispositionFormData("attachment", filename);
		return responseHeaders;
	}
}
