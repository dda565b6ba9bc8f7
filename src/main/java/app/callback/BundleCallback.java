/*
 * Callback contract that delivers one result packed in an Android Bundle.
 */
package app.callback;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(Bundle bundle);
}
