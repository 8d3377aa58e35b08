/*
 * Builds three GnuPG keyrings once, reaches a running office through the UNO URL resolver, and
 * creates one mailer instance that all tests share. Each encoder or decoder call runs on its own
 * executor thread, because the mailer blocks in modal Swing dialogs. Meanwhile the test thread
 * finds each dialog by its bundle title, fills any password field and presses OK, then collects
 * the call's result within 60 s. Outputs are checked with gpg itself, with the signature events a
 * listener collects, and with the argument lists of the pgp processes the mailer starts.
 */
package com.sun.star.pgp;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.star.bridge.UnoUrlResolver;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.lang.EventObject;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lib.uno.adapter.InputStreamToXInputStreamAdapter;
import com.sun.star.lib.uno.adapter.OutputStreamToXOutputStreamAdapter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mailer as the office loads it, over the `pgp` stand-in (stubs/pgp) on a keyring made here:
 * Alice (pass phrase "secret") and Dana's public key in PGPPATH; Carol and Dana in keyrings of their
 * own. Each call runs on its own thread, and the test answers its modal dialogs.
 */
class SimplePGPMailerTest {
	/**
	 * Dialog titles come from the mailer's own bundle, so the test follows whatever text that
	 * bundle holds.
	 */
	static final ResourceBundle BUNDLE = SimplePGPMailer.getResourceBundle();
	/**
	 * PGPPATH has to be set, or Path.of(null) fails the class's initialisation; the other two
	 * keyrings are sibling directories named after it.
	 */
	static Path home = Path.of(System.getenv("PGPPATH"));
	static Path carolHome = Path.of(home + "-carol");
	static Path danaHome = Path.of(home + "-dana");
	static Object mailer;
	static byte[] forCarol;
	static String carolKey;

	@BeforeAll
	static void setUp() throws Exception {
		for (Path dir : new Path[] { home, carolHome, danaHome }) {
			// Reverse order deletes the deepest paths first, so each directory is empty before it
			// is removed and every run starts from fresh keyrings.
			if (Files.exists(dir))
				try (Stream<Path> s = Files.walk(dir)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
			// Owner-only permissions, since GnuPG warns about home directories that others can
			// read; on a file system without POSIX attributes this throws
			// UnsupportedOperationException.
			Files.createDirectories(dir, PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------")));
		}
		// Only the home key gets a non-empty pass phrase; the two other keys get an empty one so
		// gpg can use them without asking.
		gpg(home, null, "--passphrase", "secret", "--quick-gen-key", "Alice <alice@example.org>", "future-default", "default", "never");
		gpg(carolHome, null, "--passphrase", "", "--quick-gen-key", "Carol <carol@example.org>", "future-default", "default", "never");
		// A message that only the carolHome key can open, used later to check decrypting without a
		// matching key.
		forCarol = gpg(carolHome, "for Carol only".getBytes(), "--armor", "--encrypt", "-r", "carol@example.org");
		// In gpg's colon listing, field 5 of the pub line is the 16-hex-digit key id; substring(8)
		// keeps its last 8 digits, the form the signature event is expected to report.
		carolKey = new String(gpg(carolHome, null, "--with-colons", "--list-keys")).lines()
			.filter(l -> l.startsWith("pub:")).findFirst().orElseThrow().split(":")[4].substring(8);
		gpg(danaHome, null, "--passphrase", "", "--quick-gen-key", "Dana <dana@example.org>", "future-default", "default", "never");
		// Only the public key is imported into the home keyring, so the test can encrypt to it but
		// cannot decrypt with it there.
		gpg(home, gpg(danaHome, null, "--export", "dana@example.org"), "--import");

		// the office loader's part: the office's service manager, the factory, an instance
		String host = System.getProperty("OFFICE_HOST", System.getenv().getOrDefault("OFFICE_HOST", "127.0.0.1"));
		String port = System.getProperty("OFFICE_PORT", System.getenv().getOrDefault("OFFICE_PORT", "2002"));
		// Office host and port come from a system property, then the environment, then the
		// defaults in the calls above.
		XComponentContext office = UnoRuntime.queryInterface(XComponentContext.class,
			UnoUrlResolver.create(Bootstrap.createInitialComponentContext(null))
				.resolve("uno:socket,host=" + host + ",port=" + port + ";urp;StarOffice.ComponentContext"));
		// The instance is made from the registration class's factory for the implementation name,
		// backed by the office's service manager.
		mailer = SimplePGPMailerFactoryReg.getServiceFactory("com.sun.star.pgp.SimplePGPMailerImpl",
			UnoRuntime.queryInterface(XMultiServiceFactory.class, office.getServiceManager()), null).createInstance();
	}

	@AfterAll
	static void stopAgents() throws Exception {
		// Every keyring started its own gpg-agent; run sets GNUPGHOME so each gpgconf call stops
		// the agent of that directory.
		for (Path dir : new Path[] { home, carolHome, danaHome })
			run(dir, null, "gpgconf", "--kill", "gpg-agent");
	}

	@Test
	void encryptAndSignThenDecryptGivesTheTextBack() throws Exception {
		// over 100,000 bytes: reading pgp's output only after all input was written once hung here
		byte[] text = "Dear Alice,\nthe invoice is attached.\n".repeat(3000).getBytes();
		XPGPEncoder encoder = UnoRuntime.queryInterface(XPGPEncoder.class, mailer);
		ByteArrayOutputStream sealed = new ByteArrayOutputStream();
		// for Alice and Dana, whose secret key is not held: pgp gets Dana's key first, so her packet comes first
		Future<Boolean> encrypted = start(() -> encoder.encryptAndSign(new String[] { "alice@example.org", "dana@example.org" }, in(text), out(sealed)));
		// The d1_title1 dialog is accepted as shown, then the d4_title1 dialog takes the home
		// key's pass phrase for signing.
		answer(BUNDLE.getString("d1_title1"), null);
		answer(BUNDLE.getString("d4_title1"), "secret");
		assertTrue(result(encrypted));

		XPGPDecoder decoder = UnoRuntime.queryInterface(XPGPDecoder.class, mailer);
		// listen adds a new listener on each call and earlier ones stay registered, but each list
		// only gets events from its own registration onward, so get(0) is this decrypt's event.
		List<SignatureEvent> events = listen();
		ByteArrayOutputStream opened = new ByteArrayOutputStream();
		Future<Boolean> decrypted = start(() -> decoder.decryptAndVerify(in(sealed.toByteArray()), out(opened)));
		answer(BUNDLE.getString("d2_title1"), "secret");
		assertTrue(result(decrypted));
		assertArrayEquals(text, opened.toByteArray());
		assertTrue(events.get(0).MessageVerified);
		assertEquals("Alice <alice@example.org>", events.get(0).UserId);

		// a wrong pass phrase after the right one: GnuPG's agent once still held the right one
		Future<Boolean> refused = start(() -> decoder.decryptAndVerify(in(sealed.toByteArray()), out(new ByteArrayOutputStream())));
		answer(BUNDLE.getString("d2_title1"), "wrong");
		// answer returns the option pane's message, here the error text the mailer shows after the
		// wrong pass phrase.
		assertEquals("Bad pass phrase.", answer("PGP Error", null));
		assertFalse(result(refused));
	}

	@Test
	void encryptForTwoRecipientsDecryptsWithEachKey() throws Exception {
		ByteArrayOutputStream sealed = new ByteArrayOutputStream();
		Future<Boolean> done = start(() -> UnoRuntime.queryInterface(XPGPEncoder.class, mailer)
			.encrypt(new String[] { "alice@example.org", "dana@example.org" }, in("for both".getBytes()), out(sealed)));
		answer(BUNDLE.getString("d1_title1"), null);
		assertTrue(result(done));
		// gpg decrypts the same output from both the home keyring and the danaHome keyring, which
		// shows there is a packet for each recipient.
		assertEquals("for both", new String(gpg(home, sealed.toByteArray(), "--passphrase", "secret", "--decrypt")));
		assertEquals("for both", new String(gpg(danaHome, sealed.toByteArray(), "--decrypt")));
	}

	@Test
	void clearsignGivesTextGnuPGVerifies() throws Exception {
		ByteArrayOutputStream signed = new ByteArrayOutputStream();
		Future<Boolean> done = start(() -> UnoRuntime.queryInterface(XPGPEncoder.class, mailer)
			.sign(true, in("Invoice 42 is paid.\n".getBytes()), out(signed)));
		answer(BUNDLE.getString("d4_title1"), "secret");
		assertTrue(result(done));
		assertTrue(signed.toString().startsWith("-----BEGIN PGP SIGNED MESSAGE-----"));
		// run asserts exit code 0, and gpg --verify exits non-zero on a bad signature.
		gpg(home, signed.toByteArray(), "--verify");

		Future<Boolean> refused = start(() -> UnoRuntime.queryInterface(XPGPEncoder.class, mailer)
			.sign(true, in("Invoice 43 is paid.\n".getBytes()), out(new ByteArrayOutputStream())));
		answer(BUNDLE.getString("d4_title1"), "wrong");
		assertEquals("Bad pass phrase.", answer("PGP Error", null));
		assertFalse(result(refused));
	}

	@Test
	void signatureByUnknownKeyNamesItsKeyId() throws Exception {
		List<SignatureEvent> events = listen();
		byte[] signed = gpg(carolHome, "from Carol\n".getBytes(), "--clearsign");
		// No dialog is answered here, so verifying a clear-signed input has to finish without one
		// within the 60 s limit.
		assertTrue(result(start(() -> UnoRuntime.queryInterface(XPGPDecoder.class, mailer).decryptAndVerify(in(signed), out(new ByteArrayOutputStream())))));
		// The signer is not in the home keyring, so the event reports the short key id worked out
		// in setUp instead of a user name.
		assertEquals(carolKey, events.get(0).UserId);
	}

	@Test
	void decryptWithoutMatchingKeyGivesFalse() throws Exception {
		// a message for a key not held, and an input under 100 bytes (its header scan once overran it)
		for (byte[] data : new byte[][] { forCarol, "short".getBytes() }) {
			// Each input gets the pass phrase dialog and then a PGP Error dialog before the call
			// returns false.
			Future<Boolean> done = start(() -> UnoRuntime.queryInterface(XPGPDecoder.class, mailer)
				.decryptAndVerify(in(data), out(new ByteArrayOutputStream())));
			answer(BUNDLE.getString("d2_title1"), "secret");
			answer("PGP Error", null);
			assertFalse(result(done));
		}
	}

	@Test
	void failedEncryptAndSignReleasesItsDialogsOutputAndPgpFile() throws Exception {
		// Temp files present before the call are listed, so files left from earlier runs do not
		// affect the comparison afterwards.
		List<Path> before = pgpFiles();
		// A one-element array lets the anonymous stream's close record that the mailer closed the
		// output.
		boolean[] closed = { false };
		Future<Boolean> refused = start(() -> UnoRuntime.queryInterface(XPGPEncoder.class, mailer).encryptAndSign(
			new String[] { "alice@example.org" }, in("Invoice 44 is paid.\n".getBytes()),
			out(new ByteArrayOutputStream() { public void close() { closed[0] = true; } })));
		answer(BUNDLE.getString("d1_title1"), null);
		answer(BUNDLE.getString("d4_title1"), "wrong");
		assertEquals("Bad pass phrase.", answer("PGP Error", null));
		assertFalse(result(refused));
		assertTrue(closed[0], "output closed");
		// The failed call must leave the set of pgpNNN.tmp files as it found it.
		assertEquals(before, pgpFiles());
		// Both dialogs must be disposed, not only hidden; isDisplayable turns false once a window
		// has been disposed.
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && List.of(BUNDLE.getString("d1_title1"), BUNDLE.getString("d4_title1")).contains(((JDialog) w).getTitle()))
				assertFalse(w.isDisplayable(), ((JDialog) w).getTitle() + " left undisposed");
	}

	@Test
	void passPhrasesReachPgpOutsideItsCommandLine() throws Exception {
		// conventional encryption signed by Alice: her pass phrase and the conventional one
		String text = "Invoice 45 is paid.\n";
		// Holds back end of input so the arguments of the pgp process reading it can be captured
		// for the check at the end.
		HeldInput plain = new HeldInput(text.getBytes());
		ByteArrayOutputStream sealed = new ByteArrayOutputStream();
		Future<Boolean> encrypted = start(() -> UnoRuntime.queryInterface(XPGPEncoder.class, mailer)
			.encryptAndSign(new String[] { "dana@example.org" }, new InputStreamToXInputStreamAdapter(plain), out(sealed)));
		List<Component> all = new ArrayList<>();
		collect(showing(BUNDLE.getString("d1_title1")), all);
		// Every check box in the d1_title1 dialog is clicked before it is accepted; the two d3
		// dialogs that follow both receive the same conventional pass phrase.
		SwingUtilities.invokeAndWait(() -> all.stream().filter(c -> c instanceof JCheckBox).forEach(c -> ((JCheckBox) c).doClick()));
		answer(BUNDLE.getString("d1_title1"), null);
		answer(BUNDLE.getString("d3_title1"), "tajne 45");
		answer(BUNDLE.getString("d3_title2"), "tajne 45");
		answer(BUNDLE.getString("d4_title1"), "secret");
		assertTrue(result(encrypted));

		List<SignatureEvent> events = listen();
		HeldInput sealedInput = new HeldInput(sealed.toByteArray());
		ByteArrayOutputStream opened = new ByteArrayOutputStream();
		Future<Boolean> decrypted = start(() -> UnoRuntime.queryInterface(XPGPDecoder.class, mailer).decryptAndVerify(new InputStreamToXInputStreamAdapter(sealedInput), out(opened)));
		// Decrypting asks only for the conventional pass phrase, yet the signature must still
		// verify.
		answer(BUNDLE.getString("d2_title1"), "tajne 45");
		assertTrue(result(decrypted));
		assertEquals(text, opened.toString());
		assertTrue(events.get(0).MessageVerified);

		// Both pgp runs must have +batchmode and neither pass phrase among their arguments.
		for (List<String> command : List.of(plain.pgp, sealedInput.pgp)) {
			assertTrue(command.contains("+batchmode"), command.toString());
			assertFalse(command.contains("secret") || command.contains("tajne 45"), command.toString());
		}
	}

	/** Input that, read to its end, keeps the arguments of the pgp then running (pgp waits for the end of its input;
	 *  one still in exec shows no arguments yet, so they are looked for again for up to 5 s). */
	static class HeldInput extends ByteArrayInputStream {
		List<String> pgp = List.of();

		HeldInput(byte[] data) {
			super(data);
		}

		public synchronized int read(byte[] b, int off, int len) {
			int n = super.read(b, off, len);
			// Searches only once the data is used up (n < 0), looking among this JVM's child
			// processes for one with +batchmode. It retries for up to 5 s while end of input is
			// withheld, and pgp waits for that end meanwhile. If nothing is found, -1 is returned
			// with the list still empty, and the next read at the end searches again.
			for (long end = System.nanoTime() + 5_000_000_000L; n < 0 && pgp.isEmpty() && System.nanoTime() < end; Thread.onSpinWait())
				pgp = ProcessHandle.current().children().map(p -> List.of(p.info().arguments().orElse(new String[0])))
					.filter(a -> a.contains("+batchmode")).findFirst().orElse(List.of());
			return n;
		}
	}

	/** The output files PGP263x has left in the temporary folder. */
	static List<Path> pgpFiles() throws Exception {
		try (Stream<Path> s = Files.list(Path.of(System.getProperty("java.io.tmpdir")))) {
			// Matches pgp, digits and .tmp; sorting gives the before and after lists a fixed order
			// to compare.
			return s.filter(p -> p.getFileName().toString().matches("pgp\\d+\\.tmp")).sorted().collect(Collectors.toList());
		}
	}

	/** Collects the signature events of the decoder from now on. */
	static List<SignatureEvent> listen() {
		List<SignatureEvent> events = new ArrayList<>();
		// Each call registers a new listener that stays for the rest of the run, so event lists
		// from earlier tests keep growing.
		UnoRuntime.queryInterface(XPGPDecoder.class, mailer).addDecoderListener(new XPGPDecoderListener() {
			public void verified(SignatureEvent e) { events.add(e); }
			public void disposing(EventObject e) { }
		});
		return events;
	}

	static InputStreamToXInputStreamAdapter in(byte[] data) {
		return new InputStreamToXInputStreamAdapter(new ByteArrayInputStream(data));
	}

	static OutputStreamToXOutputStreamAdapter out(OutputStream target) {
		return new OutputStreamToXOutputStreamAdapter(target);
	}

	static Future<Boolean> start(Callable<Boolean> call) {
		// Each call gets its own thread, which leaves the test thread free to answer the dialogs
		// the call opens.
		return Executors.newSingleThreadExecutor().submit(call);
	}

	static boolean result(Future<Boolean> call) throws Exception {
		// Throws TimeoutException after 60 s, for example when a dialog went unanswered; an
		// exception inside the call arrives as ExecutionException.
		return call.get(60, TimeUnit.SECONDS);
	}

	/** Waits for the showing dialog of this title, types the pass phrase (if any), presses OK; gives the dialog's message. */
	static Object answer(String title, String phrase) throws Exception {
		List<Component> all = new ArrayList<>();
		// The components are collected before OK closes the dialog, so the message can still be
		// read from them afterwards.
		collect(showing(title), all);
		// The field and button changes run on the event dispatch thread, and invokeAndWait returns
		// only after the OK click has run.
		SwingUtilities.invokeAndWait(() -> {
			// The pass phrase goes into every password field; a null phrase leaves them as they
			// are.
			for (Component c : all)
				if (c instanceof JPasswordField && phrase != null)
					((JPasswordField) c).setText(phrase);
			// If no button reads OK, orElseThrow fails the test, with the exception wrapped by
			// invokeAndWait.
			all.stream().filter(c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText()))
				.findFirst().map(c -> (AbstractButton) c).orElseThrow().doClick();
		});
		// Gives the message of the first JOptionPane found, or null when the dialog contains none.
		return all.stream().filter(c -> c instanceof JOptionPane).map(c -> ((JOptionPane) c).getMessage()).findFirst().orElse(null);
	}

	/** Waits for the showing dialog of this title. */
	static JDialog showing(String title) throws Exception {
		JDialog dialog = null;
		// Polls every 100 ms for up to 30 s; if several showing dialogs have the title, the last
		// one in Window.getWindows order is taken.
		for (long end = System.currentTimeMillis() + 30000; dialog == null; Thread.sleep(100)) {
			assertTrue(System.currentTimeMillis() < end, "no dialog " + title);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
					dialog = (JDialog) w;
		}
		return dialog;
	}

	static void collect(Container parent, List<Component> all) {
		// Depth first, each parent before its children, so every descendant ends up in the list.
		for (Component c : parent.getComponents()) {
			all.add(c);
			if (c instanceof Container)
				collect((Container) c, all);
		}
	}

	/** Runs gpg on the keyring in dir; it must succeed. */
	static byte[] gpg(Path dir, byte[] input, String... args) throws Exception {
		// Batch mode with loopback pinentry lets --passphrase supply pass phrases without a
		// prompt, and the always trust model lets freshly imported keys be encrypted to.
		List<String> command = new ArrayList<>(List.of("gpg", "--batch", "--yes", "--pinentry-mode", "loopback", "--trust-model", "always"));
		command.addAll(List.of(args));
		return run(dir, input, command.toArray(new String[0]));
	}

	static byte[] run(Path dir, byte[] input, String... command) throws Exception {
		// stderr is discarded so it cannot fill a pipe and stall the process; only stdout is read.
		ProcessBuilder builder = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD);
		builder.environment().put("GNUPGHOME", dir.toString());
		Process process = builder.start();
		// Closing stdin, right after the write or at once when input is null, gives the process
		// end of input.
		try (OutputStream stdin = process.getOutputStream()) {
			if (input != null)
				stdin.write(input);
		}
		// stdout is read to its end before waitFor, so the process cannot stall on a full output
		// pipe while being waited for.
		byte[] output = process.getInputStream().readAllBytes();
		// A non-zero exit fails the test, with the joined command line as the message.
		assertEquals(0, process.waitFor(), String.join(" ", command));
		return output;
	}
}
