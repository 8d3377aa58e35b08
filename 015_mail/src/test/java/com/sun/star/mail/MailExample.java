/*
 * Runs one round trip against an embedded GreenMail server. It connects an SMTP service, sends a
 * message to two recipients, then connects to the IMAP and POP3 ports and prints whether each
 * connection holds. The static helpers are shared with the tests, which import them statically.
 * Settings are taken from a system property, then an environment variable, then a default. connect
 * builds the connection context as a lambda that answers only ServerName, Port and ConnectionType.
 */
package com.sun.star.mail;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.star.bridge.XUnoUrlResolver;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.datatransfer.DataFlavor;
import com.sun.star.datatransfer.XTransferable;
import com.sun.star.uno.Any;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import com.sun.star.uno.XCurrentContext;

/**
 * Does the office loader's part: the component context of the headless office (or a local one
 * with the argument "local"), the provider from ComponentRegistration.__getComponentFactory,
 * a message with To, Cc and an attachment sent over SMTP, then IMAP and POP3 connects.
 * The mail server is GreenMail on MAIL_HOST (127.0.0.1) and SMTP_PORT/IMAP_PORT/POP3_PORT.
 */
public class MailExample {

    static String setting(String name, String def) {
        // A system property wins over an environment variable of the same name, and the default is
        // used only when neither is set.
        return System.getProperty(name, System.getenv().getOrDefault(name, def));
    }

    static int port(String name, int def) {
        // A non-numeric value makes parseInt throw NumberFormatException, which fails the class's
        // static initialisation because the port fields below use this.
        return Integer.parseInt(setting(name, String.valueOf(def)));
    }

    static final String HOST = setting("MAIL_HOST", "127.0.0.1");
    static final int SMTP = port("SMTP_PORT", 3025), IMAP = port("IMAP_PORT", 3143), POP3 = port("POP3_PORT", 3110);

    static GreenMail startServer() {
        GreenMail mail = new GreenMail(new ServerSetup[] { new ServerSetup(SMTP, HOST, "smtp"),
                new ServerSetup(IMAP, HOST, "imap"), new ServerSetup(POP3, HOST, "pop3") });
        // Two accounts whose logins, to and cc, and whose pass phrase are what connect receives
        // here and in the tests; the SMTP connect also logs in as the first one.
        mail.setUser("to@example.org", "to", "secret");
        mail.setUser("cc@example.org", "cc", "secret");
        mail.start();
        return mail;
    }

    static XComponentContext context(boolean local) throws Exception {
        // The bootstrap context is needed in remote mode too, because it supplies the
        // UnoUrlResolver that reaches the office.
        XComponentContext ctx = Bootstrap.createInitialComponentContext(null);
        if (local)
            return ctx;
        Object resolver = ctx.getServiceManager().createInstanceWithContext("com.sun.star.bridge.UnoUrlResolver", ctx);
        // OFFICE_HOST and OFFICE_PORT go into the socket part of the UNO URL, and the office's own
        // component context is what is returned.
        return UnoRuntime.queryInterface(XComponentContext.class,
                UnoRuntime.queryInterface(XUnoUrlResolver.class, resolver).resolve("uno:socket,host="
                        + setting("OFFICE_HOST", "127.0.0.1") + ",port=" + setting("OFFICE_PORT", "2002")
                        + ";urp;StarOffice.ComponentContext"));
    }

    static Object create(Class<?> impl, XComponentContext ctx, Object... args) throws Exception {
        // Creates the implementation by its class name through the registration's factory, passing
        // the arguments and the context on unchanged.
        return ComponentRegistration.__getComponentFactory(impl.getName())
                .createInstanceWithArgumentsAndContext(args, ctx);
    }

    /** a message in the office's createWithAttachment form: to, from, subject, body, attachment */
    static XMailMessage message(XComponentContext ctx, String to, String text, byte[] data) throws Exception {
        // The body is wrapped in an Any with an explicit XTransferable type; the attachment is a
        // MailAttachment struct holding a second transferable and its file name.
        return UnoRuntime.queryInterface(XMailMessage.class, create(MailMessageImpl.class, ctx, to,
                "from@example.org", "Invoice", new Any(new Type(XTransferable.class), transferable("text/plain", text)),
                new MailAttachment(transferable("application/octet-stream", data), "invoice.bin")));
    }

    static XTransferable transferable(String mimeType, Object data) {
        // The flavour's data type comes from the data's runtime class: String for a body text,
        // byte[] for attachment bytes.
        DataFlavor flavor = new DataFlavor(mimeType, mimeType, new Type(data.getClass()));
        return new XTransferable() {
            // Returns the same data whatever flavour is asked for; only isDataFlavorSupported
            // looks at the MIME type.
            public Object getTransferData(DataFlavor f) { return data; }
            public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] { flavor }; }
            public boolean isDataFlavorSupported(DataFlavor f) { return f.MimeType.equals(mimeType); }
        };
    }

    static XMailService connect(XComponentContext ctx, MailServiceType type, int port,
                                String user, String password, XConnectionListener... listeners) throws Exception {
        XMailServiceProvider provider = UnoRuntime.queryInterface(XMailServiceProvider.class,
                create(MailServiceProviderImpl.class, ctx));
        // Listeners are added before connect so they can be told about the opening.
        XMailService service = provider.create(type);
        for (XConnectionListener listener : listeners)
            service.addConnectionListener(listener);
        // Port is boxed to Integer so the service's AnyConverter.toInt can read it; any other name
        // yields a void Any.
        XCurrentContext connection = name -> name.equals("ServerName") ? HOST
                : name.equals("Port") ? (Object) port : name.equals("ConnectionType") ? "Insecure" : Any.VOID;
        service.connect(connection, new XAuthenticator() {
            public String getUserName() { return user; }
            public String getPassword() { return password; }
        });
        return service;
    }

    public static void main(String[] args) throws Exception {
        GreenMail server = startServer();
        try {
            // Only the first argument counts: local keeps the bootstrap context, and anything
            // else, or no argument, connects to a running office.
            XComponentContext ctx = context(args.length > 0 && args[0].equals("local"));
            XSmtpService smtp = UnoRuntime.queryInterface(XSmtpService.class,
                    connect(ctx, MailServiceType.SMTP, SMTP, "to", "secret"));
            XMailMessage msg = message(ctx, "to@example.org", "Please find the invoice attached.", new byte[] { 1, 2, 3 });
            msg.addCcRecipient("cc@example.org");
            smtp.sendMailMessage(msg);
            smtp.disconnect();
            System.out.println("sent, messages on the server: " + server.getReceivedMessages().length);
            XMailService imap = connect(ctx, MailServiceType.IMAP, IMAP, "cc", "secret");
            System.out.println("IMAP connected: " + imap.isConnected());
            imap.disconnect();
            XMailService pop3 = connect(ctx, MailServiceType.POP3, POP3, "cc", "secret");
            System.out.println("POP3 connected: " + pop3.isConnected());
            pop3.disconnect();
        } finally {
            // The server is stopped even when a connect or the send throws.
            server.stop();
        }
        // System.exit ends the JVM even if non-daemon threads are still running.
        System.exit(0);
    }
}
