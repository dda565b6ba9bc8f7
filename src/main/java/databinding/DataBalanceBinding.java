/*
 * Abstract holder for the data balance step's views. A subclass supplies four final views through
 * the constructor, while three other public fields start out null for a subclass to set later.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_network_diagnosis_data_balance_step that its users fill.
 */
public abstract class DataBalanceBinding extends ViewDataBinding {
    /**
     * Loading indicator, stored as passed in, even if that is null.
     */
    public final ProgressBar dataBalLoading;
    public final LinearLayout dataBalRetryContainer;
    public final Button dataBalRetry;
    public final Button speedTestBalContinue;

    // Views the Java state observers drive; set by the concrete binding.
    public android.widget.TextView dataBalanceTitle;
    /**
     * Not final and not set in this class, so it stays null until a subclass assigns it.
     */
    public android.widget.TextView balanceText;
    /**
     * Like balanceText, it is null until a subclass assigns it, so callers that use it before then
     * must expect null.
     */
    public com.airbnb.lottie.LottieAnimationView balanceAnimation;

    protected DataBalanceBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar dataBalLoading, LinearLayout dataBalRetryContainer, Button dataBalRetry, Button speedTestBalContinue) {
        // ViewDataBinding sizes its table of observed fields from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.dataBalLoading = dataBalLoading;
        this.dataBalRetryContainer = dataBalRetryContainer;
        this.dataBalRetry = dataBalRetry;
        this.speedTestBalContinue = speedTestBalContinue;
    }
}
