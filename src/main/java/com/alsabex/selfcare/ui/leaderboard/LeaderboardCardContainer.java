/*
 * Holds the leaderboard screen's cards. updateData stores the new screen data, adds the BOARD card
 * if it is missing and then lets the base container pass the data on. Only BOARD is ever added
 * here, at its ordinal 1.
 */
package com.alsabex.selfcare.ui.leaderboard;

import android.content.Context;

import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.data.model.LeaderBoardScreenData;
import com.alsabex.selfcare.ui.fragment.LeaderboardFragment2;

import cards.CardContainer;

public class LeaderboardCardContainer extends CardContainer {

    public Context context;
    public LeaderBoardScreenData screenData;
    public LeaderboardFragment2.OnLeaderboardSelectedListener listener;
    public LeaderboardCard.LeaderboardCardListener cardListener;

    public enum CardIds {
        INFO,
        BOARD;
    }

    public LeaderboardCardContainer(Context context,
                                    LeaderBoardScreenData screenData,
                                    LeaderboardFragment2.OnLeaderboardSelectedListener listener,
                                    LeaderboardCard.LeaderboardCardListener cardListener) {
        super(context);
        this.context = context;
        this.screenData = screenData;
        this.listener = listener;
        this.cardListener = cardListener;
    }

    @Override
    public void addCards() {
        // A card that is already present is not rebuilt, so it keeps the screenData it was created
        // with.
        if (!hasCard(CardIds.BOARD)) {
            LeaderboardCard card = new LeaderboardCard(context, screenData, listener, cardListener);
            addCard(CardIds.BOARD.ordinal(), card, false);
        }
    }

    @Override
    public void updateData(BaseDataModel baseDataModel) {
        // The cast throws for any other model type. Assigning before addCards means a newly
        // created card starts with this data.
        this.screenData = (LeaderBoardScreenData) baseDataModel;
        addCards();
        super.updateData(baseDataModel);
    }
}
