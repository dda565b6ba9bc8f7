/*
 * Glide callback for the full image dialog that switches the dialog's three content views: the
 * image on success, or a fading-in error view on failure.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.alsabex.selfcare.ui.widget.CustomImageView;

import animation.ViewFade;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public final View progressLayout;

    public final FullImageDialog holder;
    public final View errorLayout;
    public final CustomImageView imageView;

    public ImageLoadListener(FullImageDialog holder, View progressLayout, View errorLayout, CustomImageView imageView) {
        this.holder = holder;
        this.progressLayout = progressLayout;
        this.errorLayout = errorLayout;
        this.imageView = imageView;
    }

    @Override
    public boolean onResourceReady(Object drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) drawable;
        imageView.setAlpha(1.0f);
        imageView.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        // Returning false lets Glide go on to put the drawable into the target view itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // dismissOnLoad is checked only here, so a true value closes the dialog on failure, while
        // a successful load leaves it open.
        if (holder.dismissOnLoad) {
            holder.dialog.dismiss();
        }
        progressLayout.setVisibility(View.GONE);
        // Alpha is reset to 0 before the view becomes visible, so the 600 ms fade always starts
        // from invisible, including after a retry.
        errorLayout.setAlpha(0.0f);
        errorLayout.setVisibility(View.VISIBLE);
        ViewFade.fadeTo(errorLayout, 1.0f, 600L);
        return false;
    }
}
