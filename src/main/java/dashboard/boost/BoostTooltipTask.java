/*
 * Runs one of two jobs chosen by kind, with its three arguments typed as Object and cast in each
 * branch. Kind 0 shows the isCirclesZero() boost tooltip from a BoostCard, a PreferenceStore and
 * an anchor View; any other kind passes a String key and a ConfigContainer to a BiConsumer.
 */
package dashboard.boost;

import android.view.View;

import com.alsabex.selfcare.tw.R;

import app.guide.CirclesZeroTooltipCallback;
import app.payment.prefs.PreferenceStore;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import app.tooltip.TooltipController;

import java.util.Objects;

public final class BoostTooltipTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public BoostTooltipTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The argument order must match, or the casts throw ClassCastException;
                // BoostCardUpdater passes the card, then prefs, then the anchor.
                BoostCard card = (BoostCard) first;
                PreferenceStore prefs = (PreferenceStore) second;
                View anchor = (View) third;
                Objects.requireNonNull(card);
                Objects.requireNonNull(prefs);
                CirclesZeroTooltipCallback callback;
                // The callback receives the same prefs whose dismissal key BoostCardUpdater
                // checked.
                callback = new CirclesZeroTooltipCallback(prefs);
                String title;
                title = card.context.getString(R.string.circleszero_tooltip_boost_title);
                String message;
                message = card.context.getString(R.string.circleszero_tooltip_boost_message);
                TooltipController.shared.holder.get().showTooltip(anchor, message, title, callback);
                break;
            }
            default: {
                // Every kind other than 0 lands here, so first must be a BiConsumer, second a
                // String and third a ConfigContainer.
                BiConsumer listener = (BiConsumer) first;
                String key = (String) second;
                ConfigContainer container = (ConfigContainer) third;
                java.nio.charset.Charset valueSource = ConfigGetParameterHandler.FRC_BYTE_ARRAY_ENCODING;
                listener.accept(key, container);
                break;
            }
        }
    }
}
