/*
 * Stateless RxJava functions, one shared constant per variant, that turn network and content
 * results into what the next pipeline step needs. Variant 0 flattens a bills timeline response
 * into the data for a current-bill footer item, replacing each missing nested value with an empty
 * string, null or a zero amount. Variant 1 reshapes a paged response into its items, variant 3
 * turns a content holder into a filtered list, and the default variant passes an observable
 * through a value-flattening helper. Variant 2 converts failures into failed Singles and enriches
 * HTTP errors with their parsed body. Variant 4 unwraps speed test data or fails.
 */
package app.article.ui;

import com.alsabex.api.http.exception.HttpStatusDetailedException;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import app.api.ApiError;
import articles.Article2;
import app.billing.CurrentBill;
import app.billing.PaymentOptions;
import help.center.Category;
import help.center.Section;
import app.data.db.CirclesResultPredicates;
import app.errors.ParsedApiError;
import app.explore.ContentHolder;
import app.listeners.ResultMapper;
import app.sphere.PagedResponse;
import app.speedtest.SpeedTestResponse;
import app.sphere.model.MoneyAmount;
import app.util3.AppUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.math.BigDecimal;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Each constant fixes the branch taken in apply. An instance built with any number above 4 falls
 * to the default branch and treats its input as an Observable.
 */
public final class BillsMapper implements Function {
    public static final BillsMapper TIMELINE_MAPPER = new BillsMapper(0);
    public static final BillsMapper ITEMS_MAPPER = new BillsMapper(1);
    public static final BillsMapper ERROR_MAPPER = new BillsMapper(2);
    public static final BillsMapper HOLDER_MAPPER = new BillsMapper(3);
    public static final BillsMapper RESULT_MAPPER = new BillsMapper(4);
    public static final BillsMapper FALLBACK_MAPPER = new BillsMapper(5);
    public final int variant;

    public BillsMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        switch (variant) {
            case 0:
                {
                    BillsTimelineResponse response = (BillsTimelineResponse) input;
                    // Each field below calls getCurrentBill again and walks its own null-checked
                    // chain, so a null at any level gives that field its default without affecting
                    // the others.
                    CurrentBill titleBill = response.getCurrentBill();
                    PaymentOptions titleOptions;
                    String title;
                    // The title defaults to an empty string, but the three payment-method texts
                    // below stay null when absent, because the fallback check tests them for null.
                    if (titleBill == null || (titleOptions = titleBill.getPaymentOptions()) == null
                            || (title = titleOptions.getTitle()) == null) {
                        title = "";
                    }
                    CurrentBill addCardBill = response.getCurrentBill();
                    PaymentOptions addCardOptions;
                    PaymentOptions.Methods addCardMethods;
                    PaymentOptions.AddCreditCard addCreditCard;
                    String addCardText;
                    if (addCardBill != null && (addCardOptions = addCardBill.getPaymentOptions()) != null
                            && (addCardMethods = addCardOptions.getMethods()) != null
                            && (addCreditCard = addCardMethods.getAddCreditCard()) != null) {
                        addCardText = addCreditCard.getText();
                    } else {
                        addCardText = null;
                    }
                    CurrentBill creditCardBill = response.getCurrentBill();
                    PaymentOptions creditCardOptions;
                    PaymentOptions.Methods creditCardMethods;
                    PaymentOptions.CreditCard creditCard;
                    String creditCardText;
                    if (creditCardBill != null && (creditCardOptions = creditCardBill.getPaymentOptions()) != null
                            && (creditCardMethods = creditCardOptions.getMethods()) != null
                            && (creditCard = creditCardMethods.getCreditCard()) != null) {
                        creditCardText = creditCard.getText();
                    } else {
                        creditCardText = null;
                    }
                    CurrentBill cvsBill = response.getCurrentBill();
                    PaymentOptions cvsOptions;
                    PaymentOptions.Methods cvsMethods;
                    PaymentOptions.Cvs cvs;
                    String cvsText;
                    if (cvsBill != null && (cvsOptions = cvsBill.getPaymentOptions()) != null
                            && (cvsMethods = cvsOptions.getMethods()) != null && (cvs = cvsMethods.getCvs()) != null) {
                        cvsText = cvs.getText();
                    } else {
                        cvsText = null;
                    }
                    // Without card or CVS texts the fallback text of the payment options is shown.
                    if (cvsText == null && addCardText == null) {
                        String fallbackText = null;
                        CurrentBill fallbackBill = response.getCurrentBill();
                        if (fallbackBill != null) {
                            PaymentOptions fallbackOptions = fallbackBill.getPaymentOptions();
                            if (fallbackOptions != null) {
                                fallbackText = fallbackOptions.getFallbackText();
                            }
                        }
                        // The fallback fills only the add-card slot and ignores the credit card
                        // text: a response with only a credit card text still gets the fallback
                        // here. With no fallback text the slot stays null.
                        addCardText = fallbackText;
                    }
                    CurrentBill itemTitleBill = response.getCurrentBill();
                    List<BillsTimelineResponse.BillItem> titleItems;
                    BillsTimelineResponse.BillItem titleItem;
                    String itemTitle;
                    // Title, description and due date all come from the first bill item only, so
                    // items [A, B] use A's fields and ignore B. An empty or missing item list
                    // gives empty strings.
                    if (itemTitleBill == null || (titleItems = itemTitleBill.getItems()) == null
                            || (titleItem = CollectionsKt.firstOrNull(titleItems)) == null
                            || (itemTitle = titleItem.getTitle()) == null) {
                        itemTitle = "";
                    }
                    CurrentBill itemDescriptionBill = response.getCurrentBill();
                    List<BillsTimelineResponse.BillItem> descriptionItems;
                    BillsTimelineResponse.BillItem descriptionItem;
                    String itemDescription;
                    if (itemDescriptionBill == null || (descriptionItems = itemDescriptionBill.getItems()) == null
                            || (descriptionItem = CollectionsKt.firstOrNull(descriptionItems)) == null
                            || (itemDescription = descriptionItem.getDescription()) == null) {
                        itemDescription = "";
                    }
                    BillsTimelineResponse.Account account = response.getAccount();
                    String accountName;
                    if (account == null || (accountName = account.getName()) == null) {
                        accountName = "";
                    }
                    CurrentBill itemDueDateBill = response.getCurrentBill();
                    List<BillsTimelineResponse.BillItem> dueDateItems;
                    BillsTimelineResponse.BillItem dueDateItem;
                    String itemDueDate;
                    if (itemDueDateBill == null || (dueDateItems = itemDueDateBill.getItems()) == null
                            || (dueDateItem = CollectionsKt.firstOrNull(dueDateItems)) == null
                            || (itemDueDate = dueDateItem.getDueDate()) == null) {
                        itemDueDate = "";
                    }
                    CurrentBill totalBill = response.getCurrentBill();
                    MoneyAmount total;
                    // A missing bill or total becomes a zero amount in SGD with the S$ symbol, so
                    // the footer has an amount to show.
                    if (totalBill == null || (total = totalBill.getTotal()) == null) {
                        BigDecimal zero = BigDecimal.valueOf(0.0);
                        total = new MoneyAmount("SGD", zero, "S$");
                    }
                    CurrentBill noteBill = response.getCurrentBill();
                    PaymentOptions noteOptions;
                    String note;
                    if (noteBill == null || (noteOptions = noteBill.getPaymentOptions()) == null
                            || (note = noteOptions.getNote()) == null) {
                        note = "";
                    }
                    // cvsText goes last, after the note, not next to the other payment texts, so
                    // argument order must follow the holder's constructor.
                    CurrentFooterItem.FooterDataHolder data = new CurrentFooterItem.FooterDataHolder(title, addCardText, creditCardText,
                            itemTitle, itemDescription, accountName, itemDueDate, total, note, cvsText);
                    return new CurrentFooterItem(data);
                }
            case 1:
                {
                    PagedResponse page = (PagedResponse) input;
                    // Returns an Observable rather than items, so the caller has to flatten it; an
                    // empty page emits nothing and completes.
                    return Observable.fromIterable(page.getItems());
                }
            case 2:
                {
                    Throwable error = (Throwable) input;
                    io.reactivex.internal.operators.single.SingleError result;
                    // HTTP failures are rewrapped; any other throwable is passed unchanged into
                    // the failed Single.
                    if (error instanceof HttpException) {
                        HttpException httpException = (HttpException) error;
                        String body = null;
                        Response response = httpException.response();
                        if (response != null) {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                // string() reads the whole error body. A missing response or body
                                // leaves body null for ParsedApiError. If reading throws, the
                                // IOException leaves apply and fails the stream instead of
                                // producing the detailed error.
                                body = errorBody.string();
                            }
                        }
                        ApiError apiError = new ParsedApiError(body);
                        int code = httpException.code();
                        String message = apiError.message;
                        // The new exception carries the HTTP status code, the parsed message and
                        // the parsed error object, so handlers downstream can branch on any of
                        // them.
                        HttpStatusDetailedException detailedException = new HttpStatusDetailedException(code, message, apiError);
                        java.util.concurrent.Callable value = Functions.justCallable(detailedException);
                        // justCallable always returns the same exception object, so every
                        // subscriber to this Single receives that one instance.
                        result = new io.reactivex.internal.operators.single.SingleError<>(value);
                    } else {
                        java.util.concurrent.Callable value = Functions.justCallable(error);
                        result = new io.reactivex.internal.operators.single.SingleError<>(value);
                    }
                    return result;
                }
            case 3:
                {
                    ContentHolder holder = (ContentHolder) input;
                    List<Category> categories = holder.categories;
                    List<Section> sections = holder.sections;
                    List<Article2> articles = holder.articles;
                    // Each category is mapped together with all sections and articles, results
                    // that fail the predicate are dropped, and the rest are gathered by toList
                    // into a single-list Single. No categories gives an empty list.
                    return Observable.fromIterable(categories).map(new ResultMapper(sections, articles, 1))
                            .filter(CirclesResultPredicates.FIFTH_RESULT).toList();
                }
            case 4:
                {
                    SpeedTestResponse response = (SpeedTestResponse) input;
                    SpeedTestResponse.SpeedTestPhase data = response.getData();
                    // A response without data becomes an Exception with the message "no data",
                    // which RxJava delivers as onError.
                    if (data == null) {
                        throw new Exception("no data");
                    }
                    return data;
                }
            default:
                {
                    // Any variant number above 4 lands here.
                    Observable source = (Observable) input;
                    return AppUtils.flatMapValues(source);
                }
        }
    }
}
