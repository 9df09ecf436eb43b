// Stand-in, under its renamed name, for RxJava 2's ObservableSerialized.
package wc;

public final class h_2 extends G7.E_2 {
    public h_2(G7.E_2 source) {
        super(source.observable.serialize());
    }
}
