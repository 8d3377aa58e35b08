package com.sun.star.chaos;

/**
 * thrown by XCommandExecutor.execute for a command that queryCommands does not offer. It carries
 * only the Message and Context of its base exception.
 */
public class UnknownCommandException extends com.sun.star.uno.Exception {

    public UnknownCommandException() {
        super();
    }

    public UnknownCommandException(String Message) {
        super(Message);
    }

    public UnknownCommandException(String Message, Object Context) {
        super(Message, Context);
    }

    public static Object UNORUNTIMEDATA = null;
}
