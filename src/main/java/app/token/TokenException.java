package app.token;

/**
 * Ошибка операции с токеном.
 *
 * <p>{@code errorCode} — код ошибки, {@link #getMessage()} — текст сообщения.
 */
public final class TokenException extends RuntimeException {
    /**
     * Final and set only by the constructor. close() copies it when it rebuilds an exception.
     */
    public final String errorCode;

    public TokenException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
