package com.alsabex.fbrc;

import android.text.TextUtils;

import app.flags.RemoteConfigMethod;
import app.flags.RemoteStringSource;
import app.flags2.FeatureFlag;
import app.session.UserSession;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Answers one method of a remote-config interface: reads the string stored under the method's key
 * and turns it into the method's return type (a boolean flag, a string, a number, or an object
 * parsed with gson from JSON). A flag marked checkUser is evaluated per user by the remote config
 * itself (its conditions), so it reads like any other; the log-in screen's own flags (guest entry,
 * e-mail log-in) carry it too. An empty or unreadable value gives defaultValue (false or 0 for
 * primitive types).
 */
public final class FirebaseRemoteConfigMethod<T> implements RemoteConfigMethod<T> {
    public final RemoteStringSource strings;
    public final UserSession session;
    public final Gson gson;
    public final FeatureFlag config;
    public final Class<?> returnType;
    public final Object defaultValue;

    public FirebaseRemoteConfigMethod(RemoteStringSource strings, UserSession session, Gson gson, FeatureFlag config,
            Class<?> returnType, Object defaultValue) {
        this.strings = strings;
        this.session = session;
        this.gson = gson;
        this.config = config;
        this.returnType = returnType;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T adapt(Object[] args) {
        return (T) read(strings.resolve(config.key()));
    }

    private Object read(String raw) {
        if (returnType == boolean.class || returnType == Boolean.class) {
            return TextUtils.isEmpty(raw) ? fallback(config.defaultVal()) : Boolean.parseBoolean(raw.trim());
        }
        if (returnType == String.class) {
            return TextUtils.isEmpty(raw) ? defaultValue : raw;
        }
        try {
            if (returnType == int.class || returnType == Integer.class) {
                return TextUtils.isEmpty(raw) ? fallback(0) : Integer.parseInt(raw.trim());
            }
            if (returnType == long.class || returnType == Long.class) {
                return TextUtils.isEmpty(raw) ? fallback(0L) : Long.parseLong(raw.trim());
            }
            if (returnType == double.class || returnType == Double.class) {
                return TextUtils.isEmpty(raw) ? fallback(0d) : Double.parseDouble(raw.trim());
            }
            // An unset object flag reads as an empty payload, so its fields take their own fallbacks.
            Object value = gson.fromJson(TextUtils.isEmpty(raw) ? "{}" : raw, returnType);
            return value != null ? value : defaultValue;
        } catch (NumberFormatException | JsonParseException e) {
            return returnType.isPrimitive() ? fallback(primitiveZero()) : defaultValue;
        }
    }

    private Object fallback(Object primitiveDefault) {
        return defaultValue != null ? defaultValue : primitiveDefault;
    }

    private Object primitiveZero() {
        if (returnType == int.class) return 0;
        if (returnType == long.class) return 0L;
        return 0d;
    }
}
