package quilt

import app.asset.QuiltDataSource
import app.callbacks3.MultiCallback
import app.quilt2.SanitizedQuiltResponse
import app.viewmodel.base.ActionViewModel

/** Shows one quilt page: fetches [apiPath] from [dataSource] and publishes it as [Content.Loaded]. */
class QuiltViewModel(
    private val dataSource: QuiltDataSource,
    private val apiPath: String
) : ActionViewModel<Boolean, QuiltViewModel.Content>() {

    /** A forced load skips the page cache. */
    override fun performLoad(force: Boolean?) {
        disposables.add(
            dataSource.fetchPage(apiPath, force == true)
                .subscribe(MultiCallback(this, 10)) { postError(it) }
        )
    }

    sealed class Content {
        data class Loaded(val response: SanitizedQuiltResponse) : Content()
    }
}
