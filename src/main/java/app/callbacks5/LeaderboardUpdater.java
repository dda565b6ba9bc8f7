/*
 * Applies a set of leaderboard screen data to a LeaderboardFragment2 when run. The first run with
 * usable data builds the card container, stores it on the fragment, attaches it to the fragment's
 * list view and sets the list adapter. Later runs find the stored container and only hand it the
 * new data. On that first build the user-guide preference is also checked and updated.
 */
package app.callbacks5;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.alsabex.selfcare.data.model.LeaderBoardScreenData;
import com.alsabex.selfcare.ui.fragment.LeaderboardFragment2;
import com.alsabex.selfcare.ui.leaderboard.LeaderboardCardContainer;

import logging.AppLog;
import session.Session;

public class LeaderboardUpdater implements Runnable {

    public final LeaderboardFragment2 fragment;
    public final LeaderBoardScreenData screenData;

    public LeaderboardUpdater(LeaderboardFragment2 leaderboardFragment2, LeaderBoardScreenData data) {
        this.fragment = leaderboardFragment2;
        this.screenData = data;
    }

    @Override
    public void run() {
        String str = LeaderboardFragment2.TAG;
        FragmentActivity activity = this.fragment.getActivity();
        // Nothing is drawn for a detached or finishing fragment, or for null data.
        if (activity == null || activity.isFinishing() || this.screenData == null) {
            return;
        }
        LeaderboardCardContainer cardContainer = this.fragment.cardContainer;
        // The container is stored on the fragment when it is first built, and that is what sends
        // later runs down this update-only path.
        if (cardContainer != null) {
            cardContainer.updateData(this.screenData);
            return;
        }
        Context applicationContext = activity.getApplicationContext();
        new androidx.lifecycle.MutableLiveData<>();
        // The first time the cards are built, the leaderboard guide is marked as shown
        if (!applicationContext.getSharedPreferences("user_guide", Context.MODE_PRIVATE)
                .getBoolean("leaderboard_screen_shown", false)) {
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences("user_guide", Context.MODE_PRIVATE).edit();
            editor.putBoolean("leaderboard_screen_shown", true);
            // apply queues the preference write asynchronously, while the session's guide flag
            // below is reset in memory right away.
            editor.apply();
            AppLog.tag("LocalSharedPreferences")
                    .debug("saveString: mPrefName=user_guide, key=leaderboard_screen_shown, value=true");
            Session.INSTANCE.state.guide().set(false);
        }
        this.fragment.cardContainer = new LeaderboardCardContainer(activity, this.screenData, this.fragment.listener, this.fragment);
        this.fragment.cardContainer.attachTo(this.fragment.layout.listView);
        this.fragment.layout.listView.setAdapter(this.fragment.new LeaderboardAdapter(activity));
    }
}
