/*
 * Represents a UNO enum as a final class with one shared instance for each of seven values,
 * numbered 0 to 6; fromInt turns an integer back into that instance and getDefault supplies TEST.
 */
package com.sun.star.test.bridge;

public final class TestEnum extends com.sun.star.uno.Enum {
    /**
     * The constructor is private, so the constants below are the only instances this class makes.
     */
    private TestEnum(int value) {
        super(value);
    }

    public static TestEnum fromInt(int value) {
        switch (value) {
        case TEST_value:
            return TEST;

        case ONE_value:
            return ONE;

        case TWO_value:
            return TWO;

        case CHECK_value:
            return CHECK;

        case LOLA_value:
            return LOLA;

        case PALOO_value:
            return PALOO;

        case ZA_value:
            return ZA;

        // Any number outside 0 to 6, such as 7 or -1, yields null rather than an exception.
        default:
            return null;
        }
    }

    public static TestEnum getDefault() {
        return TEST;
    }

    public static final TestEnum TEST = new TestEnum(0);
    public static final int TEST_value = 0;
    public static final TestEnum ONE = new TestEnum(1);
    public static final int ONE_value = 1;
    public static final TestEnum TWO = new TestEnum(2);
    public static final int TWO_value = 2;
    public static final TestEnum CHECK = new TestEnum(3);
    public static final int CHECK_value = 3;
    public static final TestEnum LOLA = new TestEnum(4);
    public static final int LOLA_value = 4;
    public static final TestEnum PALOO = new TestEnum(5);
    public static final int PALOO_value = 5;
    public static final TestEnum ZA = new TestEnum(6);
    public static final int ZA_value = 6;
}
