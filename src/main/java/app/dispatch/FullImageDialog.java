/*
 * Shows a large image in a borderless platform dialog, loading it with Glide and switching between
 * progress, error and image views as the load proceeds. show stores the URL, link data and dismiss
 * flag in public fields, builds and sizes the window, and wires small listener objects that read
 * those fields back: close button, link tap on the whole layout, retry on the error view and the
 * Glide load result. loadImage is shared by show and the retry path, so both use the same listener
 * and URL rule.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.widget.CustomImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.dashboard5.ViewUtils;
import com.bumptech.glide.RequestManager;
import reporting.ErrorReporter;
import com.bumptech.glide.request.RequestListener;

@Deprecated
@Instrumented
public class FullImageDialog {
    /**
     * Null until show runs; the listener classes null-check it before dismissing.
     */
    public Dialog dialog;
    public String imageUrl;
    /**
     * Read only by ImageLoadListener on a failed load, where true closes the dialog.
     */
    public boolean dismissOnLoad;
    public String linkPath;
    public String linkSubtitle;

    public FullImageDialog.LinkCallback linkListener;
    public FullImageDialog.DismissCallback dismissCallback;

    public static final int DEFAULT_KIND = 0;

    public interface LinkCallback {
        void onLinkSelected(String path, String subtitle);
    }

    public interface DismissCallback {
        void onDismissed();
    }

    public FullImageDialog() {
    }

    /**
     * An empty or null URL is handed to Glide as null rather than as an empty string; a null view
     * makes the call a no-op.
     */
    public final void loadImage(ImageView imageView, RequestListener<Drawable> listener) {
        if (imageView == null) {
            return;
        }
        ((RequestManager) Glide.with(imageView)).load(!TextUtils.isEmpty(imageUrl) ? imageUrl : null).listener(listener).into(imageView);
    }

    public void show(Context ctx, String imageUrl, boolean dismissOnLoad, String path, String subtitle) {
        this.imageUrl = imageUrl;
        this.dismissOnLoad = dismissOnLoad;
        this.linkPath = path;
        this.linkSubtitle = subtitle;

        this.dialog = new Dialog(ctx, android.R.style.Theme_Holo_Light_Dialog);
        this.dialog.getWindow().requestFeature(1);
        // A color value of 0 is fully transparent ARGB, so the window background draws nothing
        // behind the layout.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(DEFAULT_KIND));

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.setOnDismissListener(new DialogDismissListener(this));

        View rootView = inflater.inflate(R.layout.full_image_dialog_layout, null);

        ImageView closeButton = rootView.findViewById(R.id.close_button);

        View progressLayout = rootView.findViewById(R.id.progress_layout);
        View errorLayout = rootView.findViewById(R.id.error_layout);

        CustomImageView notificationImageView = rootView.findViewById(R.id.notification_image);

        // The progress view starts visible; ImageLoadListener hides it when the load succeeds or
        // fails.
        progressLayout.setVisibility(View.VISIBLE);

        closeButton.setOnClickListener(new DialogCloseListener(this));

        // 97% of the screen width with a 16:9 height, scaled down if that height does not fit
        int screenWidth = ViewUtils.screenWidth(ctx);
        int screenHeight = ViewUtils.screenHeight(ctx) - ViewUtils.dpToPx(ctx, 34.0f);

        // Example: a width of 1080 px and a usable height of 1818 px give width 1047 and height
        // 1861. 1861 does not fit, so the height becomes 1818 and the width 1022.
        int widthPad = (int) (screenWidth * 97.0f) / 100;
        int heightPad = (int) (widthPad * 1.7777778f);

        if (screenHeight < heightPad) {
            heightPad = screenHeight;
            widthPad = (int) (screenHeight / 1.7777778f);
        }

        dialog.setContentView(rootView);

        dialog.getWindow().setLayout(widthPad, heightPad);

        RequestListener<Drawable> loadListener = new ImageLoadListener(this, progressLayout, errorLayout, notificationImageView);
        View.OnClickListener retryClickListener =
                new RetryClickListener(this, notificationImageView,
                        progressLayout, errorLayout, loadListener);

        // With an empty URL nothing is shown or logged. With a URL but a non-Activity or finishing
        // context, the attempt is only logged. Either way, the listeners below are still attached
        // and loadImage still runs.
        if (!TextUtils.isEmpty(imageUrl)) {
            if (ctx instanceof Activity && !((Activity)ctx).isFinishing()) {
                this.dialog.show();
            } else {
                ErrorReporter.getInstance().log("Attempted to show from finishing Activity or showing from an invalid ctx");
            }
        }

        rootView.setOnClickListener(new LinkClickListener(this));
        errorLayout.setOnClickListener(retryClickListener);

        loadImage(notificationImageView, loadListener);
    }

    public FullImageDialog(LinkCallback linkListener) {
        this.linkListener = linkListener;
    }

    public FullImageDialog(LinkCallback cb, DismissCallback cb2) {
        this.linkListener = cb;
        this.dismissCallback = cb2;
    }
}
