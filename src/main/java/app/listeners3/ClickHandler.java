/*
 * A single click listener shared by many screens: the integer type picks the branch that runs, and
 * target holds the object that branch casts and acts on, such as a fragment, dialog, view, adapter
 * or callback. Each branch casts target to its own class, so pairing a type with the wrong target
 * fails with ClassCastException at click time. The branches dismiss dialogs, send back presses,
 * record analytics, push values into view-model subjects or LiveData, or forward to listeners.
 * Type 0 runs the code after the switch, and any type not listed, whether 14 and above or
 * negative, dismisses a RatingChatFragment.
 */
package app.listeners3;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.poll.actions.ActionEvent;
import app.analytics.actions.ActionTracker;
import contactus.CallToAction;
import contactus.ContactUsContent;
import leaderboard.Leaderboard;
import leaderboard.TermsAndCondition;
import leaderboard.UserRank;
import menus.DelayedMenuAction;
import placeholder.PlaceholderViews;
import app.profile.ProfileMenuAdapter;
import rating.chat.RatingChatFragment;
import referral.ReferralCodeView;
import app.datepicker.ShopRoamingDialog;
import app.sphere.ui.SphereLostCardDialog;
import app.tooltip2.MenuItem2;
import app.tooltip2.SwitchMenuItem;
import app.instrumentation.Instrumentation;
import app.util2.DashboardUtils;
import app.analytics.vas.VasTracker;
import viewmodel.ReportNetworkIssuesViewModel;

import com.alsabex.api.model.common.Action;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment;
import com.alsabex.selfcare.discover.movies.ScreenState;
import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.BonusFragment;
import com.alsabex.selfcare.v2.ecosystem.pg.view.PGView;
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment;
import com.alsabex.selfcare.v2.login.LoginSignupMVVMFragment;
import com.alsabex.selfcare.v2.referral.view.leaderboard.LeaderboardFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ManualDiagnosisFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.SpherePassportFragment;

public final class ClickHandler implements View.OnClickListener {
  /**
   * Chooses the branch taken in onClick; it is fixed for the lifetime of the listener.
   */
  public final int type;
  
  /**
   * Receiver of the click; the class it must have depends on type.
   */
  public final Object target;
  
  public ClickHandler(Object target, int t) {
    this.type = t;
    this.target = target;
  }
  
  @Override
  public final void onClick(View paramView) {
    switch (this.type) {
      default: {
        // Fallback for every unlisted type; the rating dialog is closed without any tracking.
        androidx.fragment.app.DialogFragment this$01 = (RatingChatFragment)this.target;
        int initFlag = RatingChatFragment.INIT_FLAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$01, "this$0");
        this$01.dismiss();
        return;
      }
      case 13: {
        SpherePassportFragment spherePassportFragment = (SpherePassportFragment)this.target;
        int initFlag = SpherePassportFragment.INIT_FLAG;
        // Type 13 only forwards the selection to the passport fragment.
        spherePassportFragment.notifyPassportSelected();
        return;
      }
      case 12: {
        SphereLostCardDialog this$0 = (SphereLostCardDialog)this.target;
        int defaultCode = SphereLostCardDialog.DEFAULT_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // If a target fragment is set, it receives the request code with result -1, Android's
        // RESULT_OK, before the dialog closes. Without one, the dialog is only dismissed.
        Fragment fragment = this$0.getTargetFragment();
        if (fragment != null)
          fragment.onActivityResult(this$0.getTargetRequestCode(), -1, null); 
        Dialog dialog = this$0.getDialog();
        if (dialog != null)
          dialog.dismiss(); 
        return;
      }
      case 11: {
        ShopRoamingDialog this$02 = (ShopRoamingDialog)this.target;
        int defaultValue = ShopRoamingDialog.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
        // The dialog is dismissed first and the close is tracked afterwards. A null product id is
        // sent as an empty string, under the boost view identifier.
        this$02.dismiss();
        VasTracker vasTracker = this$02.shopInstrumentation.getVasTracker();
        String productId = this$02.selectedVariant.getProductId();
        vasTracker.trackProductClose((productId == null) ? "" : productId, ViewIdentifierType.boost.name(), null);
        return;
      }
      case 10: {
        ManualDiagnosisFragment this$03 = (ManualDiagnosisFragment)this.target;
        int defaultFlag = ManualDiagnosisFragment.DEFAULT_FLAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
        // Type 10 pushes a snackbar text resource and the wireless-settings action string into the
        // view model's subjects; the subscribers to those subjects perform the visible work.
        ReportNetworkIssuesViewModel reportNetworkIssuesViewModel = this$03.getViewModel();
        reportNetworkIssuesViewModel.snackbarSubject.onNext(Integer.valueOf(R.string.manual_diagnosis_network_settings));
        reportNetworkIssuesViewModel.titleSubject.onNext("android.settings.WIRELESS_SETTINGS");
        return;
      }
      case 9: {
        LeaderboardFragment this$04 = (LeaderboardFragment)this.target;
        int defaultValue2 = LeaderboardFragment.DEFAULT_VALUE2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
        ActionTracker actionTracker = this$04.getActionTracker();
        // Without a tracker nothing is recorded. With one, the terms action is looked up through
        // leaderboard, user rank and terms, and null is tracked if any link in that chain is
        // missing.
        if (actionTracker != null) {
          Leaderboard leaderboard = this$04.getViewModel().leaderboard.getValue();
          UserRank userRank;
          TermsAndCondition termsAndCondition;
          Action action;
          if (leaderboard != null && (userRank = leaderboard.getUserRank()) != null && (termsAndCondition = userRank.getTermsAndCondition()) != null) {
            action = termsAndCondition.getAction();
          } else {
            action = null;
          } 
          actionTracker.track(action, null);
        } 
        return;
      }
      case 8: {
        LoginSignupMVVMFragment this$05 = (LoginSignupMVVMFragment)this.target;
        int initFlag = LoginSignupMVVMFragment.INIT_FLAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
        // The close is tracked with the localized close label and a fixed identifier list before
        // going back, so the event is recorded even when no activity is attached.
        String closeLabel = this$05.getString(R.string.common_close_button);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(closeLabel, "getString(R.string.common_close_button)");
        Instrumentation.track(closeLabel, ViewIdentifierType.registration, null, UserAction.click, DashboardUtils.singletonListOf("291edbeb-c6a4-421c-86b8-f5dd6993c484"));
        ComponentActivity componentActivity = this$05.getActivity();
        if (componentActivity != null)
          componentActivity.onBackPressed(); 
        return;
      }
      case 7: {
        ContactUsFragment this$08 = (ContactUsFragment)this.target;
        ContactUsFragment.Companion companion = ContactUsFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$08, "this$0");
        // Every level from the content down to the action must be present, or the click does
        // nothing. Once an action exists, analytics are recorded even if there is no parent
        // listener.
        ContactUsContent contactUsContent = this$08.getViewModel().contactContent.getValue();
        if (contactUsContent != null) {
          CallToAction callToAction = contactUsContent.getCallToAction();
          if (callToAction != null) {
            Action action = callToAction.getAction();
            if (action != null) {
              ActionTracker actionTracker = this$08.getParentListener();
              if (actionTracker != null)
                actionTracker.track(action, null); 
              this$08.getAnalytics().trackCallToAction();
            } 
          } 
        } 
        return;
      }
      case 6: {
        PGView this$09 = (PGView)this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$09, "this$0");
        // The suggestion is tracked before the SUGGEST_QUESTION event is dispatched to the widget
        // host without a payload.
        this$09.getAnalytics().trackSuggestQuestion();
        this$09.widgetHost.dispatchEvent(new ActionEvent(ActionType.SUGGEST_QUESTION, null));
        return;
      }
      case 5: {
        ProfileMenuAdapter this$010 = (ProfileMenuAdapter)this.target;
        int viewType = ProfileMenuAdapter.viewType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$010, "this$0");
        // Type 5 publishes the fixed code 2005 as the controller's selected action; observers of
        // that value handle the rest.
        this$010.controller.selectedAction.setValue(Integer.valueOf(2005));
        return;
      }
      case 4: {
        ReferralCodeView referralCodeView = (ReferralCodeView)this.target;
        // The click is tracked before the input is checked. The code is trimmed, and an empty code
        // or a missing listener stops here. The listener must be a BonusFragment.ReferralListener,
        // and if that fragment's navigator is set, it opens the referral code.
        referralCodeView.tracker.trackClick(R.string.referral_edit_click, null);
        timber.log.Timber.tag("ReferralCodeView").d("updateCardviewDisplayMode");
        String string = referralCodeView.binding.codeInput.getText().toString().trim();
        if (referralCodeView.listener != null && !TextUtils.isEmpty(string)) {
          BonusFragment.Navigator navigator = ((BonusFragment.ReferralListener)referralCodeView.listener).bonusFragment.navigator;
          if (navigator != null)
            navigator.openReferralCode(null, string); 
        } 
        return;
      }
      case 3: {
        SwitchMenuItem this$011 = (SwitchMenuItem)this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$011, "this$0");
        // With a listener present, the toggle is offered to it first with the item id and the
        // switch's current checked state. A false answer posts DelayedMenuAction mode 2 with no
        // delay and skips everything below.
        MenuItem2.ToggleListener toggleListener = this$011.toggleListener;
        if (toggleListener != null) {
          int itemId = this$011.id;
          CompoundButton switchView = this$011.switchView;
          kotlin.jvm.internal.Intrinsics.checkNotNull(switchView);
          // A rejected toggle is reverted after the click is handled.
          if (!toggleListener.onToggle(itemId, null, switchView.isChecked(), this$011.switchView)) {
            CompoundButton pendingSwitch = this$011.switchView;
            if (pendingSwitch != null)
              pendingSwitch.postDelayed(new DelayedMenuAction(this$011, 2), 0L); 
            return;
          } 
        } 
        // Reached when there is no listener or when it accepted the toggle. The callback receives
        // the new state, progress is shown, the row and switch are disabled, and DelayedMenuAction
        // mode 1 runs after 300 ms. The switch must exist here, or the null check fails.
        CompoundButton switchView = this$011.switchView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(switchView);
        boolean checked = switchView.isChecked();
        MenuItem2.CheckedCallback checkedCallback = this$011.checkedCallback;
        if (checkedCallback != null)
          checkedCallback.onCheckedChanged(checked); 
        this$011.showProgress();
        View contentView = this$011.getItemView();
        kotlin.jvm.internal.Intrinsics.checkNotNull(contentView);
        contentView.setEnabled(false);
        CompoundButton disabledSwitch = this$011.switchView;
        if (disabledSwitch != null)
          disabledSwitch.setEnabled(false); 
        CompoundButton delayedSwitch = this$011.switchView;
        if (delayedSwitch != null)
          delayedSwitch.postDelayed(new DelayedMenuAction(this$011, 1), 300L); 
        return;
      }
      case 2: {
        // For type 2, target is a no-argument Kotlin callback, which is simply invoked.
        kotlin.jvm.functions.Function0 placeholderCallback = (kotlin.jvm.functions.Function0)this.target;
        PlaceholderViews placeholderViews = PlaceholderViews.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeholderCallback, "$placeholderCallback");
        placeholderCallback.invoke();
        return;
      }
      case 1: {
        MoviesOnboardingFragment this$06 = (MoviesOnboardingFragment)this.target;
        int initialPosition = MoviesOnboardingFragment.INITIAL_POSITION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
        // The loading state is shown before the cinema preferences request starts.
        this$06.showState(ScreenState.LOADING);
        this$06.getViewModel().loadCinemaPreferences();
        return;
      }
      // Type 0 breaks out of the switch and runs the code that follows it.
      case 0:
        break;
    } 
    NCLEventArticleFragment this$07 = (NCLEventArticleFragment)this.target;
    int instanceCounter = NCLEventArticleFragment.instanceCounter;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$07, "this$0");
    // Back is sent only when the activity is not finished, and only if the fragment is still
    // attached to one.
    if (!DashboardUtils.isActivityFinished(this$07.getActivity())) {
      ComponentActivity componentActivity = this$07.getActivity();
      if (componentActivity != null)
        componentActivity.onBackPressed(); 
    } 
  }
}
