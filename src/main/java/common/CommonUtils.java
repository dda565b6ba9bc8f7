package common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Small helpers the Java click and result dispatchers share. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** True when there is no activity to work with: null, finishing or already destroyed. */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** The given values as a list, in order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /** Instrumentation page ids (string resources) as a list, in order. */
    public static List<Integer> pageIdsOf(int... resIds) {
        List<Integer> ids = new ArrayList<>();
        for (int id : resIds) {
            ids.add(id);
        }
        return ids;
    }
}
