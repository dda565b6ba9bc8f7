package app.rx.mappers;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;

// Copy of a Firebase installer-name version extractor merged into CheckPredicates by the shrinker;
// it uses a private library member, so it cannot compile; nothing in the app calls it.
final class CheckPredicatesLibraryCopies {
    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        String str;
        Context context = (Context) obj;
        // The installer name is null when no installer is recorded for the package. That case
        // yields an empty string.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            str = FirebaseCommonRegistrar.safeValue(installerPackageName);
        } else {
            str = "";
        }
        return str;
    }
}
