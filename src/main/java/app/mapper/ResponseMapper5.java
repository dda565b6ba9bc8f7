/*
 * Converts values in RxJava chains: bonus polling lists, zero checks on integers, discover event
 * groups, bill pay-now rows and insurance cancellation errors, with apply() switching on the
 * instance's kind number. The whole switch runs inside one try block whose catch hands every
 * throwable to sneakyThrow. As a result, checked exceptions thrown inside a branch leave apply()
 * unchanged and unwrapped even though it declares none. Apart from kind, instances keep no state,
 * so the static constants can be shared.
 */
package app.mapper;

import com.alsabex.api.model.account.PriceModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import app.article.ui.BillsPayNowItem;
import app.dashboard5.PriceFormatter;
import app.discover.DiscoverEventModel;
import app.discover.GroupModel;
import app.discover.ItemModel;
import app.insurance.CancelInsuranceResponse;
import bonus.BonusPollingItem;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

public final class ResponseMapper5 implements Function {
    public static final ResponseMapper5 WRAP_LIST = new ResponseMapper5(0);
    public static final ResponseMapper5 IS_ZERO = new ResponseMapper5(1);
    public static final ResponseMapper5 TO_GROUP_MODEL = new ResponseMapper5(2);
    public static final ResponseMapper5 TO_PAY_NOW_ITEM = new ResponseMapper5(3);
    public static final ResponseMapper5 EMPTY_ON_NO_ELEMENT = new ResponseMapper5(4);
    public static final ResponseMapper5 SUPPORTED_CONTENT = new ResponseMapper5(5);

    /**
     * Fixed at construction and read on each apply() call to pick the branch.
     */
    public final int kind;

    public ResponseMapper5(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    List list = (List) obj;
                    // The incoming list is copied with CollectionsKt.toList before wrapping, so
                    // later changes to the source list don't reach the BonusPollingItem.
                    List copy = CollectionsKt.toList(list);
                    return new BonusPollingItem(copy);
                case 1:
                    Integer value = (Integer) obj;
                    // True only for exactly 0: 0 gives true, while 1 or -1 give false; a null
                    // Integer fails on unboxing.
                    return Boolean.valueOf(value.intValue() == 0);
                case 2:
                    DiscoverEventModel discoverEventModel = (DiscoverEventModel) obj;
                    // Any non-zero code throws a plain checked Exception, which the outer catch
                    // rethrows unchanged so the stream receives it as an error.
                    if (discoverEventModel.getCode() != 0) {
                        throw new Exception("API call failed");
                    }
                    DiscoverEventModel.Data compModel = discoverEventModel.getData();
                    GroupModel groupModel = null;
                    // No data or no component list leaves groupModel null, and that null is what
                    // apply() returns.
                    if ((compModel != null ? compModel.getComponents() : null) != null) {
                        // Components are walked in order, and each one with a list and metadata
                        // overwrites groupModel, so the result comes from the last such component.
                        // Example: components A and B, both with lists and metadata, give B's
                        // group holding only B's items.
                        for (DiscoverEventModel.Component component : compModel.getComponents()) {
                            if (component.getList() != null) {
                                // Created fresh per component, so items from earlier components
                                // never mix into the returned group.
                                List itemModels = new ArrayList();
                                List<DiscoverEventModel.Item> itemList = component.getList();

                                List mappedItems = new ArrayList();
                                for (DiscoverEventModel.Item itemResponse : itemList) {
                                    // Items without metadata are dropped. Every other item becomes
                                    // one ItemModel in which missing strings are replaced by the
                                    // ABCD fallback, missing numbers by 0 or 0.0, and missing
                                    // flags by false.
                                    if (itemResponse.getMetadata() != null) {
                                        String title = itemResponse.getMetadata().getTitle();
                                        if (title == null) {
                                            title = "ABCD";
                                        }
                                        String subtitle = itemResponse.getMetadata().getSubtitle();
                                        if (subtitle == null) {
                                            subtitle = "ABCD";
                                        }
                                        String venue = itemResponse.getMetadata().getVenue();
                                        if (venue == null) {
                                            venue = "ABCD";
                                        }
                                        DiscoverEventModel.Time time = itemResponse.getMetadata().getTime();
                                        String timeLabel;
                                        if (time == null || (timeLabel = time.getLabel()) == null) {
                                            timeLabel = "ABCD";
                                        }
                                        String date = itemResponse.getMetadata().getDate();
                                        if (date == null) {
                                            date = "ABCD";
                                        }
                                        Integer countValue = itemResponse.getMetadata().getCount();
                                        int count = countValue != null ? countValue.intValue() : 0;
                                        Boolean featuredValue = itemResponse.getMetadata().getFeatured();
                                        boolean featured = featuredValue != null ? featuredValue.booleanValue() : false;
                                        DiscoverEventModel.Description descriptionData = itemResponse.getMetadata().getDescription();
                                        String shortDescription;
                                        // The short and full description come from the same
                                        // description object, but each text falls back on its own,
                                        // so a missing short text doesn't affect the full one.
                                        if (descriptionData == null || (shortDescription = descriptionData.getShortText()) == null) {
                                            shortDescription = "ABCD";
                                        }
                                        String category = itemResponse.getMetadata().getCategory();
                                        if (category == null) {
                                            category = "ABCD";
                                        }
                                        Double latitudeValue = itemResponse.getMetadata().getLatitude();
                                        double latitude = latitudeValue != null ? latitudeValue.doubleValue() : 0.0d;

                                        Double longitudeValue = itemResponse.getMetadata().getLongitude();
                                        double longitude = longitudeValue != null ? longitudeValue.doubleValue() : 0.0d;
                                        DiscoverEventModel.Description desc = itemResponse.getMetadata().getDescription();

                                        String fullDescription;
                                        if (desc == null || (fullDescription = desc.getFullText()) == null) {
                                            fullDescription = "ABCD";
                                        }

                                        DiscoverEventModel.PurchasePrice priceData = itemResponse.getMetadata().getPurchasePrice();
                                        String formattedPrice;
                                        // A price is formatted only when the price object exists
                                        // and its amount is a number above zero; zero, negative or
                                        // NaN amounts use the fallback. Example: amount 12.5 goes
                                        // through PriceFormatter.format with false as the second
                                        // argument, while 0.0 gives the fallback.
                                        if ((priceData != null ? priceData.getPrice() : null) != null
                                                && !Double.isNaN(priceData.getPrice().getAmount())
                                                && priceData.getPrice().getAmount() > 0.0d) {
                                            DiscoverEventModel.Price price = priceData.getPrice();
                                            PriceModel priceModel = new PriceModel(price.getCurrency(), price.getAmount(), price.getSymbol());
                                            formattedPrice = PriceFormatter.format(priceModel, false);
                                        } else {
                                            formattedPrice = "ABCD";
                                        }
                                        Boolean expired = itemResponse.getMetadata().getExpired();
                                        if (expired == null) {
                                            expired = false;
                                        }
                                        boolean booleanValue = expired.booleanValue();
                                        Boolean isCarouselCompatible = itemResponse.getMetadata().isCarouselCompatible();
                                        if (isCarouselCompatible == null) {
                                            isCarouselCompatible = false;
                                        }
                                        boolean booleanValue2 = isCarouselCompatible.booleanValue();
                                        // id, type and deeplink pass through without a fallback
                                        // and may be null; among these direct item fields only
                                        // imageUrl gets a default.
                                        String id = itemResponse.getId();
                                        String type = itemResponse.getType();
                                        String deeplink = itemResponse.getDeeplink();
                                        String imageUrl = itemResponse.getImageUrl();
                                        if (imageUrl == null) {
                                            imageUrl = "ABCD";
                                        }
                                        // The last ItemModel argument is always null for items
                                        // built here.
                                        mappedItems.add(new ItemModel(id, type, subtitle, deeplink, imageUrl, title, venue, timeLabel, date, count, featured, shortDescription, category, latitude, longitude, fullDescription, formattedPrice, booleanValue, booleanValue2, null));
                                    }
                                }
                                itemModels.addAll(mappedItems);
                                DiscoverEventModel.ComponentMetadata metadata = component.getComponentMetadata();
                                if (metadata != null) {
                                    // A component with a list but no metadata still maps its
                                    // items, but they are discarded because groupModel keeps its
                                    // previous value.
                                    groupModel = new GroupModel(metadata.getTitle(), metadata.getImage(), metadata.getTimeStamp(), metadata.getSubTitle(), metadata.getSourceName(), metadata.getSourceLogo(), itemModels);
                                }
                            }
                        }
                    }
                    return groupModel;
                case 3:
                    BillsTimelineResponse response = (BillsTimelineResponse) obj;
                    // getSummary() is used without a null check; action, title, subtitle and
                    // amount are passed on exactly as returned.
                    BillsTimelineResponse.Summary summary = response.getSummary();
                    Action action = summary.getAction();
                    String summaryTitle = summary.getTitle();
                    String summarySubtitle = summary.getSubtitle();
                    String amount = summary.getAmount();

                    BillsTimelineResponse.DetailButton detailButton = summary.getDetailButton();
                    String buttonTitle;
                    // A missing detail button or button title gives an empty label.
                    if (detailButton == null || (buttonTitle = detailButton.getTitle()) == null) {
                        buttonTitle = "";
                    }

                    // The fifth argument is always false for pay-now items built here.
                    return new BillsPayNowItem(action, summaryTitle, summarySubtitle, amount, false, buttonTitle);
                case 4:
                    Throwable th = (Throwable) obj;
                    // Only NoSuchElementException is absorbed and turned into a default
                    // CancelInsuranceResponse; any other throwable is rethrown through the catch
                    // below. Example: an IOException still reaches the subscriber unchanged.
                    if (!(th instanceof NoSuchElementException)) {
                        throw th;
                    }
                    return new CancelInsuranceResponse();
                default:
                    // Kinds without a case of their own end here, and the catch rethrows the
                    // IllegalStateException unchanged.
                    throw new IllegalStateException();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, as apply() declares no checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at run time, so a checked exception
        // passes through without a ClassCastException and without being wrapped.
        throw (T) thrown;
    }
}
