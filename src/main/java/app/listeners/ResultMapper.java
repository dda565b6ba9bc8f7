/*
 * Maps a value emitted by an RxJava stream in one of three ways, chosen by kind and fed by the two
 * objects captured at construction. Kind 0 turns a base64 signature into an insurance payment
 * request and returns the API call for it. Kind 1 fills a help-center category with its sections
 * and their articles. Any other kind picks one roaming status out of a map keyed by string. The
 * captured objects must match the types each kind casts them to, or apply throws
 * ClassCastException.
 */
package app.listeners;

import articles.Article2;
import kotlin.collections.CollectionsKt;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceSummaryScreen;
import io.reactivex.functions.Function;
import help.center.Category;
import help.center.Section;
import insurance.PolicyRequest;
import kotlin.jvm.internal.Intrinsics;
import app.insurance.model.InsuranceSummaryData;
import app.roaming.model.RoamingStatus;
import mapper.InsuranceProductService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;


public final class ResultMapper implements Function {
    public final int kind;
    /**
     * The meaning of source and arg depends on kind: policy holder and summary screen for 0,
     * available sections and available articles for 1, and for any other kind the lookup key and
     * the argument reported in the error.
     */
    public final Object source;
    public final Object arg;

    public ResultMapper(Object source, Object arg, int kind) {
        this.kind = kind;
        this.source = source;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                PolicyRequest.PolicyHolder policyHolder = (PolicyRequest.PolicyHolder) this.source;
                InsuranceSummaryScreen insuranceSummaryScreen = (InsuranceSummaryScreen) this.arg;
                String base64 = (String) obj;
                int i = InsuranceSummaryScreen.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(policyHolder, "$policyHolder");
                Intrinsics.checkNotNullParameter(insuranceSummaryScreen, "this$0");
                Intrinsics.checkNotNullParameter(base64, "base64");
                PolicyRequest policyRequest = new PolicyRequest(policyHolder, new PolicyRequest.SignatureImage(base64));
                InsuranceProductService productService = insuranceSummaryScreen.productService.getValue();
                InsuranceSummaryData insuranceSummary = insuranceSummaryScreen.summaryData;
                String id;
                // A missing summary or summary id falls back to an empty id rather than failing,
                // and the request is still sent.
                if (insuranceSummary == null || (id = insuranceSummary.id) == null) {
                    id = "";
                }
                Objects.requireNonNull(productService);
                // The API call itself is returned, not its outcome, so the caller's flatMap
                // subscribes to it.
                return productService.getApi().executeInsurancePayment(id, policyRequest);
            case 1:
                List<Section> list = (List) this.source;
                List<Article2> list2 = (List) this.arg;
                Category category = (Category) obj;
                Intrinsics.checkNotNullParameter(list, "$sectionsAvailable");
                Intrinsics.checkNotNullParameter(list2, "$articlesAvailable");
                Intrinsics.checkNotNullParameter(category, "category");
                // Example: sections A and B belong to category 1 and C to category 2, articles
                // exist only for A, and the category has id 1. The filter keeps A and B, and A
                // receives its articles. B gets an empty list and is dropped, so category.sections
                // becomes [A].
                ArrayList arrayList = new ArrayList();
                for (Section candidate : list) {
                    if (candidate.getCategoryId() == category.getId()) {
                        arrayList.add(candidate);
                    }
                }
                // collectionSizeOrDefault uses the filtered list's size here, because it is a
                // Collection, only as the starting capacity.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Section section = (Section) it.next();
                    ArrayList arrayList3 = new ArrayList();
                    for (Article2 article : list2) {
                        if (article.getSectionId() == section.getId()) {
                            arrayList3.add(article);
                        }
                    }
                    // setArticles changes the Section objects taken from the input list itself, so
                    // every holder of that list sees the new articles.
                    section.setArticles(CollectionsKt.toList(arrayList3));
                    arrayList2.add(section);
                }
                ArrayList arrayList4 = new ArrayList();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    Collection articles = ((Section) next2).getArticles();
                    if (articles != null && !articles.isEmpty()) {
                        arrayList4.add(next2);
                    }
                }
                // The category passed in is changed and returned, not copied.
                category.sections = CollectionsKt.toList(arrayList4);
                return category;
            default:
                String realKey = (String) this.source;
                String originalArg = (String) this.arg;
                Map map2 = (Map) obj;
                Intrinsics.checkNotNullParameter(realKey, "$realKey");
                Intrinsics.checkNotNullParameter(map2, "it");
                // A key that is missing or mapped to null fails the stream with
                // IllegalStateException naming the key and the original argument. originalArg is
                // not null-checked, so it may print as null.
                RoamingStatus roamingStatus = (RoamingStatus) map2.get(realKey);
                if (roamingStatus == null) {
                    throw new IllegalStateException(("No response for " + realKey + ", original arg: " + originalArg).toString());
                }
                return roamingStatus;
        }
    }
}
