/*
 * Runs app startup initializers once per process and caches what each one creates. discover reads
 * manifest metadata and keeps the keys whose value equals the startup string resource and which
 * name Initializer classes. It then initializes each class through doInitialize. doInitialize
 * creates dependencies depth-first before the component itself and stores every result in
 * initializedComponents, so each component is created at most once. The initializing set tracks
 * the current chain so that a cycle raises an error instead of recursing forever.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import androidx.startup.Initializer;
import com.alsabex.selfcare.tw.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {

    // Singleton instance
    ///////////////////////////////////////////////////////////////////////////
    public static volatile AppInitializer instance;
    /**
     * Guards creation of the singleton so that two threads racing on first access build only one
     * instance.
     */
    public static final Object lock = new Object();

    /**
     * Persists across discover calls; the set collapses duplicate keys.
     */
    public final Set<Class<? extends Initializer<?>>> discoveredInitializers;
    /**
     * Maps each initializer class to the value its create returned, including for dependencies
     * that were never discovered directly.
     */
    public final Map<Class<?>, Object> initializedComponents;

    public final Context appContext;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's context, so the singleton does
        // not retain an activity.
        appContext = context.getApplicationContext();
        discoveredInitializers = new HashSet<>();
        initializedComponents = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Discovery & Initialization
    ///////////////////////////////////////////////////////////////////////////
    public void discover(Bundle metadata) {
        String providerValue = appContext.getString(R.string.androidx_startup);
        if (metadata == null) {
            return;
        }
        try {
            Set<Class<?>> initializing = new HashSet<>();
            for (String key : metadata.keySet()) {
                String value = metadata.getString(key, null);
                // Entries whose value differs from the startup resource, or is not a string, are
                // ignored.
                if (providerValue.equals(value)) {
                    Class<?> clazz = Class.forName(key);
                    // Classes that load but do not implement Initializer are skipped without
                    // error.
                    if (Initializer.class.isAssignableFrom(clazz)) {
                        discoveredInitializers.add((Class<? extends Initializer<?>>) clazz);
                    }
                }
            }
            // HashSet order is unspecified, but dependencies still run first because doInitialize
            // recurses into them.
            for (Class<? extends Initializer<?>> initializer : discoveredInitializers) {
                doInitialize(initializer, initializing);
            }
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> T doInitialize(Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing) {

        boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
        Object result;
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            // Example: A depends on B and B depends on A, so A enters the set, B enters, and B's
            // dependency A is found here; inside a nested call the caller's catch wraps this in
            // StartupException.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName());
                throw new IllegalStateException(message);
            }

            if (!initializedComponents.containsKey(component)) {
                initializing.add(component);
                try {
                    // Requires a no-argument constructor; any reflection failure is wrapped below.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = (List) ((Initializer<?>) instance).dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            if (!initializedComponents.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }
                    // Runs only after every dependency has produced its result.
                    result = ((Initializer<Object>) instance).create(appContext);
                    initializing.remove(component);
                    initializedComponents.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initializedComponents.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return (T) result;
    }
}
