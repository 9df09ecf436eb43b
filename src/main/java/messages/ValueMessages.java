/*
 * Concatenates the prefix and the number, e.g. (42, "bad value: ") gives "bad value: 42".
 */
package messages;

/**
 * Error texts that name the offending value after a fixed prefix.
 */
public final class ValueMessages {
    private ValueMessages() {
    }

    public static String hideValueInMessage(int value, String prefix) {
        return prefix + value;
    }
}
