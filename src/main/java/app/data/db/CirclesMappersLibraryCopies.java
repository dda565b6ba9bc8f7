package app.data.db;

// Copies of Room auto-closer internals merged into CirclesMappers by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class CirclesMappersLibraryCopies {
    @Override
    public Object apply(Object swich) {
        return ((androidx.sqlite.db.SupportSQLiteDatabase) swich).o();
    }
}
