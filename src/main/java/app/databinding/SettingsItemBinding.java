/*
 * One binding type serves two settings layouts; each concrete subclass passes in the views its
 * layout has, and root plus field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * A settings row: layout_profile_settings fills title, intl_help_settings_item fills the card and its two texts.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {
    public final CardView card;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView title;

    protected SettingsItemBinding(Object bindingComponent, View root, int localFieldCount, CardView card, TextView titleText, TextView subtitleText, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.title = title;
    }

    /**
     * Always inflates layout_profile_settings, so a binding made here is the profile-settings
     * variant; a row of the help settings layout cannot come from this method.
     */
    public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_profile_settings, root, attachToRoot, null);
    }
}
