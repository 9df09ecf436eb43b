// Stand-in for Expo's conversion of a native result to a JS value.
package encoding;

import kotlin.Unit;

public final class ValueEncoder {
    public static Object encode(int kind, Object value) {
        return value == Unit.INSTANCE ? null : value;
    }
}
