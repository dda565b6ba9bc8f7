package app.leaderboard;

import android.os.Bundle;
import android.view.View;

import com.alsabex.selfcare.v2.nps.view.fragment.NpsStartDialog;

import app.map.FragmentFactory;

/**
 * Shared click listener; {@code kind} selects the handler. Kind 5 is the primary button of the
 * NPS start pop-up: it opens the survey screen (30001) for the pop-up's survey and closes it.
 */
public final class LeaderboardClickListener implements View.OnClickListener {
    public final Object target;
    public final Object value;
    public final int kind;

    public LeaderboardClickListener(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                NpsStartDialog dialog = (NpsStartDialog) target;
                Bundle args = new Bundle();
                args.putString("survey_id", dialog.getSurveyId());
                FragmentFactory listener = dialog.getListener();
                if (listener != null) {
                    listener.createFragment(30001, false, args);
                }
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalStateException();
        }
    }
}
