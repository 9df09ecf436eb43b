// Stand-in for a contract that answers for a capture request.
package contracts;

import camera2.CaptureRequestInfo;

public interface AdapterContract {
    Object getSelf(CaptureRequestInfo request);
}
