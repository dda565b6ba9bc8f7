package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_network_diagnosis_internet_connectivity_step that its users fill.
 */
public abstract class InternetConnBinding extends ViewDataBinding {
    public final ProgressBar internetConnLoader;
    public final Button internetConnRetry;

    // Views the Java state observers drive; set by the concrete binding once the layout carries them.
    public android.widget.TextView descriptionView;
    public View statusIcon;
    public com.airbnb.lottie.LottieAnimationView animationView;

    protected InternetConnBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar internetConnLoader, Button internetConnRetry) {
        super(bindingComponent, root, localFieldCount);
        this.internetConnLoader = internetConnLoader;
        this.internetConnRetry = internetConnRetry;
    }
}
