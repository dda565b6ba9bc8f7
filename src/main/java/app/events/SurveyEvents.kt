package app.events

import io.reactivex.subjects.PublishSubject

/** App-wide survey triggers: a loaded page that names a survey publishes its id on [surveyIds], the NPS channel the home screen listens to. */
object SurveyEvents {
    @JvmField
    val surveyIds: PublishSubject<Any> = npsevents.NpsEventBus.npsPubSub
}
