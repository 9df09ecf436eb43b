/*
 * Checked exception wrapping a database failure cause, with a default or supplied message.
 */
package app.database;

public final class DatabaseException extends Exception {
    public DatabaseException(Throwable cause) {
        super("Interaction with database failed", cause);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
