/*
 * On every back-stack change of the main activity, looks up the fragment tagged with
 * BonusFragment.TAG8 and, if it is a BonusFragment, asks it to update its active bonus card; this
 * is the same step the type 0 branch of BackStackListener runs for the legacy activity.
 */
package dashboard.actions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alsabex.selfcare.ui.fragment.BonusFragment;
import com.alsabex.selfcare.v2.main.MainActivity;

public final class MainBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;

    public MainBackStackListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        FragmentActivity mainActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
        String str = BonusFragment.TAG8;
        Fragment fragment = supportFragmentManager.findFragmentByTag(str);
        // A missing fragment or one of another class yields null, so that change is ignored.
        BonusFragment bonusFragment = fragment instanceof BonusFragment ? (BonusFragment) fragment : null;
        if (bonusFragment != null) {
            bonusFragment.updateActiveBonusCard();
        }
    }
}
