package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the card intro layout (fragment_sphere_dashboard_intro): the feature title and list,
 * the FAQ and sign-up buttons, the intro image and the scroll view. IntroBinding fills them.
 */
public abstract class IntroBaseBinding extends ViewDataBinding {
    public final TextView featureTitleLabel;
    public final RecyclerView featuresList;
    public final Button frequentlyQuestions;
    public final ImageView introImage;
    public final NestedScrollView scrollView;
    public final Button wantButton;

    protected IntroBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView featureTitleLabel, RecyclerView featuresList, Button frequentlyQuestions,
            ImageView introImage, NestedScrollView scrollView, Button wantButton) {
        super(bindingComponent, root, localFieldCount);
        this.featureTitleLabel = featureTitleLabel;
        this.featuresList = featuresList;
        this.frequentlyQuestions = frequentlyQuestions;
        this.introImage = introImage;
        this.scrollView = scrollView;
        this.wantButton = wantButton;
    }
}
