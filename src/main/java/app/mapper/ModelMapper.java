/*
 * Eleven conversions sit behind one RxJava Function, chosen by the constructor's int id, with
 * CASE_0 to CASE_10 as shared instances; the default branch serves CASE_10 and any other id. Most
 * branches wrap a parsed response, or one part of it, in a screen model, a view event or a Uri.
 * Branches 6 and 8 and the default branch return Observables that either emit one value or fail,
 * so they give data only when flattened. Branch 9 changes the dashboard it returns in place.
 */
package app.mapper;

import android.net.Uri;

import app.article.ui.PaymentItem;
import app.asset.QuiltDataSource;
import app.feedback.TicketsViewModel;
import app.feedback_form.FeedbackFormViewModel;
import app.listing.ListEntry;
import app.parsing.ShopActionResult;
import app.model.ConnectionInfo;
import app.sphere.model.DashboardResponse;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.alsabex.selfcare.v2.sphere.service.model.Dashboard;
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder;
import com.alsabex.selfcare.v2.sphere.view.base.exception.RetryException;
import kotlin.jvm.internal.Intrinsics;
import java.time.ZonedDateTime;
import sphere.order.RebuyViewModel;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class ModelMapper implements Function {
    public static final ModelMapper CASE_0 = new ModelMapper(0);
    public static final ModelMapper CASE_1 = new ModelMapper(1);
    public static final ModelMapper CASE_10 = new ModelMapper(10);
    public static final ModelMapper CASE_2 = new ModelMapper(2);
    public static final ModelMapper CASE_3 = new ModelMapper(3);
    public static final ModelMapper CASE_4 = new ModelMapper(4);
    public static final ModelMapper CASE_5 = new ModelMapper(5);
    public static final ModelMapper CASE_6 = new ModelMapper(6);
    public static final ModelMapper CASE_7 = new ModelMapper(7);
    public static final ModelMapper CASE_8 = new ModelMapper(8);
    public static final ModelMapper CASE_9 = new ModelMapper(9);
    public final int id;

    public ModelMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                JSONObject it = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return new ShopActionResult(it);
            case 1:
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jSONObject, "it");
                // optString gives a fallback instead of null for missing keys, so a ConnectionInfo
                // is built even from an empty object.
                return new ConnectionInfo(jSONObject.optString("email"), jSONObject.optString("whatsapp"), jSONObject.optString("faq_category"), jSONObject.optString("faq_section"));
            case 2:
                List entries = (List) obj;
                Intrinsics.checkNotNullParameter(entries, "it");
                // Returns only the first entry; an empty list throws at get(0), and a null first
                // element is returned as null.
                return (ListEntry) entries.get(0);
            case 3:
                BillsTimelineResponse bills = (BillsTimelineResponse) obj;
                Intrinsics.checkNotNullParameter(bills, "it");
                BillsTimelineResponse.PaymentMethod paymentInfo = bills.getPaymentMethod();
                // A bills response without a payment method throws here, which errors the stream.
                Intrinsics.checkNotNull(paymentInfo);
                return new PaymentItem(paymentInfo);
            case 4:
                File file = (File) obj;
                // There is no null check in this branch. Uri.fromFile builds a file-scheme Uri
                // from the path without checking that the file exists.
                return Uri.fromFile(file);
            case 5:
                List tickets = (List) obj;
                Intrinsics.checkNotNullParameter(tickets, "it");
                // Wraps the ticket list in an ItemsLoaded view event without copying it.
                return new TicketsViewModel.ViewEvent.ItemsLoaded(tickets);
            case 6:
                QuiltDataSource.QuiltResult settingsResult = (QuiltDataSource.QuiltResult) obj;
                Intrinsics.checkNotNullParameter(settingsResult, "it");
                // Only a Success with at least one widget emits a QuiltResponse event; any other
                // result becomes an error carrying a Throwable with no message.
                if ((settingsResult instanceof QuiltDataSource.QuiltResult.Success) && (!((QuiltDataSource.QuiltResult.Success) settingsResult).response.getWidgetList().isEmpty())) {
                    return Observable.just(new SettingsViewModel.ViewEvent.QuiltResponse(((QuiltDataSource.QuiltResult.Success) settingsResult).response));
                }
                return Observable.error(new Throwable());
            case 7:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // Passes the input through unchanged and rejects only a null list.
                return list;
            case 8:
                QuiltDataSource.QuiltResult formResult = (QuiltDataSource.QuiltResult) obj;
                Intrinsics.checkNotNullParameter(formResult, "it");
                if ((formResult instanceof QuiltDataSource.QuiltResult.Success) && (!((QuiltDataSource.QuiltResult.Success) formResult).response.getWidgetList().isEmpty())) {
                    // Same gate as the settings branch, but the event emitted belongs to the
                    // feedback form.
                    return Observable.just(new FeedbackFormViewModel.ViewEvent.QuiltResponse(((QuiltDataSource.QuiltResult.Success) formResult).response));
                }
                return Observable.error(new Throwable());
            case 9:
                DashboardResponse dashboardResponse = (DashboardResponse) obj;
                Intrinsics.checkNotNullParameter(dashboardResponse, "it");
                // Stamps the dashboard with the current time, then copies account status, product
                // id, products and sphere metadata from the wrapper onto it. The same dashboard
                // instance is returned, so the wrapper's own dashboard is changed too.
                Dashboard dashboard = dashboardResponse.getDashboard();
                // ZonedDateTime.now() reads the system clock in the default time zone.
                ZonedDateTime now = ZonedDateTime.now();
                Intrinsics.checkNotNullExpressionValue(now, "now()");
                // A null dashboard throws here, before any field is written.
                Objects.requireNonNull(dashboard);
                dashboard.timestamp = now;
                dashboardResponse.getDashboard().setAccountStatus(dashboardResponse.getAccountStatus());
                dashboardResponse.getDashboard().setProductId(dashboardResponse.getProductId());
                dashboardResponse.getDashboard().setProducts(dashboardResponse.getProducts());
                dashboardResponse.getDashboard().setSphereMetadata(dashboardResponse.getSphereMetadata());
                return dashboardResponse.getDashboard();
            default:
                SphereOrder order = (SphereOrder) obj;
                Intrinsics.checkNotNullParameter(order, "it");
                SphereOrder.Status status = order.getStatus();
                int statusCase;
                // Turns the status into a small code: null gives -1, SUCCESS gives 1, FAILED gives
                // 2, and any other value gives 0.
                if (status == null) {
                    statusCase = -1;
                } else {
                    statusCase = status == SphereOrder.Status.SUCCESS ? 1 : status == SphereOrder.Status.FAILED ? 2 : 0;
                }
                // Only the first two mapped statuses are emitted; any other status is retried.
                if (statusCase != 1 && statusCase != 2) {
                    // Null and unrecognised statuses both end here as a RetryException error.
                    return Observable.error(new RetryException());
                }
                // SUCCESS and FAILED orders are both emitted as a single-item Observable; a failed
                // order is carried in its status, not as a stream error.
                return new io.reactivex.internal.operators.observable.ObservableJust<>(order);
        }
    }
}
