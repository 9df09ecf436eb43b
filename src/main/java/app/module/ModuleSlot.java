/*
 * One public static field that stays null until some caller assigns it; any caller may read or
 * replace it.
 */
package app.module;

import java.lang.ref.Reference;

/**
 * The shared slot holding the live RuStorePush module, weakly.
 */
public final class ModuleSlot {
    public static Reference module;
}
