package actions;

import com.alsabex.selfcare.ui.fragment.BaseFragment;

/**
 * Delayed step of a screen: leaves it as a back press would, once its edit is finished. kind is the
 * caller's variant number; it is not read.
 */
public final class FragmentAction implements Runnable {
    public final BaseFragment fragment;
    public final int kind;

    public FragmentAction(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.goBack();
    }
}
