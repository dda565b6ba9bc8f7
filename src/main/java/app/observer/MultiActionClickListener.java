/*
 * Runs one of two fragment actions when a dialog button is pressed, chosen by an integer tag that
 * is fixed at construction. Tag 0 reloads the movie list. Any other tag opens the system
 * app-details settings screen for this package. The host is stored as an Object and cast back to
 * the expected fragment on each click, so the tag must match the fragment passed in.
 */
package app.observer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment;
import com.alsabex.selfcare.ui.fragment.BaseFragment;

import app.callbacks5.ImageCaptureFragment;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    public final int kind; // 0=MoviesDiscover, otherwise ImageCapture

    /**
     * The host is cast on every click, so pairing tag 0 with a non-movies fragment, or a non-zero
     * tag with a fragment other than ImageCaptureFragment, throws ClassCastException only when the
     * button is pressed.
     */
    public final Object host;

    public MultiActionClickListener(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.host = baseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: { // MoviesDiscover
                ((MoviesDiscoverFragment) this.host).loadMovies();
                break;
            }
            default: { // ImageCapture
                ImageCaptureFragment imageCaptureFragment = (ImageCaptureFragment) this.host;
                int galleryOption = ImageCaptureFragment.GALLERY_OPTION;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // requireContext throws if the fragment is no longer attached. The package URI
                // names this app's own package, so the settings screen opens on this app's details
                // page.
                Uri packageUri = Uri.fromParts("package", imageCaptureFragment.requireContext().getPackageName(), null);
                intent.setData(packageUri);
                imageCaptureFragment.startActivity(intent);
                break;
            }
        }
    }
}
