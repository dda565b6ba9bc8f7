package com.alsabex.selfcare.util.rollingfilelogger.networklogger

import app.api2.CoreApi
import com.google.gson.JsonElement
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.java.KoinJavaComponent
import java.io.File

/**
 * Uploads one rolling log [file] through the account file upload when subscribed, emitting the
 * backend's answer; a failed upload is logged on the shipper's logger and ends the stream with it.
 */
class LogUploadOnSubscribe(private val file: File, private val shipper: RollingLogShipper) : ObservableOnSubscribe<JsonElement> {
    override fun subscribe(emitter: ObservableEmitter<JsonElement>) {
        try {
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("text/plain".toMediaTypeOrNull()))
            val answer = KoinJavaComponent.get(CoreApi::class.java).uploadFile(part).blockingGet()
            emitter.onNext(answer)
            emitter.onComplete()
        } catch (e: Exception) {
            shipper.logger.e(e, "log upload failed: %s", file.name)
            emitter.tryOnError(e)
        }
    }
}
