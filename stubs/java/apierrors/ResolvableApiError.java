// Stand-in for Play services' ResolvableApiException.
package apierrors;

import com.google.android.gms.common.api.Status;

public class ResolvableApiError extends ApiError {
    /**
     * Has no resolution or startResolutionForResult, unlike Play services' ResolvableApiException.
     */
    public ResolvableApiError(Status status) {
        super(status);
    }
}
