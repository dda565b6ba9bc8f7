package app.errors;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.api.ApiError;
import app.error.ErrorDetails;

/**
 * An ApiError read from an HTTP error body. A missing or unreadable body gives a null message.
 */
public class ParsedApiError extends ApiError {

    public ParsedApiError(String body) {
        super(messageOf(body));
    }

    private static String messageOf(String body) {
        if (body == null) {
            return null;
        }
        try {
            ErrorDetails details = new Gson().fromJson(body, ErrorDetails.class);
            return details != null ? details.getMessage() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
