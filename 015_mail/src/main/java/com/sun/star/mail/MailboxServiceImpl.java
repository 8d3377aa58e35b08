package com.sun.star.mail;

import com.sun.star.uno.XComponentContext;
import com.sun.star.uno.XCurrentContext;

import java.util.Properties;

import javax.mail.AuthenticationFailedException;
import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Store;

/**
 * @see com.sun.star.mail.XMailboxService
 */
public class MailboxServiceImpl extends BaseMailServiceImpl
{
	
  private Store sslStore;
  private Store insecureStore;
  private Store store;

  /**
   * The protocol should be "pop3" or "imap". For any other name the SSL store is built with no
   * properties at all, and a protocol without a provider ends in NoMailServiceProviderException.
   */
  public MailboxServiceImpl( XComponentContext xCompContext, String protocol )
	throws NoMailServiceProviderException, com.sun.star.uno.Exception
  {
	super( xCompContext );

    try
    {
        // prepare connections with different options, but don't open them.
        Properties props = new Properties();
        // 15000 ms gives 15 s for both connecting and reading. Keys for both protocols are set
        // because a session reads only the keys of its own protocol.
        props.setProperty("mail.pop3.connectiontimeout", "15000");
        props.setProperty("mail.pop3.timeout", "15000");
        props.setProperty("mail.imap.connectiontimeout", "15000");
        props.setProperty("mail.imap.timeout", "15000");
        insecureStore = Session.getInstance( props ).getStore( protocol );
        
        Properties sslProps = new Properties();
        if (protocol.equals("pop3"))
        {
            sslProps.setProperty("mail.pop3.connectiontimeout", "15000");
            sslProps.setProperty("mail.pop3.timeout", "15000");
            sslProps.setProperty("mail.pop3.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            // With fallback false, a failed SSL socket is not retried as a plain connection.
            sslProps.setProperty("mail.pop3.socketFactory.fallback", "false");
        }
        else if (protocol.equals("imap"))
        {
            sslProps.setProperty("mail.imap.connectiontimeout", "15000");
            sslProps.setProperty("mail.imap.timeout", "15000");
            sslProps.setProperty("mail.imap.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            sslProps.setProperty("mail.imap.socketFactory.fallback", "false");
        }
        sslStore = Session.getInstance( sslProps ).getStore( protocol );
        
        // bind the Stores to the ConnectionListener
        bindConnectionListener( insecureStore );
        // Both stores get the listener, so events are reported whichever store setConnectionType
        // selects.
        bindConnectionListener( sslStore );

        // The insecure store is used until setConnectionType selects another.
        store = insecureStore;
    }
    catch (NoSuchProviderException e)
    {
        throw new NoMailServiceProviderException(e.getMessage());
    }
  }

  /**
   * Sets the connection type (Insecure or SSL) to use the next time connect()
   * is called. This method will not affect any current connection.
   */
   @Override
   protected void setConnectionType(String connectionType)
    throws com.sun.star.lang.IllegalArgumentException
   {
    // The match ignores case. Switching does not close an open store, and afterwards disconnect
    // and isConnected act on the newly selected store.
    if (connectionType.equalsIgnoreCase("Insecure"))
        store = insecureStore;
    else if (connectionType.equalsIgnoreCase("Ssl"))
        store = sslStore;
    else
        throw new com.sun.star.lang.IllegalArgumentException();
   }

    @Override
    protected void connectToService(XCurrentContext xContext, XAuthenticator xAuthenticator)
      throws AuthenticationFailedException, MessagingException, IllegalStateException,
      com.sun.star.lang.IllegalArgumentException
    {
        // The server name and port come from the current context. The credentials are passed even
        // when they are empty.
        store.connect(getServerName(xContext), getPort(xContext),
                        xAuthenticator.getUserName(), xAuthenticator.getPassword());
    }

    /**
     * Disconnects from the server and ends the session.
     */
    public void disconnect() throws MailException
    {
    try
    {
        store.close();
    }
    catch (MessagingException e)
    {
        throw new MailException(e.getMessage());
    }
    }
    
    /**
     * Returns TRUE if the MailboxService is connected to a mailbox server
     * @return boolean True if the MailboxService is connected to a mailbox server
     */	
    @Override
    public boolean isConnected()
    {
        return store.isConnected();
    }
}
