package com.alsabex.selfcare;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app as Android does, from the launcher activity of the manifest (or, with
 * -Ddeeplink=LINK, signed in, from the dashboard, which is handed the link as the app hands its own links), and prints
 * the visible texts of the screen reached.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        String link = System.getProperty("deeplink", "");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (!link.isEmpty()) {
            signIn();
            // The dashboard that the log-in opens (the manifest's alias TelcoDashboard).
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.alsabex.selfcare.TelcoDashboard");
        }
        Activity screen = launch(intent);
        if (!link.isEmpty()) {
            ((app.callbacks4.UiCallback) screen).handleDeeplinkUrl(link);
            // The link router opens its screen after a short delay on the main looper.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        // The launcher hands over to the screen it opens (the intro, or the log-in).
        Activity s = screen;
        if (await(() -> shadowOf(s).peekNextStartedActivity() != null) && link.isEmpty()) {
            screen = launch(shadowOf(screen).getNextStartedActivity());
        }
        long end = System.currentTimeMillis() + 2_000; // lets the screen load its data from the backend stand-in
        await(() -> System.currentTimeMillis() > end);
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen " + screen.getClass().getName() + ":");
        if (screen instanceof androidx.fragment.app.FragmentActivity) {
            ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()
                    .forEach(f -> System.out.println("  [" + f.getClass().getSimpleName() + "]"));
        }
        texts.forEach(t -> System.out.println("  " + t));
        assertFalse(texts.isEmpty());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = target.activityInfo.targetActivity != null ? target.activityInfo.targetActivity : target.activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
