/*
 * One stateless class serves as an RxJava predicate, an RxJava two-argument function and a Tasks
 * success continuation. No instance field differs, so the four shared instances behave
 * identically. test keeps a RoamingResponse only when its roaming capability has a non-empty type.
 * apply returns its first argument unchanged. then yields an already-completed task whose result
 * is null.
 */
package app.dashboard5;

import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import app.roaming.model.RoamingResponse;
import app.roaming.model.RoamingStatus;

import java.io.IOException;
import java.util.Objects;

public final class FileContentsAdapter implements io.reactivex.functions.BiFunction, io.reactivex.functions.Predicate, com.google.android.gms.tasks.SuccessContinuation {
    public static final FileContentsAdapter PREDICATE = new FileContentsAdapter();
    public static final FileContentsAdapter COMBINER = new FileContentsAdapter();
    public static final FileContentsAdapter JSON_PARSER = new FileContentsAdapter();
    public static final FileContentsAdapter ERROR_MAPPER = new FileContentsAdapter();

    @Override
    public boolean test(Object it) {
        boolean isEmpty;
        // The cast throws ClassCastException for any item that is not a RoamingResponse; a null
        // capability or a null or empty type rejects the item.
        RoamingResponse response = (RoamingResponse) it;
        RoamingStatus roamingCap = response.getRoamingCap();
        if (roamingCap == null) {
            return false;
        }
        RoamingStatus status = response.getRoamingCap();
        String type = status.getType();
        if (type != null && type.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        return (!isEmpty);
    }

    @Override
    public Object apply(Object value, Object second) {
        // The cast throws ClassCastException if the second argument is not a Long; its value does
        // not affect the result.
        Long l = (Long) second;
        return value;
    }

    @Override
    public com.google.android.gms.tasks.Task then(Object obj) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

}
