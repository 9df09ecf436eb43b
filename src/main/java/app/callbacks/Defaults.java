/*
 * Holds a shared singleton and the default layout settings as fallback.
 */
package app.callbacks;

import composables.LayoutDefaults;

public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();
    public static final LayoutDefaults fallback = LayoutDefaults.DEFAULT;
}
