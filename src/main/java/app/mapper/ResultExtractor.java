/*
 * Extracts or wraps single values for RxJava map and flatMap steps. Rate JSON objects become
 * RateContainer or RateItem, and a discover response yields its first component's items. A bills
 * timeline yields a banner item, an order becomes a one-item stream or a RetryException error, and
 * a vouchers object becomes a list of DTOs. The kind number set at construction picks the branch
 * in apply(); RetryException is the exception type that ModelMapper4's RETRY_ON_RETRY_EXCEPTION
 * answers with a retry stream.
 */
package app.mapper;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder;
import com.alsabex.selfcare.v2.sphere.view.base.exception.RetryException;

import app.article.ui.BillsBannerItem;
import app.discover.DiscoverEventModel;
import app.sphere.order.SphereOrderViewModel;
import app.sphere.vouchers.Vouchers;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import app.parsing.RateContainer;
import app.json.RateItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.json.JSONObject;

public final class ResultExtractor implements Function {
    public static final ResultExtractor TO_RATE_CONTAINER = new ResultExtractor(0);
    public static final ResultExtractor TO_RATE_ITEM = new ResultExtractor(1);
    public static final ResultExtractor FIRST_COMPONENT_ITEMS = new ResultExtractor(2);
    public static final ResultExtractor TO_BANNER_ITEM = new ResultExtractor(3);
    public static final ResultExtractor ORDER_OR_RETRY = new ResultExtractor(4);
    public static final ResultExtractor TO_VOUCHER_LIST = new ResultExtractor(5);

    /**
     * Read on each apply() call; any kind outside 0 to 4 takes the voucher branch.
     */
    public final int kind;

    public ResultExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0:
                JSONObject containerJson = (JSONObject) o;

                return new RateContainer(containerJson);
            case 1:
                JSONObject itemJson = (JSONObject) o;

                return new RateItem(itemJson);
            case 2:
                DiscoverEventModel it = (DiscoverEventModel) o;

                // Any missing level (data, components, first component or its list) yields
                // Kotlin's EmptyList, so callers always get a list; components after the first are
                // ignored.
                DiscoverEventModel.Data result = it.getData();
                if (result != null) {
                    List<DiscoverEventModel.Component> components = result.getComponents();
                    if (components != null) {
                        DiscoverEventModel.Component first = CollectionsKt.firstOrNull(components);
                        if (first != null) {
                            List items = first.getList();
                            if (items != null) {
                                return items;
                            }
                        }
                    }
                }
                return EmptyList.INSTANCE;
            case 3:
                BillsTimelineResponse timeline = (BillsTimelineResponse) o;

                // The banner is passed on as returned, with no null check.
                BillsTimelineResponse.Banner entry = timeline.getBanner();

                return new BillsBannerItem(entry);
            case 4:
                SphereOrder order = (SphereOrder) o;

                SphereOrder.Status status = order.getStatus();
                int statusIndex;

                // A null status maps to -1 and statuses other than SUCCESS and FAILED map to 0, so
                // both take the retry path; returning a stream in every case lets this branch
                // serve as a flatMap function.
                if (status == null) {
                    statusIndex = -1;
                } else {
                    statusIndex = status == SphereOrder.Status.SUCCESS ? 1 : status == SphereOrder.Status.FAILED ? 2 : 0;
                }
                // Only the statuses mapped to 1 and 2 emit the order; any other status asks for a retry.
                switch (statusIndex) {
                    case 1:
                    case 2:
                        return new ObservableJust<>(order);
                    default:
                        return Observable.error(new RetryException());
                }
            default:
                Vouchers vouchers = (Vouchers) o;

                // Each voucher item goes through ModelMapper4.TO_PLAN_ENTRY, the voucher-to-DTO
                // branch, and toList gathers the results into a Single emitting one list in source
                // order.
                return Observable.fromIterable(vouchers.getVoucherItems()).map(ModelMapper4.TO_PLAN_ENTRY).toList();
        }
    }
}
