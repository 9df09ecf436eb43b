package ru.ralvitor.rtcore.reader.card;

import ru.ralvitor.shared.utility.LazyString;

/**
 * Kind 0: card creation message of a {@link CardImpl}; otherwise the message of an {@link InterruptedException}.
 */
public final class LazyCardMessage implements LazyString {

    public final int mKind;
    public final Object mSource;

    /**
     * The source must be a CardImpl for kind 0 and an InterruptedException otherwise.
     */
    public LazyCardMessage(int kind, Object source) {
        this.mKind = kind;
        this.mSource = source;
    }

    @Override
    public final String get() {
        // A mismatched source fails with ClassCastException only when the logger calls get().
        switch (this.mKind) {
            case 0:
                return CardImpl.createdMessage((CardImpl)this.mSource);
            default:
                return ((InterruptedException)this.mSource).getMessage();
        }
    }
}
