package com.alsabex.selfcare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Base of the app's tests: runs them in the app started as {@link TestApplication} starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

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
