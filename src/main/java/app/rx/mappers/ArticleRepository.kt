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

class ArticleRepository(val api: ArticleApi, val cache: LoginApi, val store: UserSession, val gson: Gson) {

    fun fetchArticleList(): Single<FilterData> =
            api.fetchFilters()
                    .compose(CustomizeDataCombiner.INSTANCE)
                    .o(FeedParser)
                    .compose(SingleRetryTransformer(3L))

    /**
     * A null params map becomes an empty LinkedHashMap, so fetchScreen never receives null.
     */
    fun fetchScreenPage(screenId: String?, params: Map<String, String>?): Single<Pair<Int, DataScreenPageModel>> =
            SingleObserveOn(
                    io.reactivex.internal.operators.single.SingleMap(
                            api.fetchScreen(screenId, params ?: LinkedHashMap()),
                            ScreenModelParser
                    ).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).compose(FlowableRetryTransformer(0L))

    /**
     * Both senders convert the type with ArticleActionMapper.toKey, so each path sends the same
     * key.
     */
    fun sendArticleAction(articleId: String, articleActionType: ArticleActionType): io.reactivex.Completable =
            api.sendAction(articleId, ArticleActionMapper.toKey(articleActionType))
                    .d(AppUtils.createDelayTransformer())

    /**
     * articleKey may be null and is passed to the API unchanged.
     */
    fun sendArticleActionByKey(articleKey: String?, articleActionType: ArticleActionType): io.reactivex.Completable =
            api.sendActionByKey(articleKey, ArticleActionMapper.toKey(articleActionType))
                    .d(AppUtils.createDelayTransformer())

    /**
     * Only code is non-null, so callers must handle any section being absent.
     */
    data class EventArticleRequestData(
            val code: Int,
            val model: EventDetail?,
            val similarPageModel: DataScreenPageModel?,
            val giveawayDetail: GiveawayModel?,
            val footerData: FooterModel?,
            val soltavia: NewsFeed?
    )
}
