// Stands in for RxJava 2's FlowableRepeatUntil under its renamed name (Flowable.repeatUntil), stopping
// once the handle's connection is up.
package vc;

import io.reactivex.Flowable;

import ru.ralvitor.rtcore.bluetooth.device.ConnectionHandle;

public final class b_2 {
    public final Flowable<Object> flowable;

    public b_2(uc.f_2 source, ConnectionHandle until) {
        flowable = source.flowable.repeatUntil(until::isConnected);
    }
}
