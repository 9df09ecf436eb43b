// Stand-in, under its renamed name, for RxJava 2's ObservableRepeat.
package wc;

public final class f_2 extends G7.E_2 {
    public f_2(G7.E_2 source, long times) {
        super(source.observable.repeat(times));
    }
}
