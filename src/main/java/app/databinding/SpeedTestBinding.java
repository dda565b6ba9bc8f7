/*
 * Holds typed references to the fifteen views of the speed test screen: the animation, the running
 * indicator and label, the download and upload icons and labels, the speed texts, the status, the
 * result view and image, the error text and the action button. The concrete subclass passes them
 * to the constructor in declaration order, and root plus field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the speed test screen (fragment_speed_test). FragmentSpeedTestBinding fills them.
 */
public abstract class SpeedTestBinding extends ViewDataBinding {
    /**
     * A Lottie view, so its animation is controlled through the Lottie library's playback calls
     * rather than like a plain image.
     */
    public final LottieAnimationView animationView;
    public final ProgressBar runningIndicator;
    public final TextView runningLabel;
    public final ImageView downloadIcon;
    public final TextView downloadLabel;
    public final ImageView uploadIcon;
    public final TextView uploadLabel;
    public final TextView speedLabelView;
    public final TextView speedValueView;
    public final TextView speedText;
    public final TextView tvStatus;
    /**
     * Typed only as View, so callers can change its visibility directly but need a cast for
     * anything specific to its real class.
     */
    public final View resultView;
    public final ImageView resultImage;
    public final TextView errorText;
    public final Button actionButton;

    protected SpeedTestBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationView, ProgressBar runningIndicator, TextView runningLabel,
            ImageView downloadIcon, TextView downloadLabel, ImageView uploadIcon,
            TextView uploadLabel, TextView speedLabelView, TextView speedValueView,
            TextView speedText, TextView tvStatus, View resultView, ImageView resultImage,
            TextView errorText, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.runningIndicator = runningIndicator;
        this.runningLabel = runningLabel;
        this.downloadIcon = downloadIcon;
        this.downloadLabel = downloadLabel;
        this.uploadIcon = uploadIcon;
        this.uploadLabel = uploadLabel;
        this.speedLabelView = speedLabelView;
        this.speedValueView = speedValueView;
        this.speedText = speedText;
        this.tvStatus = tvStatus;
        this.resultView = resultView;
        this.resultImage = resultImage;
        this.errorText = errorText;
        this.actionButton = actionButton;
    }
}
