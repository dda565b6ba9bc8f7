/*
 * Handles a failed card-on-file update for an UpdateCreditCardFragment. Kind 0 logs a failure
 * event, passes the credit token and a cleaned message to the fragment's host, marks the return
 * URL as reached and leaves the screen through handleBackPress. Any other kind throws
 * IllegalStateException.
 */
package app.callbacks5;

import com.alsabex.selfcare.ui.fragment.UpdateCreditCardFragment;

import app.util2.DashboardUtils;

// Runs one of several small tasks, chosen by kind.
public final class CardUpdateFailureRunnable implements Runnable {
    public final int kind;
    /**
     * For kind 0, target is the fragment, argument is the raw failure message and extra is the
     * credit token. Each one is cast in run, so a wrong type fails with ClassCastException.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public CardUpdateFailureRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    UpdateCreditCardFragment fragment = (UpdateCreditCardFragment) target;
                    String message = (String) argument;
                    String creditToken = (String) extra;
                    // Nothing happens once the fragment's activity is detached, so there is no
                    // host call or navigation after the screen is gone.
                    if (!fragment.isActivityDetached()) {
                        String cleanMessage = message;
                        // Strip the transaction failed prefix from the message
                        if (message.startsWith("TRANSACTION FAILED - ")) {
                            // For example, "TRANSACTION FAILED - Card declined" reaches the host
                            // as "Card declined".
                            cleanMessage = message.replace("TRANSACTION FAILED - ", "");
                        }
                        DashboardUtils.logInstrumentationEvent("cardOnFileUpdateFailure", "Update Credit Card", "Card on File Update Failure", "", 0);
                        fragment.host.onUpdateError(creditToken, cleanMessage);
                        fragment.returnUrlReached = true;
                        fragment.handleBackPress();
                    }
                    return;
                }
            default:
                throw new IllegalStateException();
        }
    }
}
