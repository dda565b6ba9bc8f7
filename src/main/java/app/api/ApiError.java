package app.api;

/**
 * The error a backend call failed with, as far as the app could read it.
 */
public class ApiError {
    public final String message;

    public ApiError(String message) {
        this.message = message;
    }
}
