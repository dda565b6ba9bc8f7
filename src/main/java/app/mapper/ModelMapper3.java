/*
 * Turns the results of several network calls into screen models, as one Rx Function whose step is
 * picked by the kind given at construction. Each static instance fixes one kind, so callers can
 * hand it straight to map or flatMap; kinds 0 to 4 each have their own case and any other kind
 * wraps an order confirmation. Each case casts its input to the type it expects, and most cases
 * replace missing strings with empty ones so the built models get non-null text.
 */
package app.mapper;

import android.text.TextUtils;

import app.article.ui.CurrentListItem;
import app.billing.CurrentBill;
import app.leaderboard.LeaderBoardParser;
import da.ParentalControlItem;
import app.sphere.data.SphereCardOrderRepository;
import app.sphere.model.SphereOrderConfirmation;
import util.JsonUtils;
import newsfeed.FilterChoice;
import newsfeed.FilterData;
import newsfeed.FilterOption;

import com.alsabex.api.model.account.FeedType;
import com.alsabex.api.model.account.LeaderBoardModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.settings.ParentalControlOption;
import com.alsabex.selfcare.data.model.LeaderBoardScreenData;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public final class ModelMapper3 implements io.reactivex.functions.Function {

    /**
     * Shared instances, one per kind; apply keeps no state between calls, so each can be reused
     * across streams.
     */
    public static final ModelMapper3 billsParser = new ModelMapper3(2);

    public static final ModelMapper3 feedParser = new ModelMapper3(1);

    public static final ModelMapper3 leaderboardParser = new ModelMapper3(0);

    public static final ModelMapper3 parentalParser = new ModelMapper3(4);

    public static final ModelMapper3 responseChecker = new ModelMapper3(3);

    public static final ModelMapper3 wrapperMapper = new ModelMapper3(5);

    /**
     * Selects the switch case in apply; it is set once in the constructor and never changed.
     */
    public final int kind;

    public ModelMapper3(int index) {
        this.kind = index;
    }

    /**
     * @param obj An object which will be transformed.
     * @return An object that represents the result of applying the transformation function.
     */
    @Override
    public final Object apply(java.lang.Object obj) {
        int i = this.kind;
        // Starts empty and is replaced only by a bill's status in case 2, so a missing status
        // yields an empty string.
        String status = "";
        switch (i) {
            case 0: {
                JSONObject json = (JSONObject) obj;
                // LeaderBoardParser does the reading of the JSON; this case only repackages its
                // two lists into screen data.
                LeaderBoardParser leaderBoardParser = new LeaderBoardParser(json);
                List<LeaderBoardModel> topLeaders = leaderBoardParser.topLeaders;
                List<LeaderBoardModel> otherLeaders = leaderBoardParser.otherLeaders;
                return new LeaderBoardScreenData(topLeaders, otherLeaders);
            }
            case 1: {
                JSONObject json = (JSONObject) obj;
                String type = JsonUtils.getString(json, "type");
                FeedType event = FeedType.event;
                if (!TextUtils.isEmpty(type)) {
                    type.equalsIgnoreCase("event");
                }
                // Stays null when the JSON has no filters array, so FilterData can receive null
                // rather than an empty list.
                ArrayList<FilterChoice> filters = null;
                JSONArray filterArray = json.optJSONArray("filters");
                if (filterArray != null) {
                    filters = new ArrayList<>();
                    int length = filterArray.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject filterJson = filterArray.optJSONObject(index);
                        String name = filterJson.optString("name");
                        String title = filterJson.optString("title");
                        ArrayList<FilterOption> options = new ArrayList<>();
                        // The first option always stands for "no filter".
                        String noFilterTitle = JsonUtils.getString(filterJson, "no_filter");
                        // Because the no-filter entry takes index 0, a filter whose options have
                        // ids 7 and 9 yields three options with ids 0, 7 and 9, and each position
                        // is one past its place in the JSON array.
                        options.add(new FilterOption(0, noFilterTitle, ""));
                        JSONArray optionArray = filterJson.optJSONArray("options");
                        if (optionArray != null) {
                            int optionCount = optionArray.length();
                            for (int optionIndex = 0; optionIndex < optionCount; optionIndex++) {
                                JSONObject optionJson = optionArray.optJSONObject(optionIndex);
                                // optInt yields 0 when id is missing or not a number, which is the
                                // same id as the no-filter entry.
                                int optionId = optionJson.optInt("id");
                                String optionTitle = JsonUtils.getString(optionJson, "title");
                                String optionImage = JsonUtils.getString(optionJson, "image");
                                options.add(new FilterOption(optionId, optionTitle, optionImage));
                            }
                        }
                        JSONArray preSelectedArray = filterJson.optJSONArray("pre_selected");
                        ArrayList<Integer> preSelected = new ArrayList<>();
                        if (preSelectedArray != null) {
                            int selectedCount = preSelectedArray.length();
                            for (int selectedIndex = 0; selectedIndex < selectedCount; selectedIndex++) {
                                // Entries that cannot be read as numbers become 0 through optInt,
                                // so pre_selected [2, "x"] gives [2, 0].
                                preSelected.add(Integer.valueOf(preSelectedArray.optInt(selectedIndex)));
                            }
                        }
                        // Each JSON filter object adds exactly one FilterChoice, kept in array
                        // order.
                        filters.add(new FilterChoice(name, title, options, preSelected));
                    }
                }
                return new FilterData(event, filters);
            }
            case 2: {
                BillsTimelineResponse response = (BillsTimelineResponse) obj;
                CurrentBill currentBill = response.getCurrentBill();
                // Only the first bill of the current bill is used; the rest of the list is
                // ignored.
                BillsTimelineResponse.Bill bill = null;
                if (currentBill != null) {
                    List<BillsTimelineResponse.Bill> list = currentBill.getBills();
                    if (list != null) {
                        bill = CollectionsKt.firstOrNull(list);
                    }
                }
                // A response with no current bill, no bill list or an empty list throws
                // NullPointerException here, which fails the stream.
                Objects.requireNonNull(bill);
                String title = bill.getTitle();
                String titleText = title != null ? title : "";
                String amount = bill.getAmount();
                String amountText = amount != null ? amount : "";
                String dueDate = bill.getDueDate();
                String dueDateText = dueDate != null ? dueDate : "";
                String billStatus = bill.getStatus();
                if (billStatus != null) {
                    status = billStatus;
                }
                return new CurrentListItem(titleText, amountText, dueDateText, status);
            }
            case 3: {
                Response response = (Response) obj;
                io.reactivex.Single single;
                // Only status 204 counts as success; any other code, including 200, becomes an
                // error Single, so this step is meant for flatMap.
                if (response.code() == 204) {
                    single = new io.reactivex.internal.operators.single.SingleJust<>(response);
                }
                else {
                    Throwable th = new Throwable("Attachment not found");
                    // The same Throwable instance is handed to every subscriber of this error
                    // Single.
                    java.util.concurrent.Callable<Throwable> errorSupplier = Functions.justCallable(th);
                    single = new io.reactivex.internal.operators.single.SingleError<>(errorSupplier);
                }
                return single;
            }
            case 4: {
                ParentalControlOption.Option option = (ParentalControlOption.Option) obj;
                String title = option.getTitle();
                if (title == null) {
                    title = "";
                }
                String description = option.getDescription();
                if (description == null) {
                    description = "";
                }
                ParentalControlOption.Option.Detail detail = option.getDetail();
                String header;
                // Each detail or rule field falls back to empty text when its holder or the field
                // itself is null; getDetail and getRule are called again for each field rather
                // than kept in one variable.
                if (detail == null || (header = detail.getHeader()) == null) {
                    header = "";
                }
                ParentalControlOption.Option.Detail detail2 = option.getDetail();
                String subHeader;
                if (detail2 == null || (subHeader = detail2.getSubHeader()) == null) {
                    subHeader = "";
                }
                ParentalControlOption.Option.Detail detail3 = option.getDetail();
                String body;
                if (detail3 == null || (body = detail3.getBody()) == null) {
                    body = "";
                }
                ParentalControlOption.Option.Detail detail4 = option.getDetail();
                String footer;
                if (detail4 == null || (footer = detail4.getFooter()) == null) {
                    footer = "";
                }
                ParentalControlOption.Option.Rule rule = option.getRule();
                String ruleText;
                if (rule == null || (ruleText = rule.getText()) == null) {
                    ruleText = "";
                }
                ParentalControlOption.Option.Rule rule2 = option.getRule();
                ParentalControlOption.Option.Rule.Link link;
                String linkLabel;
                if (rule2 == null || (link = rule2.getLink()) == null || (linkLabel = link.getLabel()) == null) {
                    linkLabel = "";
                }
                ParentalControlOption.Option.Rule rule3 = option.getRule();
                // Action is the one field left null when absent, so the item receives it as a
                // nullable value.
                Action action = rule3 != null ? rule3.getAction() : null;
                ParentalControlOption.Option.Detail detail5 = option.getDetail();
                Boolean bool;
                boolean enabled;
                // A missing detail or a null enabled flag makes the option disabled.
                if (detail5 != null && (bool = detail5.getEnabled()) != null) {
                    enabled = bool;
                } else {
                    enabled = false;
                }
                return new ParentalControlItem(title, description, header, subHeader, body, footer, ruleText, linkLabel, action, enabled, null);
            }
            // Any kind other than 0 to 4 lands here, so building this class with an unknown kind
            // through the public constructor gives this mapping.
            default: {
                SphereOrderConfirmation confirmation = (SphereOrderConfirmation) obj;
                return new SphereCardOrderRepository.Result.Confirmed(confirmation);
            }
        }
    }
}
