package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import com.alsabex.selfcare.tw.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Discover jobs: each job from the app's own link, through its screens' clicks. */
public class DiscoverJobsTest extends AppTest {

    private FragmentActivity dashboard;

    @Before
    public void logIn() throws Exception {
        signIn();
        // The log-in also marks the user logged in (MappingFunction2 case 1), which per-user remote flags require
        // (the daily pack and curated events are behind two of them).
        koin(app.insurance.data.CredentialsPreferences.class).setTelcoUser(true);
        // The dashboard the log-in opens (the manifest's alias TelcoDashboard).
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.alsabex.selfcare.TelcoDashboard");
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.targetActivity;
        dashboard = (FragmentActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Hands the dashboard the app's own link for action, as the app hands its links, and waits for the screen it opens. */
    private <T extends Fragment> T link(String action, Class<T> screen) {
        ((app.callbacks4.UiCallback) dashboard).handleDeeplinkUrl("selfcare.app.link/" + action);
        return screen(screen);
    }

    /** The latest screen of that class the dashboard shows, once it has its view (the clock moves on: screens open after a delay). */
    private <T extends Fragment> T screen(Class<T> type) {
        Object[] found = new Object[1];
        assertTrue("no screen " + type.getSimpleName(), await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            found[0] = find(dashboard.getSupportFragmentManager(), type);
            return found[0] != null;
        }));
        return type.cast(found[0]);
    }

    private static Fragment find(androidx.fragment.app.FragmentManager fm, Class<?> type) {
        Fragment hit = null;
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) hit = f;
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) hit = child;
        }
        return hit;
    }

    /** Waits until the view shows text (the clock moves on for delayed updates). */
    private static boolean showsSoon(View v, String text) {
        return await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return find(v, text) != null;
        });
    }

    /** The visible texts under v, for failure messages. */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        String t = v instanceof TextView ? "|" + ((TextView) v).getText() : "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) t += texts(((ViewGroup) v).getChildAt(i));
        return t;
    }

    /** The visible view showing exactly text, or null. */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** Taps the view showing text (or its nearest clickable parent), as a user does. */
    private static void tap(View root, String text) {
        assertTrue("nothing shows " + text, showsSoon(root, text));
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Whether the stand-in holds the subscriber's like of an event (its liked-events answer lists it). */
    private static boolean standInLikes(String eventId) {
        return koin(app.rx.mappers.ArticleRepository.class).getApi().fetchLikedEvents().blockingGet()
                .likedEventsList.stream().anyMatch(i -> i.id.equals(eventId));
    }

    /** The Discover tab opens on today's widgets; its Events tab shows the feed, ticketed and liked sections included. */
    @Test
    public void discoverTodayThenEventsFeed() {
        View v = link("discover-today", com.alsabex.selfcare.noncircles.ui.fragment.DiscoverDashboardFragment.class).getView();
        assertTrue(showsSoon(v, "Explore"));
        assertTrue(showsSoon(v, "Liked posts"));
        tap(v, "Events");
        View feed = screen(com.alsabex.selfcare.discover.landing.NCLDiscoverLandingFragment.class).getView();
        assertTrue(showsSoon(feed, "Night market food tour"));
        assertTrue(showsSoon(feed, "Tickets"));
        assertTrue(showsSoon(feed, "Events you liked"));
    }

    /** A like on the Events feed that the stand-in refuses ends nothing: no error reaches the main thread's handler. */
    @Test
    public void refusedFeedLikeKeepsTheApp() throws Exception {
        View feed = link("event/categories", com.alsabex.selfcare.discover.landing.NCLDiscoverLandingFragment.class).getView();
        assertTrue(showsSoon(feed, "Night market food tour"));
        View like = ((ViewGroup) find(feed, "Night market food tour").getParent()).getChildAt(1);
        assertEquals(java.util.List.of(), crashesWhileRefused(like::performClick));
    }

    /** A share (a long press on an Events feed card) that the stand-in refuses ends nothing either. */
    @Test
    public void refusedFeedShareKeepsTheApp() throws Exception {
        View feed = link("event/categories", com.alsabex.selfcare.discover.landing.NCLDiscoverLandingFragment.class).getView();
        assertTrue(showsSoon(feed, "Night market food tour"));
        View card = find(feed, "Night market food tour");
        assertEquals(java.util.List.of(), crashesWhileRefused(card::performLongClick));
    }

    /**
     * What would end the app (errors that reach the main thread's handler) while the stand-in refuses every request
     * (its sessions no longer name a subscriber) and action runs.
     */
    @SuppressWarnings("unchecked")
    private static java.util.List<Throwable> crashesWhileRefused(Runnable action) throws Exception {
        java.lang.reflect.Field tokens = backend.BackendServer.class.getDeclaredField("tokens");
        tokens.setAccessible(true);
        ((java.util.Map<String, String>) tokens.get(com.alsabex.selfcare.TestApplication.backend)).replaceAll((token, user) -> "none");
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            action.run();
            await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return !crashes.isEmpty();
            });
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        return crashes;
    }

    /** A Today tile follows its link (Liked posts opens the liked list). */
    @Test
    public void todayTileOpensItsScreen() {
        View v = link("discover-today", com.alsabex.selfcare.noncircles.ui.fragment.DiscoverDashboardFragment.class).getView();
        tap(v, "Liked posts");
        assertNotNull(screen(com.alsabex.selfcare.noncircles.ui.fragment.NCLEventLikedFragment.class));
    }

    /** An event's article shows its details; joining its giveaway likes the event and says so. */
    @Test
    public void articleGiveawayJoined() {
        NCLEventArticleFragment article = link("article?feed_article_id=ev-100", NCLEventArticleFragment.class);
        View v = article.getView();
        assertTrue(showsSoon(v, "An evening of live jazz with the city's big band."));
        assertEquals("Jazz night", article.collapsingToolbarLayout.getTitle().toString());
        tap(v, "Join giveaway");
        assertTrue(await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("GiveawayDialogFragment") != null));
        assertTrue(await(() -> standInLikes("ev-100")));
    }

    /** An event's article that cannot load (the stand-in out of reach, as offline) says so. */
    @Test
    public void unreachableArticleSaysSo() throws Exception {
        com.alsabex.selfcare.TestApplication.backend.stop();
        try {
            link("article?feed_article_id=ev-100", NCLEventArticleFragment.class);
            String message = dashboard.getString(R.string.dialog_error_message_unknown);
            assertTrue(await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                        .anyMatch(d -> d.isShowing() && find(d.getWindow().getDecorView(), message) != null);
            }));
        } finally {
            com.alsabex.selfcare.TestApplication.backend = backend.BackendServer.start();
        }
    }

    /** An event/discover link lists the events of the filter it names. */
    @Test
    public void eventsOfLinkedFilterListed() {
        View v = link("event/discover?feed_filter_category=category&feed_filter_id=2",
                com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment.class).getView();
        assertTrue(showsSoon(v, "Night market food tour"));
        assertTrue(find(v, "Jazz night") == null);
    }

    /** The curated list shows the curated events. */
    @Test
    public void curatedEventsListed() {
        View v = link("event/curated", com.alsabex.selfcare.noncircles.ui.fragment.NCLCuratedEventsFragment.class).getView();
        assertTrue(showsSoon(v, "Jazz night"));
    }

    /** An event liked on its article is in the liked list; unliked, it leaves it. */
    @Test
    public void likedListFollowsLikes() {
        NCLEventArticleFragment article = link("article?feed_article_id=ev-200", NCLEventArticleFragment.class);
        assertTrue(showsSoon(article.getView(), "A guided walk through ten night market stalls."));
        article.likeButton.performClick();
        assertTrue(await(() -> standInLikes("ev-200")));
        View liked = link("event/liked", com.alsabex.selfcare.noncircles.ui.fragment.NCLEventLikedFragment.class).getView();
        assertTrue(showsSoon(liked, "Night market food tour"));
        tap(liked, "Night market food tour");
        NCLEventArticleFragment again = screen(NCLEventArticleFragment.class);
        assertTrue(showsSoon(again.getView(), "A guided walk through ten night market stalls."));
        assertTrue(again.likeButton.isChecked());
        again.likeButton.performClick();
        assertTrue(await(() -> !standInLikes("ev-200")));
    }

    /** The liked list's close goes back to the screen that opened it. */
    @Test
    public void likedListClosesBack() {
        View v = link("discover-today", com.alsabex.selfcare.noncircles.ui.fragment.DiscoverDashboardFragment.class).getView();
        tap(v, "Liked posts");
        com.alsabex.selfcare.noncircles.ui.fragment.NCLEventLikedFragment liked =
                screen(com.alsabex.selfcare.noncircles.ui.fragment.NCLEventLikedFragment.class);
        liked.getView().findViewById(R.id.ncl_fragment_discover_close_button).performClick();
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !liked.isAdded();
        }));
        assertTrue(showsSoon(screen(com.alsabex.selfcare.noncircles.ui.fragment.DiscoverDashboardFragment.class).getView(), "Liked posts"));
    }

    /** The Events tab's search bar opens Discover search, which finds events by the typed words. */
    @Test
    public void discoverSearchFromEvents() {
        View v = link("event/categories", com.alsabex.selfcare.discover.landing.NCLDiscoverLandingFragment.class).getView();
        v.findViewById(R.id.tvEventSearchBar).performClick();
        com.alsabex.selfcare.discover.search.DiscoverSearchFragment search = screen(com.alsabex.selfcare.discover.search.DiscoverSearchFragment.class);
        search.etSearch.setText("jazz");
        assertTrue(showsSoon(search.getView(), "Jazz night"));
    }

    /** The events list's Settings open the Discover settings, whose first row opens the liked posts. */
    @Test
    public void discoverSettingsOpenLikedPosts() {
        View v = link("event/discover", com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment.class).getView();
        tap(v, "Settings");
        View settings = screen(com.alsabex.selfcare.noncircles.ui.fragment.NCLDiscoverSettingsFragment.class).getView();
        tap(settings, "Liked posts");
        assertNotNull(screen(com.alsabex.selfcare.noncircles.ui.fragment.NCLEventLikedFragment.class));
    }

    /** The Movies tab lists the movies now showing (each card with its next show's day, at the cinema picked) and
     *  coming soon; its search bar opens the movie search. */
    @Test
    public void moviesTabListedAndSearchOpens() {
        View v = link("discover-movies", com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment.class).getView();
        assertTrue(showsSoon(v, "Harbour Lights"));
        assertTrue(showsSoon(v, "Spring Garden"));
        // Harbour Lights is next shown on Saturday 1 March 2025; at Ximen Cinema, on Sunday 2 March.
        assertEquals("Sat 1", showDay(v, "Harbour Lights"));
        tap(v, "Ximen Cinema");
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "Sun 2".equals(showDay(v, "Harbour Lights"));
        }));
        v.findViewById(R.id.tvMovieSearchBar).performClick();
        assertNotNull(screen(com.alsabex.selfcare.discover.movies.MoviesSearchFragment.class));
    }

    /** The day and date that the movie card naming movie shows for its next show ("Sat 1"), or null. */
    private static String showDay(View v, String movie) {
        if (v.getVisibility() != View.VISIBLE) return null;
        TextView name = v.findViewById(R.id.tvMovieName), day = v.findViewById(R.id.tv_day), date = v.findViewById(R.id.tv_date);
        if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && name != null && date != null && movie.contentEquals(name.getText()))
            return day.getText() + " " + date.getText();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            String r = showDay(((ViewGroup) v).getChildAt(i), movie);
            if (r != null) return r;
        }
        return null;
    }

    /** A movie saved with the app's notifications off asks to turn them on; Enable opens the app's notification settings. */
    @Test
    public void savedMovieAsksForNotifications() {
        shadowOf((android.app.NotificationManager) dashboard.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        View v = link("discover-movies", com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment.class).getView();
        assertTrue(showsSoon(v, "Harbour Lights"));
        v.findViewById(R.id.film_save).performClick();
        View dialog = screen(com.alsabex.selfcare.discover.widgets.TwoButtonImageDialog.class).getView();
        tap(dialog, "Enable");
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.getAction());
    }

    /** The Movies tab's Nearby filter, with the device's location off, opens the nearby cinemas screen that asks for it. */
    @Test
    public void nearbyCinemasAskForLocation() {
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE)).setLocationEnabled(false);
        View v = link("discover-movies", com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment.class).getView();
        tap(v, "Nearby");
        View nearby = screen(com.alsabex.selfcare.discover.movies.MoviesNearbyFragment.class).getView();
        assertTrue(showsSoon(nearby, "Find cinemas near you"));
    }

    /** A movie-search link searches its query; a result opens the movie's details. */
    @Test
    public void movieSearchLinkFindsAndOpens() {
        View v = link("discover-movies-search?query=harbour", com.alsabex.selfcare.discover.movies.MoviesSearchFragment.class).getView();
        assertEquals("harbour", ((EditText) v.findViewById(R.id.movieSearchET)).getText().toString());
        tap(v, "Harbour Lights");
        View details = screen(com.alsabex.selfcare.discover.movies.MovieDetailsFragment.class).getView();
        assertTrue(showsSoon(details, "A ferry captain's last season on the harbour."));
    }

    /** A movie's details show its description, star rating, site score and its show days (a month named once, on its first
     *  day), with no error. */
    @Test
    public void movieDetailsShown() {
        View v = link("discover-movies-details?movie_id=mv-1", com.alsabex.selfcare.discover.movies.MovieDetailsFragment.class).getView();
        assertTrue(showsSoon(v, "A ferry captain's last season on the harbour."));
        assertEquals(4.0f, ((RatingBar) v.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        assertTrue(texts(v), showsSoon(v, "7.4/10"));
        assertTrue(texts(v), showsSoon(v, "2025-03-02"));
        assertTrue(find(v, "Retry") == null);
    }

    /** A cinema added on the cinema preferences and saved is the user's followed cinema, shown when they reopen. */
    @Test
    public void cinemaPreferencesSaved() {
        com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment first =
                link("discover-cinema-preferences", com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment.class);
        View v = first.getView();
        tap(v, "Add cinema");
        assertTrue(texts(v), showsSoon(v, "Xinyi Cinema"));
        tap(v, "Save");
        // Saved, the screen closes.
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !first.isAdded();
        }));
        assertTrue(await(() -> {
            movies.MovieDetailsResponse.MovieDetailsPayload p = koin(app.rx.mappers.ArticleRepository.class).getCache()
                    .getMoviePreferences(koin(app.session.UserSession.class).getUserId()).blockingFirst().getPayload();
            return p != null && p.getCast() != null && p.getCast().getNames().contains("c1");
        }));
        View again = link("discover-cinema-preferences", com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment.class).getView();
        assertTrue(texts(again), showsSoon(again, "Xinyi Cinema"));
    }

    /** From the ticketed events, an event's Buy tickets leads to its timings; Next goes on to the picked show's seat
     *  categories, a category and section picked lead to the seats, where a quantity gives the category's ticket type and
     *  a ticket picked its total; the summary's Confirm booking waits for the terms, a refused promo code says so and a
     *  good one is taken, the booker's details come prefilled, and the order is placed and its payment answered unpaid. */
    @Test
    public void eventBookedAndPaid() {
        View events = link("event/categories?category=soltavia",
                com.alsabex.selfcare.noncircles.ui.soltavia.ui.SoltaviaAllEventsFragment.class).getView();
        tap(events, "Jazz night");
        View article = screen(NCLEventArticleFragment.class).getView();
        tap(article, "Buy tickets");
        View timings = screen(com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventTimingsFragment.class).getView();
        assertTrue(showsSoon(timings, "Taipei Music Hall"));
        tap(timings, "Taipei Music Hall");
        timings.findViewById(R.id.nextBtn).performClick();
        View sections = screen(com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventCategorySectionFragment.class).getView();
        assertTrue(showsSoon(sections, "Taipei Music Hall"));
        tap(sections, "Select category");
        pick(0);
        assertTrue(showsSoon(sections, "Standard"));
        tap(sections, "Select");
        pick(0);
        sections.findViewById(R.id.nextBtn).performClick();
        View seats = screen(com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment.class).getView();
        tap(seats, "Select");
        pick(1);
        tap(seats, "Section A, seats 40, 39");
        assertTrue(texts(seats), showsSoon(seats, "NT$1200"));
        tap(seats, "+");
        tap(seats, "+");
        assertTrue(texts(seats), showsSoon(seats, "TWD 2400.00"));
        seats.findViewById(R.id.nextBtn).performClick();
        com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookConfirmationFragment confirm =
                screen(com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookConfirmationFragment.class);
        View summary = confirm.getView();
        assertTrue(texts(summary), showsSoon(summary, "2x Section A, Standard\nA 40, A 39"));
        // The button says what it does; before the terms are ticked it goes nowhere.
        TextView next = summary.findViewById(R.id.nextBtn);
        assertEquals("Confirm booking", next.getText().toString());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(find(dashboard.getSupportFragmentManager(), com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookUserDetailsFragment.class) == null);
        // A code the stand-in refuses says so.
        ((EditText) summary.findViewById(R.id.etPromoCode)).setText("BADCODE");
        summary.findViewById(R.id.btnApplyCode).performClick();
        assertTrue(texts(summary), showsSoon(summary, "Promo code not valid"));
        ((EditText) summary.findViewById(R.id.etPromoCode)).setText("JAZZ10");
        summary.findViewById(R.id.btnApplyCode).performClick();
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((TextView) summary.findViewById(R.id.tvDiscountAmt)).getText().toString().contains("240");
        }));
        summary.findViewById(R.id.termsConditionCheckbox).performClick();
        summary.findViewById(R.id.nextBtn).performClick();
        View details = screen(com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookUserDetailsFragment.class).getView();
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "mei.lin@example.com".equals(((EditText) details.findViewById(R.id.emailEditText)).getText().toString());
        }));
        details.findViewById(R.id.agreeCheckbox).performClick();
        details.findViewById(R.id.nextBtn).performClick();
        // The order reaches the stand-in, whose payment answers unpaid: the booking says the payment failed.
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return dashboard.getSupportFragmentManager().findFragmentByTag("SphereDialogFragment") != null;
        }));
        ordermodel.OrderHistory orders = koin(com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi.class).fetchOrderHistory().blockingFirst();
        // The seed holds one earlier order of the event; the new one names the event too.
        assertEquals(2, orders.getPastOrders().stream().filter(o -> "Jazz night".equals(o.getTitle())).count());
    }

    /** Picks the item at index in the list dialog shown last, as a user taps it. */
    private static void pick(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
        list.performItemClick(null, index, list.getItemIdAtPosition(index));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The daily pack shows the week's pack and its discover rows; a movie row opens the movie's details. */
    @Test
    public void dailyPackShown() {
        View v = link("discover/dailypack", com.alsabex.selfcare.discover.dailypack.DailyPackFragment.class).getView();
        assertTrue(texts(v), showsSoon(v, "This week's pack"));
        tap(v, "Harbour Lights");
        View details = screen(com.alsabex.selfcare.discover.movies.MovieDetailsFragment.class).getView();
        assertTrue(showsSoon(details, "A ferry captain's last season on the harbour."));
    }
}
