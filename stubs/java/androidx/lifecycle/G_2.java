// Stand-in for androidx Observer under its shrunk name.
package androidx.lifecycle;

public interface G_2<T> extends Observer<T> {
}
