/*
 * A support-list row holding a RecyclerView of the top FAQs from the DynamicFaqsResponse given at
 * construction. Each getView call binds the list again with a new Adapter, which gets a
 * HelpTracker from Koin. The adapter shows each FAQ's title. It gives every row a
 * BillItemClickListener that holds the adapter and the row's position. The adapter's items,
 * listener and analytics are public fields, so that click listener can reach them.
 */
package com.alsabex.selfcare.ui.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import java.util.Collections;
import java.util.List;

import app.help.tracking.HelpTracker;
import bills.ui.BillItemClickListener;
import help.center.DynamicFaqsResponse;
import org.koin.java.KoinJavaComponent;
import profile.BaseProfileItem;

/**
 * The support list's top FAQs row: a nested list of the response's top FAQs. A tapped FAQ is
 * tracked and opened by {@link BillItemClickListener} through the {@link FaqListener}.
 */
public class SupportDynamicFaqs extends BaseProfileItem {

    /** The screen that opens a tapped FAQ. */
    public interface FaqListener {
    }

    public final DynamicFaqsResponse response;
    public final FaqListener listener;

    public SupportDynamicFaqs(DynamicFaqsResponse response, FaqListener listener) {
        this.response = response;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dynamic_faqs;
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        // A recycled view is reused. Because its layout manager and adapter are set again below,
        // it shows this response's FAQs.
        View view = convertView != null ? convertView : inflater.inflate(getLayoutId(), parent, false);
        DynamicFaqsResponse.TopFaqs topFaqs = response.getTop_faqs();
        // A missing TopFaqs block or a missing item list both become an empty list, so the adapter
        // reports 0 rows instead of failing.
        List<DynamicFaqsResponse.Item> items = topFaqs == null || topFaqs.getItems() == null
                ? Collections.emptyList() : topFaqs.getItems();
        RecyclerView list = view.findViewById(R.id.recycler_view);
        // The layout manager is set on every call, even on a reused view, and replaces any earlier
        // one.
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // HelpTracker is looked up in the Koin graph each time the row is bound. Koin's get throws
        // if no definition is declared.
        list.setAdapter(new Adapter(items, listener, KoinJavaComponent.get(HelpTracker.class)));
        return view;
    }

    @Override
    public void onDataChanged(BaseDataModel model) {
        // The FAQs come with the response given at construction.
    }

    /** One row per top FAQ, showing its title. */
    public static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<DynamicFaqsResponse.Item> items;
        public final FaqListener listener;
        public final HelpTracker analytics;

        public Adapter(List<DynamicFaqsResponse.Item> items, FaqListener listener, HelpTracker analytics) {
            this.items = items;
            this.listener = listener;
            this.analytics = analytics;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dynamic_faq_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. It
            // caches no child views.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder caches nothing, so the title view is looked up again on each bind.
            TextView title = holder.itemView.findViewById(R.id.title_view);
            title.setText(items.get(position).getTitle());
            // The click listener is replaced on each bind with the current position, so a recycled
            // row never reports the position it had before.
            holder.itemView.setOnClickListener(new BillItemClickListener(this, position, 1));
        }

        @Override
        public int getItemCount() {
            // With the empty list above, this is 0.
            return items.size();
        }
    }
}
