package npsevents

import io.reactivex.subjects.PublishSubject

/** App-wide channel of NPS events; a survey id (String) asks the home screen to show that survey. */
object NpsEventBus {
    @JvmField
    val npsPubSub: PublishSubject<Any> = PublishSubject.create()
}
