/*
 * Picks its behaviour by the variant number given at construction, and the captured object
 * supplies what each variant needs. Variant 0 ignores its input and wraps the captured bills
 * timeline response's usage logs in a list item. Variant 1 takes a fetched notification list and
 * stores the entries newer than a saved instant through the paging factory's data source. It then
 * emits the whole list only when at least one row was inserted. Any other variant diffs a new list
 * against the captured adapter's current items, applies the change on the Android main thread,
 * then returns to the io scheduler.
 */
package app.article.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.alsabex.selfcare.data.model.notification.NotificationModel2;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import app.handlers.MultiActionHandler;
import adapters.BaseListAdapter;
import app.list.DiffResultConsumer;
import app.list.ListDiffCallback;
import app.ui.listeners2.CallbackConsumer;
import app.util2.DashboardUtils;
import notification.NotificationDataSource;
import notification.NotificationPagingFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

/**
 * The variant must match the captured object's type: a bills timeline response for 0, a
 * notification paging factory for 1, a list adapter otherwise. A mismatch fails with
 * ClassCastException inside apply.
 */
public final class BillsListMapper implements Function {
    public final int variant;
    public final Object captured;

    public BillsListMapper(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object input) {
        // Stays null when the adapter is empty, and that selects the plain replace path instead of
        // the diff path at the end of the default branch.
        DiffUtil.DiffResult diff = null;
        switch (variant) {
            case 0:
                {
                    BillsTimelineResponse timelineResponse = (BillsTimelineResponse) this.captured;
                    BillsTimelineResponse.UsageLogs usageLogs = timelineResponse.getUsageLogs();
                    // A response without usage logs fails here with NullPointerException, which
                    // RxJava delivers to the stream as an error instead of an item.
                    Objects.requireNonNull(usageLogs);
                    return new UsageLogsItem(usageLogs);
                }
            case 1:
                {
                    NotificationPagingFactory factory = (NotificationPagingFactory) this.captured;
                    Iterable items = (List) input;
                    NotificationDataSource dataSource = factory.getDataSource();
                    // Fails with NullPointerException when the factory returns no data source.
                    Objects.requireNonNull(dataSource);
                    Instant anchor;
                    try {
                        // The anchor is read as an ISO-8601 instant from the preference key
                        // last_id. A missing key gives an empty string, which Instant.parse
                        // rejects, so the catch falls back to no anchor and every item passes the
                        // filter below. A malformed value does the same.
                        anchor = Instant.parse(dataSource.config.getPreferences().getString("last_id", ""));
                        String message = "Last notif anchor: " + anchor;
                        Object[] args = new Object[0];
                        timber.log.Timber.w(message, args);
                    } catch (Exception e) {
                        Object[] args = new Object[0];
                        timber.log.Timber.d("No anchor defined", args);
                        anchor = null;
                    }
                    // Only notifications newer than the stored anchor are saved.
                    ArrayList filtered = new ArrayList<>();
                    for (Object item : items) {
                        NotificationModel2 model = (NotificationModel2) item;
                        // isAfter is strict, so an item at exactly the anchor is dropped: with
                        // anchor 10:00, items at 10:00 and 09:59 are skipped and one at 10:01 is
                        // kept.
                        if (anchor != null ? model.time.isAfter(anchor) : true) {
                            filtered.add(item);
                        }
                    }
                    // Yields one id per filtered row; an empty filtered list gives no ids and a
                    // count of 0.
                    List<Long> ids = dataSource.dao.addAll(filtered);
                    // Counts the rows that were inserted; -1 marks a row that was not.
                    int count;
                    if (ids.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator<Long> iterator = ids.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            Long id = iterator.next();
                            // A null id is counted as inserted, so ids [5, -1, 7] give a count of
                            // 2. The ++count < 0 test only trips if the int wraps past
                            // Integer.MAX_VALUE.
                            if ((id == null || id.longValue() != -1L) && ++count < 0) {
                                DashboardUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    Object[] args = {count};
                    timber.log.Timber.d("New notifications: %d", args);
                    Observable result;
                    // Downstream gets the original unfiltered list, including items at or before
                    // the anchor, whenever anything new was stored, and an empty list otherwise.
                    // For example, 3 fetched and 1 inserted emits all 3.
                    if (count > 0) {
                        result = Observable.just(items);
                    } else {
                        result = Observable.just(EmptyList.INSTANCE);
                    }
                    return result;
                }
            default:
                {
                    BaseListAdapter adapter = (BaseListAdapter) this.captured;
                    List newList = (List) input;
                    // An empty adapter has nothing to diff against, so the new list is handed over
                    // directly.
                    boolean empty = adapter.items.isEmpty();
                    if (!empty) {
                        List previousList = adapter.items;
                        // The true argument makes DiffUtil detect moved items as well as inserts
                        // and removals.
                        diff = DiffUtil.calculateDiff(new ListDiffCallback(previousList, newList), true);
                    } else if (!empty) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Both paths switch to the main thread so that doOnNext can touch the adapter,
                    // then switch back to Schedulers.io. The diff path also maps its emission
                    // through a MultiActionHandler built with the new list, so the two paths emit
                    // different values.
                    return diff == null
                            ? Observable.just(newList).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new CallbackConsumer(adapter, newList, 1))
                            .observeOn(io.reactivex.schedulers.Schedulers.io())
                            : Observable.just(diff).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new DiffResultConsumer(adapter, diff, newList))
                            .observeOn(io.reactivex.schedulers.Schedulers.io()).map(new MultiActionHandler(newList, 1));
                }
        }
    }
}
