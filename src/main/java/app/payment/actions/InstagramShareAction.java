/*
 * Logs a click through Instrumentation, then shares a bundled image as a story. It decodes a
 * drawable, saves it through ShareImageUtils to get a Uri, and starts the ADD_TO_STORY intent only
 * when some activity resolves it. Any exception along the way is printed and swallowed. execute
 * always returns false and the action is never shown as an option.
 */
package app.payment.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.tw.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Arrays;

import app.dashboard5.ShareImageUtils;
import app.instrumentation.Instrumentation;
import app.settings.SettingsHost;

@Instrumented
public class InstagramShareAction implements PaymentAction {

    public Context context;

    public InstagramShareAction(Context context) {
        this.context = context;
    }

    @Override
    public boolean execute(io.reactivex.disposables.CompositeDisposable compositeDisposable, SettingsHost host) {

        // These are fixed page and target identifiers; the target is passed as a one-element list.
        String pageID = "1bb1ed5e-6488-463c-b578-02dc38a9f237";
        String target = "8142451b-9efc-4507-880f-e598917dde29";
        Instrumentation.track(pageID, ViewIdentifierType.uuid, null, UserAction.click, Arrays.asList(new String[]{target}));

        try {
            Intent share;

            Bitmap icon = BitmapFactoryInstrumentation.decodeResource(context.getResources(),
                    R.drawable.bday_bonus_insta_share);

            share = new Intent("com.instagram.share.ADD_TO_STORY");
            String type = "image/jpeg";

            // The same fixed file name is used on every call, and the returned Uri is what the
            // intent carries.
            Uri uri = ShareImageUtils.saveBitmapToUri(context, icon, "bd_insta_share.jpeg");
            share.setDataAndType(uri, type);
            // setFlags replaces every flag with the read-URI grant, so the receiving activity can
            // read the saved image.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ResolveInfo resInfo = context.getPackageManager().resolveActivity(share, 0);
            // Only start the share when Instagram can handle it
            if (resInfo != null) {
                context.startActivity(share);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // It returns false on every path, unlike the repository-backed actions.
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
