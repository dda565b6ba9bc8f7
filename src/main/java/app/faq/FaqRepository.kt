/*
 * Loads help-center categories, sections and every page of articles in parallel on the IO
 * scheduler, then nests articles into sections and sections into categories. The three requests
 * are zipped, so the tree is built only after all three succeed, and any single failure goes
 * straight to onError. Article paging is recursive and filtered by a label taken from the stored
 * user credentials. Results are stored in a shared cache and delivered on the Android main thread;
 * disposing the returned Disposable cancels the work.
 */
package app.faq

import android.util.Log
import app.insurance.data.CredentialsPreferences
import com.alsabex.selfcare.faq.FAQApiProvider
import articles.Article2 as Article
import help.center.Category
import help.center.GetArticlesResponse
import help.center.GetCategoriesResponse
import help.center.GetSectionsResponse
import java.util.Locale
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

object FaqRepository {
    /**
     * Replaced wholesale only on a successful load; it starts empty, and a failed load leaves the
     * previous value in place.
     */
    @JvmField
    var cachedArticles: List<Category> = ArrayList()

    fun loadCategoriesAndArticles(
        onSuccess: (List<Category>) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable {
        val categories = FAQApiProvider.zendeskApi.getCategories()
            .subscribeOn(Schedulers.io())

        val sections = FAQApiProvider.zendeskApi.getSections(mapOf("per_page" to "100"))
            .subscribeOn(Schedulers.io())

        // All article pages flattened into a single list
        val allArticles = fetchArticlePage(1, 30)
            .flatMapIterable({ response: GetArticlesResponse -> response.articles }, 2)
            .toList()
            .subscribeOn(Schedulers.io())

        // Captured by the subscribe, success and error lambdas, so the logged durations are
        // measured from subscription rather than from building the chain.
        var startTime = 0L

        return Single.zip(
            categories,
            sections,
            allArticles
        ) { catRes: GetCategoriesResponse, secRes: GetSectionsResponse, articleList: List<Article> ->
            val categorySectionMap = secRes.sections.groupBy { it.categoryId }

            // Keyed by section id, matching the it.id lookup for each section below.
            val categoryArticleMap: Map<Long, List<Article>> =
                articleList.groupBy { it.sectionId }

            // Example: sections 10 and 11 with categoryId 5 make category 5 a copy holding those
            // two sections, each filled with articles whose sectionId matches; a category or
            // section without matches gets an empty list through orEmpty.
            catRes.categories.map { category ->
                category.copySections(
                    categorySectionMap[category.id].orEmpty().map {
                        it.copyArticles(
                            categoryArticleMap[it.id].orEmpty()
                        )
                    }.toMutableList()
                )
            }
        }
            .doOnSubscribe { startTime = System.currentTimeMillis() }
            .doOnSuccess {
                // Set before onSuccess runs, so the callback can already read the new cache.
                cachedArticles = it
                Log.d("FaqRepository", "FAQ loaded in ${System.currentTimeMillis() - startTime} ms")
            }
            .doOnError {
                Log.w("FaqRepository", "FAQ failed after ${System.currentTimeMillis() - startTime} ms", it)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    fun fetchArticlePage(
        page: Long,
        perPage: Long
    ): Flowable<GetArticlesResponse> =
        with(mutableMapOf<String, String>()) {
            // Non-circles and guest users both get the fixed label; every other user is filtered
            // by their userType, lowercased with the default locale.
            if (CredentialsPreferences.getInstance()
                    .isNonCircles || CredentialsPreferences.getInstance().isGuest
            ) {
                this["label_names"] = "noncircles"
            } else {
                this["label_names"] =
                    CredentialsPreferences.getInstance().userType.lowercase(Locale.getDefault())
            }
            // Page numbers start at 1 from the caller.
            this["page"] = page.toString()
            this["per_page"] = perPage.toString()

            // The label map is rebuilt on each call, so every page request re-reads the
            // credentials.
            FAQApiProvider.zendeskApi.getArticles(this).toFlowable()
                .concatMap { response ->
                    // Keeps requesting the following page until the last one is reached
                    if (response.page < response.pageCount) {
                        // Example: page 1 of pageCount 3 emits page 1, then page 2, whose own call
                        // chains page 3, where the recursion stops; concatWith keeps pages in
                        // order, and the server's perPage is reused.
                        Flowable.just(response)
                            .concatWith(fetchArticlePage(response.page.toLong() + 1, response.perPage.toLong()))
                    } else {
                        Flowable.just(response)
                    }
                }
        }
}
