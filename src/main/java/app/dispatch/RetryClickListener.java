/*
 * Error-view tap handler that puts the image dialog back into its loading state and restarts the
 * Glide load with the same listener, so ImageLoadListener again decides which views become
 * visible.
 */
package app.dispatch;

import android.view.View;

import com.alsabex.selfcare.ui.widget.CustomImageView;

import com.bumptech.glide.request.RequestListener;

public class RetryClickListener implements View.OnClickListener {
    public final FullImageDialog holder;
    public final View progressLayout;

    public final View errorLayout;
    public final CustomImageView imageView;
    public final RequestListener listener;

    public RetryClickListener(FullImageDialog fullImageDialog, CustomImageView customImageView, View progressLayout, View errorLayout, RequestListener listener) {
        this.holder = fullImageDialog;
        this.imageView = customImageView;
        this.progressLayout = progressLayout;
        this.errorLayout = errorLayout;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The image is hidden here and only shown again by onResourceReady; on another failure it
        // stays hidden while the error view fades back in.
        imageView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        holder.loadImage(imageView, listener);
    }
}
