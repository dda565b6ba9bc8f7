@file:JvmName("ServiceErrors")

package errors

import android.content.Context
import com.alsabex.api.retrofit.exception.GeneralServiceException
import retrofit2.HttpException

/**
 * The backend error this throwable carries (an error answer or an already mapped error), or null
 * when it carries none, e.g. a lost connection.
 */
fun Throwable.toGeneralServiceException(): GeneralServiceException? =
    if (this is GeneralServiceException || this is HttpException) ErrorMapper.map(this) else null

/** The error a screen shows for [throwable]: the backend's own, else a network or unknown-error text from [context]. */
fun toServiceException(throwable: Throwable, context: Context?): GeneralServiceException =
    ErrorMapper.map(throwable, context)
