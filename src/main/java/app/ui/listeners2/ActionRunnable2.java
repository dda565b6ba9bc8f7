/*
 * Runs one of two deferred UI updates as an RxJava Action. The kind field picks the branch and
 * owner supplies the object it acts on. Kind 0 treats owner as the help fragment and replays a
 * rise-up layout animation on its settings list. Every other kind treats owner as the shop view
 * model and hides its progress indicator.
 */
package app.ui.listeners2;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;

import io.reactivex.functions.Action;

public final class ActionRunnable2 implements Action {
    public final int kind;
    public final Object owner;

    public ActionRunnable2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The cast fixes owner's type for each kind, so a mismatched owner fails with
        // ClassCastException when run is called.
        switch (this.kind) {
            case 0:
                IntlHelpFragment intlHelpFragment = (IntlHelpFragment) this.owner;
                int i = IntlHelpFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlHelpFragment, "this$0");
                ViewGroup viewGroup = intlHelpFragment.rvHelpSettingsList;
                if (viewGroup != null) {
                    viewGroup.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(viewGroup.getContext(), R.anim.layout_animation_rise_up));
                    // Setting the layout animation alone does not replay it; scheduling plays it
                    // after the next layout pass of the list.
                    viewGroup.scheduleLayoutAnimation();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rvHelpSettingsList");
                throw null;
            default:
                EntertainerViewModel entertainerViewModel = (EntertainerViewModel) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entertainerViewModel, "this$0");
                // postValue may be called from any thread, and the value reaches observers later
                // on the main thread.
                entertainerViewModel.progressVisibility.postValue(View.GONE);
                return;
        }
    }
}
