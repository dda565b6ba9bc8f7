/*
 * Handles three click behaviours chosen by caseIndex. Case 0 forwards a featured help row to
 * HelpSectionAdapter's click callback. Case 1 toggles a tile's nested RecyclerView between visible
 * and gone, swapping the label text and end caret to match. Any other value flips a hero section
 * between expanded and collapsed, rebinds its text and caret, and notifies an optional toggle
 * listener.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.model.HelpSectionItems;
import com.alsabex.selfcare.tw.R;

import app.dashboard6.HeroSection;

import app.binding.AuidUrlSettings;

import app.tiles.TileRadioComponent;

import app.common.adapter.BaseBindingAdapter;

import app.feed.cards.ExpandableImageCard;

import expandable.ToggleListener;

public final class TileClickListener implements View.OnClickListener {
    /**
     * 0 and 1 have fixed branches; every other value selects the hero section branch, so owner,
     * item and holder must be passed in the types that branch casts to.
     */
    public final int caseIndex;
    public final Object item;
    public final Object holder;
    public final Object owner;


    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:

                HelpSectionAdapter adapter = (HelpSectionAdapter) owner;
                HelpSectionItems item = (HelpSectionItems) this.item;
                HelpSectionAdapter.FeaturedViewHolder featuredViewHolder = (HelpSectionAdapter.FeaturedViewHolder) holder;
                adapter.getClickCallback().apply(item, featuredViewHolder.getBindingAdapterPosition());
                return;
            case 1:

                RecyclerView recyclerView = (RecyclerView) owner;
                TextView textView = (TextView) this.item;
                TileRadioComponent tileRadioComponent = (TileRadioComponent) holder;
                // Toggle the list and swap the label and caret accordingly
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    TileRadioComponent.Data model = tileRadioComponent.content();
                    // A missing model or expandable section passes null, which clears the label
                    // text.
                    textView.setText((model == null || model.expandable() == null) ? null : model.expandable().collapse.title());
                    // Only the end drawable is set; the zeros leave no start, top or bottom
                    // drawable.
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_blue_24dp, 0);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    TileRadioComponent.Data model = tileRadioComponent.content();
                    textView.setText((model == null || model.expandable() == null) ? null : model.expandable().expand.title());
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less_blue_24dp, 0);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                return;
            default:

                HeroSection heroSection = (HeroSection) owner;
                BaseBindingAdapter.ViewHolder holder2 = (BaseBindingAdapter.ViewHolder) this.item;
                ExpandableImageCard card1 = (ExpandableImageCard) holder;
                // Anything not Expanded flips to Expanded, so a collapsed hero expands and an
                // expanded one collapses.
                heroSection.expandState = heroSection.expandState instanceof HeroSection.ExpandState.Expanded ?
                        HeroSection.ExpandState.Collapsed.INSTANCE : HeroSection.ExpandState.Expanded.INSTANCE;
                // Text and caret views come from the holder's binding, cast to AuidUrlSettings,
                // and are rebound from the new state together with the card.
                TextView textView1 = ((AuidUrlSettings) holder2.binding).text;
                ImageView imageView = ((AuidUrlSettings) holder2.binding).caret;
                heroSection.bindExpandState(textView1, imageView, card1);
                ToggleListener listener = heroSection.toggleListener;
                if (listener != null) {
                    // The listener receives the new expanded flag, true right after expanding,
                    // with false as its second argument.
                    listener.onToggle(heroSection.expandState instanceof HeroSection.ExpandState.Expanded, false);
                }
        }
    }

    public TileClickListener(Object owner, Object item, Object holder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }
}
