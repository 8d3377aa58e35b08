/*
 * Implements connect and the listener bookkeeping for a mail service, and leaves opening the
 * actual server to subclasses through setConnectionType and connectToService. connect reads
 * ConnectionType from the caller's context and hands the context and authenticator to the
 * subclass. The context is stored only once that succeeds, and getCurrentConnectionContext returns
 * it while isConnected holds. Subclasses call bindConnectionListener on their javax.mail service,
 * so its open and close events reach the registered XConnectionListeners as connected and
 * disconnected.
 */
package com.sun.star.mail;

import com.sun.star.io.AlreadyConnectedException;
import com.sun.star.io.NotConnectedException;
import com.sun.star.lang.EventObject;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.XComponentContext;
import com.sun.star.uno.XCurrentContext;

import java.util.Enumeration;
import java.util.Vector;

import javax.mail.AuthenticationFailedException;
import javax.mail.MessagingException;
import javax.mail.Service;
import javax.mail.event.ConnectionEvent;
import javax.mail.event.ConnectionListener;

/**
 * The part of XMailService shared by the SMTP and the mailbox services: the connection
 * context ("ServerName", "Port", "ConnectionType"), the connection listeners and the
 * mapping of javax.mail failures to the UNO exceptions connect() declares.
 * @see com.sun.star.mail.XMailService
 */
public abstract class BaseMailServiceImpl extends WeakBase implements XMailService
{
    /**
     * getSupportedConnectionTypes hands out a copy, so callers cannot alter this shared array.
     */
    private static final String[] CONNECTION_TYPES = { "Insecure", "Ssl" };

    private XComponentContext componentContext;
    private XCurrentContext connectionContext;
    /**
     * Vector keeps duplicates, so a listener added twice is told twice, and remove takes away only
     * one occurrence.
     */
    private Vector listeners = new Vector(1);

    public BaseMailServiceImpl( XComponentContext xCompContext )
    {
        componentContext = xCompContext;
    }

    protected XComponentContext getComponentContext()
    {
        return componentContext;
    }

    /**
     * Sets the connection type (Insecure or Ssl) used by the next connectToService.
     */
    protected abstract void setConnectionType(String connectionType)
        throws com.sun.star.lang.IllegalArgumentException;

    /**
     * Opens the connection to the server named by the context.
     */
    protected abstract void connectToService(XCurrentContext xContext, XAuthenticator xAuthenticator)
        throws AuthenticationFailedException, MessagingException, IllegalStateException,
        com.sun.star.lang.IllegalArgumentException;

    public abstract boolean isConnected();

    /**
     * Reports the opening and closing of a javax.mail service to the connection listeners.
     */
    protected void bindConnectionListener(Service service)
    {
        service.addConnectionListener(new ConnectionListener() {
            public void opened(ConnectionEvent e) { fire(true); }
            // Only closed is passed on as a disconnect; javax.mail's disconnected event is
            // ignored.
            public void disconnected(ConnectionEvent e) {}
            public void closed(ConnectionEvent e) { fire(false); }
        });
    }

    private void fire(boolean connected)
    {
        EventObject event = new EventObject(this);
        // Iterates a snapshot, so a listener that adds or removes listeners while being told
        // cannot disturb this loop; one added during a fire is told from the next fire on.
        Enumeration e = ((Vector)listeners.clone()).elements();
        while (e.hasMoreElements())
        {
            XConnectionListener listener = (XConnectionListener)e.nextElement();
            if (connected)
                listener.connected(event);
            else
                listener.disconnected(event);
        }
    }

    /**
     * AnyConverter.toString throws IllegalArgumentException when the context gives no string for
     * ServerName, for example a void Any.
     */
    protected String getServerName(XCurrentContext xContext)
        throws com.sun.star.lang.IllegalArgumentException
    {
        return AnyConverter.toString(xContext.getValueByName("ServerName"));
    }

    protected int getPort(XCurrentContext xContext)
        throws com.sun.star.lang.IllegalArgumentException
    {
        return AnyConverter.toInt(xContext.getValueByName("Port"));
    }

    public String[] getSupportedConnectionTypes()
    {
        return (String[])CONNECTION_TYPES.clone();
    }

    public void addConnectionListener(XConnectionListener xListener)
    {
        listeners.add(xListener);
    }

    public void removeConnectionListener(XConnectionListener xListener)
    {
        listeners.remove(xListener);
    }

    /**
     * A stored context is handed out only while the subclass reports a live connection; it stays
     * in the field after a disconnect but cannot be reached through here.
     */
    public XCurrentContext getCurrentConnectionContext() throws NotConnectedException
    {
        if (!isConnected())
            throw new NotConnectedException();
        return connectionContext;
    }

    public void connect(XCurrentContext xContext, XAuthenticator xAuthenticator)
        throws com.sun.star.lang.IllegalArgumentException, AlreadyConnectedException,
        com.sun.star.io.UnknownHostException, com.sun.star.io.NoRouteToHostException,
        com.sun.star.io.ConnectException, com.sun.star.auth.AuthenticationFailedException,
        MailException
    {
        // The type is read and set before connecting, so a context without a string ConnectionType
        // fails with IllegalArgumentException before any network work.
        setConnectionType(AnyConverter.toString(xContext.getValueByName("ConnectionType")));
        try
        {
            connectToService(xContext, xAuthenticator);
            // Set only after connectToService returns, so a failed attempt leaves the previously
            // stored context in place.
            connectionContext = xContext;
        }
        catch (IllegalStateException e)
        {
            // javax.mail throws it for a service that is already connected
            throw new AlreadyConnectedException(e.getMessage(), componentContext);
        }
        catch (AuthenticationFailedException e)
        {
            // javax.mail's AuthenticationFailedException is a MessagingException, so it has to be
            // caught ahead of the general case below.
            throw new com.sun.star.auth.AuthenticationFailedException(e.getMessage(), componentContext);
        }
        catch (MessagingException e)
        {
            // The socket error travels as the next exception, and the order of the checks matters:
            // UnknownHostException and NoRouteToHostException are both IOExceptions and must be
            // matched before the general IOException. For example, a refused connection
            // (java.net.ConnectException) becomes com.sun.star.io.ConnectException, while a cause
            // that is not an IOException, or no cause at all, becomes MailException.
            Exception cause = e.getNextException();
            if (cause instanceof java.net.UnknownHostException)
                throw new com.sun.star.io.UnknownHostException(e.getMessage(), componentContext);
            if (cause instanceof java.net.NoRouteToHostException)
                throw new com.sun.star.io.NoRouteToHostException(e.getMessage(), componentContext);
            if (cause instanceof java.io.IOException)
                throw new com.sun.star.io.ConnectException(e.getMessage(), componentContext);
            throw new MailException(e.getMessage(), componentContext);
        }
    }
}
