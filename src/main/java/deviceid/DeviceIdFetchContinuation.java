/*
 * Holds the resumable state for a suspending device-id fetch. invokeSuspend stores the resumed
 * value and flags the label, then re-enters the data source's getDeviceId_IoAF18A with itself as
 * the continuation, so that call can carry on from its saved label.
 */
package deviceid;

import Dc.k_2;

import com.vk.push.core.deviceid.contentprovider.DeviceIdRemoteDataSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class DeviceIdFetchContinuation extends ContinuationImpl {
    public DeviceIdRemoteDataSource remoteSource;
    public Iterator iterator;
    public Object result;
    public int label;
    public final DeviceIdRemoteDataSource dataSource;

    public DeviceIdFetchContinuation(DeviceIdRemoteDataSource source, Continuation completion) {
        super(completion);
        dataSource = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        Object id = this.dataSource.getDeviceId_IoAF18A(this);
        // A suspension marker is passed straight up unchanged; any other value is wrapped in k_2
        // before it is returned.
        return id == CoroutineSingletons.COROUTINE_SUSPENDED ? id : new k_2(id);
    }
}
