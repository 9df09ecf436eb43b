// Stand-in for Play services' ApiException.
package apierrors;

import com.google.android.gms.common.api.Status;

public class ApiError extends Exception {
    public final Status status;

    public ApiError(Status status) {
        // The message stops after the colon, unlike Play services, which appends the status
        // message there.
        super(status.X + ": ");
        this.status = status;
    }
}
