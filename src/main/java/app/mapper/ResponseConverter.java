package app.mapper;

import app.network.ApiResponse;
import io.reactivex.functions.Function;
import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Turns a retrofit reply into an {@link ApiResponse}: its status code and its body (or error body) as text.
 */
public final class ResponseConverter implements Function<Object, ApiResponse> {
    public static final ResponseConverter INSTANCE = new ResponseConverter();

    @Override
    public final ApiResponse apply(Object obj) throws IOException {
        Response response = (Response) obj;
        ResponseBody body = response.isSuccessful() ? (ResponseBody) response.body() : response.errorBody();
        return new ApiResponse(response.code(), body != null ? body.string() : null);
    }
}
