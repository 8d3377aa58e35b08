package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface to handle mail merges for the OpenOffice.org writer document.
 *
 */
public interface XMailMerge extends XHelperInterface {

    /**
     * Each entry names a method of this interface and gives its position in the UNO type.
     * Positions run from 0 to 13 without gaps in list order, and every flag value is 0. The name
     * must equal the Java method name exactly, case included, so DataSource, OpenDataSource and
     * Execute keep their capitalized form. OpenDataSource takes sixteen Object arguments but is
     * still a single entry at 2. Execute, with its one optional argument, is a single entry at 13.
     * A property's getter and setter are separate entries, getter first: getDestination is 3 and
     * setDestination is 4. A new method is appended at index 14, because inserting it earlier
     * shifts every index after it.
     */
    TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("DataSource", 1, 0),
        new MethodTypeInfo("OpenDataSource", 2, 0),
        new MethodTypeInfo("getDestination", 3, 0),
        new MethodTypeInfo("setDestination", 4, 0),
        new MethodTypeInfo("getMailAddressFieldName", 5, 0),
        new MethodTypeInfo("setMailAddressFieldName", 6, 0),
        new MethodTypeInfo("getMailAsAttachment", 7, 0),
        new MethodTypeInfo("setMailAsAttachment", 8, 0),
        new MethodTypeInfo("getMailSubject", 9, 0),
        new MethodTypeInfo("setMailSubject", 10, 0),
        new MethodTypeInfo("getMainDocumentType", 11, 0),
        new MethodTypeInfo("setMainDocumentType", 12, 0),
        new MethodTypeInfo("Execute", 13, 0)
    };

    /**
     * Gets the parent object (XDocument)
     *
     * @return  parent object
     */
    public XDocument getParent();

    /**
     * Returns datasource MailMerge 
     *
     * @return  this datasource
     */
    public XMailMergeDataSource DataSource();

    /**
     * Opens the datasource for MailMerge
     *
     * @param optional  Parameter
     */
    public void OpenDataSource(
            Object optional0,
            Object optional1,
            Object optional2,
            Object optional3,
            Object optional4,
            Object optional5,
            Object optional6,
            Object optional7,
            Object optional8,
            Object optional9,
            Object optional10,
            Object optional11,
            Object optional12,
            Object optional13,
            Object optional14,
            Object optional15) throws BasicErrorException;

    /**
     * Gets the value that describes the output of the mail merge.
     *
     * @return  output of the mail merge
     */
    public int getDestination() throws BasicErrorException;

    /**
     * Sets the value that describes the output of the mail merge.
     *
     * @param value  new value describing the output of the mail merge
     */
    public void setDestination(int value) throws BasicErrorException;

    /**
     * Gets the field name that identifies the mail address.
     *
     * @return  field name identifying the mail address
     */
    public String getMailAddressFieldName() throws BasicErrorException;

    /**
     * Sets the field name that identifies the mail address
     *
     * @param value  field name identifying the mail address
     */
    public void setMailAddressFieldName(String value) throws BasicErrorException;

    /**
     * Gets the value that indicates whether the generated document 
     * will be sent as attachment.
     *
     * @return  true if output document will be sent as attachment
     */
    public boolean getMailAsAttachment() throws BasicErrorException;

    /**
     * Sets the value that indicates whether the generated document will be 
     * sent as attachment.
     *
     * @param value  true if output document will be sent as attachment
     */
    public void setMailAsAttachment(boolean value) throws BasicErrorException;

    /**
     * Gets the subject of the mail.
     *
     * @return  subject of the mail
     */
    public String getMailSubject() throws BasicErrorException;

    /**
     * Sets the subject of the mail.
     *
     * @param value  subject of the mail
     */
    public void setMailSubject(String value) throws BasicErrorException;

    /**
     * Gets type of Main Document.
     *
     * @return   type of Main Document
     */
    public int getMainDocumentType() throws BasicErrorException;

    /**
     * Sets type of Main Document.
     *
     * @param value  type of Main Document
     */
    public void setMainDocumentType(int value) throws BasicErrorException;

    /**
     * Executes the mail merge.
     *
     * @param optional  optional parameter
     */
    public void Execute(Object optional) throws BasicErrorException;
}
