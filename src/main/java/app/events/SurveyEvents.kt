package app.events

import io.reactivex.subjects.PublishSubject

/** App-wide survey triggers: a loaded page that names a survey publishes its id on [surveyIds]. */
object SurveyEvents {
    @JvmField
    val surveyIds: PublishSubject<String> = PublishSubject.create()
}
