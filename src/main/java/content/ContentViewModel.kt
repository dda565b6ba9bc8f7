package content

import androidx.lifecycle.MutableLiveData
import app.viewmodel.base.ActionViewModel
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import contentmodel.ContentData

/**
 * A content screen's view model: the loaded [content] (also its [data]), the loader's visibility
 * and the screen [state]; subclasses load the content in onRefreshData.
 */
abstract class ContentViewModel : BaseViewModel<ContentData>() {

    @JvmField val loaderVisibility = MutableLiveData<Int>()

    @JvmField val content = MutableLiveData<ContentData>()

    val state = MutableLiveData<ActionViewModel.UiState<ContentData>>()

    override val data get() = content
}
