/*
 * Opens a map for the event on click. It passes the fragment's context, the address text, an empty
 * second string and the stored coordinates to FileShareUtils.openMap. The coordinates are fixed at
 * construction, while the address builder is read when the click happens.
 */
package app.listeners3;

import android.view.View;

import app.dashboard5.FileShareUtils;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;

public final class MapNavigationClickListener implements View.OnClickListener {
    public final NCLEventArticleFragment fragment;
    public final StringBuilder eventAddress;
    public final double latitude;
    public final double longitude;

    public MapNavigationClickListener(NCLEventArticleFragment fragment, StringBuilder eventAddress, double latitude, double longitude) {
        this.fragment = fragment;
        this.eventAddress = eventAddress;
        this.latitude = latitude;
        this.longitude = longitude;
    }


    @Override
    public final void onClick(View view) {
        NCLEventArticleFragment fragment = this.fragment;
        StringBuilder eventAddress = this.eventAddress;
        double latitude = this.latitude;
        double longitude = this.longitude;
        // toString takes the builder's contents as they are at click time.
        String address = eventAddress.toString();
        FileShareUtils.openMap(fragment.getContext(), address, "", latitude, longitude);
    }

}
