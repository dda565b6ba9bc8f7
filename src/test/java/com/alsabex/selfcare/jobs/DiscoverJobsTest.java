package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.callbacks.LikedArticlesViewModel;
import app.click.ClickDispatcher;
import app.loyalty.ClaimRequest;
import app.loyalty.VerifyRequest;
import app.loyalty2.ActionViewModel;
import app.loyalty2.BadgesViewModel;
import app.observer.MovieDetailsViewModel;
import app.rx.mappers.ArticleRepository;
import com.alsabex.api.model.newsfeed.ArticleActionType;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.dashboard.telco.view.IntlDashBoardActivity;
import com.alsabex.selfcare.discover.dailypack.DailyPackFragment;
import com.alsabex.selfcare.discover.landing.NCLDiscoverLandingFragment;
import com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment;
import com.alsabex.selfcare.discover.search.DiscoverSearchFragment;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLCuratedEventsFragment;
import com.alsabex.selfcare.ui.contacts.ContactBroadcastFragment;
import com.alsabex.selfcare.ui.fragment.ReferralCodeEditFragment;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.v2.bonus.view.BonusViewModel;
import contacts.ContactViewable;
import java.util.concurrent.atomic.AtomicBoolean;
import leaderboard2.LeaderboardViewModel;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import referral2.ReferralApi;
import repository.ChallengeRepository;

/** Sections M (referrals, bonuses, loyalty) and N (Discover) of the jobs inventory, driven through the app's own code. */
public class DiscoverJobsTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        signIn();
    }

    /** The dashboard the app opens for the signed-in subscriber. */
    private static IntlDashBoardActivity dashboard() {
        return Robolectric.buildActivity(IntlDashBoardActivity.class).setup().get();
    }

    /** The screen the dashboard routes screen id to (with args), once its view is made. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T open(int id, Bundle args, String tag) {
        IntlDashBoardActivity a = dashboard();
        a.createFragment(id, false, args);
        await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null && a.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (T) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A screen the dashboard routes only while its remote flag is on, added to the dashboard as that route adds it. */
    private static View show(Fragment f) {
        dashboard().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    private static Bundle args(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** J90: the refer-friends screen lists the user's code and friends summary. */
    @Test
    public void referralsLoad() {
        ReferralsViewModel vm = koin(ReferralsViewModel.class);
        vm.loadReferrals();
        assertTrue(await(() -> vm.getItemsState().getValue() != null && !vm.getItemsState().getValue().isEmpty()));
    }

    /** J93: the leaderboard shows the user's rank. */
    @Test
    public void leaderboardLoads() {
        LeaderboardViewModel vm = koin(LeaderboardViewModel.class);
        vm.requestRefresh(false);
        assertTrue(await(() -> vm.leaderboard.getValue() != null));
        assertEquals("You are #2", vm.leaderboard.getValue().getUserRank().getTitle());
    }

    /** J96: the bonus tab lists the daily poll title then the open polls. */
    @Test
    public void dailyPollsLoad() {
        BonusViewModel vm = koin(BonusViewModel.class);
        vm.getBonusList();
        assertTrue(await(() -> vm.getState().getValue() != null));
        assertEquals(2, ((BonusViewModel.UiState.Loaded) vm.getState().getValue()).getItems().size());
    }

    /** J97: the rewards screen loads the loyalty page. */
    @Test
    public void loyaltyPageLoads() {
        BadgesViewModel vm = koin(BadgesViewModel.class);
        vm.handleIntent(BadgesViewModel.Intent.Refresh.INSTANCE);
        assertTrue(await(() -> vm.getData().getValue() instanceof BadgesViewModel.Result.WidgetsLoaded));
    }

    /** J98: a verified challenge's reward is claimed. */
    @Test
    public void challengeRewardClaimed() {
        koin(ChallengeRepository.class).verify(new VerifyRequest("ch-1")).blockingGet();
        ActionViewModel vm = koin(ActionViewModel.class);
        vm.onAction(new ActionViewModel.Action2.SelectAction(new ClaimRequest("bn-1", "ch-1")));
        assertTrue(await(() -> vm.getState().getValue() instanceof ActionViewModel.UiState.DataState));
    }

    /** J98: claiming an unfinished challenge ends in the error state. */
    @Test
    public void unfinishedChallengeClaimFails() {
        ActionViewModel vm = koin(ActionViewModel.class);
        vm.onAction(new ActionViewModel.Action2.SelectAction(new ClaimRequest("bn-2", "ch-2")));
        assertTrue(await(() -> vm.getState().getValue() instanceof ActionViewModel.UiState.ErrorState
                && ((ActionViewModel.UiState.ErrorState) vm.getState().getValue()).getError() != null));
    }

    /** J106: the now-showing section lists its movies. */
    @Test
    public void nowShowingMoviesLoad() {
        MovieDetailsViewModel vm = koin(MovieDetailsViewModel.class);
        vm.loadMovies("/now-showing", null);
        assertTrue(await(() -> vm.getDates().getValue() != null));
        assertEquals(2, vm.getDates().getValue().getSections().get(0).getMovies().size());
    }

    /** J92: my referrals shows the referred-friends summary. */
    @Test
    public void myReferralsShowSummary() {
        View v = open(15004, null, "MyReferralsFragment").getView();
        assertTrue(await(() -> shows(v, "Friends you referred")));
    }

    /** J99: the campaign events screen lists the campaign's events. */
    @Test
    public void campaignEventsListed() {
        View v = open(2060, null, "CampaignEventsFragment").getView();
        assertTrue(await(() -> shows(v, "Jazz night")));
    }

    /** J103: an event the user liked is in the liked list the Discover screens observe. */
    @Test
    public void likedEventListed() {
        AtomicBoolean liked = new AtomicBoolean();
        koin(ArticleRepository.class).sendArticleAction("ev-200", ArticleActionType.like).subscribe(() -> liked.set(true));
        assertTrue(await(liked::get));
        LikedArticlesViewModel vm = koin(LikedArticlesViewModel.class);
        assertTrue(await(() -> vm.items.getValue() != null && vm.items.getValue().stream().anyMatch(i -> i.getId().equals("ev-200"))));
    }

    /** J104: typing in Discover search lists the matching events. */
    @Test
    public void discoverSearchFinds() {
        DiscoverSearchFragment f = open(10031, null, "DiscoverSearchFrag");
        f.etSearch.setText("jazz");
        assertTrue(await(() -> shows(f.getView(), "Jazz night")));
    }

    /** J107: a movie's details show its title. */
    @Test
    public void movieDetailsShown() {
        View v = open(10037, args("movie_id", "mv-1"), "MovieDetailsFragment").getView();
        assertTrue(await(() -> shows(v, "Harbour Lights")));
    }

    /** J109: booking starts with the event's show timings. */
    @Test
    public void eventTimingsListed() {
        View v = open(16001, args("event_id", "ev-100"), "SelectEventTimingsFragment").getView();
        assertTrue(await(() -> shows(v, "Taipei Music Hall")));
    }

    /** J91: inviting picked contacts sends the SMS broadcast and gets the reward text back. */
    @Test
    public void contactsInvitedBySms() {
        ContactViewable ann = new ContactViewable("c1", "Ann", "0911000111", false);
        Bundle b = new Bundle();
        b.putParcelableArrayList("contacts_list_key", new java.util.ArrayList<>(java.util.List.of(ann)));
        ContactBroadcastFragment f = open(15007, b, "ContactBroadcastFragment");
        f.selectedContacts.put("c1", ann);
        new ClickDispatcher(f, 3).onClick(f.getView());
        assertTrue(await(() -> f.getViewModel().getReferralResponseState().getValue() != null));
        assertEquals("Invites sent to 1 contacts", f.getViewModel().getReferralResponseState().getValue().getResult().getRewardTitle());
    }

    /** J102: the curated list shows the curated events. */
    @Test
    public void curatedEventsListed() {
        View v = show(new NCLCuratedEventsFragment());
        assertTrue(await(() -> shows(v, "Jazz night")));
    }

    /** J102: the event filter offers the feed's categories. */
    @Test
    public void eventFiltersOffered() {
        View v = open(10010, null, "NCLFilterFrag").getView();
        // The filters are shown 200 ms after they load, so the clock moves on while waiting.
        assertTrue(await(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return shows(v, "music");
        }));
    }

    /** J108: saving the followed cinemas keeps them as the user's movie preferences. */
    @Test
    public void cinemaPreferencesSaved() {
        MoviesOnboardingFragment f = open(10039, null, "MoviesOnboardingFragment");
        f.selectedCinemas.put(0, "Xinyi Cinema");
        f.getView().findViewById(com.alsabex.selfcare.tw.R.id.btnSaveCinemas).performClick();
        assertTrue(await(() -> f.getViewModel().getPreferenceResult().getValue() != null));
        MovieDetailsViewModel vm = koin(MovieDetailsViewModel.class);
        vm.loadCinemaPreferences();
        assertTrue(await(() -> vm.cinemaPreferences.getValue() != null));
        assertEquals(java.util.List.of("Xinyi Cinema"), vm.cinemaPreferences.getValue().getPayload().getCast().getNames());
    }

    /** J110: the daily pack shows the week's pack. */
    @Test
    public void dailyPackShown() {
        View v = show(new DailyPackFragment());
        assertTrue(await(() -> shows(v, "This week's pack")));
    }

    /** J94: entering a friend's referral code applies it: the friend gains a referral. */
    @Test
    public void referralCodeApplied() {
        ReferralCodeEditFragment f = new ReferralCodeEditFragment();
        f.setArguments(args("referral_code_key", ""));
        show(f);
        f.viewHolder.codeInput.setText("wei200");
        f.onOptionsItemSelected(new RoboMenuItem(com.alsabex.selfcare.tw.R.id.logo_text));
        ReferralApi api = koin(ReferralApi.class);
        assertTrue(await(() -> api.getLeaderboardPage().blockingFirst().getLeadersDetails().get(0).getLeaders().get(0).getReferralCount() == 3));
    }

    /** J105: the Discover settings' first row opens the liked-events screen. */
    @Test
    public void discoverSettingsOpenLiked() {
        IntlDashBoardActivity a = dashboard();
        a.createFragment(10011, false, null);
        await(() -> a.getSupportFragmentManager().findFragmentByTag("NCLDiscoverSettingsFrag") != null);
        ((ViewGroup) a.getSupportFragmentManager().findFragmentByTag("NCLDiscoverSettingsFrag").getView()).getChildAt(0).performClick();
        assertTrue(await(() -> a.getSupportFragmentManager().findFragmentByTag("NCLEventLikedFrag") != null));
    }

    /** J100: the Discover landing feed lists the events. */
    @Test
    public void discoverFeedListed() {
        View v = show(new NCLDiscoverLandingFragment());
        assertTrue(await(() -> shows(v, "Jazz night")));
    }
}
