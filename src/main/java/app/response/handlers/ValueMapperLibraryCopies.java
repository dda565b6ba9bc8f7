/*
 * Parses a JSON object with arch, libraryName and buildId string fields into a gu.d, and lists the
 * transport contexts that have events by running a join query on a SQLite database. The two
 * methods share no state and each works only on its argument.
 */
package app.response.handlers;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

// Copies of datatransport SQLiteEventStore / Crashlytics JSON transform internals merged into ValueMapper by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class ValueMapperLibraryCopies {
	/**
	 * Keys may come in any order, and a repeated key overwrites the earlier value, so the last one
	 * wins.
	 */
	public Object b(JsonReader reader) throws IOException {
		com.google.firebase.encoders.DataEncoder encoder = hu.a_2.a;
		reader.beginObject();
		String arch = null;
		String libraryName = null;
		String buildId = null;
		while (reader.hasNext()) {
			String name = reader.nextName();
			Objects.requireNonNull(name);
			name.hashCode();
			switch (name) {
				case "libraryName": {
					libraryName = reader.nextString();
					Objects.requireNonNull(libraryName, "Null libraryName");
					continue;
				}
				case "arch": {
					arch = reader.nextString();
					Objects.requireNonNull(arch, "Null arch");
					continue;
				}
				case "buildId": {
					buildId = reader.nextString();
					Objects.requireNonNull(buildId, "Null buildId");
					continue;
				}
				// Unknown keys have their value skipped so the reader stays on the next name.
				default:
					reader.skipValue();
					continue;
			}
		}
		reader.endObject();
		String missingProperties;
		// A field that is still null never appeared in the object. Fields are checked in the order
		// arch, libraryName, buildId.
		if (arch == null) {
			missingProperties = " arch";
		} else {
			missingProperties = "";
		}
		if (libraryName == null) {
			missingProperties = i.d.b(missingProperties, " libraryName");
		}
		if (buildId == null) {
			missingProperties = i.d.b(missingProperties, " buildId");
		}
		// Any missing field fails the whole read with IllegalStateException, so no partial object
		// is returned.
		if (!missingProperties.isEmpty()) {
			throw new IllegalStateException(i.d.b("Missing required properties:", missingProperties));
		}
		return new gu.d(arch, libraryName, buildId, null);
	}

	public Object apply(Object value) {
		SQLiteDatabase database = (SQLiteDatabase) value;
		com.google.android.datatransport.Encoding encoding = SQLiteEventStore.w;
		String[] selectionArgs = new String[0];
		// The join keeps contexts referenced by at least one event row, and DISTINCT returns each
		// once even with many events. The cursor goes to SQLiteEventStore.p and the result is cast
		// to List.
		return (List) SQLiteEventStore.p(!(database instanceof SQLiteDatabase)
				? database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
				selectionArgs)
				: SQLiteInstrumentation.rawQuery(database,
				"SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
				selectionArgs), w9.b_2.v);
	}
}
