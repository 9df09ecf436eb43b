/*
 * A Writer that appends all output into one StringBuilder, so toString returns every character
 * written so far. close and flush do nothing, and the writer can still be used after close.
 */
package stringwriter;

import java.io.Serializable;
import java.io.Writer;

public final class StringBuilderWriter extends Writer implements Serializable {
    public final StringBuilder buffer;

    public StringBuilderWriter(int i) {
        this.buffer = new StringBuilder(4);
    }

    @Override
    public final Writer append(char c) {
        this.buffer.append(c);
        return this;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        return this.buffer.toString();
    }

    @Override
    public final void write(String text) {
        // A null string is skipped rather than written as 'null', unlike the append(CharSequence)
        // overloads, which pass null on to StringBuilder.
        if (text != null) {
            this.buffer.append(text);
        }
    }

    @Override
    public final void write(char[] chars, int offset, int length) {
        if (chars != null) {
            // The offset and length go straight to StringBuilder, so an out-of-range pair throws
            // from there.
            this.buffer.append(chars, offset, length);
        }
    }

    public StringBuilderWriter() {
        this.buffer = new StringBuilder();
    }

    @Override
    public final Writer append(CharSequence csq) {
        this.buffer.append(csq);
        return this;
    }

    @Override
    public final Writer append(CharSequence csq, int start, int end) {
        this.buffer.append(csq, start, end);
        return this;
    }
}
