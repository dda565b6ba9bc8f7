package com.alsabex.selfcare.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alsabex.selfcare.tw.R;
import com.bumptech.glide.RequestManager;

import java.util.List;

import app.image.ImageLoader;
import cards.CardListView;
import cards.CardViewHolder;

/** The add-ons screen: a list of the given add-ons, with the empty state shown when there are none. */
public class AddonsFragment extends BaseFragment {
    public AddonsAdapter adapter;
    public AddonsViewHolder viewHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewHolder = new AddonsViewHolder(inflater.inflate(R.layout.fragment_base_layout, container, false), ImageLoader.with(this));
        viewHolder.inflateContent(inflater);
        viewHolder.showContent();
        return viewHolder.root;
    }

    @Override
    public String getScreenTag() {
        return "AddonsFragment";
    }

    @Override
    public String getInitialMessage() {
        return "AddonsFragment";
    }

    /** The base layout's holder; its card list is this screen's add-on list. */
    public static class AddonsViewHolder extends CardViewHolder {
        public CardListView list;

        public AddonsViewHolder(View root, RequestManager imageLoader) {
            super(root, imageLoader);
        }

        @Override
        public void inflateContent(LayoutInflater inflater) {
            super.inflateContent(inflater);
            list = listView;
        }
    }

    /** One row per add-on, showing its text. */
    public class AddonsAdapter extends ArrayAdapter<Object> {
        @SuppressWarnings("unchecked")
        public AddonsAdapter(Context context, List items) {
            super(context, android.R.layout.simple_list_item_1, items);
        }
    }
}
