package refresh;

import com.alsabex.selfcare.ui.fragment.BaseFragment;

import cards.CardViewHolder;

/**
 * Base of a pull-to-refresh screen built on fragment_base_layout ({@link #baseLayout}): remembers
 * whether data was ever shown, so a failed reload keeps the old content.
 */
public abstract class BaseRefreshFragment extends BaseFragment {
    public CardViewHolder baseLayout;
    /** Set once a load has succeeded. */
    public boolean hasData;

    /** Called before each load: hides the empty state the previous result may have shown. */
    public void prepareForLoad() {
        if (baseLayout != null) {
            baseLayout.showEmpty(false);
        }
    }
}
