// Stands in for RxJava 2's io.reactivex.schedulers.Schedulers under its renamed name:
// a is computation() (the default of delay), b is io().
package Cc;

import io.reactivex.schedulers.Schedulers;

import mc.h_2;

public final class f_2 {
    public static final h_2 a = new h_2(Schedulers.computation());
    public static final h_2 b = new h_2(Schedulers.io());

    private f_2() {}
}
