/*
 * Rx consumer that takes a poll emitted after a vote and publishes it, paired with the vote that
 * produced it, to the view model's poll-result LiveData.
 */
package app.polls;

import androidx.lifecycle.MutableLiveData;

import app.polls.ui.PollChoiceAdapter;

import com.alsabex.selfcare.discover.polls.model.Poll;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PollVoteConsumer implements Consumer {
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
        // Each emitted item must be a Poll, or the cast throws. MutableLiveData.setValue must run
        // on the main thread, so the stream must deliver this consumer there.
        Poll poll = (Poll) obj;
        Intrinsics.checkNotNullParameter(pollsViewModel, "this$0");
        Intrinsics.checkNotNullParameter(vote, "$vote");
        ((MutableLiveData) pollsViewModel.getPollResult()).setValue(new Pair(vote, poll));
    }
}
