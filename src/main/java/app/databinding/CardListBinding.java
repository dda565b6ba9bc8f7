/*
 * View binding for the elevated card list: bind finds the two RecyclerViews under a given root and
 * wraps them with that root, which getRoot later returns and which must be a LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsabex.selfcare.tw.R;

/**
 * Views of the elevated card list (quilt_component_elevated_card_list): the action list and the
 * card list.
 */
public final class CardListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView actionRecycler;
    public final RecyclerView cardRecycler;

    /**
     * Private, so bind is the only way to build one, and both lists are non-null by then.
     */
    private CardListBinding(LinearLayout rootView, RecyclerView actionRecycler, RecyclerView cardRecycler) {
        this.rootView = rootView;
        this.actionRecycler = actionRecycler;
        this.cardRecycler = cardRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static CardListBinding bind(View rootView) {
        // id tracks the current lookup, so the error names whichever view failed first: with
        // actionRecycler found but recycler missing, id already holds R.id.recycler when the throw
        // runs.
        int id = R.id.actionRecycler;
        RecyclerView actionRecycler = ViewBindings.findChildViewById(rootView, id);
        if (actionRecycler != null) {
            id = R.id.recycler;
            RecyclerView cardRecycler = ViewBindings.findChildViewById(rootView, id);
            if (cardRecycler != null) {
                // A root that is not a LinearLayout makes this cast throw ClassCastException.
                return new CardListBinding((LinearLayout) rootView, actionRecycler, cardRecycler);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
