package com.alsabex.selfcare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

/** Base of the app's tests: runs them in the app started as {@link TestApplication} starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    /** The screens open now: created and not yet destroyed, whichever way the test opened them. */
    private static final java.util.List<Activity> open = new java.util.ArrayList<>();

    @org.junit.Before
    public void trackScreens() {
        open.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { open.add(a); }
            @Override public void onActivityDestroyed(Activity a) { open.remove(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        });
    }

    /**
     * Closes the screens a test left open, as leaving the app does. A screen left open outlives its test and still
     * answers the app's static buses in later tests: each dashboard loads and shows the NPS survey that a later home
     * page names, and logs out (clearing the later test's session) on a later session end, so that test's own
     * requests are refused.
     */
    @org.junit.After
    public void closeScreens() {
        while (!open.isEmpty()) {
            // the controller that opened it (Robolectric keeps it on the activity's shadow) closes it from where it is
            ActivityController<?> c = ReflectionHelpers.getField(shadowOf(open.remove(open.size() - 1)), "controller");
            if (c != null) c.close();
        }
    }

    /** An object from the app's Koin graph, as the app's own classes get it. */
    protected static <T> T koin(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /**
     * Signs the seeded subscriber 0912345678 in: gets a token from the backend stand-in by its OTP log-in and keeps it
     * where the app's log-in keeps it (DispatchingCallback kind 0), so requests carry it as the app's would.
     */
    protected static void signIn() throws Exception {
        String auth = post("otp", "{\"phone_number\":\"0912345678\",\"request_type\":\"LOGIN_OTP\"}").get("auth_id").getAsString();
        java.util.List<String> log = TestApplication.backend.log();
        String line = log.get(log.size() - 1);
        String otp = line.replaceAll("^OTP (\\d{6}) .*", "$1");
        com.google.gson.JsonObject token = post("users/auth", "{\"auth_id\":\"" + auth + "\",\"otp_code\":\"" + otp + "\"}");
        app.insurance.data.CredentialsPreferences session = koin(app.insurance.data.CredentialsPreferences.class);
        session.setLanguage(token.get("auth_token").getAsString());
        session.setRefreshToken(token.get("refresh_token").getAsString());
        // The plan type an earlier dashboard stored: the home pager counts its pages by it and would change count mid-layout.
        session.setUserType("plan-599");
    }

    private static com.google.gson.JsonObject post(String path, String body) throws Exception {
        java.net.http.HttpResponse<String> r = java.net.http.HttpClient.newHttpClient().send(
                java.net.http.HttpRequest.newBuilder(java.net.URI.create(TestApplication.backend.baseUrl() + path))
                        .header("Content-Type", "application/json")
                        .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body)).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
        com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(r.body()).getAsJsonObject();
        return o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
    }

    /** Lets the app's background (Rx io) work and the main looper run until check holds or 10 s pass. */
    protected static boolean await(java.util.function.BooleanSupplier check) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
