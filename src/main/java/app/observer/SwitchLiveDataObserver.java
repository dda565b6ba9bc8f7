/*
 * Acts as one LiveData Observer whose behaviour is chosen by an integer tag given at construction,
 * so a single class reacts to the data streams of many screens. Each onChanged call casts the
 * stored target back to the screen type that the tag stands for. It also casts the emitted value
 * to the type that screen expects, then updates views, adapters or view models on it. Tags 0
 * through 14 have their own branches, and every other tag falls through to a PIN screen label
 * update. A tag paired with the wrong target or value type fails with ClassCastException when a
 * value is delivered. Nothing is kept between calls beyond the target and the tag.
 */
package app.observer;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.discover.movies.MoviesSearchFragment;
import com.alsabex.selfcare.discover.movies.search.SearchScreenState;
import com.alsabex.selfcare.discover.polls.model.Poll;
import com.alsabex.selfcare.help.ChatHelpFragment;
import com.alsabex.selfcare.noncircles.ui.velrivel.view.PollProgressHeader;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SoltaviaAllEventsFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.bonus.pollgame.PollType;
import com.alsabex.selfcare.v2._5g.view._5gDashboardFragment;
import com.alsabex.selfcare.v2.bonus.view.BonusFragmentV2;
import com.alsabex.selfcare.v2.bonus.view.BonusViewModel;
import com.alsabex.selfcare.v2.ecosystem.pg.view.PGView;
import com.alsabex.selfcare.v2.ecosystem.pg.view.adapters.PollGameRecyclerViewAdapter;
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanDetailsFragment;
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import com.alsabex.selfcare.v2.sphere.service.model.Dashboard;
import com.alsabex.selfcare.v2.sphere.service.model.Transaction;
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.SphereManageAccountFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.NetworkState;
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.SphereTransactionsFragment;
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import accountitems.AccountConstants;
import accountitems.BiometricItem;
import accountitems.CardHeader;
import accountitems.HeaderItem;
import accountitems.OptionItem;
import app.sphere.ui.AccountOptionsAdapter;
import app.sphere.ui.SphereLockCardViewModel;
import app.analytics.actions.ActionTracker;
import app.ui.dashboard.DashboardViewModel;
import app.databinding.ChatHelpBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.SpeedTestViewBinding;
import functions.LiveDataFunctions;
import app.mapper.ResultHandler;
import app.sphere.PagedResponse;
import soltavia.SoltaviaEventsAdapter;
import transactiondata.TransactionDataSourceFactory;
import app.sphere.repository.TransactionRepository;
import app.transaction.TransactionViewModel;
import transformers.PromoterComposer;
import widget.ProgressRunnable;

public final class SwitchLiveDataObserver implements Observer {
    /**
     * Fixed at construction. onChanged has a branch for each value from 0 to 14, and any other
     * value goes to the default branch.
     */
    public final int kind; // 0=MoviesSearch, 1=ChatHelp, 2=SoltaviaEvents

    /**
     * Held as Object and cast inside each branch. The observer keeps a strong reference to it for
     * as long as the LiveData holds the observer.
     */
    public final Object target;

    public SwitchLiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                MoviesSearchFragment moviesSearchFragment = (MoviesSearchFragment) this.target;
                Throwable t = (Throwable) value;
                int VIEWS_PER_PAGE = MoviesSearchFragment.DEFAULT_INDEX;
                // Any emission on this stream moves the search screen to its ERROR state, whatever
                // Throwable it carries.
                moviesSearchFragment.updateScreenState(SearchScreenState.ERROR);
                break;
            }
            case 1: {
                ChatHelpFragment chatHelpFragment = (ChatHelpFragment) this.target;
                String errorMessage = (String) value;
                int INITIAL_STATE = ChatHelpFragment.INITIAL_STATE;
                // A null message does nothing, so no dialog appears and the progress bar keeps its
                // current visibility. A non-null message shows the error dialog with code 400 and
                // hides the spinner.
                if (errorMessage != null) {
                    chatHelpFragment.showErrorDialog(400, null);
                    ChatHelpBinding chatHelpBinding = chatHelpFragment.binding;
                    chatHelpBinding.progressBar.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                SoltaviaAllEventsFragment soltaviaAllEventsFragment = (SoltaviaAllEventsFragment) this.target;
                List list = (List) value;
                int DEFAULT_CODE = SoltaviaAllEventsFragment.DEFAULT_CODE;
                SoltaviaEventsAdapter soltaviaEventsAdapter = soltaviaAllEventsFragment.getAdapter();
                // The emitted list replaces the adapter items wholesale. notifyDataSetChanged then
                // redraws every row, because no per-item diff is computed.
                soltaviaEventsAdapter.items.clear();
                soltaviaEventsAdapter.items.addAll(list);
                soltaviaEventsAdapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                // The emission must be a non-null Integer, because it is unboxed here.
                int cnt = (Integer) value;
                // The badge is looked up on every change rather than cached. A layout that lacks
                // it only logs a warning.
                View notificationBadge = ((BaseFragmentActivity) this.target).findViewById(R.id.ncl_fragment_dashboard_notification_red_dot);
                if (notificationBadge == null) {
                    timber.log.Timber.w("Warning: notification badge not found", new Object[0]);
                } else {
                    // A count above zero shows the badge. Zero or a negative
                    // count hides it with GONE.
                    notificationBadge.setVisibility((cnt > 0 ? View.VISIBLE : View.GONE));
                }
                break;
            }
            case 4: {
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                Long param = (Long) value;
                int billRefId = IntlBillFragment.DEFAULT_CODE;
                // A null id is skipped. Otherwise the id is recorded under the IntlBillFragment
                // tag.
                if (param != null) {
                    long refId = param.longValue();
                    intlBillFragment.getBillingService().record("IntlBillFragment", refId);
                }
                break;
            }
            case 5: {
                _5gDashboardFragment fragment = (_5gDashboardFragment) this.target;
                Pair pair = (Pair) value;
                int VIEWS_PER_PAGE2 = _5gDashboardFragment.DEFAULT_CODE;
                // The emitted Pair is not consulted. Each emission reloads the dashboard with
                // load(false, Idle) and then tracks a refresh action whose data fields are all
                // null.
                fragment.getViewModel().load(false, DashboardViewModel.State.Idle.INSTANCE);
                Action.Data actionData = new Action.Data(null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null);
                Action refreshAction = new Action("!refresh_dashboard", actionData);
                ActionTracker tracker = fragment.actionTracker;
                // With no tracker, the reload above still happens but nothing is tracked.
                if (tracker != null) {
                    tracker.track(refreshAction, null);
                }
                break;
            }
            case 6: {
                BonusFragmentV2 fragment2 = (BonusFragmentV2) this.target;
                BonusViewModel.UiState uiState = (BonusViewModel.UiState) value;
                int VIEWS_PER_PAGE3 = BonusFragmentV2.DEFAULT_CODE;
                // Only the Loaded state touches the list. Other states leave the current rows as
                // they are.
                if (uiState instanceof BonusViewModel.UiState.Loaded) {
                    // The items are pushed once through PromoterComposer bound to the bonus
                    // adapter. subscribe() without an error handler sends any error to RxJava's
                    // global error handler.
                    io.reactivex.Observable.just(((BonusViewModel.UiState.Loaded) uiState).getItems()).compose(new PromoterComposer(fragment2.bonusAdapter)).subscribe();
                    ViewGroup bonusListView = fragment2.bonusList;
                    // The rise-up animation is set again on each Loaded emission and scheduled, so
                    // the rows animate on the next layout pass.
                    bonusListView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(bonusListView.getContext(),
                            R.anim.layout_animation_rise_up));
                    bonusListView.scheduleLayoutAnimation();
                }
                break;
            }
            case 7: {
                PGView pGView = (PGView) this.target;
                List list2 = (List) value;
                ArrayList arrayList = new ArrayList();
                // Only polls with a non-null choice list can contribute voted choices.
                for (Object obj : list2) {
                    if (((Poll) obj).getChoices() != null) {
                        arrayList.add(obj);
                    }
                }
                // Collect every choice the user has already voted for
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Poll poll = (Poll) it.next();
                    List<Poll.PollChoice> pollOptions = poll.getChoices();
                    Iterable votedChoices;
                    if (pollOptions != null) {
                        ArrayList votedList = new ArrayList();
                        votedChoices = votedList;
                        for (Object choice : pollOptions) {
                            Poll.PollChoice.ChoiceResult result = ((Poll.PollChoice) choice).getResult();
                            // A choice counts as voted only when it has a result and getVoted
                            // equals TRUE. A null result, a null flag or FALSE leaves it out.
                            if ((result != null ? kotlin.jvm.internal.Intrinsics.areEqual(result.getVoted(), Boolean.TRUE) : false)) {
                                votedList.add(choice);
                            }
                        }
                    } else {
                        votedChoices = EmptyList.INSTANCE;
                    }
                    kotlin.collections.CollectionsKt.addAll(arrayList2, votedChoices);
                }
                // This counts voted choices, not polls. For example, two polls with one voted
                // choice each plus a poll with two voted choices give 4.
                long l = (long) arrayList2.size();
                timber.log.Timber.d("Voted count: %d", new Object[]{l});
                // The scroll check at the end of this branch reads this same preference key back.
                pGView.getPollRepository().putLong("polling_game_vote_count", l);
                PollGameRecyclerViewAdapter pollGameRecyclerViewAdapter = pGView.adapter;
                pollGameRecyclerViewAdapter.items.clear();
                List list3 = pollGameRecyclerViewAdapter.items;
                ArrayList arrayList4 = new ArrayList();
                // The adapter is refilled from the full emitted list, not the filtered one. Only
                // UNSUPPORTED polls are dropped, and a poll with no meta has a null type, so it is
                // kept.
                for (Object item : list2) {
                    Poll.PollMeta pollMeta = ((Poll) item).getMeta();
                    if ((pollMeta != null ? pollMeta.getType() : null) != PollType.UNSUPPORTED) {
                        arrayList4.add(item);
                    }
                }
                list3.addAll(arrayList4);
                pollGameRecyclerViewAdapter.notifyDataSetChanged();
                PollProgressHeader pollProgressHeader = pGView.ppvHeader;
                // Only grid and hype polls count towards the progress header
                ArrayList arrayList5 = new ArrayList();
                for (Object item2 : list2) {
                    Poll poll4 = (Poll) item2;
                    PollType type = PollType.GRID;
                    Poll.PollMeta pollMeta2 = poll4.getMeta();
                    boolean counted;
                    // A missing meta gives a null type, which matches neither GRID nor HYPE, so
                    // such a poll is not counted.
                    if (type != (pollMeta2 != null ? pollMeta2.getType() : null)) {
                        PollType type2 = PollType.HYPE;
                        Poll.PollMeta pollMeta3 = poll4.getMeta();
                        counted = type2 == (pollMeta3 != null ? pollMeta3.getType() : null);
                    } else {
                        counted = true;
                    }
                    if (counted) {
                        arrayList5.add(item2);
                    }
                }
                ArrayList arrayList6 = new ArrayList();
                for (Object item3 : arrayList5) {
                    if (((Poll) item3).getChoices() != null) {
                        arrayList6.add(item3);
                    }
                }
                ArrayList arrayList7 = new ArrayList();
                Iterator it4 = arrayList6.iterator();
                while (it4.hasNext()) {
                    Poll poll5 = (Poll) it4.next();
                    List<Poll.PollChoice> pollOptions1 = poll5.getChoices();
                    Iterable votedChoices1;
                    if (pollOptions1 != null) {
                        ArrayList votedList1 = new ArrayList();
                        votedChoices1 = votedList1;
                        for (Object choice : pollOptions1) {
                            Poll.PollChoice.ChoiceResult result2 = ((Poll.PollChoice) choice).getResult();
                            if ((result2 != null ? kotlin.jvm.internal.Intrinsics.areEqual(result2.getVoted(), Boolean.TRUE) : false)) {
                                votedList1.add(choice);
                            }
                        }
                    } else {
                        votedChoices1 = EmptyList.INSTANCE;
                    }
                    kotlin.collections.CollectionsKt.addAll(arrayList7, votedChoices1);
                }
                // total becomes the number of voted choices across GRID and HYPE polls, while
                // progress becomes the number of those polls. For example, 3 grid polls with 2
                // voted choices between them give total 2 and progress 3.
                pollProgressHeader.total = arrayList7.size();
                // The progress view update is posted only when the poll count changed, so repeated
                // emissions of the same list do not restart it. updateProgress still runs every
                // time.
                if (pollProgressHeader.progress != arrayList5.size()) {
                    pollProgressHeader.progress = arrayList5.size();
                    View view = pollProgressHeader.getProgressView();
                    int size = arrayList5.size();
                    // post places the update on the view's UI-thread queue, so it runs after the
                    // layout work that is already pending.
                    view.post(new ProgressRunnable(view, size, 0));
                }
                pollProgressHeader.updateProgress();
                PollGameRecyclerViewAdapter adapter2 = pGView.adapter;
                // Position of the first poll that has not been voted on, or -1
                Iterator<Poll> pollIterator = adapter2.items.iterator();
                // The walk is over the adapter's filtered items rather than the emitted list, so
                // the index matches the rows on screen. For example, items that are voted, voted,
                // then unvoted stop the loop at position 2.
                int position = 0;
                while (true) {
                    if (!pollIterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    Poll poll6 = pollIterator.next();
                    // Only the first choice's result is checked, and a poll with null or empty
                    // choices is passed over.
                    if (poll6.getChoices() != null && !poll6.getChoices().isEmpty()
                            && ((Poll.PollChoice) poll6.getChoices().get(0)).getResult() == null) {
                        break;
                    }
                    position++;
                }
                // Scrolling is skipped only when every poll is voted or has null or empty choices, the
                // onboarding flag is still true (the default when it is missing), and the stored
                // vote count is 0.
                if (position != -1 || !pGView.getPollRepository().getPreferences().getBoolean("is_onboarding_polling_game_visible", true)
                        || pGView.getPollRepository().getPreferences().getLong("polling_game_vote_count", 0L) != 0L) {
                    // position can be -1 here, when no poll qualifies but the onboarding flag is
                    // false or a non-zero vote count is stored. The delay is 0.
                    pGView.scrollToPositionDelayed(position, 0L);
                }
                break;
            }
            case 8: {
                FamilyPlanDetailsFragment familyPlanDetailsFragment = (FamilyPlanDetailsFragment) this.target;
                Pair pair2 = (Pair) value;
                int DEFAULT_FLAG = FamilyPlanDetailsFragment.DEFAULT_FLAG;
                // The Pair is not read. Each emission simply refetches the members.
                familyPlanDetailsFragment.fetchMembers();
                break;
            }
            case 9: {
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                Integer visibility = (Integer) value;
                ContactUsFragment.Companion companion = ContactUsFragment.Companion;
                if (visibility != null) {
                    int visibilityValue = visibility.intValue();
                    ProgressBar progressBar = contactUsFragment.progressBar;
                    // The emitted Integer goes straight to setVisibility, so it must be
                    // View.VISIBLE, INVISIBLE or GONE. A null value leaves the bar unchanged.
                    progressBar.setVisibility(visibilityValue);
                }
                break;
            }
            case 10: {
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
                String resultText = (String) value;
                int DEFAULT_STATE = NetworkDiagnosisFragment.DEFAULT_STATE;
                SpeedTestViewBinding speedTestViewBinding = networkDiagnosisFragment.speedTestViewBinding;
                // The text is shown as emitted, and a null string empties the result field.
                speedTestViewBinding.resultText.setText(resultText);
                break;
            }
            case 11: {
                ReportDiagnosisFragment reportDiagnosisFragment = (ReportDiagnosisFragment) this.target;
                String resultText = (String) value;
                int VIEWS_PER_PAGE4 = ReportDiagnosisFragment.DEFAULT_STATE;
                SpeedTestViewBinding fbinding = reportDiagnosisFragment.speedTestViewBinding;
                // This is the same handling as the network diagnosis branch, applied to the report
                // screen's binding.
                fbinding.resultText.setText(resultText);
                break;
            }
            case 12: {
                SphereManageAccountFragment sphereManageAccountFragment = (SphereManageAccountFragment) this.target;
                Card card = (Card) value;
                int DEFAULT_CODE2 = SphereManageAccountFragment.DEFAULT_CODE;
                // The option list is rebuilt from scratch on each card emission. A null card
                // throws at getType below, so the stream must emit non-null cards.
                AccountOptionsAdapter accountOptionsAdapter = sphereManageAccountFragment.adapter;
                ArrayList arrayList9 = new ArrayList();
                CardHeader item1 = new CardHeader(card);
                arrayList9.add(item1);
                AccountConstants item22 = new AccountConstants(card);
                arrayList9.add(item22);
                // Only physical cards get a card PIN row. Its flag is true only when the card
                // status is ACTIVE.
                if (card.getType() == Card.Type.PHYSICAL) {
                    boolean cardActive = card.getStatus() == Card.Status.ACTIVE;
                    OptionItem item4 = new OptionItem(AccountOption.Option.CHANGE_CARD_PIN, cardActive);
                    arrayList9.add(item4);
                }
                int headerText = R.string.sphere_mngacct_account_header;
                HeaderItem item5 = new HeaderItem(headerText);
                arrayList9.add(item5);
                OptionItem item6 = new OptionItem(AccountOption.Option.CHANGE_ACCT_PIN, false);
                arrayList9.add(item6);
                AccountOption.Option option = AccountOption.Option.BIOMETRIC_ENABLED;
                // The biometric item is on only when the stored status equals 1. Any other stored
                // value shows it off.
                boolean biometricEnabled = accountOptionsAdapter.getSpherePreferences().getSphereBiometricStatus() == 1;
                BiometricItem item7 = new BiometricItem(option, biometricEnabled);
                arrayList9.add(item7);
                OptionItem item8 = new OptionItem(AccountOption.Option.TERMS_CONDITIONS, false);
                arrayList9.add(item8);
                accountOptionsAdapter.setOptions(arrayList9);
                accountOptionsAdapter.notifyDataSetChanged();
                SphereLockCardViewModel viewModel = sphereManageAccountFragment.getViewModel();
                // The view model's card is set after the list is built, so later actions on this
                // screen use the latest emitted card.
                viewModel.mCard = card;
                break;
            }
            case 13: {
                SphereTopupStatusFragment sphereTopupStatusFragment = (SphereTopupStatusFragment) this.target;
                Integer labelId = (Integer) value;
                int DEFAULT_SIZE2 = SphereTopupStatusFragment.DEFAULT_CODE;
                PaymentMethodBinding paymentMethodBinding = sphereTopupStatusFragment.binding;
                TextView label = paymentMethodBinding.label;
                // The value is a string resource id and is unboxed here, so a null emission
                // throws.
                label.setText(labelId.intValue());
                break;
            }
            case 14: {
                SphereTransactionsFragment sphereTransFrag = (SphereTransactionsFragment) this.target;
                Dashboard dashboard = (Dashboard) value;
                int TRANSACTION_DATE_FORMAT = SphereTransactionsFragment.DEFAULT_SIZE;
                // A null dashboard is ignored. Otherwise a new paged transaction pipeline is built
                // on every emission.
                if (dashboard != null) {
                    TransactionViewModel transactionViewModel = sphereTransFrag.getTransactionViewModel();
                    PagedResponse<Transaction> transactionsData = dashboard.getTransactionsData();
                    TransactionRepository repository = transactionViewModel.repository;
                    // The factory is seeded with the page of transactions already in the
                    // dashboard. Its sourceLiveData feeds the network state built below.
                    TransactionDataSourceFactory factory = new TransactionDataSourceFactory(repository, transactionsData);
                    androidx.lifecycle.MutableLiveData sourceLiveData = factory.sourceLiveData;
                    LiveDataFunctions networkStateFunction = LiveDataFunctions.NETWORK_STATE;
                    MediatorLiveData<NetworkState> localNetworkState = new MediatorLiveData<>();
                    // The mediator observes sourceLiveData through SwitchMapObserver with the
                    // NETWORK_STATE function. It then becomes the view model's networkState,
                    // replacing whatever LiveData was there before.
                    localNetworkState.addSource(sourceLiveData, new functions.SwitchMapObserver(networkStateFunction, localNetworkState));
                    transactionViewModel.networkState = localNetworkState;
                    // Pages hold 10 items, with a prefetch distance of 10 and an initial load hint
                    // of 10. Placeholders let the list report its full size before every item is
                    // loaded.
                    androidx.paging.PagedList.Config config = new androidx.paging.PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10).setEnablePlaceholders(true).setInitialLoadSizeHint(10).build();
                    Executor notifyExecutor = androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor();
                    io.reactivex.Scheduler notifyScheduler = io.reactivex.schedulers.Schedulers.from(notifyExecutor);
                    Executor fetchExecutor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
                    io.reactivex.Scheduler fetchScheduler = io.reactivex.schedulers.Schedulers.from(fetchExecutor);
                    // subscribeOn runs the PagedList creation on the IO executor, and observeOn
                    // delivers the result on the main-thread executor.
                    io.reactivex.Observable observable = io.reactivex.Observable.create(new transactiondata.PagedListOnSubscribe<>(null, config, factory, notifyExecutor, fetchExecutor))
                            .observeOn(notifyScheduler).subscribeOn(fetchScheduler);
                    // The subscription goes into the view model's disposables, so it lasts until
                    // that container is cleared, not until the fragment view is destroyed.
                    io.reactivex.rxkotlin.DisposableKt.plusAssign(transactionViewModel.disposables, observable.subscribe(new ResultHandler(transactionViewModel, 20)));
                    LiveData<NetworkState> currentState = sphereTransFrag.getTransactionViewModel().networkState;
                    // Observers registered with the fragment itself as owner are removed before
                    // the new observer is attached.
                    if (currentState != null && currentState.hasObservers()) {
                        LiveData<NetworkState> observedState = sphereTransFrag.getTransactionViewModel().networkState;
                        if (observedState != null) {
                            observedState.removeObservers(sphereTransFrag);
                        }
                    }
                    LiveData stateToObserve = sphereTransFrag.getTransactionViewModel().networkState;
                    if (stateToObserve != null) {
                        // The new observer is tied to the view lifecycle owner, so LiveData drops
                        // it automatically when the fragment's view is destroyed.
                        stateToObserve.observe(sphereTransFrag.getViewLifecycleOwner(), new SwitchingLiveDataObserver(sphereTransFrag, 11));
                    }
                }
                break;
            }
            default: {
                SpherePinBaseFragment spherePinBaseFragment = (SpherePinBaseFragment) this.target;
                Integer titleId = (Integer) value;
                int DEFAULT_INDEX = SpherePinBaseFragment.DEFAULT_INDEX;
                // Every tag without its own case lands here. The target must therefore be a
                // SpherePinBaseFragment, and the value a non-null string resource id.
                spherePinBaseFragment.getBinding().enterPinLabel.setText(titleId.intValue());
                break;
            }
        }
    }
}
