/*
 * Runs deferred work on two captured objects, chosen by caseId. Only case 0 exists; any other
 * value throws IllegalStateException. Case 0 installs freshly loaded filter data into an
 * NCLFilterFragment, hides the loading view and wires the close button. It then builds and
 * attaches the filter list and wires the apply button last. Each step re-reads viewHolder and
 * checks it, so an unassigned viewHolder throws UninitializedPropertyAccessException, and steps
 * already done stay applied.
 */
package app.ui.handlers;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch2.ViewClickHandler;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment;

import kotlin.jvm.internal.Intrinsics;
import newsfeed.FilterData;
import newsfeed.FilterChoice;

import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int caseId;
    /**
     * In case 0 this holds the NCLFilterFragment being filled.
     */
    public final Object first;
    /**
     * In case 0 this holds the FilterData that was just loaded for that fragment.
     */
    public final Object second;

    public DispatchRunnable(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        Object first = this.first;
        Object second = this.second;
        switch (caseId) {
            case 0:
                NCLFilterFragment nCLFilterFragment = (NCLFilterFragment) first;
                FilterData filterData = (FilterData) second;
                int filterRequestCode = NCLFilterFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(nCLFilterFragment, "this$0");
                // The loaded flag and the data are stored before the view work, so they stay set
                // even if a later viewHolder check throws.
                nCLFilterFragment.filterLoaded = true;
                nCLFilterFragment.filterData = filterData;
                NCLFilterFragment.FilterViewHolder filterViewHolder = nCLFilterFragment.viewHolder;
                if (filterViewHolder != null) {
                    filterViewHolder.loadingView.setVisibility(View.GONE);
                    NCLFilterFragment.FilterViewHolder filterViewHolder2 = nCLFilterFragment.viewHolder;
                    if (filterViewHolder2 != null) {
                        // The close button clears the selected filters through ClickDispatcher
                        // case 0, which also refreshes the adapter created a few lines below.
                        filterViewHolder2.closeButton.setOnClickListener(new ClickDispatcher(nCLFilterFragment, 0));
                        FilterData filterData2 = nCLFilterFragment.filterData;
                        List<FilterChoice> options;
                        if (filterData2 != null) {
                            options = filterData2.filters;
                        } else {
                            options = null;
                        }
                        // A null filter list fails here with an exception, rather than inside the
                        // adapter.
                        Intrinsics.checkNotNull(options);
                        // The adapter is stored on the fragment, where the close button's handler
                        // later finds it to call notifyDataSetChanged.
                        nCLFilterFragment.filterAdapter = nCLFilterFragment.new FilterAdapter(options);
                        NCLFilterFragment.FilterViewHolder filterViewHolder3 = nCLFilterFragment.viewHolder;
                        if (filterViewHolder3 != null) {
                            filterViewHolder3.recyclerView.setAdapter(nCLFilterFragment.filterAdapter);
                            NCLFilterFragment.FilterViewHolder filterViewHolder4 = nCLFilterFragment.viewHolder;
                            if (filterViewHolder4 != null) {
                                // A LinearLayoutManager without extra arguments lays the filters
                                // out as a vertical list.
                                filterViewHolder4.recyclerView.setLayoutManager(new LinearLayoutManager(nCLFilterFragment.getContext()));
                                NCLFilterFragment.FilterViewHolder filterViewHolder5 = nCLFilterFragment.viewHolder;
                                if (filterViewHolder5 != null) {
                                    // The apply button is wired last, only after the list and its
                                    // adapter are in place.
                                    filterViewHolder5.applyButton.setOnClickListener(new ViewClickHandler(nCLFilterFragment, 4));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                    throw null;
                }
            default:
                // Any caseId other than 0 has no behaviour and fails fast.
                throw new IllegalStateException();
        }
    }
}
