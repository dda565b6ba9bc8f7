package api;

import com.alsabex.selfcare.core.controller.transport.TransportLayerException;

/**
 * The outcome of a transport call as handed to the views: whether it went through, its result
 * code and, on failure, the transport error.
 */
public class ApiResult {
    public static final ApiResult SUCCESS = new ApiResult(true, 0, null);

    public final boolean success;
    public final int code;
    public final TransportLayerException error;

    public ApiResult(boolean success, int code, TransportLayerException error) {
        this.success = success;
        this.code = code;
        this.error = error;
    }

    /** A failed result carrying the error's code, or -1 when there is no error. */
    public static ApiResult failure(TransportLayerException error) {
        return new ApiResult(false, error != null ? error.getErrorCode() : -1, error);
    }

    /** A result from an HTTP status: any 2xx status is a success. */
    public static ApiResult from(int status) {
        return new ApiResult(status >= 200 && status < 300, status, null);
    }
}
