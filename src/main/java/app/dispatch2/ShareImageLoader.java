/*
 * Loads a bundled share image from the dialog's assets and returns it as a single-item Observable
 * when called. The asset is decoded at its stored pixel size into a mutable bitmap, and the stream
 * is closed whether decoding succeeds or fails.
 */
package app.dispatch2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInSuccessDialog;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ShareImageLoader implements Callable<io.reactivex.Observable<Bitmap>> {
    public final OptInSuccessDialog dialog;

    @Override
    public final io.reactivex.Observable<Bitmap> call() throws IOException {
        final OptInSuccessDialog optInSuccessDialog = this.dialog;
        final InputStream open = optInSuccessDialog.requireContext().getResources().getAssets().open("bg_share_unlimited_ig.png");
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false stops density scaling, so the bitmap keeps the asset's own pixel
        // dimensions.
        options.inScaled = false;
        options.inMutable = true;
        final Bitmap bitmap;
        try {
            bitmap = BitmapFactoryInstrumentation.decodeStream(open, null, options);
        } finally {
            // The stream is closed even when decoding throws.
            open.close();
        }
        // decodeStream returns null for undecodable data; this turns that into an exception, since
        // Observable.just rejects null.
        Objects.requireNonNull(bitmap);
        return io.reactivex.Observable.just(bitmap);
    }

    public ShareImageLoader(final OptInSuccessDialog dialog) {
        this.dialog = dialog;
    }
}
