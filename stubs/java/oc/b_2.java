// Stand-in, under its renamed name, for RxJava 2's io.reactivex.disposables.Disposable: a = dispose.
package oc;

public interface b_2 {
    void a();
}
