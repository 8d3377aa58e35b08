/*
 * Exercises the mail services end to end against one GreenMail server and one local component
 * context that all tests share, using MailExample's helpers. Every mailbox is emptied before each
 * test, so message counts start from zero. The cases cover delivery to To and Cc with an
 * attachment, IMAP and POP3 connects with their listener events, and how a rejected login and a
 * refused recipient map to UNO exceptions. They also cover an address given twice and a body or
 * attachment that cannot be read.
 */
package com.sun.star.mail;

import static com.sun.star.mail.MailExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.util.GreenMail;
import com.sun.star.datatransfer.DataFlavor;
import com.sun.star.datatransfer.XTransferable;
import com.sun.star.io.IOException;
import com.sun.star.lang.EventObject;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MailServiceTest {

    static GreenMail server;
    static XComponentContext ctx;

    @BeforeAll
    static void start() throws Exception {
        server = startServer();
        // context(true) returns the bootstrap context without contacting an office.
        ctx = context(true);
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @BeforeEach
    void purge() throws Exception {
        server.purgeEmailFromAllMailboxes();
    }

    private XSmtpService smtp() throws Exception {
        return UnoRuntime.queryInterface(XSmtpService.class, connect(ctx, MailServiceType.SMTP, SMTP, "to", "secret"));
    }

    @Test
    void sendsToAndCcWithAttachment() throws Exception {
        XSmtpService smtp = smtp();
        XMailMessage msg = message(ctx, "to@example.org", "see attachment", new byte[] { 1, 2, 3 });
        msg.addCcRecipient("cc@example.org");
        smtp.sendMailMessage(msg);
        smtp.disconnect();
        // Two deliveries are expected, one per recipient, and each has to carry both headers;
        // waitForIncomingEmail gives false if they have not arrived within 5 s.
        assertTrue(server.waitForIncomingEmail(5000, 2));
        for (MimeMessage m : server.getReceivedMessages()) {
            assertEquals("to@example.org", m.getRecipients(Message.RecipientType.TO)[0].toString());
            assertEquals("cc@example.org", m.getRecipients(Message.RecipientType.CC)[0].toString());
            assertEquals("Invoice", m.getSubject());
            // Part 0 must be the text and part 1 the attachment, so this test fixes the order in
            // which the parts are assembled.
            MimeMultipart parts = (MimeMultipart) m.getContent();
            assertEquals("see attachment", parts.getBodyPart(0).getContent());
            assertEquals("invoice.bin", parts.getBodyPart(1).getFileName());
            assertArrayEquals(new byte[] { 1, 2, 3 }, parts.getBodyPart(1).getInputStream().readAllBytes());
        }
        // One message in each inbox shows the Cc copy reached the cc account and no second copy
        // went to the To account.
        for (String user : new String[] { "to@example.org", "cc@example.org" })
            assertEquals(1, server.getManagers().getImapHostManager()
                    .getInbox(server.getManagers().getUserManager().getUserByEmail(user)).getMessageCount());
    }

    @Test
    void mailboxConnectsOverImapAndPop3() throws Exception {
        // Each row pairs a service type with its port; the Integer cast unboxes into connect's int
        // parameter.
        for (Object[] box : new Object[][] { { MailServiceType.IMAP, IMAP }, { MailServiceType.POP3, POP3 } }) {
            CountDownLatch opened = new CountDownLatch(1), closed = new CountDownLatch(1);
            XMailService service = connect(ctx, (MailServiceType) box[0], (Integer) box[1], "cc", "secret",
                    new XConnectionListener() {
                        public void connected(EventObject e) { opened.countDown(); }
                        public void disconnected(EventObject e) { closed.countDown(); }
                        public void disposing(EventObject e) {}
                    });
            assertTrue(service.isConnected());
            // The stored context is the lambda connect passed in, so ServerName reads back as
            // HOST.
            assertEquals(HOST, service.getCurrentConnectionContext().getValueByName("ServerName"));
            // javax.mail's event thread drops the events queued before it starts once the service has
            // closed, so the close waits for the opened event, as a user's later disconnect does
            assertTrue(opened.await(5, TimeUnit.SECONDS));
            service.disconnect();
            assertFalse(service.isConnected());
            assertTrue(closed.await(5, TimeUnit.SECONDS));
        }
    }

    @Test
    void wrongPasswordGivesAuthenticationFailed() {
        // The server rejects the login for the wrong pass phrase, and connect has to turn that
        // into the UNO exception.
        assertThrows(com.sun.star.auth.AuthenticationFailedException.class,
                () -> connect(ctx, MailServiceType.IMAP, IMAP, "cc", "wrong"));
    }

    @Test
    void refusedRecipientGivesSendFailed() throws Exception {
        // GreenMail refuses a RCPT line its address pattern can't read: a quoted '>' in the name
        String refused = "\"no>one\"@example.org";
        XSmtpService smtp = smtp();
        SendMailMessageFailedException e = assertThrows(SendMailMessageFailedException.class,
                () -> smtp.sendMailMessage(message(ctx, refused, "text", new byte[0])));
        // InvalidAddresses must hold exactly the one refused address, wrapped in angle brackets.
        assertEquals(List.of("<" + refused + ">"), List.of(e.InvalidAddresses));
        smtp.disconnect();
    }

    @Test
    void anAddressInToAndCcGetsOneCopy() throws Exception {
        XSmtpService smtp = smtp();
        XMailMessage msg = message(ctx, "to@example.org", "text", new byte[0]);
        // The To address again as Cc, so the message names it twice.
        msg.addCcRecipient("to@example.org");
        smtp.sendMailMessage(msg);
        smtp.disconnect();
        assertTrue(server.waitForIncomingEmail(5000, 1));
        // After the first copy has arrived, a further one-second wait for a second copy must time
        // out.
        assertFalse(server.waitForIncomingEmail(1000, 2));
    }

    @Test
    void anUnreadableBodyOrAttachmentFailsTheSend() throws Exception {
        XTransferable unreadable = new XTransferable() {
            // The flavour is offered and accepted, but reading it throws, so the failure comes
            // only when the message is read for sending.
            public Object getTransferData(DataFlavor f) throws IOException { throw new IOException("unreadable"); }
            public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] { new DataFlavor("text/plain", "text", new Type(String.class)) }; }
            public boolean isDataFlavorSupported(DataFlavor f) { return true; }
        };
        XSmtpService smtp = smtp();
        XMailMessage body = message(ctx, "to@example.org", "text", new byte[0]);
        body.setBody(unreadable);
        assertThrows(MailException.class, () -> smtp.sendMailMessage(body));
        XMailMessage attachment = message(ctx, "to@example.org", "text", new byte[0]);
        attachment.addAttachment(new MailAttachment(unreadable, "unreadable.bin"));
        assertThrows(MailException.class, () -> smtp.sendMailMessage(attachment));
        smtp.disconnect();
        // Neither failed send may leave a message on the server within the one-second wait.
        assertFalse(server.waitForIncomingEmail(1000, 1));
    }
}
