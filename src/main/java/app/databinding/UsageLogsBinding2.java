/*
 * Abstract data-binding base for the usage logs request screen. A concrete binding hands the date
 * and time texts, the progress bar and the submit button to the protected constructor. The
 * constructor stores them as public final fields once ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the usage logs request screen (fragment_usage_logs). FragmentUsageLogsBinding fills
 * them.
 */
public abstract class UsageLogsBinding2 extends ViewDataBinding {
    public final TextView tvDate;
    public final TextView timeText;
    public final ProgressBar progressBar;
    public final Button submitButton;

    protected UsageLogsBinding2(Object bindingComponent, View root, int localFieldCount,
            TextView tvDate, TextView timeText, ProgressBar progressBar, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.tvDate = tvDate;
        this.timeText = timeText;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }
}
