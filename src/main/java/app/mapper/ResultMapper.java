/*
 * Another type-switched RxJava Function over a captured context object, with seven cases. Case 0
 * returns a captured email address, and 1 posts a ViewState to a view model's stateData. Case 2
 * flattens a discover event item into an ItemModel with defaults. Case 3 builds a growing retry
 * delay, and 4 wraps a log file upload in an Observable. Case 5 maps a survey's items to an
 * Observable, and the default builds the roaming IDD settings header.
 */
package app.mapper;

import com.alsabex.api.model.account.PriceModel;
import com.alsabex.selfcare.util.rollingfilelogger.networklogger.LogUploadOnSubscribe;
import com.alsabex.selfcare.util.rollingfilelogger.networklogger.RollingLogShipper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;

import app.callbacks3.StateViewModel;
import app.card.CardMapper;
import app.dashboard5.PriceFormatter;
import app.discover.DiscoverEventModel;
import app.discover.ItemModel;
import app.dispatch2.FunctionDispatcher;
import app.feed.FeedRepository;
import app.roaming.model.RoamingResponse;
import app.roaming.SettingsHeaderItem;
import app.state.ViewState;
import survey.SurveyItem;
import survey.SurveyModel;
import app.telco.RoamingSettingsRepository;
import profile2.BaseProfileResponse;

public final class ResultMapper implements io.reactivex.functions.Function {
    /**
     * Context for the mapping; its runtime class must match the cast in the case chosen by type.
     */
    public final Object captured;
    public final int type;

    public ResultMapper(Object captured, int type) {
        this.type = type;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                String emailAddress = (String) this.captured;
                BaseProfileResponse baseProfileResponse = (BaseProfileResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailAddress, "$emailAddress");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseProfileResponse, "it");
                // The response only has to be non-null; the result is the address captured when
                // this function was built.
                return emailAddress;
            }
            case 1: {
                StateViewModel stateViewModel = (StateViewModel) this.captured;
                ViewState viewState = (ViewState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewState, "it");
                // The posting is the purpose of this case; the mapped value is always Unit.
                stateViewModel.stateData.postValue(viewState);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                FeedRepository feedRepository = (FeedRepository) this.captured;
                DiscoverEventModel.Item item2 = (DiscoverEventModel.Item) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item2, "item");
                // Metadata may be missing. Then each string field defaults to "ABCD", likes to 0
                // and every flag to false.
                DiscoverEventModel.Metadata metadata = item2.getMetadata();
                String title;
                if (metadata == null || (title = metadata.getTitle()) == null) {
                    title = "ABCD";
                }
                String category;
                if (metadata == null || (category = metadata.getCategory()) == null) {
                    category = "ABCD";
                }
                String date;
                if (metadata == null || (date = metadata.getDate()) == null) {
                    date = "ABCD";
                }
                DiscoverEventModel.Time timeDto;
                String time;
                // The time shown is the nested display text, not a raw value.
                if (metadata == null || (timeDto = metadata.getTime()) == null || (time = timeDto.getDisplay()) == null) {
                    time = "ABCD";
                }
                String location;
                if (metadata == null || (location = metadata.getLocation()) == null) {
                    location = "ABCD";
                }
                Integer likesValue;
                int likes;
                if (metadata != null && (likesValue = metadata.getLikes()) != null) {
                    likes = likesValue;
                } else {
                    likes = 0;
                }
                Boolean likedValue;
                boolean liked;
                if (metadata != null && (likedValue = metadata.isLiked()) != null) {
                    liked = likedValue;
                } else {
                    liked = false;
                }
                Boolean canCheckInValue;
                boolean canCheckIn;
                if (metadata != null && (canCheckInValue = metadata.getCanCheckIn()) != null) {
                    canCheckIn = canCheckInValue;
                } else {
                    canCheckIn = false;
                }
                Boolean checkedInValue;
                boolean checkedIn;
                if (metadata != null && (checkedInValue = metadata.getHasCheckedIn()) != null) {
                    checkedIn = checkedInValue;
                } else {
                    checkedIn = false;
                }
                DiscoverEventModel.Description descriptionDto;
                String descriptionDeeplink;
                // The description deeplink and the content both come from eventDescription, which
                // is read once for each.
                if (metadata == null || (descriptionDto = metadata.getEventDescription()) == null || (descriptionDeeplink = descriptionDto.getEventDeeplink()) == null) {
                    descriptionDeeplink = "ABCD";
                }
                String distance;
                if (metadata == null || (distance = metadata.getDistance()) == null) {
                    distance = "ABCD";
                }
                DiscoverEventModel.Description descriptionDto2;
                String content;
                if (metadata == null || (descriptionDto2 = metadata.getEventDescription()) == null || (content = descriptionDto2.getEventContent()) == null) {
                    content = "ABCD";
                }
                DiscoverEventModel.PurchasePrice purchase;
                if (metadata != null) {
                    purchase = metadata.getPurchasePrice();
                } else {
                    purchase = null;
                }
                String price = null;
                if (purchase != null) {
                    DiscoverEventModel.Price priceDto = purchase.getPrice();
                    if (priceDto != null) {
                        // A positive value is formatted from prefix, value and postfix. Zero or a
                        // negative value gives "ABCD". A missing purchase price or price leaves
                        // null, which priceText below also turns into "ABCD".
                        if (priceDto.getValue() > 0.0) {
                            String prefix = priceDto.getPrefix();
                            double value = priceDto.getValue();
                            String postfix = priceDto.getPostfix();
                            price = PriceFormatter.format(new PriceModel(prefix, value, postfix), false);
                        } else {
                            price = "ABCD";
                        }
                    }
                }
                String priceText = price == null ? "ABCD" : price;
                // id, type and image pass through as given and may be null; of the item's own
                // fields, only deeplink is defaulted.
                String id = item2.getId();
                String itemType = item2.getType();
                String image = item2.getImage();
                String deeplink = item2.getDeeplink();
                String deeplinkText = deeplink == null ? "ABCD" : deeplink;
                // The last argument is always an empty string.
                return new ItemModel(id, itemType, category, image, deeplinkText, title, date, time, location, likes, liked,
                        descriptionDeeplink, distance, content, priceText, canCheckIn, checkedIn, "");
            }
            case 3: {
                AtomicLong atomicLong = (AtomicLong) this.captured;
                Long retryCount = (Long) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(atomicLong, "$counter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retryCount, "i");
                // The logged delay is the previous wait, because incrementAndGet raises the
                // counter before the timer is built. Example: with the counter at 2, the log says
                // 10s but the timer waits (2+1)*5 = 15 seconds. The counter is shared across
                // retries and is never reset here.
                long current = atomicLong.get();
                long step = 5;
                String message = "Current delay: " + current * step + "s; retry count: " + retryCount.longValue();
                timber.log.Timber.w(message, new Object[0]);
                // Each retry waits five seconds longer than the one before.
                return io.reactivex.Observable.timer(atomicLong.incrementAndGet() * step, TimeUnit.SECONDS);
            }
            case 4: {
                RollingLogShipper rollingLogShipper = (RollingLogShipper) this.captured;
                File file = (File) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rollingLogShipper, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
                // Each file becomes its own Observable. The upload lives in LogUploadOnSubscribe
                // and starts only when that Observable is subscribed.
                io.reactivex.Observable observable = io.reactivex.Observable.create(new LogUploadOnSubscribe(file, rollingLogShipper));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(observable, "create<Response> { emitt\u2026}\n            }\n        }");
                return observable;
            }
            case 5: {
                CardMapper cardMapper = (CardMapper) this.captured;
                SurveyModel surveyModel = (SurveyModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardMapper, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surveyModel, "recipe");
                List<SurveyItem> items = surveyModel.getItems();
                // A null item list becomes empty and null entries are dropped, so the stream may
                // complete without emitting. Each item is mapped by a FunctionDispatcher that
                // holds the card mapper and the survey.
                return io.reactivex.Observable.fromIterable(items != null ? CollectionsKt.filterNotNull(items) : CollectionsKt.emptyList())
                        .map(new FunctionDispatcher(cardMapper, surveyModel, 1));
            }
            default: {
                RoamingSettingsRepository roamingSettingsRepository = (RoamingSettingsRepository) this.captured;
                RoamingResponse roamingResponse = (RoamingResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roamingSettingsRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roamingResponse, "it");
                // The response content is not used. The result is a header built from the
                // localized roaming IDD category title in resources.
                String string = roamingSettingsRepository.emailStore.context.getString(com.alsabex.selfcare.tw.R.string.settings_category_roaming_idd);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "userPreferences.context.\u2026idd\n                    )");
                return new SettingsHeaderItem(string);
            }
        }
    }
}
