/*
 * Routes each value from an observed LiveData to one of twelve fragment handlers, chosen by the
 * integer kind that is fixed when the observer is built. The constructor stores the fragment as a
 * plain Object. onChanged then casts both that fragment and the incoming value to the types its
 * kind expects, so a kind paired with the wrong fragment fails with ClassCastException on the
 * first value. Kinds 0 to 10 each have their own case, and every other kind falls to the vouchers
 * handler. Several handlers throw when a fragment field such as binding is still unset, so values
 * should only arrive once the fragment's view and fields exist.
 */
package app.observer;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ui.BillItem;
import preferences.PreferenceResult;
import app.ui.handlers.ClickDispatcher;

import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.discover.movies.FragmentActionClickListener;
import com.alsabex.selfcare.discover.movies.MovieFragmentClickListener;
import com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventCategorySectionFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventTimingsFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventTimingViewModel;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.SubscriptionBillFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.contacts.ContactBroadcastFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.ui.planrenewal.PlanRenewalOrderFragment;
import com.alsabex.selfcare.ui.profile.IntlProfileFragment;
import com.alsabex.selfcare.v2.shop.view.BaseEntertainerFragment;
import com.alsabex.selfcare.v2.sphere.instrumentation.CardType;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupViewModel;
import com.alsabex.selfcare.v2.sphere.view.pin.reset.SpherePinResetFragment;
import com.alsabex.selfcare.v2.sphere.view.pin.reset.SpherePinResetLinkSentFragment;
import com.alsabex.selfcare.v2.sphere.view.pin.reset.SpherePinResetLockFragment;
import com.alsabex.selfcare.v2.vouchers.view.VouchersFragment;

import app.databinding.BroadcastBindingBase;
import app.databinding.PaymentMethodBinding;
import app.databinding.SubscriptionBillBinding;
import kotlin.Pair;
import app.map.FragmentFactory;
import com.alsabex.selfcare.v2.sphere.view.pin.reset.SpherePinResetLockFragment;
import pinreset.PinResetLockFragment;
import pinreset.SphereTransferViewModel;
import plan.ui.PlanPriceAdapter;
import tiles.TileStateModel;
import app.sphere.topup.SphereNavParent;
import app.voucher.VoucherListItemDto;
import app.voucher2.VoucherActions;

/**
 * An Observer that forwards LiveData changes to one of several fragments; the kind chosen at
 * construction decides which fragment it belongs to and how the value is handled.
 */
public final class FragmentObserver2 implements Observer {
/**
 * The fragment that handles the observed values.
 */
public final Object fragment;
/**
 * Selects which fragment and handling this observer uses.
 */
public final int kind;
/**
 * Creates an observer for the given fragment and kind.
 */
public FragmentObserver2(BaseFragment baseFragment, int kind) {
  // The kind is not range-checked: a negative value or one above 10 is stored as given and later
  // sends every value to the vouchers handler.
  this.kind = kind;
  this.fragment = baseFragment;
}
/**
 * Handles a new value from the observed LiveData in the way that belongs to this observer's kind.
 */
@Override // androidx.lifecycle.Observer
public final void onChanged(Object data) {
  switch (this.kind) {
    case 0:
      MoviesOnboardingFragment moviesOnboardingFragment = (MoviesOnboardingFragment) this.fragment;
      PreferenceResult cinemaUpdateState = (PreferenceResult) data;
      int i2 = MoviesOnboardingFragment.INITIAL_POSITION;
      // Fails straight away if the stored fragment is null, before any field of it is read.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moviesOnboardingFragment, "this$0");
      // A null result is ignored. Any non-null PreferenceResult counts as success whatever it
      // holds, so the toast is shown first and then the fragment finishes with true.
      if (cinemaUpdateState != null) {
        Toast.makeText(moviesOnboardingFragment.getContext(), moviesOnboardingFragment.getString(R.string.cinema_preferences_updated_successfully), Toast.LENGTH_SHORT).show();
        moviesOnboardingFragment.finishWithResult(true);
        return;
      }
      return;
    case 1:
      EventCategorySectionFragment eventCategorySectionFragment = (EventCategorySectionFragment) this.fragment;
      Boolean show = (Boolean) data;
      int i = EventCategorySectionFragment.DEFAULT_VALUE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventCategorySectionFragment, "this$0");
      // An unset progressBar does not skip the update; it ends in an
      // UninitializedPropertyAccessException naming the field.
      ProgressBar progressBar = eventCategorySectionFragment.progressBar;
      if (progressBar != null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(show, "show");
        // View.VISIBLE and View.GONE, so a hidden bar takes no layout space. The Boolean
        // is unboxed, so this kind needs a non-null value.
        progressBar.setVisibility(show.booleanValue() ? View.VISIBLE : View.GONE);
        return;
      }
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
      // Never reached, since the call above always throws; it only ends the branch so control
      // cannot fall into the next case.
      throw null;
    case 2:
      // The whole state, including null, goes to the fragment's static showErrorDialog, which
      // decides what to show; nothing is checked here.
      SelectEventTimingsFragment.showErrorDialog((SelectEventTimingsFragment) this.fragment, (EventTimingViewModel.State) data);
      return;
    case 3:
      SubscriptionBillFragment subscriptionBillFragment = (SubscriptionBillFragment) this.fragment;
      Integer visibility = (Integer) data;
      int i3 = SubscriptionBillFragment.DEFAULT_VALUE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionBillFragment, "this$0");
      // The Integer goes straight to setVisibility, so the producer must post View constants; for
      // example, View.GONE (8) hides the container. A null value leaves the container unchanged,
      // while a missing binding throws.
      if (visibility != null) {
        int intValue = visibility.intValue();
        SubscriptionBillBinding subscriptionBillBinding = subscriptionBillFragment.binding;
        if (subscriptionBillBinding != null) {
          subscriptionBillBinding.billContainer.setVisibility(intValue);
          return;
        } else {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      }
      return;
    case 4:
      IntlBillFragment intlBillFragment = (IntlBillFragment) this.fragment;
      Pair pair = (Pair) data;
      int i4 = IntlBillFragment.DEFAULT_VALUE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
      RecyclerView.Adapter adapter = intlBillFragment.adapter;
      // With no adapter yet the update is dropped, not queued. The pair's first element is the
      // changed item and its second is the adapter position.
      if (adapter != null) {
        BillItem billItem = (BillItem) pair.getFirst();
        int intValue2 = ((Number) pair.getSecond()).intValue();
        // Throws if the pair's first element is null, before the adapter is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billItem, "billsTimelineItem");
        // Rebinds only the one row and passes the item as payload; for example, Pair(item, 3)
        // refreshes position 3 and leaves the other rows as they are.
        adapter.notifyItemChanged(intValue2, billItem);
        return;
      }
      return;
    case 5:
      ContactBroadcastFragment contactBroadcastFragment = (ContactBroadcastFragment) this.fragment;
      Boolean progress = (Boolean) data;
      ContactBroadcastFragment.Companion unused = ContactBroadcastFragment.Companion;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactBroadcastFragment, "this$0");
      // Processing is cleared on every value, before the binding check, so it is reset even when
      // this branch then throws for a missing binding.
      contactBroadcastFragment.setProcessing(false);
      BroadcastBindingBase broadcastBindingBase = contactBroadcastFragment.binding;
      if (broadcastBindingBase != null) {
        RelativeLayout relativeLayout = broadcastBindingBase.progressLayout;
        // A null progress value fails here instead of being read as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progress, "progress");
        relativeLayout.setVisibility(progress.booleanValue() ? View.VISIBLE : View.GONE);
        return;
      }
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    case 6:
      PlanRenewalOrderFragment planRenewalOrderFragment = (PlanRenewalOrderFragment) this.fragment;
      TileStateModel tileStateModel = (TileStateModel) data;
      int i5 = PlanRenewalOrderFragment.DEFAULT_FLAG;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planRenewalOrderFragment, "this$0");
      PlanPriceAdapter planPriceAdapter = planRenewalOrderFragment.footerAdapter;
      // Without a footer adapter the state is dropped. Otherwise the summary is stored on the
      // adapter and notifyDataSetChanged redraws every row, because the summary is not tied to a
      // single position.
      if (planPriceAdapter != null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tileStateModel, "it");
        planPriceAdapter.planSummary = tileStateModel;
        planPriceAdapter.notifyDataSetChanged();
        return;
      }
      return;
    case 7:
      IntlProfileFragment intlProfileFragment = (IntlProfileFragment) this.fragment;
      Integer screenId = (Integer) data;
      int i6 = IntlProfileFragment.DEFAULT_CODE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlProfileFragment, "this$0");
      // A null code does nothing at all: no tracking and no navigation.
      if (screenId != null) {
        int code = screenId.intValue();
        // Codes 1007, 2009, 3001 and 2004 to 2006 each fire their own tracking call. Any other
        // code, such as 2043, is tracked by none of them but still goes on to navigation below.
        if (code == 1007) {
          intlProfileFragment.getInstrumentation().trackSelection1007();
        } else if (code == 2009) {
          intlProfileFragment.getInstrumentation().trackSelection2009();
        } else if (code == 3001) {
          intlProfileFragment.getInstrumentation().trackSelection3001();
        } else {
          switch (code) {
            case 2004:
              intlProfileFragment.getInstrumentation().trackSelection2004();
              break;
            case 2005:
              intlProfileFragment.getInstrumentation().trackSelection2005();
              break;
            case 2006:
              intlProfileFragment.getInstrumentation().trackSelection2006();
              break;
          }
        }
        // The bundle gets titleText under profile_image_url and messageText under
        // profile_nickname. Each key is added only when its LiveData currently holds a non-null
        // value, so either key may be missing.
        Bundle bundle = new Bundle();
        String value = intlProfileFragment.getViewModel().titleText.getValue();
        if (value != null) {
          bundle.putString("profile_image_url", value);
        }
        String value2 = intlProfileFragment.getViewModel().messageText.getValue();
        if (value2 != null) {
          bundle.putString("profile_nickname", value2);
        }
        // These codes take their arguments from the view model instead of the profile details
        if (screenId.intValue() == 2009 || screenId.intValue() == 2043 || screenId.intValue() == 2048) {
          bundle = intlProfileFragment.getViewModel().getSavedState();
          // Throws if the view model has no saved state, so these three codes need it to be set
          // before they are observed; the bundle built above is thrown away for them.
          kotlin.jvm.internal.Intrinsics.checkNotNull(bundle);
        }
        FragmentFactory screenNavigator = intlProfileFragment.activityListener;
        if (screenNavigator != null) {
          // The factory gets the code, false and the bundle. If it returns a fragment, that
          // fragment gets this profile fragment as its target with request code 2000. A null
          // factory or a null result ends the handler quietly.
          Fragment createFragment = screenNavigator.createFragment(screenId.intValue(), false, bundle);
          if (createFragment != null) {
            createFragment.setTargetFragment(intlProfileFragment, 2000);
            return;
          }
          return;
        }
        return;
      }
      return;
    case 8:
      BaseEntertainerFragment baseEntertainerFragment = (BaseEntertainerFragment) this.fragment;
      Boolean failed = (Boolean) data;
      int i7 = BaseEntertainerFragment.initialPosition;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseEntertainerFragment, "this$0");
      // areEqual treats null and FALSE alike, so only an explicit TRUE shows the dialog; any other
      // value does nothing.
      if (kotlin.jvm.internal.Intrinsics.areEqual(failed, Boolean.TRUE)) {
        String string = baseEntertainerFragment.getString(R.string.error);
        String string2 = baseEntertainerFragment.getString(R.string.dialog_error_message_unknown);
        // The dialog is cancelable and uses the generic error title, the unknown-error message and
        // an okay button, shown in the fragment's current context.
        CustomDialog.Builder builder = new CustomDialog.Builder();
        builder.cancelable = true;
        builder.title = string;
        builder.message = string2;
        String string3 = baseEntertainerFragment.getString(R.string.okay);
        builder.positiveText = string3;
        builder.show(baseEntertainerFragment.getContext());
        return;
      }
      return;
    case 9:
      SphereTopupStatusFragment sphereTopupStatusFragment = (SphereTopupStatusFragment) this.fragment;
      SphereTopupViewModel.UiState uiState = (SphereTopupViewModel.UiState) data;
      int i8 = SphereTopupStatusFragment.DEFAULT_VALUE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereTopupStatusFragment, "this$0");
      // Only Failed and Completed states act; any other state, including null, reaches the final
      // return without touching the UI.
      if (uiState instanceof SphereTopupViewModel.UiState.Failed) {
        SphereNavParent navigationParent = sphereTopupStatusFragment.navParent;
        if (navigationParent != null) {
          // Tracking is skipped when the nav parent has no card type, but the label and button
          // below are still updated. navParent itself must be set, or the branch throws before any
          // UI change.
          CardType cardType = navigationParent.getCardType();
          if (cardType != null) {
            SphereNavParent navigationParent2 = sphereTopupStatusFragment.navParent;
            if (navigationParent2 != null) {
              // Reports the failure with the view model's amount and a fixed currency string.
              navigationParent2.getTopupTracker().trackTopupFailure(cardType, sphereTopupStatusFragment.getViewModel().getAmount(), "SGD");
            } else {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navParent");
              throw null;
            }
          }
          PaymentMethodBinding paymentMethodBinding = sphereTopupStatusFragment.binding;
          if (paymentMethodBinding != null) {
            TextView textView = paymentMethodBinding.value;
            String value3 = sphereTopupStatusFragment.getViewModel().getErrorMessage().getValue();
            // Falls back to the generic failure label when the view model holds no error message.
            if (value3 == null) {
              value3 = sphereTopupStatusFragment.getString(R.string.sphere_topup_fail_label);
            }
            textView.setText(value3);
            GeneralServiceException generalServiceException = sphereTopupStatusFragment.getViewModel().lastError;
            // Only a last error with code 500201 gets the FragmentActionClickListener with 13.
            // Every other failure, including one with no stored error, gets the
            // MovieFragmentClickListener with 12; each listener is given the fragment and its own
            // integer.
            if (generalServiceException == null || generalServiceException.getErrorCode() != 500201) {
              PaymentMethodBinding paymentMethodBinding2 = sphereTopupStatusFragment.binding;
              if (paymentMethodBinding2 != null) {
                paymentMethodBinding2.button.setOnClickListener(new MovieFragmentClickListener(sphereTopupStatusFragment, 12));
              } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
            } else {
              PaymentMethodBinding paymentMethodBinding3 = sphereTopupStatusFragment.binding;
              if (paymentMethodBinding3 != null) {
                paymentMethodBinding3.button.setOnClickListener(new FragmentActionClickListener(sphereTopupStatusFragment, 13));
              } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
            }
          } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        } else {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navParent");
          throw null;
        }
      } else if (uiState instanceof SphereTopupViewModel.UiState.Completed) {
        SphereNavParent navigationParent3 = sphereTopupStatusFragment.navParent;
        if (navigationParent3 != null) {
          CardType cardType2 = navigationParent3.getCardType();
          if (cardType2 != null) {
            SphereNavParent navigationParent4 = sphereTopupStatusFragment.navParent;
            if (navigationParent4 != null) {
              // Mirrors the failure branch: success is tracked only when a card type exists, with
              // the same amount and currency string.
              navigationParent4.getTopupTracker().trackTopupSuccess(cardType2, sphereTopupStatusFragment.getViewModel().getAmount(), "SGD");
            } else {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navParent");
              throw null;
            }
          }
          PaymentMethodBinding paymentMethodBinding4 = sphereTopupStatusFragment.binding;
          if (paymentMethodBinding4 != null) {
            paymentMethodBinding4.value.setText(sphereTopupStatusFragment.getString(R.string.sphere_topup_success_label));
            PaymentMethodBinding paymentMethodBinding5 = sphereTopupStatusFragment.binding;
            if (paymentMethodBinding5 != null) {
              // On success the button is wired to a ClickDispatcher given the fragment and 11,
              // replacing any listener set by an earlier failure.
              paymentMethodBinding5.button.setOnClickListener(new ClickDispatcher(sphereTopupStatusFragment, 11));
            } else {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
          } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        } else {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navParent");
          throw null;
        }
      }
      return;
    case 10:
      SpherePinResetFragment spherePinResetFragment = (SpherePinResetFragment) this.fragment;
      SphereTransferViewModel.State state = (SphereTransferViewModel.State) data;
      int i9 = SpherePinResetFragment.DEFAULT_VALUE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spherePinResetFragment, "this$0");
      // Each recognised state replaces whatever sits in flContainer of the child manager. No
      // transaction is added to the back stack, so Back does not return to the previous child.
      if (state instanceof SphereTransferViewModel.State.Reset) {
        FragmentManager childFragmentManager = spherePinResetFragment.getChildFragmentManager();
        FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
        PinResetLockFragment pinResetLockFragment = new PinResetLockFragment();
        pinResetLockFragment.setArguments(null);
        // This tag is shared with the Locked branch, which adds a different class, so a lookup by
        // this tag finds whichever of the two was added last.
        backStackRecord.replace(R.id.flContainer, pinResetLockFragment, "PinResetLockFrag");
        // commit is asynchronous, and it throws IllegalStateException if called after the
        // fragment's state has been saved.
        backStackRecord.commit();
        return;
      } else if (state instanceof SphereTransferViewModel.State.LinkSent) {
        FragmentManager childFragmentManager2 = spherePinResetFragment.getChildFragmentManager();
        FragmentTransaction backStackRecord2 = childFragmentManager2.beginTransaction();
        SpherePinResetLinkSentFragment spherePinResetLinkSentFragment = new SpherePinResetLinkSentFragment();
        spherePinResetLinkSentFragment.setArguments(null);
        backStackRecord2.replace(R.id.flContainer, spherePinResetLinkSentFragment, "PinResetLinkSentFrag");
        backStackRecord2.commit();
        return;
      } else if (state instanceof SphereTransferViewModel.State.Locked) {
        FragmentManager childFragmentManager3 = spherePinResetFragment.getChildFragmentManager();
        FragmentTransaction backStackRecord3 = childFragmentManager3.beginTransaction();
        SpherePinResetLockFragment spherePinResetLockFragment = new SpherePinResetLockFragment();
        spherePinResetLockFragment.setArguments(null);
        backStackRecord3.replace(R.id.flContainer, spherePinResetLockFragment, "PinResetLockFrag");
        backStackRecord3.commit();
        return;
      } else {
        // Any other state, or null, leaves the child container as it is.
        return;
      }
    default:
      VouchersFragment vouchersFragment = (VouchersFragment) this.fragment;
      VoucherListItemDto voucherListItemDto = (VoucherListItemDto) data;
      int i10 = VouchersFragment.defaultValue;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vouchersFragment, "this$0");
      // A null item is ignored. isBlank is also true for an id made only of whitespace, such as
      // three spaces, which takes the error path below.
      if (voucherListItemDto != null) {
        if (!kotlin.text.StringsKt.isBlank(voucherListItemDto.getId())) {
          Bundle bundle2 = new Bundle();
          bundle2.putString("promo_id", voucherListItemDto.getId());
          FragmentFactory screenNavigator2 = vouchersFragment.activityListener;
          if (screenNavigator2 != null) {
            // Request code 19001 carries the id under promo_id. The returned fragment is not kept,
            // and a missing factory just skips navigation.
            screenNavigator2.createFragment(19001, false, bundle2);
          }
          VoucherActions voucherActions = (VoucherActions) vouchersFragment.getLazyService();
          // The voucher click is reported even when no factory was set and nothing was opened.
          voucherActions.onClickVoucher();
          return;
        }
        // A blank id shows errorTitle with unknownErrorMessage. If either field is unset the
        // branch throws, and the exception names the property as localErrorTitle or
        // localErrorDesc.
        String errorTitle = vouchersFragment.errorTitle;
        if (errorTitle != null) {
          String errorMessage = vouchersFragment.unknownErrorMessage;
          if (errorMessage != null) {
            vouchersFragment.showError(errorTitle, errorMessage);
            return;
          } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("localErrorDesc");
            throw null;
          }
        } else {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("localErrorTitle");
          throw null;
        }
      } else {
        return;
      }
  }
}
}
