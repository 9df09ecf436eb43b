package F7;

import java.lang.ref.Reference;

/**
 * The shared slot holding the live RuStorePush module, weakly.
 */
public final class N4_2 {
    public static Reference a;
}
