/*
 * Sends mail over SMTP through JavaMail. The constructor builds four session and transport pairs
 * up front: plain or SSL socket, each with or without authentication, all with 15-second timeouts.
 * setConnectionType records "Insecure" or "Ssl". connectToService then makes one pair active,
 * chosen by that type and by whether any credential is non-empty, and connects it.
 * sendMailMessage, disconnect and isConnected all act on whichever pair is active, which is the
 * insecure no-auth pair until a connect switches it. connectionType must be set before
 * connectToService, which dereferences it.
 */
package com.sun.star.mail;

import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.XComponentContext;
import com.sun.star.uno.XCurrentContext;

import javax.activation.DataHandler;
import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class SmtpMailServiceImpl extends BaseMailServiceImpl implements XSmtpService
{
    /**
     * Eight prebuilt objects, one session and its transport per combination; connectToService only
     * re-points session and transport at one of these pairs and never creates new ones.
     */
    private Session    sslSessionNoAuth;
    private Transport  sslTransportNoAuth;
    private Session    sslSessionAuth;
    private Transport  sslTransportAuth;
    private Session    insecureSessionNoAuth;
    private Transport  insecureTransportNoAuth;
    private Session    insecureSessionAuth;
    private Transport  insecureTransportAuth;

    // refs to active session & transport
    private Session    session;
    private Transport  transport;
    // set in setConnectionType()..
    private String connectionType;

    /**
     * Fails with NoMailServiceProviderException if JavaMail has no "smtp" transport provider,
     * because every getTransport call below needs one.
     */
    public SmtpMailServiceImpl(XComponentContext xContext)
        throws NoMailServiceProviderException, com.sun.star.uno.Exception
    {
        super(xContext);

        try
        {
            java.util.Properties insecureNoAuthProperties = new java.util.Properties();
            // JavaMail reads both timeouts in milliseconds, so connecting and each socket read
            // give up after 15 seconds.
            insecureNoAuthProperties.setProperty("mail.smtp.connectiontimeout", "15000");
            insecureNoAuthProperties.setProperty("mail.smtp.timeout","15000");
            insecureSessionNoAuth =  Session.getInstance(insecureNoAuthProperties);
            insecureTransportNoAuth = insecureSessionNoAuth.getTransport("smtp");

            java.util.Properties insecureAuthProperties = new java.util.Properties();
            insecureAuthProperties.setProperty("mail.smtp.connectiontimeout", "15000");
            insecureAuthProperties.setProperty("mail.smtp.timeout","15000");
            // With mail.smtp.auth set, the transport logs in with the credentials that
            // connectToService passes to connect.
            insecureAuthProperties.setProperty("mail.smtp.auth", "true");
            insecureSessionAuth =  Session.getInstance(insecureAuthProperties);
            insecureTransportAuth = insecureSessionAuth.getTransport("smtp");

            java.util.Properties sslNoAuthProperties = new java.util.Properties();
            sslNoAuthProperties.setProperty("mail.smtp.connectiontimeout", "15000");
            sslNoAuthProperties.setProperty("mail.smtp.timeout","15000");
            // The socket is SSL from the first byte, and fallback "false" stops JavaMail from
            // retrying with a plain socket if the SSL handshake fails.
            sslNoAuthProperties.setProperty("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            sslNoAuthProperties.setProperty("mail.smtp.socketFactory.fallback", "false");
            sslSessionNoAuth =  Session.getInstance(sslNoAuthProperties);
            sslTransportNoAuth = sslSessionNoAuth.getTransport("smtp");

            java.util.Properties sslAuthProperties = new java.util.Properties();
            sslAuthProperties.setProperty("mail.smtp.connectiontimeout", "15000");
            sslAuthProperties.setProperty("mail.smtp.timeout","15000");
            sslAuthProperties.setProperty("mail.smtp.auth", "true");
            sslAuthProperties.setProperty("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            sslAuthProperties.setProperty("mail.smtp.socketFactory.fallback", "false");
            sslSessionAuth =  Session.getInstance(sslAuthProperties);
            sslTransportAuth = sslSessionAuth.getTransport("smtp");

            // Each of the four transports is handed to bindConnectionListener once, here, so that
            // switching the active pair later needs no further listener setup.
            bindConnectionListener(insecureTransportAuth);
            bindConnectionListener(insecureTransportNoAuth);
            bindConnectionListener(sslTransportAuth);
            bindConnectionListener(sslTransportNoAuth);

            // set an initial default
            session = insecureSessionNoAuth;
            transport = insecureTransportNoAuth;
        }
        catch(javax.mail.NoSuchProviderException e)
        {
            // Only the provider lookup's message is kept; the original exception is not chained.
            throw new NoMailServiceProviderException(e.getMessage());

        }
    }

    /**
     * Matching ignores case and the value is stored as given, so "SSL" is accepted and kept as
     * "SSL"; connectToService also compares ignoring case. Any other value throws, and a null
     * value throws NullPointerException.
     */
    protected void setConnectionType(String ctype) throws com.sun.star.lang.IllegalArgumentException
    {
        if (ctype.equalsIgnoreCase("Insecure") || ctype.equalsIgnoreCase("Ssl"))
            connectionType = ctype;
        else
            throw new com.sun.star.lang.IllegalArgumentException();
    }

    protected void connectToService(XCurrentContext xContext, XAuthenticator xAuth)
          throws AuthenticationFailedException, MessagingException, IllegalStateException,
                 com.sun.star.lang.IllegalArgumentException
    {
        String username = xAuth.getUserName();
        String password = xAuth.getPassword();
        // One non-empty credential is enough to choose an authenticating session: user "" with
        // password "x" gives true, and both empty gives false.
        boolean authenticate = (username.length() > 0 || password.length() > 0) ? true : false;

        if (connectionType.equalsIgnoreCase("Insecure"))
        {
            if (authenticate)
            {
                session = insecureSessionAuth;
                transport =insecureTransportAuth;
            }
            else
            {
                session = insecureSessionNoAuth;
                transport = insecureTransportNoAuth;
            }
        }
        else if (connectionType.equalsIgnoreCase("Ssl"))
        {
            if (authenticate)
            {
                session = sslSessionAuth;
                transport =sslTransportAuth;
            }
            else
            {
                session = sslSessionNoAuth;
                transport = sslTransportNoAuth;
            }
        }
        else
            throw new com.sun.star.lang.IllegalArgumentException();

        // Host and port come from the base class for the given context. The credentials are passed
        // in every case, but the no-auth sessions do not set mail.smtp.auth, so they do not log
        // in.
        transport.connect(getServerName(xContext), getPort(xContext), username, password);
    }

    /**
     * Closes only the active transport, and a MessagingException is rethrown as MailException
     * carrying just its message.
     */
    public void disconnect() throws MailException
    {
        try
        {
            transport.close();
        }
        catch(MessagingException e)
        {
            throw new MailException(e.getMessage());
        }
    }

    /**
     * Reports only the active pair, so a transport left open by an earlier connect with a
     * different pair is not reflected here.
     */
    public boolean isConnected()
    {
        return transport.isConnected();
    }

    public void sendMailMessage(XMailMessage xMailMessage)
            throws com.sun.star.io.NotConnectedException, SendMailMessageFailedException, MailException,
                   com.sun.star.datatransfer.UnsupportedFlavorException
    {
        try
        {
            // JavaMail and activation load providers and MIME handlers through the thread's
            // context class loader, so this class's own loader is installed before the message is
            // built. It is not restored afterwards.
            Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
            MimeMessage msg = new MimeMessage(session);
            // The two-argument InternetAddress encodes the sender name and can throw the
            // UnsupportedEncodingException handled below.
            msg.setFrom(new InternetAddress(xMailMessage.getSenderAddress(), xMailMessage.getSenderName()));

            // Empty recipient lists are skipped, so no header of that type is added and
            // sendMimeMessage later finds none.
            if (xMailMessage.getRecipients().length > 0)
            {
                msg.addRecipients(Message.RecipientType.TO, toInetAddresses(xMailMessage.getRecipients()));
            }
            if (xMailMessage.getCcRecipients().length > 0)
            {
                msg.addRecipients(Message.RecipientType.CC, toInetAddresses(xMailMessage.getCcRecipients()));
            }
            if (xMailMessage.getBccRecipients().length > 0)
            {
                msg.addRecipients(Message.RecipientType.BCC, toInetAddresses(xMailMessage.getBccRecipients()));
            }
            if (xMailMessage.getSubject().length() > 0)
            {
                msg.setSubject(xMailMessage.getSubject());
            }
            // Only a single reply-to address is supported, and it is parsed strictly, so a
            // malformed one fails the whole send with an AddressException.
            if (xMailMessage.getReplyToAddress().length() > 0)
            {
                InternetAddress [] replyAdr = new InternetAddress[1];
                replyAdr[0] = new InternetAddress(xMailMessage.getReplyToAddress());
                msg.setReplyTo(replyAdr);
            }
            MimeMultipart multipart = new MimeMultipart();
            // body & attachment go in a multipart
            addBody(xMailMessage, multipart);
            addAttachments(xMailMessage, multipart);
            // the multipart is the message content
            msg.setContent(multipart);
            // The message goes out once for each recipient type that has addresses, each time to
            // that type's recipients only. With TO and BCC set, for example, sendMessage runs
            // twice. A failure in an earlier call stops the later ones.
            sendMimeMessage(msg, Message.RecipientType.TO);
            sendMimeMessage(msg, Message.RecipientType.CC);
            sendMimeMessage(msg, Message.RecipientType.BCC);

        }
        catch(IllegalStateException e)
        {
            // JavaMail raises this when sendMessage runs on a transport that is not connected.
            throw new com.sun.star.io.NotConnectedException(e.getMessage());
        }
        catch(javax.mail.internet.AddressException e)
        {
            throw new MailException(e.getMessage());
        }
        catch(SendFailedException e)
        {
            // AddressException and SendFailedException are both subclasses of MessagingException,
            // so they are caught before the general clause. Here the partial outcome is reported
            // as string arrays, with null groups turned into empty ones.
            throw new SendMailMessageFailedException(e.getMessage(),
                                                     getComponentContext(),
                                                     toStringArray(e.getInvalidAddresses()),
                                                     toStringArray(e.getValidSentAddresses()),
                                                     toStringArray(e.getValidUnsentAddresses()));
        }
        catch(java.io.UnsupportedEncodingException e)
        {
            throw new MailException(e.getMessage());
        }
        catch(javax.mail.MessagingException e)
        {
            throw new MailException(e.getMessage());
        }
    }

    private void sendMimeMessage(MimeMessage msg, Message.RecipientType recipientType) throws javax.mail.MessagingException
    {
        // getRecipients returns null when the message has no header of that type, hence the null
        // check.
        Address recipients[] = msg.getRecipients(recipientType);
        if (recipients != null && recipients.length > 0)
            transport.sendMessage(msg, recipients);
    }

    /**
     * Adds at most one part: the body's first offered flavor is used, and its data must be a
     * string. For example, string data under "text/plain;charset=utf-8" becomes a part with that
     * content type. A null body or an empty flavor list adds nothing, and data of any other kind
     * throws UnsupportedFlavorException.
     */
    private void addBody(XMailMessage xMailMessage, Multipart multipart)
        throws javax.mail.MessagingException, com.sun.star.datatransfer.UnsupportedFlavorException
    {
        try
        {
            com.sun.star.datatransfer.XTransferable xTransferable = xMailMessage.getBody();
            if (xTransferable != null)
            {
                com.sun.star.datatransfer.DataFlavor parts[] = xTransferable.getTransferDataFlavors();
                if (parts.length > 0)
                {
                    String mime_type = parts[0].MimeType;
                    Object trans_any_content = xTransferable.getTransferData(parts[0]);

                    if (AnyConverter.isString(trans_any_content) )
                    {
                        MimeBodyPart mimeBodyPart = new MimeBodyPart();
                        mimeBodyPart.setContent(
                            AnyConverter.toString(trans_any_content), mime_type);
                        multipart.addBodyPart(mimeBodyPart);
                    }
                    else
                    {

                        throw new com.sun.star.datatransfer.UnsupportedFlavorException();
                    }
                }
            }
        }
        catch(com.sun.star.datatransfer.UnsupportedFlavorException e)
        {
            throw e;
        }
        catch (com.sun.star.io.IOException e)
        {
            // UNO I/O and argument errors from getTransferData or AnyConverter become
            // MessagingException, which sendMailMessage turns into MailException.
            throw new javax.mail.MessagingException(e.getMessage());
        }
        catch (com.sun.star.lang.IllegalArgumentException e)
        {
            throw new javax.mail.MessagingException(e.getMessage());
        }
    }


    /**
     * Each attachment uses only its first flavor, whose data must be an array. It is wrapped as
     * bytes with that flavor's MIME type and named by ReadableName. Attachments whose Data is null
     * or that offer no flavor are skipped without error.
     */
    private void addAttachments(XMailMessage xMailMessage, Multipart multipart)
        throws javax.mail.MessagingException, com.sun.star.datatransfer.UnsupportedFlavorException
    {
        MailAttachment attachments[] =xMailMessage.getAttachments();
        for(int i= 0; i<attachments.length; i++)
        {
            try
            {
                com.sun.star.datatransfer.XTransferable xTransferable = attachments[i].Data;

                if (xTransferable != null)
                {
                    com.sun.star.datatransfer.DataFlavor parts[] = xTransferable.getTransferDataFlavors();
                    if (parts.length > 0)
                    {
                        Object trans_any_content =
                            xTransferable.getTransferData(parts[0]);

                        if (AnyConverter.isArray(trans_any_content))
                        {
                            MimeBodyPart attachmentPart = new MimeBodyPart();
                            attachmentPart.setDataHandler(
                                new DataHandler(new ByteArrayDataSource(
                                    (byte[])AnyConverter.toArray(trans_any_content), parts[0].MimeType)));
                            attachmentPart.setFileName(attachments[i].ReadableName);
                            multipart.addBodyPart(attachmentPart);
                        }
                        else
                        {
                            // One unusable attachment aborts the whole send. Parts added so far
                            // stay in the multipart, but the message is never sent.
                            throw new com.sun.star.datatransfer.UnsupportedFlavorException();
                        }
                    }
                }
            }
            catch(com.sun.star.datatransfer.UnsupportedFlavorException e)
            {
                 throw e;
            }
            catch (com.sun.star.io.IOException e)
            {
                throw new javax.mail.MessagingException(e.getMessage());
            }
            catch (com.sun.star.lang.IllegalArgumentException e)
            {
                throw new javax.mail.MessagingException(e.getMessage());
            }
        }
    }

    private String []toStringArray(Address[] addresses)
    {
        // SendFailedException reports missing address groups as null
        if (addresses == null)
            return new String[0];
        // Each address is converted with toString, so two failed addresses give an array of length
        // 2 in the same order.
        String result[] = new String[addresses.length];
        for(int i=0; i<addresses.length;i++)
            result[i] = addresses[i].toString();
        return result;
    }

    /**
     * Parses every string strictly, and the first malformed address stops the loop with
     * AddressException, which sendMailMessage reports as MailException. An empty input gives an
     * empty array, but callers skip empty lists before calling this.
     */
    private InternetAddress[] toInetAddresses(String strAddresses[]) throws AddressException
    {
        InternetAddress[] adr = new InternetAddress[strAddresses.length];
        for(int i=0; i< strAddresses.length; i++)
            adr[i] = new InternetAddress(strAddresses[i]);
        return adr;
    }
}
