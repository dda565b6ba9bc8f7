package session;

import android.app.Activity;

import app.insurance.data.UserPreferences;

/**
 * The OK action of the user-invalid dialog: logs the user out and restarts the app from the
 * splash screen. {@code kind} is the caller's action code; this action has a single behaviour.
 */
public final class UserInvalidAction implements Runnable {

  private final Activity activity;

  public UserInvalidAction(Activity activity, int kind) {
    this.activity = activity;
  }

  @Override
  public void run() {
    UserPreferences.getInstance().logoutAndRestart(activity, true);
  }
}
