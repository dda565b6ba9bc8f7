package app.ui.handlers;

// Copy of the Firebase null-check lambda merged into ScreenUpdateTask by the shrinker (default kind); its cast names an
// obfuscated library class, so it cannot compile; the app's default branch keeps only the null check and the throw.
import java.util.Objects;

final class ScreenUpdateTaskLibraryCopies {
    public final void run() {
        switch (kind) {
        default:
            Objects.requireNonNull((kv.k_2.d) target);
            throw null;
        }
    }
}
