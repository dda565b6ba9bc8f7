package app.callbacks5;

import android.app.Activity;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.fragment.BonusFragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerState;

import async.AsyncResultHelper;
import playback.PlayerHolder;
import player.PlayerStateListener;
import app.model.PromoResult;

/**
 * kind 0 shows the promo success dialog, 1 runs a task and forwards its failure, and any other
 * value fans a player state out to listeners.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BonusFragment bonusFragment = (BonusFragment) this.first;
                PromoResult promoResult = (PromoResult) this.second;
                String str = BonusFragment.TAG;
                Activity activity = bonusFragment.getActivity();
                // A null result, or a missing or finishing activity, shows no dialog.
                if (promoResult != null && activity != null && !activity.isFinishing()) {
                    DialogHelper.showDialog(activity, promoResult.title, promoResult.message, activity.getString(R.string.promo_applied_success), new androidx.emoji2.text.m_2(bonusFragment, 3), true);
                    return;
                }
                return;
            case 1:
                Runnable runnable = (Runnable) this.first;
                AsyncResultHelper.ResultCallback resultCallback = (AsyncResultHelper.ResultCallback) this.second;
                // Only Exception is caught; Errors propagate. resultCallback must be a
                // DefaultResultCallback, or the cast throws inside the catch.
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((AsyncResultHelper.DefaultResultCallback) resultCallback).onError(e);
                    return;
                }
            default:
                PlayerHolder playerHolder = (PlayerHolder) this.first;
                PlayerConstants$PlayerState playerState = (PlayerConstants$PlayerState) this.second;
                // Each listener gets the same instance and state, in getListeners order. If one
                // throws, the later listeners are not notified.
                for (PlayerStateListener playerStateListener : playerHolder.player.getListeners()) {
                    playerStateListener.onStateChange(playerHolder.player.getInstance(), playerState);
                }
                return;
        }
    }
}
