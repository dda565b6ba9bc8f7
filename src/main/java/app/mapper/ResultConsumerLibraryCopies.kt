// Copy of Firebase in-app-messaging InAppMessageStreamManager's campaign cache write merged into ResultConsumer by the shrinker;
// that library is not served here, so it cannot compile; no app code builds a ResultConsumer with a kind outside 0 to 19.
package app.mapper

import app.callbacks.NoOpAction
import app.campaign.CampaignObserver
import app.campaign.CampaignSavedAction
import app.campaign.model.CampaignResponse
import app.ui.handlers.ErrorHandler
import io.reactivex.internal.operators.completable.CompletableResumeNext

/** ResultConsumer.accept()'s former default branch. */
internal abstract class ResultConsumerLibraryCopies(val target: Any) {
    fun accept(pResult: Any?) {
        when (20) {
            else->{
                // This is the default branch. It writes the campaign response to the cache. If
                // that chain fails, CompletableResumeNext moves on to the completable that
                // CompleteOnError.INSTANCE supplies.
                val thiz = target as CampaignObserver

                val response = pResult as CampaignResponse

                val cValue = thiz.campaignStore.cache.save(response)
                    .doOnComplete(CampaignSavedAction(thiz.campaignStore, response))
                    .doOnComplete(NoOpAction.INSTANCE)
                    .doOnError(ErrorHandler.CACHE_WRITE)
                val action =  CompleteOnError.INSTANCE

                CompletableResumeNext(
                    cValue,
                    action
                )
                    .subscribe()
            }
        }
    }
}
