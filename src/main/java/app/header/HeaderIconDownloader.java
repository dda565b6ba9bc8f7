/*
 * Downloads an image URL as a bitmap, writes it to a given file as PNG, and saves that file's path
 * in user preferences under a theme key. Caches are bypassed so the network copy is fetched each
 * run. The get call blocks until the load finishes, so run needs a background thread. Any failure
 * is logged and the saved path is left as it was.
 */
package app.header;

import android.graphics.Bitmap;
import android.net.Uri;

import app.image.ImageLoader;
import com.bumptech.glide.RequestBuilder;
import app.insurance.data.UserPreferences;

import java.io.File;
import java.io.FileOutputStream;

public final class HeaderIconDownloader implements Runnable {
    public final AppSettingsManager owner;
    public final String imageUrl;
    public final File headerImageIcon;
    public final UserPreferences preferences;

    @Override
    public final void run() {
        AppSettingsManager settings = this.owner;
        String url = this.imageUrl;
        File iconFile = this.headerImageIcon;
        UserPreferences prefs = this.preferences;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "$imageUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconFile, "$headerImageIcon");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefs, "$preferences");
        try {
            // Skipping both disk and memory caches forces a fresh download each time.
            Bitmap bitmap = (Bitmap) ((RequestBuilder) ImageLoader.with(settings.getAppContext()).asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).load(url)).submit().get();
            FileOutputStream out = new FileOutputStream(iconFile);
            // Quality 0x50 is 80. PNG compression is lossless, so this hint does not change the
            // written bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0x50, out);
            out.flush();
            out.close();
            // The path is stored only after the file has been written and closed, so a failed
            // download never points the preference at a partial file.
            prefs.putString("theme_header_icon_file_path", Uri.fromFile(iconFile).getPath(), false);
        } catch (Exception e) {
            timber.log.Timber.e(e, "downloadAndSetHeaderIcon failed!");
        }
    }

    public HeaderIconDownloader(AppSettingsManager settings, String url, File iconFile, UserPreferences prefs) {
        this.owner = settings;
        this.imageUrl = url;
        this.headerImageIcon = iconFile;
        this.preferences = prefs;
    }
}
