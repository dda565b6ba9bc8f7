/*
 * Handles a click with the same dispatch as ClickListener but a different branch table: the stored
 * type picks a branch, and target is cast to that branch's type when the click happens. Types 0, 1
 * and 6 behave like ClickListener's tag, header-close and Function1 branches. The other branches
 * record cinema preferences, navigate, report a delete-account result, or step back from the
 * passport result screen.
 */
package app.click;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.discover.dailypack.DailyPackHeaderLayout;
import com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.SphereDelAcctDialogFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.SphereActivatePassportResultFragment;

import app.instrumentation.Instrumentation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;

import app.loyalty2.RewardsDashboardCard;

import app.map.FragmentFactory;

import movies.MovieDetailsResponse;

import app.util2.DashboardUtils;

import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * No case handles 4, so type 4, like any value above 8 or below 0, runs the default passport
     * branch.
     */
    public final int type;

    public final Object target;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TagClickHolder tagClickHolder = (TagClickHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagClickHolder, "this$0");
                // The clicked view's tag, possibly null, is passed to the holder's callback.
                tagClickHolder.callback.invoke(view.getTag());
                return;
            case 1:
                DailyPackHeaderLayout dailyPackHeaderLayout = (DailyPackHeaderLayout) target;
                int defaultPosition = DailyPackHeaderLayout.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyPackHeaderLayout, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> nullaryFunction = dailyPackHeaderLayout.headerCloseListener;
                if (nullaryFunction != null) {
                    // Without a close listener on the header the click does nothing.
                    nullaryFunction.invoke();
                    return;
                }
                return;
            case 2:
                MoviesOnboardingFragment moviesOnboardingFragment = (MoviesOnboardingFragment) target;
                int initialPosition = MoviesOnboardingFragment.INITIAL_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moviesOnboardingFragment, "this$0");
                // LinkedHashMap keeps insertion order, so properties are logged as cinemaId-1,
                // cinemaId-2 and so on, followed by the count.
                Map<String, Object> bundle = new LinkedHashMap<>();
                Map selectedCinemas = moviesOnboardingFragment.selectedCinemas;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedCinemas, "<this>");
                // Cinemas are numbered from 1 in the order of their keys.
                int position = 1;
                // Copying into a TreeMap sorts by key, so numbering follows key order and not the
                // selection map's own order. Keys must be mutually comparable, and each value is
                // cast to String.
                for (Object value : new TreeMap<>(selectedCinemas).values()) {
                    String cinemaId = (String) value;
                    bundle.put("cinemaId-" + position, cinemaId);
                    position++;
                }
                // position ends one past the last index, so subtracting 1 gives the count. With
                // three cinemas it reaches 4 and 3 is logged; with none it stays 1 and 0 is
                // logged.
                bundle.put("numberOfPreferredCinemas", Integer.valueOf(position - 1));
                Instrumentation.trackWithProperties("61d4e398-a94f-4c2a-97e1-9c1ee60dfab2", ViewIdentifierType.movies, (Integer) null, UserAction.click, DashboardUtils.arrayListOf(new String[]{"84f60a36-c03e-4036-9bde-62173f56d2cf"}), bundle);
                // The saved preference lists the values in the selection map's own iteration
                // order, not the sorted order used for tracking.
                moviesOnboardingFragment.getViewModel().addCinemaPreference(new MovieDetailsResponse.MovieDetailsPayload(new MovieDetailsResponse.MovieDetailsPayload.MovieDetailsCast(CollectionsKt.toMutableList(moviesOnboardingFragment.selectedCinemas.values()))));
                return;
            case 3:
                NCLEventDiscoverFragment nCLEventDiscoverFragment = (NCLEventDiscoverFragment) target;
                int requestCode = NCLEventDiscoverFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nCLEventDiscoverFragment, "this$0");
                // All handling of this click is left to the fragment's handleClick.
                nCLEventDiscoverFragment.handleClick();
                return;
            case 5:
                RewardsDashboardCard rewardsDashboardCard = (RewardsDashboardCard) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardsDashboardCard, "this$0");
                rewardsDashboardCard.uiController.createFragmentForTab(30002, false);
                return;
            case 6:
                Function1 function1 = (Function1) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(view);
                return;
            case 7:
                SphereDashboardFragment sphereDashboardFragment = (SphereDashboardFragment) target;
                int stateNone = SphereDashboardFragment.STATE_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereDashboardFragment, "this$0");
                FragmentFactory fragmentFactory = sphereDashboardFragment.callback;
                // Nothing happens without a callback. With one, the new fragment gets an empty
                // bundle, and the returned fragment is not used.
                if (fragmentFactory != null) {
                    fragmentFactory.createFragment(12003, false, new Bundle());
                    return;
                }
                return;
            case 8:
                SphereDelAcctDialogFragment sphereDelAcctDialogFragment = (SphereDelAcctDialogFragment) target;
                int defaultCode = SphereDelAcctDialogFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereDelAcctDialogFragment, "this$0");
                Fragment targetFragment = sphereDelAcctDialogFragment.getTargetFragment();
                // Reports -1, the value of Activity.RESULT_OK, with no data to the target fragment
                // under the stored request code. The dialog is dismissed afterwards even when
                // there is no target.
                if (targetFragment != null) {
                    targetFragment.onActivityResult(sphereDelAcctDialogFragment.getTargetRequestCode(), -1, null);
                }
                Dialog dialog = sphereDelAcctDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                SphereActivatePassportResultFragment sphereActivatePassportResultFragment = (SphereActivatePassportResultFragment) target;
                int requestCode2 = SphereActivatePassportResultFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereActivatePassportResultFragment, "this$0");
                // Two back presses are sent to the hosting activity one after the other, each
                // handled by the activity's normal back behaviour.
                sphereActivatePassportResultFragment.requireActivity().onBackPressed();
                sphereActivatePassportResultFragment.requireActivity().onBackPressed();
                return;
        }
    }
}
