/*
 * Supplies five shared RxJava mapping functions, each picking its conversion by an integer kind.
 * Kinds 0 and 3 unwrap a field from a response, kind 1 swaps any JSON reply for a new
 * EmptyResponse, and kind 2 extracts a file id. The default kind turns an order into an Observable
 * that either emits the order or fails with RetryException.
 */
package app.rx.mappers;

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DiscountAddonResponse;
import com.alsabex.selfcare.repo.network.BaseResponse;
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder;
import com.alsabex.selfcare.v2.sphere.view.base.exception.RetryException;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;

import io.reactivex.functions.Function;

import org.json.JSONObject;

import parsers.EmptyResponse;

import profile2.SetProfileImageResponse;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class OrderMapper implements Function {
    public static final OrderMapper discountAddonMapper;
    public static final OrderMapper jsonSessionMapper;
    public static final OrderMapper networkBodyMapper;
    public static final OrderMapper promoCodeMapper;
    public static final OrderMapper sphereOrderMapper;
    /**
     * Set once by the constructor; every value other than 0 to 3 runs the order-status branch.
     */
    public final int kind;

    static {
        OrderMapper orderMapper = new OrderMapper(0);
        networkBodyMapper = orderMapper;
        jsonSessionMapper = new OrderMapper(1);
        promoCodeMapper = new OrderMapper(2);
        discountAddonMapper = new OrderMapper(3);
        sphereOrderMapper = new OrderMapper(4);
    }

    public OrderMapper(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((BaseResponse) obj, "it");
                return ((BaseResponse) obj).getResult();
            case 1:
                Intrinsics.checkNotNullParameter((JSONObject) obj, "it");
                return new EmptyResponse();
            case 2: {
                Intrinsics.checkNotNullParameter((SetProfileImageResponse) obj, "it");
                String fileId = ((SetProfileImageResponse) obj).getFileId();
                // Null and empty file ids both yield an empty string, so this kind never emits
                // null.
                return (fileId != null && fileId.length() != 0) ? ((SetProfileImageResponse) obj).getFileId() : "";
            }
            case 3:
                Intrinsics.checkNotNullParameter((DiscountAddonResponse) obj, "it");
                return ((DiscountAddonResponse) obj).getAddon();
            default: {
                Intrinsics.checkNotNullParameter((SphereOrder) obj, "it");
                SphereOrder.Status status = ((SphereOrder) obj).getStatus();
                // Encodes the status as 1 for SUCCESS, 2 for FAILED, -1 for null and 0 for any
                // other status value.
                int i = status == null ? -1 : (status == SphereOrder.Status.SUCCESS ? 1 : status == SphereOrder.Status.FAILED ? 2 : 0);
                // Only codes 1 and 2 emit the order; codes 0 and -1 give an error Observable
                // carrying RetryException, so the result is always an Observable rather than a
                // plain value.
                return (i == 1 || i == 2) ? new io.reactivex.internal.operators.observable.ObservableJust<>((SphereOrder) obj) : Observable.error(new RetryException());
            }
        }
    }
}
