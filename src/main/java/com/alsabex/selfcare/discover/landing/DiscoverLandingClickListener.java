/*
 * Dispatches a click on one of three kinds of list row, chosen by the integer type given at
 * construction. The three captured objects are cast to that type's holder, adapter and data. Type
 * 0 opens an options picker over the adapter's filter titles and preselects the one the row shows.
 * Type 1 hands an FAQ item and its position to the FAQ adapter's optional callback. Any other type
 * records an analytics click and then hands an insurance partner and its position to a callback.
 */
package com.alsabex.selfcare.discover.landing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.cards.NetflixFilterViewHolder;

import kotlin.collections.CollectionsKt;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.help.data.HelpResponse;
import com.alsabex.selfcare.noncircles.ui.dialog.OptionsPickerDialog;

import app.ui.listeners2.DynamicFaqAdapter;

import kotlin.jvm.functions.Function2;

import app.instrumentation.Instrumentation;

import app.insurance.adapter.InsuranceCardAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.alsabex.selfcare.discover.data.PageItem;

import java.util.ArrayList;
import java.util.Iterator;


import newsfeed.FilterOption;

import app.insurance.model.InsurancePartner;

import kotlin.text.StringsKt;

import kotlin.Unit;

import app.util2.DashboardUtils;

/**
 * Click listener shared by several list items; {@link #type} selects the action and the
 * captured objects are the values that action works on.
 */
public final class DiscoverLandingClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 and 1 are handled explicitly, and every other value,
     * including negatives, falls to the insurance branch.
     */
    public final int type;
    /**
     * The three captured values are untyped, and each branch casts them to the types it expects,
     * so a listener built with objects that don't match its type throws ClassCastException on
     * click, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DiscoverLandingClickListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.first;
                final DiscoverLandingAdapter discoverLandingAdapter = (DiscoverLandingAdapter) this.second;
                final ViewGroup viewGroup = (ViewGroup) this.third;
                // Each check throws if its value is null; the quoted label only names the value in
                // the exception message.
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                Intrinsics.checkNotNullParameter(discoverLandingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewGroup, "$parent");
                final NetflixFilterViewHolder netflixFilterViewHolder = (NetflixFilterViewHolder) viewHolder;
                // The position is read when the click happens, so it reflects where the holder
                // sits now rather than where it was when the listener was made.
                int adapterPosition = netflixFilterViewHolder.getAdapterPosition();
                final PageItem cardData = discoverLandingAdapter.items.get(adapterPosition);
                final ArrayList<String> options = new ArrayList<String>();
                final Iterable iterable = discoverLandingAdapter.newsItems;
                // collectionSizeOrDefault gives the exact size when newsItems is a Collection and
                // 10 otherwise; it only sizes the list up front.
                final ArrayList<String> titles = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                final Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    titles.add(((FilterOption) iterator.next()).title);
                }
                // Copies the titles into options, which is the list the picker receives.
                CollectionsKt.toCollection(titles, options);
                final Iterator<String> optionIterator = options.iterator();
                // Preselect the option matching the currently shown text, else the first one.
                int selectedIndex = 0;
                // The labelled block sets selectedIndex. Breaking out on a case-insensitive match
                // keeps the count reached so far, while running out of options sets it to -1. With
                // options All, Movies, Series and shown text movies, the match is at index 1; with
                // shown text Docs, or no options at all, it ends at -1.
                search: {
                    while (optionIterator.hasNext()) {
                        if (StringsKt.equals(optionIterator.next(), netflixFilterViewHolder.selectedView.getText().toString(), true)) {
                            break search;
                        }
                        ++selectedIndex;
                    }
                    selectedIndex = -1;
                }
                // A missing match is clamped to 0 so the picker always gets a non-negative index.
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                // The picker callback receives the holder, the card data and the position read at
                // click time, so it works on the row that was tapped.
                final OptionsPickerDialog.OptionsLauncher optionsLauncher = new OptionsPickerDialog.OptionsLauncher(options, selectedIndex, new FilterPickedCallback(viewHolder, cardData, discoverLandingAdapter, adapterPosition));
                final Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                optionsLauncher.launch(context);
                break;
            }
            case 1: {
                final DynamicFaqAdapter dynamicFaqAdapter = (DynamicFaqAdapter) this.first;
                final HelpResponse.Item item = (HelpResponse.Item) this.second;
                final DynamicFaqAdapter.DynamicFaqViewHolder dynamicFaqViewHolder = (DynamicFaqAdapter.DynamicFaqViewHolder) this.third;
                final int defaultViewType = DynamicFaqAdapter.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(dynamicFaqAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(dynamicFaqViewHolder, "this$1");
                // The callback is optional; when none is set the click does nothing.
                final app.function.BinaryFunction<Object, Integer, Unit> clickCallback = dynamicFaqAdapter.getClickCallback();
                if (clickCallback != null) {
                    // The position comes from getBindingAdapterPosition at click time.
                    clickCallback.apply(item, dynamicFaqViewHolder.getBindingAdapterPosition());
                    break;
                }
                break;
            }
            default: {
                final Function2 callback = (Function2) this.first;
                final InsurancePartner insurancePartner = (InsurancePartner) this.second;
                final InsuranceCardAdapter.ViewHolder insuranceViewHolder = (InsuranceCardAdapter.ViewHolder) this.third;
                final int viewType = InsuranceCardAdapter.ViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(insurancePartner, "$insurancePartner");
                Intrinsics.checkNotNullParameter(insuranceViewHolder, "this$0");
                // Tracking runs before the callback, so the click is recorded even if the callback
                // then throws.
                Instrumentation.track("ea8d429b-1a47-4677-a779-87d4ebd17f9a", ViewIdentifierType.uuid, null, UserAction.click, DashboardUtils.arrayListOf(new String[]{"b96b7b11-e340-432f-a009-3b7c2431746a"}));
                callback.invoke(insurancePartner, insuranceViewHolder.getAdapterPosition());
                break;
            }
        }
    }
}
