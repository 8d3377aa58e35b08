package com.sun.star.helper.constant;

/**
 * Specifies the type of a file using the <i>FileFind</i> method.
 */
public interface MsoFileType {
    /**
     * All files.
     */
    int msoFileTypeAllFiles = 1;
    /**
     * Binder files.
     */
    int msoFileTypeBinders = 6;
    /**
     * Calendar items.
     */
    int msoFileTypeCalendarItem = 11;
    /**
     * Contact items.
     */
    int msoFileTypeContactItem = 12;
    /**
     * Access files or OLAP Cube files.
     */
    int msoFileTypeDatabases = 7;
    /**
     * Data connection files.
     */
    int msoFileTypeDataConnectionFiles = 17;
    /**
     * SharePoint Designer files.
     */
    int msoFileTypeDesignerFiles = 22;
    /**
     * Document Imaging files.
     */
    int msoFileTypeDocumentImagingFiles = 20;
    /**
     * Excel workbook files.
     */
    int msoFileTypeExcelWorkbooks = 4;
    /**
     * Journal items.
     */
    int msoFileTypeJournalItem = 14;
    /**
     * Mail items.
     */
    int msoFileTypeMailItem = 10;
    /**
     * Note items.
     */
    int msoFileTypeNoteItem = 13;
    /**
     * Microsoft Office files.
     */
    int msoFileTypeOfficeFiles = 2;
    /**
     * All Outlook items.
     */
    int msoFileTypeOutlookItems = 9;
    /**
     * PhotoDraw files.
     */
    int msoFileTypePhotoDrawFiles = 16;
    /**
     * PowerPoint presentation files.
     */
    int msoFileTypePowerPointPresentations = 5;
    /**
     * Microsoft Office Project files.
     */
    int msoFileTypeProjectFiles = 19;
    /**
     * Publisher files.
     */
    int msoFileTypePublisherFiles = 18;
    /**
     * Task items.
     */
    int msoFileTypeTaskItem = 15;
    /**
     * Template files.
     */
    int msoFileTypeTemplates = 8;
    /**
     * Microsoft Office Visio files.
     */
    int msoFileTypeVisioFiles = 21;
    /**
     * Web pages.
     */
    int msoFileTypeWebPages = 23;
    /**
     * Word document files.
     */
    int msoFileTypeWordDocuments = 3;
}
