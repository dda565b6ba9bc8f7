/*
 * Holds the views of the referral contact broadcast screen and creates them from
 * fragment_referral_contact_broadcast through DataBindingUtil. A subclass supplies every view once
 * through the protected constructor; the fields are public and final and never reassigned, so
 * screen code can keep references for the binding's life. The class only stores views and sets no
 * listeners or text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.custom.FlowLayout;
import com.alsabex.selfcare.ui.custom.MaxHeightNestedScrollView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of the referral broadcast layout (fragment_referral_contact_broadcast): the progress
 * overlay, the select-all row, the selected-contacts flow and its scroll container, the search
 * view, the contact list and the texts. BroadcastBinding fills them.
 */
public abstract class BroadcastBindingBase extends ViewDataBinding {
    public final RelativeLayout progressLayout;
    public final MaterialCheckBox broadcastAllButton;
    public final FlowLayout selectedContactsLayout;
    public final RecyclerView contactsList;
    public final MaxHeightNestedScrollView selectedContactsContainer;
    public final RelativeLayout broadcastAllContainer;
    public final SearchView searchView;
    /**
     * The toolbar is typed as plain View, so only View methods are reachable without a cast.
     */
    public final View toolbar;
    public final TextView snackBarText;
    public final TextView emptySelectionText;
    public final TextView selectAllText;

    /**
     * Eleven views arrive positionally after the three ViewDataBinding arguments; two
     * RelativeLayouts and three TextViews share types, so swapped arguments would compile yet bind
     * the wrong view.
     */
    protected BroadcastBindingBase(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout progressLayout, MaterialCheckBox broadcastAllButton,
            FlowLayout selectedContactsLayout, RecyclerView contactsList,
            MaxHeightNestedScrollView selectedContactsContainer,
            RelativeLayout broadcastAllContainer, SearchView searchView, View toolbar,
            TextView snackBarText, TextView emptySelectionText, TextView selectAllText) {
        super(bindingComponent, root, localFieldCount);
        this.progressLayout = progressLayout;
        this.broadcastAllButton = broadcastAllButton;
        this.selectedContactsLayout = selectedContactsLayout;
        this.contactsList = contactsList;
        this.selectedContactsContainer = selectedContactsContainer;
        this.broadcastAllContainer = broadcastAllContainer;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.snackBarText = snackBarText;
        this.emptySelectionText = emptySelectionText;
        this.selectAllText = selectAllText;
    }

    /**
     * This overload uses DataBindingUtil's default binding component; the result is typed as this
     * base and attachToRoot decides whether the view joins root.
     */
    public static BroadcastBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_referral_contact_broadcast, root, attachToRoot);
    }
}
