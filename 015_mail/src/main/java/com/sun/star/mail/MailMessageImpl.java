package com.sun.star.mail;

import com.sun.star.datatransfer.XTransferable;
import com.sun.star.lang.XInitialization;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
import com.sun.star.uno.XComponentContext;

import java.util.Vector;

/**
 * @see com.sun.star.mail.XMailMessage
 */
public class MailMessageImpl extends WeakBase
   implements XServiceInfo, XInitialization, XMailMessage
{
	// my service info
	private static final Type XTRANSFERABLE_TYPE = new Type( XTransferable.class );
	/**
	 * This is the only name getServiceNames reports and the only one supportsService accepts. The
	 * factory registers the class under it.
	 */
	private static final String SERVICE_NAME = "com.sun.star.mail.MailMessage";                                   
	private XComponentContext componentContext;   

    // mail message MANDATORY members
	private String senderName = "";
	/**
	 * The string fields start as "" rather than null. The SMTP sender calls length() on the
	 * subject and reply-to address, so those must never be set to null.
	 */
	private String senderAddress = "";
    private String recipientAddress = "";
	
	// mail message OPTIONAL members
	private String replyToAddress = "";
	private String mailSubject = "";
	private XTransferable mailBody = null;
	/**
	 * These Vectors keep insertion order, and that is the order in which addresses and attachments
	 * reach the MIME message. Duplicates and empty strings are kept unchanged.
	 */
	private Vector mailAttachments = new Vector(1);
        private Vector toRecipients = new Vector(1);
        private Vector ccRecipients = new Vector(1);
        private Vector bccRecipients = new Vector(1);
	
	public MailMessageImpl( XComponentContext xCompContext )
	{
		componentContext = xCompContext;
	}

    /**
     * Get the sender name
     * @return the friendly name associated with the sender of the message
     */
    public String getSenderName()
	{
		return senderName;
	}
    
    /**
     * Get the sender address
     * @return the address of the sender
     */	
	public String getSenderAddress()
	{
		return senderAddress;
	}

    /**
     * Get the replyTo address
     * @return the address that will be used for any reply
     */	
	public String getReplyToAddress()
	{
		return replyToAddress;
	}	

    /**
     * Set the address that will be used for any reply
     */	
	public void setReplyToAddress(String address)
	{
		replyToAddress = address;
	}

    /**
     * Add another recipient
     * The syntax should be in the form: "anyName" <anyName@anyHost>
     * Because a recipient address can be empty, we don't check the input.
     * This method should be used to add a recipient address to the "To" receiver list
     */	
	public void addRecipient(String address)
	{
		toRecipients.add(address);
	}

    /**
     * Add another recipient
     * The syntax should be in the form: "anyName" <anyName@anyHost>
     * Because a recipient address can be empty, we don't check the input.
     * This method should be used to add a recipient address to the "Cc" receiver list
     */	
	public void addCcRecipient(String address)
	{
		ccRecipients.add(address);
	}

    /**
     * Add another recipient
     * The syntax should be in the form: "anyName" <anyName@anyHost>
     * Because a recipient address can be empty, we don't check the input.
     * This method should be used to add a recipient address to the "Bcc" receiver list
     */	
	public void addBccRecipient(String address)
	{
		bccRecipients.add(address);
	}

    /**
     * Returns the recipients for this XMailMessage
     * @return a sequence of Strings containing recipient addresses
     */
	public String[] getRecipients() 
	{
		// Each call builds a new array, so changing it does not change the message. An empty list
		// gives a zero-length array, never null.
		return (String[])toRecipients.toArray(new String[toRecipients.size()]);	
	}

    /**
     * Returns the Cc recipients for this XMailMessage
     * @return a sequence of Strings containing Cc recipient addresses
     */
	public String[] getCcRecipients() 
	{
		return (String[])ccRecipients.toArray(new String[ccRecipients.size()]);	
	}

    /**
     * Returns the Bcc recipients for this XMailMessage
     * @return a sequence of Strings containing Bcc recipient addresses
     */
	public String[] getBccRecipients() 
	{
		return (String[])bccRecipients.toArray(new String[bccRecipients.size()]);	
	}

    /**
     * Returns the subject of this XMailMessage
     * @return the subject of this XMailMessage
     */
	public String getSubject()
	{
		return mailSubject;	
	}

    /**
     * Sets the subject of this XMailMessage
     * @param subject the new subject string. An empty string is permissible.
     */
	public void setSubject(String subject)
	{
		mailSubject = subject;
	}

    /**
     * Returns an XTransferable representing the body
     * @return a reference to the mail body 
     */
	public XTransferable getBody()
	{
		return mailBody;	
	}

    /**
     * Sets the body of this XMailMessage
     * @param body the new body
     */
	public void setBody(XTransferable body)
	{
	    mailBody = body;
	}

    /**
     * Adds an attachment to this XMailMessage
     * <p>
     * The caller can construct a MailAttachment by providing an XTransferable
     * representing the data and giving the readable name of the attachment.
     */
    public void addAttachment(MailAttachment mailAttachment)
    {
        mailAttachments.add(mailAttachment);
    }

    /**
     * Returns the attachments of this XMailMessage
     * @return MailAttachment[] the message attachments
     */
    public MailAttachment[] getAttachments()
    {
        return (MailAttachment[])mailAttachments.toArray(new MailAttachment[mailAttachments.size()]);
    }
	
    // XServiceInfo methods
    /**
    * Returns an array of String containing all the service names.
    *
    * @return array of service names
    */
    public static String[] getServiceNames() {
        // A new array is returned on each call, so callers cannot change the stored service list.
        String[] sSNames = { SERVICE_NAME };
        return sSNames;
    }
    public String[] getSupportedServiceNames() {
       return MailMessageImpl.getServiceNames();
    }
    public boolean supportsService(String ServiceName) {
        // The match is exact and case-sensitive. A null argument throws NullPointerException.
        return ServiceName.equals(SERVICE_NAME);
    }
    public String getImplementationName() {
        return MailMessageImpl.class.getName();
    }

    /**
     * The argument order is: recipient, sender name, sender address, subject, body, and an
     * optional sixth MailAttachment. The office's MailMessage.create and createWithAttachment
     * pass no sender name (4 or 5 arguments); it is left empty.
     */
    public void initialize( Object[] arguments )
		throws com.sun.star.uno.Exception
	{
		if( 4 == arguments.length || ( 5 == arguments.length && arguments[4] instanceof MailAttachment ) )
		{
			Object[] named = new Object[ arguments.length + 1 ];
			named[0] = arguments[0];
			named[1] = "";
			System.arraycopy( arguments, 1, named, 2, arguments.length - 1 );
			arguments = named;
		}
		// Each call appends another To recipient and attachment rather than replacing the
		// earlier ones.
		if( 5 == arguments.length )
			create( arguments );
		else 	if( 6 == arguments.length )
			createWithAttachment( arguments );
		else
		throw new com.sun.star.lang.IllegalArgumentException(
			 "Wrong number of arguments", componentContext, (short)-1);
	}
	
	

	 /**
	  * Create a mail message
   	  * This method will set the following properties in the message:
	  * - the recipient
	  * - the sender name
	  * - the sender address
	  * - the subject
	  * - the body
	  * 
	  * Additional recipients can be added to the message  by calling 
	  * addRecipient().
	  * @throws com.sun.star.uno.Exception
	  */														     
	private void create( Object[] arguments )
		throws com.sun.star.uno.Exception
	{	         
		// get addresses
 			addRecipient(AnyConverter.toString(arguments[0]));
		// AnyConverter throws IllegalArgumentException for a non-string argument. Fields assigned
		// before the failing argument keep their new values.
		senderName = AnyConverter.toString(arguments[1]);
		senderAddress = AnyConverter.toString(arguments[2]);
		
		// get subject 
		setSubject(AnyConverter.toString(arguments[3]));
		
		// get transferable body
		setBody( (XTransferable) AnyConverter.toObject( XTRANSFERABLE_TYPE, arguments[4] ) );
	}
	 			
	 /**
	  * Create a mail message with attachment
   	  * This method will set the following properties in the message:
	  * - the recipient
	  * - the sender name
	  * - the sender address
	  * - the subject
	  * - the body
	  * - the attachment
	  * Additional attachments can be added to the message  by calling 
	  * addAttachment().
	  * @throws com.sun.star.uno.Exception
	  */
	private void createWithAttachment( Object[] arguments )
		throws com.sun.star.uno.Exception
	{	         
		// get addresses
		addRecipient(AnyConverter.toString(arguments[0]));
		// arguments[5] is cast directly, not converted through AnyConverter. It must arrive as a
		// MailAttachment object, otherwise a ClassCastException is thrown.
		senderName = AnyConverter.toString(arguments[1]);
		senderAddress = AnyConverter.toString(arguments[2]);
		
		// get subject 
		setSubject(AnyConverter.toString(arguments[3]));
		
		// get transferable body
		setBody( (XTransferable) AnyConverter.toObject( XTRANSFERABLE_TYPE, arguments[4] ));
		
		// add attachment
		addAttachment((MailAttachment)arguments[5]);
	}							
}
