/*
 * A shared one-argument function that maps a PackageInfo to its packageName. It casts its untyped
 * argument, so any other type causes a ClassCastException.
 */
package deviceid;

import kotlin.jvm.internal.Lambda;

import android.content.pm.PackageInfo;

import kotlin.jvm.functions.Function1;

public final class PackageNameSelector extends Lambda implements Function1 {

    public static final PackageNameSelector INSTANCE = new PackageNameSelector(1);

    @Override
    public final Object invoke(Object packageInfo) {
        return ((PackageInfo) packageInfo).packageName;
    }

    public PackageNameSelector(int arity) {
        super(arity);
    }
}
