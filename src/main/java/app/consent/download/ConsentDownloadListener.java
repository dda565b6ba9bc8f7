/*
 * Hands WebView downloads to other apps: each download start becomes an ACTION_VIEW intent for the
 * download URL, started from the context given at construction.
 */
package app.consent.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentDownloadListener implements DownloadListener {
    public final Context context;

    public ConsentDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDownloadStart(String str, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) {
        Context context = this.context;
        // Each Kotlin check throws if its argument is null, before any intent is built.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(contentDisposition, "contentDisposition");
        Intrinsics.checkNotNullParameter(mimetype, "mimetype");
        // Only the URL is used; the user agent, content disposition, MIME type and length are
        // checked or dropped.
        Uri parse = Uri.parse(str);
        context.startActivity(new Intent("android.intent.action.VIEW", parse));
    }
}
