/*
 * Gives callers the directory listing switch and the update button of the profile directory item
 * as typed fields, along with an inflate factory.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Views of layout_profile_directory_item that its users fill.
 */
public abstract class DirectoryItemBinding extends ViewDataBinding {
    public final SwitchCompat directoryListing;
    public final Button updateDirectory;

    protected DirectoryItemBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat directoryListing, Button updateDirectory) {
        super(bindingComponent, root, localFieldCount);
        this.directoryListing = directoryListing;
        this.updateDirectory = updateDirectory;
    }

    public static DirectoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal is ViewDataBinding's protected helper. The null last argument passes no
        // binding component, and the returned binding is cast to DirectoryItemBinding.
        return inflateInternal(inflater, R.layout.layout_profile_directory_item, root, attachToRoot, null);
    }
}
