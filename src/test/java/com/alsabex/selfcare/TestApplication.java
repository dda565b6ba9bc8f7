package com.alsabex.selfcare;

import androidx.preference.PreferenceManager;
import backend.BackendServer;
import com.alsabex.selfcare.core.controller.HandlerFactory;
import java.nio.file.Path;
import org.koin.core.context.GlobalContext;
import org.robolectric.Shadows;

/**
 * The app as the tests start it: the backend stand-in runs on this machine and the app's server-URL setting
 * ("setting_server_url", the one its debug settings write) points at it before the app starts Koin.
 */
public class TestApplication extends AmApplication {
    public static BackendServer backend;

    @Override
    public void onCreate() {
        try {
            if (backend == null) {
                backend = BackendServer.start(0, Path.of("stubs/backend/seed.json"));
            } else {
                backend.reset(); // each test starts from the seed, whatever the tests before it changed
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("setting_server_url", backend.baseUrl()).commit();
        // Robolectric makes a new Application for each test; Koin is global. The app's bus threads outlive each test:
        // they finish what the last test posted before Koin restarts, so that no callback runs while Koin is empty.
        for (HandlerFactory.Type type : HandlerFactory.Type.values()) {
            Shadows.shadowOf(HandlerFactory.INSTANCE.getHandler(type).getLooper()).idle();
        }
        // FileProvider keeps the shared folders it resolved (an earlier test's data folder) in a static cache.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Android grants the manifest's normal permissions at install, Robolectric does not: the PIN screens check these.
        Shadows.shadowOf(this).grantPermissions("android.permission.USE_BIOMETRIC", "android.permission.USE_FINGERPRINT");
        if (GlobalContext.INSTANCE.getOrNull() != null) {
            GlobalContext.INSTANCE.stop();
        }
        super.onCreate();
        // The app's file cache (quilt pages) and session values are static: each test starts as a fresh install,
        // as a log-out leaves them, and does not read the pages of an earlier test's subscriber.
        deleteContents(com.alsabex.cache.CacheManager.filesystem.directory);
        session.SessionCache.INSTANCE.getEntries().clear();
        // The stored session's in-memory copy is static too: an earlier test's token would go with this test's requests.
        app.insurance.data.CredentialsPreferences.cachedSession = null;
        // The refresh notifier is static too: an earlier test's dashboard, never stopped, would still be told to
        // redraw (and, with its own preferences, start the tutorial again, which tells it again, endlessly).
        try {
            java.lang.reflect.Field listeners = uirefresh.UiRefreshNotifier.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            ((java.util.Map<?, ?>) listeners.get(uirefresh.UiManager.INSTANCE.getRefreshNotifier())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void deleteContents(java.io.File dir) {
        java.io.File[] files = dir.listFiles();
        if (files == null) return;
        for (java.io.File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
