package app.data.db;

// Copies of Room auto-closer and Firebase in-app-messaging internals merged into CirclesMappers by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class CirclesMappersLibraryCopies {
    @Override
    public Object apply(Object swich) {
        return ((androidx.sqlite.db.SupportSQLiteDatabase) swich).o();
    }

    // CirclesMappers.apply(Object, Object)'s former default branch (Firebase in-app-messaging internals).
    public Object apply(Object swich, Object swich2) {
        switch (0) {
            default:
                return new kv.d((String) swich, (qv.h_2) swich2);
        }
    }
}
