// Stand-in for androidx.lifecycle's ViewModelStoreOwner (renamed; only its type is used).
package androidx.lifecycle;

public interface e0_2 {
}
