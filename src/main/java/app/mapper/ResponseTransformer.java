/*
 * A single RxJava Function whose type selects one of six unrelated mappings, each using captured
 * as its context. Case 0 returns a captured nickname, and 1 builds the help screen as a merged set
 * of section observables. Case 2 builds a pending-bill item from a captured timeline, 3 saves a
 * bitmap and returns its Uri, and 4 decodes a cached quilt response. The default records and then
 * fetches a rebuy order's status. captured must have the class the chosen case casts it to, or
 * apply throws ClassCastException.
 */
package app.mapper;

import android.graphics.Bitmap;
import android.net.Uri;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.help.data.HelpResponse;
import com.alsabex.selfcare.model.HelpContactUsItem;
import com.alsabex.selfcare.model.HelpPortinStatusItem;
import com.alsabex.selfcare.model.HelpSearchItem;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.v2.quiltV2.repo.WidgetCacheLoader;
import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.article.ui.PendingBillItem;
import app.cache.CacheEntry;
import util.ImageFiles;
import app.help.FaqItemsFilter;
import repository.HelpRepository;
import app.help.SettingsItemsFilter;
import app.help.TopFaqsFilter;
import app.payment.prefs.PreferenceStore;
import app.quilt.QuiltResponseTypeToken;
import app.rx.RxTransformer;
import app.share.ShareImageHelper;
import app.sphere.model.MoneyAmount;
import app.sphere.model.SphereOrderConfirmation;
import profile2.BaseProfileResponse;
import sphere.order.RebuyViewModel;

public final class ResponseTransformer implements io.reactivex.functions.Function {
    /**
     * Context for the mapping; its runtime class depends on type.
     */
    public final Object captured;
    public final int type;

    public ResponseTransformer(Object captured, int type) {
        this.type = type;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object obj) {
        int type = this.type;
        switch (type) {
            case 0: {
                String nickname = (String) this.captured;
                BaseProfileResponse baseProfileResponse = (BaseProfileResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nickname, "$nickname");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseProfileResponse, "it");
                // The response is only null-checked, and its content is ignored. The result is the
                // nickname captured when this function was built.
                return nickname;
            }
            case 1: {
                HelpRepository repository = (HelpRepository) this.captured;
                HelpResponse helpResponse = (HelpResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helpResponse, "it");
                // Each element is an Observable of help items, and the order of the adds sets the
                // section order. That order is search, port-in status, top-FAQ header and items,
                // FAQ header and items, show-all header, contact-us, then settings.
                ArrayList arrayList = new ArrayList();
                io.reactivex.Observable searchItem = io.reactivex.Observable.just(new HelpSearchItem());
                kotlin.jvm.internal.Intrinsics.checkNotNull(searchItem);
                arrayList.add(searchItem);
                HelpResponse.PortInStatus portInStatus = helpResponse.getPortInStatus();
                if (portInStatus != null) {
                    io.reactivex.Observable portInItem = io.reactivex.Observable.just(new HelpPortinStatusItem(portInStatus));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(portInItem, "just(HelpPortinStatusIte\u2026tus) as HelpSectionItems)");
                    arrayList.add(portInItem);
                }
                HelpResponse.TopFaqs topFaqs = helpResponse.getTopFaqs();
                if (topFaqs != null) {
                    String header = topFaqs.getHeader();
                    if (header != null) {
                        // The second argument to sectionHeader is false for section titles and
                        // true only for the show-all title below.
                        arrayList.add(repository.sectionHeader(header, false));
                    }
                }
                // If TopFaqsFilter rejects the response, this still adds an Observable, one that
                // completes without items.
                io.reactivex.Observable topFaqItems = io.reactivex.Observable.just(helpResponse).filter(TopFaqsFilter.INSTANCE).map(ModelMapper2.helpFaqs);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topFaqItems, "just(helpResponse)\n     \u2026.topFaqs!!)\n            }");
                arrayList.add(topFaqItems);
                HelpResponse.FaqItems faqItems = helpResponse.getFaqItems();
                if (faqItems != null) {
                    String header = faqItems.getHeader();
                    if (header != null) {
                        arrayList.add(repository.sectionHeader(header, false));
                    }
                }
                // Unlike the top FAQs, these items are collected at once with blockingGet on the
                // calling thread. Each mapped element is then added to the list on its own through
                // addAll.
                Object faqItemList = io.reactivex.Observable.just(helpResponse).filter(FaqItemsFilter.INSTANCE).flatMapIterable(ResponseMapper3.faqItemsExtractor).map(MappingFunction.featuredMapper).toList().blockingGet();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(faqItemList, "just(helpResponse)\n     \u2026           .blockingGet()");
                arrayList.addAll((List) faqItemList);
                HelpResponse.FaqItems faqItems2 = helpResponse.getFaqItems();
                if (faqItems2 != null) {
                    String showAllTitle = faqItems2.getShowAllTitle();
                    if (showAllTitle != null) {
                        arrayList.add(repository.sectionHeader(showAllTitle, true));
                    }
                }
                HelpResponse.FaqItems faqItems3 = helpResponse.getFaqItems();
                if (faqItems3 != null) {
                    HelpResponse.ContactUs contactUs = faqItems3.getContactUs();
                    if (contactUs != null) {
                        // Shown only when it has a title or, failing that, a subtitle.
                        String title = contactUs.getTitle2();
                        String subtitle;
                        if (title != null && title.length() > 0
                                || (subtitle = contactUs.getSubtitle()) != null && subtitle.length() > 0) {
                            String title2 = contactUs.getTitle2();
                            // A null title or subtitle becomes an empty string. A contact-us block
                            // with only a subtitle therefore still shows, with an empty title.
                            String titleText = title2 == null ? "" : title2;
                            String subtitle2 = contactUs.getSubtitle();
                            String subtitleText = subtitle2 == null ? "" : subtitle2;
                            Action action = contactUs.getAction();
                            io.reactivex.Observable contactUsItem = io.reactivex.Observable.just(new HelpContactUsItem(titleText, subtitleText, action));
                            kotlin.jvm.internal.Intrinsics.checkNotNull(contactUsItem);
                            arrayList.add(contactUsItem);
                        }
                    }
                }
                HelpResponse.Meta meta = helpResponse.getMeta();
                HelpResponse.CustomerDetails customerDetails;
                String zendeskLabel;
                // The label is saved whenever it is present. When meta, customer details or the
                // label is missing, the stored value is overwritten with an empty string, so a
                // label from an earlier response does not remain.
                if (meta != null && (customerDetails = meta.getCustomerDetails()) != null) {
                    zendeskLabel = customerDetails.getZendeskLabel();
                } else {
                    zendeskLabel = null;
                }
                if (zendeskLabel != null) {
                    PreferenceStore preferences = repository.preferences;
                    String label = null;
                    HelpResponse.Meta meta2 = helpResponse.getMeta();
                    if (meta2 != null) {
                        HelpResponse.CustomerDetails customerDetails2 = meta2.getCustomerDetails();
                        if (customerDetails2 != null) {
                            label = customerDetails2.getZendeskLabel();
                        }
                    }
                    preferences.putString("zendesk_label", label, false);
                } else {
                    repository.preferences.putString("zendesk_label", "", false);
                }
                // Settings rows are gathered the same blocking way as the FAQ items and come last.
                Object settingsItemList = io.reactivex.Observable.just(helpResponse).filter(SettingsItemsFilter.INSTANCE).flatMapIterable((io.reactivex.functions.Function) ResponseMapper2.HELP_MAPPER).map(ScreenDataMapper.helpItemToSettings).toList().blockingGet();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settingsItemList, "just(helpResponse)\n     \u2026           .blockingGet()");
                arrayList.addAll((List) settingsItemList);
                // mergeDelayError lets the other sections keep emitting if one source fails, and
                // reports the error only after all of them finish.
                return io.reactivex.Observable.mergeDelayError(arrayList);
            }
            case 2: {
                // The timeline comes from captured; the incoming value is only null-checked. A
                // null captured yields an item with empty label, amount and subtitle, and null
                // titles and action.
                BillsTimelineResponse bTimeline = (BillsTimelineResponse) this.captured;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((BillsTimelineResponse) obj, "it");
                BillsTimelineResponse.Summary summary;
                BillsTimelineResponse.AmountDue amountDue;
                String label;
                // Any null link in the chain from summary to label leaves an empty label.
                if (bTimeline == null || (summary = bTimeline.getSummary()) == null || (amountDue = summary.getAmountDue()) == null || (label = amountDue.getLabel()) == null) {
                    label = "";
                }
                String amountText;
                if (bTimeline != null) {
                    BillsTimelineResponse.Summary summary2 = bTimeline.getSummary();
                    if (summary2 != null) {
                        BillsTimelineResponse.AmountDue amountDue2 = summary2.getAmountDue();
                        if (amountDue2 != null) {
                            MoneyAmount amount = amountDue2.getAmount();
                            // The amount prefers the MoneyAmount formatted with format(true), then
                            // the server's preformatted text, then an empty string.
                            if (amount == null || (amountText = amount.format(true)) == null) {
                                amountText = amountDue2.getFormattedAmount();
                            }
                            if (amountText == null) {
                                amountText = "";
                            }
                        } else {
                            amountText = "";
                        }
                    } else {
                        amountText = "";
                    }
                } else {
                    amountText = "";
                }
                BillsTimelineResponse.Summary summary3;
                BillsTimelineResponse.PaymentMethods paymentMethods;
                BillsTimelineResponse.PaymentOption paymentOption;
                String paymentOptionTitle;
                // The three payment-method titles stay null when missing, unlike label, amount and
                // subtitle, which default to empty.
                if (bTimeline != null && (summary3 = bTimeline.getSummary()) != null && (paymentMethods = summary3.getPaymentMethods()) != null && (paymentOption = paymentMethods.getPaymentOption()) != null) {
                    paymentOptionTitle = paymentOption.getTitle();
                } else {
                    paymentOptionTitle = null;
                }
                BillsTimelineResponse.Summary summary4;
                BillsTimelineResponse.PaymentMethods paymentMethods2;
                BillsTimelineResponse.CreditCard creditCard;
                String creditCardTitle;
                if (bTimeline != null && (summary4 = bTimeline.getSummary()) != null && (paymentMethods2 = summary4.getPaymentMethods()) != null && (creditCard = paymentMethods2.getCreditCard()) != null) {
                    creditCardTitle = creditCard.getTitle();
                } else {
                    creditCardTitle = null;
                }
                BillsTimelineResponse.Summary summary5;
                BillsTimelineResponse.PaymentMethods paymentMethods3;
                BillsTimelineResponse.AddCreditCard addCreditCard;
                String addCreditCardTitle;
                if (bTimeline != null && (summary5 = bTimeline.getSummary()) != null && (paymentMethods3 = summary5.getPaymentMethods()) != null && (addCreditCard = paymentMethods3.getAddCreditCard()) != null) {
                    addCreditCardTitle = addCreditCard.getTitle();
                } else {
                    addCreditCardTitle = null;
                }
                BillsTimelineResponse.Summary summary6;
                String subtitle;
                if (bTimeline == null || (summary6 = bTimeline.getSummary()) == null || (subtitle = summary6.getSubtitle()) == null) {
                    subtitle = "";
                }
                BillsTimelineResponse.Summary summary7;
                BillsTimelineResponse.Cta cta;
                Action action;
                if (bTimeline == null || (summary7 = bTimeline.getSummary()) == null || (cta = summary7.getCta()) == null || (action = cta.getAction()) == null) {
                    action = null;
                }
                return new PendingBillItem(label, amountText, paymentOptionTitle, creditCardTitle, addCreditCardTitle, subtitle, action);
            }
            case 3: {
                ShareImageHelper shareImageHelper = (ShareImageHelper) this.captured;
                Bitmap bitmap = (Bitmap) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareImageHelper, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "it");
                // Every call uses the same file name, ig_template.png.
                Uri uri = ImageFiles.INSTANCE.saveBitmap(shareImageHelper.context, bitmap, "ig_template.png");
                // A null Uri from saveBitmap throws here instead of reaching the subscriber.
                kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                return uri;
            }
            case 4: {
                WidgetCacheLoader widgetCacheLoader = (WidgetCacheLoader) this.captured;
                CacheEntry cacheEntry = (CacheEntry) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetCacheLoader, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheEntry, "it");
                Gson gson = widgetCacheLoader.gson;
                // The stored bytes are passed through the entry's own codec before parsing, and
                // the result must be non-null.
                byte[] bytes = cacheEntry.codec.decode(cacheEntry.data);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "it.decodedData");
                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                InputStreamReader reader = new InputStreamReader(stream);
                // The type token gives Gson the generic QuiltResponseV2 type to build.
                Type responseType = new QuiltResponseTypeToken().getType();
                Object result;
                // For a non-null gson, the else branch runs and parses straight from the reader.
                if (!(gson instanceof Gson)) {
                    com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(reader);
                    result = GsonInstrumentation.fromJson(gson, jsonReader, responseType);
                    QuiltResponseTypeToken.assertFullConsumption(result, jsonReader);
                } else {
                    result = GsonInstrumentation.fromJson(gson, reader, responseType);
                }
                // Gson gives null for an empty document, and that null passes through this cast
                // unchanged.
                return (QuiltResponseV2) result;
            }
            default: {
                RebuyViewModel rebuyViewModel = (RebuyViewModel) this.captured;
                SphereOrderConfirmation sphereOrderConfirmation = (SphereOrderConfirmation) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rebuyViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereOrderConfirmation, "it");
                // Only the first order reference is kept. It is saved when no last order id is
                // stored or the stored one is empty, so later confirmations do not overwrite it.
                String savedReference = rebuyViewModel.orderPreferences.getSpherePassportLastOrderId();
                if (savedReference == null || savedReference.length() == 0) {
                    rebuyViewModel.orderPreferences.setSpherePassportLastOrderId(sphereOrderConfirmation.getOrderReference());
                }
                // The result is an Observable of the status for this confirmation's reference,
                // passed through the shared RxTransformer.
                return rebuyViewModel.orderRepository.getOrderStatus(sphereOrderConfirmation.getOrderReference()).compose(RxTransformer.INSTANCE);
            }
        }
    }
}
