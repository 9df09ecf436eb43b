/*
 * Supplies the card-closing log text from CardImpl.closingMessage when asked.
 */
package ru.ralvitor.rtcore.reader.card;

import ru.ralvitor.shared.utility.LazyString;

public final class LazyClosingMessage implements LazyString {

    @Override
    public final String get() {
        return CardImpl.closingMessage();
    }
}
