/*
 * Static helpers for layout inflation, a fixed service list and code point streams, each a thin
 * wrapper over one platform or library call.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dispatch3.AndroidExceptionHandler;

import java.util.stream.IntStream;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewUtils {
    public static View inflateView(ViewGroup parent, String paramName, int layoutRes, ViewGroup root, boolean attachToRoot) {
        // The inflater takes the parent's context, but attaching follows root and attachToRoot, so
        // with attachToRoot true the returned view is root itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
        return v;
    }

    // Fixed list of service implementations, used in place of a ServiceLoader lookup.
    public static Iterator serviceIterator() {
        try {
            Iterator service = Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionHandler()}).iterator();
            return service;
        } catch (Throwable ex) {
            // A failure while building the list is rethrown as ServiceConfigurationError, the
            // error ServiceLoader itself raises.
            throw new ServiceConfigurationError(ex.getMessage(), ex);
        }
    }

    public static IntStream codePoints(CharSequence sequence) {
        // Streams Unicode code points, so a surrogate pair yields one value.
        IntStream intStream = sequence.codePoints();
        return intStream;
    }
}
