package checks;

import androidx.lifecycle.e0_2;

import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;

/** Checks of the Rx sources the screens build before they subscribe. */
public final class SourceChecks {

    private SourceChecks() {
    }

    /**
     * Fails with message when source is null; otherwise source as the app's network call
     * (e0_2.d), retried the given number of times.
     */
    public static <T> Single<T> requireSource(long retries, Single<T> source, String message) {
        return e0_2.d(retries, ObjectHelper.requireNonNull(source, message));
    }
}
