/*
 * Routes LiveData updates to one of ten screen handlers, picked by the integer `kind` given when
 * the observer is built. Each branch casts the stored `target` to the fragment or view that branch
 * expects and casts the emitted value to the type that screen's LiveData carries. It then writes
 * that value into the target's binding, adapter or fields. The branches share no state with each
 * other; each one reads and writes only its own target's members. The caller must pair each `kind`
 * with a matching target type, because a mismatch only shows up as a ClassCastException the first
 * time a value arrives.
 */
package app.observer;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.discover.movies.MovieDetailsFragment;
import com.alsabex.selfcare.discover.movies.MoviesSearchFragment;
import com.alsabex.selfcare.discover.movies.search.SearchScreenState;
import com.alsabex.selfcare.help.ChatHelpFragment;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.v2.referral.view.leaderboard.LeaderboardFragment;
import com.alsabex.selfcare.v2.shop.view.EntertainerConfirmDialogFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.SphereTransactionsFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.dashboard5.ViewUtils;
import app.databinding.ChatHelpBinding;
import app.databinding.LeaderboardBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.SphereCardOrderBinding;
import app.databinding.TransactionsBinding;
import app.ui.common.ViewExtensions;
import app.image.ImageLoader;
import app.instrumentation.Instrumentation;
import app.listeners2.MovieSearchAdapter;
import app.map.FragmentFactory;
import movies.MovieDetailsResponse;
import movies.MovieSearch;
import app.shop.models.EntertainerResponse;
import leaderboard.Leaderboard;
import leaderboard.LeadersDetails;
import leaderboard.TermsAndCondition;
import leaderboard.UserRank;
import leaderboard2.LeaderboardPageListener;
import leaderboard2.LeaderboardPagerAdapter;

/**
 * One class serves many observers: each instance is fixed to one branch for its whole life, since
 * both fields are final and are set only in the constructor.
 */
public final class LiveDataObserver implements Observer {

    /**
     * Selects the branch in onChanged. Values 0 through 8 have their own cases, and every other
     * value, including negatives, falls to the default branch, which expects a
     * SpherePinBaseFragment.
     */
    public final int kind;
    /**
     * Typed as Object so one class can hold any screen. It is cast afresh on every onChanged call,
     * so a wrong type fails at delivery time, not at construction.
     */
    public final Object target;

    /**
     * Stores both arguments without any checks; nothing is validated until the first value is
     * delivered.
     */
    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Declared above the switch but only used by case 4, where they carry the indicator width
        // in sp and the page count given to the page listener.
        int scaledWidth;
        int pageCount;
        switch (kind) {
            case 0:
                MovieDetailsFragment movieDetailsFragment = (MovieDetailsFragment) target;
                MovieDetailsResponse movieDetails = (MovieDetailsResponse) value;
                int detailsDefault = MovieDetailsFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(movieDetailsFragment, "this$0");
                List<String> list = null;
                // Walks response, payload, cast and names, stopping at the first null. For
                // example, a response whose cast is null leaves list as null, and that null is
                // then stored in the fragment.
                if (movieDetails != null) {
                    MovieDetailsResponse.MovieDetailsPayload payload = movieDetails.getPayload();
                    if (payload != null) {
                        MovieDetailsResponse.MovieDetailsPayload.MovieDetailsCast cast = payload.getCast();
                        if (cast != null) {
                            list = cast.getNames();
                            if (list != null) {
                                // toMutableList builds a new list, so the fragment holds its own
                                // editable copy rather than the response's list.
                                list = CollectionsKt.toMutableList(list);
                            }
                        }
                    }
                }
                // Assigned before loadMovieDetails runs, so anything that call reads from
                // savedCinemaIds already holds the new list.
                movieDetailsFragment.savedCinemaIds = list;
                movieDetailsFragment.loadMovieDetails();
                return;
            case 1:
                MoviesSearchFragment moviesSearchFragment = (MoviesSearchFragment) target;
                MovieSearch movieSearch = (MovieSearch) value;
                int searchDefault = MoviesSearchFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moviesSearchFragment, "this$0");
                // The value is dereferenced without a null check, so this branch needs a non-null
                // MovieSearch; a null emission throws a NullPointerException here.
                List<MovieSearch.MovieSearchItem> resultList = movieSearch.getResults();
                // An empty result list selects the ERROR state rather than an empty SHOWING state.
                if (!resultList.isEmpty()) {
                    moviesSearchFragment.updateScreenState(SearchScreenState.SHOWING);
                } else {
                    moviesSearchFragment.updateScreenState(SearchScreenState.ERROR);
                }
                MovieSearchAdapter searchResultsAdapter = moviesSearchFragment.searchResultsAdapter;
                // The adapter's list is fully replaced and the whole view is refreshed. When the
                // adapter is null this step is skipped, but the analytics below still run.
                if (searchResultsAdapter != null) {
                    searchResultsAdapter.results.clear();
                    searchResultsAdapter.results.addAll(resultList);
                    searchResultsAdapter.notifyDataSetChanged();
                }
                // LinkedHashMap keeps the keys in insertion order, so the event parameters follow
                // the order of the results.
                Map eventParams = new LinkedHashMap<>();
                Iterable<MovieSearch.MovieSearchItem> collection = resultList;
                Iterator<MovieSearch.MovieSearchItem> it = collection.iterator();
                int index = 0;
                while (it.hasNext()) {
                    MovieSearch.MovieSearchItem movieSearchInfo = it.next();
                    int nextIndex = index + 1;
                    // Guards the int counter against overflow; it can only trigger after
                    // Integer.MAX_VALUE items.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Keys pair results two by two: index 0 gives movieContentId-1-1, index 1
                    // gives movieContentId-1-2, index 2 gives movieContentId-2-1, and index 5
                    // gives movieContentId-3-2.
                    eventParams.put("movieContentId-" + ((index / 2) + 1) + "-" + ((index % 2) + 1), movieSearchInfo.getContentId());
                    index = nextIndex;
                }
                // The count is added after the per-item keys, so it is the last entry in the map.
                eventParams.put("numberOfMovieResults", Integer.valueOf(resultList.size()));
                EditText editText = moviesSearchFragment.searchEditText;
                // Logging needs the search field. If it is null, this throws an
                // UninitializedPropertyAccessException naming movieSearchET, after the screen
                // state and adapter have already been updated.
                if (editText != null) {
                    // Logs the current query text with a one-element list holding a fixed
                    // identifier string and the parameter map built above.
                    Instrumentation.logEvents(editText.getText().toString(), ViewIdentifierType.movies, null, UserAction.searchResponse, kotlin.collections.CollectionsKt.arrayListOf(new String[]{"0d8a9832-9671-11e9-bc42-526af7764f64"}), eventParams);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("movieSearchET");
                    throw null;
                }
            case 2:
                ChatHelpFragment chatHelpFragment = (ChatHelpFragment) target;
                Integer num = (Integer) value;
                int chatDefault = ChatHelpFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatHelpFragment, "this$0");
                ChatHelpBinding chatHelpBinding = chatHelpFragment.binding;
                if (chatHelpBinding != null) {
                    ProgressBar progressBar = chatHelpBinding.progressBar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "it");
                    // The emitted Integer is used directly as a View visibility constant (VISIBLE,
                    // INVISIBLE or GONE). A null value fails the check just above with a
                    // NullPointerException.
                    progressBar.setVisibility(num.intValue());
                    return;
                }
                // Reached only when the fragment's binding is null, which also leaves the progress
                // bar unchanged.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                IntlBillFragment intlBillFragment = (IntlBillFragment) target;
                Boolean shouldOpen = (Boolean) value;
                int billDefault = IntlBillFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                // Only Boolean.TRUE opens anything; both null and false fall through and do
                // nothing.
                if (shouldOpen != null && shouldOpen.booleanValue()) {
                    FragmentFactory fragmentFactory = intlBillFragment.fragmentFactory;
                    if (fragmentFactory != null) {
                        // Requests tab 30003 with false as the second argument. If fragmentFactory
                        // is null, the request is silently dropped.
                        fragmentFactory.createFragmentForTab(30003, false);
                        // Unlike the other branches this case leaves the switch with break, and
                        // since nothing follows the switch, the method returns.
                        break;
                    }
                }
                break;
            case 4:
                LeaderboardFragment leaderBoardFragment = (LeaderboardFragment) target;
                Leaderboard leaderBoard = (Leaderboard) value;
                int leaderboardDefault = LeaderboardFragment.DEFAULT_VALUE2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leaderBoardFragment, "this$0");
                // A null leaderboard returns at once and leaves every view as it was.
                if (leaderBoard != null) {
                    List<LeadersDetails> leadersDetails = leaderBoard.getLeadersDetails();
                    if (leadersDetails != null) {
                        FragmentManager childFragmentManager = leaderBoardFragment.getChildFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        // The adapter is replaced only when the details list is non-null.
                        // Otherwise dataSource keeps whatever it held before, and that value is
                        // still attached to the pager below.
                        leaderBoardFragment.dataSource = new LeaderboardPagerAdapter(childFragmentManager, leadersDetails);
                    }
                    // The binding is re-read and null-checked before each use. A null at any point
                    // throws an UninitializedPropertyAccessException naming binding, leaving the
                    // earlier steps already applied.
                    LeaderboardBinding binding = leaderBoardFragment.binding;
                    if (binding != null) {
                        // Keeps every page alive by setting the limit to the page count, or 0 when
                        // there are no details; ViewPager treats limits below 1 as 1.
                        binding.viewPager.setOffscreenPageLimit(leadersDetails != null ? leadersDetails.size() : 0);
                        LeaderboardBinding binding2 = leaderBoardFragment.binding;
                        if (binding2 != null) {
                            binding2.viewPager.setAdapter(leaderBoardFragment.dataSource);
                            LeaderboardBinding binding3 = leaderBoardFragment.binding;
                            if (binding3 != null) {
                                // Bound after setAdapter, because setupWithViewPager builds the
                                // tabs from the adapter that is attached at that moment.
                                binding3.tabLayout.setupWithViewPager(binding3.viewPager);
                                LeaderboardBinding binding4 = leaderBoardFragment.binding;
                                if (binding4 != null) {
                                    // Every emission returns the pager to its first page.
                                    binding4.viewPager.setCurrentItem(0);
                                    if (leadersDetails != null && !leadersDetails.isEmpty()) {
                                        String title = leadersDetails.get(0).getTitle();
                                        int length = title != null ? title.length() : 0;
                                        // The indicator width is 12 sp per character of the first
                                        // tab title. For example, "Weekly" has 6 characters, which
                                        // gives 72 sp; at a scaled density of 3.0 that becomes 216
                                        // px. A null title gives 0.
                                        int applyDimension = 12 * length;
                                        LeaderboardBinding binding5 = leaderBoardFragment.binding;
                                        if (binding5 != null) {
                                            ViewGroup.LayoutParams layoutParams = binding5.tabIndicator.getLayoutParams();
                                            scaledWidth = applyDimension;
                                            // getContext is not null-checked here, so the fragment
                                            // must be attached when a value arrives.
                                            Context context = leaderBoardFragment.getContext();
                                            Handler handler = ViewUtils.mainHandler;
                                            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) scaledWidth, context.getResources().getDisplayMetrics());
                                            // With no details, the indicator width is left
                                            // untouched and pageCount becomes 0 through the else
                                            // branch.
                                            pageCount = leadersDetails.size();
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        pageCount = 0;
                                    }
                                    LeaderboardBinding binding6 = leaderBoardFragment.binding;
                                    if (binding6 != null) {
                                        // The listener is built with the fragment and the page
                                        // count worked out above.
                                        binding6.viewPager.addOnPageChangeListener(new LeaderboardPageListener(leaderBoardFragment, pageCount));
                                        LeaderboardBinding binding7 = leaderBoardFragment.binding;
                                        if (binding7 != null) {
                                            TextView tvTermTitle = binding7.tvTermTitle;
                                            if (tvTermTitle != null) {
                                                UserRank userRank = leaderBoard.getUserRank();
                                                TermsAndCondition termsAndCondition;
                                                // Shows the title of the terms and conditions; a
                                                // missing rank or missing terms sets the text to
                                                // null, which clears the view.
                                                tvTermTitle.setText((userRank == null || (termsAndCondition = userRank.getTermsAndCondition()) == null) ? null : termsAndCondition.getTitle());
                                            }
                                            LeaderboardBinding binding8 = leaderBoardFragment.binding;
                                            if (binding8 != null) {
                                                TextView tvBalance = binding8.tvBalance;
                                                if (tvBalance != null) {
                                                    UserRank userRank2 = leaderBoard.getUserRank();
                                                    // Both this view and the title below are optional in
                                                    // the binding and are skipped when absent.
                                                    tvBalance.setText(userRank2 != null ? userRank2.getSubtitle() : null);
                                                }
                                                LeaderboardBinding binding9 = leaderBoardFragment.binding;
                                                if (binding9 != null) {
                                                    TextView tvTitle = binding9.tvTitle;
                                                    if (tvTitle != null) {
                                                        UserRank userRank3 = leaderBoard.getUserRank();
                                                        tvTitle.setText(userRank3 != null ? userRank3.getTitle() : null);
                                                    }
                                                    // requireContext throws an IllegalStateException if
                                                    // the fragment is detached. The banner URL is passed
                                                    // through unchanged, even when it is null.
                                                    RequestBuilder request = ImageLoader.with(leaderBoardFragment.requireContext()).load(leaderBoard.getBannerImageUrl());
                                                    LeaderboardBinding binding10 = leaderBoardFragment.binding;
                                                    if (binding10 != null) {
                                                        // The Glide request starts only here, when it is
                                                        // given the banner view as its target.
                                                        request.into(binding10.bannerImage);
                                                        return;
                                                    } else {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 5:
                // Here the target is the price TextView itself, not a fragment. A null variant
                // clears the text.
                TextView expiryValue = (TextView) target;
                EntertainerResponse.VariantsItem variantsItem = (EntertainerResponse.VariantsItem) value;
                int entertainerDefault = EntertainerConfirmDialogFragment.initialPosition;
                // No fragment or binding is involved, so this branch cannot throw for a missing
                // binding; it only needs the target to be a TextView.
                expiryValue.setText(variantsItem != null ? variantsItem.getPrice() : null);
                return;
            case 6:
                SphereTopupStatusFragment topupStatusFragment = (SphereTopupStatusFragment) target;
                String tokenValue = (String) value;
                int topupDefault = SphereTopupStatusFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topupStatusFragment, "this$0");
                PaymentMethodBinding paymentMethodBinding = topupStatusFragment.binding;
                if (paymentMethodBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The string is shown exactly as emitted; a null value clears the detail text.
                    paymentMethodBinding.detail.setText(tokenValue);
                    return;
                }
            case 7:
                SphereTransactionsFragment transactionsFragment = (SphereTransactionsFragment) target;
                androidx.paging.PagedList pagedList = (androidx.paging.PagedList) value;
                int transactionsDefault = SphereTransactionsFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transactionsFragment, "this$0");
                androidx.paging.PagedListAdapter transactionsAdapter = transactionsFragment._adapter;
                if (transactionsAdapter != null) {
                    // Hands the new paged list to the adapter's differ.
                    transactionsAdapter.submitList(pagedList);
                    // The adapter is read again after submission. On the first list the differ
                    // applies it at once, but when a list is already present the diff runs in the
                    // background, so this count can still reflect the previous list.
                    androidx.paging.PagedListAdapter currentAdapter = transactionsFragment._adapter;
                    if (currentAdapter != null) {
                        // Zero items, which includes a null submission, shows the empty view; any
                        // other count hides it.
                        if (currentAdapter.getItemCount() == 0) {
                            TransactionsBinding transactionsBinding = transactionsFragment.binding;
                            if (transactionsBinding != null) {
                                transactionsBinding.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            TransactionsBinding transactionsBinding2 = transactionsFragment.binding;
                            if (transactionsBinding2 != null) {
                                transactionsBinding2.emptyView.setVisibility(View.GONE);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        return;
                    }
                    // Both null cases of the adapter throw an UninitializedPropertyAccessException
                    // naming _adapter; the second one is reached before anything is submitted.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_adapter");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_adapter");
                throw null;
            case 8:
                SphereCardOrderFragmentV2 sphereCardOrderFragmentV2 = (SphereCardOrderFragmentV2) target;
                Boolean checked = (Boolean) value;
                SphereCardOrderFragmentV2.Companion companion = SphereCardOrderFragmentV2.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereCardOrderFragmentV2, "this$0");
                SphereCardOrderBinding sphereCardOrderBinding = sphereCardOrderFragmentV2.binding;
                if (sphereCardOrderBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    CheckBox checkBox = sphereCardOrderBinding.checkBox;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checked, "it");
                    // Copies the emitted state into the checkbox. A null value throws from the
                    // check above, and changing the state triggers any change listener attached to
                    // the checkbox.
                    checkBox.setChecked(checked.booleanValue());
                    return;
                }
            default:
                // Handles every kind not matched above, so an out-of-range kind paired with any
                // other target fails here with a ClassCastException.
                SpherePinBaseFragment spherePinBaseFragment = (SpherePinBaseFragment) target;
                Boolean visible = (Boolean) value;
                int pinDefault = SpherePinBaseFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spherePinBaseFragment, "this$0");
                // Goes through getBinding() instead of a binding field, so the null handling is
                // whatever that accessor does; the button itself is then checked for null.
                Button button = spherePinBaseFragment.getBinding().btnResetPin;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "binding.btnResetPin");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visible, "it");
                // Passes the emitted flag, already checked for null, to ViewExtensions.setVisible
                // for the reset-PIN button.
                ViewExtensions.setVisible(button, visible);
                return;
        }
    }
}
