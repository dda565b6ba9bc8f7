package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_network_diagnosis_completion_step that its users fill.
 */
public abstract class NetworkDiagnosisCompletionBinding extends ViewDataBinding {
    public final Button feedbackBtn;
    public final Button startAgain;
    public final CardView backDashboardCard;
    public final Button backDashboardBtn;

    // Views the Java state observers drive; set by the concrete binding once the layout carries them.
    public View container;
    public View celebrationView;
    public View exitButton;
    public android.widget.TextView messageView;
    public android.widget.TextView completionTitle;

    protected NetworkDiagnosisCompletionBinding(Object bindingComponent, View root, int localFieldCount, Button feedbackBtn, Button startAgain, CardView backDashboardCard, Button backDashboardBtn) {
        super(bindingComponent, root, localFieldCount);
        this.feedbackBtn = feedbackBtn;
        this.startAgain = startAgain;
        this.backDashboardCard = backDashboardCard;
        this.backDashboardBtn = backDashboardBtn;
    }
}
