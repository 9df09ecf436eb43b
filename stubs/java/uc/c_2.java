// Stands in for two RxJava 2 Completable sources under one renamed name, each handed on to the real
// one: kind 0 is fromAction (the handle's connect), kind 1 is fromPublisher.
package uc;

import io.reactivex.Completable;

import mc.a_2;

import ru.ralvitor.rtcore.bluetooth.device.ConnectionHandle;

public final class c_2 extends a_2 {
    public c_2(int kind, ConnectionHandle handle) {
        super(Completable.fromAction(handle::connect));
    }

    public c_2(int kind, vc.b_2 publisher) {
        super(Completable.fromPublisher(publisher.flowable));
    }
}
