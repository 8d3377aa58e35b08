package com.sun.star.mail;

import com.sun.star.datatransfer.DataFlavor;
import com.sun.star.datatransfer.UnsupportedFlavorException;
import com.sun.star.datatransfer.XTransferable;
import com.sun.star.io.IOException;
import com.sun.star.io.NotConnectedException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.XComponentContext;
import com.sun.star.uno.XCurrentContext;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.NoSuchProviderException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

/**
 * @see com.sun.star.mail.XSmtpService
 */
public class SmtpMailServiceImpl extends BaseMailServiceImpl implements XSmtpService
{
  /**
   * There is one prebuilt session/transport pair for each combination of SSL and authentication.
   * session and transport point at the pair picked in connectToService.
   */
  private Session sslSessionNoAuth;
  private Transport sslTransportNoAuth;
  private Session sslSessionAuth;
  private Transport sslTransportAuth;
  private Session insecureSessionNoAuth;
  private Transport insecureTransportNoAuth;
  private Session insecureSessionAuth;
  private Transport insecureTransportAuth;
  private Session session;
  private Transport transport;
  private String connectionType;

  public SmtpMailServiceImpl(XComponentContext xCompContext)
      throws NoMailServiceProviderException, com.sun.star.uno.Exception
  {
      super( xCompContext );

    try
    {
    // prepare 4 connections with different options, but don't open them.
    // insecure, no authentication
        Properties props = new Properties();
        props.setProperty("mail.smtp.connectiontimeout", "15000");
        props.setProperty("mail.smtp.timeout", "15000");
        insecureSessionNoAuth = Session.getInstance(props);
        insecureTransportNoAuth = insecureSessionNoAuth.getTransport("smtp");

    // insecure, authentication
        props = new Properties();
        props.setProperty("mail.smtp.connectiontimeout", "15000");
        props.setProperty("mail.smtp.timeout", "15000");
        // With mail.smtp.auth set, JavaMail authenticates with the supplied credentials. The
        // NoAuth pairs are used only when both user name and password are empty.
        props.setProperty("mail.smtp.auth", "true");
        insecureSessionAuth = Session.getInstance(props);
        insecureTransportAuth = insecureSessionAuth.getTransport("smtp");

    // ssl, no authentication
        Properties sslProps = new Properties();
        sslProps.setProperty("mail.smtp.connectiontimeout", "15000");
        sslProps.setProperty("mail.smtp.timeout", "15000");
        sslProps.setProperty("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        // With fallback false, a failed SSL socket is not retried as a plain connection.
        sslProps.setProperty("mail.smtp.socketFactory.fallback", "false");
        sslSessionNoAuth = Session.getInstance(sslProps);
        sslTransportNoAuth = sslSessionNoAuth.getTransport("smtp");

    // ssl, authentication
        sslProps = new Properties();
        sslProps.setProperty("mail.smtp.connectiontimeout", "15000");
        sslProps.setProperty("mail.smtp.timeout", "15000");
        sslProps.setProperty("mail.smtp.auth", "true");
        sslProps.setProperty("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        sslProps.setProperty("mail.smtp.socketFactory.fallback", "false");
        sslSessionAuth = Session.getInstance(sslProps);
        sslTransportAuth = sslSessionAuth.getTransport("smtp");

        // bind the Transports to the ConnectionListener
        bindConnectionListener( insecureTransportAuth );
        bindConnectionListener( insecureTransportNoAuth );
        bindConnectionListener( sslTransportAuth );
        bindConnectionListener( sslTransportNoAuth );

        // set default connection type
        session = insecureSessionNoAuth;
        // The insecure pair without authentication stays in use until connectToService picks a
        // pair.
        transport = insecureTransportNoAuth;
    }
    catch (NoSuchProviderException e)
    {
    throw new NoMailServiceProviderException(e.getMessage());
    }
  }

   /**
    * Sets the connection type to use the next time connect() is called. This 
    * method will not affect any current connection.
    */
    @Override
    protected void setConnectionType(String connectionType)
    throws com.sun.star.lang.IllegalArgumentException
    {
    // Only the string is stored here. The pair is picked on the next connect, because whether to
    // authenticate depends on the credentials, which are known only then.
    if (connectionType.equalsIgnoreCase("Insecure") || connectionType.equalsIgnoreCase("Ssl"))
        this.connectionType = connectionType;
    else
        throw new com.sun.star.lang.IllegalArgumentException();
    }

    @Override
    protected void connectToService(XCurrentContext xContext, XAuthenticator xAuthenticator)
      throws AuthenticationFailedException, MessagingException, IllegalStateException,
      com.sun.star.lang.IllegalArgumentException
    {
    // Any non-empty user name or password selects an Auth pair. For example, user "a" with an
    // empty password still authenticates. getUserName and getPassword must not return null.
    boolean auth=false;
    String userName = xAuthenticator.getUserName();
    String password = xAuthenticator.getPassword();

    //always if we get a username or password
        if ((userName.length()>0) || (password.length()>0))
        auth=true;

    // get the correct Session object
    if (connectionType.equalsIgnoreCase("Insecure"))
    {
        if (auth)
        {
        session = insecureSessionAuth;
        transport = insecureTransportAuth;
        }
        else
        {
        session = insecureSessionNoAuth;
        transport = insecureTransportNoAuth;
        }
    }
    else if (connectionType.equalsIgnoreCase("Ssl"))
    {
        if (auth)
        {
        session = sslSessionAuth;
        transport = sslTransportAuth;
        }
        else
        {
        session = sslSessionNoAuth;
        transport = sslTransportNoAuth;
        }
    }
    else
        throw new com.sun.star.lang.IllegalArgumentException();

        // sendMailMessage builds its MimeMessage from session, so session and transport must
        // always be reassigned together from the same pair.
        transport.connect(getServerName(xContext), getPort(xContext), userName, password);
    }

    /**
     * Disconnects from the server and ends the session.
     */
    public void disconnect() throws MailException
    {
    try
    {
        transport.close();
    }
    catch (MessagingException e)
    {
        throw new MailException(e.getMessage());
    }
    }
    
    @Override
    public boolean isConnected()
    {
    return transport.isConnected();
    }

    /**
     * Handles sending mail message with attachment(s)
     * The services expect that each attachment has been converted to its
     * correct Mime type and supplied in an XTransferable
     * If we are unable to send the message to any of the specified recipients,
     * a com.sun.star.mail.SendMailMessageFailedException is thrown which lists
     * the invalid, sent and unsent addresses.
     */	
    public void sendMailMessage(XMailMessage aMailMessage)
    throws NotConnectedException, SendMailMessageFailedException, MailException,
    UnsupportedFlavorException
    {
    // The context class loader is set so that JavaMail lookups on this thread go through the
    // loader of this class.
    try
    {
        // explicitly set the context class loader to the one that was used to load this class.
        Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
        // Create a message
        MimeMessage msg = new MimeMessage(session);
        
        // Set sender/from
        msg.setFrom(new InternetAddress(aMailMessage.getSenderAddress(), aMailMessage.getSenderName()));
        
        // set the recipients
        // add To recipients
        if (aMailMessage.getRecipients().length > 0)
        msg.addRecipients(Message.RecipientType.TO, toInetAddresses(aMailMessage.getRecipients()));
        
        // add Cc recipients
        if (aMailMessage.getCcRecipients().length > 0)
        msg.addRecipients(Message.RecipientType.CC, toInetAddresses(aMailMessage.getCcRecipients()));
            
        // add Bcc recipients
        if (aMailMessage.getBccRecipients().length > 0)
        msg.addRecipients(Message.RecipientType.BCC, toInetAddresses(aMailMessage.getBccRecipients()));
        
        // An empty subject leaves the Subject header unset.
        if (aMailMessage.getSubject().length()> 0)
        msg.setSubject(aMailMessage.getSubject());
        
        // set reply to if any
        if (aMailMessage.getReplyToAddress().length() > 0)
        {
        // An unparsable reply-to address raises AddressException, which is reported as
        // MailException.
        InternetAddress replyTo[] = new InternetAddress[1];
        replyTo[0] = new InternetAddress(aMailMessage.getReplyToAddress());
        msg.setReplyTo(replyTo);
        }
            
        // Create and fill multipart
        Multipart multipart = new MimeMultipart();
            
        // Create body part and set body text
        addBody(aMailMessage, multipart);
        
        // Create file attachment parts and attach each file
        addAttachments(aMailMessage, multipart);

        // Add multipart to message
        msg.setContent(multipart);
            
        // send the message
        // All recipients are sent in one transport call, each distinct address once.
        Address[] allAddresses = distinctAddresses(msg.getAllRecipients());
        if (allAddresses.length > 0)
        transport.sendMessage(msg, allAddresses);
    }
    catch (IllegalStateException e)
    {
        // The transport throws IllegalStateException when it is not connected. This is reported as
        // NotConnectedException.
        throw new NotConnectedException(e.getMessage());
    }
    catch (AddressException e)
    {
        throw new MailException(e.getMessage());
    }
    catch (SendFailedException e)
    {
        // This catch must stay ahead of the MessagingException catch, because SendFailedException
        // and AddressException are subclasses of it. The three arrays list the invalid, sent and
        // unsent addresses.
        throw new SendMailMessageFailedException(e.getMessage(), getComponentContext(),
            toStringArray(e.getInvalidAddresses()),
            toStringArray(e.getValidSentAddresses()),
            toStringArray(e.getValidUnsentAddresses()));
    }
    catch (UnsupportedEncodingException e)
    {
        throw new MailException(e.getMessage());
    }
    catch (MessagingException e)
    {
        throw new MailException(e.getMessage());
    }
    }

    private void addBody(XMailMessage aMailMessage, Multipart multipart)
    throws MessagingException, UnsupportedFlavorException
    {
    try
        {
        XTransferable body = aMailMessage.getBody();
        // With a null body or no flavors, the message is sent without a body part. Only the first
        // flavor is used, and its MimeType becomes the content type. Non-string data throws
        // UnsupportedFlavorException. An IOException or IllegalArgumentException is reported as
        // MessagingException.
        if (body != null)
        {
        DataFlavor flavors[] = body.getTransferDataFlavors();
        if (flavors.length > 0)
            {
        String mimetype = flavors[0].MimeType;
        Object obj = body.getTransferData(flavors[0]);
        if (AnyConverter.isString(obj))
            {
            MimeBodyPart messageBodyPart = new MimeBodyPart();
            messageBodyPart.setContent(AnyConverter.toString(obj), mimetype);
            multipart.addBodyPart(messageBodyPart);
            }
        else
            throw new UnsupportedFlavorException();
        }
        }
        }
    catch (IOException e) { throw new MessagingException(e.getMessage(), e); }
    catch (com.sun.star.lang.IllegalArgumentException e) { throw new MessagingException(e.getMessage(), e); }
    }

    private void addAttachments(XMailMessage aMailMessage, Multipart multipart)
    throws MessagingException, UnsupportedFlavorException
    {
    MailAttachment[] attachments = aMailMessage.getAttachments();
    // The try is inside the loop; an IOException on an attachment is reported as MessagingException.
    // UnsupportedFlavorException is not caught here and aborts the whole send.
    for (int i=0; i < attachments.length; i++)
        {
        try
        {
        XTransferable attachTransferable = attachments[i].Data;
        if (attachTransferable!= null)
        {
        DataFlavor flavors[] =
            attachTransferable.getTransferDataFlavors();
            if (flavors.length > 0)
            {
            // Only the first flavor is read, and it must hold a byte sequence. An attachment whose
            // Data is null is skipped.
            Object obj = attachTransferable.getTransferData(flavors[0]);
            if (AnyConverter.isArray(obj))
            {
            MimeBodyPart messageBodyPart = new MimeBodyPart();
            ByteArrayDataSource ds
            = new ByteArrayDataSource((byte[])AnyConverter.toArray(obj), flavors[0].MimeType);
            messageBodyPart.setDataHandler(new DataHandler(ds));
            // ReadableName becomes the file name the recipient sees.
            messageBodyPart.setFileName(attachments[i].ReadableName);
            multipart.addBodyPart(messageBodyPart);
            }
            else //better have a bytesequence to send through the mail
                throw new UnsupportedFlavorException();
            }
        }
        }
        catch (IOException e) { throw new MessagingException(e.getMessage(), e); }
        catch (com.sun.star.lang.IllegalArgumentException e) { throw new MessagingException(e.getMessage(), e); }
        }
    }

    private Address[] distinctAddresses(Address[] addresses)
    {
    if (addresses == null)
        return new Address[0];
    return new LinkedHashSet<Address>(Arrays.asList(addresses)).toArray(new Address[0]);
    }

    // will map a javax.mail.Address[] to a String array
    private String[] toStringArray(Address[] addresses)
    {
    // A null input gives an empty array, so SendMailMessageFailedException always receives arrays.
    if (addresses == null)
        return new String[0];
    String[] stringArray = new String[addresses.length];
    for (int i=0; i < addresses.length; i++)
        stringArray[i] = addresses[i].toString();
    return stringArray;
    }

    // will map a String array to a InternetAddress array
    private InternetAddress[] toInetAddresses(String[] addresses)
    throws AddressException
    {
    // Each entry is parsed into an InternetAddress. The first unparsable one throws
    // AddressException and stops the whole send.
    InternetAddress[] inetArray = new InternetAddress[addresses.length];
    for (int i=0; i < addresses.length; i++)
        inetArray[i] = new InternetAddress(addresses[i]);
    return inetArray;
    }
}
