/*
 * Abstract binding for a layout with a Lottie animation view, a root ConstraintLayout and a title
 * text view. It also declares two plan views that the concrete binding assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    // Views the Java state observers drive; set by the concrete binding once the layout carries them.
    public View planContainer;
    public TextView planDescription;
    /**
     * The constructor stores only the root, the title and the animation view; planContainer and
     * planDescription stay null until they are assigned.
     */
    public LottieBaseBinding(Object obj, View view, int i, View view2, ConstraintLayout constraintLayout, TextView textView, LottieAnimationView lottieAnimationView, TextView textView2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.animationView = lottieAnimationView;
    }
}
