package results;

import api.ApiResult;
import com.alsabex.selfcare.core.controller.internal.InternalLayerException;
import com.alsabex.selfcare.core.controller.transport.TransportLayerException;

/**
 * A call's outcome as the screens get it: the success flag, the result code and the error, made
 * from the transport layer's ApiResult.
 */
public class ResultConverter {
    public final boolean success;
    public final int code;
    public final InternalLayerException error;

    public ResultConverter(boolean success, int code, InternalLayerException error) {
        this.success = success;
        this.code = code;
        this.error = error;
    }

    /** Null stays null; a transport error becomes the matching internal one. */
    public static ResultConverter convert(ApiResult result) {
        if (result == null) {
            return null;
        }
        TransportLayerException e = result.error;
        InternalLayerException error = e == null ? null : new InternalLayerException(e.getErrorCode(),
                e.getErrorTitle(), e.getErrorMessage(), e.getErrorImg(), e.getBlockUntil(), e.getHttpCode(),
                e.getActionsData());
        return new ResultConverter(result.success, result.code, error);
    }

    public boolean isSuccess() {
        return success;
    }
}
