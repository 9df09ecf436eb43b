// Stand-in, under its renamed name, for RxJava 2's io.reactivex.Flowable: a = bufferSize().
package mc;

import io.reactivex.Flowable;

public final class c_2 {
    public static final int a = Flowable.bufferSize();
}
