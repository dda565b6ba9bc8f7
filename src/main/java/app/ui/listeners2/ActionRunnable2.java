package app.ui.listeners2;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;

import callbacks.VoidAction;

/**
 * A runnable callback chosen by kind: 0 replays the help list's entry animation, and any other
 * kind hides the Entertainer progress indicator.
 */
public final class ActionRunnable2 implements VoidAction {
    public final int kind;
    public final Object owner;

    public ActionRunnable2(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                IntlHelpFragment intlHelpFragment = (IntlHelpFragment) this.owner;
                int i = IntlHelpFragment.DEFAULT_INDEX;
                d0.d.j(intlHelpFragment, "this$0");
                ViewGroup viewGroup = intlHelpFragment.helpSettingsList;
                if (viewGroup != null) {
                    // The animation must be attached before scheduling. scheduleLayoutAnimation
                    // only plays it on the group's next layout pass.
                    viewGroup.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(viewGroup.getContext(), R.anim.layout_animation_rise_up));
                    viewGroup.scheduleLayoutAnimation();
                    return;
                }
                d0.d.O("rvHelpSettingsList");
                throw null;
            default:
                EntertainerViewModel entertainerViewModel = (EntertainerViewModel) this.owner;
                d0.d.j(entertainerViewModel, "this$0");
                // postValue may be called from any thread, and the value reaches observers later
                // on the main thread. 8 is View.GONE.
                entertainerViewModel.progressVisibility.postValue(8);
                return;
        }
    }
}
