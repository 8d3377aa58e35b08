/*
 * Converts a docx4j WordprocessingMLPackage by exporting it through Docx4J.toFO into an in-memory
 * buffer and returning those bytes; any exception is logged and yields null instead of
 * propagating.
 */
package com.valdador.plugin.efaktura.docxtopdf;

import java.io.ByteArrayOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.docx4j.Docx4J;
import org.docx4j.convert.out.FOSettings;
import org.docx4j.fonts.BestMatchingMapper;
import org.docx4j.fonts.Mapper;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.springframework.stereotype.Component;

@Component(value = "docx4jDocxToPdfConverter")
public class Docx4jDocxToPdfConverterImpl implements DocxToPdfConverter {

    public static Logger log = Logger.getLogger(Docx4jDocxToPdfConverterImpl.class);

    @Override
    public byte[] convert(WordprocessingMLPackage template) {
        ByteArrayOutputStream outputStream = null;

        try {
            // The font mapper is set on the package before the settings are built, so the export
            // substitutes document fonts with the best matching available ones.
            Mapper fontMapper = new BestMatchingMapper();
            template.setFontMapper(fontMapper);
            FOSettings settings = buildConversionSettings(template);

            outputStream = new ByteArrayOutputStream();
            Docx4J.toFO(settings, outputStream, Docx4J.FLAG_EXPORT_PREFER_XSL);

            return outputStream.toByteArray();
        } catch (Exception exception) {
            log.error(exception.getMessage(), exception);
            return null;
        } finally {
            // closeQuietly tolerates the null stream left when an exception occurs before the
            // buffer is created.
            IOUtils.closeQuietly(outputStream);
        }
    }

    private FOSettings buildConversionSettings(WordprocessingMLPackage template) {
        FOSettings settings = Docx4J.createFOSettings();
        settings.setWmlPackage(template);
        return settings;
    }

}
