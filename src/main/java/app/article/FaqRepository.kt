/*
 * Loads help-center content through FaqApi. fetchCategories runs three requests: categories,
 * sections, and the first article page from fetchPage. Each one delivers on the Android main
 * thread and is composed with FlowableRetryTransformer(2L). The three results are zipped, and the
 * combined holder is mapped to a category list. fetchPage builds its query from
 * CredentialsPreferences, which Koin must provide before the first call.
 */
package app.article

import app.article.ui.BillsMapper
import app.callbacks3.DelegatingCallback
import app.dashboard5.FlowableRetryTransformer
import app.faq.FaqApi
import app.insurance.data.CredentialsPreferences
import app.rx.mappers.ResponseMapper
import com.alsabex.selfcare.faq.FAQApiProvider
import combine.Combiners
import help.center.Category
import help.center.GetArticlesResponse
import io.reactivex.internal.operators.flowable.FlowableFlattenIterable
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.LinkedHashMap
import java.util.Locale
import org.koin.java.KoinJavaComponent.inject
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import support.SupportApi
import io.reactivex.internal.operators.flowable.FlowableToListSingle

class FaqRepository(val session: SupportApi) {

    /** The support service (the same as [session]). */
    val api: SupportApi get() = session

    /**
     * Taken once from FAQApiProvider when the repository is built; every request in this class
     * uses this instance.
     */
    val faqApi: FaqApi = FAQApiProvider.zendeskApi
    /**
     * Koin resolves this lazily on first read, inside fetchPage, so a missing definition fails
     * there rather than at construction.
     */
    val credPrefs: CredentialsPreferences by inject(CredentialsPreferences::class.java)

    fun fetchCategories(): Single<List<Category>> {
        val ioScheduler: Scheduler = io.reactivex.schedulers.Schedulers.io()
        val categoryList = SingleObserveOn(
            faqApi
                .getCategories()
                .subscribeOn(ioScheduler)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).compose(FlowableRetryTransformer(2L))
        // Passes per_page=100 as the only query parameter for sections.
        val sections = SingleObserveOn(
            faqApi
                .getSections(mapOf("per_page" to "100"))
                .subscribeOn(ioScheduler)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).compose(FlowableRetryTransformer(2L))
        // Only page 1 with 30 articles is requested here. Each response is turned into articles by
        // resultPayloadMapper with a prefetch of 2, then collected into one list once the Flowable
        // completes.
        val faqArticleList = fetchPage(1, 30)
        val articles = SingleObserveOn(
            FlowableToListSingle<articles.Article2, MutableList<articles.Article2>>(FlowableFlattenIterable(faqArticleList, ResponseMapper.resultPayloadMapper as io.reactivex.functions.Function<GetArticlesResponse, Iterable<articles.Article2>>, 2))
                .subscribeOn(ioScheduler)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).compose(FlowableRetryTransformer(2L))
        // Single.zip waits for all three lists and combines them with Combiners.MULTIFUNCTION. An
        // error from any source, after its retry transformer, fails the whole result.
        val fourthPlanCategories = Single.zip(
            categoryList,
            sections,
            articles,
            Combiners.MULTIFUNCTION
        )
        // HOLDER_MAPPER turns the combined ContentHolder into a Single of categories, so the
        // returned Single emits only after that inner Single succeeds.
        return SingleFlatMap(fourthPlanCategories, BillsMapper.HOLDER_MAPPER as io.reactivex.functions.Function<app.explore.ContentHolder, Single<List<Category>>>)
    }

    fun fetchPage(page: Long, perPage: Long): Flowable<GetArticlesResponse> {
        val params = LinkedHashMap<String, String>()
        // Non-circles and guest users share the single label noncircles. Other users get a
        // comma-joined list, for example userType Postpaid gives label_names=postpaid.
        if (credPrefs.isNonCircles || credPrefs.isGuest) {
            params["label_names"] = "noncircles"
        } else {
            val labels = arrayListOf<String?>()
            with(labels) {
                add(credPrefs.userType.toLowerCase(Locale.getDefault()))
                // "tw" is compared with "sg", so this label is never added
                if ("tw".equals("sg", true) && credPrefs.isCirclesOne) {
                    val labelLink = credPrefs
                        .getSharedPreferences().getString("zendesk_label", "")!!

                    if (labelLink.isNotEmpty()) {
                        add(credPrefs.getSharedPreferences().getString("zendesk_label", ""))
                    }
                }
            }
            params["label_names"] = labels.joinToString(",")
        }
        // With page 1 and perPage 30, the map holds label_names, then page=1, then per_page=30, in
        // the insertion order LinkedHashMap keeps.
        params["page"] = page.toString()
        params["per_page"] = perPage.toString()
        // Each response passes through a DelegatingCallback built with this repository and 2;
        // concatMap emits the Flowables it returns one after another, in order.
        return faqApi
            .getArticles(params)
            .toFlowable()
            .concatMap(DelegatingCallback(this, 2) as io.reactivex.functions.Function<GetArticlesResponse, Flowable<GetArticlesResponse>>)
    }

    /** One article by id; a response without an article fails the Single. */
    fun getArticle(id: Long): Single<articles.Article2> = faqApi.getArticle(id).map { it.article!! }
}
