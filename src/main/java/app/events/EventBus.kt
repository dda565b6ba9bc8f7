package app.events

import io.reactivex.subjects.PublishSubject

object EventBus {
   /**
    * Only subscribers present at the time of emission receive a string; nothing is replayed to
    * later subscribers.
    */
   val events = PublishSubject.create<String>()

   /** Ids of the surveys the dashboard asks to show: the NPS channel, where the home screen listens. */
   @JvmField
   val surveyRequests: PublishSubject<Any> = npsevents.NpsEventBus.npsPubSub
}
