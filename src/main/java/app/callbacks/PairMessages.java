/*
 * Concatenates each prefix with its number, e.g. (3, 7, "a=", " b=") gives "a=3 b=7".
 */
package app.callbacks;

/**
 * Error texts that name two offending values, each after its own prefix.
 */
public final class PairMessages {
    private PairMessages() {
    }

    public static String hidePairInMessage(int first, int second, String firstPrefix, String secondPrefix) {
        return firstPrefix + first + secondPrefix + second;
    }
}
