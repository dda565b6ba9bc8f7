/*
 * Holds the views of the network diagnosis speed test step in two groups. The final fields come
 * from the layout through the constructor. The public non-final fields at the end start as null
 * and hold only what a concrete binding later assigns, so code reading them must allow for null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_network_diagnosis_speed_test_step that its users fill.
 */
public abstract class SpeedTestViewBinding extends ViewDataBinding {
    public final LinearLayout measurementLayout;
    public final TextView locationName;
    public final TextView connectionType;
    public final TextView pingValue;
    public final TextView stabilityValue;
    public final LinearLayout manualContainer;
    public final Button manualStart;
    public final Button testButton;
    public final LinearLayout testAgainBtnContainer;
    public final Button testAgainBtn;
    public final Button reportProblemBtn;

    // Views the Java state observers drive; set by the concrete binding once the layout carries them.
    public TextView titleView;
    public TextView speedValue;
    public TextView resultText;
    public View statusView;
    public View actionView;
    public View preTestView;
    public View resultView;
    public View doneView;
    public View progressView;
    public View completedView;
    public View freshResultView;
    /**
     * Fully qualified Lottie type, the only view here with its own playback API; it reads null
     * until assigned, like the fields above it.
     */
    public com.airbnb.lottie.LottieAnimationView animationView;

    /**
     * Receives only the eleven layout views; none of the non-final fields is set here, so all of
     * them are still null after construction.
     */
    protected SpeedTestViewBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout measurementLayout, TextView locationName, TextView connectionType, TextView pingValue, TextView stabilityValue, LinearLayout manualContainer, Button manualStart, Button testButton, LinearLayout testAgainBtnContainer, Button testAgainBtn, Button reportProblemBtn) {
        super(bindingComponent, root, localFieldCount);
        this.measurementLayout = measurementLayout;
        this.locationName = locationName;
        this.connectionType = connectionType;
        this.pingValue = pingValue;
        this.stabilityValue = stabilityValue;
        this.manualContainer = manualContainer;
        this.manualStart = manualStart;
        this.testButton = testButton;
        this.testAgainBtnContainer = testAgainBtnContainer;
        this.testAgainBtn = testAgainBtn;
        this.reportProblemBtn = reportProblemBtn;
    }
}
