/*
 * Pairs a bills timeline predicate with a two-argument combiner chosen by kind. test, for every
 * kind, passes only responses that carry a summary. apply maps each item of a notifications
 * response into a NotificationModel2 and appends it to the list it was handed, but only for kind
 * 2, which among the constants is THIRD_MAPPER; every other kind throws IllegalStateException.
 */
package app.data.db;

import com.alsabex.selfcare.data.model.notification.NotificationModel2;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import java.time.Instant;

import java.util.List;

import notifications.NotificationsResponse;

public final class CirclesMappers implements io.reactivex.functions.Predicate, io.reactivex.functions.BiFunction {
    public static final CirclesMappers FIRST_MAPPER = new CirclesMappers(0);
    public static final CirclesMappers FOURTH_MAPPER = new CirclesMappers(3);
    public static final CirclesMappers SECOND_MAPPER = new CirclesMappers(1);
    public static final CirclesMappers THIRD_MAPPER = new CirclesMappers(2);
    public final int kind;

    public CirclesMappers(int swich) {
        this.kind = swich;
    }

    @Override
    public boolean test(Object swich) {
        BillsTimelineResponse response = (BillsTimelineResponse) swich;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
        return response.getSummary() != null;
    }

    @Override
    public Object apply(Object swich, Object swich2) {
        switch (this.kind) {
            case 2: {
                List list = (List) swich;
                NotificationsResponse response = (NotificationsResponse) swich2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "resp");
                // One converter is built per call and reused to turn each item's status into the
                // model type.
                NotificationModel2.Converter converter = new NotificationModel2.Converter();

                for (NotificationsResponse.Item notificationResponse : response.getItems()) {
                    NotificationModel2 model = new NotificationModel2();
                    model.id = notificationResponse.getId();
                    model.title = notificationResponse.getTitle();
                    // time must be a decimal count of epoch milliseconds: "1000" becomes one
                    // second after the epoch, while a non-numeric or null string makes
                    // Long.parseLong throw NumberFormatException.
                    model.time = Instant.ofEpochMilli(Long.parseLong(notificationResponse.getTime()));
                    model.type = converter.convert(notificationResponse.getData().getStatus());
                    model.message = notificationResponse.getData().getMessage();
                    model.action = notificationResponse.getData().getAction();
                    model.link = notificationResponse.getData().getLink();
                    model.imageUrl = notificationResponse.getData().getImageUrl();
                    model.category = notificationResponse.getData().getCategory();
                    // The incoming list is modified in place and then returned, so the caller's
                    // list grows by one model per item, in response order.
                    kotlin.jvm.internal.TypeIntrinsics.asMutableList(list).add(model);
                }

                return list;
            }
            default:
                throw new IllegalStateException();
        }

    }
}
