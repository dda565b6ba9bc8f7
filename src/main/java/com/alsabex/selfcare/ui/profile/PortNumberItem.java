/*
 * Supplies the port-number row of the personal-details list: a fixed title and subtitle, with the
 * next arrow made visible. getView inflates the row, keeps its holder both in a field and in the
 * row's tag, and bindContent fills in the texts and sets the click handler. A click tracks an
 * analytics event and asks the FragmentLauncher for a fragment, passing false for addToBackStack.
 * No data drives the row, so onDataChanged does nothing.
 */
package com.alsabex.selfcare.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.BaseFragment;

import app.instrumentation.Instrumentation;

import java.util.ArrayList;

import profile.BaseProfileItem;

public class PortNumberItem extends BaseProfileItem {
    /**
     * May be null; taps are then ignored.
     */
    public FragmentLauncher listener;
    /**
     * Holder of the row last returned by getView. bindContent works on it, so getView must set it
     * before bindContent runs.
     */
    public PortNumberViewHolder viewHolder;

    public interface FragmentLauncher {
        BaseFragment createFragment(boolean addToBackStack);
    }

    /**
     * The context is not kept.
     */
    public PortNumberItem(Context context, FragmentLauncher fragmentLauncher) {
        this.listener = fragmentLauncher;
    }

    public final void bindContent() {
        this.viewHolder.titleText.setText(R.string.port_number_title);
        this.viewHolder.valueText.setText(R.string.port_number_subtitle);
        // The listener field is read at tap time, not when the handler is attached.
        this.viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PortNumberItem.this.listener != null) {
                    ArrayList<String> lst = new ArrayList<>();
                    lst.add("b96b7b11-e340-432f-a009-3b7c2431746a");
                    // Only tracked here, whereas the card action in PersonalDetailsCard records
                    // and flushes its event.
                    Instrumentation.track("f75b7386-6943-41f8-9109-4913044e58ac", ViewIdentifierType.uuid, null, UserAction.click, lst);
                    // The returned fragment is not used here.
                    PortNumberItem.this.listener.createFragment(false);
                }
            }
        });
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        // Three cases. With no recycled view and no holder, the row is inflated and bound. With no
        // recycled view but an earlier holder, that row is returned as it is, without rebinding.
        // With a recycled view, its holder is taken from the tag and rebound.
        if (convertView == null) {
            PortNumberViewHolder portNumberViewHolder = this.viewHolder;
            if (portNumberViewHolder == null) {
                View row = inflater.inflate(R.layout.profile_user_item_layout, parent, false);
                PortNumberViewHolder holder = new PortNumberViewHolder(row);
                this.viewHolder = holder;
                row.setTag(holder);
                bindContent();
                return this.viewHolder.rootView;
            }
            return portNumberViewHolder.rootView;
        }
        // Assumes convertView was inflated from this same layout, so that its tag is a
        // PortNumberViewHolder; any other tag type fails the cast.
        this.viewHolder = (PortNumberViewHolder) convertView.getTag();
        bindContent();
        return this.viewHolder.rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_user_item_layout;
    }

    @Override
    public void onDataChanged(BaseDataModel data) {
    }

    public class PortNumberViewHolder {
        public final View rootView;
        public final TextView titleText;
        public final TextView valueText;

        public PortNumberViewHolder(View rootView) {
            this.rootView = rootView;
            this.titleText = (TextView) rootView.findViewById(R.id.title_text);
            this.valueText = (TextView) rootView.findViewById(R.id.value_text);
            ((ImageView) rootView.findViewById(R.id.next_action)).setVisibility(View.VISIBLE);
        }
    }
}
