/*
 * One abstract method, so a function reference can implement it, as SupportProvider does.
 */
package support

import android.content.Context

/** Opens help-centre articles. */
fun interface SupportClient {
    fun openArticle(context: Context, articleId: Long, onShown: Runnable?, onError: Runnable?)
}
