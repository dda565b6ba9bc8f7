package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * A leaderboard the user ranks in, with the user's position in it; ordered by that position.
 */
public class LeaderBoardModel implements Serializable, Comparable<LeaderBoardModel> {

    public final int position;

    public LeaderBoardModel(int position) {
        this.position = position;
    }

    @Override
    public int compareTo(LeaderBoardModel other) {
        return Integer.compare(position, other.position);
    }
}
