package app;

/**
 * Implemented by a context that reacts when the stored session can no longer be read (for example
 * by sending the user back to log in).
 */
public interface SessionErrorHandler {
    void onSessionError();
}
