/*
 * Builds the stream of page results for an API path, and relays actions and page indexes between
 * subscribers through two PublishSubjects. Paths starting with "assets/" go to AssetJsonLoader.
 * Other paths read the cache first and then the network, unless skipCache is set, so one
 * subscription can deliver more than one result. Every page is mapped by
 * MappingFunction.quiltMapper on the io scheduler, moved to the main thread, and then turned into
 * a QuiltResult by ApiResponseMapper.CASE_6. onCleared completes both subjects, after which sends
 * reach no one.
 */
package app.asset

import app.dashboard5.RetryWhenTransformer
import app.logging.LoggingConsumer
import app.mapper.ApiResponseMapper
import app.mapper.MappingFunction
import app.mapping.ChainedMapper
import app.quilt.DashboardSettings
import app.quilt.QuiltReadTask
import app.quilt.QuiltRepository
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

@Instrumented
class QuiltDataSourceImpl(
    val repository: QuiltRepository,
    override val config: DashboardSettings,
    @JvmField val gson: Gson
) : QuiltDataSource {

    /**
     * Hot streams with no replay: a subscriber gets only the values sent after it subscribed.
     */
    private val actionSubject = PublishSubject.create<Action>()
    private val pageIndexSubject = PublishSubject.create<Int>()

    override fun fetchPageWithParams(apiPath: String,
                                     skipCache: Boolean,
                                     headersMap: Map<String, String>,
                                     paramsMap: Map<String, String>): Observable<QuiltDataSource.QuiltResult> {
        // The check runs when the method is called, not on subscribe, so a path such as "  "
        // throws to the caller instead of arriving through onError.
        if (apiPath.isBlank()) {
            throw IllegalArgumentException("apiPath must not be blank")
        }

        // paths prefixed with 'assets/' are loaded locally instead of through the repository
        val observables: Observable<QuiltResponseV2> = if (apiPath.startsWith("assets/")) {
            // defer runs the loader only when the stream is subscribed, and again for each new
            // subscriber.
            Observable.defer(AssetJsonLoader(this, apiPath))
        } else {
            // Because of subscribeOn below, this deferred cache read runs on the io scheduler at
            // subscription time.
            val cachedPageObservable: Observable<QuiltResponseV2> =
                Observable.defer { QuiltReadTask(apiPath, repository.widgetCacheLoader).call() as Observable<QuiltResponseV2> }
            // switchMap disposes the mapping of an earlier response if a newer response arrives
            // before that mapping finishes.
            val freshPageObservable: Observable<QuiltResponseV2> = repository.network.api
                .getQuiltPage(apiPath, headersMap, paramsMap)
                .compose(RetryWhenTransformer(3L))
                .doOnNext(LoggingConsumer.networkLogger)
                .switchMap { ChainedMapper(repository, apiPath, 1).apply(it) as Observable<QuiltResponseV2> }

            // concatWith subscribes to the network only after the first source completes. With
            // skipCache the first source is empty, so only network pages are emitted.
            if (skipCache) {
                Observable.empty<QuiltResponseV2>().concatWith(freshPageObservable)
            } else {
                cachedPageObservable.concatWith(freshPageObservable)
            }
        }

        // quiltMapper runs on the io thread. The CASE_6 step runs after observeOn, so it runs on
        // the main thread.
        return observables
            // the pages are sanitized on the io scheduler and delivered on the main thread
            .map(MappingFunction.quiltMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { ApiResponseMapper.CASE_6.apply(it) as QuiltDataSource.QuiltResult }
    }

    override fun fetchPage(apiPath: String, skipCache: Boolean): Observable<QuiltDataSource.QuiltResult> {
        return fetchPageWithParams(apiPath, skipCache, emptyMap(), emptyMap())
    }

    override fun getActions(): Observable<Action> = actionSubject

    override fun sendAction(action: Action?) {
        // A null action is dropped, so subscribers never receive null.
        action?.let { actionSubject.onNext(it) }
    }

    override fun sendPageIndex(index: Int) {
        pageIndexSubject.onNext(index)
    }

    override fun getPageIndex(): Observable<Int> = pageIndexSubject

    /**
     * After completion, later sendAction and sendPageIndex calls are ignored, and new subscribers
     * receive onComplete at once.
     */
    override fun onCleared() {
        actionSubject.onComplete()
        pageIndexSubject.onComplete()
    }

}
