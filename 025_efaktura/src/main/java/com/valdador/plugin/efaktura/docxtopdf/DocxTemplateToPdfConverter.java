/*
 * Fills placeholders in a Word package from a key-to-value map and turns the package into document
 * bytes with a converter chosen by name. The main body, and every header and footer reached
 * through each section's HeaderFooterPolicy, is passed to VariablesPreparator and then to docx4j's
 * variableReplace, which changes the package in place. Selection maps the DOCX4J and OFFICE types
 * to the injected beans and treats any other name as a class to instantiate. Both public methods
 * log failures and return null rather than throw.
 */
package com.valdador.plugin.efaktura.docxtopdf;

import com.valdador.plugin.efaktura.util.DocxToPdfConverterType;

import java.util.HashMap;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.docx4j.model.structure.HeaderFooterPolicy;
import org.docx4j.model.structure.SectionWrapper;
import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.JaxbXmlPart;
import org.docx4j.openpackaging.parts.JaxbXmlPartXPathAware;
import org.docx4j.openpackaging.parts.WordprocessingML.FooterPart;
import org.docx4j.openpackaging.parts.WordprocessingML.HeaderPart;
import org.docx4j.openpackaging.parts.WordprocessingML.MainDocumentPart;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class DocxTemplateToPdfConverter {

    public static Logger log = Logger.getLogger(DocxTemplateToPdfConverter.class);

    @Autowired
    private VariablesPreparator variablesPreparator;

    @Autowired
    @Qualifier(value = "docx4jDocxToPdfConverter")
    private DocxToPdfConverter docx4jDocxToPdfConverter;

    @Autowired
    @Qualifier(value = "officeDocxToPdfConverter")
    private DocxToPdfConverter officeDocxToPdfConverter;

    /**
     * The template is modified in place before conversion, so the caller's package holds the
     * replaced values afterwards, even if conversion then fails.
     */
    public byte[] convert(WordprocessingMLPackage template, HashMap<String, String> mappings, String converterType) {
        try {
            fillTemplate(template, mappings);

            return convert(template, converterType);
        } catch (Exception exception) {
            log.error(exception.getMessage(), exception);
            return null;
        }
    }

    private void fillTemplate(WordprocessingMLPackage template, HashMap<String, String> mappings) throws Exception {
        MainDocumentPart documentPart = template.getMainDocumentPart();
        // The main body, like each header and footer part, is prepared before replacing.
        prepareVariables(documentPart);
        replaceVariables(mappings, documentPart);

        // A section may define default, even-page and first-page variants of its header and
        // footer; variants it lacks come back as null and are skipped.
        List<SectionWrapper> sectionWrappers = template.getDocumentModel().getSections();
        if (CollectionUtils.isNotEmpty(sectionWrappers)) {
            for (SectionWrapper sectionWrapper : sectionWrappers) {
                HeaderFooterPolicy headerFooterPolicy = sectionWrapper.getHeaderFooterPolicy();
                if (headerFooterPolicy != null) {
                    HeaderPart defaultHeader = headerFooterPolicy.getDefaultHeader();
                    FooterPart defaultFooter = headerFooterPolicy.getDefaultFooter();

                    HeaderPart evenHeader = headerFooterPolicy.getEvenHeader();
                    FooterPart evenFooter = headerFooterPolicy.getEvenFooter();

                    HeaderPart firstHeader = headerFooterPolicy.getFirstHeader();
                    FooterPart firstFooter = headerFooterPolicy.getFirstFooter();

                    // A part reached from more than one section is prepared and replaced again for
                    // each section that refers to it.
                    if (defaultHeader != null) {
                        prepareVariables(defaultHeader);
                        replaceVariables(mappings, defaultHeader);
                    }
                    if (defaultFooter != null) {
                        prepareVariables(defaultFooter);
                        replaceVariables(mappings, defaultFooter);
                    }

                    if (evenHeader != null) {
                        prepareVariables(evenHeader);
                        replaceVariables(mappings, evenHeader);
                    }
                    if (evenFooter != null) {
                        prepareVariables(evenFooter);
                        replaceVariables(mappings, evenFooter);
                    }

                    if (firstHeader != null) {
                        prepareVariables(firstHeader);
                        replaceVariables(mappings, firstHeader);
                    }
                    if (firstFooter != null) {
                        prepareVariables(firstFooter);
                        replaceVariables(mappings, firstFooter);
                    }

                }
            }
        }
    }

    private <T> void replaceVariables(HashMap<String, String> mappings, JaxbXmlPart<T> part)
            throws JAXBException, Docx4JException {
        // variableReplace substitutes ${key} placeholders in the part's XML with the values from
        // the map.
        part.variableReplace(mappings);
    }

    private <T> void prepareVariables(JaxbXmlPartXPathAware<T> element) {
        variablesPreparator.prepare(element);
    }

    /**
     * Converts a package as it stands, without placeholder replacement; the three-argument convert
     * calls this after filling.
     */
    public byte[] convert(WordprocessingMLPackage template, String converterType) {
        try {
            DocxToPdfConverter docxToPdfConverter = getDocxToPdfConverter(converterType);
            return docxToPdfConverter.convert(template);
        } catch (Exception exception) {
            log.error(exception.getMessage(), exception);
            return null;
        }
    }

    /**
     * DocxToPdfConverterType.getByName resolves the name. DOCX4J and OFFICE return the
     * Spring-managed beans, and every other type goes to reflective loading.
     */
    private DocxToPdfConverter getDocxToPdfConverter(String converterType) {
        switch (DocxToPdfConverterType.getByName(converterType)) {
        case DOCX4J:
            return docx4jDocxToPdfConverter;
        case OFFICE:
            return officeDocxToPdfConverter;
        default:
            return getCustomDocxToPdfConverter(converterType);
        }
    }

    /**
     * Loads the class named by the string and calls its public no-argument constructor, building a
     * new instance on every call. Any failure falls back to a plain Docx4jDocxToPdfConverterImpl
     * created outside Spring: an unknown class, a missing constructor, or a class that is not a
     * DocxToPdfConverter, which is caught as ClassCastException.
     */
    private DocxToPdfConverter getCustomDocxToPdfConverter(String classpath) {
        try {
            return (DocxToPdfConverter) Class.forName(classpath).getConstructor().newInstance();
        } catch (Exception exception) {
            return new Docx4jDocxToPdfConverterImpl();
        }
    }

}
