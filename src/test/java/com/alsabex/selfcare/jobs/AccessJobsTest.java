package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.insurance.data.CredentialsPreferences;
import app.session.UserSession;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.TestApplication;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.activity.SimActivationActivity;
import com.alsabex.selfcare.ui.activity.SimcardStatusActivity;
import com.alsabex.selfcare.ui.activity.SplashAnimationActivity;
import com.alsabex.selfcare.v2.consent.ConsentWebView;
import com.alsabex.selfcare.v2.consent.ConsentWebviewFragment;
import com.alsabex.selfcare.v2.login.ActivateSimActivity;
import com.alsabex.selfcare.v2.login.LoginRegistrationActivity;
import com.alsabex.selfcare.v2.login.WebSignUpFragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel;
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailConfirmationFragment;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Jobs of group A (access and onboarding), run as the app runs them. */
public class AccessJobsTest extends AppTest {

    private static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The child screen of the log-in screen under tag, once its view is up. */
    private static View child(LoginRegistrationActivity a, String tag) {
        Fragment pick = a.getSupportFragmentManager().findFragmentByTag("PickLoginFragment");
        Fragment f = pick == null ? null : pick.getChildFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    /** Signs in, keeping the token where the app's log-in keeps its session (setLanguage, read as sessionKey). */
    private static void login() throws Exception {
        signIn();
        CredentialsPreferences p = koin(CredentialsPreferences.class);
        p.setLanguage(p.getPreferences().getString("registration_hash", ""));
    }

    /** The last OTP the backend stand-in sent. */
    private static String lastOtp() {
        List<String> log = TestApplication.backend.log();
        return log.get(log.size() - 1).replaceAll("^OTP (\\d{6}) .*", "$1");
    }

    @Test // J01
    public void introCarouselLeadsToLogIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The app's start: the launcher activity opens the intro.
        android.app.Activity launch = Robolectric.buildActivity(com.alsabex.selfcare.v2.splash.LaunchActivity.class).setup().get();
        assertTrue(await(() -> shadowOf(launch).peekNextStartedActivity() != null));
        Intent intro = next(launch);
        assertEquals(SplashAnimationActivity.class.getName(), intro.getComponent().getClassName());
        SplashAnimationActivity a = Robolectric.buildActivity(SplashAnimationActivity.class, intro).setup().get();
        a.findViewById(R.id.bLogin).performClick();
        Intent i = next(a);
        assertEquals("com.alsabex.selfcare.RegistrationScreen", i.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** On the log-in screen: types the number or e-mail, continues, and asks for the code. */
    private static LoginRegistrationActivity askCode(String screen, int input, int button, String id) {
        LoginRegistrationActivity a = Robolectric.buildActivity(LoginRegistrationActivity.class).setup().get();
        assertTrue(await(() -> child(a, screen) != null));
        ((EditText) child(a, screen).findViewById(input)).setText(id);
        child(a, screen).findViewById(button).performClick();
        assertTrue(await(() -> child(a, "OTPFragment") != null));
        int sent = TestApplication.backend.log().size();
        child(a, "OTPFragment").findViewById(R.id.bSend).performClick();
        assertTrue(await(() -> TestApplication.backend.log().size() > sent));
        return a;
    }

    private static void typeCode(LoginRegistrationActivity a, String code) {
        ((EditText) child(a, "OTPFragment").findViewById(R.id.etOtp)).setText(code);
    }

    /** The phone log-in screen: the "login_email" feature flag off, as the app's flag store keeps it. */
    private static void phoneLogIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("basic_prefs", 0).edit().putBoolean("basic_prefs_login_email", false).commit();
    }

    @Test // J02
    public void logInWithPhoneAndSmsOtp() {
        phoneLogIn();
        LoginRegistrationActivity a = askCode("LoginSignupFragment", R.id.etNumber, R.id.btnContinue, "0912345678");
        typeCode(a, lastOtp());
        assertTrue(await(a::isFinishing));
        assertEquals("u1001", koin(UserSession.class).getUserId());
        assertEquals("com.alsabex.selfcare.TelcoDashboard", next(a).getComponent().getClassName());
    }

    @Test // J02: a wrong code is answered 400 and shown, and no session is stored
    public void wrongSmsCodeIsShownAsAnError() {
        phoneLogIn();
        LoginRegistrationActivity a = askCode("LoginSignupFragment", R.id.etNumber, R.id.btnContinue, "0912345678");
        typeCode(a, lastOtp().equals("000000") ? "111111" : "000000");
        Fragment pick = a.getSupportFragmentManager().findFragmentByTag("PickLoginFragment");
        assertTrue(await(() -> pick.getParentFragmentManager().findFragmentByTag("SphereDialogFragment") != null));
        assertEquals("The code you entered is incorrect.", pick.getParentFragmentManager().findFragmentByTag("SphereDialogFragment").requireArguments().getString("x-msg"));
        assertFalse(a.isFinishing());
        assertEquals("", koin(UserSession.class).getUserId());
    }

    @Test // J03
    public void logInWithEmailOtp() {
        LoginRegistrationActivity a = askCode("EmailLogInFragment", R.id.etEmail, R.id.bContinue, "chen.wei@example.com");
        assertTrue(TestApplication.backend.log().get(TestApplication.backend.log().size() - 1).contains("sent to chen.wei@example.com"));
        typeCode(a, lastOtp());
        assertTrue(await(a::isFinishing));
        assertEquals("u1002", koin(UserSession.class).getUserId());
    }

    @Test // J04: the sign-up pages themselves (and Google sign-in) are the web service's; the app takes their token
    public void webSignUpTokenLogsTheUserIn() throws Exception {
        signIn(); // a token as the sign-up pages hand it over
        String token = koin(CredentialsPreferences.class).getPreferences().getString("registration_hash", "");
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), LoginRegistrationActivity.class).putExtra("NAV_BUY_PLAN", true);
        LoginRegistrationActivity a = Robolectric.buildActivity(LoginRegistrationActivity.class, buy).setup().get();
        assertTrue(await(() -> child(a, "WebSignUpFragment") != null));
        WebView web = ((WebSignUpFragment) a.getSupportFragmentManager().findFragmentByTag("PickLoginFragment")
                .getChildFragmentManager().findFragmentByTag("WebSignUpFragment")).getWvContent();
        assertEquals(TestApplication.backend.baseUrl(), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, TestApplication.backend.baseUrl() + "dashboard?auth_token=" + token, false);
        assertTrue(await(a::isFinishing));
        assertEquals("u1001", koin(UserSession.class).getUserId());
    }

    @Test // J05
    public void emailIsVerifiedWithTheMailedPin() throws Exception {
        login();
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment parent = new Fragment();
        a.getSupportFragmentManager().beginTransaction().add(parent, "parent").commitNow();
        SphereEmailConfirmationFragment f = new SphereEmailConfirmationFragment();
        Bundle args = new Bundle();
        args.putString("verified_mail", "mei.new@example.com");
        f.setArguments(args);
        parent.getChildFragmentManager().beginTransaction().add(f, "confirm").commitNow();
        int sent = TestApplication.backend.log().size();
        f.binding.messageView.performClick(); // send the code again
        assertTrue(await(() -> TestApplication.backend.log().size() > sent));
        assertTrue(TestApplication.backend.log().get(sent).contains("sent to mei.new@example.com"));
        f.onPasscodeEntered(lastOtp());
        assertTrue(await(() -> f.getViewModel().state.getValue() instanceof EmailVerificationViewModel.UiState.Success));
    }

    @Test // J07
    public void activateSimChecksTheCardThenOpensActivation() {
        ShadowTelephonyManager tm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        tm.setSimState(TelephonyManager.SIM_STATE_READY);
        tm.setSimOperatorName("Telco TW");
        ActivateSimActivity a = Robolectric.buildActivity(ActivateSimActivity.class).setup().get();
        Intent check = next(a);
        SimcardStatusActivity sim = Robolectric.buildActivity(SimcardStatusActivity.class, check).setup().get();
        ViewGroup column = (ViewGroup) ((ViewGroup) sim.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Telco TW", ((TextView) column.getChildAt(0)).getText().toString());
        column.getChildAt(1).performClick(); // OK
        shadowOf(a).receiveResult(check, shadowOf(sim).getResultCode(), null);
        Intent web = next(a);
        assertEquals(SimActivationActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(a.getString(R.string.circles_activate_sim_url), web.getStringExtra("url"));
    }

    /** The consent screen (a BaseFragment) showing the given pages, as a screen adds it. */
    private static ConsentWebviewFragment consent(String... urls) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConsentWebviewFragment f = new ConsentWebviewFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("x-consent-urls", new ArrayList<>(List.of(urls)));
        f.setArguments(args);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test // J08: up to the log-out itself, which deletes the Firebase messaging token (no FirebaseApp on this host)
    public void invalidUserIsAskedToLogInAgain() {
        ConsentWebviewFragment f = consent();
        f.showErrorDialog(5, null);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(f.getString(R.string.dialog_error_message_user_invalid), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(d).isCancelable());
    }

    @Test // J09
    public void onboardingGuideSlidesLoad() throws Exception {
        login();
        OnboardingViewModel vm = koin(OnboardingViewModel.class);
        vm.loadOnboardingData(false);
        assertTrue(await(() -> vm.getData().getValue() != null));
        assertEquals("Your plan at a glance", vm.getData().getValue().getItems().get(0).getTitle());
    }

    @Test // J10
    public void consentPagesAreReadInTurn() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        ConsentWebviewFragment f = consent("https://telco.example/tnc", "https://telco.example/privacy");
        WebView web = f.requireView().findViewById(R.id.web_view);
        View next = f.requireView().findViewById(R.id.continue_button);
        assertEquals("https://telco.example/tnc", shadowOf(web).getLastLoadedUrl());
        assertFalse(next.isEnabled());
        // Read to the end of the page: Continue comes on and opens the next page.
        Method scrolled = ConsentWebView.class.getDeclaredMethod("onOverScrolled", int.class, int.class, boolean.class, boolean.class);
        scrolled.setAccessible(true);
        scrolled.invoke(web, 0, 900, false, true);
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals("https://telco.example/privacy", shadowOf(web).getLastLoadedUrl());
        assertFalse(next.isEnabled());
    }
}
