/*
 * Models certificate kinds as three singleton constants, each paired with an int constant of the
 * same number for use in switches and fromInt.
 */
package com.sun.star.security;

import com.sun.star.uno.Enum;

/** Specifies the type of a certificate.<p>
 */
public final class CertificateKind extends Enum {
    /** X.509 certificate
     */
    public final static CertificateKind X509 = new CertificateKind (0);

    public final static int X509_value = 0;

    /** OpenPGP certificate
     */
    public final static CertificateKind OPENPGP = new CertificateKind (1);

    public final static int OPENPGP_value = 1;

    /**  There is no certificate used.
     */
    public final static CertificateKind NONE = new CertificateKind (2);

    public final static int NONE_value = 2;

    /**
     * Private, so the three constants are the only instances.
     */
    private CertificateKind (int value) {
        super(value);
    }

    /**
     * The default is X509 rather than NONE.
     */
    public static CertificateKind getDefault () {
        return X509;
    }

    /**
     * Numbers outside 0 to 2 return null rather than throwing, so fromInt(5) gives null.
     */
    public static CertificateKind fromInt (int value)
    {
        switch (value) {
            case 0:
                return X509;
            case 1:
                return OPENPGP;
            case 2:
                return NONE;
            default:
                return null;
        }
    }
}
