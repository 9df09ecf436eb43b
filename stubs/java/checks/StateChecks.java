// Stand-in for androidx Preconditions.checkState.
package checks;

public final class StateChecks {
    /**
     * Takes the message first; androidx Preconditions.checkState takes the expression first.
     */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
