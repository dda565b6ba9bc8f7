package app.dashboard5;

/**
 * What an error dialog may offer to do about an error code. No code has one yet, so it declares
 * nothing.
 */
public interface ErrorAction {
}
