/*
 * View binding for the plus plan sheet. inflate loads item_plus, and the constructor looks up
 * seven child views by id once and keeps them in public fields. There are no variables and no
 * rebind passes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.alsabex.selfcare.tw.R;

/**
 * View binding of item_plus: the plus plan sheet's subtitle, description, footer, price and its
 * more and subscribe buttons.
 */
public final class ItemPlusBinding implements ViewBinding {
    private final View rootView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView footerView;
    public final View priceContainer;
    public final TextView priceView;
    public final View moreButton;
    public final Button actionButton;

    private ItemPlusBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so any of these fields can be null
        // if the layout changes.
        subtitleView = rootView.findViewById(R.id.subtitle_view);
        descriptionView = rootView.findViewById(R.id.description_view);
        footerView = rootView.findViewById(R.id.footer_view);
        priceContainer = rootView.findViewById(R.id.price_container);
        priceView = rootView.findViewById(R.id.price_view);
        moreButton = rootView.findViewById(R.id.more_button);
        actionButton = rootView.findViewById(R.id.action_button);
    }

    public static ItemPlusBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and the view is not
        // attached; the returned root must be added to a container to be shown.
        return new ItemPlusBinding(inflater.inflate(R.layout.item_plus, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
