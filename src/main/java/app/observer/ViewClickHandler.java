/*
 * Serves as one click listener for many unrelated screens, choosing the action by the integer kind
 * and casting the captured target to the class that kind expects. Each branch checks that the
 * target is non-null. Most then hand off to the target's own members for tracking, navigation,
 * starting activities, closing dialogs or starting view-model work. Several branches read fields
 * that must already be set and throw UninitializedPropertyAccessException if they are still null,
 * so the target must be fully set up before the view can be clicked. Every kind from 12 upward
 * falls into the passport branch.
 */
package app.observer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.dispatch2.ConsumerDispatcher;
import app.dispatch2.ResultConsumer;
import app.map.FragmentFactory;
import app.mapper.OtpMapper;
import app.notification2.ForegroundNotificationDialog;
import app.response.handlers.ResultHandler;
import rx.DisposableUtils;
import app.sphere.topup.SphereNavParent;
import app.ui.counter.CounterView;

import com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment;
import com.alsabex.selfcare.discover.movies.MoviesNearbyFragment;
import com.alsabex.selfcare.faq.category.CategoryFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.UpdateRoamingSettingsDialog;
import com.alsabex.selfcare.ui.dialog.canceltermination.CancelTerminationDialog;
import com.alsabex.selfcare.ui.dialog.canceltermination.ProactiveChurnDialog;
import com.alsabex.selfcare.ui.dialog.canceltermination.pager.util.InstrumentationMapper;
import com.alsabex.selfcare.ui.dialog.delight.DelightRatingDialog;
import com.alsabex.selfcare.ui.fragment.CancelTerminationFragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.instrumentation.CardType;
import com.alsabex.selfcare.v2.sphere.view.dashboard.countryselect.SphereCountriesAdapter;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStartFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailConfirmationFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.SphereActivatePassportFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        switch (this.kind) {
            case 0:
                MoviesDiscoverFragment discoverFragment = (MoviesDiscoverFragment) this.target;
                int discoverPosition = MoviesDiscoverFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                View dotView = discoverFragment.viewCinemaPrefVisitedDot;
                if (dotView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewCinemaPrefVisitedDot");
                    throw null;
                }
                // View.GONE, so the dot leaves the layout instead of just turning invisible.
                // It is hidden before the listener check, so it clears even when nothing opens.
                dotView.setVisibility(View.GONE);
                discoverFragment.trackClick("6a4ab19d-7f7e-4212-aa0d-3a419e899db0", null);
                FragmentFactory fragmentFactory = discoverFragment.getListener();
                if (fragmentFactory != null) {
                    // The tab opens only when a listener is attached; with none, the click only
                    // tracks the event and hides the dot.
                    fragmentFactory.createFragmentForTab(10039, false);
                    return;
                }
                return;
            case 1:
                MoviesNearbyFragment nearbyFragment = (MoviesNearbyFragment) this.target;
                int nearbyFlag = MoviesNearbyFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(nearbyFragment, "this$0");
                // Tracking is sent before the sub-page opens, so the event is logged even if
                // opening the page throws.
                nearbyFragment.trackAction("bfe9b001-03ef-4b95-9043-947996ec1413", null);
                nearbyFragment.openMoviesSubPage();
                return;
            case 2:
                CategoryFragment categoryFragment = (CategoryFragment) this.target;
                int categoryDefault = CategoryFragment.defaultValue;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                // A SENDTO intent whose data URI is parsed from a string resource.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                String string = categoryFragment.getString(R.string.ncl_feedback_email_uri);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ncl_feedback_email_uri)");
                emailIntent.setData(Uri.parse(string));
                Context context = categoryFragment.getContext();
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    // resolveActivity checks that some app can handle the intent, since
                    // startActivity would otherwise throw ActivityNotFoundException; with no
                    // context, no package manager or no handler, the click does nothing.
                    ResolveInfo resolveInfo = packageManager != null ? packageManager.resolveActivity(emailIntent, 0) : null;
                    if (resolveInfo != null) {
                        categoryFragment.startActivity(emailIntent);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                UpdateRoamingSettingsDialog roamingDialog = (UpdateRoamingSettingsDialog) this.target;
                int roamingIndex = UpdateRoamingSettingsDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(roamingDialog, "this$0");
                // Opens the system data-roaming settings screen through its platform action
                // string.
                roamingDialog.startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));
                return;
            case 4:
                DelightRatingDialog ratingDialog = (DelightRatingDialog) this.target;
                int ratingArg = DelightRatingDialog.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                ratingDialog.onCloseClicked();
                return;
            case 5:
                CancelTerminationFragment terminationFragment = (CancelTerminationFragment) this.target;
                int terminationDefault = CancelTerminationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(terminationFragment, "this$0");
                // isRedirected picks which of two dialog activities is launched; both get the same
                // extras.
                if (terminationFragment.isRedirected) {
                    intent = new Intent(terminationFragment.getActivity(), CancelTerminationDialog.class);
                } else {
                    intent = new Intent(terminationFragment.getActivity(), ProactiveChurnDialog.class);
                }
                String perk = terminationFragment.selectedPerkId;
                // Both the perk id and the perk title must be set: a missing id, or a missing
                // title, throws before anything is launched.
                if (perk != null) {
                    intent.putExtra("perk", perk);
                    String perkTitle = terminationFragment.selectedPerkTitle;
                    if (perkTitle != null) {
                        intent.putExtra("perkTitle", perkTitle);
                        // 1396 is the request code given to startActivityForResult; the
                        // cancel-button instrumentation is logged only after this launch call
                        // returns.
                        terminationFragment.startActivityForResult(intent, 1396);
                        terminationFragment.logInstrumentation(InstrumentationMapper.LOGGING_FOR_CANCEL_BUTTON);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectedPerkTitle");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectedPerk");
                throw null;
            case 6:
                CounterView counterView = (CounterView) this.target;
                int initialValue = CounterView.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(counterView, "this$0");
                // The pre-increment stores the new index first and passes that value, so an index
                // of 2 becomes 3 and 3 is passed to updateButtonStates.
                counterView.updateButtonStates(++counterView.currentIndex);
                return;
            case 7:
                ForegroundNotificationDialog notificationDialog = (ForegroundNotificationDialog) this.target;
                int notificationPosition = ForegroundNotificationDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(notificationDialog, "this$0");
                Dialog dialog = notificationDialog.getDialog();
                // A null dialog makes the click a no-op.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 8:
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.target;
                int speedTestDefault = SpeedTestFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(speedTestFragment, "this$0");
                // Emits the number 2023 into the view model's event subject; its subscribers
                // decide what that value triggers.
                speedTestFragment.getViewModel().eventSubject.onNext(2023);
                return;
            case 9:
                SphereCountriesAdapter countriesAdapter = (SphereCountriesAdapter) this.target;
                int footerViewType = SphereCountriesAdapter.ViewTypes.FOOTER.ordinal();
                Intrinsics.checkNotNullParameter(countriesAdapter, "this$0");
                // Always sets the flag to true, so repeated clicks change nothing further.
                countriesAdapter.setFiltered(true);
                return;
            case 10:
                SphereTopupStartFragment topupFragment = (SphereTopupStartFragment) this.target;
                int topupDefault = SphereTopupStartFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(topupFragment, "this$0");
                SphereNavParent navParent = topupFragment.navParent;
                // navParent is read again after the card-type lookup. A null at either read
                // throws. The card type is tracked only when one is selected.
                if (navParent != null) {
                    CardType cardType = navParent.getSelectedCardType();
                    if (cardType != null) {
                        SphereNavParent navParent2 = topupFragment.navParent;
                        if (navParent2 != null) {
                            navParent2.getTracker().trackCardType(cardType);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("navParent");
                            throw null;
                        }
                    }
                    // Back navigation happens whether or not a card type was tracked; with no
                    // activity the click ends here.
                    ComponentActivity activity = topupFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navParent");
                throw null;
            case 11:
                SphereEmailConfirmationFragment emailFragment = (SphereEmailConfirmationFragment) this.target;
                SphereEmailConfirmationFragment.Companion companion = SphereEmailConfirmationFragment.Companion;
                Intrinsics.checkNotNullParameter(emailFragment, "this$0");
                EmailVerificationViewModel model = emailFragment.getViewModel();
                // Resends the verification email to the profile's address, maps the result with
                // OtpMapper and delivers it on the Android main thread. The doOnSubscribe handler
                // and both subscribe consumers are bound to the view model. The subscription is
                // added to the view model's disposables so it is disposed along with them.
                DisposableUtils.add(model.disposables,
                        model.verificationRepository.resendVerificationEmail(model.profileProvider.getEmail())
                                .map(OtpMapper.INSTANCE).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .doOnSubscribe(new ResultHandler(model, 11))
                                .subscribe(new ResultConsumer(model, 14), new ConsumerDispatcher(model, 12)));
                return;
            default:
                SphereActivatePassportFragment passportFragment = (SphereActivatePassportFragment) this.target;
                int passportDefault = SphereActivatePassportFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(passportFragment, "this$0");
                // requireActivity throws IllegalStateException when the fragment is not attached;
                // otherwise the click acts like a back press.
                passportFragment.requireActivity().onBackPressed();
                return;
        }
    }
}
