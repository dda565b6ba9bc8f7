/*
 * Routes many unrelated Rx callbacks through one class. The constructor stores a target object and
 * an integer id, and each accept or apply call switches on that id to cast the target and the
 * emitted value to the types that branch expects. The same id means different things in the two
 * methods: id 0 as a Consumer updates event-booking promo state, while id 0 as a Function marks
 * notifications read. A target or value of the wrong type for its id fails with ClassCastException
 * at the cast.
 */
package notification;

import android.content.Context;
import android.os.Bundle;

import android.view.View;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.analytics.actions.ActionTracker;
import articles.ArticleResponse;
import checks.ResponseCheck;
import com.alsabex.api.model.common.Action;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventBookConfirmationViewModel;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.CreditCapDialogFragment;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.quiltV2.repo.WidgetCacheLoader;
import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2;
import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.TelcoShopViewModel;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import com.alsabex.selfcare.tw.R;

import app.dashboard5.FileContentsAdapter;
import app.response.handlers.ValueMapper;

import app.shop.models.BuyEntertainerResponse;

import errors.ErrorMapper;

import app.eventbooking.PromoCodeResponse;

import featureflags.FeatureFlags;

import app.feedback.TicketsViewModel;

import filter.ResponseFilter;
import com.alsabex.selfcare.ui.dialog.DialogHelper;

import app.widgets.WidgetListParser;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.roaming.BoostItem;
import app.roaming.SettingMarketingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.login.LoginViewModel;

import app.mapper.ResultMapper;
import mappers.ResponseItemMapper;
import app.mapper.MappingFunction;
import app.mapper.JsonFileMapper;
import app.mapper.ModelMapper2;

import payment.PaymentViewModel;

import app.planupgrade2.PlanUpgradeResult;

import app.plans.viewmodel.PlanSelectionViewModel;

import sphere.order.RebuyViewModel;

import roaming.RoamingSettingsFilter;
import app.telco.RoamingSettingsRepository;

import app.roaming.model.RoamingResponse;

import network.ApiResponse;

import app.sphere.order.SphereStatusViewModel;

import app.util.AppUtils;

import app.viewmodel.base.ActionViewModel;

/**
 * Shared Rx callback: the id picks which target and which handling is used.
 */
public final class RxDispatcher implements Function, Consumer {
   /**
    * Selects the branch in accept and apply. Ids with no case of their own fall to each method's
    * default branch, so accept treats any id other than 0 to 16 as the usage-logs dialog, and
    * apply treats any id other than 0 and 1 as roaming settings.
    */
   public final int id;
   /**
    * Object the chosen branch acts on. Its runtime type must match the cast in that id's branch,
    * and it stays referenced for as long as this dispatcher lives.
    */
   public final Object target;

   public RxDispatcher(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   /**
    * Consumer side: each branch casts value to what its stream emits (a response, Throwable,
    * Boolean, String or Action) and delivers it to the target.
    */
   @Override
   public void accept(Object value) {
      int id = this.id;
      Unit unit = null;
      switch(id) {
         case 0: {
            EventBookConfirmationViewModel viewModel = (EventBookConfirmationViewModel)this.target;
            PromoCodeResponse response = (PromoCodeResponse)value;
            MutableLiveData<EventBookConfirmationViewModel.ViewState> state = viewModel.state;
            // setValue is LiveData's main-thread setter, so this branch must run on the main
            // thread, unlike the postValue branches below.
            state.setValue(new EventBookConfirmationViewModel.ViewState.PromoApplied(response));
            return;
         }
         case 1:
            ((CirclesInfiniteViewModel)this.target).progressVisibility.setValue(View.VISIBLE);
            return;
         case 2:
            CreditCapDialogFragment fragment = (CreditCapDialogFragment)this.target;
            Throwable throwable = (Throwable)value;
            id = CreditCapDialogFragment.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Closes the dialog before reporting, then turns the error into a
            // GeneralServiceException that carries a title and message for display.
            fragment.dismiss();
            Intrinsics.checkNotNullExpressionValue(throwable, "it");
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            GeneralServiceException exception = ErrorMapper.map(throwable, context);
            ActionTracker listener = fragment.listener;
            Object companion;
            // With a listener, the error appears as a popup action whose single button carries a
            // quit action. Unit is set only here, so it doubles as a flag that a listener handled
            // the error.
            if(listener != null) {
               companion = Action.Data.Companion;
               String title = exception.getTitle();
               String message = exception.getMessage();
               Action quitAction = new Action("quit", null);
               Action.Button button = new Action.Button(null, quitAction);
               Action.Popup popup = new Action.Popup(button, null, null, title, message);
               Action.Data data = new Action.Data(null, null, null, popup, null, null, null, null, null, null,
                     null, null, null, null, null, null, null);
               listener.track(new Action("popup", data), null);
               unit = Unit.INSTANCE;
            }

            // If there is no listener, unit is still null, and a generic toast is shown instead of
            // the popup.
            if(unit == null) {
               context = fragment.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
               AppUtils.showToast(context, R.string.dialog_error_message_unknown);
            }
            break;
         case 3:
            ((Function1)this.target).invoke((Throwable)value);
            return;
         case 4: {
            PaymentViewModel viewModel = (PaymentViewModel)this.target;
            PlanUpgradeResult result = (PlanUpgradeResult)value;
            viewModel.postEvent(new PaymentViewModel.Event.PlanUpgraded(result));
            return;
         }
         case 5: {
            ActionViewModel viewModel = (PlanSelectionViewModel)this.target;
            Throwable error = (Throwable)value;
            viewModel.postError(error);
            return;
         }
         case 6:
            SectionsFragment sectionsFragment = (SectionsFragment)this.target;
            ArticleResponse article = (ArticleResponse)value;
            id = SectionsFragment.ZERO;
            Intrinsics.checkNotNullParameter(sectionsFragment, "this$0");
            // Nothing opens when the article is null or the fragment has no live activity.
            // Activity and fragment manager are null-checked again before use.
            if(article == null || sectionsFragment.getActivity() == null || !sectionsFragment.isActivityAlive()) {
               return;
            }

            Bundle bundle = new Bundle();
            // The article reaches ArticleHtmlFragment only through this Bundle, as a long id and a
            // Parcelable detail, so both survive the fragment being recreated.
            bundle.putLong("article_id", article.articleId);
            bundle.putParcelable("article_detail_key", article.articleDetail);
            ArticleHtmlFragment articleFragment = new ArticleHtmlFragment();
            articleFragment.setArguments(bundle);
            FragmentActivity activity = sectionsFragment.getActivity();
            if(activity == null) {
               return;
            }

            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if(supportFragmentManager == null) {
               return;
            }

            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Adds rather than replaces, so the sections list stays underneath. The back-stack
            // entry lets Back pop the article.
            transaction.add(R.id.help_root_container, articleFragment, "ArticleHtmlFragment");
            transaction.addToBackStack("ArticleHtmlFragment");
            // commitAllowingStateLoss does not throw once the activity has saved its state, but
            // the transaction may then be lost on restore.
            transaction.commitAllowingStateLoss();
            return;
         case 7: {
            TicketsViewModel viewModel = (TicketsViewModel)this.target;
            TicketsViewModel.ViewEvent event = (TicketsViewModel.ViewEvent)value;
            // Forwards the event to viewEvents subscribers first, then hides progress with
            // postValue, which may be called from any thread.
            viewModel.viewEvents.onNext(event);
            viewModel.progressVisibility.postValue(View.GONE);
            return;
         }
         case 8: {
            BaseViewModel viewModel = (SphereStatusViewModel)this.target;
            Throwable error = (Throwable)value;
            // Service errors become a StatusFailed status the screen can render. Any other
            // Throwable goes to the base view model's generic onError.
            if(error instanceof GeneralServiceException) {
               GeneralServiceException serviceException = (GeneralServiceException)error;
               ((SphereStatusViewModel)viewModel).getStatusData().postValue(new SphereStatusViewModel.SphereStatus.StatusFailed(serviceException));
            } else {
               viewModel.onError(error);
            }
            return;
         }
         case 9:
            ((LoginViewModel)this.target).submitOtp((String)value);
            return;
         case 10:
            ((EmailVerificationViewModel)this.target).loading.setValue(Boolean.TRUE);
            return;
         case 11: {
            DashboardActionHandler handler = (DashboardActionHandler)this.target;
            Boolean display = (Boolean)value;
            // Progress is hidden in every case. The switch-SIM dialog opens only when the emitted
            // Boolean is true, and a null Boolean throws on unboxing.
            handler.hideProgress();
            if(display) {
               handler.showSwitchSimDialog(null);
            }
            return;
         }
         case 12: {
            QuiltV2Fragment quiltFragment = (QuiltV2Fragment)this.target;
            Action action = (Action)value;
            id = QuiltV2Fragment.REQUEST_CODE;
            ActionTracker actionListener = quiltFragment.callback;
            // The action is dropped when no callback is attached.
            if(actionListener != null) {
               actionListener.track(action, null);
            }
            return;
         }
         case 13:
            NetworkDiagnosisFragment.showReturnToDashboardDialog((NetworkDiagnosisFragment)this.target, (Boolean)value);
            return;
         case 14: {
            TelcoShopViewModel viewModel = (TelcoShopViewModel)this.target;
            ApiResponse response = (ApiResponse)value;
            // Only the response's popup model is pushed into the popup subject.
            viewModel.getPopupSubject().onNext(response.popupModel);
            return;
         }
         case 15:
            ((EntertainerViewModel)this.target).getPaymentState().postValue((BuyEntertainerResponse)value);
            return;
         case 16: {
            BaseViewModel viewModel = (RebuyViewModel)this.target;
            Throwable error = (Throwable)value;
            viewModel.onError(error);
            return;
         }
         default:
            // Reached for every id above 16 and any negative id, showing the usage-logs
            // confirmation with the emitted Boolean.
            UsageLogsFragment.showConfirmationDialog((UsageLogsFragment)this.target, (Boolean)value);
      }
   }

   /**
    * Function side: here the id picks one of three transformations, returning a Completable, a
    * String or an Observable.
    */
   @Override
   public Object apply(Object value) {
      switch(this.id) {
         case 0: {
            NotificationPagingFactory factory = (NotificationPagingFactory)this.target;
            Integer rowsAffected = (Integer)value;
            String message = "Marking notifs in db as read, rows affected: " + rowsAffected.intValue();
            Object[] args = new Object[0];
            timber.log.Timber.Tree logger = timber.log.Timber.asTree();
            logger.d(message, args);
            Completable completable;
            // Only calls the server when the database update changed rows. For example, 3 rows
            // issues markAllRead, while 0 rows returns the empty Completable, which completes at
            // once with no network call.
            if(rowsAffected.intValue() > 0) {
               logger.d("Calling API to mark notifs as read");
               completable = factory.getPageSource().getService().markAllRead();
            } else {
               completable = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
            }
            return completable;
         }
         case 1: {
            WidgetCacheLoader loader = (WidgetCacheLoader)this.target;
            QuiltResponseV2 response = (QuiltResponseV2)value;
            // A response with errors throws. Inside an Rx map, that ends the stream with this
            // exception instead of producing JSON to save.
            if(response.getErrors() != null) {
               throw new IllegalStateException("Will not save responses with errors!");
            }
            Gson gson = loader.gson;
            // Returns the response as a JSON String from the loader's Gson, going through
            // GsonInstrumentation when it is a Gson instance.
            return !(gson instanceof Gson) ? gson.toJson(response) : GsonInstrumentation.toJson(gson, response);
         }
         default: {
            RoamingSettingsRepository repository = (RoamingSettingsRepository)this.target;
            RoamingResponse response = (RoamingResponse)value;
            // Each branch re-wraps the same response with Observable.just and emits its mapped row
            // only if its filter accepts that response. A response can therefore yield none, some
            // or all of these rows.
            Observable roamingItems = Observable.just(response).filter(ResponseFilter.addonFilter)
                  .map(new ResultMapper(repository, 6));
            Observable conditionalRoamingItems = Observable.just(response).filter(ValueMapper.INSTANCE_1)
                  .map(ModelMapper2.roamingStatus);
            Observable merged = roamingItems.mergeWith(conditionalRoamingItems);
            Observable responseItems = Observable.just(response).filter(FileContentsAdapter.PREDICATE)
                  .map(MappingFunction.roamingCapMapper);
            merged = merged.mergeWith(responseItems);
            Observable checkedItems = Observable.just(response).filter(ResponseCheck.INSTANCE)
                  .map(ResponseItemMapper.INSTANCE);
            merged = merged.mergeWith(checkedItems);
            Observable sectionItems = Observable.just(response).filter(ResponseFilter.responseFilter)
                  .map(JsonFileMapper.CASE_5);
            merged = merged.mergeWith(sectionItems);
            Observable settingsItems = Observable.just(response).filter(RoamingSettingsFilter.INSTANCE)
                  .map(new WidgetListParser(repository, 1));
            merged = merged.mergeWith(settingsItems);
            // The switch row is only shown when the feature is on and the user is not restricted
            Observable switchItem;
            if(FeatureFlags.Provider.INSTANCE.get().hasAutoBoostItem() && !DialogHelper.isRestricted()) {
               // The boost row captures the checkbox state at the moment apply runs. Later changes
               // to it are not reflected in this emission.
               switchItem = Observable.just(new BoostItem(repository.emailStore.autoboostLimit.isChecked()));
            } else {
               switchItem = Observable.empty();
            }
            // Appends a fixed marketing row, rows mapped from the response, the repository's
            // security-setting, status and reset observables, a reset row built now, and
            // clearRoaming. The merged Observable completes only after every source completes, and
            // an error from any source ends it.
            return merged.mergeWith(switchItem).mergeWith(Observable.just(new SettingMarketingItem(3023)))
                  .mergeWith(repository.mapRoamingResponse(response)).mergeWith(repository.observeSecuritySetting())
                  .mergeWith(repository.observeStatus()).mergeWith(Observable.just(repository.createRoamingResetItem()))
                  .mergeWith(repository.observeResetItem()).mergeWith(repository.clearRoaming());
         }
      }
   }
}
