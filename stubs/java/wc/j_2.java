// Stand-in, under its renamed name, for RxJava 2's ObservableSubscribeOn.
package wc;

public final class j_2 extends G7.E_2 {
    public j_2(G7.E_2 source, mc.h_2 scheduler) {
        super(source.observable.subscribeOn(scheduler.scheduler));
    }
}
