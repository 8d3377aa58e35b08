package com.sun.star.address;

/**
 * thrown by XSynchronJob.executeSynchron when the job was cancelled. It carries only the Message
 * and Context of its base exception.
 */
public class CancelledException extends com.sun.star.uno.Exception {

    public CancelledException() {
        super();
    }

    public CancelledException(String Message) {
        super(Message);
    }

    public CancelledException(String Message, Object Context) {
        super(Message, Context);
    }

    public static Object UNORUNTIMEDATA = null;
}
