package app.data.db;

// Copies of Room auto-closer / Firebase internals merged into CirclesBooleanFunctions by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class CirclesBooleanFunctionsLibraryCopies {
    @Override
    public Object apply(Object swich) {
        // Kind 0 calls O0, and every other kind reads field h.
        switch (this.kind) {
            case 0:
                return ((androidx.sqlite.db.SupportSQLiteDatabase) swich).O0();
            default:
                return ((rl.i_2) swich).h;
        }
    }

    @Override
    public void b(Object swich) {
        ((m7.c_2) swich).d();
    }
}
