package common;

import java.util.regex.Pattern;

/**
 * Patterns that typed values are checked against.
 */
public final class Validators {

    private static final Pattern PAN = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]");

    private Validators() {
    }

    /** A PAN: five letters, four digits, one letter (AAAAA9999A). */
    public static Pattern panPattern() {
        return PAN;
    }
}
