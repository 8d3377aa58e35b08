package com.sun.star.address;

/**
 * thrown by XAddressBookRecordContainer when the address book cannot be reached. It carries only
 * the Message and Context of its base exception.
 */
public class CantConnectException extends com.sun.star.uno.Exception {

    public CantConnectException() {
        super();
    }

    public CantConnectException(String Message) {
        super(Message);
    }

    public CantConnectException(String Message, Object Context) {
        super(Message, Context);
    }

    public static Object UNORUNTIMEDATA = null;
}
