/*
 * Runs four kinds of Zendesk work for the feedback screens: fetching aggregate data, creating a
 * ticket, uploading a file and fetching an upload by token. ActionViewModel hands each Command to
 * performLoad, which builds one RxJava chain per command, moves its result to the main thread and
 * passes success and failure to numbered consumer objects or to postResult. Every subscription
 * goes into loadDisposables, which onCleared disposes, so a cleared view model gets no further
 * results.
 */
package app.feedback

import app.article.FaqDependencies
import app.callbacks3.CaseDispatchConsumer
import app.callbacks3.DispatchingConsumer
import app.callbacks6.ResultConsumer
import app.mapper.ModelMapper3
import app.mapper.ResultConsumer as MapperResultConsumer
import app.mapper.ResultConsumer2 as MapperResultConsumer2
import app.observer.DispatchingConsumer as ObserverDispatchingConsumer
import app.observer.ResultConsumer as ObserverResultConsumer
import app.observer.StateConsumer
import app.viewmodel.base.ActionViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import rx.DisposableUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import helpers.RxHelpers as DefinitionRegistry
import retrofit2.Response
import app.ticket.TicketDetailsResponse as FeedbackPayload
import com.google.gson.JsonObject as FeedbackRequest
import app.zendesk.UploadResponse as UploadError
import zendesk.AggregateData

/**
 * Handles Zendesk requests and attachment uploads.
 */
@Instrumented
class ZendeskUploadViewModel(
    val repository: FaqDependencies
) : ActionViewModel<ZendeskUploadViewModel.Command, ZendeskUploadViewModel.Outcome>() {
    val loadDisposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Releases every subscription that performLoad added to loadDisposables.
     */
    override fun onCleared() {
        loadDisposables.dispose()
    }

    /**
     * Each command starts one subscription. Results are delivered on MainScheduler.a(), and the
     * subscription is kept in loadDisposables until the view model is cleared.
     */
    override fun performLoad(action: Command?) {
        // A null command is ignored, so nothing is subscribed.
        action ?: return
        when (action) {
            Command.FetchAggregate -> {
                val disposable = DefinitionRegistry.applySchedulersRetry(1L, repository.session.getZendeskAggregate(), "quiltApi.getZendeskAggre\u2026rvableSchedulersRetry(1))")
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(
                        StateConsumer(this, 8),
                        ObserverResultConsumer(this, 13)
                    )
                DisposableUtils.add(loadDisposables, disposable)
            }

            is Command.SubmitRequest -> {
                // The success lambda ignores what the ticket call returns and posts a
                // RequestOutcome holding a freshly built FeedbackPayload.
                val disposable = repository.cache.createZendeskTicket(action.request)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(
                        { postResult(Outcome.RequestOutcome(FeedbackPayload())) },
                        ObserverDispatchingConsumer(this, 14)
                    )
                DisposableUtils.add(loadDisposables, disposable)
            }

            is Command.UploadFile -> {
                // The whole file is the request body, typed application/binary.
                val requestBody = RequestBody.create("application/binary".toMediaTypeOrNull(), action.file)
                // The path is appended as is: a zendeskUrl of H becomes H/api/v2/uploads.json, and
                // a trailing slash on H would give a double slash.
                val url = action.zendeskUrl + "/api/v2/uploads.json"
                // The token is only prefixed with Basic and not encoded here, so the caller passes
                // it ready for that scheme.
                val basicToken = "Basic " + action.bearerToken
                val disposable = repository.tracker.uploadFile(
                    url,
                    basicToken,
                    action.fileName,
                    requestBody
                )
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(
                        DispatchingConsumer(this, 15),
                        ResultConsumer(this, 13)
                    )

                DisposableUtils.add(loadDisposables, disposable)
            }

            is Command.AuthorizedUpload -> {
                val basicToken = "Basic " + action.authToken
                // The URL is joined the same way, with tokenId at the end, and responseChecker
                // runs on the response before it reaches the main thread; the cast only fixes its
                // generic types for flatMap.
                val disposable = repository.tracker.fetchUpload(action.zendeskUrl + "/api/v2/uploads/" + action.tokenId, basicToken )
                    .flatMap(ModelMapper3.responseChecker as io.reactivex.functions.Function<Response<Any>, io.reactivex.Single<Response<Any>>>)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(
                        MapperResultConsumer(this, 7),
                        MapperResultConsumer2(this, 5)
                    )
                DisposableUtils.add(loadDisposables, disposable)
            }
        }
    }

    /**
     * These are the results posted back to observers of this view model, and RequestOutcome is
     * posted directly in the ticket branch.
     */
    sealed class Outcome {
        class AggregateOutcome(val data: AggregateData) : Outcome()
        class RequestOutcome(val payload: FeedbackPayload) : Outcome()
        class FileOutcome(val cause: UploadError) : Outcome()
        class ErrorOutcome(response: Response<Any>) : Outcome()
    }

    /**
     * These are the inputs to performLoad, whose when has one branch for each of the four
     * commands.
     */
    sealed class Command {
        object FetchAggregate : Command()
        class SubmitRequest(val request: FeedbackRequest) : Command()
        class AuthorizedUpload(val zendeskUrl: String, val tokenId: String, val authToken: String) : Command()
        /**
         * fileName goes to the upload call beside the body, while zendeskUrl and bearerToken shape
         * the URL and header.
         */
        class UploadFile(val zendeskUrl: String, val fileName: String, val file: File, val bearerToken: String) : Command()
    }
}
