/*
 * Holds the resumable state for a suspending load on the device-id data source. On resume it
 * records the value and flags the label, then calls the source's a with a null first argument and
 * itself as the continuation.
 */
package deviceid;

import com.vk.push.core.deviceid.contentprovider.DeviceIdRemoteDataSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceIdLoadContinuation extends ContinuationImpl {
    public DeviceIdRemoteDataSource remoteSource;
    public Object result;
    public int label;
    public final DeviceIdRemoteDataSource dataSource;

    public DeviceIdLoadContinuation(DeviceIdRemoteDataSource source, Continuation completion) {
        super(completion);
        dataSource = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.a(null, this);
    }
}
