/*
 * Runs a workflow step that adds, modifies or deletes an e-faktura template, chosen by the
 * incoming value of the action variable. For add and modify it first reads the single XML file
 * attached to the process. It checks that the file belongs to the template document class and
 * collects new values for that file's archive indexes. The template record is then saved through
 * TemplateService, and the template's id is written back into the file's "Identyfikator szablonu"
 * index. That index is what delete later uses to find and remove the linked files. Every path
 * reports its outcome through the status, result and action variables, with "back" for problems
 * with the attached document and "result" otherwise.
 */
package com.valdador.plugin.efaktura.component.application;

import com.valdador.plugin.efaktura.model.template.EmailFrom;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.model.template.TemplateDefinition;
import com.valdador.plugin.efaktura.service.template.TemplateService;
import com.valdador.plugin.efaktura.util.EfakturaComponentCategory;
import com.valdador.plugin.efaktura.util.TemplatePhraseLocation;
import com.valdador.plugin.efaktura.util.Validator;
import com.valdador.pwfl.archive.DocumentClass;
import com.valdador.pwfl.archive.DocumentClassIndex;
import com.valdador.pwfl.archive.DocumentClassService;
import com.valdador.pwfl.archive.DocumentFinder;
import com.valdador.pwfl.archive.FileFinder;
import com.valdador.pwfl.archive.FileService;
import com.valdador.pwfl.archive.IndexInfo;
import com.valdador.pwfl.archive.WfDocument;
import com.valdador.pwfl.archive.WfFile;
import com.valdador.pwfl.component.annotation.Define;
import com.valdador.pwfl.component.annotation.Param;
import com.valdador.pwfl.core.type.Types;
import com.valdador.pwfl.translation.Translator;
import com.valdador.pwfl.util.FinderFactory;
import com.valdador.pwfl.util.SpringContext;
import com.valdador.pwfl.workflow.application.ApplicationDefinitionBuilder;
import com.valdador.pwfl.workflow.application.annotation.Application;
import com.valdador.pwfl.workflow.process.ProcessDataService;
import com.valdador.pwfl.workflow.variable.Variable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Application
public class ManageTemplateApplication {

    /**
     * This service persists, loads and removes the Template records that the three actions operate
     * on.
     */
    @Autowired
    private TemplateService templateService;

    @Define
    public void definition(ApplicationDefinitionBuilder builder) {
        // The action parameter is declared as a variable because execute both reads it to pick the
        // operation and overwrites it with the next step.
        builder.id("efaktura-manage-template-application")
                .name("Zarządzanie szablonem")
                .description("Zarządzanie szablonem")
                .category(new EfakturaComponentCategory())
                .parameter().id("processId").name("Identyfikator procesu").type(Types.STRING).create()
                .parameter().id("templateId").name("Identyfikator szablonu").type(Types.VARIABLE).create()
                .parameter().id("emailsFrom").name("Adresy e-mail dostawcy").type(Types.STRING_ARRAY).create()
                .parameter().id("emailTo").name("Adres e-mail odbiorcy").type(Types.STRING).create()
                .parameter().id("phrase").name("Fraza").type(Types.STRING).create()
                .parameter().id("phraseLocation").name("Występowanie frazy").type(Types.STRING).create()
                .parameter().id("priority").name("Priorytet").type(Types.STRING).create()
                .parameter().id("status").name("Status").type(Types.VARIABLE).create()
                .parameter().id("result").name("Rezultat").type(Types.VARIABLE).create()
                .parameter().id("action").name("Akcja").type(Types.VARIABLE).create();
    }

    /**
     * The whole operation runs in one Spring transaction, so template changes and file index
     * changes are meant to commit together. A null action value fails at the first
     * equalsIgnoreCase call.
     */
    @Transactional
    public void execute(@Param String processId,
                        @Param Variable templateId,
                        @Param String[] emailsFrom,
                        @Param String emailTo,
                        @Param String phrase,
                        @Param String phraseLocation,
                        @Param String priority,
                        @Param Variable status,
                        @Param Variable result,
                        @Param Variable action,
                        Translator translator) {

        // These three keys look up, in process configuration data, the name of the document class
        // that holds template files.
        String processTypeName = "pefaktur";
        String taskTypeName = "templatesadministration";
        String processFieldName = "templatesdocclass";

        // Priority is parsed before any branching. A non-numeric text therefore throws
        // NumberFormatException even for delete.
        int iPriority = this.mapPriority(priority);


        ProcessDataService processDataService = SpringContext.getBean(ProcessDataService.class);
        String documentClassName = processDataService.getProcessData(processTypeName, taskTypeName, processFieldName);

        // When no class name is configured, the built-in default class name is used.
        if (StringUtils.isBlank(documentClassName)) {
            documentClassName = "Plus E-faktura Templates";
        }

        DocumentClassService documentClassService = SpringContext.getBean(DocumentClassService.class);
        // The class is loaded together with its indexes because getTemplateIdIndexId iterates them
        // during delete. It may be null, which add and modify check further down.
        DocumentClass documentClass = documentClassService.getDocumentClass(documentClassName, new String[]{"indexes"});

        FileFinder fileFinder = FinderFactory.getFileFinder();
        FileService fileService = SpringContext.getBean(FileService.class);
        String actionName = (String) action.getValue();

        boolean modifyWithoutXml = false;
        WfFile file = null;
        Map<Long, Object> values = new HashMap<>();
        Long templateIdIndexId = null;

        // Delete does not need the attached file. It finds files through the template id index
        // instead.
        if (!actionName.equalsIgnoreCase("delete")) {

            List<WfFile> files = fileFinder.getDocumentsFromProcess(processId, new String[]{"documentClass"});

            // Add requires an attached file. Modify without one sets modifyWithoutXml and later
            // changes only the stored template, not any file indexes.
            if (CollectionUtils.isEmpty(files) && actionName.equalsIgnoreCase("add")) {
                status.setValue("ERROR");
                result.setValue("Nie podpięto szablonu faktury do dokumentów procesu.");
                action.setValue("back");
                return;
            }

            if (CollectionUtils.isEmpty(files) && actionName.equalsIgnoreCase("modify")) {
                modifyWithoutXml = true;
            }

            if (!modifyWithoutXml && CollectionUtils.isNotEmpty(files)) {
                // Exactly one attached file is accepted, because its indexes receive the template
                // id.
                if (files.size() > 1) {
                    status.setValue("ERROR");
                    result.setValue("Podpięto więcej niż jeden szablon do dokumentów pprocesu.");
                    action.setValue("back");
                    return;
                }

                file = files.get(0);

                // Only the class name is compared, so a file from a different class with the same
                // name would pass.
                if (!StringUtils.equals(file.getDocumentClass().getName(), documentClassName)) {
                    status.setValue("ERROR");
                    result.setValue("Szablon nie został dołączony do klasy dokumentów dla szablonów faktur");
                    action.setValue("back");
                    return;
                }
                String fileName = file.getFileName();

                String ext = "";

                // If the name has no dot, lastIndexOf returns -1 and the substring starts at 0.
                // For example "invoice" yields "invoice" and is rejected, while "a.XML" yields
                // "XML" and passes.
                int lastDot = fileName.lastIndexOf(".");
                ext = fileName.substring(lastDot + 1, fileName.length());


                if (StringUtils.isBlank(ext) || !ext.equalsIgnoreCase("xml")) {
                    status.setValue("ERROR");
                    result.setValue("Dokument dodany do procesu nie jest szablonem w postaci xml.");
                    action.setValue("back");
                    return;
                }

                DocumentFinder documentFinder = SpringContext.getBean(DocumentFinder.class);
                // The archive document is read within the template class so that its index ids can
                // be used as keys for changeFileIndexes.
                WfDocument document = documentFinder.findByFileId(file.getId(), documentClass.getId());

                // Each index is matched by name, case-insensitively, and its id is mapped to the
                // new value. The template id index is only remembered here because its value is
                // known only after the template is saved or loaded.
                for (IndexInfo oneIndex : document.getIndexes()) {
                    Long id = oneIndex.getId();
                    String indexName = oneIndex.getName();

                    if (StringUtils.equalsIgnoreCase(indexName, "Email dostawcy")) {
                        values.put(id, StringUtils.join(emailsFrom, ";"));
                    } else if (StringUtils.equalsIgnoreCase(indexName, "Email odbiorcy")) {
                        values.put(id, emailTo);
                    } else if (StringUtils.equalsIgnoreCase(indexName, "Fraza")) {
                        values.put(id, phrase);
                    } else if (StringUtils.equalsIgnoreCase(indexName, "Wystąpienie frazy")) {
                        values.put(id, phraseLocation);
                    } else if (StringUtils.equalsIgnoreCase(indexName, "Priorytet")) {
                        // The priority goes through a String so that it is stored as a Long, for
                        // example "3" becomes 3 and then 3L.
                        values.put(id, Long.valueOf(String.valueOf(iPriority)));
                    } else if (StringUtils.equalsIgnoreCase(indexName, "Identyfikator szablonu")) {
                        templateIdIndexId = id;
                    }

                }
            }
        }

        if (actionName.equalsIgnoreCase("add")) {

            if (documentClass == null) {
                status.setValue("ERROR");
                result.setValue("Klasa dokumentów dla szablonów faktur nie istnieje w systemie.");
                action.setValue("result");
                return;
            }
            if (StringUtils.isNotBlank(phraseLocation) && !Validator.isPhraseLocationValid(phraseLocation)) {
                status.setValue("ERROR");
                result.setValue("Nieznana lokalizacja frazy.");
                action.setValue("result");
                return;
            }
            // The file is non-null here, since an add with no attached file has already returned.
            Long fileId = file.getId();

            TemplateDefinition templateDefinition = new TemplateDefinition();
            // Unlike AddEmailApplication, the name uses nanoTime rather than milliseconds.
            templateDefinition.setName("template_" + System.nanoTime());
            templateDefinition.setFileId(fileId);
            templateDefinition.setPriority(iPriority);
            templateDefinition.setPhrase(phrase);
            templateDefinition.setPhraseLocation(TemplatePhraseLocation.getByDescription(phraseLocation));

            Template template = new Template();
            template.setEmailTo(emailTo);
            template.setTemplateDefinition(templateDefinition);
            Arrays.asList(emailsFrom).stream().map(EmailFrom::new).forEach(template::addEmailFrom);

            // The id returned by add is stored in the file's template id index. This is the link
            // that the delete branch searches by.
            long addedTemplateId = templateService.add(template);

            // If the document has no "Identyfikator szablonu" index, templateIdIndexId is still
            // null and the id is stored under a null key.
            values.put(templateIdIndexId, addedTemplateId);
            fileService.changeFileIndexes(fileId, values);

            status.setValue("OK");
            result.setValue("Poprawnie dodano szablon o podanych kryteriach.");
            action.setValue("result");

        } else if (actionName.equalsIgnoreCase("modify")) {

            if (documentClass == null) {
                status.setValue("ERROR");
                result.setValue("Klasa dokumentów dla szablonów faktur nie istnieje w systemie.");
                action.setValue("result");
                return;
            }
            if (StringUtils.isNotBlank(phraseLocation) && !Validator.isPhraseLocationValid(phraseLocation)) {
                status.setValue("ERROR");
                result.setValue("Nieznana lokalizacja frazy.");
                action.setValue("result");
                return;
            }
            // The templateId variable is expected to hold the numeric id as a String. Any other
            // type fails the cast, and non-numeric text fails Long.valueOf.
            String templateIdText = (String) templateId.getValue();
            Template template = templateService.getById(Long.valueOf(templateIdText));

            // When a file is attached, the template is linked to it and the file's indexes are
            // rewritten with the existing template id.
            if (!modifyWithoutXml) {
                Long fileId = file.getId();

                values.put(templateIdIndexId, Long.valueOf(templateIdText));
                fileService.changeFileIndexes(fileId, values);
                template.getTemplateDefinition().setFileId(fileId);
            }

            // The requested addresses are reconciled against the stored ones. Each stored address
            // found in the list is kept and one occurrence is struck from the copy. Stored
            // addresses not in the list are removed, and whatever remains in the copy is added as
            // new. For example, stored [a, b] and requested [b, c] keep b, drop a and add c.
            List<String> emailsFromList = new ArrayList<>(Arrays.asList(emailsFrom));

            Iterator<EmailFrom> iterator = template.getEmailsFrom().iterator();
            while (iterator.hasNext()) {
                EmailFrom emailFrom = iterator.next();
                if (!emailsFromList.remove(emailFrom.getEmailFrom())) {
                    iterator.remove();
                }
            }
            emailsFromList.stream().map(EmailFrom::new).forEach(template::addEmailFrom);

            template.setEmailTo(emailTo);
            template.getTemplateDefinition().setPhrase(phrase);
            // The phrase location text is converted through its description. Blank text was not
            // checked by the validator above.
            template.getTemplateDefinition().setPhraseLocation(TemplatePhraseLocation.getByDescription(phraseLocation));

            template.getTemplateDefinition().setPriority(iPriority);

            templateService.edit(template);

            status.setValue("OK");
            result.setValue("Poprawnie zmodyfikowano wskazany szablon.");
            action.setValue("result");

        } else if (actionName.equalsIgnoreCase("delete")) {

            // The template record is removed before its files are deleted. If no document class is
            // found, the files stay in place but the result still reports success.
            String templateIdText = (String) templateId.getValue();
            Template template = templateService.getById(Long.valueOf(templateIdText));

            templateService.remove(template);

            if (documentClass != null) {


                Map<Long, Object> indexes = new HashMap<>();
                // When the class has no template id index, the search key is -1.
                indexes.put(this.getTemplateIdIndexId(documentClass), Long.valueOf(templateIdText));
                List<WfFile> docsToRemove = fileFinder.findByIndexes(indexes, documentClass.getId());  //znajdź szablony
                if (CollectionUtils.isNotEmpty(docsToRemove)) {
                    for (WfFile docToRemove : docsToRemove) {
                        fileService.deleteFile(docToRemove.getId());                                    // usuń każdy z nich
                    }
                }
            }

            status.setValue("OK");
            result.setValue("Poprawnie usunięto wskazany szablon.");
            action.setValue("result");

        } else {
            status.setValue("ERROR");
            result.setValue("Nieznana akcja operacji na szablonach.");
            action.setValue("result");
        }
    }

    /**
     * Blank or null priority defaults to 1, so "" gives 1 and "5" gives 5. Text that is not an
     * integer throws NumberFormatException.
     */
    private int mapPriority(String priority) {
        if (StringUtils.isNotBlank(priority)) {
            return Integer.parseInt(priority);
        } else {
            return 1;
        }
    }


    /**
     * Returns the id of the first index whose name matches case-insensitively, or -1 if the class
     * has none.
     */
    private long getTemplateIdIndexId(DocumentClass documentClass){
        for (DocumentClassIndex index : documentClass.getIndexes()) {
            if (StringUtils.equalsIgnoreCase(index.getName(), "Identyfikator szablonu")) {
                return index.getId();
            }
        }
        return -1;
    }

}
