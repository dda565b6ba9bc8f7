package repository

import app.mapper.ResponseTransformer
import app.payment.prefs.PreferenceStore
import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.model.HelpHeaderItem
import com.alsabex.selfcare.model.HelpSectionItems
import io.reactivex.Observable
import support.SupportApi

/** The help screen's data: the help list from [api], turned into the screen's rows. */
class HelpRepository(val api: SupportApi, @JvmField val preferences: PreferenceStore) {

    /** The rows of the help screen for [response], in display order. */
    fun toHelpSectionItems(response: HelpResponse): Observable<HelpSectionItems> =
        Observable.just(response).flatMap(ResponseTransformer(this, 1) as io.reactivex.functions.Function<HelpResponse, Observable<HelpSectionItems>>)

    /** A section title row; [isShowAll] makes it the link to all topics. */
    fun sectionHeader(title: String, isShowAll: Boolean): Observable<HelpSectionItems> =
        Observable.just(HelpHeaderItem(title, isShowAll))

    /** The support API (tickets and help lists). */
    val service: SupportApi get() = api
}
