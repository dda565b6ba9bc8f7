/*
 * Updates two text views on each frame of an integer animation. It formats the current value with
 * PriceFormatter, then shows the pair's key as the main figure and a suffix built from a format
 * string.
 */
package app.dashboard5;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.alsabex.selfcare.tw.R;

import app.model2.LabelPair;

public class RemainingDataUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView primaryText;
    public final TextView suffixText;
    public final boolean hideUnit;

    public RemainingDataUpdateListener(TextView primaryText, TextView suffixText, boolean hideUnit) {
        this.primaryText = primaryText;
        this.suffixText = suffixText;
        this.hideUnit = hideUnit;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast assumes Integer values, which the IntegerEvaluator set in animateRemainingData
        // produces.
        int mValue = (int) animator.getAnimatedValue();
        LabelPair labelPair = PriceFormatter.format(mValue);
        primaryText.setText(labelPair.key);
        // The format receives two arguments: the unit (the pair's value, or an empty string when
        // hideUnit is set) and the postfix string.
        suffixText.setText(suffixText.getContext().getString(R.string.dashboard_remaining_data_postfix_format, hideUnit ? "" : labelPair.value, suffixText.getContext().getString(R.string.dashboard_remaning_data_postfix)));
    }
}
