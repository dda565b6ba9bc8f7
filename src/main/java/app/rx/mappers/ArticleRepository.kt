/*
 * Wraps the article API's calls as Rx streams. Filter and screen-page fetches are mapped through
 * parser functions and composed with retry transformers, action sends get a delay transformer, and
 * liked events load on io and arrive on the main thread.
 */
package app.rx.mappers

import app.dashboard5.FlowableRetryTransformer
import app.dashboard5.SingleRetryTransformer
import app.listeners.CustomizeDataCombiner
import app.login.network.LoginApi
import app.session.UserSession
import app.util3.AppUtils
import articleaction.ArticleActionMapper
import articles.ArticleApi
import com.alsabex.api.model.account.DataScreenPageModel
import com.alsabex.api.model.newsfeed.ArticleActionType
import com.google.gson.Gson
import event.FooterModel
import event.GiveawayModel
import io.reactivex.internal.operators.single.SingleObserveOn
import mappers.FeedParser
import mappers.ScreenModelParser
import newsfeed.EventDetail
import newsfeed.FilterData
import newsfeed.NewsFeed
import io.reactivex.Single
import liked.events.LikedEventsDataModel

class ArticleRepository(val api: ArticleApi, val cache: LoginApi, val store: UserSession, val gson: Gson) {

    /**
     * CustomizeDataCombiner runs before FeedParser maps the data, and SingleRetryTransformer(3L)
     * is composed last, so it wraps the fetch, combiner and parser together.
     */
    fun fetchArticleList(): Single<FilterData> =
            api.fetchFilters()
                    .compose(CustomizeDataCombiner.INSTANCE)
                    .map(FeedParser)
                    .compose(SingleRetryTransformer(3L)) as Single<FilterData>

    /**
     * A null params map becomes an empty LinkedHashMap, so the API always gets a map. The
     * hand-built SingleMap and SingleObserveOn equal map then observeOn: the fetch and
     * ScreenModelParser run on io, and the Pair arrives on the main thread.
     */
    fun fetchScreenPage(screenId: String?, params: Map<String, String>?): Single<Pair<Int, DataScreenPageModel>> =
            SingleObserveOn(
                    io.reactivex.internal.operators.single.SingleMap(
                            api.fetchScreen(screenId, params ?: LinkedHashMap()),
                            ScreenModelParser
                    ).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).compose(FlowableRetryTransformer(0L)) as Single<Pair<Int, DataScreenPageModel>>

    /**
     * ArticleActionMapper.toKey turns the enum into the key the API takes, and the AppUtils delay
     * transformer wraps the send.
     */
    fun sendArticleAction(articleId: String, articleActionType: ArticleActionType): io.reactivex.Completable =
            api.sendAction(articleId, ArticleActionMapper.toKey(articleActionType))
                    .compose(AppUtils.createDelayTransformer())

    /**
     * Works like sendArticleAction but keyed by article key, which may be null and is passed
     * through unchanged.
     */
    fun sendArticleActionByKey(articleKey: String?, articleActionType: ArticleActionType): io.reactivex.Completable =
            api.sendActionByKey(articleKey, ArticleActionMapper.toKey(articleActionType))
                    .compose(AppUtils.createDelayTransformer())

    /**
     * Bundles a result code with an event's detail and its optional parts, and every part but the
     * code may be null.
     */
    data class EventArticleRequestData(
            @JvmField val code: Int,
            @JvmField val model: EventDetail?,
            @JvmField val similarPageModel: DataScreenPageModel?,
            @JvmField val giveawayDetail: GiveawayModel?,
            @JvmField val footerData: FooterModel?,
            @JvmField val soltavia: NewsFeed?
    )

    /** The user's liked events, loaded on io and delivered on the main thread. */
    fun fetchLikedEvents(): Single<LikedEventsDataModel> =
            api.fetchLikedEvents()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /** The discover API, as the movie screens name it. */
    val feedApi: ArticleApi get() = api

    /** The discover API, as the article screen names it. */
    val articleService: ArticleApi get() = api
}
