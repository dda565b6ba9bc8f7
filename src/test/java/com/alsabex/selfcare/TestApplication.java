package com.alsabex.selfcare;

import androidx.preference.PreferenceManager;
import backend.BackendServer;
import java.nio.file.Path;
import org.koin.core.context.GlobalContext;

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
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("setting_server_url", backend.baseUrl()).commit();
        // Robolectric makes a new Application for each test; Koin is global.
        if (GlobalContext.INSTANCE.getOrNull() != null) {
            GlobalContext.INSTANCE.stop();
        }
        super.onCreate();
    }
}
