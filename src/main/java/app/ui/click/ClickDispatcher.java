/*
 * Routes clicks through one View.OnClickListener. The kind chosen at construction picks a branch
 * that casts the stored target to the matching fragment, dialog or helper type and calls into it.
 * Kinds 0 to 14 have their own branch, and any other value falls to the passport-result default.
 * Most branches null-check the target, then reload, dismiss, navigate or open a screen. The bonus
 * popup branch starts a fetch, and the ticket branch shows a date picker. Every throwable, checked
 * ones included, is rethrown unchanged through sneakyThrow.
 */
package app.ui.click;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.shop.PurchaseViewModel;
import app.callbacks3.MultiResultCallback;
import app.callbacks3.ShareImageConsumer;
import app.campaigns.GoldenCircleBannerCard;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;
import com.alsabex.selfcare.noncircles.ui.velrivel.VelriVelFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.activity.SplashAnimationActivity;
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager;
import com.alsabex.selfcare.ui.dialog.WhitePagesListingDialog;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.SphereDelAcctDialogFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.SphereActivatePassportResultFragment;

import io.reactivex.disposables.CompositeDisposable;

import featureflags.FeatureFlags;

import app.instrumentation.Instrumentation;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.map.FragmentFactory;

import mapping.ResultMapper;

import app.plans.BonusPopupItem;

import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;

import rollover.RolloverDialog;

import kotlin.jvm.internal.Intrinsics;

import rx.DisposableUtils;

import ticket.DobDateSetListener;

import viewmodel.ReportNetworkIssuesViewModel;

public final class ClickDispatcher implements View.OnClickListener {
  /**
   * Must match the runtime type of target; a mismatch throws ClassCastException on the first
   * click, not at construction.
   */
  public final int kind;
  public final Object target;

  public ClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    try {
      switch (this.kind) {
        case 0: {
          ClickTarget clickTarget = (ClickTarget) this.target;
          int marker = ClickTarget.INIT_MARKER;
          Intrinsics.checkNotNullParameter(clickTarget, "this$0");
          // Hands the whole click to the target without passing the view.
          clickTarget.handleClick();
          return;
        }
        case 1: {
          MoviesOnboardingFragment moviesOnboardingFragment = (MoviesOnboardingFragment) this.target;
          int marker = MoviesOnboardingFragment.INIT_MARKER;
          Intrinsics.checkNotNullParameter(moviesOnboardingFragment, "this$0");
          // Records the click with the given tracking identifiers before onboarding completes with
          // false.
          Instrumentation.track("bfe9b001-03ef-4b95-9043-947996ec1413", ViewIdentifierType.movies, null,
              UserAction.click, kotlin.collections.CollectionsKt.arrayListOf(new String[]{"84f60a36-c03e-4036-9bde-62173f56d2cf"}), null);
          moviesOnboardingFragment.completeOnboarding(false);
          return;
        }
        case 2: {
          NCLEventDiscoverFragment eventDiscoverFragment = (NCLEventDiscoverFragment) this.target;
          int marker = NCLEventDiscoverFragment.INIT_MARKER;
          Intrinsics.checkNotNullParameter(eventDiscoverFragment, "this$0");
          // Each click triggers a new reload; nothing here debounces repeated taps.
          eventDiscoverFragment.reload();
          return;
        }
        case 3: {
          VelriVelFragment velriVelFragment = (VelriVelFragment) this.target;
          int marker = VelriVelFragment.INIT_MARKER;
          Intrinsics.checkNotNullParameter(velriVelFragment, "this$0");
          velriVelFragment.reload();
          return;
        }
        case 4: {
          SplashAnimationActivity.IntroPageFragment introPageFragment = (SplashAnimationActivity.IntroPageFragment) this.target;
          Intrinsics.checkNotNullParameter(introPageFragment, "this$0");
          // onStartClick is a function value held by the fragment; invoking it runs whatever start
          // action the fragment was given.
          introPageFragment.onStartClick.invoke();
          return;
        }
        case 5: {
          GoldenCircleBannerCard bannerCard = (GoldenCircleBannerCard) this.target;
          Intrinsics.checkNotNullParameter(bannerCard, "this$0");
          DeeplinkManager.DeeplinkContainer deeplinkContainer = bannerCard.mDeeplinkContainer;
          if (deeplinkContainer == null) {
            // An unset container throws here; the following throw null is never reached and only
            // marks the branch as ending.
            Intrinsics.throwUninitializedPropertyAccessException("mDeeplinkContainer");
            throw null;
          }
          deeplinkContainer.openFragmentById(2038, false);
          return;
        }
        case 6: {
          WhitePagesListingDialog whitePagesListingDialog = (WhitePagesListingDialog) this.target;
          int marker = WhitePagesListingDialog.INIT_MARKER;
          Intrinsics.checkNotNullParameter(whitePagesListingDialog, "this$0");
          // Closes the listing the same way the back button would.
          whitePagesListingDialog.onBackPressed();
          return;
        }
        // This branch skips the null check, so a null helper or fragment fails with a plain
        // NullPointerException.
        case 7:
          ((BaseFragment.ToolbarHelper) this.target).fragment.onNavigationClick();
          return;
        case 8: {
          RolloverDialog rolloverDialog = (RolloverDialog) this.target;
          int marker = RolloverDialog.INIT_MARKER;
          Intrinsics.checkNotNullParameter(rolloverDialog, "this$0");
          rolloverDialog.dismiss();
          return;
        }
        case 9: {
          BonusPopupItem bonusPopupItem = (BonusPopupItem) this.target;
          int i = BonusPopupItem.viewType;
          Intrinsics.checkNotNullParameter(bonusPopupItem, "this$0");
          // Turned off before the request starts, so the popup can no longer be cancelled while
          // the request runs.
          bonusPopupItem.setCancelable(false);
          PurchaseViewModel apiViewModel = bonusPopupItem.viewModel;
          String title = bonusPopupItem.bonusPopup.getTitle();
          // Null title and subtitle become empty strings, so the fetch and the success consumer
          // never get null.
          if (title == null) {
              title = "";
          }
          String subtitle = bonusPopupItem.bonusPopup.getSubtitle();
          if (subtitle == null) {
              subtitle = "";
          }
          Objects.requireNonNull(apiViewModel);
          CompositeDisposable disposables = apiViewModel.disposables;
          // The subtitle is the fetch argument; the title only reaches the success consumer.
          Single single = apiViewModel.repository.fetch(subtitle);
          ResultMapper mapper = ResultMapper.DEFAULT;
          ShareImageConsumer onSuccess = new ShareImageConsumer(apiViewModel, title, 0);
          // Failures of the fetch go to this callback instead of breaking the stream.
          MultiResultCallback onError = new MultiResultCallback(apiViewModel, 0);
          ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
          Objects.requireNonNull(observer, "observer is null");
          // Subscribes through the mapping observer and wraps unexpected failures like Single.subscribe does.
          try {
              // ResultMapper.DEFAULT transforms the fetched value before the observer's success or
              // error callback runs.
              single.map(mapper).subscribe(observer);
          } catch (NullPointerException e) {
              throw e;
          } catch (Throwable e) {
              // Fatal errors pass straight through; any other failure is wrapped in a
              // NullPointerException with the original as its cause.
              Exceptions.throwIfFatal(e);
              NullPointerException npe = new NullPointerException("subscribeActual failed");
              npe.initCause(e);
              throw npe;
          }
          // Adding the observer to the view model's CompositeDisposable lets clearing that
          // container dispose the pending request.
          DisposableUtils.add(disposables, observer);
          return;
        }
        case 10: {
          CategoriesFragment categoriesFragment = (CategoriesFragment) this.target;
          int marker = CategoriesFragment.INIT_MARKER;
          Intrinsics.checkNotNullParameter(categoriesFragment, "this$0");
          FragmentFactory fragmentFactory = categoriesFragment.fragmentFactory;
          // With no factory the click has no effect.
          if (fragmentFactory != null) {
              fragmentFactory.openScreen(2053, false);
          }
          return;
        }
        case 11: {
          SendEmailTicketFragment sendEmailTicketFragment = (SendEmailTicketFragment) this.target;
          int marker = SendEmailTicketFragment.INIT_MARKER;
          Intrinsics.checkNotNullParameter(sendEmailTicketFragment, "this$0");
          // Starts the picker on today's date when the field is empty.
          Calendar calendar = Calendar.getInstance();
          int year = calendar.get(Calendar.YEAR);
          int month = calendar.get(Calendar.MONTH);
          int day = calendar.get(Calendar.DAY_OF_MONTH);
          // The chosen date goes to a DobDateSetListener built around the fragment.
          DatePickerDialog datePickerDialog = new DatePickerDialog(sendEmailTicketFragment.requireActivity(),
              R.style.DatePickerDialogStyle, new DobDateSetListener(sendEmailTicketFragment), year, month, day);
          EditText dob = sendEmailTicketFragment.dob;
          if (dob == null) {
              Intrinsics.throwUninitializedPropertyAccessException("dob");
              throw null;
          }
          // A non-empty field reopens the picker on the stored date, which must parse with the
          // fragment's date format or a ParseException escapes through sneakyThrow.
          if (dob.getText().toString().length() > 0) {
              SimpleDateFormat dateFormat = sendEmailTicketFragment.dateFormat;
              EditText dobField = sendEmailTicketFragment.dob;
              if (dobField == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("dob");
                  throw null;
              }
              Date date = dateFormat.parse(dobField.getText().toString());
              Calendar dobCalendar = Calendar.getInstance();
              dobCalendar.setTime(date);
              int dobYear = dobCalendar.get(Calendar.YEAR);
              int dobMonth = dobCalendar.get(Calendar.MONTH);
              int dobDay = dobCalendar.get(Calendar.DAY_OF_MONTH);
              DatePicker datePicker = datePickerDialog.getDatePicker();
              if (datePicker != null) {
                  datePicker.updateDate(dobYear, dobMonth, dobDay);
              }
              Calendar maxDate = Calendar.getInstance();
              // Caps selection at the stored month and day in the current year, keeping the
              // current time of day; for example, a stored day 15 of month index 2 caps the picker
              // at day 15, month index 2 of this year.
              maxDate.set(maxDate.get(Calendar.YEAR), dobMonth, dobDay);
              datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
          }
          datePickerDialog.show();
          return;
        }
        case 12: {
          NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
          int marker = NetworkDiagnosisFragment.INIT_MARKER;
          Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
          ReportNetworkIssuesViewModel viewModel = networkDiagnosisFragment.getViewModel();
          Objects.requireNonNull(viewModel);
          // The flag is fetched through create() on each click. When auto boost is enabled, the
          // branch sends the auto-boost text and message 1007; otherwise it sends the add-on text
          // and 1001.
          if (FeatureFlags.FeatureFlagsProvider.INSTANCE.create().isAutoBoostEnabled()) {
              viewModel.snackbarSubject.onNext(R.string.network_diagnosis_auto_boost_instrument);
              viewModel.messageSubject.onNext(1007);
              return;
          }
          viewModel.snackbarSubject.onNext(R.string.network_diagnosis_add_on);
          viewModel.messageSubject.onNext(1001);
          return;
        }
        case 13: {
          SphereDashboardFragment sphereDashboardFragment = (SphereDashboardFragment) this.target;
          int marker = SphereDashboardFragment.INIT_MARKER;
          Intrinsics.checkNotNullParameter(sphereDashboardFragment, "this$0");
          Fragment fragment = null;
          // The controller learns of the click before the result screen opens, even when no
          // callback is set.
          sphereDashboardFragment.getSphereController().clickActivatePhysical();
          FragmentFactory fragmentFactory = sphereDashboardFragment.callback;
          if (fragmentFactory != null) {
              // Opens screen 12007 for a result with an empty Bundle; a null return leaves no
              // target to set.
              fragment = fragmentFactory.openScreenForResult(12007, false, new Bundle());
          }
          if (fragment != null) {
              // Makes the parent fragment, not this one, the target for the opened screen's
              // result, with request code 100.
              fragment.setTargetFragment(sphereDashboardFragment.getParentFragment(), 100);
              return;
          }
          return;
        }
        case 14: {
          SphereDelAcctDialogFragment sphereDelAcctDialogFragment = (SphereDelAcctDialogFragment) this.target;
          int marker = SphereDelAcctDialogFragment.INIT_MARKER;
          Intrinsics.checkNotNullParameter(sphereDelAcctDialogFragment, "this$0");
          Fragment targetFragment = sphereDelAcctDialogFragment.getTargetFragment();
          if (targetFragment != null) {
              // Sends result code 0, which is Activity.RESULT_CANCELED on Android, with no data
              // before the dialog closes.
              targetFragment.onActivityResult(sphereDelAcctDialogFragment.getTargetRequestCode(), 0, null);
          }
          Dialog dialog = sphereDelAcctDialogFragment.getDialog();
          if (dialog != null) {
              // A fragment without a dialog is left open.
              dialog.dismiss();
              return;
          }
          return;
        }
        default: {
          SphereActivatePassportResultFragment sphereActivatePassportResultFragment = (SphereActivatePassportResultFragment) this.target;
          int marker = SphereActivatePassportResultFragment.INIT_MARKER;
          Intrinsics.checkNotNullParameter(sphereActivatePassportResultFragment, "this$0");
          // Acts like the system back button for the hosting activity.
          sphereActivatePassportResultFragment.requireActivity().onBackPressed();
          return;
        }
      }
    } catch (Throwable thrown) {
      // Passes any failure on unchanged; a date ParseException, for instance, is not wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so it never fails at runtime; the return type only allows writing throw
    // at the call site.
    throw (T) thrown;
  }
}
