/*
 * Fills a fragment's views from an observed entertainer response each time the value changes.
 * onChanged loads the result's long description as HTML into the WebView, sets the primary button
 * label, the toolbar title and the top banner carousel, and then shows or hides the secondary and
 * tertiary buttons. It writes straight into the fields of the fragment it was built with, so that
 * fragment's views must already exist when a value arrives.
 */
package app.shop;

import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.instrumentation.clevertap.Item;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.shop.view.BaseEntertainerFragment;

import app.eventlisteners.ClickDispatcher;

import java.util.List;

import app.shop.models.EntertainerResponse;

import kotlin.text.Charsets;

public final class EntertainerWebObserver implements Observer<EntertainerResponse> {
    public final BaseEntertainerFragment fragment;
    public final WebView webView;

    public EntertainerWebObserver(WebView webView, BaseEntertainerFragment baseEntertainerFragment) {
        this.webView = webView;
        this.fragment = baseEntertainerFragment;
    }

    @Override
    public final void onChanged(EntertainerResponse response) {
        WebView webView = this.webView;
        BaseEntertainerFragment fragment = this.fragment;
        int n = BaseEntertainerFragment.initialPosition;
        // A null response leaves every view as it was; the WebView settings, its content and all
        // buttons are touched only for a non-null value.
        if (response != null) {
            webView.setWebChromeClient(new WebChromeClient());
            // JavaScript is switched on before loadData, so scripts in the description can run
            // when this page loads.
            webView.getSettings().setJavaScriptEnabled(true);
            EntertainerResponse.Result details = response.getResult();
            String html;
            // A missing result or description falls back to an empty string, so the WebView shows
            // a blank page instead of keeping the previous page.
            if (details == null || (html = details.getLongDescription()) == null) {
                html = "";
            }
            // The page is handed to the WebView as base64 to avoid escaping issues.
            byte[] bytes = html.getBytes(Charsets.UTF_8);
            // Base64.NO_WRAP, so the data has no line breaks. The bytes must be in the
            // charset the MIME type declares, or non-ASCII text shows garbled.
            webView.loadData(Base64.encodeToString(bytes, Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
            EntertainerResponse.Result primaryDetails = response.getResult();
            if (primaryDetails != null) {
                EntertainerResponse.ActionButton primaryAction = primaryDetails.getActionButton();
                if (primaryAction != null) {
                    String label = primaryAction.getTitle();
                    if (label != null) {
                        // Without a label the primary button keeps
                        // whatever visibility and text it had.
                        fragment.btnGeneric.setVisibility(View.VISIBLE);
                        fragment.btnGeneric.setText(label);
                    }
                }
            }
            // The toolbar may be absent from the helper, and then the title is skipped; a null
            // result sets a null title.
            Toolbar toolbar = fragment.toolbarHelper.toolbar;
            if (toolbar != null) {
                toolbar.setTitleTextColor(fragment.getResources().getColor(R.color.colorTextDark));
                EntertainerResponse.Result titleDetails = response.getResult();
                toolbar.setTitle(titleDetails != null ? titleDetails.getName() : null);
            }
            EntertainerResponse.Result bannerDetails = response.getResult();
            if (bannerDetails != null) {
                EntertainerResponse.Media bannerSection = bannerDetails.getMedia();
                if (bannerSection != null) {
                    List<EntertainerResponse.Attachment> banners = bannerSection.getCarousel();
                    if (banners != null) {
                        // A new adapter is built for each response; without a media section or
                        // carousel, the banner keeps whatever adapter it had.
                        AttachmentAdapter bannerAdapter = new AttachmentAdapter(banners);
                        RecyclerView topBanner = fragment.topBanner;
                        topBanner.setAdapter(bannerAdapter);
                    }
                }
            }
            // The primary button's listener is set on every non-null response, even when no label
            // was given, and the dispatcher receives the whole response.
            fragment.btnGeneric.setOnClickListener(new ClickDispatcher(fragment, response, 7));
            // The extra options area is shown only when a secondary or tertiary action exists.
            EntertainerResponse.Result secondaryDetails = response.getResult();
            // Example: a result with only a tertiary button fails this null test, skips the early
            // return, and shows the options area with the secondary button gone and the tertiary
            // button visible.
            if ((secondaryDetails != null ? secondaryDetails.getSecondaryButton() : null) == null) {
                EntertainerResponse.Result tertiaryDetails = response.getResult();
                if ((tertiaryDetails != null ? tertiaryDetails.getTertiaryButton() : null) == null) {
                    // Without either action the options area is hidden (visibility 8 is
                    // View.GONE) before returning.
                    fragment.additionalOptions.setVisibility(View.GONE);
                    return;
                }
            }
            // Reaching here means the result holds a secondary or tertiary button, which is why
            // getResult is dereferenced below without a null check.
            LinearLayout additionalOptions = fragment.additionalOptions;
            additionalOptions.setVisibility(View.VISIBLE);
            EntertainerResponse.ActionButton secondaryAction = response.getResult().getSecondaryButton();
            if (secondaryAction != null) {
                Button button = fragment.btnSecondary;
                Item item = Item.ButtonSecondary;
                button.setVisibility(View.VISIBLE);
                button.setText(secondaryAction.getTitle());
                // Each button gets its own listener carrying its Item tag and action, so a click
                // reports which button was pressed and what action it holds.
                button.setOnClickListener(new ShopButtonClickListener(fragment, button, item, secondaryAction));
            } else {
                // The observer can run many times on the same fragment views, so a button absent
                // from this response is hidden explicitly.
                fragment.btnSecondary.setVisibility(View.GONE);
            }
            EntertainerResponse.ActionButton tertiaryAction = response.getResult().getTertiaryButton();
            if (tertiaryAction != null) {
                Button button = fragment.btnTertiary;
                Item item = Item.ButtonTertiary;
                button.setVisibility(View.VISIBLE);
                button.setText(tertiaryAction.getTitle());
                button.setOnClickListener(new ShopButtonClickListener(fragment, button, item, tertiaryAction));
            } else {
                fragment.btnTertiary.setVisibility(View.GONE);
            }
        }
    }
}
