/*
 * Supplies RxJava predicates and one BiFunction. test works by kind: kind 0 passes a profile only
 * when its personal details have a name, kind 2 passes a file that exists, and any other kind
 * passes a roaming response whose status has a selected value and non-empty processing text. apply
 * ignores its error argument and returns the count unchanged. Shared instances exist for kinds 0,
 * 1, 2, 3 and 5; kinds 1, 3 and 5 all take the roaming branch.
 */
package app.response.handlers;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import app.roaming.model.RoamingResponse;
import app.roaming.model.RoamingStatus;
import profile2.ProfileResponse;

import io.reactivex.functions.Predicate;

/**
 * Predicate, function and JSON parser shared by several callers; {@link #kind} selects the predicate.
 */
public final class ValueMapper implements Predicate, io.reactivex.functions.BiFunction {

	public static final ValueMapper INSTANCE_0 = new ValueMapper(0);

	public static final ValueMapper INSTANCE_1 = new ValueMapper(1);

	public static final ValueMapper INSTANCE_2 = new ValueMapper(2);

	public static final ValueMapper INSTANCE_3 = new ValueMapper(3);

	public static final ValueMapper INSTANCE_5 = new ValueMapper(5);
	/**
	 * Read only by test; apply behaves the same for every kind.
	 */
	public final int kind;

	public ValueMapper(int kind) {
		this.kind = kind;
	}

	@Override
	public boolean test(Object value) {
		int kind = this.kind;
		boolean matches = true;
		Object missing = null;
		switch (kind) {
			case 0: {
				ProfileResponse response = (ProfileResponse) value;
				Intrinsics.checkNotNullParameter(response, "it");
				ProfileResponse.PersonalDetails details = response.getPersonalDetails();
				// Null details or a null name give false; for example, details present with name
				// null gives false.
				return (details != null ? details.getName() : missing) == null ? false : matches;
			}
			case 2: {
				File file = (File) value;
				Intrinsics.checkNotNullParameter(file, "file");
				return file.exists();
			}
			default: {
				RoamingResponse response = (RoamingResponse) value;
				Intrinsics.checkNotNullParameter(response, "it");
				RoamingStatus status = response.getRoamingStatus();
				// The selected value must be non-null before the processing text is checked.
				if ((status != null ? status.getSelected() : missing) != null) {
					RoamingStatus checkedStatus = response.getRoamingStatus();
					// Re-reads the status checked just above, which the preceding condition
					// guarantees is non-null.
					Intrinsics.checkNotNull(checkedStatus);
					String message = checkedStatus.getProcessingText();
					// Matches only when the status carries a non-empty message
					if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
						return matches;
					}
				}
				return false;
			}
		}
	}

	@Override
	public Object apply(Object first, Object second) {
		// The error argument is checked for null and otherwise unused.
		Throwable error = (Throwable) first;
		Long count = (Long) second;
		Intrinsics.checkNotNullParameter(error, "<anonymous parameter 0>");
		Intrinsics.checkNotNullParameter(count, "i");
		// Returns the second argument unchanged; for example, an error paired with 3L yields 3L.
		return count;
	}

}
