package com.alsabex.selfcare.ui.fragment;

import android.content.Context;

import com.alsabex.selfcare.ui.support.SupportCardView;

import app.map.FragmentFactory;
import app.observer.ActionClickListener;
import pages.PageNavigator;
import supportcards.SupportCardItem;

/**
 * Base of the support screens whose FAQ cards open help pages. The pages open through
 * pageNavigator, which is the host when it can create screens and null otherwise.
 */
public abstract class SupportFragment extends SupportFragmentKt {
    public PageNavigator pageNavigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentFactory) {
            FragmentFactory factory = (FragmentFactory) context;
            pageNavigator = (id, addToBackStack) -> factory.createFragment(id, addToBackStack, null);
        } else {
            pageNavigator = null;
        }
    }

    /**
     * Takes the taps of this screen's FAQ cards; which page a card type opens is decided by
     * ActionClickListener kind 6, which reads the screen through this$0.
     */
    public static final class CardActionHandler implements SupportCardView.CardActionListener {
        public final SupportFragment this$0;

        public CardActionHandler(SupportFragment fragment) {
            this.this$0 = fragment;
        }

        @Override
        public void onCardAction(SupportCardView.CardActionType actionType) {
            new ActionClickListener(new SupportCardItem(0, 0, this, actionType, 0, 0, false, true), 6).onClick(null);
        }
    }
}
