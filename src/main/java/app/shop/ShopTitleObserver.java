/*
 * Shows an observed shop category. Its name goes into the title text view found under the root
 * view, and the category itself is handed to the card adapter, which is then rebound.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.shop.view.ObveNexFragment;

import app.shop.models.ShopCategory;

public final class ShopTitleObserver implements Observer<ShopCategory> {
    public final RoamingCardAdapter adapter;
    public final View rootView;

    public ShopTitleObserver(View view, RoamingCardAdapter roamingCardAdapter) {
        this.rootView = view;
        this.adapter = roamingCardAdapter;
    }

    @Override
    public final void onChanged(ShopCategory shopCategory) {
        View view = this.rootView;
        RoamingCardAdapter roamingCardAdapter = this.adapter;
        int n = ObveNexFragment.defaultValue;
        ((TextView)view.findViewById(R.id.shop_telco_title)).setText(shopCategory != null ? shopCategory.getName() : null);
        // A null category is still passed on to setItems rather than skipped.
        roamingCardAdapter.setItems(shopCategory);
        roamingCardAdapter.notifyDataSetChanged();
    }
}
