/*
 * Provides one androidx Observer class that serves many screens. The constructor fixes a target
 * object and a case number. Each time a value is emitted, onChanged casts both the target and the
 * value to the types that case expects, then updates that screen's views, adapters or view models.
 * Cases 0 to 12 each map to one handler, and every other number falls to the PIN screen's state
 * handler. If the caseId, the target's type and the value's type do not match, the first emission
 * fails with a ClassCastException, so each construction site must pair them correctly.
 */
package app.observer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poll.actions.ActionEvent;
import app.sphere.model.CountryItem;
import app.sphere.model.ResidentialAddress;
import app.databinding.ChatHelpBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.SpeedTestViewBinding;
import app.databinding.SphereCardOrderBinding;
import app.databinding.SwitchCompatBinding;
import app.ui.listeners2.ChatHelpFaqAdapter;
import app.sphere.ui.SphereLockCardViewModel;
import app.map.FragmentFactory;
import app.polls.ui.PollChoiceAdapter;
import app.insurance.data.UserPreferences;
import app.settings.SettingsAdapter;
import app.transaction.TransactionAdapter;
import app.util2.DashboardUtils;

import com.alsabex.selfcare.discover.movies.MovieDetailsFragment;
import com.alsabex.selfcare.discover.polls.model.Poll;
import com.alsabex.selfcare.help.ChatHelpFragment;
import com.alsabex.selfcare.help.ChatHelpViewModel;
import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType;
import com.alsabex.selfcare.noncircles.ui.velrivel.view.PollProgressHeader;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.bonus.pollgame.PollType;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment;
import com.alsabex.selfcare.v2.ecosystem.pg.view.PGView;
import com.alsabex.selfcare.v2.ecosystem.pg.view.adapters.PollGameRecyclerViewAdapter;
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import com.alsabex.selfcare.v2.sphere.service.model.User;
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.SphereManageAccountFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.NetworkState;
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.SphereTransactionsFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SwitchingLiveDataObserver implements Observer<Object> {

    /**
     * Fixed at construction. It picks the branch of onChanged, and with it the type that target
     * must have and the type every emitted value must have.
     */
    public final int caseId;
    /**
     * The screen, view or view holder that the chosen branch acts on; it is cast on every emission
     * without any prior check.
     */
    public final Object target;

    public SwitchingLiveDataObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    // caseId selects which screen's LiveData handler runs against target.
    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                // Case 0 hands the emitted Throwable to the movie details screen for display.
                MovieDetailsFragment movieDetailsFragment = (MovieDetailsFragment) this.target;
                Throwable error = (Throwable) obj;
                movieDetailsFragment.showError(error);
                return;
            case 1:
                ChatHelpFragment chatHelpFragment = (ChatHelpFragment) this.target;
                List list = (List) obj;
                kotlin.Unit unit = null;
                // A null list hides the whole FAQ container below. An empty list keeps the
                // container visible but makes the header INVISIBLE, so the header still takes
                // layout space. Each non-null emission builds a new adapter and layout manager.
                if (list != null) {
                    ChatHelpBinding chatHelpBinding = chatHelpFragment.binding;
                    chatHelpBinding.faqContainer.setVisibility(View.VISIBLE);
                    ChatHelpBinding chatHelpBinding2 = chatHelpFragment.binding;
                    chatHelpBinding2.faqHeader.setVisibility(list.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                    ChatHelpViewModel viewModel = chatHelpFragment.getViewModel();
                    FragmentActivity requireActivity = chatHelpFragment.requireActivity();
                    ChatHelpFaqAdapter chatHelpFaqAdapter = new ChatHelpFaqAdapter(viewModel, requireActivity, list);
                    ChatHelpBinding chatHelpBinding3 = chatHelpFragment.binding;
                    chatHelpBinding3.faqList.setAdapter(chatHelpFaqAdapter);
                    ChatHelpBinding chatHelpBinding4 = chatHelpFragment.binding;
                    RecyclerView recyclerView = chatHelpBinding4.faqList;
                    Context context = chatHelpFragment.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    unit = kotlin.Unit.INSTANCE;
                }
                // unit stays null only when the emitted list was null, and then the container
                // becomes GONE.
                if (unit == null) {
                    ChatHelpBinding chatHelpBinding5 = chatHelpFragment.binding;
                    chatHelpBinding5.faqContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                Boolean bool = (Boolean) obj;
                // Only an emitted true acts; null or false leaves the screen unchanged. The
                // billing service state is reset before the factory lookup, so it is reset even
                // when no factory is set.
                if (bool != null && bool.booleanValue()) {
                    intlBillFragment.getBillingService().resetState();
                    FragmentFactory fragmentFactory = intlBillFragment.fragmentFactory;
                    if (fragmentFactory != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_nickname", false);
                        // The fragment is built with id 2006 and a bundle that turns off the
                        // nickname. This branch only links it back to this screen with request
                        // code 2000.
                        Fragment createFragment = fragmentFactory.createFragment(2006, false, bundle);
                        if (createFragment != null) {
                            createFragment.setTargetFragment(intlBillFragment, 2000);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                MVVMBaseFragment mVVMBaseFragment = (MVVMBaseFragment) this.target;
                Boolean visible = (Boolean) obj;
                // The value must be non-null, because it is unboxed directly.
                mVVMBaseFragment.setUserVisibleHint(visible.booleanValue());
                return;
            case 4:
                PGView pGView = (PGView) this.target;
                Pair pair = (Pair) obj;
                // The emitted pair carries the vote, which supplies the poll position, and the
                // poll as it stands after voting.
                PollChoiceAdapter.Vote vote = (PollChoiceAdapter.Vote) pair.component1();
                Poll poll = (Poll) pair.component2();
                PollGameRecyclerViewAdapter pollGameRecyclerViewAdapter = pGView.adapter;
                // Linear search by equals for the adapter's stored copy of the poll. updatedIndex
                // ends at its position, or at -1 when nothing matches; for example, items [A, B,
                // C] with the poll equal to B give 1.
                Iterator<Poll> pollIterator = pollGameRecyclerViewAdapter.items.iterator();
                int updatedIndex = 0;
                while (true) {
                    if (!pollIterator.hasNext()) {
                        updatedIndex = -1;
                        break;
                    } else if (Objects.equals(pollIterator.next(), poll)) {
                        break;
                    } else {
                        updatedIndex++;
                    }
                }
                boolean pollUpdated = false;
                if (updatedIndex > -1) {
                    // On a match, the adapter records the changed position, swaps in the new poll,
                    // redraws only that row and dispatches a POLL_SHARE_RATING event through its
                    // action callback.
                    pollGameRecyclerViewAdapter.updatedPosition = updatedIndex;
                    pollGameRecyclerViewAdapter.items.set(updatedIndex, poll);
                    pollGameRecyclerViewAdapter.notifyItemChanged(updatedIndex);
                    pollGameRecyclerViewAdapter.actionCallback.dispatchEvent(new ActionEvent(ActionType.POLL_SHARE_RATING, null));
                    pollUpdated = true;
                }
                // The header progress and the stored vote counter move only when the poll was
                // found in the list.
                if (pollUpdated) {
                    PollProgressHeader pollProgressHeader = pGView.ppvHeader;
                    int current = pollProgressHeader.total;
                    int max = pollProgressHeader.progress;
                    // The voted count (the header's total, as the polls' observer sets it) is
                    // capped at the poll count (its progress). At 5 of 5 it stays 5, though
                    // updateProgress is still called.
                    if (current < max) {
                        pollProgressHeader.total = current + 1;
                    }
                    pollProgressHeader.updateProgress();
                    UserPreferences pollRepository = pGView.getPollRepository();
                    // Reads the stored count, defaulting to 0, and writes it back plus one; for
                    // example, 4 becomes 5.
                    pollRepository.putLong("polling_game_vote_count", pollRepository.getPreferences().getLong("polling_game_vote_count", 0L) + 1);
                }
                // The scroll target starts at the voted poll's position. The loop then moves it to
                // the first later poll whose first choice has no result, or whose type is
                // MARKETING. For example, with position 2, item 3 answered and item 4 unanswered,
                // the target becomes 4; if no later poll qualifies, it stays at 2.
                int scrollPosition = vote.getPollPosition();
                PollGameRecyclerViewAdapter pollGameRecyclerViewAdapter2 = pGView.adapter;
                int index = 0;
                for (Object item : pollGameRecyclerViewAdapter2.items) {
                    int nextIndex = index + 1;
                    // A negative index can only come from int overflow past Integer.MAX_VALUE
                    // items. That case goes to DashboardUtils.throwIndexOverflow and never
                    // continues the loop.
                    if (index < 0) {
                        DashboardUtils.throwIndexOverflow();
                        throw null;
                    }
                    Poll nextPoll = (Poll) item;
                    if (index > scrollPosition) {
                        List<Poll.PollChoice> choices = nextPoll.getChoices();
                        Poll.PollChoice firstChoice;
                        // A missing choice list, an empty list or a null first choice all count as
                        // no result, which stops the scan at this poll.
                        Poll.PollChoice.ChoiceResult result = (choices == null || (firstChoice = CollectionsKt.firstOrNull(choices)) == null) ? null : firstChoice.getResult();
                        if (result == null) {
                            scrollPosition = index;
                            break;
                        }
                        Poll.PollMeta meta = nextPoll.getMeta();
                        // A null meta or a null type never equals MARKETING, so such polls can
                        // stop the scan only through the result check above.
                        if ((meta != null ? meta.getType() : null) == PollType.MARKETING) {
                            scrollPosition = index;
                            break;
                        }
                    }
                    index = nextIndex;
                }
                // The scroll runs after a 1500 ms delay, whether or not the poll was found in the
                // adapter.
                pGView.scrollToPositionDelayed(scrollPosition, 1500L);
                return;
            case 5:
                // Case 5 delegates to a static handler on ContactUsFragment, passing the fragment
                // and a Boolean that may be null.
                ContactUsFragment.onErrorChanged((ContactUsFragment) this.target, (Boolean) obj);
                return;
            case 6:
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
                // Cases 6 and 7 do the same thing for two diagnosis screens: the emitted text
                // replaces the speed test result label.
                String str = (String) obj;
                SpeedTestViewBinding speedTestViewBinding = networkDiagnosisFragment.speedTestViewBinding;
                speedTestViewBinding.resultText.setText(str);
                return;
            case 7:
                ReportDiagnosisFragment reportDiagnosisFragment = (ReportDiagnosisFragment) this.target;
                String resultText = (String) obj;
                SpeedTestViewBinding speedTestViewBinding2 = reportDiagnosisFragment.speedTestViewBinding;
                speedTestViewBinding2.resultText.setText(resultText);
                return;
            case 8:
                SettingsAdapter.BoostViewHolder boostViewHolder = (SettingsAdapter.BoostViewHolder) this.target;
                Boolean checked = (Boolean) obj;
                // The view holder's binding is cast to SwitchCompatBinding, so this case fits only
                // holders bound to that layout. The value must also be non-null so it can be
                // unboxed.
                SwitchCompat switchCompat = ((SwitchCompatBinding) boostViewHolder.binding).switchView;
                switchCompat.setChecked(checked.booleanValue());
                return;
            case 9:
                SphereManageAccountFragment sphereManageAccountFragment = (SphereManageAccountFragment) this.target;
                SphereLockCardViewModel.LockCardState lockCardState = (SphereLockCardViewModel.LockCardState) obj;
                SphereLockCardViewModel.LockCardState.CardLoaded cardLoaded;
                // Only the CardLoaded state acts; any other state, or null, is ignored.
                if (lockCardState instanceof SphereLockCardViewModel.LockCardState.CardLoaded) {
                    cardLoaded = (SphereLockCardViewModel.LockCardState.CardLoaded) lockCardState;
                } else {
                    cardLoaded = null;
                }
                if (cardLoaded != null) {
                    Card value = sphereManageAccountFragment.getManageAccountViewModel().getCardLiveData().getValue();
                    // The loaded card is merged into the card already held in the view model's
                    // LiveData and written back. If that LiveData holds null, it is set to null
                    // again rather than taking the loaded card.
                    sphereManageAccountFragment.getManageAccountViewModel().getCardLiveData().setValue(value != null ? value.merge(cardLoaded.getCard()) : null);
                    return;
                }
                return;
            case 10:
                SphereTopupStatusFragment sphereTopupStatusFragment = (SphereTopupStatusFragment) this.target;
                String iconUrl = (String) obj;
                PaymentMethodBinding paymentMethodBinding = sphereTopupStatusFragment.binding;
                // The emitted string is passed on as the payment method's icon.
                paymentMethodBinding.paymentMethod.setIcon(iconUrl);
                return;
            case 11:
                SphereTransactionsFragment sphereTransactionsFragment = (SphereTransactionsFragment) this.target;
                NetworkState networkState = (NetworkState) obj;
                // A null NetworkState throws a NullPointerException here, before it reaches the
                // adapter.
                Objects.requireNonNull(networkState);
                TransactionAdapter transactionAdapter = sphereTransactionsFragment._adapter;
                transactionAdapter.setNetworkState(networkState);
                return;
            case 12:
                SphereCardOrderFragmentV2 sphereCardOrderFragmentV2 = (SphereCardOrderFragmentV2) this.target;
                User user = (User) obj;
                // A null user changes nothing. Otherwise the name, id number and email fields are
                // filled; when the detail is missing, the id field gets null text.
                if (user != null) {
                    SphereCardOrderBinding sphereCardOrderBinding = sphereCardOrderFragmentV2.binding;
                    sphereCardOrderBinding.firstNameInput.setText(user.getFirstName());
                    SphereCardOrderBinding sphereCardOrderBinding2 = sphereCardOrderFragmentV2.binding;
                    sphereCardOrderBinding2.lastNameInput.setText(user.getLastName());
                    SphereCardOrderBinding sphereCardOrderBinding3 = sphereCardOrderFragmentV2.binding;
                    EditText editText = sphereCardOrderBinding3.idNumberInput;
                    User.Detail detail = user.getDetail();
                    editText.setText(detail != null ? detail.getIdNumber() : null);
                    SphereCardOrderBinding sphereCardOrderBinding4 = sphereCardOrderFragmentV2.binding;
                    sphereCardOrderBinding4.emailInput.setText(user.getEmail());
                    String nationality = user.getNationality();
                    // The nationality spinner is touched only when the nationality is non-empty
                    // and the addresses list has already loaded.
                    boolean hasNationality = nationality != null && nationality.length() > 0;
                    if (hasNationality) {
                        List value2 = sphereCardOrderFragmentV2.getViewModel().getAddressesLiveData().getValue();
                        if (value2 != null) {
                            // The entry of the list (MultiCallbackAdapter's countries) whose code is the nationality.
                            int selectedIndex = CollectionsKt.indexOfFirst(value2, item -> nationality.equals(((CountryItem) item).getCode()));
                            SphereCardOrderBinding sphereCardOrderBinding5 = sphereCardOrderFragmentV2.binding;
                            // indexOfFirst gives -1 when no entry matches, and the spinner is
                            // disabled after setSelection in either case.
                            sphereCardOrderBinding5.nationalitySpinner.setSelection(selectedIndex);
                            SphereCardOrderBinding sphereCardOrderBinding6 = sphereCardOrderFragmentV2.binding;
                            sphereCardOrderBinding6.nationalitySpinner.setEnabled(false);
                        }
                    }
                    ResidentialAddress residentialAddress = user.getAddress();
                    if (residentialAddress != null) {
                        SphereCardOrderBinding sphereCardOrderBinding7 = sphereCardOrderFragmentV2.binding;
                        sphereCardOrderBinding7.addressBlock.setAddress(residentialAddress);
                        SphereCardOrderBinding sphereCardOrderBinding8 = sphereCardOrderFragmentV2.binding;
                        // The full address goes to the address block, while the summary block gets
                        // a copy that keeps only the two address lines and sets the other five
                        // fields to null.
                        sphereCardOrderBinding8.addressSummaryBlock.setAddress(new ResidentialAddress(residentialAddress.getAddressLine1(), residentialAddress.getAddressLine2(), null, null, null, null, null));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every caseId other than 0 to 12 lands here. The Integer is unboxed, so a null
                // emission throws, and the int goes to the PIN screen's state handler.
                SpherePinBaseFragment spherePinBaseFragment = (SpherePinBaseFragment) this.target;
                Integer num = (Integer) obj;
                spherePinBaseFragment.onStateChanged(num.intValue());
                return;
        }
    }
}
