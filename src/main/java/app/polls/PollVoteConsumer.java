package app.polls;

import androidx.lifecycle.MutableLiveData;

import app.polls.ui.PollChoiceAdapter;

import com.alsabex.selfcare.discover.polls.model.Poll;

import kotlin.Pair;

import reactive.ItemConsumer;

import runtime.NullChecks;

/**
 * Receives the poll returned for a vote and publishes the (vote, poll) pair on pollResult.
 */
public final class PollVoteConsumer implements ItemConsumer {
    public final PollsViewModel pollsViewModel;
    public final PollChoiceAdapter.Vote vote;

    public PollVoteConsumer(PollsViewModel pollsViewModel, PollChoiceAdapter.Vote vote) {
        this.pollsViewModel = pollsViewModel;
        this.vote = vote;
    }

    @Override
    public final void accept(Object obj) {
        PollsViewModel pollsViewModel = this.pollsViewModel;
        PollChoiceAdapter.Vote vote = this.vote;
        // obj must be a Poll; any other type throws ClassCastException.
        Poll poll = (Poll) obj;
        NullChecks.checkNotNullParameter(pollsViewModel, "this$0");
        // MutableLiveData.setValue below only works on the main thread, so this consumer has to
        // run there.
        NullChecks.checkNotNullParameter(vote, "$vote");
        ((MutableLiveData) pollsViewModel.pollResult).setValue(new Pair(vote, poll));
    }
}
