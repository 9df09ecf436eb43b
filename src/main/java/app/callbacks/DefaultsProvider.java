/*
 * Exposes the shared Defaults singleton as a constant to implementing types.
 */
package app.callbacks;

public interface DefaultsProvider {

    public static final Defaults DEFAULTS = Defaults.INSTANCE;
}
