// Stands in for RxJava 2's io.reactivex.disposables.Disposable under its renamed name: a() is dispose().
package oc;

public interface b_2 {
    void a();
}
