/*
 * Holds one numbered help step in the offline roaming platform guide: a number, a title and a
 * description text. inflate builds the binding from cc_offline_roaming_help_platform_list_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Views of one numbered guide step of a platform (cc_offline_roaming_help_platform_list_item).
 * CcOfflineRoamingHelpPlatformListItemBinding fills them.
 */
public abstract class PlatformListItemBinding extends ViewDataBinding {
    public final TextView tvNumber;
    public final TextView tvTitle;
    public final TextView tvDescription;

    protected PlatformListItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvNumber, TextView tvTitle, TextView tvDescription) {
        super(bindingComponent, root, localFieldCount);
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    /**
     * Calls DataBindingUtil.inflate, which uses the default binding component; the generic return
     * value is cast to this class, so the layout must yield a subclass of it.
     */
    public static PlatformListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cc_offline_roaming_help_platform_list_item, root, attachToRoot);
    }
}
