// Stand-in for a lazily supplied value.
package holders;

import kotlin.jvm.functions.Function0;

public class LazyHolder {
    public final Function0 supplier;

    public LazyHolder(Function0 supplier) {
        this.supplier = supplier;
    }
}
