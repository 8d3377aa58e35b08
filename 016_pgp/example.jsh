// The PGP mailer as the office loads it: connect to the headless office, take the factory from
// SimplePGPMailerFactoryReg.getServiceFactory, create the mailer, encrypt for a recipient, decrypt.
// The dialogs show on $DISPLAY (press OK, type the pass phrase). Run from the project's root:
//   export DISPLAY=:99 PATH=$PWD/stubs/pgp:$PATH PGPPATH=<GnuPG home holding the recipient's keys>
//   jshell -R-DRECIPIENT=alice@example.org --class-path 016_pgp/target/classes:$HOME/.m2/repository/org/libreoffice/libreoffice/7.6.4/libreoffice-7.6.4.jar 016_pgp/example.jsh
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lib.uno.adapter.*;
import com.sun.star.pgp.*;
import java.io.*;
var url = "uno:socket,host=" + System.getenv().getOrDefault("OFFICE_HOST", "127.0.0.1") + ",port=" + System.getenv().getOrDefault("OFFICE_PORT", "2002") + ";urp;StarOffice.ComponentContext";
var office = UnoRuntime.queryInterface(XComponentContext.class, com.sun.star.bridge.UnoUrlResolver.create(com.sun.star.comp.helper.Bootstrap.createInitialComponentContext(null)).resolve(url));
var factory = SimplePGPMailerFactoryReg.getServiceFactory("com.sun.star.pgp.SimplePGPMailerImpl", UnoRuntime.queryInterface(XMultiServiceFactory.class, office.getServiceManager()), null);
var mailer = factory.createInstance();
var sealed = new ByteArrayOutputStream();
UnoRuntime.queryInterface(XPGPEncoder.class, mailer).encrypt(new String[] { System.getProperty("RECIPIENT", "alice@example.org") }, new InputStreamToXInputStreamAdapter(new ByteArrayInputStream("Hello from the PGP mailer\n".getBytes())), new OutputStreamToXOutputStreamAdapter(sealed));
System.out.println(sealed);
var opened = new ByteArrayOutputStream();
UnoRuntime.queryInterface(XPGPDecoder.class, mailer).decryptAndVerify(new InputStreamToXInputStreamAdapter(new ByteArrayInputStream(sealed.toByteArray())), new OutputStreamToXOutputStreamAdapter(opened));
System.out.println(opened);
/exit
