package widget;

import android.view.View;

import com.alsabex.commonui.views.SectionProgressView;

/**
 * Posted to a progress bar so it fills its first {@code filled} sections once the view is laid
 * out. Kind 0 is the only kind the app posts.
 */
public final class ProgressRunnable implements Runnable {
    public final View view;
    public final int filled;
    public final int kind;

    public ProgressRunnable(View view, int filled, int kind) {
        this.view = view;
        this.filled = filled;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((SectionProgressView) view).setProgress(filled);
    }
}
